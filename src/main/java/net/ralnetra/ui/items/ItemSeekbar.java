/*
 * Backs a titled slider row of a RecyclerView list, with a label showing the current value
 * followed by "Px". onBind applies title, maximum and progress to a recycled CustomViewHolder,
 * then attaches either the caller's listener or a built-in one. Only the built-in listener writes
 * slider moves back into progress and refreshes the label, so with a caller's listener those
 * updates are the caller's task.
 */
package net.ralnetra.ui.items;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;

public class ItemSeekbar extends BaseHolder {

    private String title;
    private int progress;
    private int max;
    private SeekBar.OnSeekBarChangeListener listener;

    public ItemSeekbar(String title, int progress, int max, SeekBar.OnSeekBarChangeListener listener) {
        super(VIEW_TYPE_SEEKBAR);
        this.title = title;
        this.progress = progress;
        this.max = max;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so onBind attaches the built-in listener.
     */
    public ItemSeekbar(String title, int progress, int max) {
        super(VIEW_TYPE_SEEKBAR);
        this.title = title;
        this.progress = progress;
        this.max = max;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public ItemSeekbar setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public ItemSeekbar setListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public ItemSeekbar setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        customViewHolder.tvTitle.setText(title);
        // Locale.ENGLISH keeps ASCII digits whatever the device locale; e.g. progress 12 shows "12
        // Px".
        customViewHolder.tvProgress.setText(String.format(Locale.ENGLISH, "%d Px", progress));
        // The listener of the item bound before is detached first, so these calls do not reach it.
        customViewHolder.seekBar.setOnSeekBarChangeListener(null);
        // max first, so a progress above the previous max is not clamped
        customViewHolder.seekBar.setMax(this.max);
        // SeekBar keeps progress within 0 to max, so a stored 150 with max 100 shows 100 while the
        // field, untouched because no listener is attached yet, still holds 150.
        customViewHolder.seekBar.setProgress(progress);
        if (listener != null)
            customViewHolder.seekBar.setOnSeekBarChangeListener(listener);
        else {
            // A new listener is made on each bind so it points at the holder being bound, and it
            // updates the field through setProgress so a later rebind shows the last slider
            // position.
            customViewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setProgress(progress);
                    customViewHolder.tvProgress.setText(String.format(Locale.ENGLISH, "%d Px", progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvTitle;
        private SeekBar seekBar;
        private AppCompatTextView tvProgress;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_title);
            seekBar = itemView.findViewById(R.id.item_seekbar);
            tvProgress = itemView.findViewById(R.id.text_progress);
        }
    }
}
