/*
 * Shows a clickable row with an icon and a title: the constructor stores a drawable resource id, a
 * title and a click listener, and onBind applies them to the root, image and text of a recycled
 * CustomViewHolder.
 */
package net.ralnetra.ui.items;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

public class ItemIcon extends BaseHolder {
    private int imageId;
    private String title;
    private View.OnClickListener listener;

    public ItemIcon(String title, int imageId, View.OnClickListener listener) {
        super(VIEW_TYPE_ICON);
        this.title = title;
        this.imageId = imageId;
        this.listener = listener;
    }

    /**
     * Returns this for chaining; the new icon appears only when onBind runs again.
     */
    public ItemIcon setIcon(int imageId) {
        this.imageId = imageId;
        return this;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        // The listener goes on the root so the whole row responds; null clears one left by an
        // earlier item.
        customViewHolder.root.setOnClickListener(listener);
        customViewHolder.image.setImageResource(this.imageId);
        customViewHolder.title.setText(title);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout root;
        private AppCompatImageView image;
        private AppCompatTextView title;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            image = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.item_title);
        }
    }
}
