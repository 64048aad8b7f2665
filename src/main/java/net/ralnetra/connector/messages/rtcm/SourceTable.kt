/*
 * Immutable value that pairs a source's name, identifier and format.
 */
package net.ralnetra.connector.messages.rtcm

data class SourceTable(val name: String, val identifier: String, val format: String)
