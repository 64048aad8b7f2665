/*
 * Image view that takes its height from the parent's measure spec and derives its width from the
 * drawable's aspect ratio, then lets the superclass measure with both sizes exact. Without a
 * drawable it measures normally.
 */
package net.ralnetra.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewHeight extends AppCompatImageView {
    public ImageViewHeight(Context context) {
        super(context);
    }

    public ImageViewHeight(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ImageViewHeight(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // width follows the given height, keeping the drawable's aspect ratio
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // The float cast keeps the fraction until ceil; for example height 100 with a 200x50
            // drawable gives ceil(100 * 200 / 50) = 400.
            int width = (int) Math.ceil((float) height * d.getIntrinsicWidth() / d.getIntrinsicHeight());
            // Both specs are EXACTLY so the superclass takes the computed size as is instead of
            // applying its own limits.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
