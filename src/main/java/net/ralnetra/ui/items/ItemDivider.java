/*
 * A list row that carries no data: onBind leaves the inflated view as it is, and its holder looks
 * up no child views.
 */
package net.ralnetra.ui.items;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;

/**
 * To use:
 * simply instantiate this class and add to your adapter
 *
 */
public class ItemDivider extends BaseHolder {


    public ItemDivider() {
        super(VIEW_TYPE_DIVIDER);
    }

    /**
     * Empty because the item holds no state to copy onto the view.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
