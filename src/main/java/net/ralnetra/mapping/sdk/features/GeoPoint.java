/*
 * Mutable point that holds longitude, latitude and height plus a WKID naming its spatial
 * reference. Constructors without a WKID use WGS84's, and those without a height use 0. The X, Y
 * and Z getters are aliases for lon, lat and height.
 */
package net.ralnetra.mapping.sdk.features;

import java.util.Objects;

import net.ralnetra.mapping.sdk.UTMZone;

public class GeoPoint {
    double lon, lat, height;
    int WKID;//spatialReference

    /**
     * Longitude comes first, the reverse of osmdroid's GeoPoint(lat, lon).
     */
    public GeoPoint(double lon, double lat) {
        this(lon, lat, 0, UTMZone.WGS84.getWkid());
    }
    public GeoPoint(double lon, double lat, int WKID) {
        this(lon, lat, 0, WKID);
    }

    public GeoPoint(double lon, double lat, double height) {
        this(lon, lat, height, UTMZone.WGS84.getWkid());
    }

    public GeoPoint(double lon, double lat, double height, int WKID) {
        this.lon = lon;
        this.lat = lat;
        this.height = height;
        this.WKID = WKID;
    }

    public int getWKID() {
        return WKID;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getHeight() {
        return height;
    }

    public double getX() {
        return lon;
    }

    public double getY() {
        return lat;
    }

    public double getZ() {
        return height;
    }

    public double getAlt() {
        return height;
    }

    /**
     * The setters change fields that equals and hashCode use, so a point mutated while it is a
     * hash set entry or map key can no longer be found there.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setWKID(int WKID) {
        this.WKID = WKID;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            // A null argument throws on field access and a non-GeoPoint throws on the cast; both
            // end in the catch and yield false. Doubles are compared with !=, so 0.0 equals -0.0,
            // but a point with a NaN field never equals itself.
            GeoPoint point = (GeoPoint) obj;
            if (point.height != height || point.lat != lat || point.lon != lon || point.WKID != WKID)
                return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, since equals counts the two as the same.
        return Objects.hash(lon + 0.0, lat + 0.0, height + 0.0, WKID);
    }
}
