/*
 * Shows a radio configuration screen where the device's frequencies, protocol, power level, FEC
 * and repeater mode are read into spinners and written back one setting at a time. The view model
 * publishes each current value as LiveData, and the observers turn it into a spinner selection by
 * enum ordinal. Pressing set first checks that every spinner has a choice, then runs a coroutine
 * that sends each setting in a fixed order with pauses between them. The shared currentSetting
 * field lets a failed-status update name the setting most recently sent.
 */
package net.ralnetra.rnap.ui.radio

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tiper.MaterialSpinner
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ralnetra.connector.messages.radio.RadioConfig.ChannelFrequency
import net.ralnetra.connector.messages.radio.RadioConfig.FEC
import net.ralnetra.connector.messages.radio.RadioConfig.PowerLevel
import net.ralnetra.connector.messages.radio.RadioConfig.Protocol
import net.ralnetra.connector.messages.radio.RadioConfig.Repeater
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.RadioFragmentBinding
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.arrayAdapter
import net.ralnetra.ui.Toasty

@AndroidEntryPoint
class RadioFragment : Hilt_RadioFragment() {
    private val viewModel: RadioViewModel by viewModels()

    private lateinit var binding: RadioFragmentBinding
    /**
     * Built once per view in onViewCreated and shared by the "get" observer and setConfig, which
     * both change its message before showing it.
     */
    lateinit var progressDialog: CustomProgressDialog

    // Name of the setting being sent, shown when the device rejects it
    private var currentSetting: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RadioFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = CustomProgressDialog(requireContext())
        progressDialog.setStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        // Both frequency spinners share one adapter built from ChannelFrequency.values(), so a
        // spinner position lines up with an enum ordinal; the other spinners follow the same rule
        // for their own enums.
        val sendFreqAdapter = arrayAdapter(ChannelFrequency.values().map { it.title })
        binding.msSendFrequency.setAdapter(sendFreqAdapter)
        binding.msReceiveFrequency.setAdapter(sendFreqAdapter)
        val powerLevelAdapter = arrayAdapter(PowerLevel.values().map { it.name })
        binding.msPower.setAdapter(powerLevelAdapter)
        val protocolAdapter = arrayAdapter(Protocol.values().map { it.title })
        binding.msProtocol.setAdapter(protocolAdapter)
        val fecAdapter = arrayAdapter(FEC.values().map { it.name })
        binding.msFec.setAdapter(fecAdapter)
        val rptAdapter = arrayAdapter(Repeater.values().map { it.name })
        binding.msRpt.setAdapter(rptAdapter)
        // Each observer selects the spinner row by ordinal, which works only because the adapters
        // list the enum values in declaration order.
        viewModel.powerLevel.observe(viewLifecycleOwner) {
            binding.msPower.setSelection(it.ordinal)
        }
        viewModel.protocolInfo.observe(viewLifecycleOwner) {
            binding.msProtocol.setSelection(it.ordinal)
        }
        // The pair carries the channel first and the custom frequency text second; the text is
        // written into the field only when the channel is CUSTOM.
        viewModel.sendFrequencyInfo.observe(viewLifecycleOwner) {
            binding.msSendFrequency.setSelection(it.first.ordinal)
            if (it.first == ChannelFrequency.CUSTOM) {
                binding.customSendFrequency.isEnabled = true
                binding.customSendFrequency.editText?.setText(it.second)
            }
        }
        viewModel.receiveFrequencyInfo.observe(viewLifecycleOwner) {
            binding.msReceiveFrequency.setSelection(it.first.ordinal)
            if (it.first == ChannelFrequency.CUSTOM) {
                binding.customReceiveFrequency.isEnabled = true
                binding.customReceiveFrequency.editText?.setText(it.second)
            }
        }

        viewModel.fec.observe(viewLifecycleOwner) {
            binding.msFec.setSelection(it.ordinal)
        }
        viewModel.repeater.observe(viewLifecycleOwner) {
            binding.msRpt.setSelection(it.ordinal)
        }

        binding.btnSet.setOnClickListener {
            if (binding.msSendFrequency.selectedItem == null) {
                binding.msSendFrequency.error =
                    getString(R.string.please_select_one_item)
            }
        }

