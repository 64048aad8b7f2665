/*
 * Wraps a mini-size clans FloatingActionButton and forwards click, alpha, icon, color and enabled
 * settings to it. getView hands out the button itself, which MapFabMenu.addFab casts back to
 * FloatingActionButton.
 */
package net.ralnetra.mapping;

import android.content.Context;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;

public class MapFabButton implements CustomMapView {
    private FloatingActionButton mFab;

    public MapFabButton(Context context) {
        mFab = new FloatingActionButton(context);
        mFab.setButtonSize(FloatingActionButton.SIZE_MINI);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mFab.setOnClickListener(listener);
    }

    public void setAlpha(float alpha) {
        mFab.setAlpha(alpha);
    }

    public void setImageResource(int resId) {
        mFab.setImageResource(resId);
    }

    /**
     * Normal and pressed colors get the same resource, so a press shows no color change.
     */
    public void setColorResId(int colorResId) {
        mFab.setColorNormalResId(colorResId);
        mFab.setColorPressedResId(colorResId);
    }

    @Override
    public View getView() {
        return mFab;
    }

    public void setEnabled(boolean enabled) {
        mFab.setEnabled(enabled);
    }
}
