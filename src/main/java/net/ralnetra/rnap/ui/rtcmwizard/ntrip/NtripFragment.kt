/*
 * Android fragment for one step of a wizard that collects an NTRIP caster address, port,
 * credentials and mount point, plus a device RTCM port, and hands them to NtripViewModel. Choosing
 * a profile in the spinner fills the fields from that saved profile. mountPoint() asks the view
 * model for a source table, and the sourceTable observer fills the mount point dropdown and sets
 * receivedSourceTable, which the retry callbacks read. The test button runs a timed sequence
 * through the view model, and its result comes back through the testStatus observer, which also
 * closes the progress dialog. progressDialog is created in onViewCreated, so every handler depends
 * on that having run first.
 */
package net.ralnetra.rnap.ui.rtcmwizard.ntrip

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.tiper.MaterialSpinner
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.connector.messages.rtcm.RTCMPort
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.ntrip.SourceTable
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentNtripBinding
import net.ralnetra.rnap.store.models.SettingProfile
import net.ralnetra.rnap.ui.dialogs.caster.CasterSelectionDialogFragment
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.Utils
import net.ralnetra.rnap.utils.arrayAdapter
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.ui.BaseHolder
import net.ralnetra.ui.CustomDialog
import net.ralnetra.ui.Toasty
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemCheckBox
import net.ralnetra.ui.items.ItemDivider
import net.ralnetra.ui.items.ItemEditText
import timber.log.Timber

@AndroidEntryPoint
class NtripFragment : Hilt_NtripFragment<FragmentNtripBinding>(FragmentNtripBinding::inflate) {

  /**
   * Scoped to this fragment by viewModels(); it supplies the profiles and the LiveData observed in
   * onViewCreated.
   */
  private val viewModel: NtripViewModel by viewModels()
  /**
   * Written only by the rtcmConfig observer, and only while the current profile's name is empty;
   * its mountPoint is used to preselect an entry when a source table arrives.
   */
  private var lastConfig: RTCMResponse.Config? = null
  /**
   * Backing list for the mount point dropdown; the sourceTable observer replaces it, and caster or
   * profile changes clear it.
   */
  private var mountPointList: MutableList<String> = arrayListOf()
  /**
   * Set to true by the sourceTable observer when a non-empty table arrives; the retry chain in
   * mountPoint() reads it to decide whether to ask again.
   */
  private var receivedSourceTable = false
  private var currentSettingProfile: SettingProfile? = null

  /**
   * Non-null only while the caster dialog is open, which stops a second one from opening.
   */
  private var casterSelectionDialogFragment: CasterSelectionDialogFragment? = null

  lateinit var progressDialog: CustomProgressDialog

  /**
   * Holds the outcome that setRtcmTestStatus derives from the last testStatus value.
   */
  private var currentRtcmTestStatus = RtcmTestStatus.UNKNOWN

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Requires the hosting activity to be MainActivity; any other activity makes this cast throw
    // ClassCastException.
    val operationMenu = (activity as MainActivity).binding.operationMenu

    // Not cancelable, so the user cannot close it during a test or lookup; it is closed from the
    // testStatus observer and the mountPoint() callbacks.
    progressDialog = CustomProgressDialog(requireContext()).apply {
      setStyle(ProgressDialog.STYLE_SPINNER)
      setCancelable(false)
    }

    //region Profiles
    binding.profileName.setAdapter(arrayAdapter(viewModel.profileNames(requireContext()).map { it.profileName }))
    binding.profileName.selection = 0
    binding.profileName.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
      override fun onItemSelected(materialSpinner: MaterialSpinner, view: View?, position: Int, id: Long) {
        updateProfileItems(position)
      }

