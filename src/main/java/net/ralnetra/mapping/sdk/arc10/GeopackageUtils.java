/*
 * Copies a shapefile's features into a GeoPackage file and exposes the result as a FeatureLayer.
 * init creates the package from a bundled template asset when the file is missing, then fills the
 * matching point, polyline or polygon table. If the package already exists, init reopens it and
 * picks the table by the shapefile's geometry type. The table and the lazily built layer are
 * shared between calls, so getFeatureLayer returns null until init or createFromGeopackage has set
 * the table. cleanFiles removes the package and its -shm and -wal side files after a failure.
 */
package net.ralnetra.mapping.sdk.arc10;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import com.esri.android.map.FeatureLayer;
import com.esri.core.geodatabase.Geopackage;
import com.esri.core.geodatabase.GeopackageFeature;
import com.esri.core.geodatabase.GeopackageFeatureTable;
import com.esri.core.geodatabase.ShapefileFeature;
import com.esri.core.geodatabase.ShapefileFeatureTable;
import com.esri.core.geometry.Geometry;
import com.esri.core.map.FeatureResult;
import com.esri.core.table.TableException;
import com.esri.core.tasks.query.QueryParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.ralnetra.mapping.RayLogger;
import net.ralnetra.mapping.sdk.OnShapeFileInit;

class GeopackageUtils {
    private static final String GEO_TABLE_POINT = "point";
    private static final String GEO_TABLE_POLYGON = "polygon";
    private static final String GEO_TABLE_POLYLINE = "polyline";
    private static final String TAG = GeopackageUtils.class.getName();
    private final ShapeFile shape;
    private final String geopackageName;
    private final String geopackagesPath;
    private GeopackageFeatureTable table;
    private FeatureLayer layer;


    /**
     * Packages built from a shapefile are stored in the app's cache directory and named after the
     * shape.
     */
    GeopackageUtils(ShapeFile shape, Context context) {
        this.shape = shape;
        geopackagesPath = context.getCacheDir().getPath() + File.separator;
        geopackageName = shape.getName();
    }

    /**
     * With no shapefile, only createFromGeopackage and the name-based methods can be used, because
     * init and fillPackage read shape.
     */
    GeopackageUtils(String shapeName) {
        this.shape = null;
        geopackagesPath = Environment.getDownloadCacheDirectory().getPath() + File.separator;
        geopackageName = shapeName;
    }

    /**
     * Tries the point, then the polyline, then the polygon table, and keeps the first that holds
     * any features; if all three are empty it throws.
     */
    void createFromGeopackage() throws Exception {

        Geopackage geopackage = new Geopackage(geopackageName);
        table = geopackage.getGeopackageFeatureTable(GEO_TABLE_POINT);

        if (table.getNumberOfFeatures() == 0)
            table = geopackage.getGeopackageFeatureTable(GEO_TABLE_POLYLINE);

        if (table.getNumberOfFeatures() == 0)
            table = geopackage.getGeopackageFeatureTable(GEO_TABLE_POLYGON);


        if (table.getNumberOfFeatures() == 0)
            throw new IllegalArgumentException("No feature found!!!");

        RayLogger.debug(TAG, "Geopackage.getNumberOfFeatures: " + table.getNumberOfFeatures());
    }

    private boolean existGeoFile() {
        return new File(getGeoPackageFilePath()).exists();
    }

    private void createEmptyPackage(Context context, boolean zipGeo) throws IOException {

        // The "tempzm" template is used only on the retry in init after a TableException.
        String tempName = zipGeo ? "tempzm" : "temp";
        int len;
        byte[] buf = new byte[1024];
        OutputStream out = new FileOutputStream(getGeoPackageFilePath());
        InputStream inputStream = context.getAssets().open(tempName);
        len = inputStream.read(buf);
        // Copies in 1 KB chunks, and the loop ends when read returns 0 or -1.
        while (len > 0) {
            out.write(buf, 0, len);
            len = inputStream.read(buf);
        }
        out.flush();
        inputStream.close();
        out.close();
    }

