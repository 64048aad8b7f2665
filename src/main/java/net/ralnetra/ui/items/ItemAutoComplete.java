/*
 * A list item that shows a titled AutoCompleteTextView. Its text, hint, input settings, listeners
 * and suggestions are stored on the item and applied to whichever view holder it is bound to.
 * Setters return this so configuration can be chained before binding. The item is the field's text
 * watcher, so typing flows back into text. setDataList builds or refills a ContainsAdapter whose
 * filter matches entries containing the typed text in any case. A main item also, after binding,
 * opens the dropdown or focuses the field and raises the keyboard.
 */
package net.ralnetra.ui.items;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;
import net.ralnetra.ui.views.CustomAutoCompleteTextView;

public class ItemAutoComplete extends BaseHolder implements TextWatcher {
    private String title;
    private String text;
    private TextView.OnEditorActionListener actionListener;
    private String customActionLabel;
    private int actionId;
    private int imeOptions;
    private int inputType;
    private ArrayAdapter adapter;
    private AdapterView.OnItemClickListener listener;
    private final Context mContext;
    private boolean requestFocus;
    private boolean selectAllOnFocus;
    private final boolean isMainItem;
    /**
     * Set by the first posted main-item action. From then on every bind takes the focus branch, so
     * the dropdown opens automatically at most once per item.
     */
    private boolean alreadyFocusedOrShownDropdownOnce = false;
    private Object[] dataList;
    private  boolean enabled=true;


    public ItemAutoComplete(String title, String text, Context context) {
        this(title, text, false, context);
    }

    public ItemAutoComplete(String title, Context context) {
        this(title,"",context);
    }

    /**
     * Defaults: no editor action listener, no custom action label, IME_NULL options, and plain
     * text with the keyboard's suggestions turned off. isMainItem cannot change after
     * construction.
     */
    public ItemAutoComplete(String title, String text, boolean isMainItem, Context context) {
        super(VIEW_TYPE_AUTOCOMP);
        this.title = title;
        this.text = text;

        this.actionListener = null;
        this.customActionLabel = null;
        this.imeOptions = EditorInfo.IME_NULL;
        this.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        this.mContext = context;
        this.isMainItem = isMainItem;
    }

