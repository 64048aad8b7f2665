/*
 * Callbacks for radio settings reported by the device, typed with RadioConfig values. Send and
 * receive frequency callbacks carry both a channel frequency and a custom frequency string, and
 * onRadioSetStatus carries the isOk flag of a set-status response.
 */
package net.ralnetra.rnap.bluetooth

import net.ralnetra.connector.messages.radio.RadioConfig

interface OnRadioResponse {
    fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate)
    fun onRadioChannelInfo(channel: RadioConfig.Channel)
    fun onRadioFECInfo(fec: RadioConfig.FEC)
    fun onRadioPowerLevelInfo(powerLevel: RadioConfig.PowerLevel)
    fun onRadioProtocolInfo(protocol: RadioConfig.Protocol)
    fun onRadioReceiveFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    )
    fun onRadioRepeaterInfo(repeater: RadioConfig.Repeater)
    fun onRadioSendFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    )
    fun onRadioSetStatus(isOk: Boolean)
}
