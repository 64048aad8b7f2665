/*
 * Callback for a general request's success flag, forwarded by BluetoothService.
 */
package net.ralnetra.rnap.bluetooth

interface OnGeneralResponse {
    fun onRequestStatus(success: Boolean)
}
