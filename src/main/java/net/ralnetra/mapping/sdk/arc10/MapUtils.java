/*
 * Implements GeoUtils on the ArcGIS Android 10.x runtime: it turns RayFeature points, lines and
 * polygons into Esri geometries, builds the symbols and renderers used to draw them, and measures
 * area, perimeter, plain, grid-corrected and 3D slope lengths. Every measurement first builds a
 * geometry in WGS84 through createGeometry, then reprojects it into the requested wkid before
 * asking the geometry for its 2D size. The class keeps no instance state, so calls can come in any
 * order. It also copies a bundled base shapefile from assets into the app cache and converts
 * coordinates to and from text.
 */
package net.ralnetra.mapping.sdk.arc10;

import android.content.Context;
import android.graphics.Color;

import com.esri.android.map.GraphicsLayer;
import com.esri.core.geometry.CoordinateConversion;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.renderer.Renderer;
import com.esri.core.renderer.SimpleRenderer;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.TextSymbol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.ralnetra.mapping.RayLogger;
import net.ralnetra.mapping.corrections.Corrections;
import net.ralnetra.mapping.sdk.GeoUtils;
import net.ralnetra.mapping.sdk.UTMZone;
import net.ralnetra.mapping.sdk.features.GeoPoint;
import net.ralnetra.mapping.sdk.features.RayFeature;
import net.ralnetra.mapping.sdk.features.RayPoint;
import net.ralnetra.mapping.sdk.features.RayPolyLine;
import net.ralnetra.mapping.sdk.features.RayPolygon;

public class MapUtils implements GeoUtils {


    private static final String TAG = MapUtils.class.getName();

    GraphicsLayer createGraphicLayer() {
        return new GraphicsLayer();
    }

    /**
     * Each vertex whose WKID differs from WGS84 is reprojected first, so the result is always in
     * WGS84 coordinates. Only a point keeps Z; line and polygon vertices are 2D. An empty position
     * list gives an empty Polyline or Polygon, and a feature type outside the three handled cases
     * returns null. A vertex whose projection fails comes back from project as (0, 0) and is drawn
     * there.
     */
    Geometry createGeometry(RayFeature feature) {
        Geometry geometry = null;
        if (feature.getType() == RayFeature.FeatureType.POINT) {
            GeoPoint point = ((RayPoint) feature).getPosition();
            if (point.getWKID() != UTMZone.WGS84.getWkid())
                point = project(point.getX(), point.getY(),
                        point.getWKID(), UTMZone.WGS84.getWkid());
            geometry = new Point(point.getX(), point.getY(), point.getZ());
        } else if (feature.getType() == RayFeature.FeatureType.POLYLINE) {
            ArrayList<GeoPoint> positionList = ((RayPolyLine) feature).getPositionList();
            if (positionList.size() == 0) {
                return new Polyline();
            }
            Polyline polyline = new Polyline();
            GeoPoint first = positionList.get(0);
            if (first.getWKID() != UTMZone.WGS84.getWkid())
                first = project(first.getX(), first.getY(),
                        first.getWKID(), UTMZone.WGS84.getWkid());
            // startPath opens the single path from the first vertex; lineTo then adds each
            // following vertex to that same path.
            polyline.startPath(first.getX(), first.getY());
            for (int i = 1; i < positionList.size(); i++) {
                GeoPoint position = positionList.get(i);
                if (position.getWKID() != UTMZone.WGS84.getWkid())
                    position = project(position.getX(), position.getY(),
                            position.getWKID(), UTMZone.WGS84.getWkid());
                polyline.lineTo(position.getX(), position.getY());
            }
            geometry = polyline;
        } else if (feature.getType() == RayFeature.FeatureType.POLYGON) {
            ArrayList<GeoPoint> positionList = ((RayPolygon) feature).getPositionList();
            if (positionList.size() == 0) {
                return new Polygon();
            }
            Polygon polygon = new Polygon();
            GeoPoint first = positionList.get(0);
            if (first.getWKID() != UTMZone.WGS84.getWkid())
                first = project(first.getX(), first.getY(),
                        first.getWKID(), UTMZone.WGS84.getWkid());
            polygon.startPath(first.getX(), first.getY());
            for (int i = 1; i < positionList.size(); i++) {
                GeoPoint position = positionList.get(i);
                if (position.getWKID() != UTMZone.WGS84.getWkid())
                    position = project(position.getX(), position.getY(),
                            position.getWKID(), UTMZone.WGS84.getWkid());
                polygon.lineTo(position.getX(), position.getY());
            }
            geometry = polygon;
        }

        return geometry;
    }

