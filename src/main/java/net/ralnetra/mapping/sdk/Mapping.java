/*
 * Contract for a map view used by the SDK layer. It covers adding, editing, removing and zooming
 * to features, moving the camera, and device-location and stakeout markers. It also covers
 * shapefile layers and lifecycle calls such as start, stop, pause, resume and destroy.
 */
package net.ralnetra.mapping.sdk;

import android.graphics.drawable.Drawable;
import android.view.View;

import net.ralnetra.mapping.sdk.features.GeoPoint;
import net.ralnetra.mapping.sdk.features.OnFeatureSelected;
import net.ralnetra.mapping.sdk.features.RayFeature;

public interface Mapping {
    int addFeature(RayFeature feature);
    /**
     * Features are identified by their id together with their FeatureType, not by id alone.
     */
    void zoomToFeature(long id, RayFeature.FeatureType feature);

    void editFeature(RayFeature feature);

    void removeFeature(long id, RayFeature.FeatureType type);
    /**
     * Overload that removes by the feature object rather than by id and type.
     */
    void removeFeature(RayFeature feature);

    void zoomToPosition(double x, double y);

    void zoomToPosition(double x, double y, double zoom);

    void zoomIn();

    void zoomOut();

    void setDeviceLocationListener(DeviceLocation locationListener);
    void setCurrentLocationIcon(Drawable marker);

    void removeStakeoutIcon();

    void setStakeoutIcon(Drawable stakeoutMarker);
    void start();
    void stop();
    void destroy();
    void updateCurrentLocation(GeoPoint location);

    Iterable<String> getAllShapeLayers();
    boolean isShapeLayerVisible(String layerName);
    void zoomToShapeLayer(String layerName);

    void setShapeLayerVisible(String layerName, boolean show);
    /**
     * The listener receives progress while the shapefile is imported; the returned String is what
     * the other shape-layer methods take as a layer name.
     */
    String addShapeLayer(String shapeFilePath,OnShapeFileInit initListener);

    void clear();
    void pause();

    void resume();

    void dispose();
    void setStakeoutLocation(GeoPoint point);

    /**
     * Visibility is given as a float alpha rather than a boolean.
     */
    void setCurrentLocationVisibility(float alpha);
    void setOnFeatureSelectedListener(OnFeatureSelected listener);

    void addCustomView(View view);
}
