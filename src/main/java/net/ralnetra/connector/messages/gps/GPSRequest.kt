/*
 * Builds the byte payloads for GPS commands. Each variant renders a comma-separated string that
 * starts with SET or GET, then a CommandType code and, for setters, a value. The string is then
 * encoded with toByteArray.
 */
package net.ralnetra.connector.messages.gps

import net.ralnetra.connector.CommandType

sealed class GPSRequest {

    data class SetPositionMode(val isExternal: Boolean) : GPSRequest() {
        override fun data(): ByteArray {
            // isExternal true sends ON and false sends OFF, giving SET,<mode code>,ON or SET,<mode
            // code>,OFF.
            return "SET,${CommandType.GPS_MODE.cmd},${if (isExternal) "ON" else "OFF"}".toByteArray()
        }
    }

    data class SetPosition(val nmea: String) : GPSRequest() {
        override fun data(): ByteArray {
            // The sentence is inserted verbatim, so any comma inside it is carried into the
            // payload unchanged.
            return "SET,${CommandType.GPS_POS.cmd},${nmea}".toByteArray()
        }
    }

    object GetPositionMode : GPSRequest() {
        override fun data(): ByteArray {
            return "GET,${CommandType.GPS_MODE.cmd}".toByteArray()
        }
    }

    object GETPosition : GPSRequest() {
        override fun data(): ByteArray {
            return "GET,${CommandType.GPS_POS.cmd}".toByteArray()
        }
    }


    /**
     * Each variant encodes its own string, and String.toByteArray defaults to UTF-8.
     */
    abstract fun data(): ByteArray
}
