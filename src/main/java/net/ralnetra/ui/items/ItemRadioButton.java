/*
 * Implements one selectable row of a radio group in a RecyclerView list, with a title, an optional
 * caption and a card whose colour marks the selection. Each item registers with a shared
 * CustomRadioGroup when built, and both a tap on the row and a check of the radio button report to
 * that group through onRadioClicked. onBind shows the item's isChecked field, which in this class
 * changes only through the protected setChecked.
 */
package net.ralnetra.ui.items;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

/**
 * To use:
 * simply instantiate this class and add to your adapter
 *
 */
public class ItemRadioButton extends BaseHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private String title;
    private boolean isChecked;
    private CustomRadioGroup radioGroup;
    private String caption;


    public ItemRadioButton(String title, String caption, CustomRadioGroup radioGroup) {
        super(VIEW_TYPE_RADIO_BTN);
        this.title = title;
        this.radioGroup = radioGroup;
        this.caption = caption;
        // Runs in the constructor, so the group knows each item as soon as it exists; a null group
        // throws NullPointerException here.
        radioGroup.init(this);
    }

    public ItemRadioButton(String title, CustomRadioGroup radioGroup) {
        this(title, null, radioGroup);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;

        if (caption != null && !caption.equals("")) {
            customViewHolder.tv_caption.setVisibility(View.VISIBLE);
            customViewHolder.tv_caption.setText(caption);
        } else
            customViewHolder.tv_caption.setVisibility(View.GONE);
        customViewHolder.tv_title.setText(title);
        // Detaching before setChecked keeps the programmatic check from firing onCheckedChanged,
        // which would report this item, or an earlier item still attached to the recycled button,
        // to the group as clicked.
        customViewHolder.radioButton.setOnCheckedChangeListener(null);
        customViewHolder.radioButton.setChecked(isChecked);
        customViewHolder.radioButton.setOnCheckedChangeListener(this);
        customViewHolder.parent.setOnClickListener(this);
        // Read back from the button after setChecked, so the colour matches isChecked: green_1
        // when selected, default_text_color otherwise.
        if (customViewHolder.radioButton.isChecked()) {
            customViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(customViewHolder.cardView.getContext(), R.color.green_1));
        } else {
            customViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(customViewHolder.cardView.getContext(), R.color.default_text_color));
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

    public ItemRadioButton setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public ItemRadioButton setTitle(String title) {
        this.title = title;
        return this;
    }

    protected void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only a change to checked reaches the group; an uncheck is ignored here.
        if (checked) {
            radioGroup.onRadioClicked(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A tap on an already selected row does nothing, so the group is not told a second time.
        if (!isChecked)
            radioGroup.onRadioClicked(this);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public View parent;
        private AppCompatTextView tv_title;
        private AppCompatTextView tv_caption;
        private AppCompatRadioButton radioButton;
        private CardView cardView;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parent = itemView;
            tv_title = itemView.findViewById(R.id.item_title);
            tv_caption = itemView.findViewById(R.id.item_caption);
            radioButton = itemView.findViewById(R.id.item_radioButton);
            cardView = itemView.findViewById(R.id.radio_card);
        }
    }
}