    /**
     * Both point factories build the same 10-pixel circle marker in the given color.
     */
    Symbol createSimplePointSymbol(int color) {
        return new SimpleMarkerSymbol(color, 10, SimpleMarkerSymbol.STYLE.CIRCLE);
    }

    Symbol createPointSymbol(int color) {
        return new SimpleMarkerSymbol(color, 10, SimpleMarkerSymbol.STYLE.CIRCLE);
    }

    /**
     * Chooses a symbol by geometry type; any other type falls back to a light green fill (alpha
     * 25) with a 4-pixel solid red outline.
     */
    Renderer getSimpleRender(Geometry.Type type, int color) {
        Symbol symbol = null;

        switch (type) {
            case POINT:
                symbol = createSimplePointSymbol(color);
                break;
            case POLYLINE:
                symbol = createSimpleLineSymbol(color);
                break;
            case POLYGON:
                symbol = createSimplePolygonSymbol(color);
                break;
            default:
                symbol = new SimpleFillSymbol(Color.GREEN);
                ((SimpleFillSymbol) symbol).setOutline(new SimpleLineSymbol(Color.RED, 4,
                        SimpleLineSymbol.STYLE.SOLID));
                ((SimpleFillSymbol) symbol).setAlpha(25);
        }

        return new SimpleRenderer(symbol);
    }

    Symbol createSimpleLineSymbol(int color) {
        return new SimpleLineSymbol(color, 6, SimpleLineSymbol.STYLE.SOLID);
    }

    TextSymbol createSimpleTextSymbol(String name) {
        return new TextSymbol(20, name, Color.BLACK);
    }

    /**
     * The fill color is always a fixed half-transparent green (alpha 150); only the 3-pixel
     * outline takes the passed color.
     */
    Symbol createSimplePolygonSymbol(int color) {
        SimpleLineSymbol simpleLineSymbol = new SimpleLineSymbol(color, 3, SimpleLineSymbol.STYLE.SOLID);

        SimpleFillSymbol simpleFillSymbol = new SimpleFillSymbol(Color.argb(150, 50, 255, 50),
                SimpleFillSymbol.STYLE.SOLID);
        simpleFillSymbol.setOutline(simpleLineSymbol);

        return simpleFillSymbol;
    }

    @Override
    public double area(ArrayList<GeoPoint> positionList, int wkid) {
        if (positionList.size() < 2)
            return 0;
        Geometry geometry = createGeometry(new RayPolygon(-1, positionList));
        if (geometry == null) {
            RayLogger.warning(TAG, "Could not create Polygon geometry for area!");
            return 0;
        }
        if (wkid != UTMZone.WGS84.getWkid() && wkid != 0)
            geometry = GeometryEngine.project(geometry, MapView10.WGS84, SpatialReference.create(wkid));


        return ((Polygon) geometry).calculateArea2D();
    }

    @Override
    public double perimeter(ArrayList<GeoPoint> positionList, int wkid) {
        if (positionList.size() < 2)
            return 0;
        Geometry geometry = createGeometry(new RayPolygon(-1, positionList));
        if (geometry == null) {
            RayLogger.warning(TAG, "Could not create Polygon geometry for perimeter!");
            return 0;
        }
        if (wkid != UTMZone.WGS84.getWkid() && wkid != 0)
            geometry = GeometryEngine.project(geometry, MapView10.WGS84, SpatialReference.create(wkid));

        Polygon polygon = (Polygon) geometry;
        return polygon.calculateLength2D();
    }

