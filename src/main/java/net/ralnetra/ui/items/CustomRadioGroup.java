/*
 * Makes ItemRadioButton items that share one DataAdapter behave as a single-choice group. A click
 * clears every registered button, checks the clicked one, calls the optional listener and asks the
 * adapter to redraw. Buttons are registered through init. A delete callback added to the adapter
 * in the constructor drops deleted buttons from the list and then selects the first one still
 * present.
 */
package net.ralnetra.ui.items;

import java.util.ArrayList;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.DataAdapter;
import net.ralnetra.ui.OnItemDeleted;

public class CustomRadioGroup {
    private OnCheckedListener listener;
    private ArrayList<ItemRadioButton> list = new ArrayList<>();
    private final DataAdapter adapter;
    /**
     * Receives every deletion from the adapter and acts only on ItemRadioButton holders. After a
     * removal the first button in the list becomes checked, whichever was checked before; an
     * emptied list leaves no selection.
     */
    private OnItemDeleted onDelete = new OnItemDeleted() {
        @Override
        public void onItemDeleted(BaseHolder baseHolder) {
            if (baseHolder instanceof ItemRadioButton) {
                list.remove(baseHolder);
                if (list.size() > 0)
                    onRadioClicked(list.get(0));
            }
        }
    };

    public CustomRadioGroup(DataAdapter adapter) {
        this.adapter = adapter;
        adapter.addItemListener(onDelete);
    }

    protected void init(ItemRadioButton radioButton) {
        list.add(radioButton);
    }


    /**
     * Works for any button, even one never registered through init. The listener is told before
     * notifyDataSetChanged, so it runs ahead of the redraw.
     */
    protected void onRadioClicked(ItemRadioButton clickedItem) {
        setAllOff();
        clickedItem.setChecked(true);
        if (listener != null)
            listener.onCheckedChanged(this, clickedItem);
        adapter.notifyDataSetChanged();

    }

    private void setAllOff() {
        for (ItemRadioButton button : list) {
            button.setChecked(false);
        }
    }


    public CustomRadioGroup setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnCheckedListener {
        void onCheckedChanged(CustomRadioGroup group, ItemRadioButton radio);
    }

    public void setRadioChecked(ItemRadioButton clickedItem) {
        onRadioClicked(clickedItem);
    }

    /**
     * Returns the first checked button in registration order, or null when none is checked or the
     * group is empty.
     */
    public ItemRadioButton getSelectedItem() {
        for (ItemRadioButton radioButton : list) {
            if (radioButton.isChecked())
                return radioButton;
        }
        return null;
    }


}
