/*
 * Callback receiving lists of long ids for selected points, polylines and polygons.
 */
package net.ralnetra.mapping.sdk.features;

import java.util.ArrayList;

public interface OnFeatureSelected {
    void onFeatureSelected(ArrayList<Long> points, ArrayList<Long> polylines, ArrayList<Long> polygons);
}
