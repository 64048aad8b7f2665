/*
 * Stand-in for the com.tiper MaterialSpinner widget library, which is not served here; written from
 * its callers (net.ralnetra.ui.items.ItemSpinner, the rnap NTRIP, radio, repeater and settings
 * screens), with only the members they use. A TextInputLayout whose read-only field shows the
 * selected item; a click lists the adapter's items, and picking one selects it and tells the
 * OnItemSelectedListener.
 */
package com.tiper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MaterialSpinner extends TextInputLayout {
    /** The modes setSpinnerMode takes, in this order: DIALOG 0, DROPDOWN 1, BOTTOMSHEET 2. */
    private static final int MODE_DROPDOWN = 1;

    private final TextInputEditText editText;
    private ListAdapter adapter;
    private int selection = AdapterView.INVALID_POSITION;
    private int spinnerMode = MODE_DROPDOWN;
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(@NonNull MaterialSpinner parent, @Nullable View view, int position, long id);

        void onNothingSelected(@NonNull MaterialSpinner parent);
    }

    public MaterialSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editText = new TextInputEditText(getContext());
        editText.setFocusable(false);
        editText.setOnClickListener(v -> showChoices());
        addView(editText);
    }

    @Nullable
    public ListAdapter getAdapter() {
        return adapter;
    }

    /** A new adapter leaves nothing selected. */
    public void setAdapter(@Nullable ListAdapter adapter) {
        this.adapter = adapter;
        selection = AdapterView.INVALID_POSITION;
        editText.setText(null);
    }

    public int getSelection() {
        return selection;
    }

    /** A position outside the adapter selects nothing. The listener hears of changes only. */
    public void setSelection(int position) {
        select(position, null);
    }

    @Nullable
    public Object getSelectedItem() {
        return selection == AdapterView.INVALID_POSITION ? null : adapter.getItem(selection);
    }

    public long getSelectedItemId() {
        return selection == AdapterView.INVALID_POSITION ? AdapterView.INVALID_ROW_ID : adapter.getItemId(selection);
    }

    public void setSpinnerMode(int spinnerMode) {
        this.spinnerMode = spinnerMode;
    }

    @Nullable
    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void showChoices() {
        if (adapter == null) return;
        if (spinnerMode == MODE_DROPDOWN) {
            ListPopupWindow popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setAdapter(adapter);
            popup.setModal(true);
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                select(position, view);
            });
            popup.show();
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle(getHint())
                    .setAdapter(adapter, (dialog, which) -> select(which, null))
                    .show();
        }
    }

    private void select(int position, @Nullable View view) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) position = AdapterView.INVALID_POSITION;
        boolean changed = position != selection;
        selection = position;
        editText.setText(position == AdapterView.INVALID_POSITION ? null : String.valueOf(adapter.getItem(position)));
        // A choice answers an earlier "please select" error.
        if (position != AdapterView.INVALID_POSITION) setError(null);
        if (!changed || onItemSelectedListener == null) return;
        if (position == AdapterView.INVALID_POSITION) onItemSelectedListener.onNothingSelected(this);
        else onItemSelectedListener.onItemSelected(this, view, position, adapter.getItemId(position));
    }
}
