/*
 * A list row that shows two other BaseHolder items side by side, each in its own FrameLayout of
 * the row. onBind makes sure each frame holds a child view holder built by BaseHolder.viewCreator
 * from that child item's type, then lets each child item bind its own holder. The child holders
 * are kept on this item and exposed through getters, so they persist across binds.
 */
package net.ralnetra.ui.items;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

public class Item2Columns extends BaseHolder {
    private BaseHolder item1;
    private BaseHolder item2;
    private RecyclerView.ViewHolder holder1;
    private RecyclerView.ViewHolder holder2;


    public Item2Columns(BaseHolder item1, BaseHolder item2) {
        super(VIEW_TYPE_2COLUMNS);
        this.item1 = item1;
        this.item2 = item2;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder viewHolder = (CustomViewHolder) holder;
        // Child holders are cached on this item and reused only while their views are still in
        // this row's frames; otherwise the frame is emptied and gets a new child.
        if (holder1 == null || holder1.itemView.getParent() != viewHolder.frame1) {
            viewHolder.frame1.removeAllViews();
            // The holder is built from the child item's own type, so it matches the holder class
            // that item's onBind casts to; ItemAutoComplete, for example, casts to its own
            // CustomViewHolder.
            holder1 = BaseHolder.viewCreator(viewHolder.frame1, item1.getItemType());
            viewHolder.frame1.addView(holder1.itemView);
        }

        if (holder2 == null || holder2.itemView.getParent() != viewHolder.frame2) {
            viewHolder.frame2.removeAllViews();
            holder2 = BaseHolder.viewCreator(viewHolder.frame2, item2.getItemType());
            viewHolder.frame2.addView(holder2.itemView);
        }

        // Both children are rebound on every call, reused holders included, so their current data
        // is always shown.
        item1.onBind(holder1);
        item2.onBind(holder2);

    }

    public BaseHolder getItem1() {
        return item1;
    }

    public BaseHolder getItem2() {
        return item2;
    }

    public RecyclerView.ViewHolder getHolder1() {
        return holder1;
    }

    public RecyclerView.ViewHolder getHolder2() {
        return holder2;
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout parent;
        FrameLayout frame1,frame2;

        public CustomViewHolder(final View itemView) {
            super(itemView);
            // The row layout must have a ConstraintLayout root with frame1 and frame2; a missing
            // ID leaves a frame null, and onBind then throws NullPointerException.
            parent = (ConstraintLayout) itemView;
            frame1 = itemView.findViewById(R.id.frame1);
            frame2 = itemView.findViewById(R.id.frame2);

        }
    }
}
