/*
 * A POLYLINE feature over an ordered list of GeoPoints.
 */
package net.ralnetra.mapping.sdk.features;

import java.util.ArrayList;
import java.util.Properties;

public class RayPolyLine extends RayFeature {

    private ArrayList<GeoPoint> positionList;

    public RayPolyLine(long id, ArrayList<GeoPoint> geoPoints, Properties properties) {
        super(id);
        // Keeps the caller's list itself, so later changes to that list, or to the list from
        // getPositionList, alter this feature.
        positionList = geoPoints;
        prop = properties;
    }

    public RayPolyLine(long id, ArrayList<GeoPoint> geoPoints) {
        this(id, geoPoints, new Properties());
    }

    @Override
    public FeatureType getType() {
        return FeatureType.POLYLINE;
    }

    public ArrayList<GeoPoint> getPositionList() {
        return positionList;
    }
}
