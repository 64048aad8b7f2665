/*
 * Image view that takes its width from the parent's measure spec and derives its height from the
 * drawable's aspect ratio. Without a drawable it falls back to normal measuring.
 */
package net.ralnetra.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewWidth extends AppCompatImageView {
    public ImageViewWidth(Context context) {
        super(context);
    }

    public ImageViewWidth(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ImageViewWidth(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // height follows the given width, keeping the drawable's aspect ratio
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example width 300 with a 400x200 drawable gives ceil(300 * 200 / 400) = 150; the
            // float cast avoids integer truncation before rounding up.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            // Sets the size directly and skips the superclass measurement, so the spec's mode is
            // ignored and only its size is used.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
