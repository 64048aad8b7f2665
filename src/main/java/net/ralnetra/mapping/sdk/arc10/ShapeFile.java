/*
 * Opens a shapefile from a path and wraps it in a feature layer drawn in green with labels on.
 * isValidShape must succeed before getFeatureLayer, getFeatureTable or dispose are used, since
 * each relies on the table it opened. Calling isValidShape again disposes the current table and
 * replaces it.
 */
package net.ralnetra.mapping.sdk.arc10;

import android.graphics.Color;

import com.esri.android.map.FeatureLayer;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geodatabase.ShapefileFeatureTable;

import java.io.File;

import net.ralnetra.mapping.RayLogger;

public class ShapeFile {
    private static final String TAG = ShapeFile.class.getName();
    private ShapefileFeatureTable shapefileFeatureTable;
    private String name;

    /**
     * The name parameter is used for the layer, not the name field set by isValidShape.
     */
    FeatureLayer getFeatureLayer(String name, OnStatusChangedListener onStatusChangedListener) {
        FeatureLayer fl = new FeatureLayer(shapefileFeatureTable);
        fl.setRenderer(new MapUtils().getSimpleRender(shapefileFeatureTable.getGeometryType(), Color.GREEN));
        fl.setOnStatusChangedListener(onStatusChangedListener);
        fl.setName(name);
        fl.setEnableLabels(true);
        fl.setVisible(true);
        return fl;
    }

    boolean isValidShape(String path) {
        // A table from an earlier call is released before it is replaced.
        if (shapefileFeatureTable != null)
            shapefileFeatureTable.dispose();
        try {
            shapefileFeatureTable = new ShapefileFeatureTable(path);
            // Keeps the file name up to its first dot, so "roads.v2.shp" becomes "roads".
            name = new File(path).getName().split("[.]")[0];
        } catch (Exception e) {
            // Cleared here so that the check below reports the failure and later calls do not use
            // a table that was already disposed.
            shapefileFeatureTable = null;
            RayLogger.exception(TAG, e);
        }
        // A failed constructor leaves the table null.
        if (shapefileFeatureTable == null) {
            RayLogger.error(TAG, "Shape file is null!!!");
            return false;
        }
        return true;
    }

    ShapefileFeatureTable getFeatureTable() {
        return shapefileFeatureTable;
    }

    public String getName() {
        return name;
    }

    public void dispose() {
        // Expects an open table; after a failed isValidShape the field is null and this throws.
        shapefileFeatureTable.dispose();
    }
}
