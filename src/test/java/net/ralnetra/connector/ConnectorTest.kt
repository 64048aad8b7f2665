/*
 * Checks the connector's wire format in both directions without a device. The writer test encodes
 * requests into an in-memory stream and compares each frame. The reader tests feed whole frames
 * through read(), which wires every listener of IroBluetoothReader to one shared list, so the
 * order and count of delivered responses are asserted together. Responses are compared with
 * assertEquals, so the tests rely on the responses' own equality.
 */
package net.ralnetra.connector

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import net.ralnetra.connector.messages.general.GeneralResponse
import net.ralnetra.connector.messages.general.GeneralResponse.RequestStatus
import net.ralnetra.connector.messages.gps.GPSRequest
import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.gsm.GSMResponse
import net.ralnetra.connector.messages.license.LicenseRequest
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.connector.messages.radio.RadioRequest
import net.ralnetra.connector.messages.radio.RadioResponse
import net.ralnetra.connector.messages.rtcm.RTCMPort
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable
import net.ralnetra.connector.messages.status.StatusRequest
import net.ralnetra.connector.messages.status.StatusResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** The connector needs no Android API (Timber without a tree logs nothing), so plain JUnit. */
class ConnectorTest {
    /**
     * A complete NMEA GGA sentence, used unchanged as a payload so both directions are checked to
     * pass it through untouched, commas included.
     */
    private val gga = "\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47"

    /** Runs the reader over [frames] until the stream ends and returns what its listeners got. */
    private fun read(frames: String): List<Any> {
        // One list for all seven listener kinds: a frame delivered twice, not at all, or as the
        // wrong response type changes what the list holds.
        val got = mutableListOf<Any>()
        val reader = IroBluetoothReader(ByteArrayInputStream(frames.toByteArray(Charsets.US_ASCII)),
            object : IroBluetoothReader.OnRTCMMessageReceived { override fun onRTCMReceived(response: RTCMResponse) { got += response } },
            object : IroBluetoothReader.OnRadioMessageReceived { override fun onRadioReceived(response: RadioResponse) { got += response } },
            object : IroBluetoothReader.OnStatusMessageReceived { override fun onStatusReceived(response: StatusResponse) { got += response } },
            object : IroBluetoothReader.OnGeneralReceived { override fun onRequestStatusReceived(response: GeneralResponse) { got += response } },
            object : IroBluetoothReader.OnGPSReceived { override fun onGPSReceived(response: GPSResponse) { got += response } },
            object : IroBluetoothReader.OnGSMReceived { override fun onGSMReceived(response: GSMResponse) { got += response } },
            object : IroBluetoothReader.OnLicenseReceived { override fun onLicense(response: LicenseResponse) { got += response } })
        try {
            reader.startParsing()
        } catch (end: IOException) {
            // startParsing returns only this way, once the stream has ended
        }
        return got
    }

    @Test
    fun writerFramesRequestsAsDollarJPayloadCrLf() {
        val out = ByteArrayOutputStream()
        val writer = IroBluetoothWriter(out)
        // The cases cover a plain GET, SETs with several fields, an enum written by name
        // (RTCMPort.IR), a channel written as its frequency, and a payload that itself contains
        // commas.
        listOf(
            StatusRequest.GetStatus.data() to "GET,STATUS",
            RTCMRequest.Set("203.0.113.5", "2101", "MP1", "user", "pass", RTCMPort.IR).data() to
                "SET,RTCMCFG,203.0.113.5,2101,MP1,user,pass,IR",
            RadioRequest.SendFrequency(RadioConfig.ChannelFrequency.CH_1).data() to "SET,RADIOCFG,TX 434.81250",
            GPSRequest.SetPosition(gga).data() to "SET,GPSPOS,$gga",
            LicenseRequest.SetLicense("ABCD-1234").data() to "SET,LICENSE,ABCD-1234",
        ).forEach { (request, payload) ->
            out.reset()
            // The buffer was reset just before, so the string holds only this request's frame.
            writer.write(request)
            assertEquals("\$J$payload\r\n", out.toString(Charsets.US_ASCII.name()))
        }
    }

