/*
 * Map operations a screen calls without touching osmdroid directly: zooming, centering, adding
 * markers and controls, clearing, and lifecycle hooks. The double overloads take latitude before
 * longitude.
 */
package net.ralnetra.mapping.map_view;

import android.view.View;

import org.osmdroid.util.GeoPoint;

public interface Mapping {
    void zoomIn();

    void zoomOut();

    void setZoom(double level);

    void zoomToPoint(GeoPoint geoPoint);

    void zoomToPoint(double lat, double lon);

    void zoomToPoint(GeoPoint geoPoint, double zoomLevel);

    void zoomToPoint(double lat, double lon, double zoomLevel);

    void addCustomView(View view);

    void clear();

    void onPause();

    void onStart();

    void addPointToMap(GeoPoint geoPoint);

    void addPointToMap(double lat, double lon);
}
