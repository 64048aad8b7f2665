/*
 * Wraps an ArcGIS map view so that the app can show basemaps, raster and shape layers, and its own
 * features, behind the Mapping interface. The constructor builds the layer stack in a fixed order:
 * basemap at index 0, the optional fixed shape layer, then two graphics layers on top, one for
 * features and one for their labels. Features come in as WGS84 geometry and are projected to Web
 * Mercator before drawing. Sparse maps link each feature id and type to its graphic id and back.
 * Taps are resolved through those maps into feature ids for the listener.
 */
package net.ralnetra.mapping.sdk.arc10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.esri.android.map.FeatureLayer;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.LocationDisplayManager;
import com.esri.android.map.MapView;
import com.esri.android.map.RasterLayer;
import com.esri.android.map.event.OnPanListener;
import com.esri.android.map.event.OnZoomListener;
import com.esri.android.map.osm.OpenStreetMapLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.raster.FileRasterSource;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.Symbol;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ralnetra.mapping.R;
import net.ralnetra.mapping.RayLogger;
import net.ralnetra.mapping.sdk.Basemap;
import net.ralnetra.mapping.sdk.DeviceLocation;
import net.ralnetra.mapping.sdk.Mapping;
import net.ralnetra.mapping.sdk.OnShapeFileInit;
import net.ralnetra.mapping.sdk.UTMZone;
import net.ralnetra.mapping.sdk.features.GeoPoint;
import net.ralnetra.mapping.sdk.features.OnFeatureSelected;
import net.ralnetra.mapping.sdk.features.RayFeature;

public class MapView10 implements Mapping {
    final private static String TAG = MapView10.class.getName();
    /**
     * Spatial references are built from the well-known IDs held by UTMZone; WGS84 is the input
     * coordinate system for features and positions, and WebMercator is the system the map draws
     * in.
     */
    protected final static SpatialReference WGS84 = SpatialReference.create(UTMZone.WGS84.getWkid());
    protected final static SpatialReference WebMercator = SpatialReference.create(UTMZone.WEB_MERCATOR.getWkid());
    public LocationDisplayManager locationDisplay;
    private MapView mMapView;
    private ScaleView scaleView;
    private MapUtils mapUtils;
    private LinearLayout mapCustomViews;
    /**
     * Keyed by the name that GeopackageUtils reports; addShapeLayer returns this key and it is the
     * handle for the other shape-layer methods.
     */
    private HashMap<String, GeopackageUtils> mShapeLayers = new HashMap<>();
    private OnFeatureSelected listener;
    private final GraphicsLayer gLayer, gLayerLabel;
    private Symbol stakeoutIcon;
    /**
     * Holds -1 while no stakeout graphic is on the map; setStakeoutLocation replaces it with the
     * new graphic's id.
     */
    private int stakeoutID = -1;
    private Symbol pointSymbol;
    private DeviceLocation deviceLocation;
    /**
     * Graphic ids in gLayer for the device-location marker and the red tilt marker; clear()
     * rebuilds both graphics and stores their new ids here.
     */
    private int locationGID;
    private int tiltGID;
    // feature graphic id to label graphic id
    private SparseIntArray gtol = new SparseIntArray();
    // graphic id to feature
    private SparseArray<FeatureHolder> gtof = new SparseArray<>();
    /**
     * One map per feature type from feature id to graphic id, because the same numeric id can
     * belong to a point, a line and a polygon at once; gtof is the reverse direction and
     * addGraphic fills both.
     */
    private LongSparseArray<Integer> point2g = new LongSparseArray<>();
    private LongSparseArray<Integer> line2g = new LongSparseArray<>();
    private LongSparseArray<Integer> polygon2g = new LongSparseArray<>();

