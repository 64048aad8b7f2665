/*
 * A feature of type POINT with a single position.
 */
package net.ralnetra.mapping.sdk.features;

import java.util.Properties;

public class RayPoint extends RayFeature {

    private GeoPoint position;

    /**
     * @param position point geographical location
     * @param prop     Properties
     */
    public RayPoint(long id, GeoPoint position, Properties prop) {
        super(id);
        this.prop = prop;
        this.position = position;
    }

    /**
     * Supplies a new empty Properties, so getAttributes is non-null on this path.
     */
    public RayPoint(long id, GeoPoint position) {
        this(id, position, new Properties());
    }

    @Override
    public FeatureType getType() {
        return FeatureType.POINT;
    }

    /**
     * Returns the stored GeoPoint itself; because GeoPoint is mutable, changes made through it
     * alter this feature.
     */
    public GeoPoint getPosition() {
        return position;
    }
}
