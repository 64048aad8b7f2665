package net.ralnetra.rnap.utils

/**
 * Checks of what the user types on the NTRIP and save screens.
 */
object Utils {
    private val ipAddress = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")

    fun isValidIpAddress(ip: String) = ipAddress.matches(ip)

    fun isValidPort(port: String) = port.toIntOrNull() in 1..65535

    /** A profile name holds letters, digits, spaces, '-' and '_' only (string invalid_chars). */
    fun isValidName(name: String) = name.all { it.isLetterOrDigit() || it == ' ' || it == '-' || it == '_' }
}

object Validator {
    fun isDouble(text: String) = text.toDoubleOrNull() != null
}