    public MapView10(Context context, View view, Basemap basemap) {
        // The view must already contain esriView, scaleBar, scaleText and mapCustomViews, or these
        // lookups return null.
        mMapView = view.findViewById(R.id.esriView);
        scaleView = new ScaleView(mMapView, view.findViewById(R.id.scaleBar),
                view.findViewById(R.id.scaleText));
        mapCustomViews = view.findViewById(R.id.mapCustomViews);
        mapUtils = new MapUtils();
        prepareMapView();
        // The basemap is set before any other layer is added, so it lands at index 0, which
        // setBasemap later replaces and which addRasterLayer inserts above.
        setBasemap(basemap);
        addFixedShapeLayer(context);
        gLayer = mapUtils.createGraphicLayer();
        gLayerLabel = mapUtils.createGraphicLayer();
        // The graphics layers are added after the basemap and shape layer so they draw on top; the
        // label layer comes last, above the feature graphics.
        mMapView.addLayer(gLayer);
        mMapView.addLayer(gLayerLabel);
        locationGID = gLayer.addGraphic(mapUtils.getDefaultLocationGraphic());
        // The last argument of 11 is the graphic's draw order; the marker starts at (0, 0) and
        // stays hidden until updateTiltLocation moves and shows it.
        tiltGID = gLayer.addGraphic(new Graphic(new Point(0, 0), mapUtils.createSimplePointSymbol(Color.RED)
                , 11));
        stakeoutIcon = mapUtils.createSimplePointSymbol(Color.CYAN);
        // Called only after tiltGID is assigned, so the hidden graphic is the tilt marker just
        // added.
        disableTilt();
        mMapView.setExtent(new Envelope(4781532.137,4836833.876,7062757.489,2873825.444));
        locationDisplay = mMapView.getLocationDisplayManager();
        // The SDK's own location symbol, pings and accuracy circle are turned off; the app draws
        // its own marker through updateCurrentLocation, and fixes reach the app only through this
        // listener.
        locationDisplay.setShowLocation(false);
        locationDisplay.setShowPings(false);
        locationDisplay.setAccuracyCircleOn(false);
        locationDisplay.setAllowNetworkLocation(true);
        locationDisplay.setLocationListener(new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Fixes are dropped until setDeviceLocationListener has provided a receiver.
                if (deviceLocation != null)
                    deviceLocation.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        });
    }

    private void prepareMapView() {
        // A maximum scale of 1 lets the user zoom in as far as a 1:1 scale.
        mMapView.setMaxScale(1);
        mMapView.setShowMagnifierOnLongPress(true);
        mMapView.setOnSingleTapListener(this::onSingleTap);

        mMapView.setOnZoomListener(new OnZoomListener() {
            @Override
            public void preAction(float v, float v1, double v2) {
                // The scale bar is refreshed both before and after each zoom, and at the start of
                // a pointer move and after pointer up during a pan, so it tracks the current
                // scale.
                scaleView.update();
            }

            @Override
            public void postAction(float v, float v1, double v2) {
                scaleView.update();
            }
        });

        mMapView.setOnPanListener(new OnPanListener() {
            @Override
            public void prePointerMove(float v, float v1, float v2, float v3) {
                scaleView.update();
            }

            @Override
            public void postPointerMove(float v, float v1, float v2, float v3) {

            }

            @Override
            public void prePointerUp(float v, float v1, float v2, float v3) {

            }

            @Override
            public void postPointerUp(float v, float v1, float v2, float v3) {
                scaleView.update();
            }
        });
    }

    /**
     * Loads a shape file from a path supplied by MapUtils and adds it hidden; it returns quietly,
     * adding nothing, when there is no path or the file is not a valid shape.
     */
    private void addFixedShapeLayer(Context context){
        ShapeFile shape = new ShapeFile();
        String shapePath = mapUtils.initShape(context);
        if(shapePath == null) {
            return;
        }
        if (!shape.isValidShape(shapePath)) {
            return;
        }
        FeatureLayer fl = shape.getFeatureLayer(shape.getName(), null);
        fl.setVisible(false);
        mMapView.addLayer(fl);
    }

    private void onSingleTap(float x, float y) {
        if (listener != null) {
            // Finds graphics within 20 pixels of the tap and returns at most 10 of their ids.
            int[] gIDs = gLayer.getGraphicIDs(x, y, 20, 10);
            ArrayList<Long> points = new ArrayList<>();
            ArrayList<Long> lines = new ArrayList<>();
            ArrayList<Long> polygons = new ArrayList<>();
            for (int gID : gIDs) {
                FeatureHolder fh = gtof.get(gID);
                // Graphics with no feature holder, such as the location marker, circles or the
                // stakeout icon, are skipped; only the location marker is skipped without a
                // warning.
                if (fh == null) {
                    if (gID != locationGID)
                        RayLogger.warning(TAG, "found graphic with null feature holder!!!");
                } else if (fh.type == RayFeature.FeatureType.POINT) {
                    points.add(fh.id);
                } else if (fh.type == RayFeature.FeatureType.POLYLINE) {
                    lines.add(fh.id);
                } else if (fh.type == RayFeature.FeatureType.POLYGON) {
                    polygons.add(fh.id);

                }
            }
            // The listener is called only when the tap hit at least one feature; each list holds
            // feature ids, not graphic ids.
            if (!(points.isEmpty() && lines.isEmpty() && polygons.isEmpty()))
                listener.onFeatureSelected(points, lines, polygons);
        }
    }

    /**
     * A null drawable is ignored, so the previous icon stays; only features added afterwards use
     * the new symbol.
     */
    public void setPointsIcon(Drawable drawable) {
        if (drawable != null)
            pointSymbol = new PictureMarkerSymbol(drawable);
    }

    public void setBasemap(Basemap basemap) {
        Layer basemapLayer;
        // SATELLITE and GOOGLE both use GoogleMapLayer with different mode numbers; any other
        // basemap value gets a hidden OpenStreetMap layer so that index 0 still holds a layer.
        if (basemap == Basemap.SATELLITE) {
            basemapLayer = new GoogleMapLayer(2);
        } else if (basemap == Basemap.GOOGLE) {
            basemapLayer = new GoogleMapLayer(1);
        } else if (basemap == Basemap.OSM) {
            basemapLayer = new OpenStreetMapLayer();
        } else {
            basemapLayer = new OpenStreetMapLayer();
            basemapLayer.setVisible(false);
        }
        // Removing index 0 and inserting at 0 swaps the basemap without moving any layer above it.
        mMapView.removeLayer(0);
        mMapView.addLayer(basemapLayer, 0);
    }

    /**
     * @param path path of the raster image file
     * @return the name of raster layer to identify this layer later, could be null if path is not a valid
     * raster image file
     */
    public String addRasterLayer(String path) {
        try {
            FileRasterSource rs = new FileRasterSource(path);
            // The raster is projected to Web Mercator to match the map, and this happens before
            // the name is checked.
            rs.project(WebMercator);
            String name = mapUtils.stripExtension(new File(path).getName());
            if (name == null || name.length() == 0) {
                return null;
            }
            RasterLayer rl = new RasterLayer(rs);
            rl.setName(name);
            // Index 1 puts the raster just above the basemap and below shape layers and graphics;
            // each later raster goes beneath the earlier ones.
            mMapView.addLayer(rl, 1);
            return name;
        } catch (Exception e) {
            RayLogger.exception(TAG, e);
            return null;
        }
    }

    /**
     * Names come back in layer order, and a name can appear twice when two files share a name
     * without extension.
     */
    public ArrayList<String> getRasterLayerNames() {
        Layer[] rasters = mMapView.getLayers();
        ArrayList<String> names = new ArrayList<>();
        for (Layer l : rasters) {
            if (l instanceof RasterLayer) {
                names.add(l.getName());
            }
        }
        return names;
    }

    /**
     * @param name is the name returned by {@link #addRasterLayer} when raster layer was added
     *             Make the raster layer with {@code name} visible .
     */
    public void setRasterLayerVisible(String name, boolean isVisible) {
        // Only the first raster layer with a matching name is changed; an unknown name changes
        // nothing.
        for (Layer rs : mMapView.getLayers()) {
            if (rs instanceof RasterLayer && rs.getName().equals(name)) {
                rs.setVisible(isVisible);
                return;
            }
        }
    }

    public boolean isRasterLayerVisible(String name) {
        for (Layer rs : mMapView.getLayers()) {
            if (rs instanceof RasterLayer && rs.getName().equals(name)) {
                return rs.isVisible();
            }
        }
        return false;
    }

    /**
     * @param name is the name returned by {@link #addRasterLayer} when raster layer was added
     *             it sets extent of {@code mMapView } to full extent of the layer
     */
    public void zoomToRasterLayer(String name) {
        for (Layer rs : mMapView.getLayers()) {
            if (rs instanceof RasterLayer && rs.getName().equals(name)) {
                Envelope ex = rs.getFullExtent();
                mMapView.setExtent(ex);
                return;
            }
        }
    }

    /**
     * Builds the circle as a 100-segment polygon in Web Mercator, so the radius is in projected
     * map units; e.g. a center projecting to (1000, 2000) with radius 50 starts at (1050, 2000),
     * and step 25 at angle pi/2 gives (1000, 2050).
     */
    public int addCircle(GeoPoint centerP, float radius, int color) {
        Polygon circle = new Polygon();
        GeoPoint cp = mapUtils.project(centerP.getX(), centerP.getY(), UTMZone.WEB_MERCATOR.getWkid());
        double seg = 2 * Math.PI / 100;
        circle.startPath(new com.esri.core.geometry.Point(cp.getX() + radius, cp.getY()));
        // The loop runs up to i = 100 so the last angle is 2 pi and the ring closes on its
        // starting point.
        for (int i = 1; i <= 100; i++) {
            double theta = i * seg;
            circle.lineTo(cp.getX() + radius * Math.cos(theta),
                    cp.getY() + radius * Math.sin(theta));
        }
        Graphic circleGraphic = new Graphic(circle, mapUtils.createSimplePolygonSymbol(color));
        // The returned graphic id is the handle for removeCircle and zoomToCircle; circles get no
        // feature holder, so taps on them are not reported.
        return gLayer.addGraphic(circleGraphic);
    }

    public void removeCircle(int gid) {
        gLayer.removeGraphic(gid);
    }

    public void zoomToCircle(int gID) {
        Graphic graphic = gLayer.getGraphic(gID);
        if (graphic != null) {
            Envelope envelope = new Envelope();
            graphic.getGeometry().queryEnvelope(envelope);
            mMapView.setExtent(envelope);
        }
    }

    @Override
    public void setOnFeatureSelectedListener(OnFeatureSelected listener) {
        this.listener = listener;
    }

    @Override
    public void zoomIn() {
        mMapView.zoomin();
    }

    @Override
    public void zoomOut() {
        mMapView.zoomout();
    }

    @Override
    public void zoomToFeature(long featureID, RayFeature.FeatureType type) {
        // getGID gives -1 for an unknown feature, which yields a null graphic and the warning
        // below.
        Graphic graphic = gLayer.getGraphic(getGID(featureID, type));
        if (graphic != null) {
            Envelope envelope = new Envelope();
            graphic.getGeometry().queryEnvelope(envelope);
            mMapView.setExtent(envelope);
        } else{
            RayLogger.warning(TAG, "request zoom to null graphic!");
        }
    }

    public double getScale() {
        return mMapView.getScale();
    }

    public void setScale(double scale) {
        mMapView.setScale(scale);
    }

    @Override
    public void zoomToPosition(double latitude, double longitude) {
        // Defaults to a scale of 100.
        zoomToPosition(latitude, longitude, 100);
    }

    @Override
    public void zoomToPosition(double latitude, double longitude, double scale) {
        // The ArcGIS point is built as (x = longitude, y = latitude), then projected into the
        // map's Web Mercator system before zooming.
        com.esri.core.geometry.Point point = new com.esri.core.geometry.Point(longitude, latitude);
        Geometry geom = GeometryEngine.project(point, WGS84, WebMercator);
        mMapView.zoomToScale((com.esri.core.geometry.Point) geom, scale);
    }

    public void zoomToCurrentLocation(double scale) {
        Graphic graphic = gLayer.getGraphic(locationGID);
        // Zooms only when the location graphic holds a valid, non-empty point; otherwise the call
        // does nothing.
        if (graphic != null && graphic.getGeometry() instanceof com.esri.core.geometry.Point
                && graphic.getGeometry().isValid() && !graphic.getGeometry().isEmpty()) {
            mMapView.zoomToScale((com.esri.core.geometry.Point) graphic.getGeometry(), scale);
        }
    }

    @Override
    public void updateCurrentLocation(GeoPoint location) {
        GeoPoint position = mapUtils.project(location.getX(), location.getY(), UTMZone.WEB_MERCATOR.getWkid());
        gLayer.updateGraphic(locationGID, new com.esri.core.geometry.Point(position.getX(),
                position.getY()));
    }

    @Override
    public void setCurrentLocationIcon(Drawable drawable) {
        if (drawable != null) {
            PictureMarkerSymbol pms = new PictureMarkerSymbol(drawable);
            // The picture is offset by half its height, e.g. 24 for a 48-pixel-high icon, so that
            // an edge rather than the center of the image sits on the location.
            pms.setOffsetY(pms.getHeight() / 2f);
            gLayer.updateGraphic(locationGID, pms);
        }
    }

    @Override
    public void setStakeoutIcon(Drawable drawable) {
        if (drawable != null) {
            PictureMarkerSymbol pms = new PictureMarkerSymbol(drawable);
            pms.setOffsetY(pms.getHeight() / 2f);
            // Only the symbol is stored; it takes effect at the next setStakeoutLocation.
            stakeoutIcon = pms;
        }
    }

    @Override
    public void removeStakeoutIcon() {
        gLayer.removeGraphic(stakeoutID);
        stakeoutID = -1;
    }

    @Override
    public void setStakeoutLocation(GeoPoint location) {
        // At most one stakeout graphic exists: the old one is removed before the new one is added.
        removeStakeoutIcon();
        GeoPoint position = mapUtils.project(location.getX(), location.getY(), UTMZone.WEB_MERCATOR.getWkid());
        Graphic stakeout = new Graphic(new com.esri.core.geometry.Point(position.getX(),
                position.getY()), stakeoutIcon);
        stakeoutID = gLayer.addGraphic(stakeout);
    }

    @Override
    public void setCurrentLocationVisibility(float visibility) {
    }

    @Override
    public String addShapeLayer(String shapePath, OnShapeFileInit onShapeFileInitCallback) {
        ShapeFile shapeFile = new ShapeFile();
        if (!shapeFile.isValidShape(shapePath)) {
            RayLogger.warning(TAG, "Invalid shape file for import!!!");
            onShapeFileInitCallback.onFinished(false);
            return null;
        }
        GeopackageUtils geopackage = new GeopackageUtils(shapeFile, mMapView.getContext());
        if (!geopackage.init(mMapView.getContext(), onShapeFileInitCallback)) {
            // Each failure after the shape file is validated disposes it; when the feature layer
            // is missing the geopackage's files are also cleaned.
            shapeFile.dispose();
            RayLogger.warning(TAG, "Could not init shape layer!!!");
            onShapeFileInitCallback.onFinished(false);
            return null;
        }
        FeatureLayer fl = geopackage.getFeatureLayer();
        if (fl == null) {
            shapeFile.dispose();
            RayLogger.warning(TAG, "GeoUtils.getFeatureLayer is null!!!");
            onShapeFileInitCallback.onFinished(false);
            geopackage.cleanFiles();
            return null;
        }
        RayLogger.info(TAG, "Shape layer " + fl.getName() + " added.");
        onShapeFileInitCallback.onFinished(true);
        // A second layer with the same name replaces the earlier map entry.
        mShapeLayers.put(geopackage.getName(), geopackage);
        // Inserting at length minus 2 places the shape layer below the last two layers, which are
        // the feature and label graphics layers as long as nothing was added above them.
        mMapView.addLayer(fl, mMapView.getLayers().length - 2);
        return geopackage.getName();
    }

    @Override
    public void setShapeLayerVisible(String layerName, boolean visible) {
        GeopackageUtils geopackage = mShapeLayers.get(layerName);
        if (geopackage == null) return;
        if (!mShapeLayers.containsKey(layerName)) {
            return;
        }
        geopackage.getFeatureLayer().setVisible(visible);
    }

    @Override
    public void zoomToShapeLayer(String layerName) {
        GeopackageUtils geopackage = mShapeLayers.get(layerName);
        if (geopackage == null) return;
        if (!mShapeLayers.containsKey(layerName)) {
            return;
        }
        mMapView.setExtent(geopackage.getFeatureLayer().getFullExtent());
    }

    @Override
    public Iterable<String> getAllShapeLayers() {
        // Returns the HashMap's key set view, which reflects later additions.
        return mShapeLayers.keySet();
    }

    @Override
    public boolean isShapeLayerVisible(String layerName) {
        GeopackageUtils geopackage = mShapeLayers.get(layerName);
        if (geopackage == null) return false;
        if (!mShapeLayers.containsKey(layerName)) {
            return false;
        }
        return geopackage.getFeatureLayer().isVisible();
    }

    @Override
    public void addCustomView(View custom) {
        mapCustomViews.addView(custom);
    }

    @Override
    public int addFeature(RayFeature feature) {
        // MapUtils builds the geometry in WGS84; a null result means the feature cannot be drawn
        // and -1 is returned with nothing added.
        Geometry mapGeometry = mapUtils.createGeometry(feature);
        if (mapGeometry == null)
            return -1;
        mapGeometry = GeometryEngine.project(mapGeometry, WGS84, WebMercator);
        int gid = -1;
        FeatureHolder fh = new FeatureHolder(feature.getId(), feature.getType());
        Symbol featureSymbol = null;
        if (feature.getType() == RayFeature.FeatureType.POINT) {
            // Points use the icon from setPointsIcon when one is set, otherwise a red simple
            // point.
            featureSymbol = pointSymbol != null ? pointSymbol : mapUtils.createSimplePointSymbol(Color.RED);
        } else if (feature.getType() == RayFeature.FeatureType.POLYLINE) {
            featureSymbol = mapUtils.createSimpleLineSymbol(Color.rgb(255, 50, 50));
        } else if (feature.getType() == RayFeature.FeatureType.POLYGON) {
            featureSymbol = mapUtils.createSimplePolygonSymbol(Color.rgb(25, 220, 25));
        } else return gid;
            gid = gLayer.addGraphic(new Graphic(mapGeometry, featureSymbol));
            // The label is a separate text graphic on the same geometry in the label layer; gtol
            // links the two so edits and removals reach both.
            int lid = gLayerLabel.addGraphic(new Graphic(mapGeometry, mapUtils.createSimpleTextSymbol(feature.getLabel())));
            gtol.put(gid, lid);
            // The graphic id is written back into the feature, and addGraphic records the
            // id-to-graphic links used by taps, zooms, edits and removals.
            feature.setGraphicID(gid);
            addGraphic(gid, fh);
        return gid;
    }

    private void addGraphic(int gid, FeatureHolder fh) {
        switch (fh.type) {
            case POINT:
                point2g.put(fh.id, gid);
                break;
            case POLYLINE:
                line2g.put(fh.id, gid);
                break;
            case POLYGON:
                polygon2g.put(fh.id, gid);
                break;
            default:
                // An unknown type returns before gtof is updated, so no reverse link is made.
                return;
        }
        gtof.put(gid, fh);
    }

    /**
     * Returns -1 when the feature id is not recorded for that type.
     */
    private int getGID(long fID, RayFeature.FeatureType type) {
        switch (type) {
            case POINT:
                return point2g.get(fID, -1);
            case POLYLINE:
                return line2g.get(fID, -1);
            case POLYGON:
                return polygon2g.get(fID, -1);
            default:
                return -1;
        }
    }

    /**
     * Reads the graphic id and drops both the forward and reverse links in one step; an unknown
     * feature gives -1.
     */
    private int removeGID(long fID, RayFeature.FeatureType type) {
        int gid = -1;
        switch (type) {
            case POINT:
                gid = point2g.get(fID, -1);
                point2g.remove(fID);
                break;
            case POLYLINE:
                gid = line2g.get(fID, -1);
                line2g.remove(fID);
                break;
            case POLYGON:
                gid = polygon2g.get(fID, -1);
                polygon2g.remove(fID);
                break;
            default:
        }
        gtof.remove(gid);
        return gid;
    }

    @Override
    public void editFeature(RayFeature feature) {
        // Editing works only on features already added with the same id and type.
        int gid = getGID(feature.getId(), feature.getType());
        if (gid < 0) {
            RayLogger.warning(TAG, "Invalid feature want to update! add feature at first. name:" + feature.getLabel());
            return;
        }
        Geometry mapGeometry = mapUtils.createGeometry(feature);
        mapGeometry = GeometryEngine.project(mapGeometry, WGS84, WebMercator);
        gLayer.updateGraphic(gid, mapGeometry);
        // The label graphic is found through gtol, then both its geometry and its text are
        // replaced so the label follows the moved feature.
        gLayerLabel.updateGraphic(gtol.get(gid, -1), mapGeometry);
        gLayerLabel.updateGraphic(gtol.get(gid, -1), mapUtils.createSimpleTextSymbol(feature.getLabel()));
    }

    @Override
    public void removeFeature(long featureID, RayFeature.FeatureType featureType) {
        // Links are dropped first, then removeFeature(int) removes the feature graphic, its label
        // graphic and the gtol entry.
        int gid = removeGID(featureID, featureType);
        removeFeature(gid);
    }

    @Override
    public void removeFeature(RayFeature feature) {
        int gid = removeGID(feature.getId(), feature.getType());
        removeFeature(gid);
    }

    private void removeFeature(int gid) {
        int lid = gtol.get(gid, -1);
        gLayer.removeGraphic(gid);
        gLayerLabel.removeGraphic(lid);
        gtol.delete(gid);
    }

    @Override
    public void pause() {
        mMapView.pause();
        // pause only pauses location updates, while stop below stops them; the map view itself is
        // paused in both cases.
        locationDisplay.pause();
    }

    @Override
    public void resume() {
        mMapView.unpause();
        locationDisplay.resume();
    }

    @Override
    public void dispose() {
        // Each shape layer's GeopackageUtils is disposed before the map view is recycled.
        for (Map.Entry<String, GeopackageUtils> shape : mShapeLayers.entrySet()) {
            shape.getValue().dispose();
        }
        mMapView.recycle();
    }

    @Override
    public void clear() {
        // Removing all graphics also drops the location, tilt, circle and stakeout graphics, so
        // the location and tilt graphics are created again below with new ids.
        gLayer.removeAll();
        gLayerLabel.removeAll();
        gtof.clear();
        point2g.clear();
        line2g.clear();
        polygon2g.clear();
        locationGID = gLayer.addGraphic(mapUtils.getDefaultLocationGraphic());
        tiltGID = gLayer.addGraphic(new Graphic(new Point(0, 0), mapUtils.createSimplePointSymbol(Color.RED)));
        disableTilt();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stop() {
        mMapView.pause();
        locationDisplay.stop();
    }

    @Override
    public void start() {
        mMapView.unpause();
        locationDisplay.start();
    }

    @Override
    public void setDeviceLocationListener(DeviceLocation location) {
        deviceLocation = location;
    }

    /**
     * Takes longitude first, projects to Web Mercator, moves the tilt marker and makes it visible
     * until disableTilt hides it.
     */
    public void updateTiltLocation(double longitude, double latitude) {
        GeoPoint p = mapUtils.project(longitude, latitude, UTMZone.WEB_MERCATOR.getWkid());
        gLayer.updateGraphic(tiltGID, new Point(p.getX(), p.getY()));
        gLayer.setGraphicVisible(tiltGID, true);
    }

    public void disableTilt() {
        gLayer.setGraphicVisible(tiltGID, false);
    }

    /**
     * Pairs a feature id with its type, since ids are unique only within one type; stored in gtof
     * per graphic id.
     */
    static class FeatureHolder {
        long id;
        RayFeature.FeatureType type;

        FeatureHolder(long id, RayFeature.FeatureType type) {
            this.id = id;
            this.type = type;
        }
    }
}
