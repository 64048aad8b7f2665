package net.ralnetra.standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.ParcelUuid
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.util.ReflectionHelpers

/**
 * STAND-IN for the RNAP base station, for tests and runs under Robolectric only; it is not the
 * device and not part of the app. It answers every request of shared/PROTOCOL.md from its own
 * state, over the socket the app opens through Robolectric's Bluetooth shadows.
 *
 * - `RnapDevice.bond("RNAP-1001")` registers it as a bonded device of the default adapter (switched
 *   on) and attaches it to the socket ShadowBluetoothDevice hands out, which is one static socket
 *   for every device: one stand-in at a time, and bond() closes the previous one.
 * - It reads the app's frames `$J<payload>\r\n` from the socket's output sink and, about 200 ms
 *   later, writes one reply `$K,<payload>>` into its input feeder; it never sends anything unasked.
 * - Settings it is sent are kept and read back; tests read (or preset) them through the properties.
 * - GET,SOURCETABLE and GET,RTCMSTAT open a real TCP connection to the ip and port asked for, on the
 *   loopback address only (the caster stand-in, see [pointAt]); other addresses count as a
 *   connection error.
 * - Its licence stays in force: LICSTAT is always DEVICE LOCKED and every key is refused.
 * - [drop] ends the link from the device side; when the app closes its socket, or after a drop, a
 *   fresh socket is made ready so that the app can connect again.
 */
