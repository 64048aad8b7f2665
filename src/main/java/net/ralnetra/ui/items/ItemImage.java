/*
 * Shows a fixed drawable resource in an image view with no text or listener; the resource id is
 * set in the constructor and applied on each bind.
 */
package net.ralnetra.ui.items;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

/**
 * To use:
 * simply instantiate this class and add to your adapter
 *
 */
public class ItemImage extends BaseHolder {

    private int imageId;


    public ItemImage(int imageId) {
        super(VIEW_TYPE_IMAGE);
        this.imageId = imageId;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        // Called on every bind because the recycled view may still show an earlier item's image.
        customViewHolder.image.setImageResource(imageId);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView image;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
        }
    }
}
