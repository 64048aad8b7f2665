/*
 * Status callbacks receiving unpacked values: device identity strings, version, battery and SIM
 * state, nullable signal strength and an init flag.
 */
package net.ralnetra.rnap.bluetooth

interface OnStatusResponse {
    fun onGetDeviceInfo(
        deviceName: String, deviceSerialNumber: String,
        generateDate: String, productNumber: String
    )
    fun onGetDeviceVersion(deviceVersion: String)
    fun onGetStatus(
        battery: String, simIsReady: Boolean,
        operationName: String, strength: Double?, information: String
    )

    fun onInitStatus(isInit: Boolean)
}
