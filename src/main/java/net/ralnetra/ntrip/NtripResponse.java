/*
 * Receives Ntrip stream events through its Handler: open, close, caster errors and raw data.
 */
package net.ralnetra.ntrip;

/** Callback interface for Ntrip streams
 */

public interface NtripResponse {
    void onNtripConnectionEstablished();
    void onNtripConnectionClosed();
    /**
     * code is the caster's HTTP status, such as 401 or 404.
     */
    void onNtripConnectionError(int code, String msg);
    void onNtripStreamReceived(byte[] rtcm);
}
