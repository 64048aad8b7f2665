/*
 * Fills the NTRIP info screen from the app's current RTCM configuration, reading it and the saved
 * profile list through the view model and copying each field into its text view.
 */
package net.ralnetra.rnap.ui.rtcmInfo.ntrip

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import net.ralnetra.rnap.databinding.FragmentNtripInfoBinding

@AndroidEntryPoint
class NtripInfoFragment: Hilt_NtripInfoFragment<FragmentNtripInfoBinding>(FragmentNtripInfoBinding::inflate) {
    private val viewModel: NtripInfoViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rtcmConfig = viewModel.getRtcmInfo()
        // Must run before getSelectedNtrip below, since the profile lookup reads the list this
        // loads; otherwise the profile name shows empty.
        viewModel.prepareConfigList(requireContext())
        // When null, every field keeps its layout default.
        if (rtcmConfig != null) {
            binding.profileName.setText(
                viewModel.getSelectedNtrip(
                    rtcmConfig.ip,
                    rtcmConfig.username
                )
            )
            binding.ip.setText(rtcmConfig.ip)
            binding.port.setText(rtcmConfig.port)
            binding.user.setText(rtcmConfig.username)
            binding.pass.setText(rtcmConfig.password)
            binding.mountPoint.setText(rtcmConfig.mountPoint)
        }
    }
}
