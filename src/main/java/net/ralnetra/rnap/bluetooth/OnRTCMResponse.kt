/*
 * Callbacks for RTCM responses: the full config, an on/off flag, a parsed source table list and a
 * test status string.
 */
package net.ralnetra.rnap.bluetooth

import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable

interface OnRTCMResponse {
    fun onRTCMConfig(config: RTCMResponse.Config)
    fun onRTCMState(isOn: Boolean)
    fun onSourceTable(sources: List<SourceTable>)
    fun onTestStatus(status: String)
}