    public ItemAutoComplete setOnActionListener(TextView.OnEditorActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    public ItemAutoComplete setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The wrapper first hides the soft keyboard from the clicked view's window. It then calls
        // the given listener on the main looper 500 ms later with the same parent, view, position
        // and id.
        this.listener = (parent, view, position, id) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            new Handler(mContext.getMainLooper()).postDelayed(() -> listener.onItemClick(parent, view, position, id), 500);
        };
        return this;
    }

    public ItemAutoComplete setImeOptions(int imeOptions) {
        this.imeOptions = imeOptions;
        return this;
    }

    /**
     * actionId takes effect only together with a non-null label, because onBind applies the pair
     * only in that case.
     */
    public ItemAutoComplete setActionLabel(String customActionLabel, int actionId) {
        this.customActionLabel = customActionLabel;
        this.actionId = actionId;
        return this;
    }


    public ItemAutoComplete requestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
        return this;
    }

    public boolean isSelectAllOnFocus() {
        return selectAllOnFocus;
    }

    public ItemAutoComplete setSelectAllOnFocus(boolean selectAllOnFocus) {
        this.selectAllOnFocus = selectAllOnFocus;
        return this;
    }

    public int getInputType() {
        return inputType;
    }

    public ItemAutoComplete setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ItemAutoComplete setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getText() {
        return text;
    }

    public ItemAutoComplete setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Every stored setting is written to the holder on each bind, since RecyclerView may hand this
     * item a holder last used by another item. The adapter and item-click listener are written
     * only when they are non-null.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder viewHolder = (CustomViewHolder) holder;
        viewHolder.et_edit.setTextChangedListener(this);
        viewHolder.et_edit.setEnabled(enabled);
        viewHolder.tv_title.setHint(title);
        viewHolder.et_edit.setText(text);
        // A threshold of 1 lets filtering start after the first typed character.
        viewHolder.et_edit.setThreshold(1);
        viewHolder.et_edit.setImeOptions(imeOptions);
        viewHolder.et_edit.setInputType(inputType);
        viewHolder.et_edit.setSelectAllOnFocus(selectAllOnFocus);

        // Focus is requested on every bind while the flag is true, not just the first.
        if (requestFocus)
            viewHolder.et_edit.requestFocus();
        viewHolder.et_edit.setOnEditorActionListener(actionListener);
        if (adapter != null) viewHolder.et_edit.setAdapter(adapter);
        if (listener != null) viewHolder.et_edit.setOnItemClickListener(listener);
        if (customActionLabel != null)
            viewHolder.et_edit.setImeActionLabel(customActionLabel, actionId);
        if (isMainItem) {
            // The dropdown is chosen only when the adapter has entries and its first entry is not
            // blank. For data {" ", "A"} the first entry trims to "", so the focus branch runs
            // instead.
            boolean showDropdown = adapter != null && !adapter.isEmpty() && !adapter.getItem(0).toString().trim().equals("");
            AutoCompleteTextView editText = viewHolder.et_edit;
            // The no-argument Handler uses the calling thread's looper, so the action runs after
            // onBind returns; showDropdown and editText are captured as they were at bind time.
            new Handler().post(() -> {
                if (!alreadyFocusedOrShownDropdownOnce && showDropdown) {
                    editText.showDropDown();
                } else {
                    editText.requestFocus();
                    editText.selectAll();
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                // Set in both branches, so even a first run that only focused the field blocks the
                // dropdown on later binds.
                alreadyFocusedOrShownDropdownOnce = true;
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps text in step with the field, so a rebind, which calls setText, restores what the
        // user typed.
        text = s.toString();
    }

    public Object[] getDataList() {
        return dataList;
    }

    /**
     * The first call creates the adapter. Later calls refill that same adapter object, which a
     * bound view may already be holding.
     */
    public ItemAutoComplete setDataList(Object[] dataList) {
        this.dataList = dataList;
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(dataList);
            // The filter searches tempItems, so it gets the new data too.
            ((ContainsAdapter) adapter).tempItems = new ArrayList<>(Arrays.asList(dataList));
            adapter.notifyDataSetChanged();
            return this;
        }
        // An adapter created here reaches the field only at the next onBind, since that is where
        // setAdapter is called.
        adapter = new ContainsAdapter(mContext, android.R.layout.simple_list_item_1, dataList);
        return this;
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * The item layout must provide item_title as a TextInputLayout and item_auto_edit as a
         * CustomAutoCompleteTextView. The title is shown through the layout's hint.
         */
        private final CustomAutoCompleteTextView et_edit;
        private final TextInputLayout tv_title;

        public CustomViewHolder(final View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.item_title);
            et_edit = itemView.findViewById(R.id.item_auto_edit);

        }
    }

    /**
     * Stored only; the view changes at the next bind.
     */
    public ItemAutoComplete setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * tempItems holds the full data that every filter run searches. The adapter's own list holds
     * what the dropdown currently shows, and suggestions the latest matches.
     */
    public class ContainsAdapter extends ArrayAdapter<Object> {
        List<Object> items;
        List<Object> tempItems;
        List<Object> suggestions;

        Filter containsFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return resultValue.toString();
            }

            // Matching is a case-insensitive substring test on toString. For example, "cab"
            // matches both "Cable" and "Vocab", because both are lowercased before the contains
            // check.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    // A new list each run, because publishResults may still be reading the last one
                    // on the main thread.
                    suggestions = new ArrayList<>();
                    for (Object model : tempItems) {
                        if (model.toString().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(model);
                        }

                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    // A null constraint yields empty results with count 0, which publishResults
                    // ignores.
                    return new FilterResults();
                }
            }

            // Runs on the main thread after performFiltering.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                ArrayList<Object > filterList = (ArrayList<Object> ) filterResults.values;
                // With zero matches the shown list is left as it was, so the dropdown keeps its
                // previous entries.
                if (filterResults != null && filterResults.count > 0) {
                    // The shown entries are replaced by the matches. tempItems is not touched, so
                    // the next run still searches the full data.
                    clear();
                    for(Object object : filterList) {
                        add(object);
                        notifyDataSetChanged();
                    }
                }
            }
        };

        public ContainsAdapter(Context context, int resource, List<Object> items) {
            super(context, resource, items);
            this.items = new ArrayList<>(items);
            this.tempItems = new ArrayList<>(items);
            suggestions = new ArrayList<>();
        }

        public ContainsAdapter(Context context, int resource,  Object[] items) {
            // The array is copied into a growable ArrayList because the fixed-size list from
            // Arrays.asList would throw UnsupportedOperationException on the clear and add calls
            // the filter and setDataList make.
            this(context, resource, new ArrayList<>(Arrays.asList(items)));

        }

        /**
         * Returning this filter makes AutoCompleteTextView use the contains match instead of
         * ArrayAdapter's own filter.
         */
        @Override
        public Filter getFilter() {
            return containsFilter;
        }
    }
}