    @Override
    public double length(ArrayList<GeoPoint> positionList, int wkid) {
        if (positionList.size() < 2)
            return 0;
        Geometry geometry = createGeometry(new RayPolyLine(-1, positionList));
        if (geometry == null) {
            RayLogger.warning(TAG, "Could not create polyline geometry for length!");
            return 0;
        }
        if (wkid != UTMZone.WGS84.getWkid())
            geometry = GeometryEngine.project(geometry, MapView10.WGS84, SpatialReference.create(wkid));

        return ((Polyline) geometry).calculateLength2D();
    }

    @Override
    public double gridLength(ArrayList<GeoPoint> positionList, int wkid) {
        if (positionList.size() < 2)
            return 0;
        double avgScFact = 0;
        for (GeoPoint geoPoint : positionList) {
            // The zone number comes from each vertex's X: for X = 10.5, floor(10.5 / 6 + 31) =
            // floor(32.75) = 32.
            avgScFact += Corrections.combinedScaleFactor(geoPoint, (int) Math.floor(geoPoint.getX() / 6.0 + 31));
        }
        avgScFact = avgScFact / positionList.size();

        Geometry geometry = createGeometry(new RayPolyLine(-1, positionList));
        if (geometry == null) {
            RayLogger.warning(TAG, "Could not create polyline geometry for length!");
            return 0;
        }
        if (wkid != UTMZone.WGS84.getWkid())
            geometry = GeometryEngine.project(geometry, MapView10.WGS84, SpatialReference.create(wkid));

        return ((Polyline) geometry).calculateLength2D() / avgScFact;
    }

    @Override
    public double slopeLength(ArrayList<GeoPoint> positionList) {
        if (positionList.size() < 2)
            return 0;
        double result = 0;
        double[] xyz2;
        double[] xyz1;
        for (int i = 0; i < positionList.size() - 1; i++) {
            xyz1 = getXYZfromLatLon(positionList.get(i).getLat(),
                    positionList.get(i).getLon(),
                    positionList.get(i).getAlt());
            xyz2 = getXYZfromLatLon(positionList.get(i + 1).getLat(),
                    positionList.get(i + 1).getLon(),
                    positionList.get(i + 1).getAlt());
            result += cartesianDistance(xyz1, xyz2);
        }
        return result;
    }

    /**
     * Both points are read as WGS84 and projected into a zone chosen only from the start point's
     * X. For X = 10.5 the zone is 32 and the wkid 32632, and the destination point is projected
     * into that same zone even when it lies in another.
     */
    public double getDistance(Point from, Point to) {
        int wkid = (int) Math.floor(from.getX() / 6.0 + 31) + 32600;
        from = (Point) GeometryEngine.project(from, MapView10.WGS84, SpatialReference.create(wkid));
        to = (Point) GeometryEngine.project(to, MapView10.WGS84, SpatialReference.create(wkid));
        return GeometryEngine.distance(from, to, SpatialReference.create(wkid));
    }

    @Override
    public GeoPoint project(double x, double y, int refIdFrom, int refIdTo) {
        Point from = new Point(x, y);
        Point to =
                (Point) GeometryEngine.project(from, SpatialReference.create(refIdFrom),
                        SpatialReference.create(refIdTo));
        if (to == null || to.isEmpty() || !to.isValid())
            return new GeoPoint(0, 0);
        else
            return new GeoPoint(to.getX(), to.getY(), refIdTo);
    }

    @Override
    public GeoPoint project(double x, double y, int refId) {
        return project(x, y, UTMZone.WGS84.getWkid(), refId);
    }

    @Override
    public int getUtmZoneNumberById(int refId) {
        return UTMZone.findZoneByUtmWKId(refId);

    }

    @Override
    public int getRefIdByName(String title) {
        return UTMZone.findIdByTitle(title);
    }

    @Override
    public String latLonToDms(GeoPoint geoPoint) {
        Point point = new Point(geoPoint.getLon(), geoPoint.getLat());
        return CoordinateConversion.pointToDecimalDegrees(point, MapView10.WGS84, 7);
    }

