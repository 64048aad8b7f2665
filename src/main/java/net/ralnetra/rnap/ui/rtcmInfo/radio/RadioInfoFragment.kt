/*
 * Fills the radio info screen once, when its view is created. It reads the radio settings through
 * RadioInfoViewModel from the app state and copies each one into a text field.
 */
package net.ralnetra.rnap.ui.rtcmInfo.radio

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.rnap.databinding.FragmentRadioInfoBinding

@AndroidEntryPoint
class RadioInfoFragment : Hilt_RadioInfoFragment<FragmentRadioInfoBinding>(FragmentRadioInfoBinding::inflate) {

    private val viewModel : RadioInfoViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the app state holds no radio info, the method returns early and every field keeps its
        // layout text.
        val radioInfo = viewModel.getRadioInfo() ?: return
        binding.power.text = radioInfo.powerLevel?.toString()
        binding.protocol.text = radioInfo.protocol?.title
        binding.tvChannel.text = radioInfo.sendfrequency?.title
        // A CUSTOM send channel shows the typed-in frequency, and any other channel shows its
        // built-in frequency.
        binding.tx.text = if (radioInfo.sendfrequency == RadioConfig.ChannelFrequency.CUSTOM)
            radioInfo.sendCustomfrequency
        else
            radioInfo.sendfrequency?.frequency
        binding.fec.text = radioInfo.fec?.value

    }

}