      override fun onNothingSelected(materialSpinner: MaterialSpinner) {

      }
    })
    //endregion Profiles

    currentSettingProfile = viewModel.getCurrentSetting()
    // Fields are restored from the saved setting only when its profile name is non-empty.
    currentSettingProfile?.let {
      if (it.profileName.isNotEmpty()) {
        binding.ip.setText(it.ntripProfile.target.ip)
        // The spinner index comes from matching the saved ip and user, not from the profile name.
        binding.profileName.selection = viewModel.getSelectedNtrip(it.ntripProfile.target.ip, it.ntripProfile.target.user)
        binding.port.setText(it.ntripProfile.target.port)
        binding.user.setText(it.ntripProfile.target.user)
        binding.pass.setText(it.ntripProfile.target.pass)
        // The saved mount point becomes the only dropdown entry, so Next works without fetching a
        // source table.
        mountPointList.apply {
          clear()
          this.add(0, it.ntripProfile.target.mountPoint)
        }
        binding.actMountPoints.setAdapter(arrayAdapter(mountPointList))
        binding.actMountPoints.selection = 0
      }
    }

    // Entries follow RTCMPort enum order, so a spinner position maps straight back through
    // RTCMPort.values()[selection].
    binding.actDevicePorts.setAdapter(arrayAdapter(RTCMPort.values().map { it.title }))
    binding.actDevicePorts.selection = 0

    //region bottomButtons
    binding.btnNext.setOnClickListener {

      // The three checks stop at the first empty spinner and mark only that one with an error.
      if (binding.profileName.selectedItem == null) {
        binding.profileName.error = getString(R.string.please_select)
        return@setOnClickListener
      }
      if (binding.actMountPoints.selectedItem == null) {
        binding.actMountPoints.error = getString(R.string.please_select)
        return@setOnClickListener
      }
      if (binding.actDevicePorts.selectedItem == null) {
        binding.actDevicePorts.error = getString(R.string.please_select)
        return@setOnClickListener
      }

      //region initValues
      val profileName = viewModel.getProfileName(binding.profileName.selection)
      val ip = binding.ip.text.toString()
      val port = binding.port.text.toString()
      val user = binding.user.text.toString()
      val pass = binding.pass.text.toString()
      // The template turns the selected item into text; the null check above keeps it from
      // becoming the text "null".
      val mountPoint = "${binding.actMountPoints.selectedItem}"
      val rtcmPort = RTCMPort.values()[binding.actDevicePorts.selection]


      // Next checks only for empty fields; the IP and port format checks in isValidIpPort are used
      // only by the test button and the mount point lookup.
      if (ip.isEmpty()) {
        binding.ip.error = getString(R.string.enter_ip_address)
        GeneralMessages.toastLong(this@NtripFragment, R.string.please_corrcet_ip_address, Toasty.Type.WARNING)
        return@setOnClickListener
      }
      if (port.isEmpty()) {
        binding.port.error = getString(R.string.enter_port)
        GeneralMessages.toastLong(this@NtripFragment, R.string.please_corrcet_port, Toasty.Type.WARNING)
        return@setOnClickListener
      }
      if (user.isEmpty()) {
        binding.user.error = getString(R.string.enter_username)
        GeneralMessages.toastLong(this@NtripFragment, R.string.please_enter_user_pass, Toasty.Type.WARNING)
        return@setOnClickListener
      }
      if (pass.isEmpty()) {
        binding.pass.error = getString(R.string.enter_password)
        GeneralMessages.toastLong(this@NtripFragment, R.string.please_enter_user_pass, Toasty.Type.WARNING)
        return@setOnClickListener
      }
      if (mountPoint.isEmpty()) {
        GeneralMessages.toastLong(this@NtripFragment, R.string.please_first_get_mount_point, Toasty.Type.WARNING)
        return@setOnClickListener
      }
      //endregion initValues

      viewModel.setNtripProfile(
        profileName = profileName,
        ip = ip,
        port = port.toInt(),
        username = user,
        password = pass,
        mountPoint = mountPoint,
        rtcmPort = rtcmPort
      )

      // launch returns at once, so navigation at the end of this handler does not wait for setRTCM
      // and updateProfile to finish.
      lifecycleScope.launch {
        //region  SetRTCMConfig
        viewModel.setRTCM(ip = ip, port = port.toInt(), username = user, password = pass, mountPoint = mountPoint, rtcmPort = rtcmPort)
        //endregion  SetRTCMConfig
        // region SaveRTCMConfig
        viewModel.updateProfile(
          context = requireContext(),
          ip = ip,
          port = port.toInt(),
          username = user,
          password = pass,
          mountPoint = mountPoint,
          profileName = viewModel.getProfileName(binding.profileName.selection)
        )
        // endregion SaveRTCMConfig
      }

      // Highlights the radio step in the operation menu before navigating there; the back button
      // highlights the SIM step instead.
      operationMenu.rtcmWizardClickHandle(menuItem = OperationMenu.MenuItem.RTCM_WIZARD_RADIO)

      findNavController().navigate(NtripFragmentDirections.actionNtripFragmentToRadioFragment())
    }

    binding.btnBack.setOnClickListener {

      operationMenu.rtcmWizardClickHandle(menuItem = OperationMenu.MenuItem.RTCM_WIZARD_SIM)

      findNavController().popBackStack()
    }
    //endregion bottomButtons

    binding.ivAddProfile.setOnClickListener {
      settingProfiles()
    }

    binding.ivMountPoint.setOnClickListener {
      mountPoint()
    }

    binding.btnRtcmTest.setOnClickListener {

      // Clears the previous result so old text is not shown while a new test runs.
      binding.testResult.text = ""

      if (binding.profileName.selectedItem == null) {
        binding.profileName.error = getString(R.string.please_select)
        return@setOnClickListener
      }
      if (binding.actMountPoints.selectedItem == null) {
        binding.actMountPoints.error = getString(R.string.please_select)
        return@setOnClickListener
      }
      if (binding.actDevicePorts.selectedItem == null) {
        binding.actDevicePorts.error = getString(R.string.please_select)
        return@setOnClickListener
      }

      //region initValues
      val ip = binding.ip.text.toString()
      val port = binding.port.text.toString()
      val user = binding.user.text.toString()
      val pass = binding.pass.text.toString()
      val mountPoint = "${binding.actMountPoints.selectedItem}"
      val rtcmPort = RTCMPort.values()[binding.actDevicePorts.selection]
      // Unlike Next, this path also checks the IP and port format and stops at the first failure.
      if (!isValidIpPort(ip, port)) {
        return@setOnClickListener
      }
      if (!isValidUserAndPass(user, pass)) {
        return@setOnClickListener
      }
      if (mountPoint.isEmpty()) {
        GeneralMessages.toastLong(this@NtripFragment, R.string.please_first_get_mount_point, Toasty.Type.WARNING)
        return@setOnClickListener
      }
      //endregion initValues

      lifecycleScope.launch {
        // Stays visible for the whole sequence; only the testStatus observer closes it.
        progressDialog.justShow()

        //region  SetRTCMConfig
        viewModel.setRTCM(ip = ip, port = port.toInt(), username = user, password = pass, mountPoint = mountPoint, rtcmPort = rtcmPort)
        //endregion  SetRTCMConfig

        // region SaveRTCMConfig
        viewModel.updateProfile(
          context = requireContext(),
          ip = ip,
          port = port.toInt(),
          username = user,
          password = pass,
          mountPoint = mountPoint,
          profileName = viewModel.getProfileName(binding.profileName.selection)
        )
        // endregion SaveRTCMConfig

        delay(2000)

        viewModel.setOFFRTCMState()

        delay(1000)

        viewModel.setONRTCMState()

        delay(15000)

        viewModel.sendTestStatusRequest()

        delay(3000)

        viewModel.setOFFRTCMState()
      }
    }

    // Maps "0" to a connection error, "1" to a server error and "2" to OK, each with its text; any
    // other value or null gives UNKNOWN and leaves testResult blank from the clearing at the start
    // of the test.
    viewModel.testStatus.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        when (it) {
          "0" -> {
            setRtcmTestStatus(RtcmTestStatus.ERROR_INTERNET_CONNECTION)
            binding.testResult.text = getString(R.string.connection_error)
          }
          "1" -> {
            setRtcmTestStatus(RtcmTestStatus.SERVER_ERROR)
            binding.testResult.text = getString(R.string.server_error)
          }
          "2" -> {
            setRtcmTestStatus(RtcmTestStatus.OK)
            binding.testResult.text = getString(R.string.ok)
          }
          else -> setRtcmTestStatus(RtcmTestStatus.UNKNOWN)
        }
      } else setRtcmTestStatus(RtcmTestStatus.UNKNOWN)

      // Every emission, including UNKNOWN, closes the dialog and turns RTCM off.
      progressDialog.dismiss()
      viewModel.setOFFRTCMState()
    })

    //region getMountPoint
    viewModel.rtcmConfig.observe(viewLifecycleOwner, Observer { config ->
      if (currentSettingProfile != null) {
        if (currentSettingProfile!!.profileName.isEmpty()){
          lastConfig = config
        }
      }
    })

    // An empty table only shows a toast and leaves the list as it is; a non-empty one replaces the
    // list and preselects lastConfig's mount point.
    viewModel.sourceTable.observe(viewLifecycleOwner, Observer { sourceTable ->
      Timber.i("SOURCE--1-->$sourceTable")
      if (sourceTable.isEmpty()) {
        GeneralMessages.toastLong(this@NtripFragment, R.string.could_not_conn_server, Toasty.Type.INFO)
      }
      else{
        mountPointList = sourceTable.map { it.name }.toMutableList()
        receivedSourceTable = mountPointList.isNotEmpty()
        binding.actMountPoints.setAdapter(arrayAdapter(mountPointList))
        val index = mountPointList.indexOf(lastConfig?.mountPoint)
        // indexOf gives -1 when lastConfig's mount point is missing or null; for example, names
        // [A, B] with a saved "C" select index 0.
        binding.actMountPoints.selection = if (index > -1) index else 0
      }
    })
    //endregion getMountPoint

    binding.ivCaster.setOnClickListener {
      showCasterSelectionDialog()
    }
  }

  /**
   * The first callback clears the reference when the dialog closes; the second fills ip and port
   * and empties the mount points, because the old list belonged to the previous caster.
   */
  private fun showCasterSelectionDialog() {
    if (casterSelectionDialogFragment != null) return
    casterSelectionDialogFragment = CasterSelectionDialogFragment({
      casterSelectionDialogFragment = null
    }, { ip, port ->
      setCasterIp(ip)
      setCasterPort(port)
      mountPointList.clear()
      binding.actMountPoints.setAdapter(arrayAdapter(mountPointList))
      binding.actMountPoints.selection = 0
    })

    // Both !! operators throw if the fragment is not attached to an activity.
    casterSelectionDialogFragment!!.show(activity?.supportFragmentManager!!, null)
  }

  private fun setCasterIp(ip: String) {
    binding.ip.setText(ip)
  }

  private fun setCasterPort(port: Int) {
    binding.port.setText(port.toString())
  }



  /**
   * Validates ip and port, then makes up to three requests, getMountPoints followed by
   * getMountPointsAgain twice; each completion checks receivedSourceTable and stops at the first
   * success, which relies on the sourceTable observer having run before the callback.
   */
  private fun mountPoint() {
    val ip = binding.ip.text.toString()
    val port = binding.port.text.toString()

    if (!isValidIpPort(ip, port)) return

    lifecycleScope.launch {
      progressDialog.justShow()

      // Reset so a table from an earlier lookup does not count as success for this one.
      receivedSourceTable = false
      viewModel.getMountPoints(ip,port,{
        Timber.i("SOURCE--2-->$receivedSourceTable")
        if (receivedSourceTable)
        {
          progressDialog.dismiss()
          receivedSourceTable = false
          viewModel.setOFFRTCMState()
        }else
        {
          lifecycleScope.launch {
            viewModel.getMountPointsAgain(ip,port,{
              Timber.i("SOURCE--3-->$receivedSourceTable")
              if (receivedSourceTable)
              {
                progressDialog.dismiss()
                receivedSourceTable = false
                viewModel.setOFFRTCMState()
              }else
              {
                lifecycleScope.launch {
                  Timber.i("SOURCE--4-->$receivedSourceTable")
                  // On the third attempt the dialog is closed whatever the outcome, ending the
                  // chain.
                  viewModel.getMountPointsAgain(ip,port,{
                    progressDialog.dismiss()
                    receivedSourceTable = false
                    viewModel.setOFFRTCMState()
                  })
                }
              }
            })
          }
        }
      })

    }
  }

  /**
   * Fills the dropdown from a SourceTable's srcs; here indexOf is passed on unchanged, so a mount
   * point that is not found selects -1 instead of 0.
   */
  private fun updateMountPoints(fragment: NtripFragment, sourceTable: SourceTable) {

    if (sourceTable.srcs.isEmpty()) {
      GeneralMessages.toastLong(fragment, R.string.could_not_conn_server, Toasty.Type.INFO)
      return
    }

    fragment.mountPointList = sourceTable.srcs.map { it.name }.toMutableList()
    fragment.binding.actMountPoints.setAdapter(fragment.arrayAdapter(fragment.mountPointList))
    fragment.binding.actMountPoints.selection = fragment.mountPointList.indexOf(fragment.lastConfig?.mountPoint)

  }


  //region Utils
  private fun isValidIpPort(ip: String, port: String): Boolean {

    if (ip.isEmpty()) {
      binding.ip.error = getString(R.string.enter_ip_address); GeneralMessages.toastLong(this@NtripFragment, R.string.please_corrcet_ip_address, Toasty.Type.WARNING)
      return false
    }
    if (port.isEmpty()) {
      binding.port.error = getString(R.string.enter_port); GeneralMessages.toastLong(this@NtripFragment, R.string.please_corrcet_port, Toasty.Type.WARNING)
      return false
    }
    if (!(Utils.isValidIpAddress(ip) && Utils.isValidPort(port))) {
      GeneralMessages.toastShort(this@NtripFragment, R.string.ip_or_port_not_valid, Toasty.Type.ERROR)
      return false
    }
    return true
  }

  /**
   * Only checks that both are non-empty; the first empty one gets the error.
   */
  private fun isValidUserAndPass(user: String, password: String): Boolean {

    if (user.isEmpty()) {
      binding.user.error = getString(R.string.enter_username); GeneralMessages.toastLong(this@NtripFragment, R.string.please_enter_user_pass, Toasty.Type.WARNING)
      return false
    }
    if (password.isEmpty()) {
      binding.pass.error = getString(R.string.enter_password); GeneralMessages.toastLong(this@NtripFragment, R.string.please_enter_user_pass, Toasty.Type.WARNING)
      return false
    }

    return true
  }

  /**
   * One checkbox per profile, each followed by a divider, and a button row last; a null configList
   * shows only the buttons.
   */
  private fun settingProfiles() {
    val dialog = CustomDialog(requireContext(), R.string.ntrip_profile_list)
    (viewModel.configList?.map { it.profileName } ?: emptyList()).forEach {
      dialog.addItem(ItemCheckBox(it))
      dialog.addItem(ItemDivider())
    }
    dialog.addItem(ItemButtons(getString(R.string.new1), getString(R.string.delete), getString(R.string.cancel), View.OnClickListener { view ->
      if (view.id == net.ralnetra.ui.R.id.item_btn1) {
        showAddProfileDialog()
        dialog.dismiss()
      }
      else if (view.id == net.ralnetra.ui.R.id.item_btn2) {
        // The dialog closes only if deleteProfiles accepts the selection.
        if (deleteProfiles(ArrayList<String>().apply {
            // Stops before the last item, the button row; dividers fail the ItemCheckBox test, so
            // only checked profile titles are collected.
            for (i in 0 until dialog.itemCount - 1) {
              val item = dialog.getItem(i)
              if (item != null && item is ItemCheckBox && item.isChecked) {
                add(item.title)
              }
            }
          })) {
          dialog.dismiss()
        }
      }
      else {
        dialog.dismiss()
      }
    }))

    dialog.show()
  }

  /**
   * Refuses an empty selection and a selection of every profile, so at least one profile remains;
   * a null configList skips the second check.
   */
  private fun deleteProfiles(list: ArrayList<String>): Boolean {
    if (list.size == 0) {
      GeneralMessages.toastShort(this, R.string.item_not_selected, Toasty.Type.INFO)
      return false
    }

    viewModel.configList?.let {
      if (list.size == it.size) {
        GeneralMessages.toastShort(this, R.string.can_not_delete_all_profiles, Toasty.Type.WARNING)
        return false
      }
    }

    viewModel.deleteProfiles(list, requireContext())
    // Reloads the spinner after deletion so it does not show removed names.
    refreshProfiles()
    return true
  }

  @SuppressLint("CheckResult")
  private fun showAddProfileDialog() {
    val dialog = CustomDialog(requireContext(), R.string.add)
    dialog.addItem(ItemEditText(getString(R.string.profile_name), ""))
    dialog.addItem(ItemButtons(getString(R.string.add), getString(R.string.cancel), null, View.OnClickListener { v ->

      if (v.id == net.ralnetra.ui.R.id.item_btn1) {

        // Item 0 is the edit text added just above.
        val name = (dialog.getItem(0) as ItemEditText?)?.text
        // An empty or duplicate name returns early, skipping the dismiss, so the dialog stays open
        // for another try.
        if (name == null || name.isEmpty()) {
          GeneralMessages.toastShort(this, R.string.please_insert_profile_name, Toasty.Type.INFO)
          return@OnClickListener
        }

        if (viewModel.containsProfileNames(name)) {
          GeneralMessages.toastShort(this, R.string.this_name_already_exists, Toasty.Type.INFO)
          return@OnClickListener
        }

        viewModel.addProfile(name, requireContext())
        refreshProfiles()

      }
      // Reached after a successful add and for any other button.
      dialog.dismiss()
    }))
    dialog.show()
  }

  private fun refreshProfiles() {
    binding.profileName.setAdapter(arrayAdapter(viewModel.profileNames(requireContext()).map { it.profileName }))
    // The index comes from the view model, and updateProfileItems is called explicitly so the
    // fields follow the new selection.
    viewModel.getProfileIndex().let {
      binding.profileName.selection = it
      updateProfileItems(it)
    }
  }

  /**
   * Clears the mount point list, which belonged to the previous profile, then fills the fields
   * from the profile at pos; null ip, user or pass become empty text.
   */
  private fun updateProfileItems(pos: Int) {
    mountPointList.clear()
    binding.actMountPoints.setAdapter(arrayAdapter(mountPointList))
    binding.actMountPoints.selection = 0
    viewModel.getProfile(pos)?.let {
      binding.ip.setText(it.ip ?: "")
      binding.port.setText("${it.port}")
      binding.user.setText(it.user ?: "")
      binding.pass.setText(it.pass ?: "")
    }
  }
  //endregion Utils


  private fun setRtcmTestStatus(rtcmTestStatus: RtcmTestStatus) {
    currentRtcmTestStatus = rtcmTestStatus
  }

  /**
   * UNKNOWN is the starting value and also covers unrecognized codes.
   */
  enum class RtcmTestStatus {
    UNKNOWN,
    ERROR_INTERNET_CONNECTION,
    SERVER_ERROR,
    OK
  }
}
