/*
 * Shows a device status screen. When the view is created it starts a status request on the view
 * model, then observes the view model's live data to fill in the model, serial and part numbers,
 * date, battery, SIM state, signal, operator, network type and firmware. Signal strength is mapped
 * to an antenna icon, and the network description is mapped to a short label. A true license-state
 * value opens a dialog that can jump to the about screen through the activity's operation menu,
 * which is fetched in onStart.
 */
package net.ralnetra.rnap.ui.deviceinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentDeviceInfoBinding
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.ui.CustomDialog
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemTextView

@AndroidEntryPoint
class DeviceInfoFragment :
    Hilt_DeviceInfoFragment<FragmentDeviceInfoBinding>(FragmentDeviceInfoBinding::inflate) {

    private val viewModel: DeviceInfoViewModel by viewModels()
    /**
     * Assigned in onStart. It is read only inside the lock dialog's button listener, which runs
     * after a user click.
     */
    private lateinit var operationMenu: OperationMenu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the cellular cards before any data arrives. Nothing in this class makes them
        // visible again.
        if (viewModel.operationMode == AppState.OperationMode.REPEATER)
            hideSimStatus()
        // Runs in the fragment's lifecycle scope rather than the view's. Results reach the screen
        // only through the observers below.
        lifecycleScope.launch {
            viewModel.getStatus()
        }
        viewModel.deviceInfo.observe(viewLifecycleOwner) { deviceInfo ->
            if (deviceInfo?.simIsReady == false)
                hideSimStatus()
            binding.deviceModel.text = deviceInfo.deviceName
            binding.deviceSerialNumber.text = deviceInfo.deviceSerialNumber
            binding.devicePartNumber.text = deviceInfo.productNumber
            binding.deviceProductDate.text = deviceInfo.generateDate
            deviceInfo.battery?.let {
                binding.deviceBattery.text = it
            }
            // A null simIsReady shows the not-ready text, the same as false.
            binding.deviceSimStatus.text =
                if (deviceInfo.simIsReady == true) getString(R.string.is_ready) else getString(R.string.is_not_ready)

        }
        viewModel.gsmInfo.observe(viewLifecycleOwner) { nwInfo ->
            if (nwInfo.signalStrength == -1000.0) {
                binding.deviceSnr.text = getString(R.string.not_known)
            } else {
                binding.deviceSnr.text = getString(R.string.dbm, nwInfo.signalStrength)
                // The icon is updated only for a non-null strength.
                nwInfo.signalStrength?.let { signalStrength ->
                    binding.deviceSignal.setImageResource(signalIcon(signalStrength))
                }
            }
            binding.deviceApn.text = nwInfo.operator
            nwInfo.networkInformation?.let { network ->
                binding.deviceNetwork.text = getNetworkInformation(network)
            }
        }
        viewModel.currentDate.observe(viewLifecycleOwner) {
        }
        viewModel.licenseDate.observe(viewLifecycleOwner) {
        }
        viewModel.licenseState.observe(viewLifecycleOwner) {
            if (it)
                showLockMsg()
        }

        viewModel.deviceVersion.observe(viewLifecycleOwner) {
            binding.deviceFw.text = it
        }
    }

    override fun onStart() {
        super.onStart()
        // Throws if the fragment is hosted by any activity other than MainActivity.
        operationMenu = (activity as MainActivity).binding.operationMenu
    }

    private fun showLockMsg() {
        val dialog = CustomDialog(
            requireContext(), R.string.warning
        )
        dialog.addItem(ItemTextView(getString(R.string.msg_locked)))
        dialog.addItem(ItemButtons(getString(R.string.about), getString(R.string.back),
            listener = { view ->
                if (view.id == net.ralnetra.ui.R.id.item_btn1) {
                    // Updates the activity's operation menu state before navigating, so the menu
                    // reflects the about screen.
                    operationMenu.operationOffClickHandle(menuItem = OperationMenu.MenuItem.ABOUT)
                    findNavController().navigate(R.id.nav_aboutFragment)
                }
                dialog.dismiss()
            }))
        dialog.show()
    }

    private fun hideSimStatus() {
        binding.cardApn.visibility = View.GONE
        binding.cardSnr.visibility = View.GONE
        binding.cardSignal.visibility = View.GONE
        binding.cardNetwork.visibility = View.GONE
    }

    private fun signalIcon(signalStrength: Double): Int {
        // Each band is half-open, including its lower bound and excluding its upper one. For
        // example, -110 gives icon 02 and -86 gives icon 04. Values below -130, or at or above
        // -30, get the no-signal icon.
        return if (signalStrength >= -130 && signalStrength < -110) {
            R.drawable.ic_antenna_01
        } else if (signalStrength >= -110 && signalStrength < -100) {
            R.drawable.ic_antenna_02
        } else if (signalStrength >= -100 && signalStrength < -86) {
            R.drawable.ic_antenna_03
        } else if (signalStrength >= -86 && signalStrength < -70) {
            R.drawable.ic_antenna_04
        } else if (signalStrength >= -70 && signalStrength < -30) {
            R.drawable.ic_antenna_05
        } else {
            R.drawable.ic_antenna_no
        }
    }

    private fun getNetworkInformation(information: String): String {
        // The first match wins, so the order of checks matters. For example, a string holding both
        // "gprs" and "edge" yields "2G". Only some checks ignore case: "EDGE" fails the
        // case-sensitive "edge" test and falls through to the unknown text. "hrd-ehrpd" is
        // excluded from the CDMA1X branch and maps to "NONE" further down.
        return if (information.contains("cdma1x")) {
            "CDMA1X"
        } else if (information.contains("hdr")) {
            "CDMA1X"
        } else if (information.contains("ehrpd") && !information.contains("hrd-ehrpd")) {
            "CDMA1X"
        } else if (information.contains("gprs", true)) {
            "2G"
        } else if (information.contains("gsm", true)) {
            "GSM"
        } else if (information.contains("wcdma", true)) {
            "3G"
        } else if (information.contains("hsdpa", true)) {
            "3G"
        } else if (information.contains("wcdma", true)) {
            "3G"
        } else if (information.contains("hsupa", true)) {
            "3G"
        } else if (information.contains("hspa+", true)) {
            "3G"
        } else if (information.contains("tdscdma", true)) {
            "3G"
        } else if (information.contains("fdd", true)) {
            "4G"
        } else if (information.contains("tdd", true)) {
            "4G"
        } else if (information.contains("edge")) {
            "EDGE"
        } else if (information.contains("hrd-ehrpd")) {
            "NONE"
        } else if (information.contains("NONE")) {
            "NONE"
        } else {
            getString(R.string.unknown_status)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the view model's signal job along with the view.
        viewModel.cancelSignalJob()
    }
}
