package unnamed

import java.util.Calendar

/** The first millisecond of this calendar's day. */
val Calendar.startOfDayMillis: Long
    get() = (clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
