package net.ralnetra.rnap.ui.dialogs.switchmode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.ralnetra.rnap.databinding.FragmentSwitchModeDialogBinding

/**
 * Asks before the running operation is stopped and the app returns to the operation-off menu.
 */
class SwitchModeDialogFragment(
    private val onDismissListener: () -> Unit,
    private val onSwitch: () -> Unit
) : BottomSheetDialogFragment() {

    /** The system re-creates a restored sheet through this; onViewCreated then closes it. */
    constructor() : this({}, {})

    private lateinit var binding: FragmentSwitchModeDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwitchModeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored sheet lost its callbacks with the old activity, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.btnSwitchMode.setOnClickListener {
            onSwitch()
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener()
    }
}
