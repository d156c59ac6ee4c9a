/*
 * Builds a string of the given length, drawing each character from a fixed set with SecureRandom.
 */
package unnamed

import java.security.SecureRandom

/** Random Wi-Fi passwords of letters and digits. */
object PwdGenerator {

    /**
     * I, O, l, o, 0 and 1 are not in the set.
     */
    private const val CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789"

    private val random = SecureRandom()

    @JvmStatic
    fun generate(length: Int): String {
        val builder = StringBuilder(length)
        repeat(length) { builder.append(CHARS[random.nextInt(CHARS.length)]) }
        return builder.toString()
    }
}
