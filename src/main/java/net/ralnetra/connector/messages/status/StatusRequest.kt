/*
 * Builds device command payloads as UTF-8 text: GET or SET, a comma, then the CommandType's cmd
 * value. The four queries are parameterless singletons, while SetDeviceInfo appends its own
 * values.
 */
package net.ralnetra.connector.messages.status

import net.ralnetra.connector.CommandType

sealed class StatusRequest {
    object GetDeviceInfo : StatusRequest() {
        override fun data(): ByteArray =
            "GET,${CommandType.DEVICE_INFO.cmd}".toByteArray(Charsets.UTF_8)
    }

    object GetDeviceVersion : StatusRequest() {
        override fun data(): ByteArray =
            "GET,${CommandType.APP_VERSION.cmd}".toByteArray(Charsets.UTF_8)
    }

    object GetInitStatus : StatusRequest() {
        override fun data(): ByteArray =
            "GET,${CommandType.DEVICE_INIT.cmd}".toByteArray(Charsets.UTF_8)
    }

    object GetStatus : StatusRequest() {
        override fun data(): ByteArray =
            "GET,${CommandType.DEVICE_STATUS.cmd}".toByteArray(Charsets.UTF_8)
    }

    data class SetDeviceInfo(
        val deviceName: String,
        val deviceSerialNumber: String,
        val productNumber: String,
        val generateDate: String,
    ) : StatusRequest() {
        /**
         * Fields follow in constructor order, each after a comma; for example ("A","1","P","D")
         * gives SET,<cmd>,A,1,P,D.
         */
        override fun data(): ByteArray =
            "SET,${CommandType.DEVICE_INFO.cmd},$deviceName,$deviceSerialNumber,$productNumber,$generateDate".toByteArray(
                Charsets.UTF_8
            )

    }


    /**
     * Returns the full payload, and each call builds a fresh array.
     */
    abstract fun data(): ByteArray
}
