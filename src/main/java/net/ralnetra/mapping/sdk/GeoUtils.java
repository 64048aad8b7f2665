package net.ralnetra.mapping.sdk;

import java.util.ArrayList;

import net.ralnetra.mapping.sdk.features.GeoPoint;

/**
 * Geometry helpers on the sdk GeoPoint. Every measure except slopeLength takes a projection index.
 */
public interface GeoUtils {
    String latLonToDms(GeoPoint geoPoint);

    int getRefIdByName(String refName);

    GeoPoint dmsToLatLon(String point);

    int getUtmZoneNumberById(int refIndex);

    GeoPoint project(double lon, double lat, int refNumber, int refZone);

    GeoPoint project(double lon, double lat, int refIndex);

    double area(ArrayList<GeoPoint> geoPoints, int projectIndex);

    double gridLength(ArrayList<GeoPoint> geoPoints, int projectIndex);

    double length(ArrayList<GeoPoint> geoPoints, int projectIndex);

    double perimeter(ArrayList<GeoPoint> geoPoints, int projectIndex);

    double slopeLength(ArrayList<GeoPoint> geoPoints);
}
