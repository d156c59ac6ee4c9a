/*
 * Holds one snapshot of system, hardware, CPU, screen, memory, battery and storage readings and
 * renders every field on a single line through its own toString.
 */
package unnamed

/**
 * Twenty of the twenty-one properties are Strings whose units and formats are set by whoever
 * builds the instance; memoryUsage is the only Int.
 */
data class DeviceInfo4(
    val systemName: String,
    val androidVersion: String,
    val apiVersion: String,
    val hardwareBrand: String,
    val hardwareModel: String,
    val hardwareManufacturer: String,
    val cpuName: String,
    val cpuCoreNumber: String,
    val cpuRate: String,
    val screenSize: String,
    val screenDpi: String,
    val screenDensity: String,
    val memoryUsage: Int,
    val freeMemory: String,
    val totalMemory: String,
    val batteryLevel: String,
    val batteryTemperature: String,
    val batteryStatus: String,
    val batteryVoltage: String,
    val totalStorage: String,
    val freeStorage:String
) {
    /**
     * Replaces the generated data-class toString, printing all fields in declaration order under
     * the label DeviceInfo rather than the class name; equals, hashCode and copy stay generated.
     */
    override fun toString(): String {
        return "DeviceInfo(systemName=$systemName, androidVersion=$androidVersion, apiVersion=$apiVersion" +
            ", hardwareBrand=$hardwareBrand, hardwareModel=$hardwareModel" +
            ", hardwareManufacturer=$hardwareManufacturer, cpuName=$cpuName, cpuCoreNumber=$cpuCoreNumber" +
            ", cpuRate=$cpuRate, screenSize=$screenSize, screenDpi=$screenDpi, screenDensity=$screenDensity" +
            ", memoryUsage=$memoryUsage, freeMemory=$freeMemory, totalMemory=$totalMemory" +
            ", batteryLevel=$batteryLevel, batteryTemperature=$batteryTemperature" +
            ", batteryStatus=$batteryStatus, batteryVoltage=$batteryVoltage" +
            ", totalStorage=$totalStorage, freeStorage=$freeStorage)"
    }
}
