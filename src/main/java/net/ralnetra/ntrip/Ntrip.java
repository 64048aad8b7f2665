package net.ralnetra.ntrip;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class Ntrip {

    private static final String TAG = Ntrip.class.getName();
    private static final int MSG_SOURCE = 1;
    private static final int MSG_STREAM = 2;
    private String RALNETRA = "RalnetraNTRIPClient";
    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_DISCONNECTED = 2;
    private static final int TYPE_ESTABLISHED = 0;
    private static final int TYPE_DISCONNECT = 1;
    private static final int TYPE_ERROR = 2;
    private static final int TYPE_DATA = 3;
    private final String username;
    private final String password;
    private String gga;
    private final InetSocketAddress sockaddr;
    private String mountPoint;
    private int status;
    private final Object statusLock = new Object();
    private int timeout;
    private SourceTableResponse sourceListener;
    private NtripResponse listener;
    private InputStream nis;
    private OutputStream nos;
    private AtomicBoolean srcReq = new AtomicBoolean(false);
    private final int AUTO_RECONNECT_RETRY_COUNT = 3;
    private volatile int autoReconnectRetriesLeft = AUTO_RECONNECT_RETRY_COUNT;
    private volatile boolean stopRequested = false;
    /**
     * Built with the Looper of the constructing thread, so Ntrip must be created on a Looper
     * thread and every callback runs there. The listener for a message type must be set before its
     * messages arrive.
     */
    private Handler handler = new Handler((msg) -> {
        if (msg.what == MSG_SOURCE)
            sourceListener.onSourceTableCreated((SourceTable)(msg.obj));
        else if (msg.what == MSG_STREAM) {
            if (msg.arg1 == TYPE_ESTABLISHED)
                listener.onNtripConnectionEstablished();
            else if (msg.arg1 == TYPE_DISCONNECT)
                listener.onNtripConnectionClosed();
            else if (msg.arg1 == TYPE_ERROR)
                listener.onNtripConnectionError(msg.arg2, (String)(msg.obj));
            else if (msg.arg1 == TYPE_DATA)
                listener.onNtripStreamReceived((byte[])(msg.obj));
        }
        return true;
    });

    /** Construct Ntrip object without GGA message
     * @param username Ntrip caster account
     * @param password Ntrip caster password
     * @param host Ntrip caster host name
     * @param port Ntrip caster port number
     * @param agent client name sent in the User-Agent header
     */
    public Ntrip(String username, String password, String host, int port, String agent) {
        // An empty gga keeps the Ntrip-GGA header out of the stream request.
        this(username, password, host, port, "", agent);
    }

    /** Construct Ntrip object
     * @param username Ntrip caster account
     * @param password Ntrip caster password
     * @param host Ntrip caster host name
     * @param port Ntrip caster port number
     * @param gga GGA message to Ntrip caster when requestiong Ntrip correction
     * @param agent client name sent in the User-Agent header
     */
    private Ntrip(String username, String password, String host, int port, String gga, String agent) {
        this.username = username;
        this.password = password;
        this.gga = gga;
        this.RALNETRA = agent;
        sockaddr = new InetSocketAddress(host, port);
        mountPoint = "";
        // The same value limits both the connect and each blocking read.
        setTimeout(15 * 1000);
        setStatus(STATUS_DISCONNECTED);
    }

    // get sourcetable connection
    private void sourceTableConnection() {
        // Runs on its own thread. getSourceTable sets srcReq before starting it, and it stays true
        // until the result is posted, so getSourceTable refuses overlapping requests.
        srcReq.set(true);
        int totalBytes = 0;
        // The whole reply must fit in 32768 bytes. A chunk that would overflow makes arraycopy
        // throw, the inner catch stops reading, and the table is built from what fit.
        byte[] reply = new byte[32768];
        try (Socket sock = new Socket()) {
            sock.connect(sockaddr, timeout);
            if (sock.isConnected()) {
                InputStream nis = sock.getInputStream();
                OutputStream nos = sock.getOutputStream();
                sock.setSoTimeout(timeout);
                // construct sourcetable request message
                String requestMsg = "GET / HTTP/1.1\r\n";
                requestMsg += "User-Agent: NTRIP " + RALNETRA + "\r\n";
                requestMsg += "Accept: */*\r\n";
                requestMsg += "Connection: close\r\n";
                requestMsg += "\r\n";
                // send request
                nos.write(requestMsg.getBytes());
                // read response
                byte[] buf = new byte[1024];
                int len = nis.read(buf, 0, buf.length);
                while (len != -1) {
                    try {
                        System.arraycopy(buf, 0, reply, totalBytes, len);
                        totalBytes += len;
                        len = nis.read(buf, 0, buf.length);
                    } catch(Exception e) {
                        Log.w(TAG, e.toString());
                        e.printStackTrace();
                        break;
                    }
                }
                // close all connection
                nis.close();
                nos.close();
                sock.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        SourceTable table = null;
        // A failed connect or an empty reply posts a null table to the listener. ISO_8859_1 maps
        // each byte to one char.
        if (totalBytes > 0)
            table = new SourceTable(new String(reply, 0, totalBytes, StandardCharsets.ISO_8859_1));
        Message msg = new Message();
        msg.obj = table;
        msg.what = MSG_SOURCE;
        handler.sendMessage(msg);
        srcReq.set(false);
    }

    /** Get Sourcetable by establishing new connection. Caller will be notified when sourcetable is available
     *  through callback.
     * @param listener SourceTableResponse object
     * @return if sourcetable request(new connection) is successfully send
     *         or failed because there is connection request tried and not finished yet(still wait for response
     *                                               from caster)
     */
    public boolean getSourceTable(SourceTableResponse listener) {
        if (srcReq.compareAndSet(false, true)) {
            sourceListener = listener;
            (new Thread(this::sourceTableConnection)).start();
            return true;
        }
        else {
            Log.d(TAG, "please wait for last request");
            return false;
        }
    }

    /** Establish connection to Ntrip caster and receive Ntrip streams.
     * @param mountPoint name of mountPoint ntrip stream
     * @param listener NtripResponse object
     */
    public void getStream(String mountPoint, NtripResponse listener) {
        // Only one stream at a time. A call while connecting or connected is ignored and keeps the
        // old listener and mount point.
        if (getStatus() == STATUS_DISCONNECTED) {
            this.listener = listener;
            this.mountPoint = mountPoint;
            setStatus(STATUS_CONNECTING);
            autoReconnectRetriesLeft = AUTO_RECONNECT_RETRY_COUNT;
            stopRequested = false;
            (new Thread(()->{
                // Each pass opens one connection and returns when it ends. A 200 OK resets the
                // count to 3, so only three failures in a row, or disconnect(), end the loop.
                while (autoReconnectRetriesLeft > 0 && !stopRequested) {
                    autoReconnectRetriesLeft--;
                    openStreamConnection();
                }
                autoReconnectRetriesLeft = 1;
                setStatus(STATUS_DISCONNECTED);
                Message msg = new Message();
                msg.what = MSG_STREAM;
                msg.arg1 = TYPE_DISCONNECT;
                msg.arg2 = 1;
                handler.sendMessage(msg);
            })).start();
        }
        else
            Log.d(TAG, "please wait for last connection");
    }

    private void openStreamConnection() {
        try (Socket sock = new Socket()) {
            sock.connect(sockaddr, timeout);
            if (sock.isConnected()) {
                // Kept in fields so sendGGA and disconnect act on the current connection.
                nis = sock.getInputStream();
                nos = sock.getOutputStream();
                // A read that stays idle for timeout ms throws SocketTimeoutException. That ends
                // this attempt and lets the retry loop reconnect.
                sock.setSoTimeout(timeout);
                // construct ntrip request
                String requestMsg = "GET /" + mountPoint + " HTTP/1.0\r\n";
                requestMsg += "User-Agent: NTRIP " + RALNETRA + "\r\n";
                Log.i("NTRIP", RALNETRA);
                requestMsg += "Accept: */*\r\n";
                if (gga.length() > 0) {
                    // send ntrip gga message when requesting ntrip stream
                    requestMsg += "Ntrip-GGA: " + gga +  "\r\n";
                }
                // the CRLF-flagged encoding already ends with "\r\n"
                if (username.length() > 0)
                    requestMsg += "Authorization: Basic " + toBase64(username + ":" + password);
                requestMsg += "Connection: close\r\n";
                requestMsg += "\r\n";
                // send ntrip request
                nos.write(requestMsg.getBytes());
                // read response
                boolean ok = false;
                // Header and binary data go through this one reader. It may already hold stream
                // bytes that follow the header, so reading nis directly would lose them.
                // ISO_8859_1 keeps each byte as one char.
                BufferedReader reader = new BufferedReader(new InputStreamReader(nis, StandardCharsets.ISO_8859_1));
                String responseLine = reader.readLine();
                // Shared by all error branches; each one sends it once and leaves the loop.
                Message msg = new Message();
                msg.what = MSG_STREAM;
                msg.arg1 = TYPE_ERROR;
                // Headers end at the first blank line. contains() matches both "ICY 200 OK" and
                // "HTTP/1.x 200 OK" status lines.
                while (responseLine != null && responseLine.length() > 0) {
                    if (responseLine.contains("200 OK")) {
                        ok = true;
                        autoReconnectRetriesLeft= AUTO_RECONNECT_RETRY_COUNT;
                        Message connectionEstablishedMsg = new Message();
                        connectionEstablishedMsg.what = MSG_STREAM;
                        connectionEstablishedMsg.arg1 = TYPE_ESTABLISHED;
                        handler.sendMessage(connectionEstablishedMsg);
                    }
                    else if (responseLine.contains("401 Unauthorized")) {
                        msg.arg2 = 401;
                        msg.obj = "No or wrong authorization";
                        handler.sendMessage(msg);
                        break;
                    }
                    else if (responseLine.contains("404 Not Found")) {
                        msg.arg2 = 404;
                        msg.obj = "Mountpoint of request not found";
                        handler.sendMessage(msg);
                        break;
                    }
                    else if (responseLine.contains("409 Conflict")) {
                        msg.arg2 = 409;
                        msg.obj = "MountPoint already in use by another NtripServer";
                        handler.sendMessage(msg);
                        break;
                    }
                    else if (responseLine.contains("500 Internal Server Error")) {
                        msg.arg2 = 500;
                        msg.obj = "Some Internal Caster Errors";
                        handler.sendMessage(msg);
                        break;
                    }
                    else if (responseLine.contains("501 Not Implemented")) {
                        msg.arg2 = 501;
                        msg.obj = "Requested function not implemented in NtripCaster";
                        handler.sendMessage(msg);
                        break;
                    }
                    else if (responseLine.contains("503 Service Unavailable")) {
                        msg.arg2 = 503;
                        msg.obj = "NtripCaster overload or bandwidth limitations";
                        handler.sendMessage(msg);
                        break;
                    }
                    responseLine = reader.readLine();
                }
                // Data is read only after a 200 OK and a complete header. An error break leaves
                // responseLine non-empty, so this block is skipped.
                if (responseLine != null && responseLine.length() == 0 && ok) {
                    setStatus(STATUS_CONNECTED);
                    char[] cbuf = new char[128];
                    int len = reader.read(cbuf);
                    while (len > 0 && !stopRequested) {
                        byte[] data = new byte[len];
                        // Casting each char back to byte restores the raw value, because
                        // ISO_8859_1 only yields chars 0 to 255.
                        for (int i = 0; i < len; i++)
                            data[i] = (byte) cbuf[i];
                        // A fresh array per chunk, because the handler thread reads it after cbuf
                        // has been refilled.
                        handler.obtainMessage(MSG_STREAM, TYPE_DATA, 0, data).sendToTarget();
                        len = -1;
                        try {
                            len = reader.read(cbuf);
                        } catch(SocketException e) {
                            // stream closed, e.g. by disconnect()
                            break;
                        }
                    }
                }
                // close all connection
                reader.close();
                nos.close();
                sock.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Encode input string with base64 encoding
     * @param input input string to base64 encoding
     * @return string encoded with base64 encoding.
     */
    private String toBase64(String input) {
        // getBytes uses the platform default charset.
        return Base64.encodeToString(input.getBytes(), Base64.CRLF);
    }

    /** Get Ntrip connection status
     * @return connection status
     */
    public int getStatus() {
        // Locked because the worker thread writes status while callers read it.
        synchronized (statusLock) { return status; }
    }

    /** Set ntrip connection status
     *
     */
    private void setStatus(int status) {
        synchronized (statusLock) {
            this.status = status;
        }
    }

    /** Get Ntrip socket timeout configuration.
     * @return socket timeout
     */
    public int getTimeout() { return timeout; }

    /** Set Ntrip socket timeout configuration, default socket timeout is 15 seconds.
     * @param millis socket timeout in milliseconds
     */
    public void setTimeout(int millis) { timeout = millis; }

    /**
     * Writes msg as given, so line endings must already be in it. nos is null until getStream has
     * opened a connection.
     */
    public void sendGGA(String msg) {
        try {
            nos.write(msg.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing nis makes the worker's blocking read fail. stopRequested then stops the reconnect
     * loop, which reports the connection closed, and ends a stream whose connection was still
     * being opened.
     */
    public void disconnect() {
        try {
            stopRequested = true;
            autoReconnectRetriesLeft = 0;
            if(nis != null) {
                nis.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
