/*
 * Shows a bottom sheet listing a fixed set of server entries, each with an address and port, and
 * reports the one the user taps. The caller supplies two callbacks: onCasterSelected receives the
 * tapped entry's address and port, and onDismissListener runs whenever the sheet closes. The view
 * binding exists only between onCreateView and onDestroyView. onCreateDialog makes the sheet open
 * fully expanded and gives it a rounded background once it reaches that state.
 */
package net.ralnetra.rnap.ui.dialogs.caster

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentCasterSelectionDialogBinding

class CasterSelectionDialogFragment(
        val onDismissListener: () -> Unit,
        val onCasterSelected: (ip: String, port: Int) -> Unit
) : BottomSheetDialogFragment() {
    /** The system re-creates a restored sheet through this; onViewCreated then closes it. */
    constructor() : this({}, { _, _ -> })

    private var _binding: FragmentCasterSelectionDialogBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Each entry pairs an address and port with the string resource for its title. onViewCreated
     * fills one title, address and card per entry by hand, so a new entry also needs matching
     * views in the layout and its own lines there.
     */
    private enum class Casters(val ip: String, val port: Int, val resTitle: Int) {
        SHAMIM("203.0.113.1", 2101, R.string.server_shamim),
        SHAMIM_PLUS("203.0.113.2", 2101, R.string.server_shamim_plus),
        SAHAB("203.0.113.3", 2101, R.string.server_sahab),
        HODA("203.0.113.4", 2101, R.string.server_hoda),
        HODA_PRO("203.0.113.5", 2101, R.string.server_hoda_pro),
        MASHHAD("203.0.113.6", 2101, R.string.server_mashhad),
        SAMT("203.0.113.7", 2101, R.string.server_samt),
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCasterSelectionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored sheet lost its callbacks with the old activity, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.apply {

            // Locale.ENGLISH keeps the uppercasing independent of the device locale, so a letter
            // such as i does not turn into a locale-specific capital.
            txtShamim.text = getString(Casters.SHAMIM.resTitle).uppercase(Locale.ENGLISH)
            txtIpShamim.text = Casters.SHAMIM.ip

            txtShamimPlus.text = getString(Casters.SHAMIM_PLUS.resTitle).uppercase(Locale.ENGLISH)
            txtIpShamimPlus.text = Casters.SHAMIM_PLUS.ip

            txtSahab.text = getString(Casters.SAHAB.resTitle).uppercase(Locale.ENGLISH)
            txtIpSahab.text = Casters.SAHAB.ip

            txtHoda.text = getString(Casters.HODA.resTitle).uppercase(Locale.ENGLISH)
            txtIpHoda.text = Casters.HODA.ip

            txtHodaPro.text = getString(Casters.HODA_PRO.resTitle).uppercase(Locale.ENGLISH)
            txtIpHodaPro.text = Casters.HODA_PRO.ip

            txtMashhad.text = getString(Casters.MASHHAD.resTitle).uppercase(Locale.ENGLISH)
            txtIpMashhad.text = Casters.MASHHAD.ip

            txtSamt.text = getString(Casters.SAMT.resTitle).uppercase(Locale.ENGLISH)
            txtIpSamt.text = Casters.SAMT.ip


            // Each card reports its entry first and then dismisses, so after a tap
            // onCasterSelected runs before onDismissListener is called from onDismiss.
            cardViewShamim.setOnClickListener {
                onCasterSelected(Casters.SHAMIM.ip, Casters.SHAMIM.port)
                dismiss()
            }
            cardViewShamimPlus.setOnClickListener {
                onCasterSelected(Casters.SHAMIM_PLUS.ip, Casters.SHAMIM_PLUS.port)
                dismiss()
            }
            cardViewSahab.setOnClickListener {
                onCasterSelected(Casters.SAHAB.ip, Casters.SAHAB.port)
                dismiss()
            }
            cardViewHoda.setOnClickListener {
                onCasterSelected(Casters.HODA.ip, Casters.HODA.port)
                dismiss()
            }
            cardViewHodaPro.setOnClickListener {
                onCasterSelected(Casters.HODA_PRO.ip, Casters.HODA_PRO.port)
                dismiss()
            }
            cardViewMashhad.setOnClickListener {
                onCasterSelected(Casters.MASHHAD.ip, Casters.MASHHAD.port)
                dismiss()
            }
            cardViewSamt.setOnClickListener {
                onCasterSelected(Casters.SAMT.ip, Casters.SAMT.port)
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog, and only
        // that type exposes behavior.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The rounded background is set only on reaching the expanded state and is not
                // changed back when the sheet later moves to another state.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.background =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.bottom_sheet_round)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Sets the expanded state as soon as the dialog is shown, so the sheet opens fully instead
        // of stopping at its peek height.
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment holds no views after they are destroyed; any
        // later read of binding throws.
        _binding = null
    }

    /**
     * Runs on every close, including a card tap and the early dismiss of a restored sheet, where
     * the empty default listener is the one called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener()
    }
}
