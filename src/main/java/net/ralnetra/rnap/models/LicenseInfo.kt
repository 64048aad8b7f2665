/*
 * Pairs a lock flag with license and current dates, both as strings.
 */
package net.ralnetra.rnap.models

data class LicenseInfo(
    var isLock: Boolean? = null,
    var licenseDate: String? = null,
    var currentDate: String? = null
)
