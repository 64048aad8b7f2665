/*
 * Collects a profile name at the end of a setup wizard, validates it, and saves the current
 * setting profile through SaveViewModel. The profile can be saved with the operation mode off, or
 * saved and started in NTRIP radio or repeater mode. Input flows from the name field through
 * isValidProfileName into the view model setters and addSettingProfile. For the start paths,
 * configs are then sent to the device, the host activity's shared OperationMenu is updated, and
 * navigation returns to nav_device_info. The host activity must be MainActivity, and LiveData
 * observers on the view model drive the progress dialog and the error toasts.
 */
package net.ralnetra.rnap.ui.save

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentSaveBinding
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.store.models.SettingProfile
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.Utils
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.ui.Toasty

import timber.log.Timber

@AndroidEntryPoint
class SaveFragment : Hilt_SaveFragment<FragmentSaveBinding>(FragmentSaveBinding::inflate) {
    /**
     * Taken from the wizardType nav argument. NTRIP_RADIO_WIZARD_SAVE selects the NTRIP radio
     * branches, and every other value takes the repeater branches.
     */
    private var settingType = 0
    private var currentSetting: String = ""

    /**
     * Created in onViewCreated before any handler or observer can use it. It is non-cancelable, so
     * the user cannot dismiss it while a save runs.
     */
    internal lateinit var progressDialog: CustomProgressDialog
    private lateinit var operationMenu: OperationMenu
    /**
     * Read once when the view is created and used only to prefill the name field.
     */
    private var currentSettingProfile: SettingProfile? = null

    val args: SaveFragmentArgs by navArgs()
    private val viewModel: SaveViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = CustomProgressDialog(requireContext())
        progressDialog.setStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        // The cast requires the host to be MainActivity, and a ClassCastException is thrown
        // otherwise. The same host cast is repeated in saveSetting.
        operationMenu = (activity as MainActivity).binding.operationMenu

        currentSettingProfile = viewModel.getCurrentSetting()
        Timber.e("Alex Test onViewCreated: ${currentSettingProfile?.id} | ${currentSettingProfile?.profileName}")
        settingType = args.wizardType

        // A profile with an empty name leaves the field untouched, so only a real existing name is
        // prefilled.
        currentSettingProfile?.let { settingProfile ->
            if (settingProfile.profileName.isNotEmpty())
                binding.profileName.setText(settingProfile.profileName)
        }

        // Tells the operation menu to select the wizard's radio item for the current wizard type,
        // then pops one screen.
        binding.btnBack.setOnClickListener {
            if (settingType == MainActivity.NTRIP_RADIO_WIZARD_SAVE) operationMenu.rtcmWizardClickHandle(
                false,
                OperationMenu.MenuItem.RTCM_WIZARD_RADIO
            )
            else operationMenu.repeaterWizardClickHandle(
                false,
                OperationMenu.MenuItem.REPEATER_WIZARD_RADIO
            )
            findNavController().popBackStack()
        }
        binding.btnSave.setOnClickListener {
            // isValidProfileName already shows its own error toast, so a failed check just
            // returns.
            if (!isValidProfileName(binding.profileName.text.toString())) {
                return@setOnClickListener
            }
            saveSetting()
        }
        binding.btnSaveStart.setOnClickListener {
            if (!isValidProfileName(binding.profileName.text.toString())) {
                return@setOnClickListener
            }
            if (settingType == MainActivity.NTRIP_RADIO_WIZARD_SAVE) {
                saveAndStartNtripRadio()
            } else {
                saveAndStartRepeater()
            }
        }

