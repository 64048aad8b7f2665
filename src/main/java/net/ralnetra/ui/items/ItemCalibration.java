/*
 * A card item that hosts nine other BaseHolder items, each shown in its own FrameLayout, frame0 to
 * frame8, in constructor argument order. onBind ensures that each frame holds a child view holder
 * made for its item's type, reusing a cached holder while its view is still in place, and then
 * asks every child item to bind its holder. The holders are kept on this item across binds, so a
 * card view rebound to the same item keeps its child views and their state instead of building new
 * ones.
 */
package net.ralnetra.ui.items;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

public class ItemCalibration extends BaseHolder {
    private BaseHolder item0;
    private BaseHolder item1;
    private BaseHolder item2;
    private BaseHolder item3;
    private BaseHolder item4;
    private BaseHolder item5;
    private BaseHolder item6;
    private BaseHolder item7;
    private BaseHolder item8;
    private RecyclerView.ViewHolder holder0;
    private RecyclerView.ViewHolder holder1;
    private RecyclerView.ViewHolder holder2;
    private RecyclerView.ViewHolder holder3;
    private RecyclerView.ViewHolder holder4;
    private RecyclerView.ViewHolder holder5;
    private RecyclerView.ViewHolder holder6;
    private RecyclerView.ViewHolder holder7;
    private RecyclerView.ViewHolder holder8;


    /**
     * Arguments map in order to item0 to item8 and so to frame0 to frame8. The title argument
     * lands in the top frame, and each later pair is a heading followed by its content item. None
     * may be null, because onBind calls getItemType on each one.
     */
    public ItemCalibration(BaseHolder title, BaseHolder compassTitle, BaseHolder compass, BaseHolder gpsTitle, BaseHolder gps, BaseHolder barTitle, BaseHolder baro, BaseHolder autoTitle, BaseHolder autoRef) {
        super(VIEW_TYPE_CALIBRATION);
        this.item0 = title;
        this.item1 = compassTitle;
        this.item2 = compass;
        this.item3 = gpsTitle;
        this.item4 = gps;
        this.item5 = barTitle;
        this.item6 = baro;
        this.item7 = autoTitle;
        this.item8 = autoRef;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder viewHolder = (CustomViewHolder) holder;
        // Child holders are created from each item's type and their views added to the frames.
        // They are cached on this item and reused only while their views are still in this card's
        // frames; otherwise the frame is emptied and gets a new child.
        if (holder0 == null || holder0.itemView.getParent() != viewHolder.frame0) {
            // If this card view last showed another ItemCalibration, the frame still holds that
            // item's child. It is removed first so the frame only ever holds one child. If a
            // cached holder's view now sits in a different card, a fresh holder is built rather
            // than moving the view, and the old view stays where it is.
            viewHolder.frame0.removeAllViews();
            holder0 = BaseHolder.viewCreator(viewHolder.frame0, item0.getItemType());
            viewHolder.frame0.addView(holder0.itemView);
        }
        if (holder1 == null || holder1.itemView.getParent() != viewHolder.frame1) {
            viewHolder.frame1.removeAllViews();
            holder1 = BaseHolder.viewCreator(viewHolder.frame1, item1.getItemType());
            viewHolder.frame1.addView(holder1.itemView);
        }
        if (holder2 == null || holder2.itemView.getParent() != viewHolder.frame2) {
            viewHolder.frame2.removeAllViews();
            holder2 = BaseHolder.viewCreator(viewHolder.frame2, item2.getItemType());
            viewHolder.frame2.addView(holder2.itemView);
        }
        if (holder3 == null || holder3.itemView.getParent() != viewHolder.frame3) {
            viewHolder.frame3.removeAllViews();
            holder3 = BaseHolder.viewCreator(viewHolder.frame3, item3.getItemType());
            viewHolder.frame3.addView(holder3.itemView);
        }
        if (holder4 == null || holder4.itemView.getParent() != viewHolder.frame4) {
            viewHolder.frame4.removeAllViews();
            holder4 = BaseHolder.viewCreator(viewHolder.frame4, item4.getItemType());
            viewHolder.frame4.addView(holder4.itemView);
        }
        if (holder5 == null || holder5.itemView.getParent() != viewHolder.frame5) {
            viewHolder.frame5.removeAllViews();
            holder5 = BaseHolder.viewCreator(viewHolder.frame5, item5.getItemType());
            viewHolder.frame5.addView(holder5.itemView);
        }
        if (holder6 == null || holder6.itemView.getParent() != viewHolder.frame6) {
            viewHolder.frame6.removeAllViews();
            holder6 = BaseHolder.viewCreator(viewHolder.frame6, item6.getItemType());
            viewHolder.frame6.addView(holder6.itemView);
        }
        if (holder7 == null || holder7.itemView.getParent() != viewHolder.frame7) {
            viewHolder.frame7.removeAllViews();
            holder7 = BaseHolder.viewCreator(viewHolder.frame7, item7.getItemType());
            viewHolder.frame7.addView(holder7.itemView);
        }
        if (holder8 == null || holder8.itemView.getParent() != viewHolder.frame8) {
            viewHolder.frame8.removeAllViews();
            holder8 = BaseHolder.viewCreator(viewHolder.frame8, item8.getItemType());
            viewHolder.frame8.addView(holder8.itemView);
        }
        // Binding happens only after all nine frames are settled, and runs on every call, reused
        // holders included, so each child shows its item's current data.
        item0.onBind(holder0);
        item1.onBind(holder1);
        item2.onBind(holder2);
        item3.onBind(holder3);
        item4.onBind(holder4);
        item5.onBind(holder5);
        item6.onBind(holder6);
        item7.onBind(holder7);
        item8.onBind(holder8);


    }

    /**
     * The card layout must have a CardView root containing FrameLayouts with IDs frame0 to frame8.
     * A missing ID leaves that frame null, and onBind then throws NullPointerException on the
     * first access to it.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        CardView parent;
        FrameLayout frame0, frame1,
                frame2, frame3, frame4, frame5, frame6, frame7, frame8;

        public CustomViewHolder(final View itemView) {
            super(itemView);
            parent = (CardView) itemView;
            frame0 = itemView.findViewById(R.id.frame0);
            frame1 = itemView.findViewById(R.id.frame1);
            frame2 = itemView.findViewById(R.id.frame2);
            frame3 = itemView.findViewById(R.id.frame3);
            frame4 = itemView.findViewById(R.id.frame4);
            frame5 = itemView.findViewById(R.id.frame5);
            frame6 = itemView.findViewById(R.id.frame6);
            frame7 = itemView.findViewById(R.id.frame7);
            frame8 = itemView.findViewById(R.id.frame8);

        }
    }
}
