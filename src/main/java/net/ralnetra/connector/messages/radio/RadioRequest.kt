/*
 * Builds the ASCII command bytes that read or change the radio's settings. Each setting has an
 * object that sends a GET query and a data class that sends a SET command with a value taken from
 * RadioConfig. Every command has the form "GET|SET,<radio command>,<key>", and a SET adds a space
 * and then the value. The caller picks a subclass and calls data() to get the bytes to send.
 */
package net.ralnetra.connector.messages.radio

import net.ralnetra.connector.CommandType

sealed class RadioRequest {

    object RepeaterInfo : RadioRequest() {
        override fun data() = "GET,${CommandType.RADIO.cmd},RPT".toByteArray()
    }

    data class Repeater(val repeater: RadioConfig.Repeater) : RadioRequest() {
        override fun data() = "SET,${CommandType.RADIO.cmd},RPT ${repeater.value}".toByteArray()
    }

    object ProtocolInfo : RadioRequest() {
        override fun data() = "GET,${CommandType.RADIO.cmd},PRT".toByteArray()
    }

    data class Protocol(val protocol: RadioConfig.Protocol) : RadioRequest() {
        /**
         * This sends the enum constant's name, while Repeater, PowerLevel and FEC send their value
         * property instead.
         */
        override fun data() = "SET,${CommandType.RADIO.cmd},PRT ${protocol.name}".toByteArray()
    }

    object ChannelInfo : RadioRequest() {
        override fun data() = "GET,${CommandType.RADIO.cmd},CHANNEL".toByteArray()
    }

    data class Channel(val channel: RadioConfig.Channel) : RadioRequest() {
        override fun data() = "SET,${CommandType.RADIO.cmd},CHANNEL ${channel.number}".toByteArray()
    }

    object SendFrequencyInfo : RadioRequest() {
        override fun data() = "GET,${CommandType.RADIO.cmd},TX".toByteArray()
    }

    data class SendFrequency(
        val channelFrequency: RadioConfig.ChannelFrequency,
        val customFreq: String = "",
    ) : RadioRequest() {
        /**
         * CUSTOM sends customFreq exactly as given, with no check. Any other entry sends its own
         * frequency and ignores customFreq.
         */
        override fun data() = if (channelFrequency == RadioConfig.ChannelFrequency.CUSTOM) {
            "SET,${CommandType.RADIO.cmd},TX $customFreq".toByteArray()
        } else {
            "SET,${CommandType.RADIO.cmd},TX ${channelFrequency.frequency}".toByteArray()
        }
    }

    object ReceiveFrequencyInfo : RadioRequest() {
        override fun data() = "GET,${CommandType.RADIO.cmd},RX".toByteArray()
    }

    data class ReceiveFrequency(
        val channelFrequency: RadioConfig.ChannelFrequency,
        val customFreq: String = "",
    ) : RadioRequest() {
        /**
         * This picks the frequency the same way SendFrequency does, but writes it under the RX
         * key.
         */
        override fun data() = if (channelFrequency == RadioConfig.ChannelFrequency.CUSTOM) {
            "SET,${CommandType.RADIO.cmd},RX $customFreq".toByteArray()
        } else {
            "SET,${CommandType.RADIO.cmd},RX ${channelFrequency.frequency}".toByteArray()
        }
    }

    object PowerLevelInfo : RadioRequest() {
        override fun data() = "GET,${CommandType.RADIO.cmd},PWR".toByteArray()
    }

    data class PowerLevel(val powerLevel: RadioConfig.PowerLevel) : RadioRequest() {
        override fun data() = "SET,${CommandType.RADIO.cmd},PWR ${powerLevel.value}".toByteArray()
    }

    object AirBaudrateInfo : RadioRequest() {
        override fun data() = "GET,${CommandType.RADIO.cmd},BAUD".toByteArray()
    }

    /**
     * The raw Int is written in decimal with no range check, so a value of 9600 sends "BAUD 9600".
     */
    data class AirBaudrate(val baudrate: Int) : RadioRequest() {
        override fun data() = "SET,${CommandType.RADIO.cmd},BAUD $baudrate".toByteArray()
    }

    object FECInfo : RadioRequest() {
        override fun data() = "GET,${CommandType.RADIO.cmd},FEC".toByteArray()
    }

    data class FEC(val fec: RadioConfig.FEC) : RadioRequest() {
        override fun data() = "SET,${CommandType.RADIO.cmd},FEC ${fec.value}".toByteArray()
    }

    /**
     * The whole command string is encoded with toByteArray's default UTF-8. No terminator or
     * checksum is added here.
     */
    abstract fun data(): ByteArray
}
