/*
 * Shows a bottom sheet where the user picks a stored setting profile or starts a new one, then
 * reports an operation mode to the host through a callback. The view model supplies the profile
 * list, with a create-new entry appended after the stored profiles. Picking a stored profile puts
 * it on the shared app manager, reports its type and closes the sheet. Picking the create-new
 * entry switches the sheet to a two-button mode chooser with a back button. The dismiss callback
 * runs whenever the dialog closes.
 */
package net.ralnetra.rnap.ui.dialogs.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentSettingsDialogBinding
import net.ralnetra.rnap.store.converters.SettingType
import net.ralnetra.rnap.store.models.SettingProfile
import net.ralnetra.rnap.utils.arrayAdapter

@AndroidEntryPoint
class SettingsDialogFragment(
    val onDismissListener: () -> Unit,
    val onOperationModeClicked: (Int) -> Unit
) : Hilt_SettingsDialogFragment() {

    /**
     * Codes passed to onOperationModeClicked; the next-button handler maps a stored profile's
     * setting type onto these same values.
     */
    companion object {
        const val NTRIP_RADIO_ITEM = 0
        const val REPEATER_ITEM = 1
    }

    /** The system re-creates a restored sheet through this; onViewCreated then closes it. */
    constructor() : this({}, {})

    private val viewModel: SettingsDialogViewModel by viewModels()

    private var _binding: FragmentSettingsDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var currentSetting: SettingProfile? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSettingsDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored sheet lost its callbacks with the old activity, so it closes.
        if (savedInstanceState != null) return dismiss()

        val profileNames = viewModel.settingsProfileNames()
        binding.selectProfile.setAdapter(arrayAdapter(profileNames.map {
            "${it.profileName} ${it.settingType.title}"
        }))
        // Starts on the first stored profile, or on the create-new entry when no profile is
        // stored, since that entry sits last in the list.
        binding.selectProfile.setSelection(0)
        binding.btnNext.setOnClickListener {
            val selectedProfile = profileNames[binding.selectProfile.selection]
            currentSetting = selectedProfile
            // The create-new entry is recognised only by its name, so any profile named the same
            // way also takes this branch.
            if (selectedProfile.profileName == "Create New Profile") {
                // A fresh, empty profile replaces any earlier selection on the shared app manager
                // before a mode is chosen.
                viewModel.appManager.settingProfile = SettingProfile()
                binding.clOperationMode.visibility = View.VISIBLE
                binding.btnBack.visibility = View.VISIBLE
                binding.btnNext.visibility = View.GONE
                binding.btnCancel.visibility = View.GONE
                binding.selectProfile.visibility = View.GONE
                binding.tvMenu.text = getString(R.string.choose_operation_mode)
                // Each mode button reports its code and then dismisses, so the host receives one
                // mode per sheet.
                binding.btnNtripRadio.setOnClickListener {
                    onOperationModeClicked(NTRIP_RADIO_ITEM)
                    dismiss()
                }
                binding.btnRepeater.setOnClickListener {
                    onOperationModeClicked(REPEATER_ITEM)
                    dismiss()
                }
            } else {
                viewModel.appManager.settingProfile =
                    profileNames[binding.selectProfile.selection]
                // A stored profile of any other type reports nothing, but the sheet still closes
                // below.
                when (viewModel.appManager.settingProfile?.settingType) {
                    SettingType.NTRIP_RADIO -> onOperationModeClicked(NTRIP_RADIO_ITEM)
                    SettingType.REPEATER -> onOperationModeClicked(REPEATER_ITEM)
                    else -> { }
                }
                dismiss()
            }

        }
        // Brings back the profile picker that the create-new branch hid; the mode-button listeners
        // stay attached.
        binding.btnBack.setOnClickListener {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.VISIBLE
            binding.selectProfile.visibility = View.VISIBLE
            binding.clOperationMode.visibility = View.GONE
            binding.tvMenu.text = getString(R.string.settings)
            binding.btnBack.visibility = View.GONE
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // The rounded background is applied only once the sheet reaches the expanded state.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == STATE_EXPANDED) {
                    ViewCompat.setBackground(
                        bottomSheet,
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.bottom_sheet_round
                        )
                    )
                }
            }

        })
        // Forces the sheet fully open when it shows, and that state change applies the rounded
        // background above.
        dialog.setOnShowListener {
            dialog.behavior.state = STATE_EXPANDED
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment instance lives
        // on.
        _binding = null
    }

    /**
     * Runs on every close path: cancel, a mode choice, a stored profile, the restore dismiss, or a
     * swipe away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener()
    }
}
