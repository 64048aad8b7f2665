/*
 * Radio step of the RTCM wizard: it fills four spinners with radio enum values, preselects them
 * from the current setting profile, and keeps them in sync with the view model's LiveData. The
 * transmit frequency field can be edited only on the CUSTOM channel; any other channel shows its
 * fixed frequency. Next checks the selections, passes the chosen values to the view model and
 * moves to the save step, while Back returns to the NTRIP step. Spinner positions are read as enum
 * ordinals, so the adapter order must match the enum declaration order.
 */
package net.ralnetra.rnap.ui.rtcmwizard.radio

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tiper.MaterialSpinner
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentRadioBinding
import net.ralnetra.rnap.store.models.SettingProfile
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.utils.Configs
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.arrayAdapter
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.ui.Toasty

@AndroidEntryPoint
class RadioFragment :
    Hilt_RadioFragment<FragmentRadioBinding>(FragmentRadioBinding::inflate) {

    private lateinit var operationMenu: OperationMenu
    private lateinit var progressDialog: CustomProgressDialog
    private val viewModel: RadioViewModel by viewModels()

    private var currentSettingProfile: SettingProfile? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        operationMenu = (activity as MainActivity).binding.operationMenu
        // The dialog cannot be cancelled, so it stays up until showWaiting emits false.
        progressDialog = CustomProgressDialog(requireContext()).apply {
            setStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
        }

        currentSettingProfile = viewModel.getCurrentSetting()

        //fill spinners
        binding.msSendFrequency.adapter =
            arrayAdapter(RadioConfig.ChannelFrequency.values().map { it.title })
        // Power and FEC list enum names, while frequency and protocol list titles; in every case
        // list position equals the enum ordinal.
        binding.msPower.adapter = arrayAdapter(RadioConfig.PowerLevel.values().map { it.name })
        binding.msProtocol.adapter = arrayAdapter(RadioConfig.Protocol.values().map { it.title })
        binding.msFec.adapter = arrayAdapter(RadioConfig.FEC.values().map { it.name })

        currentSettingProfile?.let { setting ->
            if (setting.profileName.isNotEmpty()) {
                binding.msSendFrequency.selection = setting.channelFrequencyTx.ordinal

                // This checks the selection just copied from the profile, so the field is editable
                // only when the saved channel is CUSTOM.
                if (binding.msSendFrequency.selection == RadioConfig.ChannelFrequency.CUSTOM.ordinal) {

                    binding.tx.setText(setting.customFreqTx)
                    binding.tx.isEnabled = true
                } else {
                    binding.tx.setText(setting.channelFrequencyTx.frequency)
                    binding.tx.isEnabled = false
                }

                binding.msProtocol.selection = setting.protocol.ordinal
                binding.msPower.selection = setting.powerLevel.ordinal
                binding.msFec.selection = setting.fec.ordinal

            }
        }

        viewModel.powerLevel.observe(viewLifecycleOwner) {
            binding.msPower.selection = it.ordinal
        }

        viewModel.protocolInfo.observe(viewLifecycleOwner) {
            binding.msProtocol.selection = it.ordinal
        }
        viewModel.fec.observe(viewLifecycleOwner) {

            binding.msFec.selection = it.ordinal
        }

        viewModel.sendFrequencyInfo.observe(viewLifecycleOwner) {

            // The text is set for every channel, but only the CUSTOM branch changes the enabled
            // state; for other channels isEnabled stays as it was.
            binding.msSendFrequency.selection = it.first.ordinal
            binding.tx.setText(it.second)
            if (it.first == RadioConfig.ChannelFrequency.CUSTOM) {
                binding.tx.isEnabled = true
                binding.tx.setText(it.second)
            }
        }

        viewModel.showWaiting.observe(viewLifecycleOwner) { show ->
            if (show) {
                progressDialog.setMessage(getString(R.string.get_radio_config))
                progressDialog.justShow()
            } else {
                progressDialog.dismiss()
            }
        }

        // Checks run in order: frequency, CUSTOM tx text, protocol, power, then FEC. The first
        // failure stops the click, so at most one error shows per press.
        binding.btnNext.setOnClickListener { view ->
            if (binding.msSendFrequency.selectedItem == null) {
                binding.msSendFrequency.error = getString(R.string.please_select)
                return@setOnClickListener
            }

            if (binding.msSendFrequency.selection == RadioConfig.ChannelFrequency.CUSTOM.ordinal) {
                //tx should not be empty on CUSTOM channel
                if (binding.tx.text.isNullOrEmpty()) {
                    GeneralMessages.toastLong(
                        this,
                        R.string.please_enter_tx,
                        Toasty.Type.ERROR
                    )
                    return@setOnClickListener
                }
            }

            if (binding.msProtocol.selectedItem == null) {
                binding.msProtocol.error = getString(R.string.please_select)
                return@setOnClickListener
            }
            if (binding.msPower.selectedItem == null) {
                binding.msPower.error = getString(R.string.please_select)
                return@setOnClickListener
            }
            if (binding.msFec.selectedItem == null) {
                binding.msFec.error = getString(R.string.please_select)
                return@setOnClickListener
            }

            setConfig()
        }

        binding.btnBack.setOnClickListener { view ->
            operationMenu.rtcmWizardClickHandle(
                false,
                OperationMenu.MenuItem.RTCM_WIZARD_NTRIP,
            )
            findNavController().popBackStack()
        }

        binding.msSendFrequency.setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selected item id is used as an index into values(), which relies on the id
                // matching the ordinal, for example id 2 selecting values()[2].
                if (RadioConfig.ChannelFrequency.values()[binding.msSendFrequency.selectedItemId.toInt()] == RadioConfig.ChannelFrequency.CUSTOM) {
                    binding.tx.isEnabled = true
                } else {
                    // A fixed channel overwrites any text typed earlier. Switching back to CUSTOM
                    // then starts from that fixed frequency.
                    binding.tx.setText(
                        RadioConfig.ChannelFrequency.values()[binding.msSendFrequency.selectedItemId.toInt()].frequency
                    )
                    binding.tx.isEnabled = false
                }
            }

            override fun onNothingSelected(parent: MaterialSpinner) {
                //ignore this
            }
        })
    }


    /**
     * This runs only after every check in the Next handler has passed.
     */
    private fun setConfig() {

        // Pending radio requests are cancelled before the new values are applied. For a non-CUSTOM
        // channel, the tx text is the channel's fixed frequency, because the listener filled it
        // in.
        viewModel.cancelRadioRequestsJob()
        viewModel.setRadioConfigs(
            binding.tx.text.toString(),
            RadioConfig.ChannelFrequency.values()[binding.msSendFrequency.selectedItemId.toInt()],
            RadioConfig.Protocol.values()[binding.msProtocol.selectedItemId.toInt()],
            RadioConfig.PowerLevel.values()[binding.msPower.selectedItemId.toInt()],
            RadioConfig.FEC.values()[binding.msFec.selectedItemId.toInt()]
        )

        // The menu moves to the SAVE item before navigation, just as Back sets the NTRIP item.
        operationMenu.rtcmWizardClickHandle(
            false,
            OperationMenu.MenuItem.RTCM_WIZARD_SAVE
        )
        findNavController().navigate(
            RadioFragmentDirections
                .actionRadioFragmentToSaveFragment(MainActivity.NTRIP_RADIO_WIZARD_SAVE))

        // The global save mode is given the same value that was passed as the navigation argument.
        Configs.currentProfileSettingSave = MainActivity.NTRIP_RADIO_WIZARD_SAVE
    }

}
