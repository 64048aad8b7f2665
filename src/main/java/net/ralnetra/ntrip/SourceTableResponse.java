package net.ralnetra.ntrip;

/** Callback interface for Sourcetable
 */

public interface SourceTableResponse {
    /**
     * sourceTable is null when the connect failed or no bytes came back.
     */
    void onSourceTableCreated(SourceTable sourceTable);
}
