package net.ralnetra.standin

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Base64
import java.util.Collections

/**
 * STAND-IN for an NTRIP caster (NTRIP version 1), for tests and runs on this machine only; it is
 * not part of the app. It listens on the loopback address at a free port and talks to no other
 * address.
 *
 * - `GET /` answers "SOURCETABLE 200 OK" and the source table of the data file sourcetable.txt
 *   (next to this class on the class path), then closes.
 * - `GET /<mount>` for a mount of that table with Basic auth user:password answers "ICY 200 OK",
 *   a blank line, then small RTCM 3 frames (type 1005) until the client closes, the caster closes
 *   or MAX_FRAMES were sent. Wrong or missing credentials answer "HTTP/1.0 401 Unauthorized".
 * - Any other mount answers the source table, as casters do.
 *
 * Its user starts it and closes it: `NtripCaster().start()` ... `close()`. Every thread is a
 * daemon and ends once the caster is closed.
 */
class NtripCaster(
    val user: String = USER,
    val password: String = PASSWORD,
    tableFile: String = TABLE_FILE,
) : Closeable {

    /**
     * The table rows of the data file, CRLF line ends, ENDSOURCETABLE last.
     */
    val sourceTable: String = readTable(tableFile)

    /**
     * Mount points named by the STR rows, in file order.
     */
    val mounts: List<String> = sourceTable.lines()
        .filter { it.startsWith("STR;") }
        .map { it.split(";")[1] }

    @Volatile
    private var closed = false
    private var server: ServerSocket? = null
    private val clients: MutableSet<Socket> = Collections.synchronizedSet(HashSet())

    /**
     * The loopback address as text, "127.0.0.1" on an IPv4 host.
     */
    val host: String
        get() = (server?.inetAddress ?: InetAddress.getLoopbackAddress()).hostAddress

    /**
     * The port it listens on, -1 before start.
     */
    val port: Int
        get() = server?.localPort ?: -1

    fun start(): NtripCaster {
        check(server == null && !closed) { "start once" }
        val socket = ServerSocket(0, BACKLOG, InetAddress.getLoopbackAddress())
        socket.soTimeout = ACCEPT_POLL_MS
        server = socket
        daemon("ntrip-caster-$port") { acceptLoop(socket) }
        return this
    }

    override fun close() {
        closed = true
        try {
            server?.close()
        } catch (e: IOException) {
            // closing anyway
        }
        synchronized(clients) { clients.toList() }.forEach { closeQuietly(it) }
    }

    private fun acceptLoop(socket: ServerSocket) {
        while (!closed) {
            val client = try {
                socket.accept()
            } catch (e: SocketTimeoutException) {
                continue
            } catch (e: IOException) {
                break
            }
            if (clients.size >= MAX_CLIENTS) {
                closeQuietly(client)
                continue
            }
            clients.add(client)
            daemon("ntrip-caster-client") {
                try {
                    serve(client)
                } catch (e: Exception) {
                    // the client went away or the caster closed
                } finally {
                    clients.remove(client)
                    closeQuietly(client)
                }
            }
        }
        closeQuietly(socket)
    }

    private fun serve(client: Socket) {
        client.soTimeout = READ_TIMEOUT_MS
        val head = readHead(client.getInputStream()).split("\r\n", "\n")
        // "GET /RNAP01 HTTP/1.0"
        val request = head[0].split(" ")
        if (request.size < 2 || request[0] != "GET") return
        val mount = request[1].removePrefix("/")
        val out = client.getOutputStream()
        when {
            mount !in mounts -> out.write(tableReply())
            !authorised(head) -> out.write(UNAUTHORIZED.toByteArray(Charsets.US_ASCII))
            else -> {
                out.write("ICY 200 OK\r\n\r\n".toByteArray(Charsets.US_ASCII))
                var frame = 0
                while (!closed && frame < MAX_FRAMES) {
                    out.write(rtcmFrame(frame++))
                    out.flush()
                    Thread.sleep(FRAME_INTERVAL_MS)
                }
            }
        }
        out.flush()
    }

    private fun tableReply(): ByteArray {
        val body = sourceTable.toByteArray(Charsets.US_ASCII)
        val header = "SOURCETABLE 200 OK\r\n" +
                "Server: NTRIP RNAP stand-in caster/1.0\r\n" +
                "Content-Type: text/plain\r\n" +
                "Content-Length: ${body.size}\r\n" +
                "\r\n"
        return header.toByteArray(Charsets.US_ASCII) + body
    }

    private fun authorised(head: List<String>): Boolean {
        val value = head.firstOrNull { it.startsWith("Authorization:", ignoreCase = true) }
            ?.substringAfter(':')?.trim() ?: return false
        if (!value.startsWith("Basic ", ignoreCase = true)) return false
        return try {
            String(Base64.getMimeDecoder().decode(value.substring(6).trim()), Charsets.UTF_8) ==
                    "$user:$password"
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Reads the request line and headers up to the blank line, at most MAX_HEAD bytes.
     */
    private fun readHead(input: InputStream): String {
        val head = StringBuilder()
        while (head.length < MAX_HEAD && !head.endsWith("\r\n\r\n") && !head.endsWith("\n\n")) {
            val b = input.read()
            if (b == -1) break
            head.append(b.toChar())
        }
        return head.toString()
    }

    companion object {
        const val USER = "rnap"
        const val PASSWORD = "rnap-pass"
        const val TABLE_FILE = "sourcetable.txt"
        const val MAX_FRAMES = 600
        const val FRAME_INTERVAL_MS = 100L
        private const val BACKLOG = 16
        private const val MAX_CLIENTS = 16
        private const val ACCEPT_POLL_MS = 200
        private const val READ_TIMEOUT_MS = 5000
        private const val MAX_HEAD = 8192
        private const val UNAUTHORIZED = "HTTP/1.0 401 Unauthorized\r\n" +
                "Server: NTRIP RNAP stand-in caster/1.0\r\n" +
                "WWW-Authenticate: Basic realm=\"NTRIP\"\r\n" +
                "Content-Type: text/html\r\n" +
                "Connection: close\r\n" +
                "\r\n" +
                "<html><body>401 Unauthorized</body></html>\r\n"

        private fun readTable(name: String): String {
            val text = NtripCaster::class.java.getResourceAsStream(name)
                ?.use { String(it.readBytes(), Charsets.US_ASCII) }
                ?: throw IOException("no $name next to ${NtripCaster::class.java.name}")
            return text.lines().filter { it.isNotBlank() }.joinToString("\r\n", postfix = "\r\n")
        }

        /**
         * One RTCM 3 frame: preamble 0xD3, 10-bit length, a 19-byte type 1005 message (station 1,
         * the frame number in its last byte), CRC-24Q.
         */
        fun rtcmFrame(number: Int): ByteArray {
            val payload = ByteArray(19)
            payload[0] = (1005 shr 4).toByte()
            payload[1] = ((1005 and 0x0F) shl 4).toByte()
            payload[2] = 1
            payload[18] = number.toByte()
            val frame = byteArrayOf(0xD3.toByte(), 0, payload.size.toByte()) + payload
            val crc = crc24q(frame)
            return frame + byteArrayOf((crc shr 16).toByte(), (crc shr 8).toByte(), crc.toByte())
        }

        private fun crc24q(data: ByteArray): Int {
            var crc = 0
            for (b in data) {
                crc = crc xor ((b.toInt() and 0xFF) shl 16)
                repeat(8) {
                    crc = crc shl 1
                    if (crc and 0x1000000 != 0) crc = crc xor 0x1864CFB
                }
            }
            return crc and 0xFFFFFF
        }

        private fun closeQuietly(c: Closeable) {
            try {
                c.close()
            } catch (e: IOException) {
                // already gone
            }
        }

        internal fun daemon(name: String, body: () -> Unit): Thread =
            Thread(body, name).apply {
                isDaemon = true
                start()
            }
    }
}
