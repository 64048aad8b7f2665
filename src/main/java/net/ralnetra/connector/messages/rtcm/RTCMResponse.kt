/*
 * Holds RTCM reply values in a sealed set: the connection settings, a raw test status string, an
 * on/off flag, and a mutable list of source-table entries.
 */
package net.ralnetra.connector.messages.rtcm

sealed class RTCMResponse {
    data class Config(
        val ip: String,
        val port: String,
        val mountPoint: String,
        val username: String,
        val password: String,
        val rtcmPort: RTCMPort,
    ) : RTCMResponse()

    data class TestStatus(val status: String) : RTCMResponse()

    data class State(val isOn: Boolean) : RTCMResponse()

    data class MountPoint(val sources: MutableList<SourceTable>) : RTCMResponse()
}
