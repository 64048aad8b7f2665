/*
 * Callbacks for license date, license state and date responses, each delivered as the response
 * object.
 */
package net.ralnetra.rnap.bluetooth

import net.ralnetra.connector.messages.license.LicenseResponse

interface OnLicenseResponse {
    fun onDate(response: LicenseResponse.Date)
    fun onLicenseDate(response: LicenseResponse.LicenseDate)
    fun onLicenseState(response: LicenseResponse.LicenseState)


}
