/*
 * Byte values for framing: R values build outgoing "$J" frames ending in CR LF, and K values
 * recognise incoming "$K," frames ending in '>'.
 */
package net.ralnetra.connector

object RayMessagesConstants {
    const val R0 = 36   // $
    const val R1 = 74   // J
    const val RR = 13   // \r
    const val RN = 10   // \n

    // BLT
    const val KR = 13.toByte()   // \r
    const val KN = 10.toByte()   // \n
    const val K1 = 75.toByte()   // K
    const val K2 = 44.toByte()   // ,
    const val K0 = 36.toByte()   // $
    const val KE = 62.toByte()   // >
    const val KS = 59.toByte()   // ;
}
