/*
 * Turns one device reply, already split into a list of string fields, into a typed response
 * object. parse reads the first field to pick a command type, then builds a status, radio, GSM,
 * RTCM, GPS, license or general response from the later fields by their positions. RTCM source
 * tables and GSM AT replies go through two private helpers. Replies with an unmatched type or
 * value give null, but a reply with too few fields for its type throws an index error instead.
 * Each instance holds only the list it was given, so it parses a single reply.
 */
package net.ralnetra.connector.messages

import java.io.IOException
import net.ralnetra.connector.CommandType
import net.ralnetra.connector.messages.general.GeneralResponse
import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.gsm.GSMResponse
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.connector.messages.radio.RadioResponse
import net.ralnetra.connector.messages.rtcm.RTCMPort
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable
import net.ralnetra.connector.messages.status.StatusResponse
import timber.log.Timber

/**
 * The field list must not be empty: field 0 names the command, and each branch reads later fields
 * by fixed index.
 */
class MessageParser(private val data: List<String>) {

    /**
     * Returns Any?, so callers must check the runtime type of the result, and treat null as an
     * unmatched or ignored reply.
     */
    fun parse(): Any? {
        val cmdType = CommandType.getCMDType(data[0])
        Timber.d(cmdType.toString())
        return when (cmdType) {
            CommandType.DEVICE_INIT -> StatusResponse.InitStatus(data[1] == "1")
            CommandType.DEVICE_INFO ->
                StatusResponse.GetDeviceInfo(data[1], data[2], data[3], data[4])
            CommandType.DEVICE_STATUS -> {
                // Takes the fifth field up to its first colon and parses it as an integer. Codes 0
                // to 31 map to -113 + 2n, so 5 gives -103.0 and 31 gives -51.0. Text that is not a
                // number, or a code not listed, leaves rssi null rather than failing.
                val rssi =
                    when (data[4].split(":")[0].trim().toIntOrNull()) {
                        0 -> -113.0
                        1 -> -111.0
                        2 -> -109.0
                        3 -> -107.0
                        4 -> -105.0
                        5 -> -103.0
                        6 -> -101.0
                        7 -> -99.0
                        8 -> -97.0
                        9 -> -95.0
                        10 -> -93.0
                        11 -> -91.0
                        12 -> -89.0
                        13 -> -87.0
                        14 -> -85.0
                        15 -> -83.0
                        16 -> -81.0
                        17 -> -79.0
                        18 -> -77.0
                        19 -> -75.0
                        20 -> -73.0
                        21 -> -71.0
                        22 -> -69.0
                        23 -> -67.0
                        24 -> -65.0
                        25 -> -63.0
                        26 -> -61.0
                        27 -> -59.0
                        28 -> -57.0
                        29 -> -55.0
                        30 -> -53.0
                        31 -> -51.0
                        99 -> -1000.0
                        100 -> -116.0
                        101 -> -115.0
                        191 -> -25.0
                        199 -> -1000.0
                        else -> null
                    }
                // Needs six fields. The SIM flag is true only for the exact, case-sensitive text
                // "SIM_RDY".
                StatusResponse.GetStatus(data[1], data[2] == "SIM_RDY", data[3], rssi, data[5])
            }
            CommandType.APP_VERSION -> StatusResponse.GetDeviceVersion(data[1])
            CommandType.RADIO -> {
                // These are case-insensitive substring checks taken in order, so the first keyword
                // found anywhere in the field decides the branch.
                if (data[1].contains("tx", true)) {
//TX 438.4250MHz
                    val frequency = RadioConfig.ChannelFrequency.findItem(data[1].replace("TX", "").replace("MHz", "").trim())
                    return RadioResponse.SendFrequencyInfo(frequency,
                        data[1].replace("TX", "").replace("MHz", "").trim())
                } else if (data[1].contains("rx", true)) {
//RX 438.4250MHz
                    val frequency = RadioConfig.ChannelFrequency.findItem(data[1].replace("RX", "").replace("MHz", "").trim())
                    return RadioResponse.ReceiveFrequencyInfo(frequency,
                        data[1].replace("RX", "").replace("MHz", "").trim())
                } else if (data[1].contains("prt", true)) {
//PRT 121
                    (RadioConfig.Protocol.findItem(data[1].replace("PRT", "").trim()))?.let { protocol ->
                        RadioResponse.ProtocolInfo(protocol)
                    }
                } else if (data[1].contains("baud", true)) {
//BAUD 5
                    (RadioConfig.Baudrate.findItem(data[1].replace("BAUD", "").trim()))?.let { baudrate ->
                        RadioResponse.AirBaudrateInfo(baudrate)
                    }
                } else if (data[1].contains("rpt", true)) {
//RPT 0
                    (RadioConfig.Repeater.findItem(data[1].replace("RPT", "").trim()))?.let { repeater ->
                        RadioResponse.RepeaterInfo(repeater)
                    }
                } else if (data[1].contains("fec", true)) {
//FEC 0
                    (RadioConfig.FEC.findItem(data[1].replace("FEC", "").trim()))?.let { fec ->
                        RadioResponse.FECInfo(fec)
                    }
                } else if (data[1].contains("INCORRECT ENTRY", true)) {
//INCORRECT ENTRY
                    RadioResponse.SetStatus(false)
                } else if (data[1].contains("PROGRAMMED OK", true)) {
//PROGRAMMED OK
                    RadioResponse.SetStatus(true)
                } else if (data[1].contains("unknown", true)) {
//unknown
                    null
                } else {
                    // A plain number such as "12" is read as a channel. Any other text, such as
                    // "H", is read as a power level.
                    if (data[1].trim().toIntOrNull() != null) {
                        //12
                        (RadioConfig.Channel.findItem(data[1].trim()))?.let { channel ->
                            RadioResponse.ChannelInfo(channel)
                        }
                    } else {
                        //H
                        (RadioConfig.PowerLevel.findItem(data[1].trim()))?.let { powerLevel ->
                            RadioResponse.PowerLevelInfo(powerLevel)
                        }
                    }
                }
            }
            CommandType.GENERAL_OK -> GeneralResponse.RequestStatus(true)
            CommandType.GENERAL_UNKNOWN -> GeneralResponse.RequestStatus(false)
            // GSM replies are matched on the content of field 1 rather than on the command type
            // alone.
            CommandType.GSM_CONFIG -> handleATCommands(data)
            CommandType.RTCM_CONFIG ->
                RTCMResponse.Config(data[1], data[2], data[3], data[4], data[5], RTCMPort.valueOf(data[6]))
            // True when "on" appears anywhere in the field, in any case.
            CommandType.RTCM_DATA -> RTCMResponse.State(data[1].contains("on", true))
            CommandType.GPS_POS -> {
                // Joins fields 1 onward with commas again, undoing the earlier split:
                // ["x","35.1","51.4"] becomes "35.1,51.4". With only one field the result is an
                // empty string.
                var position = ""
                for (i in 1 until data.size) {
                    position += data[i] + ","
                }
                GPSResponse.GPSPosition(position.removeSuffix(","))
            }
            // The flag is true only for exactly "OFF".
            CommandType.GPS_MODE -> GPSResponse.GPSMode(data[1] == "OFF")
            CommandType.RTCM_STAT -> RTCMResponse.TestStatus(data[1])
            CommandType.LICDATE -> LicenseResponse.LicenseDate(data[1])
            // The locked flag is true only for exactly "DEVICE LOCKED".
            CommandType.LICSTAT -> LicenseResponse.LicenseState(data[1] == "DEVICE LOCKED")
            CommandType.RTCM_SOURCETABLE -> {
                // The whole source table arrives as one multi-line string in field 1.
                RTCMResponse.MountPoint(parseSourceTable(data[1]).toMutableList())
            }
            CommandType.CURDATE -> LicenseResponse.Date(data[1])
            else -> null
        }
    }

