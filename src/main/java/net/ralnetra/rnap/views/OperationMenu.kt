/*
 * Provides a side menu view that inflates one layout holding five groups of buttons and shows the
 * group that matches a MenuState through setMenuState. Every registered button leads into onClick.
 * That method either passes an action item straight to the single ClickListener or hands a
 * selectable item to its group's click handler. Each handler first paints every button of its
 * group as unselected and then paints the chosen one as selected, notifying the listener only when
 * hasListener is true. The binding must exist before any handler or setMenuState runs, which the
 * init block arranges; the host attaches the listener afterwards.
 */
package net.ralnetra.rnap.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.OperationMenuBinding

class OperationMenu @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet), View.OnClickListener {

    /**
     * Holds the last state passed to setMenuState. Assigning it directly changes no visibility, so
     * go through setMenuState to keep this field and the visible group in step.
     */
    var currentState: MenuState = MenuState.OPERATION_OFF
    /**
     * The only receiver of menu events. It stays null until setMenuClickListener is called, and
     * every notification uses a safe call, so events raised while it is null are silently dropped.
     */
    private var clickListener: ClickListener? = null
    /**
     * Assigned in init right after inflation; reading it before that throws
     * UninitializedPropertyAccessException, so no handler may run earlier.
     */
    private lateinit var binding: OperationMenuBinding


    /**
     * Each value is what the listener receives. Values backed by a selectable button are
     * highlighted by their group's handler. DISCONNECT, SETTINGS, START_STOP, SWITCH_MODE and EXIT
     * are sent straight from onClick with no highlight change.
     */
    enum class MenuItem {
        OPERATION_OFF_DEVICE_INFO,
        DISCONNECT,
        ABOUT,
        SETTINGS,
        RTCM_DEVICE_INFO,
        RTCM_MAP_INFO,
        RTCM_NTRIP_INFO,
        RTCM_RADIO_INFO,
        REPEATER_DEVICE_INFO,
        REPEATER_RADIO_INFO,
        RTCM_WIZARD_DEVICE_INFO,
        RTCM_WIZARD_POSITON,
        RTCM_WIZARD_MAP,
        RTCM_WIZARD_SIM,
        RTCM_WIZARD_NTRIP,
        RTCM_WIZARD_RADIO,
        RTCM_WIZARD_SAVE,
        REPEATER_WIZARD_DEVICE_INFO,
        REPEATER_WIZARD_RADIO,
        REPEATER_WIZARD_SAVE,
        START_STOP,
        SWITCH_MODE,
        EXIT
    }

    /**
     * One value per container group in the layout; setMenuState maps each value to the group it
     * makes visible.
     */
    enum class MenuState{
        OPERATION_OFF,
        NTRIP_RADIO_INFO,
        REPEATER_INFO,
        NTRIP_RADIO_WIZARD,
        REPEATER_WIZARD
    }

    /**
     * Host callback with a single method; Android delivers view clicks on the main thread, so it
     * runs there when triggered from onClick.
     */
    interface ClickListener{
        fun onClickMenuItem(menuItem: MenuItem)
    }

    /**
     * Order matters here: inflate attaches the layout's children to this view before bind looks
     * them up, and setMenuState and the handlers need the binding to exist.
     */
    init {
        inflate(context, R.layout.operation_menu, this)
        binding = OperationMenuBinding.bind(this)
        setMenuState(MenuState.OPERATION_OFF)
        // hasListener is true, but clickListener is still null at this point, so this only
        // highlights device info as the starting selection and sends nothing.
        operationOffClickHandle(true, MenuItem.OPERATION_OFF_DEVICE_INFO)

        // This view is the click listener only for the buttons registered below. The RTCM wizard
        // map, SIM, NTRIP, radio and save entries and the repeater wizard save entry are not
        // registered, so their highlight changes only when a host calls the handlers.
        binding.operationOffDeviceInfo.setOnClickListener(this)
        binding.operationOffDisconnect.setOnClickListener(this)
        binding.settings.setOnClickListener(this)
        binding.operationOffAbout.setOnClickListener(this)

        binding.rtcmWizardDeviceInfo.setOnClickListener(this)
        binding.rtcmWizardPosition.setOnClickListener(this)
        binding.rtcmDisconnect.setOnClickListener(this)

        binding.repeaterWizardDeviceInfo.setOnClickListener(this)
        binding.repeaterWizardRadio.setOnClickListener(this)
        binding.repeaterDisconnect.setOnClickListener(this)

        binding.rtcmDeviceInfo.setOnClickListener(this)
        binding.rtcmMapInfo.setOnClickListener(this)
        binding.rtcmNtripInfo.setOnClickListener(this)
        binding.rtcmRadioInfo.setOnClickListener(this)
        binding.rtcmStartStop.setOnClickListener(this)
        binding.rtcmSwitchMode.setOnClickListener(this)
        binding.rtcmWizardExit.setOnClickListener(this)

        binding.repeaterDeviceInfo.setOnClickListener(this)
        binding.repeaterRadioInfo.setOnClickListener(this)
        binding.repeaterStartStop.setOnClickListener(this)
        binding.repeaterSwitchMode.setOnClickListener(this)
        binding.repeaterWizardExit.setOnClickListener(this)
    }

