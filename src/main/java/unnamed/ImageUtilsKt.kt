package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.util.Calendar

/**
 * Clears the seconds and milliseconds of this calendar.
 * @return the calendar's time in milliseconds
 */
fun Calendar.clearSecondsAndMillis(): Long {
    this.set(Calendar.SECOND, 0)
    this.set(Calendar.MILLISECOND, 0)
    return this.timeInMillis
}


/**
 * Decode and sample down a bitmap from resources to the requested width and
 * height.
 *
 * @param res The resources object containing the image data
 * @param resId The resource id of the image data
 * @param reqWidth The requested width of the resulting bitmap
 * @param reqHeight The requested height of the resulting bitmap
 *
 * @return A new scaled bitmap with [reqWidth]x[reqHeight] of [res], that
 *         is potentially sampled down from [resId]
 */
fun decodeSampledBitmap(
    res: Resources,
    resId: Int,
    reqWidth: Int,
    reqHeight: Int
): Bitmap {
    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().run {
        inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, this)

        // Calculate inSampleSize
        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        inJustDecodeBounds = false

        BitmapFactory.decodeResource(res, resId, this)
    }.run {
        scaleBitmap(this, reqWidth, reqHeight)
    }
}

/**
 * Scale a [bitmap] to [reqWidth]x[reqHeight].
 *
 * @param bitmap A bitmap that's to be scaled
 * @param reqWidth The required width of the scaled bitmap
 * @param reqHeight The required height of the scaled bitmap
 *
 * @return reqWidth x reqHeight Bitmap created from [bitmap]
 */
fun scaleBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
    val scaleWidth: Float = reqWidth.toFloat() / bitmap.width
    val scaleHeight: Float = reqHeight.toFloat() / bitmap.height

    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = Pair(options.outHeight, options.outWidth)
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight &&
            halfWidth / inSampleSize >= reqWidth
        ) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * @return milliseconds at the start of the day of [calendar], in the
 * default time zone
 */
fun startOfDay(calendar: Calendar): Long {
    val today: Calendar = Calendar.getInstance().also {
        it.timeInMillis = calendar.timeInMillis
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)
    }
    return today.timeInMillis
}

/**
 * @return the hour in the provided [calendar], using a 24-hour clock.
 */
fun hourOfDay(calendar: Calendar) = calendar.get(Calendar.HOUR_OF_DAY)
