/*
 * Builds the byte payloads for GSM commands as comma-separated strings. SetGsmInit sends SET with
 * ON or OFF. Each GET variant sends the GSM_CONFIG code followed by a literal AT command string.
 */
package net.ralnetra.connector.messages.gsm

import net.ralnetra.connector.CommandType

sealed class GSMRequest {

    data class SetGsmInit(val mode: GSMState ) : GSMRequest() {
        override fun data(): ByteArray {
            // mode.name is the enum constant's text, so this yields SET,<code>,ON or
            // SET,<code>,OFF.
            return "SET,${CommandType.GSMCFG_INIT.cmd},${mode.name}".toByteArray()
        }

        /**
         * Renaming these constants changes the bytes sent, because data() uses their names
         * directly.
         */
        enum class GSMState {
            ON, OFF
        }

    }

    data class GetNetworkTestStatus(val ip : String): GSMRequest(){
        override fun data(): ByteArray {
            // The ip is spliced unchecked between fixed text and the fixed trailing fields 2101
            // and 0.2.
            return "GET,${CommandType.GSM_CONFIG.cmd},AT+QIOPEN=1,0,TCP,${ip},2101,0.2"
                .toByteArray()
        }

    }

    object GetNetworkInformation : GSMRequest(){
        override fun data(): ByteArray {
            return "GET,${CommandType.GSM_CONFIG.cmd},AT+QNWINFO".toByteArray()
        }
    }

    object GetCarrier : GSMRequest(){
        override fun data(): ByteArray {
            return "GET,${CommandType.GSM_CONFIG.cmd},AT+COPS?".toByteArray()
        }
    }
    object GetSignalStrength : GSMRequest(){
        override fun data(): ByteArray {
            return "GET,${CommandType.GSM_CONFIG.cmd},AT+CSQ".toByteArray()
        }
    }


    abstract fun data(): ByteArray
}
