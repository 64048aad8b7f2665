/*
 * Holds one set of radio settings as a mutable data class whose fields all default to null, so a
 * partial configuration can be filled in field by field.
 */
package net.ralnetra.rnap.models

import net.ralnetra.connector.messages.radio.RadioConfig

data class RadioInfo(
    var sendfrequency: RadioConfig.ChannelFrequency? = null,
    var sendCustomfrequency: String? = null,
    var receivefrequency: RadioConfig.ChannelFrequency? = null,
    var receiveCustomfrequency: String? = null,
    var channel: RadioConfig.Channel? = null,
    var protocol: RadioConfig.Protocol? = null,
    var baudrate: RadioConfig.Baudrate? = null,
    var powerLevel: RadioConfig.PowerLevel? = null,
    var fec: RadioConfig.FEC? = null,
    var repeater: RadioConfig.Repeater? = null,
)
