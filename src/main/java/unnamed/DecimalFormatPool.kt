/*
 * Holds a fixed off switch and four per-thread DecimalFormat slots, each returning null until a
 * thread sets it.
 */
package unnamed

import java.text.DecimalFormat

object DecimalFormatPool {
    @JvmField
    val enabled: Boolean = false

    @JvmField
    val formatters: Array<ThreadLocal<DecimalFormat>> =
        Array(4) { ThreadLocal<DecimalFormat>() }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }
}
