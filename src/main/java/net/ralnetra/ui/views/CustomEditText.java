/*
 * Edit text field that tracks a single TextWatcher set through setTextChangedListener. Each new
 * watcher replaces the previous one, so calling it again never leaves two watchers firing.
 */
package net.ralnetra.ui.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    private TextWatcher watcher;
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Null is ignored and leaves the existing watcher active; only the watcher set here is removed
     * on replacement.
     */
    public void setTextChangedListener(TextWatcher watcher) {
        if (watcher == null)
            return;
        if (this.watcher != null) {
            removeTextChangedListener(this.watcher);
        }
        this.watcher = watcher;
        addTextChangedListener(watcher);
    }

}
