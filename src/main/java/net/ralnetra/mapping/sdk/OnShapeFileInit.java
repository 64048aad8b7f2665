/*
 * Progress callbacks: start with count and name, each feature, invalid feature, and finish with a
 * state.
 */
package net.ralnetra.mapping.sdk;

public interface OnShapeFileInit {
    void onFeatureInitialized();

    void onStart(long count, String name);

    void onFinished(boolean state);

    void onInvalidFeatureReceived();
}
