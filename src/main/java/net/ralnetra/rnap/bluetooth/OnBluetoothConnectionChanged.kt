/*
 * BluetoothService passes BLT_ERR_DEVICE when connecting fails and BLT_ERR_EXCEPTION, with a null
 * device, when closing the socket fails.
 */
package net.ralnetra.rnap.bluetooth

import android.bluetooth.BluetoothDevice

/**
 * Connection lifecycle callbacks. BluetoothService reaches them through its ListenerRegister.
 */
interface OnBluetoothConnectionChanged {
    fun onBluetoothConnected(device: BluetoothDevice?)
    fun onBluetoothDisconnect(byUser: Boolean)
    fun onBluetoothError(device: BluetoothDevice?, message: String?, errorCode: Int)


    companion object {
        const val BLT_ERR_DEVICE = 0
        const val BLT_ERR_EXCEPTION = 1
        const val BLT_ERR_NO_DATA = 2
    }
}
