/*
 * Edit-text list item that normalizes its text whenever it is read: each getText call stores the
 * trimmed value and tells the owning adapter to redraw.
 */
package net.ralnetra.rnap.views;

import net.ralnetra.rnap.utils.StringFormatUtils;
import net.ralnetra.ui.DataAdapter;
import net.ralnetra.ui.items.ItemEditText;

public class ItemTrimmedEditText extends ItemEditText {

    private DataAdapter adapter;

    public ItemTrimmedEditText(String title, String text, DataAdapter adapter) {
        super(title, text);
        this.adapter = adapter;
    }

    public ItemTrimmedEditText(String title, String text, DataAdapter adapter, int inputType) {
        super(title, text, inputType);
        this.adapter = adapter;
    }

    public ItemTrimmedEditText(String title, DataAdapter adapter) {
        super(title);
        this.adapter = adapter;
    }

    @Override
    public String getText() {
        // The trimmed text is written back before it is returned, so the field itself keeps the
        // normalized value. The adapter must be non-null, because it is notified on every read,
        // even when nothing changed.
        super.setText(StringFormatUtils.trim(super.getText()));
        adapter.notifyDataSetChanged();
        return super.getText();
    }
}
