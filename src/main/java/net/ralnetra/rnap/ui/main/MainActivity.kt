/*
 * Hosts the app's navigation graph under an OperationMenu and turns menu taps, back presses and
 * connection events into screen changes and device commands. onCreate sets the title and menu
 * state from the view model's stored operation mode, and then observes the Bluetooth connection
 * and the RTCM test status. onClickMenuItem is the single entry point for menu taps, which either
 * navigate or open a dialog. onBackPressed walks the settings wizards back one screen at a time
 * and keeps the highlighted menu item in step. The three dialog-fragment fields, binding,
 * navController and viewModel form the shared state, and onCreate must assign binding and
 * navController before any handler uses them.
 */
package net.ralnetra.rnap.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.ActivityMainBinding
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.ui.bluetooth.BluetoothActivity
import net.ralnetra.rnap.ui.dialogs.setting.SettingsDialogFragment
import net.ralnetra.rnap.ui.dialogs.startstop.StartStopDialogFragment
import net.ralnetra.rnap.ui.dialogs.switchmode.SwitchModeDialogFragment
import net.ralnetra.rnap.utils.Configs
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.Prefs
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.ui.CustomDialog
import net.ralnetra.ui.Toasty
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemTextView
import timber.log.Timber

/**
 * Hilt injection is what lets viewModels() below obtain MainViewModel together with its injected
 * dependencies.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), OperationMenu.ClickListener {

    /**
     * Holds the two values that onBackPressed compares with Configs.currentProfileSettingSave to
     * decide which wizard's radio step the save screen returns to.
     */
    companion object {
        const val NTRIP_RADIO_WIZARD_SAVE = 0
        const val RADIO_REPEATER_WIZARD_SAVE = 1

        /**
         * A companion's init block runs once, when the class is first initialised, so it runs
         * before any instance inflates its layout in onCreate.
         */
        init {
            // use vector images in java apps
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Each of these three fields is non-null only while its dialog is open. The dismiss callback
     * resets it to null, and the show functions return early while it is set, so repeated taps
     * cannot stack duplicate dialogs.
     */
    private var settingsDialogFragment: SettingsDialogFragment? = null
    private var startStopDialogFragment: StartStopDialogFragment? = null
    private var switchModeDialogFragment: SwitchModeDialogFragment? = null

    /**
     * Assigned in onCreate. Reading this before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var binding: ActivityMainBinding
    /**
     * Scoped to this activity and kept across configuration changes, so the operation mode and
     * connection state survive recreation.
     */
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // findNavController looks the id up in the view hierarchy, so this call must come after
        // setContentView.
        navController = findNavController(R.id.nav_host_fragment)
        binding.operationMenu.setMenuClickListener(this)

        // Rebuilds the header for the mode already stored in the view model. For example, with
        // NTRIP_RADIO the title shows the ntrip_radio string, the menu enters NTRIP_RADIO_INFO and
        // RTCM_DEVICE_INFO is marked. With OFF the device name is shown instead.
        when (viewModel.getOperationMode()) {
            AppState.OperationMode.OFF -> {
                binding.txtTitle.text = viewModel.deviceName
                binding.operationMenu.setMenuState(OperationMenu.MenuState.OPERATION_OFF)
            }

            AppState.OperationMode.NTRIP_RADIO -> {
                binding.txtTitle.text = getString(R.string.ntrip_radio)
                binding.operationMenu.setMenuState(OperationMenu.MenuState.NTRIP_RADIO_INFO)
                binding.operationMenu.rtcmInfoClickHandle(
                    menuItem = OperationMenu.MenuItem.RTCM_DEVICE_INFO
                )
            }

            AppState.OperationMode.REPEATER -> {
                binding.txtTitle.text = getString(R.string.radio_repeater)
                binding.operationMenu.setMenuState(OperationMenu.MenuState.REPEATER_INFO)
                binding.operationMenu.repeaterInfoClickHandle(
                    menuItem = OperationMenu.MenuItem.REPEATER_DEVICE_INFO
                )
            }
        }

        // The reconnect prompt appears only when a state reports both not connected and not
        // byUser. Connected states and user-flagged disconnects show nothing.
        viewModel.bluetoothConnection.observe(this) { state ->
            if (!state.byUser && !state.connected) showReconnectDialog()
        }

        // Only the status strings "0" and "1" raise the error toast. Every other value is only
        // logged.
        viewModel.testStatus.observe(this) {
            Timber.d("rtcm test req : " + it)
            if (it == "0" || it == "1") GeneralMessages.toastLong(
                this,
                R.string.rtcm_error,
                Toasty.Type.ERROR
            )
        }


    }

    /**
     * Info screens ask whether to exit. Each wizard screen marks the menu item of the step before
     * it and then navigates up, so the menu matches the screen shown. Any destination not listed
     * ignores the press, because super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            R.id.nav_device_info, R.id.nav_aboutFragment, R.id.nav_mapInfoFragment, R.id.nav_ntripInfoFragment, R.id.nav_radioInfoFragment, R.id.nav_repeaterRadioInfoFragment -> showExitDialog()
            R.id.nav_gps_fragment -> {
                binding.operationMenu.rtcmWizardClickHandle(
                    menuItem = OperationMenu.MenuItem.RTCM_WIZARD_DEVICE_INFO
                )
                navController.navigateUp()
            }

            R.id.nav_mapFragment -> {
                binding.operationMenu.rtcmWizardClickHandle(
                    menuItem = OperationMenu.MenuItem.RTCM_WIZARD_POSITON
                )
                navController.navigateUp()
            }

            R.id.nav_simFragment -> {
                binding.operationMenu.rtcmWizardClickHandle(
                    menuItem = OperationMenu.MenuItem.RTCM_WIZARD_MAP
                )
                navController.navigateUp()
            }

            R.id.nav_ntripFragment -> {
                binding.operationMenu.rtcmWizardClickHandle(
                    menuItem = OperationMenu.MenuItem.RTCM_WIZARD_SIM
                )
                navController.navigateUp()
            }

            R.id.nav_radioFragment -> {
                binding.operationMenu.rtcmWizardClickHandle(
                    menuItem = OperationMenu.MenuItem.RTCM_WIZARD_NTRIP
                )
                navController.navigateUp()
            }

            // Both wizards share the save screen. A stored value equal to NTRIP_RADIO_WIZARD_SAVE
            // marks the RTCM radio step, and any other value marks the repeater radio step.
            R.id.nav_saveFragment -> {
                if (Configs.currentProfileSettingSave == NTRIP_RADIO_WIZARD_SAVE) binding.operationMenu
                    .rtcmWizardClickHandle(
                        menuItem = OperationMenu.MenuItem.RTCM_WIZARD_RADIO
                    )
                else binding.operationMenu
                    .repeaterWizardClickHandle(
                        menuItem = OperationMenu.MenuItem.REPEATER_WIZARD_RADIO
                    )
                navController.navigateUp()
            }

            R.id.nav_radioRepeaterFragment -> {
                binding.operationMenu.repeaterWizardClickHandle(
                    menuItem = OperationMenu.MenuItem.REPEATER_WIZARD_DEVICE_INFO
                )
                navController.navigateUp()
            }
        }
    }

    /**
     * item_btn1 is the first button, titled exit. The second button only dismisses the dialog.
     */
    private fun showExitDialog() {
        val dialog = CustomDialog(this, R.string.exit_question)
        dialog.addItem(ItemTextView(getString(R.string.do_you_really_want_to_exit)))
        dialog.addItem(ItemButtons(
            title = getString(R.string.exit),
            title2 = getString(R.string.cancel),
            listener = { v ->
                if (v.id == net.ralnetra.ui.R.id.item_btn1) {
                    // The connection is closed, if one is open, before the activity finishes.
                    if (viewModel.isConnected()) viewModel.disconnect(true)
                    finish()
                    viewModel.stopRtcmTest()
                }
                dialog.dismiss()
            }))
        dialog.show()
    }

    /**
     * Confirms a manual disconnect, then hands control to BluetoothActivity and finishes this one
     * so the user can pick a device again.
     */
    private fun showDisconnectDialog() {
        val dialog = CustomDialog(this, R.string.disconnect_question)
        dialog.addItem(ItemTextView(getString(R.string.do_you_really_want_to_disconnect_device)))
        dialog.addItem(ItemButtons(
            title = getString(R.string.disconnect),
            title2 = getString(R.string.cancel),
            listener = { v ->
                if (v.id == net.ralnetra.ui.R.id.item_btn1) {
                    if (viewModel.isConnected()) viewModel.disconnect(true)
                    startActivity(Intent(this, BluetoothActivity::class.java))
                    viewModel.stopRtcmTest()
                    finish()
                }
                dialog.dismiss()
            }))
        dialog.show()
    }

    /**
     * Leaves a settings wizard. The mode is set to OFF, the header is reset to the device name and
     * the OPERATION_OFF menu, and the back stack is popped to nav_device_info.
     */
    private fun showExitSettingMsg() {
        val dialog = CustomDialog(this, R.string.exit_question)
        dialog.addItem(ItemTextView(getString(R.string.do_you_really_want_to_exit_setting)))
        dialog.addItem(ItemButtons(
            title = getString(R.string.exit),
            title2 = getString(R.string.cancel),
            listener = { v ->
                if (v.id == net.ralnetra.ui.R.id.item_btn1) {
                    viewModel.setOperationMode(AppState.OperationMode.OFF)
                    binding.txtTitle.text = viewModel.deviceName
                    binding.operationMenu.setMenuState(OperationMenu.MenuState.OPERATION_OFF)
                    binding.operationMenu.operationOffClickHandle(
                        menuItem = OperationMenu.MenuItem.OPERATION_OFF_DEVICE_INFO
                    )
                    // Passing inclusive = false keeps nav_device_info itself on the stack, so it
                    // becomes the visible screen.
                    navController.popBackStack(R.id.nav_device_info, false)

                }
                dialog.dismiss()
            }))
        dialog.show()
    }

    /**
     * Offers a reconnect after an unexpected drop. The second button only dismisses the dialog.
     */
    private fun showReconnectDialog() {
        val dialog = CustomDialog(this, R.string.blt_disconnect)
        dialog.addItem(ItemTextView(getString(R.string.you_are_disconnected_waht_todo)))
        dialog.addItem(ItemButtons(
            title = getString(R.string.reconnect),
            title2 = getString(R.string.back),
            listener = { v ->
                if (v.id == net.ralnetra.ui.R.id.item_btn1) {
                    // Reconnects to the address saved under the "address" key, or to an empty
                    // string if none is stored. The trailing lambda opens BluetoothActivity and
                    // finishes this screen, and when it runs is decided by
                    // bluetoothService.connect.
                    viewModel.bluetoothService.connect(
                        Prefs.getString("address", ""),
                        this
                    ) {
                        startActivity(Intent(this, BluetoothActivity::class.java))
                        finish()
                    }
                }
                dialog.dismiss()
            }
        ))
        dialog.show()
    }

    /**
     * The constructor receives the current mode and the RTCM and repeater states, then five
     * callbacks in this order: clear the field, RTCM off, RTCM on, repeater off, repeater on. The
     * RTCM callbacks send the command, wait 2000 ms and then query the state. The repeater
     * callbacks set the flag, wait 2000 ms and then send the repeater request. All of them run in
     * lifecycleScope, so a pending delay is cancelled if the activity is destroyed.
     */
    private fun showStartStopDialog() {
        if (startStopDialogFragment != null) return
        startStopDialogFragment = StartStopDialogFragment(
            viewModel.getOperationMode(), viewModel.getRTCMState(),
            viewModel.getRepeaterState(),  {
                startStopDialogFragment = null
            }, {
                lifecycleScope.launch {
                    viewModel.setOFFRTCMState()
                    viewModel.stopRtcmTest()
                    delay(2000)
                    viewModel.getState()
                }
            }, {
                lifecycleScope.launch {
                    viewModel.setONRTCMState()
                    viewModel.rtcmTestRequest()
                    delay(2000)
                    viewModel.getState()

                }
            }, {
                lifecycleScope.launch {
                    viewModel.setRepeater(false)
                    delay(2000)
                    viewModel.sendRepeaterRequest()
                }
            }, {
                lifecycleScope.launch {
                    viewModel.setRepeater(true)
                    delay(2000)
                    viewModel.sendRepeaterRequest()
                }
            })

        // The field was assigned just above, so the !! does not throw here.
        startStopDialogFragment!!.show(supportFragmentManager, null)
    }


    /**
     * The second callback performs the switch. It shows the OFF header at once, then stops the
     * test and the repeater, waits 1 s, turns RTCM off, waits another 1 s, stores mode OFF, marks
     * device info and pops back to it. The whole switch therefore takes about 2 s before the mode
     * changes.
     */
    private fun showSwitchModeDialog() {
        if (switchModeDialogFragment != null) return

        switchModeDialogFragment = SwitchModeDialogFragment({
            switchModeDialogFragment = null
        }, {
            lifecycleScope.launch {
                binding.operationMenu.setMenuState(OperationMenu.MenuState.OPERATION_OFF)
                binding.txtTitle.text = viewModel.deviceName
                viewModel.stopRtcmTest()
                viewModel.setRepeater(false)
                delay(1000)
                viewModel.setOFFRTCMState()
                delay(1000)
                viewModel.setOperationMode(AppState.OperationMode.OFF)
                binding.operationMenu.operationOffClickHandle(
                    menuItem = OperationMenu.MenuItem.OPERATION_OFF_DEVICE_INFO
                )
                navController.popBackStack(R.id.nav_device_info, false)
            }
        })

        switchModeDialogFragment!!.show(supportFragmentManager, null)
    }

    /**
     * The selection callback receives the chosen item. NTRIP_RADIO_ITEM starts the RTCM wizard at
     * its position step, REPEATER_ITEM starts the repeater wizard at its radio step, and any other
     * value changes nothing.
     */
    private fun showSettingsDialog() {
        if (settingsDialogFragment != null) return

        settingsDialogFragment = SettingsDialogFragment({
            settingsDialogFragment = null
        }, {
            when (it) {
                SettingsDialogFragment.NTRIP_RADIO_ITEM -> {
                    binding.operationMenu.setMenuState(OperationMenu.MenuState.NTRIP_RADIO_WIZARD)
                    binding.operationMenu
                        .rtcmWizardClickHandle(
                            true,
                            OperationMenu.MenuItem.RTCM_WIZARD_POSITON
                        )
                    binding.txtTitle.text = getString(R.string.ntrip_radio)
                }

                SettingsDialogFragment.REPEATER_ITEM -> {
                    binding.operationMenu.setMenuState(OperationMenu.MenuState.REPEATER_WIZARD)
                    binding.operationMenu
                        .repeaterWizardClickHandle(
                            true,
                            OperationMenu.MenuItem.REPEATER_WIZARD_RADIO
                        )
                    binding.txtTitle.text = getString(R.string.radio_repeater)
                }
            }
        })

        settingsDialogFragment!!.show(supportFragmentManager, null)
    }


    /**
     * Dispatches menu taps. Settings is blocked only when deviceIsLock() returns exactly true, so
     * a null result counts as unlocked. The listed RTCM wizard items and REPEATER_WIZARD_SAVE do
     * nothing here.
     */
    override fun onClickMenuItem(menuItem: OperationMenu.MenuItem) {
        when (menuItem) {
            OperationMenu.MenuItem.SETTINGS -> {
                if (viewModel.deviceIsLock() == true) showLockMsg()
                else showSettingsDialog()
            }

            OperationMenu.MenuItem.RTCM_DEVICE_INFO, OperationMenu.MenuItem.OPERATION_OFF_DEVICE_INFO,
            OperationMenu.MenuItem.REPEATER_DEVICE_INFO, OperationMenu.MenuItem.REPEATER_WIZARD_DEVICE_INFO,
            OperationMenu.MenuItem.RTCM_WIZARD_DEVICE_INFO -> navigateTo(R.id.nav_device_info)

            OperationMenu.MenuItem.REPEATER_RADIO_INFO -> navigateTo(R.id.nav_repeaterRadioInfoFragment)
            OperationMenu.MenuItem.ABOUT -> navigateTo(R.id.nav_aboutFragment)
            OperationMenu.MenuItem.RTCM_MAP_INFO -> navigateTo(R.id.nav_mapInfoFragment)
            OperationMenu.MenuItem.RTCM_NTRIP_INFO -> navigateTo(R.id.nav_ntripInfoFragment)
            OperationMenu.MenuItem.RTCM_RADIO_INFO -> navigateTo(R.id.nav_radioInfoFragment)
            OperationMenu.MenuItem.RTCM_WIZARD_SAVE, OperationMenu.MenuItem.RTCM_WIZARD_NTRIP,
            OperationMenu.MenuItem.RTCM_WIZARD_RADIO, OperationMenu.MenuItem.RTCM_WIZARD_SIM,
            OperationMenu.MenuItem.RTCM_WIZARD_MAP, OperationMenu.MenuItem.REPEATER_WIZARD_SAVE -> {
            }

            OperationMenu.MenuItem.REPEATER_WIZARD_RADIO -> navigateTo(R.id.nav_radioRepeaterFragment)
            OperationMenu.MenuItem.RTCM_WIZARD_POSITON -> navigateTo(R.id.nav_gps_fragment)
            OperationMenu.MenuItem.START_STOP -> showStartStopDialog()
            OperationMenu.MenuItem.SWITCH_MODE -> showSwitchModeDialog()
            OperationMenu.MenuItem.EXIT -> showExitSettingMsg()
            OperationMenu.MenuItem.DISCONNECT -> showDisconnectDialog()
        }
    }

    /**
     * Explains that the device is locked. The first button, titled about, marks ABOUT in the menu
     * and opens the about screen, and the second button only dismisses.
     */
    private fun showLockMsg() {
        val dialog = CustomDialog(this, R.string.warning)
        dialog.addItem(ItemTextView(getString(R.string.msg_locked)))
        dialog.addItem(ItemButtons(
            title = getString(R.string.about),
            title2 = getString(R.string.back),
            listener = { v ->
                if (v.id == net.ralnetra.ui.R.id.item_btn1) {
                    binding.operationMenu.operationOffClickHandle(
                        menuItem = OperationMenu.MenuItem.ABOUT
                    )
                    navigateTo(R.id.nav_aboutFragment)
                }
                dialog.dismiss()
            }))
        dialog.show()
    }

    /**
     * Reuses an existing back-stack entry where possible. If navId is already on the stack,
     * popBackStack returns to it, returns true, and nothing is pushed. For example, from
     * nav_gps_fragment with nav_device_info beneath it, the stack pops back down to device info.
     * Only when navId is absent does navigate push it, with single-top so the destination is not
     * stacked on itself, and without restoring saved state.
     */
    private fun navigateTo(navId: Int) {
        if (!navController.popBackStack(navId, false)) {
            val navOptions: NavOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(false).build()
            navController.navigate(navId, null, navOptions)
        }
    }


}
