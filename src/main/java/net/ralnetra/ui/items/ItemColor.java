/*
 * Shows a clickable row with a colour swatch and a title; the colour is kept as a string and
 * parsed on every bind, so setColor takes effect the next time the row is bound.
 */
package net.ralnetra.ui.items;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

public class ItemColor extends BaseHolder {
    private String color;
    private String title;
    private View.OnClickListener listener;

    public ItemColor(String title, String color, View.OnClickListener listener) {
        super(VIEW_TYPE_COLOR);
        this.title = title;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", e.g. "#FF0000" gives
        // opaque red, and throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour fails at bind time rather than in the constructor.
        customViewHolder.color.setBackgroundColor(Color.parseColor(color));
        // A null listener clears one left on the recycled row by an earlier item.
        customViewHolder.root.setOnClickListener(listener);
        customViewHolder.title.setText(title);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout root;
        private View color;
        private AppCompatTextView title;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            color = itemView.findViewById(R.id.item_color);
            title = itemView.findViewById(R.id.item_title);
        }
    }

    public ItemColor setColor(String color) {
        this.color = color;
        return this;
    }
}