        // The dialog is shown and dismissed both from this observer and directly from the save
        // methods.
        viewModel.showProgress.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.justShow()
            } else {
                progressDialog.dismiss()
            }
        }

        viewModel.responseError.observe(viewLifecycleOwner) { error ->
            if (error) {
                GeneralMessages.toastShort(
                    this,
                    R.string.save_failed,
                    Toasty.Type.ERROR
                )
            }
        }

        // A false status reports that setting the radio failed, using the name held in
        // currentSetting.
        viewModel.setStatus.observe(viewLifecycleOwner) { status ->
            if (!status) {
                GeneralMessages.toastShort(
                    this,
                    getString(R.string.radio_set_failed, currentSetting),
                    Toasty.Type.ERROR
                )
            }
        }
    }

    /**
     * Checks run in a fixed order: empty name, then invalid characters, then duplicates. Each
     * failure shows one toast and returns false. If the view model has no current setting, the
     * duplicate check is skipped and the name is accepted.
     */
    private fun isValidProfileName(profileName: String): Boolean {
        if (profileName.isEmpty()) {
            GeneralMessages.toastShort(
                this,
                R.string.please_enter_profile_name,
                Toasty.Type.ERROR
            )
            return false
        }
        return if (!Utils.isValidName(profileName)) {
            GeneralMessages.toastShort(
                this,
                R.string.invalid_chars,
                Toasty.Type.ERROR
            )
            false
        } else {
            // copy changes only profileName, so the existence check sees the profile exactly as it
            // would be saved under the new name.
            val newProfile = viewModel.getCurrentSetting()?.copy(profileName = profileName)
            if (newProfile != null) {
                if (viewModel.isSettingProfileExist(newProfile)) {
                    GeneralMessages.toastShort(
                        this,
                        R.string.this_name_already_exists,
                        Toasty.Type.ERROR
                    )
                    false
                } else {
                    true
                }
            } else {
                true
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled if the fragment's lifecycle ends. The
     * profile is stored with mode OFF, then setOFFRTCMState is called before navigating away.
     */
    private fun saveSetting() {
        lifecycleScope.launch {
            progressDialog.justShow()
            viewModel.setSettingProfileName(binding.profileName.text.toString())
            viewModel.setSettingType(settingType)
            viewModel.setOperationMode(AppState.OperationMode.OFF)
            viewModel.addSettingProfile()
            viewModel.setOFFRTCMState()
            // Keeps the dialog visible for 2000 ms. delay suspends the coroutine rather than
            // blocking the main thread.
            delay(2000)
            withContext(Dispatchers.Main) {
                progressDialog.dismiss()
            }
            operationMenu.setMenuState(OperationMenu.MenuState.OPERATION_OFF)
            operationMenu.operationOffClickHandle(
                false,
                OperationMenu.MenuItem.OPERATION_OFF_DEVICE_INFO
            )
            (activity as MainActivity).binding.txtTitle.text =
                viewModel.deviceName
            // With inclusive set to false, every destination above nav_device_info is popped and
            // device info stays on screen.
            findNavController().popBackStack(R.id.nav_device_info, false)
        }
    }

    /**
     * Same steps as saveSetting but with mode NTRIP_RADIO, followed by sending the NTRIP radio
     * configs. There is no fixed wait before navigating.
     */
    private fun saveAndStartNtripRadio() {
        lifecycleScope.launch {
            progressDialog.justShow()
            viewModel.setSettingProfileName(binding.profileName.text.toString())
            viewModel.setSettingType(settingType)
            viewModel.setOperationMode(AppState.OperationMode.NTRIP_RADIO)
            viewModel.addSettingProfile()
            viewModel.sendNtripRadioConfigs()
            operationMenu.setMenuState(OperationMenu.MenuState.NTRIP_RADIO_INFO)
            // The menu state is set before popping, and the info item is selected after the device
            // info screen is back on top.
            findNavController().popBackStack(R.id.nav_device_info, false)
            operationMenu.rtcmInfoClickHandle(false, OperationMenu.MenuItem.RTCM_DEVICE_INFO)
        }
    }

    /**
     * Mirrors saveAndStartNtripRadio, using mode REPEATER, the repeater configs and the repeater
     * menu state and item.
     */
    private fun saveAndStartRepeater() {
        lifecycleScope.launch {
            progressDialog.justShow()
            viewModel.setSettingProfileName(binding.profileName.text.toString())
            viewModel.setSettingType(settingType)
            viewModel.setOperationMode(AppState.OperationMode.REPEATER)
            viewModel.addSettingProfile()
            viewModel.sendRepeaterConfigs()
            operationMenu.setMenuState(OperationMenu.MenuState.REPEATER_INFO)
            findNavController().popBackStack(R.id.nav_device_info, false)
            operationMenu.repeaterInfoClickHandle(false, OperationMenu.MenuItem.REPEATER_DEVICE_INFO)
        }
    }
}
