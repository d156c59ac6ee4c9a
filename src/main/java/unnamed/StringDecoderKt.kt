package unnamed

/** Kotlin form of [StringDecoder.decode]. */
fun String.decode(): String = StringDecoder.decode(this)
