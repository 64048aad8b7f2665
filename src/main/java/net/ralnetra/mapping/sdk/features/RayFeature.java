/*
 * Base for point, polyline and polygon features. Each carries a long id, a label, a graphic id and
 * Properties, and subclasses report their kind through getType.
 */
package net.ralnetra.mapping.sdk.features;

import java.util.Properties;

public abstract class RayFeature {
    Properties prop;
    String label;
    /**
     * Stays -1 until setGraphicID is called.
     */
    int gID = -1;
    long id;

    public RayFeature(long id) {
        this.id = id;
    }

    public abstract FeatureType getType();

    /**
     * Returns the stored Properties object itself, as a subclass set it.
     */
    public Properties getAttributes() {
        return prop;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getGraphicID() {
        return gID;
    }

    public void setGraphicID(int gID) {
        this.gID = gID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public enum FeatureType {
        POINT, POLYLINE, POLYGON
    }
}
