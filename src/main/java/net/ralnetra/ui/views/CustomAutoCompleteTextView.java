/*
 * Autocomplete text field that tracks a single TextWatcher set through setTextChangedListener.
 * Setting a new watcher unregisters the previous one first, so repeated calls never stack
 * watchers.
 */
package net.ralnetra.ui.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private TextWatcher watcher;

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * A null argument is ignored and the current watcher stays; watchers added directly with
     * addTextChangedListener are not tracked here.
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
