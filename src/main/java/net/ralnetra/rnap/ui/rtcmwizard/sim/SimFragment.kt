/*
 * Shows the SIM and cellular status as one wizard step and allows moving forward only when they
 * look usable. Observers on the view model's deviceInfo and gsmInfo update the labels and the
 * signal icon, and both feed the shared simIsReady flag, which signalIcon can also clear. Next
 * shows an error toast while the flag is false; otherwise it cancels the view model's device-info
 * job, updates the activity's operation menu and navigates to the NTRIP step. Back updates the
 * menu and pops the back stack.
 */
package net.ralnetra.rnap.ui.rtcmwizard.sim

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentSimBinding
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.ui.Toasty

@AndroidEntryPoint
class SimFragment : Hilt_SimFragment<FragmentSimBinding>(FragmentSimBinding::inflate) {
    /**
     * Written by the deviceInfo observer, and only cleared by the gsmInfo observer and signalIcon,
     * so the last deviceInfo emission can set it back to true.
     */
    private var simIsReady = false
    private var progressDialog: CustomProgressDialog? = null
    private val viewModel by viewModels<SimViewModel>()
    private var networkTestStep = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host activity to be MainActivity; the cast throws otherwise.
        val operationMenu = (activity as MainActivity).binding.operationMenu

        progressDialog = CustomProgressDialog(requireContext()).apply {
            setStyle(ProgressDialog.STYLE_SPINNER)
        }
        viewModel.deviceInfo.observe(viewLifecycleOwner) {
            // A null deviceInfo counts as not ready.
            simIsReady = (it?.simIsReady == true)
            binding.deviceSimStatus.text =
                getString(if (it?.simIsReady == true) R.string.is_ready else R.string.is_not_ready)
        }
        viewModel.gsmInfo.observe(viewLifecycleOwner) { gsmInfo ->
            if (gsmInfo.signalStrength == -1000.0)
                binding.deviceSnr.text = getString(R.string.not_known)
            else {
                binding.deviceSnr.text = getString(R.string.dbm, gsmInfo.signalStrength)
                // A null strength leaves the icon unchanged; signalIcon may also clear simIsReady
                // here.
                gsmInfo.signalStrength?.let { binding.deviceSignal.setImageResource(signalIcon(it)) }
            }
            binding.deviceApn.text = gsmInfo.operator
            // An operator containing "not" or "search" in any case, such as "Searching", clears
            // the flag; a null operator keeps the current value.
            simIsReady =
                !(gsmInfo.operator?.contains("not", ignoreCase = true) == true || gsmInfo.operator?.contains("search", ignoreCase = true) == true) && simIsReady
            gsmInfo.networkInformation?.let { binding.deviceNetwork.text = getNetworkInformation(it) }
        }
        binding.btnNext.setOnClickListener {
            if (!simIsReady) {
                GeneralMessages.toastLong(
                    this, R.string.sim_card_not_ready,
                    Toasty.Type.ERROR
                )
                return@setOnClickListener
            }
            // A null job is skipped by the safe call.
            viewModel.deviceInfoJob?.cancel()
            operationMenu.rtcmWizardClickHandle(menuItem = OperationMenu.MenuItem.RTCM_WIZARD_NTRIP)
            findNavController().navigate(SimFragmentDirections.actionSimFragmentToNtripFragment())
        }

        binding.btnBack.setOnClickListener {
            operationMenu.rtcmWizardClickHandle(menuItem = OperationMenu.MenuItem.RTCM_WIZARD_MAP)
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        networkTestStep = 0
    }

    /**
     * Ranges are closed below and open above, so -110.0 maps to ic_antenna_02 and -105.0 also
     * does. Values below -130.0 or from -30.0 upward get the no-antenna icon. The weakest band
     * also clears simIsReady, which blocks Next.
     */
    private fun signalIcon(strength: Double): Int {
        return when {
            strength >= -130.0 && strength < -110.0 -> {
                simIsReady = false
                R.drawable.ic_antenna_01
            }

            strength >= -110.0 && strength < -100.0 -> R.drawable.ic_antenna_02
            strength >= -100.0 && strength < -86.0 -> R.drawable.ic_antenna_03
            strength >= -86.0 && strength < -70.0 -> R.drawable.ic_antenna_04
            strength >= -70.0 && strength < -30.0 -> R.drawable.ic_antenna_05
            else -> R.drawable.ic_antenna_no
        }
    }


    private fun getNetworkInformation(networkInformation: String): String {
        // The first matching branch wins, so order matters: "gsm/edge" yields GSM, not EDGE. The
        // cdma1x, hdr, ehrpd, edge and NONE checks are case-sensitive, and "hrd-ehrpd" skips
        // CDMA1X to reach NONE. For example, "lte-fdd" yields 4G.
        return when {
            networkInformation.contains("cdma1x") || networkInformation.contains("hdr") || (networkInformation.contains(
                "ehrpd"
            ) && !networkInformation.contains("hrd-ehrpd")) -> "CDMA1X"

            networkInformation.contains("gprs", ignoreCase = true) -> "2G"
            networkInformation.contains("gsm", ignoreCase = true) -> "GSM"
            networkInformation.contains(
                "wcdma",
                ignoreCase = true
            ) || networkInformation.contains("hsdpa", ignoreCase = true) || networkInformation.contains(
                "wcdma",
                ignoreCase = true
            ) || networkInformation.contains("hsupa", ignoreCase = true) || networkInformation.contains(
                "hspa+",
                ignoreCase = true
            ) || networkInformation.contains(
                "tdscdma",
                ignoreCase = true
            ) -> "3G"

            networkInformation.contains("fdd", ignoreCase = true) || networkInformation.contains(
                "tdd",
                ignoreCase = true
            ) -> "4G"

            networkInformation.contains("edge") -> "EDGE"
            networkInformation.contains("hrd-ehrpd") || networkInformation.contains("NONE") -> "NONE"
            else -> getString(R.string.unknown_status)
        }
    }

}
