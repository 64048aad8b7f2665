/*
 * Wraps one required GPS position from the connector's GPS response type.
 */
package net.ralnetra.rnap.models

import net.ralnetra.connector.messages.gps.GPSResponse

data class GPSInfo(
    var position: GPSResponse.GPSPosition
)
