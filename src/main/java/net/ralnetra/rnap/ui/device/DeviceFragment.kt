/*
 * Shows device details from DeviceViewModel. onCreateView inflates the view binding, and
 * onViewCreated observes the view model's device info. Each update refills the text fields for as
 * long as the view lives.
 */
package net.ralnetra.rnap.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.DeviceFragmentBinding
import net.ralnetra.rnap.models.DeviceInfo

@AndroidEntryPoint
class DeviceFragment : Hilt_DeviceFragment() {
    private lateinit var binding: DeviceFragmentBinding
    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation but not
     * the fragment.
     */
    private val viewModel: DeviceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The false flag leaves attaching the root to the fragment manager.
        binding = DeviceFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner stops updates once the view is destroyed, so the binding is
        // never touched after that.
        viewModel.deviceInfo.observe(viewLifecycleOwner) { info: DeviceInfo ->
            binding.apply {
                txtDeviceName.setText(info.deviceName)
                txtSerialNumber.setText(info.deviceSerialNumber)
                txtProductNumber.setText(info.productNumber)
                txtGenerateDate.setText(info.generateDate)
                // Battery text is set only when present, so a null keeps the previously shown
                // value.
                info.battery?.let { txtBattery.setText(it) }
                // A null simIsReady is treated the same as false.
                txtSimStatus.setText(if (info.simIsReady == true) R.string.is_ready else R.string.is_not_ready)
            }
        }


    }

}
