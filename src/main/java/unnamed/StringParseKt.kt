package unnamed

/** A size written as text (a hidden string in the code) as a number; 0 when it is not one. */
fun String.parse(): Float = toFloatOrNull() ?: 0f
