/*
 * Mutable record of device identity, battery and SIM readiness; every field defaults to null.
 */
package net.ralnetra.rnap.models

data class DeviceInfo(
        var deviceName: String? = null,
        var deviceSerialNumber: String? = null,
        var generateDate: String? = null,
        var productNumber: String? = null,
        var battery: String? = null,
        var simIsReady: Boolean? = null
)
