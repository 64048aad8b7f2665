/*
 * Each test gets a fresh caster from setUp, which tearDown closes, then drives a real Ntrip client
 * and waits with idleUntil. idleUntil alternates short sleeps for the client's worker with runs of
 * the main Looper until a flag set by a Recorder callback holds. The cases cover the source table,
 * an authorised stream and its disconnect, a disconnect during connect, a read timeout and refused
 * credentials.
 */
package net.ralnetra.ntrip

import android.os.Looper
import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import net.ralnetra.standin.NtripCaster
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The NTRIP client against the caster stand-in on the loopback address. Ntrip posts its results
 * to the main Looper, which the tests run while they wait.
 */
@RunWith(RobolectricTestRunner::class)
class NtripTest {

    private lateinit var caster: NtripCaster

    @Before
    fun setUp() {
        caster = NtripCaster().start()
    }

    @After
    fun tearDown() {
        caster.close()
    }

    @Test
    fun sourceTableListsTheCastersMountPoints() {
        var table: SourceTable? = null
        var answered = false
        // No credentials are given here; the source table is expected without authentication.
        val ntrip = Ntrip("", "", caster.host, caster.port, AGENT)
        // The call's result must be true; the table itself arrives later through the callback, so
        // answered is polled.
        assertTrue(ntrip.getSourceTable {
            table = it
            answered = true
        })
        idleUntil { answered }
        val sources = table!!.srcs
        assertEquals(caster.mounts, sources.map { it.name })
        assertEquals("Stand-in Base 1", sources[0].identifier)
        assertEquals("RTCM 3.2", sources[0].format)
    }

    @Test
    fun streamWithBasicAuthDeliversTheMountsBytes() {
        val listener = Recorder()
        val ntrip = Ntrip(caster.user, caster.password, caster.host, caster.port, AGENT)
        ntrip.getStream(caster.mounts[1], listener)
        val first = NtripCaster.rtcmFrame(0)
        idleUntil { listener.data.size >= first.size }
        assertTrue(listener.established)
        assertEquals(Ntrip.STATUS_CONNECTED, ntrip.status)
        // More frames may already have arrived, so only the first frame's length is compared.
        assertArrayEquals(first, listener.data.copyOf(first.size))

        ntrip.disconnect()
        idleUntil { listener.closed }
        assertEquals(Ntrip.STATUS_DISCONNECTED, ntrip.status)
        assertTrue(listener.errors.isEmpty())
    }

    @Test
    fun disconnectWhileConnectingStopsTheStream() {
        val listener = Recorder()
        val ntrip = Ntrip(caster.user, caster.password, caster.host, caster.port, AGENT)
        val proxies = ProxySelector.getDefault()
        // Socket.connect asks the proxy selector, so disconnect() runs while the worker connects.
        ProxySelector.setDefault(object : ProxySelector() {
            // Returning no proxy keeps the connection direct; the test then expects the stream to
            // close and the status to end as disconnected.
            override fun select(uri: URI): List<Proxy> = listOf(Proxy.NO_PROXY).also { ntrip.disconnect() }
            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {}
        })
        try {
            ntrip.getStream(caster.mounts[1], listener)
            idleUntil { listener.closed }
        } finally {
            // Restored in finally because the selector is process-wide, and later tests would
            // otherwise run this one and its disconnect.
            ProxySelector.setDefault(proxies)
        }
        assertEquals(Ntrip.STATUS_DISCONNECTED, ntrip.status)
    }

    @Test
    fun aReadTimeoutClosesTheConnection() {
        // Port 0 picks a free port; this server accepts and reads but never replies, so the client
        // can only run into its read timeout.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val ntrip = Ntrip("", "", server.inetAddress.hostAddress, server.localPort, AGENT)
            ntrip.timeout = 200
            ntrip.getStream(caster.mounts[0], Recorder())
            // readBytes returns only when the client closes its end; the 2000 ms socket timeout
            // makes the test fail with an exception instead of hanging if it never does.
            server.accept().use { silent ->
                silent.soTimeout = 2000
                // the request, then the end of the stream once the client gave up waiting
                silent.getInputStream().readBytes()
            }
            ntrip.disconnect()
        }
    }

    @Test
    fun wrongOrMissingCredentialsGive401() {
        // Two cases: the caster's user with a wrong password, and no user and no password at all.
        for (password in listOf("wrong", "")) {
            val listener = Recorder()
            val user = if (password.isEmpty()) "" else caster.user
            Ntrip(user, password, caster.host, caster.port, AGENT).getStream(caster.mounts[0], listener)
            idleUntil { listener.closed }
            // three attempts, each refused
            assertEquals(listOf(401, 401, 401), listener.errors)
            assertFalse(listener.established)
            assertEquals(0, listener.data.size)
        }
    }

    private class Recorder : NtripResponse {
        var established = false
        var closed = false
        val errors = mutableListOf<Int>()
        /**
         * Grows by concatenation on each chunk, so it holds the whole stream in order.
         */
        var data = ByteArray(0)

        override fun onNtripConnectionEstablished() {
            established = true
        }

        override fun onNtripConnectionClosed() {
            closed = true
        }

        override fun onNtripConnectionError(code: Int, msg: String) {
            errors.add(code)
        }

        override fun onNtripStreamReceived(rtcm: ByteArray) {
            data += rtcm
        }
    }

    /**
     * Fails the test once TIMEOUT_MS of real time pass without done() holding; the check runs
     * before each wait, so an already-true condition returns at once.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + TIMEOUT_MS
        while (!done()) {
            assertTrue("no answer within $TIMEOUT_MS ms", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    companion object {
        private const val AGENT = "NtripTest"
        private const val TIMEOUT_MS = 10000L
    }
}
