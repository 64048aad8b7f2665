/*
 * Typed license results: date values kept as plain strings, and license state as a lock flag.
 */
package net.ralnetra.connector.messages.license

sealed class LicenseResponse {
    data class LicenseDate(val licenseDate: String) : LicenseResponse()
    data class Date(val currentDate: String) : LicenseResponse()
    data class LicenseState(val isLock: Boolean) : LicenseResponse()
}
