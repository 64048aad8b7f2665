/*
 * Collects a radio repeater configuration through a wizard step and hands it to the view model
 * before moving on to the save step. The choices are send and receive frequency, power, protocol,
 * FEC and repeater mode. Spinner contents come from the RadioConfig enums, and a spinner's
 * position is treated as the enum ordinal both when writing selections and when reading them back.
 * At start the spinners are filled from the view model's current SettingProfile, then kept in step
 * with the view model's LiveData, while showWaiting toggles a blocking progress dialog. Next
 * validates every field and calls setConfig; Back updates the shared operation menu and pops the
 * back stack.
 */
package net.ralnetra.rnap.ui.repeaterwizard

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tiper.MaterialSpinner
import com.tiper.MaterialSpinner.OnItemSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentRadioRepeaterBinding
import net.ralnetra.rnap.store.models.SettingProfile
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.utils.Configs
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.arrayAdapter
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.rnap.views.OperationMenu.MenuItem
import net.ralnetra.ui.Toasty

@AndroidEntryPoint
class RadioRepeaterFragment :
    Hilt_RadioRepeaterFragment<FragmentRadioRepeaterBinding>(FragmentRadioRepeaterBinding::inflate) {
    /**
     * Shared with the host activity; it is fetched in onViewCreated and told which wizard step is
     * active before each navigation.
     */
    private lateinit var operationMenu: OperationMenu
    private val viewModel: RadioRepeaterViewModel by viewModels()
    /**
     * Snapshot of viewModel.currentSetting taken once per view creation; if it is null or its
     * profileName is empty, the spinners keep their defaults.
     */
    private var currentSettingProfile: SettingProfile? = null
    /**
     * Set up as a non-cancelable spinner dialog, so the user cannot dismiss it while showWaiting
     * is true.
     */
    private lateinit var progressDialog: CustomProgressDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        operationMenu = (activity as MainActivity).binding.operationMenu
        progressDialog = CustomProgressDialog(requireContext())
        progressDialog.setStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        currentSettingProfile = viewModel.currentSetting

        // Send and receive spinners share one frequency adapter
        val frequencyAdapter = arrayAdapter(RadioConfig.ChannelFrequency.values().map { it.title })
        binding.msSendFrequency.adapter = frequencyAdapter
        binding.msReceiveFrequency.adapter = frequencyAdapter
        // Power and FEC list enum names, while frequency and protocol list titles, but every list
        // follows declaration order, so index equals ordinal.
        binding.msPower.adapter = arrayAdapter(RadioConfig.PowerLevel.values().map { it.name })
        binding.msProtocol.adapter = arrayAdapter(RadioConfig.Protocol.values().map { it.title })
        binding.msFec.adapter = arrayAdapter(RadioConfig.FEC.values().map { it.name })
        binding.msRepeater.adapter = arrayAdapter(RadioConfig.Repeater.values().map { it.name })
        // Repeater mode always starts at its first value; the profile restore below does not touch
        // it.
        binding.msRepeater.selection = 0
        if (currentSettingProfile != null) {

            currentSettingProfile?.let {
                if (it.profileName.isNotEmpty()) {
                    // For a CUSTOM channel the field shows the saved custom frequency and stays
                    // editable; for a preset it shows that preset's frequency and is locked.
                    binding.msReceiveFrequency.selection = it.channelFrequencyRx.ordinal
                    if (binding.msReceiveFrequency.selection == RadioConfig.ChannelFrequency.CUSTOM.ordinal) {
                        binding.rx.setText(it.customFreqRx)
                        binding.rx.isEnabled = true
                    } else {
                        binding.rx.setText(it.channelFrequencyRx.frequency)
                        binding.rx.isEnabled = false

                    }
                    binding.msSendFrequency.selection = it.channelFrequencyTx.ordinal
                    if (binding.msSendFrequency.selection == RadioConfig.ChannelFrequency.CUSTOM.ordinal) {
                        binding.tx.setText(it.customFreqTx)
                        binding.tx.isEnabled = true
                    } else {
                        binding.tx.setText(it.channelFrequencyTx.frequency)
                        binding.tx.isEnabled = false
                    }
                    binding.msProtocol.selection = it.protocol.ordinal
                    binding.msPower.selection = it.powerLevel.ordinal
                    binding.msFec.selection = it.fec.ordinal
                }
            }
        }


        binding.apply {
            btnNext.setOnClickListener {
                // Checks run in a fixed order, and the first failure stops the click: an empty
                // spinner gets an inline error, and a missing custom frequency gets an error
                // toast.
                if (msReceiveFrequency.selectedItem == null) {
                    msReceiveFrequency.error = getString(R.string.please_select)
                    return@setOnClickListener
                }
                // With CUSTOM selected, the rx field is the only frequency source, so it must be
                // non-empty; preset channels fill it automatically.
                if (msReceiveFrequency.selection == RadioConfig.ChannelFrequency.CUSTOM.ordinal && rx.text.isNullOrEmpty()) {
                    GeneralMessages.toastLong(this@RadioRepeaterFragment,
                        R.string.please_enter_rx,
                        Toasty.Type.ERROR)
                    return@setOnClickListener
                }
                if (msSendFrequency.selectedItem == null) {
                    msSendFrequency.error = getString(R.string.please_select)
                    return@setOnClickListener
                }
                if (msSendFrequency.selection == RadioConfig.ChannelFrequency.CUSTOM.ordinal && tx.text.isNullOrEmpty()) {
                    GeneralMessages.toastLong(this@RadioRepeaterFragment,
                        R.string.please_enter_tx,
                        Toasty.Type.ERROR)
                    return@setOnClickListener
                }
                if (msProtocol.selectedItem == null) {
                    msProtocol.error = getString(R.string.please_select)
                    return@setOnClickListener
                }
                if (msPower.selectedItem == null) {
                    msPower.error = getString(R.string.please_select)
                    return@setOnClickListener
                }
                if (msFec.selectedItem == null) {
                    msFec.error = getString(R.string.please_select)
                    return@setOnClickListener
                }
                if (msRepeater.selectedItem == null) {
                    msRepeater.error = getString(R.string.please_select)
                    return@setOnClickListener
                }
                // Reached only after every spinner has a selection and each custom frequency has
                // text.
                setConfig()
            }
        }
        // These observers may deliver after the profile restore above, and each one overwrites
        // that spinner's selection.
        viewModel.powerLevel.observe(viewLifecycleOwner) {
            binding.msPower.selection = it.ordinal
        }
        viewModel.protocolInfo.observe(viewLifecycleOwner) {
            binding.msProtocol.selection = it.ordinal
        }
        viewModel.fec.observe(viewLifecycleOwner) {
            binding.msFec.selection = it.ordinal
        }
        // The pair is the channel and its text. The text is always written into tx, but this
        // observer only ever enables the field for CUSTOM; it never disables it for a preset.
        viewModel.sendFrequencyInfo.observe(viewLifecycleOwner) {
            binding.msSendFrequency.selection = it.first.ordinal
            binding.tx.setText(it.second)
            if (it.first == RadioConfig.ChannelFrequency.CUSTOM) {
                binding.tx.isEnabled = true
                binding.tx.setText(it.second)
            }
        }
        viewModel.receiveFrequencyInfo.observe(viewLifecycleOwner) {
            binding.msReceiveFrequency.selection = it.first.ordinal
            binding.rx.setText(it.second)
            if (it.first == RadioConfig.ChannelFrequency.CUSTOM) {
                binding.rx.isEnabled = true
                binding.rx.setText(it.second)
            }
        }
        viewModel.repeater.observe(viewLifecycleOwner) {
        }


        // The message is always the get-radio-config string, whatever operation raised the flag.
        viewModel.showWaiting.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.setMessage(getString(R.string.get_radio_config))
                progressDialog.justShow()
            } else {
                progressDialog.dismiss()
            }
        }
        binding.btnBack.setOnClickListener {
            // Marks the device-info step in the shared menu before returning to the previous
            // screen.
            operationMenu.repeaterWizardClickHandle(menuItem = MenuItem.REPEATER_WIZARD_DEVICE_INFO)
            findNavController().popBackStack()
        }

        binding.msReceiveFrequency.setOnItemSelectedListener(object :
            OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Relies on selectedItemId equalling the list position, which is used as an index
                // into values(); for example, position 0 maps to the first declared
                // ChannelFrequency.
                if (RadioConfig.ChannelFrequency.values()[binding.msReceiveFrequency.selectedItemId.toInt()] == RadioConfig.ChannelFrequency.CUSTOM) {
                    binding.rx.isEnabled = true
                } else {
                    // A preset overwrites rx with its fixed frequency and locks it; choosing
                    // CUSTOM keeps whatever text is already there so it can be edited.
                    binding.rx.setText(RadioConfig.ChannelFrequency.values()[binding.msReceiveFrequency.selectedItemId.toInt()].frequency)
                    binding.rx.isEnabled = false
                }

            }

            override fun onNothingSelected(parent: MaterialSpinner) {

            }

        })


        binding.msSendFrequency.setOnItemSelectedListener(object :
            OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long,
            ) {
                if (RadioConfig.ChannelFrequency.values()[binding.msSendFrequency.selectedItemId.toInt()] == RadioConfig.ChannelFrequency.CUSTOM) {
                    binding.tx.isEnabled = true
                } else {
                    // The same rule as the receive listener, applied to the tx field.
                    binding.tx.setText(RadioConfig.ChannelFrequency.values()[binding.msSendFrequency.selectedItemId.toInt()].frequency)
                    binding.tx.isEnabled = false
                }
            }

            override fun onNothingSelected(parent: MaterialSpinner) {

            }

        })
    }

    /**
     * Reads every spinner as an enum via selectedItemId and passes them, with the raw tx and rx
     * text, to the view model; for a preset channel that text is the preset's own frequency.
     */
    private fun setConfig() {
        // Any running radio request job is cancelled before the new values are handed over.
        viewModel.cancelRadioRequestsJob()
        val tx = binding.tx.text.toString()
        val rx = binding.rx.text.toString()
        // Its selectedItemId is used as an index into Repeater.values(), the same
        // position-to-ordinal rule as the other spinners.
        val repeater =
            RadioConfig.Repeater.values()[binding.msRepeater.selectedItemId.toInt()]
        viewModel.setRadioConfigs(
            tx,
            rx,
            RadioConfig.ChannelFrequency.values()[binding.msReceiveFrequency.selectedItemId.toInt()],
            RadioConfig.ChannelFrequency.values()[binding.msSendFrequency.selectedItemId.toInt()],
            RadioConfig.Protocol.values()[binding.msProtocol.selectedItemId.toInt()],
            RadioConfig.PowerLevel.values()[binding.msPower.selectedItemId.toInt()],
            RadioConfig.FEC.values()[binding.msFec.selectedItemId.toInt()],
            repeater,
        )
        operationMenu.repeaterWizardClickHandle(menuItem = MenuItem.REPEATER_WIZARD_SAVE)
        // The save destination receives RADIO_REPEATER_WIZARD_SAVE, and the same value is stored
        // in the global Configs.currentProfileSettingSave just after navigating.
        findNavController().navigate(RadioRepeaterFragmentDirections.actionRadioRepeaterFragmentToSaveFragment(MainActivity.RADIO_REPEATER_WIZARD_SAVE))
        Configs.currentProfileSettingSave = MainActivity.RADIO_REPEATER_WIZARD_SAVE
    }
}
