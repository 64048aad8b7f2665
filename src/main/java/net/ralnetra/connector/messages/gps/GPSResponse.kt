/*
 * Holds the parsed GPS replies: a positioning-mode flag and a raw NMEA string.
 */
package net.ralnetra.connector.messages.gps

sealed class GPSResponse{

    data class GPSMode(val isInternal: Boolean) : GPSResponse()

    data class GPSPosition(val nmea: String) : GPSResponse()
}