        // true shows the blocking spinner dialog with the "get config" message; false dismisses
        // it.
        viewModel.showWaiting.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.setMessage(getString(R.string.get_radio_config))
                progressDialog.justShow()
            } else
                progressDialog.dismiss()
        }
        binding.btnGet.setOnClickListener {
            viewModel.requestConfig()
        }
        // Checks run top to bottom and stop at the first failure, so only one spinner shows an
        // error per click; setConfig runs only when every spinner has a selection and any CUSTOM
        // frequency has text.
        binding.btnSet.setOnClickListener {
            if (binding.msSendFrequency.selectedItem == null){
                binding.msSendFrequency.error = getString(R.string.please_select)
                return@setOnClickListener
            }
            // A CUSTOM channel with an empty text field is treated as no selection; the error is
            // shown on the spinner, not on the text field.
            if (binding.msSendFrequency.selection == ChannelFrequency.CUSTOM.ordinal && binding.customSendFrequency.editText?.text.isNullOrEmpty()){
                binding.msSendFrequency.error = getString(R.string.please_select)
                return@setOnClickListener
            }
            if (binding.msReceiveFrequency.selectedItem == null){
                binding.msReceiveFrequency.error = getString(R.string.please_select)
                return@setOnClickListener
            }

            if (binding.msReceiveFrequency.selection == ChannelFrequency.CUSTOM.ordinal && binding.customReceiveFrequency.editText?.text.isNullOrEmpty()){
                binding.msReceiveFrequency.error = getString(R.string.please_select)
                return@setOnClickListener
            }

            if (binding.msProtocol.selectedItem == null){
                binding.msProtocol.error = getString(R.string.please_select)
                return@setOnClickListener
            }

            if (binding.msPower.selectedItem == null){
                binding.msPower.error = getString(R.string.please_select)
                return@setOnClickListener
            }

            if (binding.msFec.selectedItem == null){
                binding.msFec.error = getString(R.string.please_select)
                return@setOnClickListener
            }

            if (binding.msRpt.selectedItem == null){
                binding.msRpt.error = getString(R.string.please_select)
                return@setOnClickListener
            }
            setConfig()
        }
        // Only false is reported; the toast names whatever currentSetting holds when the status
        // arrives, so a failure during the pause after the protocol call reads "Protocol".
        viewModel.setStatus.observe(viewLifecycleOwner) {
            if (!it) {
                GeneralMessages.toastShort(
                    this,
                    getString(R.string.radio_set_failed, currentSetting),
                    Toasty.Type.ERROR
                )
            }
        }

        // Keeps the custom send field usable only while CUSTOM is chosen; choosing any other
        // channel clears the text so a stale custom value is not sent.
        binding.msSendFrequency.setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                ChannelFrequency.values().apply {
                    // Reads the selection through selectedItemId rather than position, relying on
                    // the item id matching the enum ordinal.
                    if (this[binding.msSendFrequency.selectedItemId.toInt()] == ChannelFrequency.CUSTOM) {
                        binding.customSendFrequency.isEnabled = true
                    } else {
                        binding.customSendFrequency.editText?.setText("")
                        binding.customSendFrequency.isEnabled = false
                    }
                }
            }

            override fun onNothingSelected(parent: MaterialSpinner) {
            }

        })
        binding.msReceiveFrequency.setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                ChannelFrequency.values().apply {
                    if (this[binding.msReceiveFrequency.selectedItemId.toInt()] == ChannelFrequency.CUSTOM) {
                        binding.customReceiveFrequency.isEnabled = true
                    } else {
                        binding.customReceiveFrequency.editText?.setText("")
                        binding.customReceiveFrequency.isEnabled = false
                    }
                }

            }

            override fun onNothingSelected(parent: MaterialSpinner) {
            }

        })

    }

    /**
     * Sends the settings one after another with fixed waits instead of waiting for replies: 4200
     * ms after RTCM is turned off, 1600 ms after each of the first five settings and 300 ms after
     * the repeater, about 12.5 s in all while a non-cancelable dialog blocks input.
     */
    private fun setConfig() {

        progressDialog.setMessage(getString(R.string.set_radio_config))
        progressDialog.justShow()

        lifecycleScope.launch {
            // RTCM is turned off before any setting is sent, and the longest wait follows it.
            viewModel.turnOffRTCM()
            delay(1000 * 4 + 200)
            ChannelFrequency.values().apply {
                // The custom text is passed even for preset channels; in that case the item
                // listener has cleared it to an empty string.
                viewModel.setSendFrequency(
                    this[binding.msSendFrequency.selectedItemId.toInt()],
                    binding.customSendFrequency.editText?.text.toString()
                )
                // Assigned after the call, so a status reported during the following delay is
                // attributed to this setting.
                currentSetting = "Send Frequency"
                delay(1000 * 1 + 600)

                viewModel.setReceiveFrequency(
                    this[binding.msReceiveFrequency.selectedItemId.toInt()],
                    binding.customReceiveFrequency.editText?.text.toString()
                )
                currentSetting = "Receive Frequency"
                delay(1000 * 1 + 600)
            }

            // Each enum block maps the spinner's item id back to its enum value by indexing
            // values(), as the frequency block does.
            Protocol.values().apply {
                viewModel.setProtocol(this[binding.msProtocol.selectedItemId.toInt()])
                currentSetting = "Protocol"
                delay(1000 * 1 + 600)
            }
            PowerLevel.values().apply {
                viewModel.setPowerLevel(this[binding.msPower.selectedItemId.toInt()])
                currentSetting = "Power level"
                delay(1000 * 1 + 600)
            }
            FEC.values().apply {
                viewModel.setFEC(this[binding.msFec.selectedItemId.toInt()])
                currentSetting = "FEC"
                delay(1000L * 1 + 600)
            }
            Repeater.values().apply {
                viewModel.setRepeater(this[binding.msRpt.selectedItemId.toInt()])
                currentSetting = "Repeater"
                // Shorter pause than the others, since no further setting follows before the
                // dialog closes.
                delay(300)
            }
            // The dialog is dismissed on the main thread once the last pause ends.
            withContext(Dispatchers.Main) {
                progressDialog.dismiss()
            }
            // Cleared so a later status update does not name a setting from a finished run.
            currentSetting = ""
        }

    }


}
