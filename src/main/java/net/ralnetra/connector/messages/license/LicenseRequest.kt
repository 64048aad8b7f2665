/*
 * Builds license command frames as comma-separated text bytes: a GET or SET verb, then the command
 * code from CommandType, then for SET the caller's value appended unchanged.
 */
package net.ralnetra.connector.messages.license

import net.ralnetra.connector.CommandType

sealed class LicenseRequest {
    /**
     * Each subtype builds fresh bytes on every call, encoded with Kotlin's default UTF-8 charset.
     */
    abstract fun data():ByteArray
    object GetLicenseDate : LicenseRequest() {
        override fun data(): ByteArray = "GET,${CommandType.LICDATE.cmd}".toByteArray()

    }
    object GetCurrentDate : LicenseRequest() {
        override fun data(): ByteArray ="GET,${CommandType.CURDATE.cmd}".toByteArray()
    }
    data class SetCurrentDate(val date:String) : LicenseRequest() {
        override fun data(): ByteArray ="SET,${CommandType.CURDATE.cmd},$date".toByteArray()
    }
    object GetLicenseState : LicenseRequest() {
        override fun data(): ByteArray ="GET,${CommandType.LICSTAT.cmd}".toByteArray()
    }
    data class SetLicense(val license: String) : LicenseRequest() {
        override fun data(): ByteArray = "SET,${CommandType.LICENSE.cmd},$license".toByteArray()
    }
}
