/*
 * A POLYGON feature whose vertices are kept as a list of GeoPoints.
 */
package net.ralnetra.mapping.sdk.features;

import java.util.ArrayList;
import java.util.Properties;

public class RayPolygon extends RayFeature {

    private ArrayList<GeoPoint> positionList;

    public RayPolygon(long id, ArrayList<GeoPoint> positionList, Properties properties) {
        super(id);
        // Stores the given list by reference, so edits the caller makes afterwards show through
        // getPositionList.
        this.positionList = positionList;
        prop = properties;
    }


    public RayPolygon(long id, ArrayList<GeoPoint> positionList) {
        // Starts with an empty Properties.
        this(id, positionList, new Properties());
    }

    @Override
    public FeatureType getType() {
        return FeatureType.POLYGON;
    }

    public ArrayList<GeoPoint> getPositionList() {
        return positionList;
    }
}
