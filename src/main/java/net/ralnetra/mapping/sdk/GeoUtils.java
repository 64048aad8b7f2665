/*
 * Declares coordinate conversions between degrees-minutes-seconds strings and points, lookups of
 * reference ids by name and of UTM zone numbers, projection between references, and measures over
 * point lists.
 */
package net.ralnetra.mapping.sdk;

import java.util.ArrayList;

import net.ralnetra.mapping.sdk.features.GeoPoint;

/**
 * Geometry helpers on the sdk GeoPoint. Every measure except slopeLength takes a WKID.
 */
public interface GeoUtils {
    String latLonToDms(GeoPoint geoPoint);

    int getRefIdByName(String refName);

    GeoPoint dmsToLatLon(String point);

    int getUtmZoneNumberById(int refId);

    /**
     * Longitude comes before latitude here, matching the sdk GeoPoint constructors.
     */
    GeoPoint project(double lon, double lat, int refIdFrom, int refIdTo);

    GeoPoint project(double lon, double lat, int refId);

    double area(ArrayList<GeoPoint> geoPoints, int wkid);

    double gridLength(ArrayList<GeoPoint> geoPoints, int wkid);

    double length(ArrayList<GeoPoint> geoPoints, int wkid);

    double perimeter(ArrayList<GeoPoint> geoPoints, int wkid);

    double slopeLength(ArrayList<GeoPoint> geoPoints);
}
