/*
 * Keeps ItemRadioCard items in one DataAdapter mutually exclusive. Selecting a card unchecks every
 * card in the list, checks the chosen one, tells the optional listener and refreshes the adapter.
 * Cards join the group through init. The constructor registers a delete callback with the adapter,
 * so a removed card leaves the list and the first remaining card becomes selected.
 */
package net.ralnetra.ui.items;

import java.util.ArrayList;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.DataAdapter;
import net.ralnetra.ui.OnItemDeleted;

public class CustomRadioCardGroup {
    private OnCheckedListener listener;
    private ArrayList<ItemRadioCard> list = new ArrayList<>();
    private final DataAdapter adapter;
    /**
     * Called for every item the adapter deletes; holders that are not ItemRadioCard are ignored.
     * After a removal, the first remaining card is checked even if another card was selected. If
     * no cards remain, nothing is selected.
     */
    private OnItemDeleted onDelete = new OnItemDeleted() {
        @Override
        public void onItemDeleted(BaseHolder baseHolder) {
            if (baseHolder instanceof ItemRadioCard) {
                list.remove(baseHolder);
                if (list.size() > 0)
                    onRadioClicked(list.get(0));
            }
        }
    };

    public CustomRadioCardGroup(DataAdapter adapter) {
        this.adapter = adapter;
        adapter.addItemListener(onDelete);
    }

    protected void init(ItemRadioCard card) {
        list.add(card);
    }


    /**
     * clickedItem is checked even if it was never passed to init. The listener runs before the
     * adapter refresh, so it sees the new state before the views are redrawn.
     */
    protected void onRadioClicked(ItemRadioCard clickedItem) {
        setAllOff();
        clickedItem.setChecked(true);
        if (listener != null)
            listener.onCheckedChanged(this, clickedItem);
        adapter.notifyDataSetChanged();

    }

    private void setAllOff() {
        for (ItemRadioCard card : list) {
            card.setChecked(false);
        }
    }


    public CustomRadioCardGroup setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnCheckedListener {
        void onCheckedChanged(CustomRadioCardGroup group, ItemRadioCard radio);
    }

    public void setRadioChecked(ItemRadioCard clickedItem) {
        onRadioClicked(clickedItem);
    }

    /**
     * Scans in init order and returns the first checked card; returns null when the list is empty
     * or nothing is checked.
     */
    public ItemRadioCard getSelectedItem() {
        for (ItemRadioCard card : list) {
            if (card.isChecked())
                return card;
        }
        return null;
    }


}