    @Test
    fun readerDeliversEachReplyKindAsItsResponse() {
        // A caster reply spans several lines: the header lines are expected to give nothing, and
        // each STR line a SourceTable of its second, third and fourth fields, so the extra 1004(1)
        // field is dropped.
        val sourceTable = "SOURCETABLE 200 OK\r\nServer: caster\r\n\r\n" +
            "STR;MP1;Town;RTCM 3.2;1004(1)\r\nSTR;MP2;City;RTCM 3.0\r\nENDSOURCETABLE"
        // Each payload is wrapped as $K, payload and a closing >, and must give exactly one
        // response. Worked cases: the TX frequency loses its MHz suffix and maps to CH_1; +CSQ 20
        // is expected as -73.0 and the status signal 5 as -103.0, both fitting -113 + 2 × value.
        listOf(
            "INITRNAP,1" to StatusResponse.InitStatus(true),
            "OK" to RequestStatus(true),
            "RTCMCONFIG,203.0.113.5,2101,MP1,user,pass,ER" to
                RTCMResponse.Config("203.0.113.5", "2101", "MP1", "user", "pass", RTCMPort.ER),
            "GETRTCMDATA,ON" to RTCMResponse.State(true),
            sourceTable to RTCMResponse.MountPoint(mutableListOf(
                SourceTable("MP1", "Town", "RTCM 3.2"), SourceTable("MP2", "City", "RTCM 3.0"))),
            "RADIOCFG,TX 434.81250MHz" to RadioResponse.SendFrequencyInfo(RadioConfig.ChannelFrequency.CH_1, "434.81250"),
            "RADIOCFG,H" to RadioResponse.PowerLevelInfo(RadioConfig.PowerLevel.High),
            "RADIOCFG,PRT SATEL" to RadioResponse.ProtocolInfo(RadioConfig.Protocol.SATEL),
            "RADIOCFG,FEC ON" to RadioResponse.FECInfo(RadioConfig.FEC.ON),
            "RADIOCFG,RPT OFF" to RadioResponse.RepeaterInfo(RadioConfig.Repeater.OFF),
            "RADIOCFG,BAUD 9600" to RadioResponse.AirBaudrateInfo(RadioConfig.Baudrate.BD_9600),
            "RADIOCFG,3" to RadioResponse.ChannelInfo(RadioConfig.Channel.CH_3),
            "GPSPOS,$gga" to GPSResponse.GPSPosition(gga),
            "EXGPSPOS,OFF" to GPSResponse.GPSMode(true),
            "GSMCFG,+COPS: 0,1,\"IR MCI\",7" to GSMResponse.Operator("\"IR MCI\""),
            "GSMCFG,+CSQ: 20,99" to GSMResponse.SignalStrength(-73.0),
            "DEVINFO,RNAP-1001,SN42,PN7,20240102" to StatusResponse.GetDeviceInfo("RNAP-1001", "SN42", "PN7", "20240102"),
            "DEVICESTATUS,80,SIM_RDY,IR MCI,5,FDD LTE" to StatusResponse.GetStatus("80", true, "IR MCI", -103.0, "FDD LTE"),
            "APPVER,2.1.0" to StatusResponse.GetDeviceVersion("2.1.0"),
            "RTCMSTAT,2" to RTCMResponse.TestStatus("2"),
            "CURDATE,20220101" to LicenseResponse.Date("20220101"),
            "LICDATE,20261231" to LicenseResponse.LicenseDate("20261231"),
            "LICSTAT,DEVICE LOCKED" to LicenseResponse.LicenseState(true),
        ).forEach { (payload, expected) ->
            assertEquals(payload, listOf(expected), read("\$K,$payload>"))
        }
    }

    @Test
    fun frameMissingFieldsIsDroppedAndUnknownKeywordGivesRequestStatusFalse() {
        // The first frame names DEVINFO but carries only one of its four fields and yields
        // nothing; the second has an unknown keyword and yields a failed RequestStatus, so the
        // list holds only that one.
        assertEquals(listOf(RequestStatus(false)), read("\$K,DEVINFO,RNAP-1001>\$K,HELLO,1>"))
    }
}
