/*
 * Callbacks receiving GPS mode and position responses as whole objects.
 */
package net.ralnetra.rnap.bluetooth

import net.ralnetra.connector.messages.gps.GPSResponse

interface OnGPSResponse {
    fun onGPSMode(mode: GPSResponse.GPSMode)
    fun onGPSPosition(gpsResponse: GPSResponse.GPSPosition)
}
