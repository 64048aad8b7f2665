/*
 * Callbacks for GSM operator, signal, network test and network information responses, each passed
 * as the response object.
 */
package net.ralnetra.rnap.bluetooth

import net.ralnetra.connector.messages.gsm.GSMResponse

interface OnGSMResponse {
    fun onNetworkInformation(response: GSMResponse.networkInformation)
    fun onNetworkTest(response: GSMResponse.networkTest)
    fun onOperator(response: GSMResponse.Operator)
    fun onSignalStrength(response: GSMResponse.SignalStrength)
}
