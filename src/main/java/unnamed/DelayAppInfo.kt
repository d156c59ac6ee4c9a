package unnamed

/** An app whose network latency the detail page shows; [delay] in ms, once measured. */
data class DelayAppInfo(val name: String, val packageName: String, var delay: Int = 0)
