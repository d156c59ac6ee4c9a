package unnamed

/** The debug switch as SdkInitializer reads it. */
val isDebug: Boolean get() = AppInfo.isDebug()
