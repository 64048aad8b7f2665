/*
 * Two radio ports; requests encode the constant name (IR or ER), not title.
 */
package net.ralnetra.connector.messages.rtcm

enum class RTCMPort(val title: String) {
    IR("Internal Radio"),
    ER("External Radio")
}
