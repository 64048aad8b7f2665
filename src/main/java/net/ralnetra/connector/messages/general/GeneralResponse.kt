/*
 * Wraps a reply that reports only whether a request succeeded.
 */
package net.ralnetra.connector.messages.general

sealed class GeneralResponse {
    data class RequestStatus(val isSuccess: Boolean): GeneralResponse()
}
