/*
 * Defines the closed set of radio replies: one reports whether a set operation succeeded, and each
 * other one wraps a single RadioConfig setting.
 */
package net.ralnetra.connector.messages.radio

/**
 * Being sealed, a when over RadioResponse can be exhaustive without an else branch, so a new
 * subclass makes each such when fail to compile until it is handled.
 */
sealed class RadioResponse {
    data class SetStatus(val isOk: Boolean) : RadioResponse()

    data class ChannelInfo(val channel: RadioConfig.Channel) : RadioResponse()
    /**
     * customFreq has a default, so a frequency reply can be built from the ChannelFrequency alone.
     */
    data class SendFrequencyInfo(val frequency: RadioConfig.ChannelFrequency, val customFreq: String = "") : RadioResponse()
    data class ReceiveFrequencyInfo(val frequency: RadioConfig.ChannelFrequency, val customFreq: String = "") : RadioResponse()
    data class AirBaudrateInfo(val baudrate: RadioConfig.Baudrate) : RadioResponse()
    data class PowerLevelInfo(val powerLevel: RadioConfig.PowerLevel) : RadioResponse()
    data class RepeaterInfo(val repeater: RadioConfig.Repeater) : RadioResponse()
    data class FECInfo(val fec: RadioConfig.FEC) : RadioResponse()
    data class ProtocolInfo(val protocol: RadioConfig.Protocol) : RadioResponse()
}