    @Override
    public GeoPoint dmsToLatLon(String dmsLatLon) {
        // The returned GeoPoint gets the parsed X (longitude) first and Y (latitude) second.
        Point point = CoordinateConversion.decimalDegreesToPoint(dmsLatLon, MapView10.WGS84);
        return new GeoPoint(point.getX(), point.getY());
    }

    /**
     * The marker is a 15-pixel blue circle on an empty Point, so it shows nothing until a geometry
     * is set.
     */
    Graphic getDefaultLocationGraphic() {
        SimpleMarkerSymbol simpleMarker = new SimpleMarkerSymbol(Color.BLUE, 15,
                SimpleMarkerSymbol.STYLE.CIRCLE);
        return new Graphic(new Point(), simpleMarker, 10);
    }

    /**
     * Returns the cached base.shp path, copying the bundled shapefile set from the assets folder
     * shp into the cache directory on first use. Only base.shp is checked; since shp is last in
     * the extension list, it appears on disk only after copying has reached it.
     */
    String initShape(Context context) {
        File file = new File(context.getCacheDir() + File.separator + "base.shp");
        if (file.exists())
            return context.getCacheDir() + File.separator + "base.shp";

        String[] exts = {"cpg", "dbf", "prj", "sbn", "sbx", "shx", "shp"};
        String shapePath = context.getCacheDir() + File.separator + "base.";
        try {
            for (String ext : exts) {
                // try-with-resources closes both streams after each file, even when read or write
                // throws.
                try (InputStream in = context.getAssets().open("shp/base." + ext);
                     FileOutputStream out = new FileOutputStream(shapePath + ext)) {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            // Any IO failure aborts the whole copy and returns null, leaving any files already
            // written in the cache.
            RayLogger.exception(TAG, e);
            return null;
        }
        return context.getCacheDir() + File.separator + "base.shp";
    }

    /**
     * Cuts at the last dot, so "base.shp" becomes "base" and "a.tar.gz" becomes "a.tar".
     */
    public String stripExtension(String str) {
        // Handle null case specially.

        if (str == null) return null;

        // Get position of last '.'.

        int pos = str.lastIndexOf(".");

        // If there wasn't any '.' just return the string as is.

        if (pos == -1) return str;

        // Otherwise return the string, up to the dot.

        return str.substring(0, pos);
    }

    // Geodetic WGS84 coordinates to earth-centered cartesian X, Y, Z
    public static double[] getXYZfromLatLon(double lat, double lon, double alt) {
        double x, y, z;
        double latRad = lat * Math.PI / 180.0;
        double lonRad = lon * Math.PI / 180.0;
        // squared semi-major and semi-minor axes of the WGS84 ellipsoid
        double WGS84_A2 = 4.0680631590769E13;
        double WGS84_B2 = 4.0408299984087055E13;
        double cosLat = Math.cos(latRad);
        double sinLat = Math.sin(latRad);
        // N is the radius of curvature in the prime vertical at this latitude. At lat 0, lon 0,
        // alt 0 it reduces to the square root of WGS84_A2, about 6378137, giving x about 6378137
        // and y = z = 0.
        double N = WGS84_A2 / Math.sqrt(cosLat * cosLat * WGS84_A2 + WGS84_B2 * (sinLat * sinLat));
        double radiusCosLat = (N + alt) * cosLat;
        x = Math.cos(lonRad) * radiusCosLat;
        y = radiusCosLat * Math.sin(lonRad);
        // Z uses a separate factor times N, so points off the equator get a smaller Z than the X
        // and Y radius alone would give.
        z = (0.9933056199957392 * N + alt) * sinLat;

        return new double[]{x, y, z};
    }

    /**
     * Returns the Euclidean distance between two 3-element vectors, and 0 when either array has a
     * different length or the first is not of length 3.
     */
    double cartesianDistance(double[] a, double[] b) {
        int n = a.length;
        int m = b.length;

        if (n != m || a.length != 3) {
            return 0;
        } else {

            // initialise total
            double total = 0;

            // array dimensions are equal for both a and b;
            for (int i = 0; i < n; i++)
                total += Math.pow((a[i] - b[i]), 2);

            return Math.sqrt(total);
        }
    }
}
