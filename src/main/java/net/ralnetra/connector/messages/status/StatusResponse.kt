/*
 * Holds device replies as a closed set of immutable value types, so a when over StatusResponse
 * needs no else branch.
 */
package net.ralnetra.connector.messages.status

sealed class StatusResponse {

    data class GetDeviceInfo(
        val deviceName: String,
        val deviceSerialNumber: String,
        val productNumber: String,
        val generateDate: String,
    ) : StatusResponse()

    data class GetDeviceVersion(
        val deviceVersion: String,

        ) : StatusResponse()

    /**
     * Only strength may be null; every other field is always set.
     */
    data class GetStatus(
        val battery: String,
        val simIsReady: Boolean,
        val operationName: String,
        val strength: Double?,
        val information: String,

        ) : StatusResponse()

    data class InitStatus(
        val isInit: Boolean,
        ) : StatusResponse()
}
