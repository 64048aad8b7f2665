/*
 * Bundles connector RTCM config, an on flag and test status, all nullable.
 */
package net.ralnetra.rnap.models

import net.ralnetra.connector.messages.rtcm.RTCMResponse

data class RTCMInfo(
    var config: RTCMResponse.Config? = null,
    var isOn: Boolean? = null,
    var rtcmTestStatus: String? = null
)