    /**
     * There is one listener slot, so a later call replaces the earlier listener rather than adding
     * a second one.
     */
    fun setMenuClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }

    /**
     * Compares the clicked view with each bound button in turn and stops at the first match; a
     * null view, or one not registered in init, does nothing. Selectable items go through their
     * group's handler with hasListener true, so the highlight moves before the listener is told.
     * Action items go to the listener directly and leave every highlight as it was.
     */
    override fun onClick(view: View?) {
        // ------------ Operation Off ------------------ //
        view?.let {
            if (it == binding.operationOffDeviceInfo){
                operationOffClickHandle(true, MenuItem.OPERATION_OFF_DEVICE_INFO)
            }
            else if (it == binding.operationOffDisconnect){
                // The disconnect buttons in all three groups report the same DISCONNECT, so a
                // listener that needs to know which group raised it has to read currentState.
                clickListener?.onClickMenuItem(MenuItem.DISCONNECT)
            }
            else if (it == binding.settings){
                clickListener?.onClickMenuItem(MenuItem.SETTINGS)
            }
            else if (it == binding.operationOffAbout){
                operationOffClickHandle(true, MenuItem.ABOUT)
            }

            // ------------- Radio Wizard --------------------- //
            else if (it == binding.rtcmWizardDeviceInfo){
                rtcmWizardClickHandle(true, MenuItem.RTCM_WIZARD_DEVICE_INFO)
            }
            else if (it == binding.rtcmWizardPosition){
                rtcmWizardClickHandle(true, MenuItem.RTCM_WIZARD_POSITON)
            }
            else if (it == binding.rtcmWizardExit){
                // Both wizard exit buttons report the same EXIT; likewise, START_STOP and
                // SWITCH_MODE further down come identically from the RTCM and repeater info
                // groups.
                clickListener?.onClickMenuItem(MenuItem.EXIT)
            }

            // ------------- Repeater Wizard -------------------- //
            else if (it == binding.repeaterWizardDeviceInfo){
                repeaterWizardClickHandle(true, MenuItem.REPEATER_WIZARD_DEVICE_INFO)
            }
            else if (it == binding.repeaterWizardRadio){
                repeaterWizardClickHandle(
                    true,
                    MenuItem.REPEATER_WIZARD_RADIO
                )
            }
            else if (it == binding.repeaterWizardExit){
                clickListener?.onClickMenuItem(MenuItem.EXIT)
            }

            // ------------ RtcmInfo -------------------------- //
            else if (it == binding.rtcmDeviceInfo){
                // Example: tapping map info resets all four RTCM info buttons to level 0 and
                // white, sets map info to level 1 with the primary colours, then sends
                // RTCM_MAP_INFO.
                rtcmInfoClickHandle(true, MenuItem.RTCM_DEVICE_INFO)
            }
            else if (it == binding.rtcmMapInfo){
                rtcmInfoClickHandle(true, MenuItem.RTCM_MAP_INFO)
            }
            else if (it == binding.rtcmNtripInfo){
                rtcmInfoClickHandle(true, MenuItem.RTCM_NTRIP_INFO)
            }
            else if (it == binding.rtcmRadioInfo){
                rtcmInfoClickHandle(true, MenuItem.RTCM_RADIO_INFO)
            }
            else if (it == binding.rtcmStartStop){
                clickListener?.onClickMenuItem(MenuItem.START_STOP)
            }
            else if (it == binding.rtcmSwitchMode){
                clickListener?.onClickMenuItem(MenuItem.SWITCH_MODE)
            }
            else if (it == binding.rtcmDisconnect){
                clickListener?.onClickMenuItem(MenuItem.DISCONNECT)
            }

            // ------------ Repeater info ---------------------- //
            else if (it == binding.repeaterDeviceInfo){
                repeaterInfoClickHandle(true, MenuItem.REPEATER_DEVICE_INFO)
            }
            else if (it == binding.repeaterRadioInfo){
                repeaterInfoClickHandle(true, MenuItem.REPEATER_RADIO_INFO)
            }
            else if (it == binding.repeaterStartStop){
                clickListener?.onClickMenuItem(MenuItem.START_STOP)
            }
            else if (it == binding.repeaterSwitchMode){
                clickListener?.onClickMenuItem(MenuItem.SWITCH_MODE)
            }
            else if (it == binding.repeaterDisconnect){
                clickListener?.onClickMenuItem(MenuItem.DISCONNECT)
            }
        }
    }

    /**
     * Stores the state first, then toggles containers. Only OPERATION_OFF hides all four other
     * groups. Each other state hides the operation-off group, and each info state also hides its
     * own wizard group; the remaining groups keep whatever visibility they had. Example: from
     * OPERATION_OFF, NTRIP_RADIO_WIZARD shows only the RTCM wizard, and a later NTRIP_RADIO_INFO
     * swaps that wizard for the RTCM info group.
     */
    fun setMenuState(state: MenuState){
        this.currentState = state
        when (state){
            MenuState.OPERATION_OFF -> {
                binding.clOperationOff.visibility = VISIBLE
                binding.clNtripRadioInfo.visibility = GONE
                binding.clRepeaterInfo.visibility = GONE
                binding.clRtcmWizard.visibility = GONE
                binding.clRepeaterWizard.visibility = GONE
            }

            // Leaves both repeater groups untouched, so this state relies on them already being
            // hidden.
            MenuState.NTRIP_RADIO_INFO -> {
                binding.clOperationOff.visibility = GONE
                binding.clRtcmWizard.visibility = GONE
                binding.clNtripRadioInfo.visibility = VISIBLE
            }

            // Leaves both RTCM groups untouched, in the same way as the RTCM info branch.
            MenuState.REPEATER_INFO -> {
                binding.clOperationOff.visibility = GONE
                binding.clRepeaterWizard.visibility = GONE
                binding.clRepeaterInfo.visibility = VISIBLE
            }

            // Shows the wizard without hiding the RTCM info group; that group is hidden only when
            // coming from OPERATION_OFF.
            MenuState.NTRIP_RADIO_WIZARD -> {
                binding.clOperationOff.visibility = GONE
                binding.clRtcmWizard.visibility = VISIBLE
            }

            MenuState.REPEATER_WIZARD -> {
                binding.clOperationOff.visibility = GONE
                binding.clRepeaterWizard.visibility = VISIBLE
            }

            else -> {
                binding.clOperationOff.visibility = VISIBLE
            }
        }
    }

    /**
     * Every handler follows this pattern: reset every button in the group, then highlight menuItem
     * if it belongs to the group. If menuItem is null or belongs to another group, the group ends
     * with nothing highlighted and no callback. hasListener defaults to false, so a host can
     * restore a highlight, for example after a state change, without triggering a second event.
     */
    fun operationOffClickHandle(hasListener: Boolean = false, menuItem: MenuItem? = null){
        // Drawable level 0 marks a button as unselected and level 1 as selected; the background
        // drawable in the layout decides how each level looks.
        binding.operationOffDeviceInfo.background.level = 0
        binding.operationOffAbout.background.level = 0

        // The text colours must match the icon tints set below so that label and icon read as one
        // state.
        binding.tvOperationOffDeviceInfo.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvOperationOffAbout.setTextColor(Color.parseColor("#FFFFFFFF"))

        // SRC_IN keeps the icon's own alpha and replaces its colour with the tint, so only the
        // icon shape is recoloured.
        binding.ivOperationOffDeviceInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivOperationOffAbout.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )

        // Runs after the full reset, so the previously selected button never stays highlighted
        // next to the new one.
        menuItem?.let {
            when(it){
                MenuItem.OPERATION_OFF_DEVICE_INFO -> {
                    binding.operationOffDeviceInfo.background.level = 1
                    binding.tvOperationOffDeviceInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivOperationOffDeviceInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    // The callback fires after the repaint, so a listener that inspects the menu
                    // already sees the new selection.
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.OPERATION_OFF_DEVICE_INFO)
                }
                MenuItem.ABOUT -> {
                    binding.operationOffAbout.background.level = 1
                    binding.tvOperationOffAbout.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivOperationOffAbout.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    // ABOUT is reported only from here; onClick has no direct path for it, so the
                    // highlight and the event always move together.
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.ABOUT)
                }
                else -> {}
            }
        }
    }

    /**
     * Covers seven wizard steps. Only device info and position notify the listener when
     * hasListener is true; the other five only move the highlight.
     */
    fun rtcmWizardClickHandle(hasListener: Boolean = false, menuItem: MenuItem? = null){
        // All seven steps are reset even though onClick only routes two of them here, so a
        // host-driven step change clears any earlier selection.
        binding.rtcmWizardDeviceInfo.background.level = 0
        binding.rtcmWizardPosition.background.level = 0
        binding.rtcmWizardMap.background.level = 0
        binding.rtcmWizardSim.background.level = 0
        binding.rtcmWizardNtrip.background.level = 0
        binding.rtcmWizardRadio.background.level = 0
        binding.rtcmWizardSave.background.level = 0

        binding.tvRtcmWizardDeviceInfo.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmWizardPosition.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmWizardMap.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmWizardSim.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmWizardNtrip.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmWizardRadio.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmWizardSave.setTextColor(Color.parseColor("#FFFFFFFF"))

        binding.ivRtcmWizardDeviceInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmWizardPosition.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmWizardMap.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmWizardSim.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmWizardNtrip.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmWizardRadio.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmWizardSave.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )

        menuItem?.let {
            when(it){
                MenuItem.RTCM_WIZARD_DEVICE_INFO -> {
                    binding.rtcmWizardDeviceInfo.background.level = 1
                    binding.tvRtcmWizardDeviceInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmWizardDeviceInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.RTCM_WIZARD_DEVICE_INFO)
                }
                MenuItem.RTCM_WIZARD_POSITON -> {
                    binding.rtcmWizardPosition.background.level = 1
                    binding.tvRtcmWizardPosition.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmWizardPosition.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.RTCM_WIZARD_POSITON)
                }
                // None of the branches from here down calls the listener, whatever hasListener is,
                // so a host that highlights these steps must do any follow-up work itself.
                MenuItem.RTCM_WIZARD_MAP -> {
                    binding.rtcmWizardMap.background.level = 1
                    binding.tvRtcmWizardMap.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmWizardMap.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                }
                MenuItem.RTCM_WIZARD_SIM -> {
                    binding.rtcmWizardSim.background.level = 1
                    binding.tvRtcmWizardSim.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmWizardSim.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                }
                MenuItem.RTCM_WIZARD_NTRIP -> {
                    binding.rtcmWizardNtrip.background.level = 1
                    binding.tvRtcmWizardNtrip.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmWizardNtrip.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                }
                MenuItem.RTCM_WIZARD_RADIO -> {
                    binding.rtcmWizardRadio.background.level = 1
                    binding.tvRtcmWizardRadio.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmWizardRadio.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                }
                MenuItem.RTCM_WIZARD_SAVE -> {
                    binding.rtcmWizardSave.background.level = 1
                    binding.tvRtcmWizardSave.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmWizardSave.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Handles three steps. Device info and radio notify the listener when hasListener is true;
     * save only changes the highlight.
     */
    fun repeaterWizardClickHandle(hasListener: Boolean = false, menuItem: MenuItem? = null){
        binding.repeaterWizardDeviceInfo.background.level = 0
        binding.repeaterWizardRadio.background.level = 0
        binding.repeaterWizardSave.background.level = 0

        binding.tvRepeaterWizardDeviceInfo.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRepeaterWizardRadio.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRepeaterWizardSave.setTextColor(Color.parseColor("#FFFFFFFF"))

        binding.ivRepeaterWizardDeviceInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRepeaterWizardRadio.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRepeaterWizardSave.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )

        menuItem?.let {
            when(it){
                MenuItem.REPEATER_WIZARD_DEVICE_INFO -> {
                    binding.repeaterWizardDeviceInfo.background.level = 1
                    binding.tvRepeaterWizardDeviceInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRepeaterWizardDeviceInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    // Reached from onClick for the device info button, and from hosts that pass
                    // true to drive the wizard and still want the event.
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.REPEATER_WIZARD_DEVICE_INFO)
                }
                MenuItem.REPEATER_WIZARD_RADIO -> {
                    binding.repeaterWizardRadio.background.level = 1
                    binding.tvRepeaterWizardRadio.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRepeaterWizardRadio.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.REPEATER_WIZARD_RADIO)
                }
                // Save is highlighted but never reported, and it has no click registration, so
                // only a host call reaches this branch.
                MenuItem.REPEATER_WIZARD_SAVE -> {
                    binding.repeaterWizardSave.background.level = 1
                    binding.tvRepeaterWizardSave.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRepeaterWizardSave.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Handles four info tabs, all of which notify when hasListener is true; onClick relies on this
     * to deliver every RTCM info selection.
     */
    fun rtcmInfoClickHandle(hasListener: Boolean = false, menuItem: MenuItem? = null){
        binding.rtcmDeviceInfo.background.level = 0
        binding.rtcmMapInfo.background.level = 0
        binding.rtcmNtripInfo.background.level = 0
        binding.rtcmRadioInfo.background.level = 0

        binding.tvRtcmDeviceInfo.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmMapInfo.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmNtripInfo.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRtcmRadioInfo.setTextColor(Color.parseColor("#FFFFFFFF"))

        binding.ivRtcmDeviceInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmMapInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmNtripInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRtcmRadioInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )

        // Passing an action item such as START_STOP lands in the empty else branch, which leaves
        // all four tabs cleared and sends nothing.
        menuItem?.let {
            when(it){
                MenuItem.RTCM_DEVICE_INFO -> {
                    binding.rtcmDeviceInfo.background.level = 1
                    binding.tvRtcmDeviceInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmDeviceInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.RTCM_DEVICE_INFO)
                }
                MenuItem.RTCM_MAP_INFO -> {
                    binding.rtcmMapInfo.background.level = 1
                    binding.tvRtcmMapInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmMapInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.RTCM_MAP_INFO)
                }
                MenuItem.RTCM_NTRIP_INFO -> {
                    binding.rtcmNtripInfo.background.level = 1
                    binding.tvRtcmNtripInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmNtripInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.RTCM_NTRIP_INFO)
                }
                MenuItem.RTCM_RADIO_INFO -> {
                    binding.rtcmRadioInfo.background.level = 1
                    binding.tvRtcmRadioInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRtcmRadioInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.RTCM_RADIO_INFO)
                }
                else -> {}
            }
        }
    }

    /**
     * Handles two tabs, both of which notify when hasListener is true; any other item clears both
     * and selects nothing.
     */
    fun repeaterInfoClickHandle(hasListener: Boolean = false, menuItem: MenuItem? = null){
        binding.repeaterDeviceInfo.background.level = 0
        binding.repeaterRadioInfo.background.level = 0

        binding.tvRepeaterDeviceInfo.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.tvRepeaterRadioInfo.setTextColor(Color.parseColor("#FFFFFFFF"))

        binding.ivRepeaterDeviceInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        binding.ivRepeaterRadioInfo.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )

        // menuItem null clears both tabs. Example: repeaterInfoClickHandle() with no arguments
        // leaves device info and radio info at level 0 in white and sends nothing.
        menuItem?.let {
            when(it){
                MenuItem.REPEATER_DEVICE_INFO -> {
                    binding.repeaterDeviceInfo.background.level = 1
                    binding.tvRepeaterDeviceInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRepeaterDeviceInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.REPEATER_DEVICE_INFO)
                }
                // Same pattern as device info: the repaint happens first, then REPEATER_RADIO_INFO
                // is sent only when hasListener is true.
                MenuItem.REPEATER_RADIO_INFO -> {
                    binding.repeaterRadioInfo.background.level = 1
                    binding.tvRepeaterRadioInfo.setTextColor(Color.parseColor("#3d5b81"))
                    binding.ivRepeaterRadioInfo.setColorFilter(
                        ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN
                    )
                    if (hasListener) clickListener?.onClickMenuItem(MenuItem.REPEATER_RADIO_INFO)
                }
                else -> {}
            }
        }
    }

}
