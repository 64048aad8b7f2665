/*
 * Holds one checkbox row of a RecyclerView list: the title, an optional caption, the checked state
 * and listeners live in the item, and onBind copies them onto a recycled CustomViewHolder. Setters
 * only change fields, so a change shows on the next onBind. When the user toggles the box,
 * onCheckedChanged stores the new state before forwarding it, so a rebind after scrolling shows
 * the user's choice.
 */
package net.ralnetra.ui.items;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

/**
 * To use:
 * simply instantiate this class and add to your adapter
 *
 */
public class ItemCheckBox extends BaseHolder implements CompoundButton.OnCheckedChangeListener {

    private String title;
    private boolean isChecked;
    private CompoundButton.OnCheckedChangeListener listener;
    private String caption;
    private View.OnLongClickListener longClickListener = null;

    /**
     * The shorter constructors all delegate here, passing null for a caption or listener they do
     * not take and false for an unchecked start.
     */
    public ItemCheckBox(String title, String caption, boolean isChecked, CompoundButton.OnCheckedChangeListener listener) {
        super(VIEW_TYPE_CHECKBOX);
        this.title = title;
        this.isChecked = isChecked;
        this.listener = listener;
        this.caption = caption;

    }

    public ItemCheckBox(String title, boolean isChecked, CompoundButton.OnCheckedChangeListener listener) {
        this(title, null, isChecked, listener);
    }

    public ItemCheckBox(String title, boolean isChecked) {
        this(title, null, isChecked, null);
    }

    public ItemCheckBox(String title, String caption) {
        this(title, caption, false, null);
    }

    public ItemCheckBox(String title) {
        this(title, null, false, null);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        // The cast requires the CustomViewHolder nested in this class; any other holder type
        // throws ClassCastException.
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;

        // A null or empty caption hides the caption view with GONE; both branches set visibility
        // because the view may come from a row that had a caption.
        if (caption != null && !caption.equals("")) {
            customViewHolder.tv_caption.setVisibility(View.VISIBLE);
            customViewHolder.tv_caption.setText(caption);
        } else {
            customViewHolder.tv_caption.setVisibility(View.GONE);
        }
        customViewHolder.tv_title.setText(title);
        // Removed before setChecked because the recycled checkbox may still carry the item bound
        // before; otherwise setting the state would fire that item's onCheckedChanged and its
        // listener.
        customViewHolder.checkBox.setOnCheckedChangeListener(null);
        customViewHolder.checkBox.setChecked(isChecked);
        customViewHolder.checkBox.setOnCheckedChangeListener(this);
        // Set on both the checkbox and the row so a long press on either reaches one listener;
        // null clears one left by an earlier item.
        customViewHolder.checkBox.setOnLongClickListener(longClickListener);
        customViewHolder.root.setOnLongClickListener(longClickListener);
    }

    //interface callback from the checkbox
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored first, so the item already reports the new state when the outside listener runs.
        this.isChecked = isChecked;
        if (listener != null)
            listener.onCheckedChanged(buttonView, isChecked);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tv_title;
        private AppCompatTextView tv_caption;
        private AppCompatCheckBox checkBox;
        private View root;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView;
            tv_title = itemView.findViewById(R.id.item_title);
            tv_caption = itemView.findViewById(R.id.item_caption);
            checkBox = itemView.findViewById(R.id.item_checkbox);
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getCaption() {
        return caption;
    }

    public ItemCheckBox setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public ItemCheckBox setTitle(String title) {
        this.title = title;
        return this;
    }

    public ItemCheckBox setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public ItemCheckBox setListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }
}
