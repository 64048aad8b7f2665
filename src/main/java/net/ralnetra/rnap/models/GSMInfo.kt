/*
 * Mutable cellular operator, signal strength and network details, each defaulting to null.
 */
package net.ralnetra.rnap.models

data class GSMInfo(
        var operator: String? = null,
        var signalStrength: Double? = null,
        var networkInformation: String? = null
)
