/*
 * Shows a single clickable icon with no text, binding a drawable resource id and a click listener
 * to one image view.
 */
package net.ralnetra.ui.items;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

public class ItemIconSelection extends BaseHolder {
    private int imageId;
    private View.OnClickListener listener;

    public ItemIconSelection(int imageId, View.OnClickListener listener) {
        super(VIEW_TYPE_ICON_SELECTION);
        this.imageId = imageId;
        this.listener = listener;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        // The listener sits on the image itself, since the holder looks up no other view; null
        // clears a listener left by an earlier item.
        customViewHolder.image.setOnClickListener(listener);
        customViewHolder.image.setImageResource(this.imageId);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView image;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
        }
    }
}