    /**
     * Returns one SourceTable for each usable STR line. The list is empty if nothing matches.
     */
    private fun parseSourceTable(data: String): List<SourceTable> {
        val response: MutableList<SourceTable> = mutableListOf()
        // Create a BufferedReader from the String data
        val reader = data.reader().buffered()
        var line: String?
        try {
            // Skip the headers
            do {
                // Reads and drops lines up to the first empty line. If no empty line exists, the
                // reader hits the end and the method returns an empty list.
                line = reader.readLine()
            } while (line != null && line.isNotEmpty())
            // Read data until the end of the source table
            while (line != null && !line.equals("ENDSOURCETABLE", true)) {
                // Only lines starting with "STR" are entries
                if (!line.startsWith("STR")) {
                    // The next line must be read before continue, or the loop would test the same
                    // line forever.
                    line = reader.readLine()
                    continue
                }
                // Split the line using the semicolon delimiter
                val columns = line.split(";")
                // Lines with fewer than four semicolon columns are dropped silently. Otherwise
                // columns 1 to 3 are kept and column 0 ("STR") is dropped.
                if (columns.size > 3)
                // Extract and use the desired information
                    response.add(SourceTable(columns[1], columns[2], columns[3]))
                // Read the next line
                line = reader.readLine()
            }
        } catch (e: IOException) {
            // On a read error the entries collected so far are still returned.
            e.printStackTrace()
        }
        return response
    }

