/*
 * Draws a map scale bar and its label under a MapView. Each update call fades both views in,
 * measures how much map distance one screen pixel covers near the screen centre, and picks the
 * first round distance whose bar length falls between 80 and 220 dp. It also schedules a check
 * three seconds later that fades both views out if the scale has not changed since.
 */
package net.ralnetra.mapping.sdk.arc10;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.esri.android.map.MapView;
import com.esri.core.geometry.GeometryEngine;

import java.util.Locale;

public class ScaleView {

    private final Context context;
    private MapView mapView;
    private View scaleBar;
    private TextView scaleText;
    /**
     * Candidate bar lengths in ascending order; the loop in update takes the first one that fits,
     * so the order decides which value wins.
     */
    private final double[] distances =
            {0.01, 0.02, 0.05, 0.1, 0.2, 0.5, 1, 2, 5, 10, 20, 50, 100, 200, 500, 1000,
                    2000, 5000, 10000, 20000, 50000, 100000, 200000, 500000, 1000000, 2000000, 5000000,
                    10000000};

    public ScaleView(MapView mapView, View scaleBar, TextView scaleText){
        this.mapView = mapView;
        this.scaleBar = scaleBar;
        this.scaleText = scaleText;
        this.context = mapView.getContext();
    }


    protected void update(){
        fadeInAndShowView(scaleBar);
        fadeInAndShowView(scaleText);

        final double mpp = metersPerPixel();

        // The captured value is compared with a fresh measurement when this runs. If the map was
        // zoomed in the meantime the views stay visible, and the check scheduled by the later
        // update hides them instead.
        scaleBar.postDelayed(() -> {
            double currMetersPerPixel = metersPerPixel();
            double diff = mpp - currMetersPerPixel;
            diff = diff < 0 ? diff * -1 : diff;
            if (diff < 0.0001) {
                fadeOutAndHideView(scaleBar);
                fadeOutAndHideView(scaleText);
            }
        }, 3000);

        final int minwidth = dpsToPixels(80);
        final int maxwidth = dpsToPixels(220);

        // If no entry fits the range, the label keeps its previous text and the width comes from
        // the last entry tried.
        double barWidth = 0.0;
        for (double distance : distances) {
            barWidth = distance / mpp;
            // Example: at 2 per pixel and density 2 the range is 160 to 440 pixels; 200 gives 100
            // (too short), 500 gives 250, so "500 m" is shown.
            if (barWidth >= minwidth && barWidth <= maxwidth) {
                // The tests are strict, so 1000 prints as "1000 m" and 1 prints as "100 cm".
                if (distance > 1000) {
                    scaleText.setText(
                            String.format(Locale.US, "%d km", (int) (distance / 1000)));
                }
                else if (distance > 1) {
                    scaleText.setText(
                            String.format(Locale.US, "%d m", (int) distance));
                }
                else {
                    scaleText.setText(
                            String.format(Locale.US, "%d cm", (int) (distance * 100)));
                }
                break;
            }
        }
        ViewGroup.LayoutParams params = scaleBar.getLayoutParams();
        params.width = (int) barWidth;
        scaleBar.setLayoutParams(params);
    }

    private int dpsToPixels(int dp) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5f);
    }

    private double metersPerPixel() {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The centre comes from the display size, not the map view's size.
            float y = metrics.heightPixels / 2.0f;
            float x = metrics.widthPixels / 2.0f;
            final com.esri.core.geometry.Point c1 =
                    mapView.toMapPoint(x - 20, y);
            final com.esri.core.geometry.Point c2 =
                    mapView.toMapPoint(x + 20, y);
            final com.esri.core.geometry.Point wgs1 =
                    (com.esri.core.geometry.Point) GeometryEngine.project(c1, MapView10.WebMercator, MapView10.WGS84);
            final com.esri.core.geometry.Point wgs2 =
                    (com.esri.core.geometry.Point) GeometryEngine.project(c2, MapView10.WebMercator, MapView10.WGS84);
            MapUtils mu = new MapUtils();
            double dist = mu.getDistance(wgs1, wgs2);
            // The two points are 40 pixels apart, so this is the distance covered by one pixel.
            return dist / 40.0;
        } catch (Exception e) {
            // Any failure in conversion or projection falls back to 1.0, which update then treats
            // as a normal scale.
            return 1.0;
        }
    }

    private void fadeOutAndHideView(final View view) {
        // Returns early if the view is already hidden, so repeated calls do not restart the
        // animation.
        if (view.getVisibility() == View.GONE)
            return;

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is removed only when the fade ends, so it stays on screen while fading.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeOut.setDuration(500);
        view.startAnimation(fadeOut);
    }

    private void fadeInAndShowView(final View view) {
        // Already visible views are left alone, so calls made while the bar is showing cause no
        // flicker.
        if (view.getVisibility() == View.VISIBLE)
            return;

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new AccelerateInterpolator());

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeIn.setDuration(500);
        // Made visible before the start, since a GONE view never starts its animation.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeIn);
    }
}
