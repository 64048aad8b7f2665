/*
 * Mutable snapshot of the app's device, GPS, GSM, radio, RTCM and license info plus operation
 * mode; every field except isInit is nullable.
 */
package net.ralnetra.rnap.models

data class AppState(
    var deviceInfo: DeviceInfo?,
    var gpsInfo: GPSInfo?,
    var gsmInfo: GSMInfo?,
    var radioInfo: RadioInfo?,
    var rtcmInfo: RTCMInfo?,
    var gpsModeIsInternal: Boolean?,
    var isInit: Boolean,
    var operationMode: OperationMode?,
    var deviceVersion: String?,
    var licenseInfo: LicenseInfo?
) {

    enum class OperationMode {
        OFF,
        NTRIP_RADIO,
        REPEATER
    }
}
