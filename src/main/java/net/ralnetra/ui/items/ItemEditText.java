/*
 * Backs a text input row of a RecyclerView list: the item stores the text, a hint title, an error,
 * a length limit, a text size, keyboard options, focus flags and an optional trailing image, and
 * onBind reapplies each of them to a recycled CustomViewHolder. The item hands itself, a
 * TextWatcher, to the field, and afterTextChanged copies what the user typed back into text, so
 * getText returns the edited value and a rebind after scrolling restores it. Most setters return
 * this for chaining and only change fields, so they take effect on the next onBind.
 */
package net.ralnetra.ui.items;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import net.ralnetra.ui.BaseHolder;
import net.ralnetra.ui.R;
import net.ralnetra.ui.views.CustomEditText;
import net.ralnetra.ui.views.ImageViewHeight;

/**
 * To use:
 * simply instantiate this class and add to your adapter
 *
 */
public class ItemEditText extends BaseHolder implements TextWatcher {


    private TextView.OnEditorActionListener actionListener;
    private View.OnFocusChangeListener focusListener;
    private String customActionLabel;
    private String title;
    private String text;
    /**
     * -1 means no size was chosen, and onBind then restores the layout's default; any other value
     * is applied in scaled pixels through TextView.setTextSize(float).
     */
    private Float textSize = -1.0f;
    /**
     * Starts as plain text input without suggestions, with no IME options, no custom action label,
     * no image and no length limit.
     */
    public ItemEditText(String title, String text) {
        super(VIEW_TYPE_EDITTEXT);
        this.title = title;
        this.text = text;
        this.actionListener = null;
        customActionLabel = null;
        imeOptions = 0;
        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        imageId = 0;
        imageListener = null;
    }

    public ItemEditText setTextSize(Float textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Same defaults as the two-argument constructor plus a maximum length; e.g. 20 makes onBind
     * install a LengthFilter that rejects input past 20 characters.
     */
    public ItemEditText(String title, String text, int counterMaxLength) {
        super(VIEW_TYPE_EDITTEXT);
        this.title = title;
        this.text = text;
        this.actionListener = null;
        customActionLabel = null;
        imeOptions = 0;
        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        imageId = 0;
        imageListener = null;
        this.counterMaxLength = counterMaxLength;
    }


    /**
     * Starts with empty text rather than null.
     */
    public ItemEditText(String title) {
        this(title, "");
    }

    public ItemEditText setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Must not be null, since onBind calls equals on it. An empty message clears the field's
     * error.
     */
    private String errorMsg = "";
    private int inputType;
    private int imeOptions;
    private int actionId;
    private int imageId;
    /**
     * -1 means unlimited; onBind tests for exactly this value.
     */
    private int counterMaxLength = -1;

    public ItemEditText setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    private boolean isEnabled = true;

    public ItemEditText setActionListener(TextView.OnEditorActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public ItemEditText setEnabled(boolean enabled) {
        isEnabled = enabled;
        return this;
    }

    public ItemEditText setImeOptions(int imeOptions) {
        this.imeOptions = imeOptions;
        return this;
    }

    public ItemEditText setText(String text) {
        this.text = text;
        return this;
    }


    public ItemEditText setActionLabel(String actionLabel, int actionId) {
        this.customActionLabel = actionLabel;
        this.actionId = actionId;
        return this;
    }

    public ItemEditText setImageId(int imageId) {
        this.imageId = imageId;
        return this;
    }

    public ItemEditText setImageListener(View.OnClickListener imageListener) {
        this.imageListener = imageListener;
        return this;
    }

    public ItemEditText setSelectAllOnFocus(boolean selectAllOnFocus) {
        this.selectAllOnFocus = selectAllOnFocus;
        return this;
    }

    public boolean isSelectAllOnFocus() {
        return selectAllOnFocus;
    }

    public int getInputType() {
        return inputType;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    private View.OnClickListener imageListener;

    @Override
    public void onBind(RecyclerView.ViewHolder holder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;

        // Passed on every bind, and before setText below, because the recycled field may have been
        // bound to another item before.
        customViewHolder.et_edit.setTextChangedListener(this);
        if (!errorMsg.equals(""))
            customViewHolder.et_edit.setError(errorMsg);
        else
            customViewHolder.et_edit.setError(null);
        // The other branch sets an empty filter array so a length limit left by an earlier item on
        // this recycled view is removed.
        if (counterMaxLength != -1)
            customViewHolder.et_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(counterMaxLength)});
        else
            customViewHolder.et_edit.setFilters(new InputFilter[0]);
        // The title becomes the TextInputLayout's hint rather than text in a separate label.
        customViewHolder.tv_title.setHint(title);
        customViewHolder.et_edit.setText(text);
        // defaultTextSize was read in pixels when the holder was built, so it is restored with
        // COMPLEX_UNIT_PX; e.g. a field an earlier item set to 18 sp returns to the layout's own
        // size for an item whose textSize is still -1.
        if (textSize != -1)
            customViewHolder.et_edit.setTextSize(textSize);
        else
            customViewHolder.et_edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, customViewHolder.defaultTextSize);
        customViewHolder.et_edit.setImeOptions(imeOptions);
        customViewHolder.et_edit.setOnEditorActionListener(actionListener);
        customViewHolder.et_edit.setOnFocusChangeListener(focusListener);
        customViewHolder.et_edit.setSelectAllOnFocus(selectAllOnFocus);
        customViewHolder.et_edit.setEnabled(isEnabled);
        // The flag is not cleared here, so the field asks for focus on every bind while the flag
        // stays true.
        if (requestFocus)
            customViewHolder.et_edit.requestFocus();


        // The label and actionId are applied only after setActionLabel has been called.
        if (customActionLabel != null)
            customViewHolder.et_edit.setImeActionLabel(customActionLabel, actionId);

        customViewHolder.et_edit.setInputType(inputType);
        // imageId 0 means no image and hides the view with GONE; otherwise listener, resource and
        // visibility are all set so nothing is left from an earlier item.
        if (imageId == 0) {
            customViewHolder.image.setVisibility(View.GONE);
        } else {
            customViewHolder.image.setOnClickListener(this.imageListener);
            customViewHolder.image.setImageResource(imageId);
            customViewHolder.image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps text in step with each edit so getText and the next onBind see what the user
        // typed; the other two TextWatcher callbacks are left empty.
        this.text = editable.toString();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextInputLayout tv_title;
        private CustomEditText et_edit;
        private ImageViewHeight image;
        private final float defaultTextSize;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.item_title);
            et_edit = itemView.findViewById(R.id.item_edit);
            image = itemView.findViewById(R.id.item_image);
            // Read once from the freshly inflated layout, before any item changes it, so onBind
            // can restore it in pixels.
            defaultTextSize = et_edit.getTextSize();
        }
    }

    public void setFocusChangeListener(View.OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    private boolean selectAllOnFocus;
    private boolean requestFocus;

    public ItemEditText requestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
        return this;

    }

    public ItemEditText setError(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

}
