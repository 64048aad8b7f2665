/*
 * Holds a shapefile path and a listener for reading it, plus integer error codes. The listener is
 * told the feature count, geometry type and attribute keys at the start, then receives each
 * feature's points and attributes, and finally a validity flag or an error code with a message.
 */
package net.ralnetra.mapping;

import java.util.ArrayList;
import java.util.Map;

public class ShapeFile {
    public static final int ERROR_EXCEPTION = 0;
    public static final int ERROR_FILE_FORMAT = 1;
    public static final int ERROR_INVALID_FILE = 2;
    public static final int ERROR_PRJ_NOT_EXIST = 3;
    private final String mShapePath;
    private final ShapeFileActions mActions;

    public interface ShapeFileActions {
        /**
         * Passes the ShapeFile instance itself so the listener can reach it from the start
         * callback.
         */
        void onStart(long featureCount, int geometryType, ArrayList<String> keys, ShapeFile shapeFile);

        /**
         * Gives each feature as a list of points plus an attribute map, with the feature's index.
         */
        void onFeatureRead(ArrayList<LatLon> points, Map<String, Object> attributes, int feature);

        void onFinished(boolean isValid);

        void onError(int errorType, String message);
    }

    public ShapeFile(String shapePath, ShapeFileActions actions) {
        mShapePath = shapePath;
        mActions = actions;
    }

    public Runnable getMainRun() {
        return null;

    }

}
