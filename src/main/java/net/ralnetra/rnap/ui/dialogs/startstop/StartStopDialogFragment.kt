package net.ralnetra.rnap.ui.dialogs.startstop

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.rnap.databinding.FragmentStartStopDialogBinding
import net.ralnetra.rnap.models.AppState

/**
 * Turns the running operation on or off: RTCM in NTRIP_RADIO mode, the repeater in REPEATER mode.
 * The button of the state the device is already in is disabled.
 */
class StartStopDialogFragment(
    private val operationMode: AppState.OperationMode,
    private val rtcmOn: Boolean,
    private val repeater: RadioConfig.Repeater,
    private val onDismissListener: () -> Unit,
    private val onRtcmStop: () -> Unit,
    private val onRtcmStart: () -> Unit,
    private val onRepeaterStop: () -> Unit,
    private val onRepeaterStart: () -> Unit
) : BottomSheetDialogFragment() {

    /** The system re-creates a restored sheet through this; onViewCreated then closes it. */
    constructor() : this(AppState.OperationMode.OFF, false, RadioConfig.Repeater.OFF, {}, {}, {}, {}, {})

    private lateinit var binding: FragmentStartStopDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStartStopDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored sheet lost its callbacks with the old activity, so it closes.
        if (savedInstanceState != null) return dismiss()
        val isRepeater = operationMode == AppState.OperationMode.REPEATER
        val isOn = if (isRepeater) repeater == RadioConfig.Repeater.ON else rtcmOn
        binding.btnStart.isEnabled = !isOn
        binding.btnStop.isEnabled = isOn
        binding.btnStart.setOnClickListener {
            if (isRepeater) onRepeaterStart() else onRtcmStart()
            dismiss()
        }
        binding.btnStop.setOnClickListener {
            if (isRepeater) onRepeaterStop() else onRtcmStop()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener()
    }
}
