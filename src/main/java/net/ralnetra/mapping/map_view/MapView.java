/*
 * Adapts an osmdroid map view and a LinearLayout for overlay controls, both found in a
 * caller-supplied layout, to the Mapping interface. The constructor configures osmdroid before it
 * looks up the views, then sets tiles and gestures. Zoom and center calls go through the map's
 * controller, and markers and clear work on its overlay list. onStart resumes the osmdroid view
 * and onPause pauses it.
 */
package net.ralnetra.mapping.map_view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import net.ralnetra.mapping.R;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public class MapView implements Mapping {
    private final org.osmdroid.views.MapView map;
    private final LinearLayout mapCustomViews;

    public MapView(Context context, View layout) {
        // osmdroid sends this user agent with its tile requests and loads its settings from the
        // private osm_prefs preferences. Both steps run before the map view is touched.
        Configuration.getInstance().setUserAgentValue(context.getPackageName());
        SharedPreferences osmPrefs = context.getSharedPreferences("osm_prefs", Context.MODE_PRIVATE);
        Configuration.getInstance().load(context, osmPrefs);
        // findViewById returns null if the layout lacks these ids, and every later call would then
        // throw.
        map = layout.findViewById(R.id.osm_map);
        mapCustomViews = layout.findViewById(R.id.mapCustomViews);
        prepareMapView();
    }

    void prepareMapView() {
        map.setTileSource(TileSourceFactory.MAPNIK);
        map.setBuiltInZoomControls(false);
        map.setMultiTouchControls(true);
    }

    @Override
    public void zoomIn() {
        map.getController().zoomIn();
    }

    @Override
    public void zoomOut() {
        map.getController().zoomOut();
    }

    @Override
    public void setZoom(double level) {
        map.getController().setZoom(level);
    }

    /**
     * Only recenters the map; the zoom level stays as it was.
     */
    @Override
    public void zoomToPoint(GeoPoint geoPoint) {
        map.getController().setCenter(geoPoint);
    }

    @Override
    public void zoomToPoint(double lat, double lon) {
        zoomToPoint(new GeoPoint(lat, lon));
    }

    @Override
    public void zoomToPoint(GeoPoint geoPoint, double zoomLevel) {
        setZoom(zoomLevel);
        map.getController().setCenter(geoPoint);
    }

    @Override
    public void zoomToPoint(double lat, double lon, double zoomLevel) {
        zoomToPoint(new GeoPoint(lat, lon), zoomLevel);
    }

    @Override
    public void addCustomView(View view) {
        mapCustomViews.addView(view);
    }

    /**
     * Removes every overlay on the map, markers and any others alike.
     */
    @Override
    public void clear() {
        map.getOverlays().clear();
    }

    @Override
    public void onPause() {
        map.onPause();
    }

    @Override
    public void onStart() {
        map.onResume();
    }

    @Override
    public void addPointToMap(GeoPoint point) {
        Marker marker = new Marker(map);
        marker.setPosition(point);
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setTitle("Position");
        map.getOverlays().add(marker);
    }

    @Override
    public void addPointToMap(double lat, double lon) {
        addPointToMap(new GeoPoint(lat, lon));
    }
}