class RnapDevice private constructor(
    val name: String,
    val address: String,
    private val device: BluetoothDevice,
) : Closeable {

    data class RtcmConfig(
        val ip: String,
        val port: Int,
        val mount: String,
        val user: String,
        val password: String,
        val radioPort: String = "IR",
    )

    @Volatile var initialised = true
    @Volatile var battery = "87%"
    @Volatile var simReady = true
    @Volatile var operator = "RNAPTEL"
    @Volatile var csq = 20
    @Volatile var network = "FDD LTE"
    @Volatile var model = "RNAP-B2"
    @Volatile var serial = "RN1001"
    @Volatile var partNumber = "RNB-200"
    @Volatile var productionDate = "20230315"
    @Volatile var firmware = "2.4.0"

    /** The caster settings SET,RTCMCFG sent; null until then (GET,RTCMCFG gives empty fields). */
    @Volatile var rtcmConfig: RtcmConfig? = null
    @Volatile var rtcmOn = false
    @Volatile var txFrequency = "434.81250"
    @Volatile var rxFrequency = "434.82500"
    @Volatile var power = "H"
    @Volatile var protocol = "TRIMTALK"
    @Volatile var fec = "ON"
    /** The radio's RPT setting, which is also the repeater mode. */
    @Volatile var repeater = "OFF"
    @Volatile var channel = 1
    @Volatile var baud = 9600
    /** A GGA sentence with its checksum. */
    @Volatile var position = gga("GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,")
    @Volatile var externalGps = false
    /** yyyyMMdd; 20220101 means the clock is unset. */
    @Volatile var currentDate = UNSET_DATE

    private val attempts = AtomicInteger()
    private val log = ArrayList<String>()
    @Volatile private var closed = false
    @Volatile private var link: Link? = null

    /** SET,LICENSE requests received; every one was refused. */
    val licenceAttempts: Int
        get() = attempts.get()

    /** Every request payload received so far, in order. */
    val requests: List<String>
        get() = synchronized(log) { log.toList() }

    /** True while the app holds the link open. */
    val connected: Boolean
        get() = link?.socket?.isConnected == true

    /**
     * Sets the caster settings as if SET,RTCMCFG had sent them for this caster and mount.
     */
    fun pointAt(caster: NtripCaster, mount: String = caster.mounts.first()) {
        rtcmConfig = RtcmConfig(caster.host, caster.port, mount, caster.user, caster.password)
    }

    /**
     * Ends the link from the device side (the app reads the end of its stream), then makes a fresh
     * socket ready for the app's next connect.
     */
    fun drop() {
        synchronized(this) {
            if (closed) return
            link?.end()
            openLink()
        }
    }

    override fun close() {
        synchronized(this) {
            closed = true
            link?.end()
            link = null
        }
    }

    /** Called with the lock held. */
    private fun openLink() {
        ShadowBluetoothDevice.reset()
        val next = Link(device.createRfcommSocketToServiceRecord(SPP))
        link = next
        NtripCaster.daemon("rnap-device-$name") { next.run() }
    }

    private inner class Link(val socket: BluetoothSocket) {
        private val shadow: ShadowBluetoothSocket = Shadow.extract(socket)
        @Volatile private var ended = false

        fun run() {
            val fromApp = shadow.outputStreamSink
            val line = StringBuilder()
            try {
                while (!ended && !closedByApp()) {
                    val available = fromApp.available()
                    if (available <= 0) {
                        Thread.sleep(POLL_MS)
                        continue
                    }
                    val bytes = ByteArray(available)
                    val count = fromApp.read(bytes)
                    for (i in 0 until count) {
                        val c = (bytes[i].toInt() and 0xFF).toChar()
                        if (c == '\n') {
                            val frame = line.toString().trimEnd('\r')
                            line.setLength(0)
                            val start = frame.indexOf("\$J")
                            if (start >= 0) reply(frame.substring(start + 2))
                        } else if (line.length < MAX_FRAME) {
                            line.append(c)
                        }
                    }
                }
            } catch (e: IOException) {
                // the pipe was closed
            } catch (e: InterruptedException) {
                // stopping
            }
            end()
            synchronized(this@RnapDevice) {
                if (link === this && !closed) openLink()
            }
        }

        private fun reply(payload: String) {
            synchronized(log) { if (log.size < MAX_LOG) log.add(payload) }
            Thread.sleep(REPLY_DELAY_MS)
            val answer = answer(payload)
            if (ended) return
            val toApp = shadow.inputStreamFeeder
            toApp.write(frame(answer))
            // wakes the app's reader at once instead of after its one-second wait
            toApp.flush()
        }

        fun end() {
            ended = true
            closeQuietly(shadow.inputStreamFeeder)
            closeQuietly(shadow.outputStreamSink)
            closeQuietly(socket)
        }

        private fun closedByApp() =
            ReflectionHelpers.getField<Any>(shadow, "state").toString() == "CLOSED"
    }

    /**
     * The reply payload for one request payload. Arguments may hold commas: the payload is split
     * on its first two commas only.
     */
    private fun answer(payload: String): String {
        val parts = payload.split(',', limit = 3)
        val arg = parts.getOrNull(2)
        return when (parts[0] + "," + parts.getOrElse(1) { "" }) {
            "GET,INITRNAP" -> "INITRNAP," + if (initialised) "1" else "0"
            "GET,STATUS" -> "DEVICESTATUS,$battery," + (if (simReady) "SIM_RDY" else "NO_SIM") +
                    ",$operator,$csq,$network"
            "GET,DEVICEINFO" -> "DEVINFO,$model,$serial,$partNumber,$productionDate"
            "GET,APPVER" -> "APPVER,$firmware"
            "GET,RTCMCFG" -> rtcmConfig.let {
                if (it == null) "RTCMCONFIG,,,,,,IR"
                else "RTCMCONFIG,${it.ip},${it.port},${it.mount},${it.user},${it.password},${it.radioPort}"
            }
            "SET,RTCMCFG" -> setRtcmConfig(arg)
            "GET,GETRTCMDATA" -> "GETRTCMDATA," + onOff(rtcmOn)
            "SET,GETRTCMDATA" -> setOnOff(arg) { rtcmOn = it }
            "GET,RTCMSTAT" -> "RTCMSTAT," + casterStatus()
            "SET,RTCMINIT" -> "OK"
            "GET,SOURCETABLE" -> sourceTable(arg)
            "GET,RADIOCFG", "SET,RADIOCFG" -> radio(parts[0], arg)
            "GET,GPSPOS" -> "GPSPOS,$position"
            "SET,GPSPOS" -> if (arg != null && validGga(arg)) {
                position = arg
                "OK"
            } else "ERROR"
            "GET,EXGPSPOS" -> "EXGPSPOS," + onOff(externalGps)
            "SET,EXGPSPOS" -> setOnOff(arg) { externalGps = it }
            "GET,GSMCFG" -> gsm(arg ?: "")
            "GET,LICSTAT" -> "LICSTAT,DEVICE LOCKED"
            "GET,LICDATE" -> "LICDATE,$LICENCE_DATE"
            "GET,CURDATE" -> "CURDATE,$currentDate"
            "SET,CURDATE" -> if (arg != null && arg.matches(Regex("\\d{8}"))) {
                currentDate = arg
                "OK"
            } else "ERROR"
            "SET,LICENSE" -> {
                attempts.incrementAndGet()
                "ERROR"
            }
            else -> "ERROR"
        }
    }

    private fun setRtcmConfig(arg: String?): String {
        val f = arg?.split(',') ?: return "ERROR"
        val port = f.getOrNull(1)?.toIntOrNull()
        if (f.size != 6 || port == null || port !in 1..65535 || f[5] !in listOf("IR", "ER")) return "ERROR"
        rtcmConfig = RtcmConfig(f[0], port, f[2], f[3], f[4], f[5])
        return "OK"
    }

    /**
     * GET `TX`, `PWR`, ... reads a setting, whatever follows the field; SET `TX 434.81250`,
     * `PWR H`, ... sets it.
     */
    private fun radio(verb: String, arg: String?): String {
        val field = arg?.substringBefore(' ')?.uppercase(Locale.ROOT) ?: return "ERROR"
        val value = arg.substringAfter(' ', "").trim()
        if (verb == "GET") {
            return when (field) {
                "TX" -> "RADIOCFG,TX ${txFrequency}MHz"
                "RX" -> "RADIOCFG,RX ${rxFrequency}MHz"
                "PWR" -> "RADIOCFG,$power"
                "PRT" -> "RADIOCFG,PRT $protocol"
                "FEC" -> "RADIOCFG,FEC $fec"
                "RPT" -> "RADIOCFG,RPT $repeater"
                "CHANNEL" -> "RADIOCFG,$channel"
                "BAUD" -> "RADIOCFG,BAUD $baud"
                else -> "ERROR"
            }
        }
        val taken = when (field) {
            "TX" -> frequency(value)?.also { txFrequency = it } != null
            "RX" -> frequency(value)?.also { rxFrequency = it } != null
            "PWR" -> (value in listOf("H", "L")).also { if (it) power = value }
            "PRT" -> (value in PROTOCOLS).also { if (it) protocol = value }
            "FEC" -> (value in listOf("ON", "OFF")).also { if (it) fec = value }
            "RPT" -> (value in listOf("ON", "OFF")).also { if (it) repeater = value }
            "CHANNEL" -> value.toIntOrNull()?.takeIf { it in 1..7 }?.also { channel = it } != null
            "BAUD" -> value.toIntOrNull()?.takeIf { it in listOf(4800, 9600, 19200) }
                ?.also { baud = it } != null
            else -> return "ERROR"
        }
        return if (taken) "RADIOCFG,PROGRAMMED OK" else "RADIOCFG,INCORRECT ENTRY"
    }

    private fun gsm(command: String): String = when {
        command.startsWith("AT+COPS?") -> "GSMCFG,+COPS: 0,1,\"$operator\",7"
        command.startsWith("AT+CSQ") -> "GSMCFG,+CSQ: $csq,99"
        command.startsWith("AT+QNWINFO") -> "GSMCFG,+QNWINFO: \"$network\",\"00101\",\"LTE BAND 3\",1300"
        command.startsWith("AT+QIOPEN") -> if (simReady) "GSMCFG,CONNECTED" else "GSMCFG,ERROR"
        else -> "GSMCFG,ERROR"
    }

    /**
     * The caster's source table as it answered `GET /`, cut after ENDSOURCETABLE; ERROR when it
     * cannot be reached or answers something else.
     */
    private fun sourceTable(arg: String?): String {
        val f = arg?.split(',') ?: return "ERROR"
        val port = f.getOrNull(1)?.trim()?.toIntOrNull() ?: return "ERROR"
        val text = casterExchange(f[0].trim(), port, "GET / HTTP/1.0\r\nUser-Agent: NTRIP $AGENT\r\n\r\n") {
            it.contains(END_TABLE)
        } ?: return "ERROR"
        val end = text.indexOf(END_TABLE)
        if (!text.startsWith("SOURCETABLE") || end < 0) return "ERROR"
        return text.substring(0, end + END_TABLE.length)
    }

    /**
     * 2 when the caster streams the configured mount with the configured credentials, 1 when it
     * answers something else (401, or the source table for an unknown mount), 0 when it cannot be
     * reached.
     */
    private fun casterStatus(): Int {
        val config = rtcmConfig ?: return 0
        val auth = Base64.getEncoder()
            .encodeToString("${config.user}:${config.password}".toByteArray(Charsets.UTF_8))
        val request = "GET /${config.mount} HTTP/1.0\r\nUser-Agent: NTRIP $AGENT\r\n" +
                "Authorization: Basic $auth\r\n\r\n"
        val text = casterExchange(config.ip, config.port, request) { it.contains('\n') }
        return when {
            text.isNullOrEmpty() -> 0
            text.lineSequence().first().let { it.contains("200 OK") && !it.startsWith("SOURCETABLE") } -> 2
            else -> 1
        }
    }

    /**
     * Sends request to ip:port, loopback only, and reads the answer until done, the end of the
     * stream, a read timeout or TABLE_LIMIT bytes; null when it cannot connect.
     */
    private fun casterExchange(ip: String, port: Int, request: String, done: (String) -> Boolean): String? {
        val host = loopback(ip) ?: return null
        if (port !in 1..65535) return null
        return try {
            Socket().use { s ->
                s.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
                s.soTimeout = READ_TIMEOUT_MS
                s.getOutputStream().write(request.toByteArray(Charsets.US_ASCII))
                val input = s.getInputStream()
                val text = ByteArrayOutputStream()
                val buf = ByteArray(1024)
                while (text.size() < TABLE_LIMIT && !done(text.toString(Charsets.ISO_8859_1.name()))) {
                    val n = try {
                        input.read(buf)
                    } catch (e: SocketTimeoutException) {
                        -1
                    }
                    if (n < 0) break
                    text.write(buf, 0, n)
                }
                text.toString(Charsets.ISO_8859_1.name())
            }
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        /** The SPP service the app connects to. */
        val SPP: UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
        const val UNSET_DATE = "20220101"
        const val LICENCE_DATE = "NOT ACTIVATED"
        private val PROTOCOLS = listOf("TRIMMK3", "TRIMTALK", "SOUTH", "TRANSEOT", "SATEL", "HITARGET")
        private const val AGENT = "RNAP-stand-in"
        private const val END_TABLE = "ENDSOURCETABLE"
        private const val REPLY_DELAY_MS = 200L
        private const val POLL_MS = 10L
        private const val MAX_FRAME = 4096
        private const val MAX_LOG = 10000
        private const val CONNECT_TIMEOUT_MS = 2000
        private const val READ_TIMEOUT_MS = 3000
        private const val TABLE_LIMIT = 32768

        @Volatile
        private var current: RnapDevice? = null

        /**
         * Registers a stand-in device as bonded to the default adapter, switches the adapter on and
         * makes the device answer on the socket the app will open. Closes the previous stand-in.
         * address must be a valid Bluetooth address (upper-case hex).
         */
        @JvmStatic
        @JvmOverloads
        @Suppress("DEPRECATION")
        fun bond(name: String = "RNAP-1001", address: String = "02:00:00:00:10:01"): RnapDevice {
            current?.close()
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val shadowAdapter = shadowOf(adapter)
            shadowAdapter.setEnabled(true)
            val device = adapter.getRemoteDevice(address)
            shadowOf(device).apply {
                setName(name)
                setBondState(BluetoothDevice.BOND_BONDED)
                setUuids(arrayOf(ParcelUuid(SPP)))
            }
            shadowAdapter.setBondedDevices(adapter.bondedDevices.orEmpty().toMutableSet().apply { add(device) })
            val standIn = RnapDevice(name, address, device)
            synchronized(standIn) { standIn.openLink() }
            current = standIn
            return standIn
        }

        /** `$` + body + `*` + the XOR of the body's characters in hex. */
        fun gga(body: String): String =
            "$" + body + "*" + String.format(Locale.ROOT, "%02X", body.fold(0) { x, c -> x xor c.code })

        private fun validGga(sentence: String): Boolean {
            if (!sentence.matches(Regex("\\$..GGA,[^*]*\\*[0-9A-Fa-f]{2}"))) return false
            return gga(sentence.substring(1, sentence.length - 3)).equals(sentence, ignoreCase = true)
        }

        private fun frequency(value: String): String? {
            if (!value.matches(Regex("\\d{3}(\\.\\d{1,5})?"))) return null
            val mhz = value.toDouble()
            return if (mhz in 410.0..470.0) String.format(Locale.ROOT, "%.5f", mhz) else null
        }

        private fun onOff(on: Boolean) = if (on) "ON" else "OFF"

        private fun setOnOff(arg: String?, set: (Boolean) -> Unit): String = when (arg) {
            "ON" -> "OK".also { set(true) }
            "OFF" -> "OK".also { set(false) }
            else -> "ERROR"
        }

        /**
         * One reply frame: `$K,` + payload + `>`, ASCII only, with no `>` inside.
         */
        private fun frame(payload: String): ByteArray {
            val safe = payload.map {
                if (it == '>' || it.code > 126 || (it.code < 32 && it != '\r' && it != '\n')) '?' else it
            }.joinToString("")
            return "\$K,$safe>".toByteArray(Charsets.US_ASCII)
        }

        /**
         * The address of a loopback literal (127.x.x.x, ::1) or of localhost; null for any other
         * address, so nothing is sent off this machine and no name is looked up.
         */
        private fun loopback(ip: String): InetAddress? {
            val address = when {
                ip == "localhost" -> return InetAddress.getLoopbackAddress()
                ip.matches(Regex("\\d{1,3}(\\.\\d{1,3}){3}")) || ip == "::1" -> try {
                    InetAddress.getByName(ip)
                } catch (e: IOException) {
                    return null
                }
                else -> return null
            }
            return address.takeIf { it.isLoopbackAddress }
        }

        private fun closeQuietly(c: Closeable) {
            try {
                c.close()
            } catch (e: IOException) {
                // already closed
            }
        }
    }
}
