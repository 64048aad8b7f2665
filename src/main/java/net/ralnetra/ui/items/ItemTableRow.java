/*
 * Builds one row of a table shown in a RecyclerView: a leading cell with the row title or row
 * number, then one centered TextView per column. A header row measures its column texts and stores
 * the widths in static fields that every row then uses for its cells, so the columns line up.
 * Because of that, a header must be constructed before any data row is bound, and a data row may
 * have no more columns than that header. Each bind clears and rebuilds the cells, and asView
 * builds and binds a standalone view outside an adapter.
 */
package net.ralnetra.ui.items;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

public class ItemTableRow extends BaseHolder {
    private final String[] columns;
    private final boolean isHeader;
    /**
     * Text of the header's first cell; its measured width also sets the width of the row-number
     * column.
     */
    private static String mRowTitle = "Row";
    private static int mRowWidth;
    // column widths measured by the header row, shared by all rows
    private static int[] width;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    /**
     * A header row always ends up with a null click listener, whatever is passed in; a new header
     * replaces the shared widths for all rows.
     */
    public ItemTableRow(String[] columns, boolean isHeader, Context context, View.OnClickListener onClickListener) {
        super(VIEW_TYPE_TABLEROW);
        this.columns = columns;
        this.isHeader = isHeader;
        if (isHeader) {
            width = new int[columns.length];
            for (int i = 0; i < this.columns.length; i++) {
                width[i] = getWidth(this.columns[i], context);
            }
            mRowWidth = getWidth(mRowTitle, context);
            this.onClickListener = null;
        } else
            this.onClickListener = onClickListener;
    }

    /**
     * Both measure specs are 0, which is UNSPECIFIED, so the result is the text's natural width in
     * bold at size 28 with this padding, wider than the size-20 cells that display it.
     */
    private int getWidth(String columnText, Context context) {
        TextView tv = new TextView(context);
        tv.setText(columnText);
        tv.setPadding(7, 2, 7, 5);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(28);
        tv.measure(0, 0);
        return tv.getMeasuredWidth();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder) {
        CustomViewHolder holder = (CustomViewHolder) viewHolder;
        LinearLayout ll = holder.parent.findViewById(R.id.linearLayout);
        // Recycled holders still hold the previous row's cells, so they must be removed before
        // adding new ones.
        ll.removeAllViews();
        if (isHeader) {
            ll.addView(createTextView(ll.getContext(), mRowTitle, mRowWidth));
            ll.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Adapter positions start at 0, so position 0 shows "1"; a holder not attached to a
            // RecyclerView, as from asView, reports -1 and shows "0".
            int rowNumber = viewHolder.getAdapterPosition() + 1;
            ll.addView(createTextView(ll.getContext(), String.valueOf(rowNumber), mRowWidth));
            // Even positions get a faint gray (alpha 10 of 255) to stripe the rows; -1 % 2 is -1
            // in Java, so a detached row stays transparent.
            ll.setBackgroundColor((viewHolder.getAdapterPosition() % 2) == 0 ? Color.argb(10, 0, 0, 0) : Color.TRANSPARENT);
        }
        for (int i = 0; i < this.columns.length; i++) {
            ll.addView(createTextView(ll.getContext(), this.columns[i], width[i]));
        }
        // Set on every bind so a recycled view never keeps another row's listeners; null clears
        // them.
        holder.parent.setOnClickListener(onClickListener);
        holder.parent.setOnLongClickListener(onLongClickListener);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Width is fixed to the shared measured width so cells align across rows; only header cells
     * are bold and larger.
     */
    private View createTextView(Context context, String text, int width) {
        TextView tv = new TextView(context);
        if (isHeader) {
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextSize(20);
        }

        tv.setPadding(5, 6, 5, 6);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setWidth(width);


        return tv;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public View asView(ViewGroup parent) {
        CustomViewHolder holder = (CustomViewHolder) BaseHolder.viewCreator(parent, VIEW_TYPE_TABLEROW);
        onBind(holder);
        return holder.parent;
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private View parent;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parent = itemView;
        }
    }

}
