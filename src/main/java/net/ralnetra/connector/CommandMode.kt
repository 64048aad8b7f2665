/*
 * Enumerates two command modes, SET and GET, with no attached data.
 */
package net.ralnetra.connector

enum class CommandMode {
    SET,
    GET
}
