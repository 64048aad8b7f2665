package net.ralnetra.mapping;

import android.view.View;

/**
 * A control placed over the map; getView returns the view that Mapping.addCustomView adds.
 */
public interface CustomMapView {
    View getView();
}
