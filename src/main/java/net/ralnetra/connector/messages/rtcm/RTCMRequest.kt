/*
 * Builds each RTCM command as a comma-separated string in bytes: first GET or SET, then the code
 * from CommandType, then any arguments in field order. Requests that carry parameters are data
 * classes, and parameterless ones are singleton objects.
 */
package net.ralnetra.connector.messages.rtcm

import net.ralnetra.connector.CommandType

sealed class RTCMRequest {
    abstract fun data(): ByteArray

    data class Set(
        val ip: String,
        val port: String,
        val mountPoint: String,
        val username: String,
        val password: String,
        val rtcmPort: RTCMPort,
    ) : RTCMRequest() {
        /**
         * Values are joined with commas and nothing is escaped, so a comma inside any value shifts
         * every later field; toByteArray encodes in UTF-8.
         */
        override fun data(): ByteArray = "SET,${CommandType.RTCM_CONFIG.cmd},$ip,$port,$mountPoint,$username,$password,${rtcmPort.name}".toByteArray()
    }

    object Config : RTCMRequest() {
        override fun data(): ByteArray = "GET,${CommandType.RTCM_CONFIG.cmd}".toByteArray()
    }

    data class Fast(
        val ip: String,
        val port: String,
        val mountPoint: String,
        val username: String,
        val password: String,
        val rtcmPort: RTCMPort,
    ) : RTCMRequest() {
        /**
         * Takes the same arguments in the same order as Set, but is sent as GET with the RTCM_RTCM
         * code.
         */
        override fun data(): ByteArray = "GET,${CommandType.RTCM_RTCM.cmd},$ip,$port,$mountPoint,$username,$password,${rtcmPort.name}".toByteArray()
    }


    data class State(val mode: RTCMMode) : RTCMRequest() {
        enum class RTCMMode {ON, OFF }

        override fun data(): ByteArray {
            // mode.name is sent as written, so the last field is ON or OFF.
            return "SET,${CommandType.RTCM_DATA.cmd},${mode.name}".toByteArray()
        }
    }

    object GetState : RTCMRequest() {
        override fun data(): ByteArray = "GET,${CommandType.RTCM_DATA.cmd}".toByteArray()
    }

    object GetTestStatus : RTCMRequest() {
        override fun data(): ByteArray= "GET,${CommandType.RTCM_STAT.cmd}".toByteArray()
    }

    object INIT : RTCMRequest() {
        override fun data(): ByteArray= "SET,${CommandType.RTCM_INIT.cmd}".toByteArray()
    }

    data class GetSourceTable(
        val ip: String,
        val port: String,
    ) : RTCMRequest() {
        /**
         * Only the address and port are sent, with no mount point or credentials.
         */
        override fun data(): ByteArray = "GET,${CommandType.RTCM_SOURCETABLE.cmd},$ip,$port".toByteArray()
    }

}