    /**
     * Matches case-sensitive substrings of field 1 in order, and returns null when none match.
     */
    private fun handleATCommands(data: List<String>): GSMResponse? {

        return when {
            // Uses the fourth field, so the reply must have been split into at least four fields.
            data[1].contains("COPS") -> {
                //AT+COPS?
                //+COPS: 0,1,"IR MCI",7
                GSMResponse.Operator(data[3])
            }
            data[1].contains("CSQ") -> {
                //AT+CSQ
                //+CSQ: 5,99
                val outputData = data[1].split(":")
                if (outputData.size > 1) {
                    val rssi = when (outputData[1].trim().toIntOrNull()) {
                        0 -> -113.0
                        1 -> -111.0
                        2 -> -109.0
                        3 -> -107.0
                        4 -> -105.0
                        5 -> -103.0
                        6 -> -101.0
                        7 -> -99.0
                        8 -> -97.0
                        9 -> -95.0
                        10 -> -93.0
                        11 -> -91.0
                        12 -> -89.0
                        13 -> -87.0
                        14 -> -85.0
                        15 -> -83.0
                        16 -> -81.0
                        17 -> -79.0
                        18 -> -77.0
                        19 -> -75.0
                        20 -> -73.0
                        21 -> -71.0
                        22 -> -69.0
                        23 -> -67.0
                        24 -> -65.0
                        25 -> -63.0
                        26 -> -61.0
                        27 -> -59.0
                        28 -> -57.0
                        29 -> -55.0
                        30 -> -53.0
                        31 -> -51.0
                        99 -> -1000.0
                        100 -> -116.0
                        101 -> -115.0
                        191 -> -25.0
                        199 -> -1000.0
                        else -> null
                    }
                    GSMResponse.SignalStrength(rssi)
                } else null
            }
            data[1].contains("+QNWINFO") -> {
                //AT+QNWINFO
                //    +QNWINFO: "FDD LTE","43532","LTE BAND 8",9260
                val strippedData = data[1].split(":")[1].trim()
                // Passes on everything after the first colon, trimmed. A field with no colon makes
                // index 1 throw.
                GSMResponse.networkInformation(strippedData)
            }
            // The `or` evaluates both checks. Any field holding "ERROR" or "CONNECTED" as a
            // substring, including "DISCONNECTED", is passed through whole as a network test
            // result.
            data[1].contains("ERROR") or data[1].contains("CONNECTED") -> {
                // echo AT+QNWDISCONNECT;sleep 3;AT+QNWSTATUS
                // ERROR
                // +QNWSTATUS: "DEACTIVATED","203.0.113.3","DAMAVAND",FFFF,FFFF,FFFF
                // OK
                GSMResponse.networkTest(data[1])
            }
            else -> null
        }
    }
}
