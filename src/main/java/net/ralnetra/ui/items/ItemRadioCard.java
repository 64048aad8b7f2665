/*
 * Implements one selectable card of a radio group in a RecyclerView list, showing a title, an
 * optional caption and a radio button. Each item registers with a shared CustomRadioCardGroup in
 * its constructor, and a tap on the card or a check of its button calls the group's
 * onRadioClicked. onBind shows the item's isChecked field, which in this class changes only
 * through the protected setChecked.
 */
package net.ralnetra.ui.items;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

/**
 * To use:
 * simply instantiate this class and add to your adapter
 *
 */
public class ItemRadioCard extends BaseHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private String title;
    private boolean isChecked;
    private CustomRadioCardGroup radioGroup;
    private String caption;

    public ItemRadioCard(String title, String caption, CustomRadioCardGroup radioGroup) {
        super(VIEW_TYPE_RADIO_CARD);
        this.title = title;
        this.radioGroup = radioGroup;
        this.caption = caption;
        // Runs during construction, so the group knows every card from the start; a null group
        // throws NullPointerException here.
        radioGroup.init(this);
    }

    public ItemRadioCard(String title, CustomRadioCardGroup radioGroup) {
        this(title, null, radioGroup);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;

        if (caption != null && !caption.equals("")) {
            customViewHolder.tvCaption.setVisibility(View.VISIBLE);
            customViewHolder.tvCaption.setText(caption);
        } else
            customViewHolder.tvCaption.setVisibility(View.GONE);
        customViewHolder.tvTitle.setText(title);
        // Removing the listener first stops setChecked from reporting a click to the group, for
        // this item or for an earlier item whose listener the recycled button may still hold.
        customViewHolder.radioButton.setOnCheckedChangeListener(null);
        customViewHolder.radioButton.setChecked(isChecked);
        customViewHolder.radioButton.setOnCheckedChangeListener(this);
        customViewHolder.parent.setOnClickListener(this);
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

    public ItemRadioCard setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public ItemRadioCard setTitle(String title) {
        this.title = title;
        return this;
    }

    protected void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the change to checked reaches the group; unchecking is ignored.
        if (checked) {
            radioGroup.onRadioClicked(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Skips the group when this card is already selected.
        if (!isChecked)
            radioGroup.onRadioClicked(this);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public View parent;
        private AppCompatTextView tvTitle;
        private AppCompatTextView tvCaption;
        private AppCompatRadioButton radioButton;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parent = itemView;
            tvTitle = itemView.findViewById(R.id.item_title);
            tvCaption = itemView.findViewById(R.id.item_caption);
            radioButton = itemView.findViewById(R.id.item_radioButton);

        }
    }
}
