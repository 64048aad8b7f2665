/*
 * Shows a titled dialog whose body is a RecyclerView driven by a DataAdapter of BaseHolder rows.
 * Callers construct it, add rows through addItem, then show it. Adding rows before showing works
 * because the adapter exists from construction. On the first show, onCreate inflates the layout,
 * attaches the adapter, picks a linear or grid layout and applies the title. Back presses depend
 * on the mirrored cancelable flag, keys can be diverted to a KeyManager, and a DialogListener
 * hears start and stop. Dismissing empties the adapter, so rows do not survive into a later show.
 */
package net.ralnetra.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.ralnetra.ui.databinding.CustomDialogBinding

/**
 * Pass either titleText or a valid titleResId. With both left at their defaults, getString(0)
 * throws. When isGrid is true, spanCount must be at least 1, or GridLayoutManager rejects it, and
 * isStackFromEnd is not applied, because GridLayoutManager does not support stacking from the end.
 */
class CustomDialog @JvmOverloads constructor(
    private val mContext: Context,
    titleResId: Int = 0,
    private val themeResId: Int = R.style.DialogTheme,
    titleText: String? = null,
    private var isStackFromEnd: Boolean = false,
    private val isGrid: Boolean = false,
    private val spanCount: Int = 0,
    private val layoutDirection: Int? = null,
    private val onHelpRequest: (() -> Unit)? = null
) : Dialog(mContext, themeResId) {
    /**
     * Back dismisses only while the dialog is cancelable; otherwise super is not called and the
     * press has no effect.
     */
    override fun onBackPressed() {
        if (mCancelable) {
            dismiss()
        }
    }

    /**
     * Dialog keeps its cancelable state privately, so the flag is mirrored here for onBackPressed
     * to read.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        mCancelable = flag
    }

    private var mCancelable: Boolean = true;

    /**
     * Created together with the dialog, so rows can be added before onCreate attaches the adapter
     * to the list.
     */
    val adapter: DataAdapter = DataAdapter()
    private var title: String? = null
    private var mList: RecyclerView? = null

    private var keyManager: KeyManager? = null

    interface KeyManager {
        fun onKeyDown(keyCode: Int, event: KeyEvent)
        fun onKeyUp(keyCode: Int, event: KeyEvent)
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            Log.e("custom-dialog", e.message.toString())
        }
    }


    /**
     * Runs after the title field's null initializer above, so the value set here is kept. Moving
     * this block above that declaration would let the initializer overwrite it with null.
     */
    init {
        this.setCanceledOnTouchOutside(false)
        this.title = titleText ?: mContext.getString(titleResId)
    }

    /**
     * Only stores the text. onCreate copies it into the title view, so a call made after the first
     * show does not change what is displayed.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    private var dialogListener: DialogListener? = null

    interface DialogListener {
        fun onStopDialog()

        fun onStartDialog()
    }

    lateinit var binding: CustomDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CustomDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        layoutDirection?.let {
            window?.decorView?.layoutDirection = it
        }

        // btnHelp stays null until this lookup, so a setOnRequestHelp call made before the first
        // show has no effect.
        mList = findViewById(R.id.listView)
        btnHelp = findViewById(R.id.btn_help)
        if (onHelpRequest != null) {
            btnHelp?.visibility = View.VISIBLE
            btnHelp?.setOnClickListener {
                onHelpRequest.invoke()
            }
        }
        mList?.setHasFixedSize(true)
        mList?.adapter = adapter

        if (isGrid)
            mList?.layoutManager = GridLayoutManager(mContext, spanCount)
        else
            mList?.layoutManager = LinearLayoutManager(mContext).also {
                it.stackFromEnd = isStackFromEnd
            }

        if (title != null) findViewById<TextView>(R.id.title)!!.text = title

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)

        // Outside the responsive theme, the window is centred and FLAG_DIM_BEHIND is cleared with
        // and-inverse, which leaves every other flag unchanged.
        if (themeResId != R.style.ResponsiveDialogTheme) {
            val params = window?.attributes
            if (params != null) {
                params.gravity = Gravity.CENTER
                params.flags = params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            }
            window?.attributes = params
        }
    }

    private var btnHelp: ImageButton? = null

    /**
     * Stores a String copy of the resource text instead of setting the window title, so any
     * styling in the text is dropped.
     */
    override fun setTitle(titleId: Int) {
        title = "" + mContext.getText(titleId)
    }

    /**
     * Returns -1 for a null row; otherwise returns whatever the adapter returns for the insert.
     */
    fun addItem(item: BaseHolder?): Int {
        return if (item != null) {
            this.adapter.addItem(item)
        } else {
            -1
        }
    }

    fun addItem(item: BaseHolder?, pos: Int): Int {
        return if (item != null) {
            this.adapter.addItem(item, pos)
        } else {
            -1
        }
    }

    fun removeItem(index: Int) {
        clearFocus()
        adapter.removeItem(index)
    }

    fun getItem(position: Int): BaseHolder {
        // Throws NullPointerException when the adapter yields null for that position.
        return adapter.getItem(position)!!
    }

    fun notifyDataSetChanged() {
        this.adapter.notifyDataSetChanged()
    }

    val itemCount: Int
        get() {
            return adapter.getItemCount()
        }

    /**
     * Clears the rows and drops the list reference. Dialog runs onCreate only on the first show,
     * so a later show reuses the same views with an empty adapter, and clearFocus then does
     * nothing.
     */
    override fun dismiss() {
        this.adapter.clear()
        mList = null
        super.dismiss()
    }

    private fun clearFocus() {
        mList?.clearFocus()
    }

    fun removeItemById(itemId: Long) {
        val pos = this.adapter.getItemPositionById(itemId)
        // A negative position means no row has that id, and nothing is removed.
        if (pos >= 0) this.adapter.removeItem(pos)
    }


    /**
     * The listener is notified after the superclass call; when no listener is set, nothing
     * happens.
     */
    override fun onStop() {
        super.onStop()
        dialogListener?.onStopDialog()
    }

    override fun onStart() {
        super.onStart()
        dialogListener?.onStartDialog()
    }

    fun addKeyListener(keyManager: KeyManager?) {
        this.keyManager = keyManager
    }

    /**
     * While a KeyManager is set, every key event is consumed and super is skipped. That includes
     * Dialog's own back key handling that leads to onBackPressed. Passing null to addKeyListener
     * restores the default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyManager != null) {
            keyManager?.onKeyDown(keyCode, event)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyManager != null) {
            keyManager?.onKeyUp(keyCode, event)
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    fun setOnRequestHelp(onHelpRequest: () -> Unit) {
        btnHelp?.visibility = View.VISIBLE
        btnHelp?.setOnClickListener {
            onHelpRequest.invoke()
        }
    }

    fun setDialogListener(dialogListener: DialogListener?) {
        this.dialogListener = dialogListener
    }
}
