/*
 * Static helpers for coordinate work built on the Esri geometry library. They map
 * coordinate-system names to WKIDs and UTM zone numbers, and project WGS 84 points into other
 * spatial references. They also turn LatLon values into decimal-degree strings and parse those
 * strings back. perimeter closes the ring and delegates to length, and length and area project
 * every input vertex from WGS 84 through the four-argument project. A projection failure is
 * logged, and the point becomes (0, 0) rather than an exception.
 */
package net.ralnetra.mapping;

import com.esri.core.geometry.CoordinateConversion;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;

import java.util.ArrayList;

public class MappingUtils {
    /**
     * Display names pair with WKIDs: getRefIdByName maps the names to these codes, and
     * getUtmZoneNumberById maps the UTM codes to zone numbers.
     */
    public static final String WEB_MERCATOR = "Web Mercator";
    public static final int WEB_MERCATOR_WKID = 3857;
    public static final String WGS84 = "WGS 84";
    public static final int WGS84_WKID = 4326;
    public static final String UTM38 = "UTM 38";
    public static final int UTM38_WKID = 32638;
    public static final String UTM39 = "UTM 39";
    public static final int UTM39_WKID = 32639;
    public static final String UTM40 = "UTM 40";
    public static final int UTM40_WKID = 32640;
    public static final String UTM41 = "UTM 41";
    public static final int UTM41_WKID = 32641;
    public static final String UTM = "UTM";

    /**
     * Points are taken as WGS 84 x/y and coordinateSystem is the target WKID; fewer than two
     * points returns NaN instead of a number.
     */
    public static double length(ArrayList<LatLon> points, int coordinateSystem) {
        double length = 0;
        if (points.size() < 2) {
            return Double.NaN;
        }
        SpatialReference sr = SpatialReference.create(coordinateSystem);
        ArrayList<Point> geoPoints = new ArrayList<>();
        for (LatLon p : points) {

            // Each vertex is projected from WGS 84 into the target system, and the projected
            // altitude is kept as the Point's z value.
            LatLon projPoint = project(p.getX(), p.getY(), WGS84_WKID, coordinateSystem);
            geoPoints.add(new Point(projPoint.getX(), projPoint.getY(), projPoint.getAlt()));
        }

        // Rounds to three decimal places, e.g. 12.34567 becomes 12346 after scaling and rounding,
        // then 12.346.
        length = Math.round(length * 1000.0) / 1000.0;
        return length;
    }

    /**
     * A polygon needs at least three vertices, otherwise 0 is returned; a copy is used so the
     * caller's list is not changed.
     */
    public static double perimeter(ArrayList<LatLon> polygonPoints, int coordinateSystem) {
        if (polygonPoints.size() < 3) {
            return 0;
        }
        ArrayList<LatLon> points = new ArrayList<>(polygonPoints);
        // Repeating the first vertex closes the ring, so A, B, C becomes A, B, C, A before it is
        // passed to length.
        points.add(polygonPoints.get(0));
        return length(points, coordinateSystem);

    }


    public static double area(ArrayList<LatLon> polygonPoints, int coordinateSystem) {
        double area = 0;
        // Fewer than three vertices returns 0, the same as perimeter.
        if (polygonPoints.size() < 3) {
            return 0;
        }
        SpatialReference sr = SpatialReference.create(coordinateSystem);
        ArrayList<Point> geoPoints = new ArrayList<>();
        for (LatLon p : polygonPoints) {
            LatLon projectedPoint = project(p.getX(), p.getY(), WGS84_WKID, coordinateSystem);
            geoPoints.add(new Point(projectedPoint.getX(), projectedPoint.getY()));
        }
        return area;
    }

    public static double distance(double x1, double y1, double x2, double y2) {

        // GeometryEngine.distance is planar, so the result is in WGS 84 coordinate units, not
        // metres.
        return GeometryEngine.distance(new Point(x1, y1), new Point(x2, y2), SpatialReference.create(WGS84_WKID));
    }

    /**
     * Always projects from WGS 84; on any failure the stack trace is printed and (0, 0) is
     * returned, so callers cannot tell a failure from a real origin point.
     */
    public static LatLon project(double x, double y, int coordinateSystem) {
        LatLon latLon = null;
        try {
            Point point = (Point) GeometryEngine.project(new Point(x, y), SpatialReference.create(WGS84_WKID), SpatialReference.create(coordinateSystem));
            latLon = LatLon.fromXY(point.getX(), point.getY());
        } catch (Exception ex) {
            ex.printStackTrace();
            latLon = LatLon.fromXY(0, 0);
        }

        return latLon;
    }

    public static LatLon project(double x, double y, int fromCoords, int toCoords) {
        // When source and target match, the call skips the library and returns the input
        // unchanged.
        if (fromCoords == toCoords) {
            return LatLon.fromXY(x, y);
        }
        LatLon latLon = null;
        try {
            Point point = (Point) GeometryEngine.project(new Point(x, y), SpatialReference.create(fromCoords), SpatialReference.create(toCoords));
            latLon = LatLon.fromXY(point.getX(), point.getY());
        } catch (Exception ex) {
            ex.printStackTrace();
            latLon = LatLon.fromXY(0, 0);
        }
        return latLon;
    }

    /**
     * Only "WGS 84" and the four UTM names are matched; any other name, including "UTM" and "Web
     * Mercator", gives 0.
     */
    public static int getRefIdByName(String name) {
        switch (name) {
            case WGS84:
                return WGS84_WKID;
            case UTM38:
                return UTM38_WKID;
            case UTM39:
                return UTM39_WKID;
            case UTM40:
                return UTM40_WKID;
            case UTM41:
                return UTM41_WKID;
            default:
                return 0;
        }
    }

    /**
     * Only the four UTM WKIDs are accepted; any other id, such as 4326, throws
     * IllegalArgumentException.
     */
    public static int getUtmZoneNumberById(int id) {
        switch (id) {
            case UTM38_WKID:
                return 38;
            case UTM39_WKID:
                return 39;
            case UTM40_WKID:
                return 40;
            case UTM41_WKID:
                return 41;
            default:
                throw new IllegalArgumentException();
        }
    }

    public static String[] getCoordinateSystems() {
        // The list offers only two choices, "WGS 84" and "UTM", and "UTM" has no direct WKID in
        // getRefIdByName.
        return new String[]{MappingUtils.WGS84,
                MappingUtils.UTM,
        };
    }

    public static String latLonToDms(LatLon latLng) {
        // Longitude goes in as x and latitude as y, and the string is built with 5 digits of
        // precision.
        return CoordinateConversion.pointToDecimalDegrees(new Point(latLng.getLon(), latLng.getLat()), SpatialReference.create(WGS84_WKID), 5);
    }

    public static LatLon dmsToLatLon(String dmsX) {
        // The parsed point's x and y are passed straight to LatLon.fromXY.
        Point point = CoordinateConversion.decimalDegreesToPoint(dmsX, SpatialReference.create(WGS84_WKID));
        return LatLon.fromXY(point.getX(), point.getY());
    }

}
