/*
 * Pairs each command type with the text token it uses on the wire, and maps received text back to
 * a type by case-insensitive substring search, returning GENERAL_UNKNOWN when nothing matches.
 */
package net.ralnetra.connector

/**
 * cmd is the token text, but getCMDType matches RTCM_CONFIG, DEVICE_INFO and DEVICE_STATUS by
 * other strings ("RTCMCONFIG", "DEVINFO", "DEVICESTATUS").
 */
enum class CommandType(val cmd: String) {
    GENERAL_OK("OK"),
    GENERAL_UNKNOWN("UKNOWN"),

    RTCM_SOURCETABLE("SOURCETABLE"),
    RTCM_CONFIG("RTCMCFG"),
    RTCM_RTCM("RTCM"),
    RTCM_DATA("GETRTCMDATA"),
    RTCM_INIT("RTCMINIT"),

    RADIO("RADIOCFG"),
    DEVICE_INFO("DEVICEINFO"),
    DEVICE_STATUS("STATUS"),
    DEVICE_INIT("INITRNAP"),

    GSM_CONFIG("GSMCFG"),

    GPS_POS("GPSPOS"),
    GPS_MODE("EXGPSPOS"),

    APP_VERSION("APPVER"),
    RTCM_STAT("RTCMSTAT"),
    GSMCFG_INIT("GSMCFGINIT"),
    CURDATE("CURDATE"),
    LICDATE("LICDATE"),
    LICSTAT("LICSTAT"),
    LICENSE("LICENSE");


    companion object {
        /**
         * The first match in this order wins, so any text containing "OK" becomes GENERAL_OK, and
         * EXGPSPOS is tested before GPSPOS, which it contains. RADIO alone needs an exact,
         * case-sensitive match: "RADIOCFG" matches, "radiocfg" does not.
         */
        fun getCMDType(value: String): CommandType {
            return if (value.contains(DEVICE_INIT.cmd, ignoreCase = true)) DEVICE_INIT
            else if (value.contains(GENERAL_OK.cmd, ignoreCase = true)) GENERAL_OK
            else if (value.contains("RTCMCONFIG", ignoreCase = true)) RTCM_CONFIG
            else if (value.contains(RTCM_DATA.cmd, ignoreCase = true)) RTCM_DATA
            else if (value.contains(RTCM_SOURCETABLE.cmd, ignoreCase = true)) RTCM_SOURCETABLE
            else if (value == RADIO.cmd) RADIO
            else if (value.contains(GPS_MODE.cmd, ignoreCase = true)) GPS_MODE
            else if (value.contains(GPS_POS.cmd, ignoreCase = true)) GPS_POS
            // checked before GSMCFG, which it contains
            else if (value.contains(GSMCFG_INIT.cmd, ignoreCase = true)) GSMCFG_INIT
            else if (value.contains(GSM_CONFIG.cmd, ignoreCase = true)) GSM_CONFIG
            else if (value.contains("DEVINFO", ignoreCase = true)) DEVICE_INFO
            else if (value.contains("DEVICESTATUS", ignoreCase = true)) DEVICE_STATUS
            else if (value.contains(APP_VERSION.cmd, ignoreCase = true)) APP_VERSION
            else if (value.contains(RTCM_STAT.cmd, ignoreCase = true)) RTCM_STAT
            else if (value.contains(CURDATE.cmd, ignoreCase = true)) CURDATE
            else if (value.contains(LICDATE.cmd, ignoreCase = true)) LICDATE
            else if (value.contains(LICSTAT.cmd, ignoreCase = true)) LICSTAT
            else if (value.contains(LICENSE.cmd, ignoreCase = true)) LICENSE
            else GENERAL_UNKNOWN
        }
    }
}
