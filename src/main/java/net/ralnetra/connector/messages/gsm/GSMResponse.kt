/*
 * Holds the parsed GSM replies: network details, test result and operator stay as text, while
 * signal strength is a nullable Double.
 */
package net.ralnetra.connector.messages.gsm

sealed class GSMResponse{

    data class networkInformation(val information: String) : GSMResponse()
    data class networkTest(val connection: String) : GSMResponse()
    data class Operator(val name: String) : GSMResponse()
    data class SignalStrength(val strength: Double?) : GSMResponse()
}