    private void fillPackage(OnShapeFileInit initListener) throws Exception {
        ShapefileFeatureTable shapeTable = shape.getFeatureTable();
        String tableName = "";
        // Point and multipoint both go into the point table; any other type is rejected before
        // anything is written.
        Geometry.Type type = shapeTable.getGeometryType();
        if(type == Geometry.Type.POINT || type == Geometry.Type.MULTIPOINT){
            tableName = GEO_TABLE_POINT;
        } else if (type == Geometry.Type.POLYLINE){
            tableName = GEO_TABLE_POLYLINE;
        } else if (type == Geometry.Type.POLYGON){
            tableName = GEO_TABLE_POLYGON;
        }else {
            throw new IllegalArgumentException("invalid geometry type!!!");
        }

        table = new Geopackage(getGeoPackageFilePath()).getGeopackageFeatureTable(tableName);
        // Reports the total count before the loop, so per-feature callbacks can be measured
        // against it.
        initListener.onStart(shapeTable.getNumberOfFeatures(),shape.getName());

        QueryParameters queryParameters = new QueryParameters();
        // Features are read reprojected into MapView10.WebMercator before they are stored.
        queryParameters.setOutSpatialReference(MapView10.WebMercator);

        FeatureResult res = shapeTable.queryFeatures(queryParameters, null).get();
        for (ShapefileFeature feature : (Iterable<ShapefileFeature>) (Iterable) res) {

            // An invalid geometry is skipped and reported, so the number of initialized features
            // can be less than the count given to onStart.
            if(!feature.getGeometry().isValid()){
                initListener.onInvalidFeatureReceived();
                RayLogger.warning(TAG,"The feature '" + feature.getId() + "' is invalid!!!");
                continue;
            }
            Map<String, Object> attrs = new HashMap<>();
            // Only a single "name" attribute is copied, and the other shapefile attributes are
            // dropped.
            attrs.put("name", getFeatureName(feature));
            table.addFeature(new GeopackageFeature(attrs, feature.getGeometry(), table));
            initListener.onFeatureInitialized();
        }
    }

    /**
     * A key equal to "name" in any case returns at once. Otherwise the last key containing "name"
     * wins, then the last key containing "id", and "" if neither is found; keys {"ID": 7,
     * "NAME_EN": "X"} give "X".
     */
    private String getFeatureName(ShapefileFeature feature) {
        String name = "";
        String id = "";
        Iterator<Map.Entry<String, Object>> iter = feature.getAttributes().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            if (entry.getKey().toLowerCase().equals("name")) {
                return "" + entry.getValue();
            } else if (entry.getKey().toLowerCase().contains("name")) {
                name = "" + entry.getValue();
            } else if (entry.getKey().toLowerCase().contains("id")) {
                id = "" + entry.getValue();
            }
        }
        return name.length() > 0 ? name : id;
    }

    private String getGeoPackageFilePath() {
        return geopackagesPath + geopackageName + ".gpgk";
    }

    FeatureLayer getFeatureLayer() {
        if (layer != null)
            return layer;
        // Without a table there is nothing to build a layer from.
        if (table == null)
            return null;

        FeatureLayer featureLayer = new FeatureLayer(table);
        MapUtils mapUtils = new MapUtils();
        featureLayer.setName(geopackageName);
        featureLayer.setEnableLabels(true);
        featureLayer.setVisible(true);
        // Draws the layer in blue with a renderer chosen by the table's geometry type; the layer
        // is cached in the field, so later calls return the same object.
        featureLayer.setRenderer(mapUtils.getSimpleRender(table.getGeometryType(), Color.BLUE));
        layer = featureLayer;
        return layer;
    }

    boolean init(Context context, OnShapeFileInit initListener) {
        try {
            if (!existGeoFile()) {
                try {
                    createEmptyPackage(context, false);
                    fillPackage(initListener);
                } catch (TableException ex) {
                    RayLogger.debug(TAG,"First try to import " + getName() + " failed reason:" + ex.toString());
                    cleanFiles();
                    createEmptyPackage(context, true);
                    fillPackage(initListener);
                }

            } else {
                // An existing package is reused without re-importing, which needs the shapefile's
                // geometry type to find the right table.
                Geopackage geopackage = new Geopackage(getGeoPackageFilePath());
                Geometry.Type type = shape.getFeatureTable().getGeometryType();

                if (type == Geometry.Type.POINT || type == Geometry.Type.MULTIPOINT) {
                    table = geopackage.getGeopackageFeatureTable(GEO_TABLE_POINT);
                } else if (type == Geometry.Type.POLYLINE) {
                    table = geopackage.getGeopackageFeatureTable(GEO_TABLE_POLYLINE);
                } else if (type == Geometry.Type.POLYGON) {
                    table = geopackage.getGeopackageFeatureTable(GEO_TABLE_POLYGON);
                } else {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            RayLogger.exception(TAG,e);
            cleanFiles();
            return false;
        }
    }

    void cleanFiles() {
        if(existGeoFile()){
            // The open package is disposed before deletion, while its files may still be in use.
            if(table != null) dispose();
            // The non-short-circuit & makes all three deletes run; the warning is logged unless
            // every delete succeeds.
            if (!(new File(getGeoPackageFilePath()).delete() & new File(getGeoPackageFilePath() + "-shm").delete() & new File(getGeoPackageFilePath() + "-wal").delete())) {
                RayLogger.warning(TAG, "could not delete temporary '.gpgk' file for invalid shape file!");
            }
        }
    }

    public String getName() {
        return geopackageName;
    }

    void dispose() {
        // Disposes the whole Geopackage behind the table, not just the table.
        if(table != null) table.getGeopackage().dispose();
    }
}
