/*
 * Edits the NTRIP caster settings and RTCM output port for a connected device, either from saved
 * profiles or from the device's reported configuration. The profile spinner fills the address,
 * port, username and password fields from stored profiles. The toolbar menu either loads the
 * caster's mount points into the mount point spinner or opens dialogs to add and delete profiles.
 * The set button checks the form, then runs a timed sequence through the view model that saves the
 * profile, sends the RTCM settings and asks for status. Two LiveData observers write device state
 * back into the form, and they share mountPointList, lastConfig and receivedSourceTable with the
 * menu handlers.
 */
package net.ralnetra.rnap.ui.rtcm

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tiper.MaterialSpinner
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ralnetra.connector.messages.rtcm.RTCMPort
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.RtcmFragmentBinding
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.arrayAdapter
import net.ralnetra.ui.CustomDialog
import net.ralnetra.ui.Toasty
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemCheckBox
import net.ralnetra.ui.items.ItemDivider
import net.ralnetra.ui.items.ItemEditText
import timber.log.Timber

@AndroidEntryPoint
class RtcmFragment : Hilt_RtcmFragment(), Toolbar.OnMenuItemClickListener {

    /**
     * Created lazily and scoped to this fragment; every profile, source table and RTCM call goes
     * through it.
     */
    val viewModel: RtcmViewModel by viewModels()

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: RtcmFragmentBinding

    /**
     * Backs the mount point spinner. The config observer resets it to one entry, and each source
     * table result replaces it.
     */
    private var mountPointList: MutableList<String> = mutableListOf()

    /**
     * Latest configuration from the device, used to reselect its mount point after a new source
     * table loads; null until the first rtcmConfig arrives.
     */
    private var lastConfig: RTCMResponse.Config? = null
    /**
     * Flag set by the sourceTable observer and read by the retry chain in mountPoint(). The chain
     * clears it after each success so the next fetch starts from false.
     */
    var receivedSourceTable = false
    /**
     * Built in onViewCreated, so every click handler that shows it depends on that having run.
     */
    lateinit var progressDialog: CustomProgressDialog


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RtcmFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // Not cancelable, so the user cannot close it while a timed sequence or a mount point
        // fetch is running.
        progressDialog = CustomProgressDialog(context).apply {
            setStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
        }

        // Entries come in the order of viewModel.profileNames, so a spinner position is the index
        // passed to getProfile and getProfileName.
        binding.profileName.setAdapter(
            arrayAdapter(viewModel.profileNames(context).map { ntripConfig -> ntripConfig.profileName })
        )
        binding.profileName.setSelection(0)
        binding.profileName.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener{
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                updateProfileItems(position)
            }

            override fun onNothingSelected(parent: MaterialSpinner) {

            }
        })

        binding.bottomAppBar.setOnMenuItemClickListener(this)

        // Lists RTCMPort values in declaration order, so a spinner position equals the enum
        // ordinal used when reading and restoring the port.
        binding.actDevicePorts.setAdapter(arrayAdapter(RTCMPort.values().map { rtcmPort -> rtcmPort.title }))
        binding.actDevicePorts.setSelection(0)
        binding.actDevicePorts.setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0, the first RTCMPort, hides the external description; any other port
                // shows it.
                if (position == 0) binding.radioExternalDesc.visibility = View.GONE
                else binding.radioExternalDesc.visibility = View.VISIBLE
            }

            override fun onNothingSelected(parent: MaterialSpinner) {

            }
        })

        binding.fabSet.setOnClickListener {
            val ipAddress = "${binding.txtAddress.editText?.text}"
            val port = "${binding.txtPort.editText?.text}"
            val username = "${binding.txtUsername.editText?.text}"
            val password = "${binding.txtPassword.editText?.text}"
            // A missing selection becomes an empty string, which the mount point check below
            // rejects.
            val mountPoint = "${binding.actMountPoints.selectedItem ?: ""}"
            val rtcmPort = RTCMPort.values()[binding.actDevicePorts.selection]
            //--------- check input ------------
            if (ipAddress.isEmpty()) {
                binding.txtAddress.error = getString(R.string.enter_ip_address)
                return@setOnClickListener
            }
            if (port.toIntOrNull() == null) {
                binding.txtPort.error = getString(R.string.enter_port)
                return@setOnClickListener
            }
            if (username.isEmpty()) {
                binding.txtUsername.error = getString(R.string.enter_username)
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                binding.txtPassword.error = getString(R.string.enter_password)
                return@setOnClickListener
            }
            if (mountPoint.isEmpty()) {
                GeneralMessages.toastLong(
                    this,
                    R.string.please_first_get_mount_point,
                    Toasty.Type.WARNING
                )
                return@setOnClickListener
            }

            lifecycleScope.launch {
                // The dialog stays up through the whole sequence and is dismissed only at its end.
                progressDialog.justShow()

                // Everything else runs inside the callback of setRTCMState(false), so saving and
                // sending start only after that call reports back.
                viewModel.setRTCMState(false) {
                    lifecycleScope.launch {

                        // ------------- update ntrip configuration values --------------------------
                        viewModel.updateProfile(
                            requireContext(),
                            ipAddress,
                            port.toInt(),
                            username,
                            password,
                            mountPoint,
                            viewModel.getProfileName(binding.profileName.selection)
                        )

                        // ------------ update rtcm configuration values ---------------------------
                        delay(7000)
                        // A false result from setRTCM raises an error toast, but the status
                        // request and dismissal still run.
                        if (!viewModel.setRTCM(
                                ipAddress,
                                port.toInt(),
                                username,
                                password,
                                mountPoint,
                                rtcmPort
                            )
                        ) {
                            withContext(Dispatchers.Main) {
                                GeneralMessages.toastLong(
                                    this@RtcmFragment,
                                    R.string.blt_disconnect,
                                    Toasty.Type.ERROR
                                )
                            }
                        }
                        delay(7000)
                        viewModel.requestStatus()
                        delay(2000)
                        progressDialog.dismiss()
                    }
                }
            }
        }


        // Copies the device's reported settings into the form. The profile spinner moves to the
        // profile that getSelectedNtrip matches by ip and username.
        viewModel.rtcmConfig.observe(this.viewLifecycleOwner) { rtcmConfig ->
            lastConfig = rtcmConfig
            binding.profileName.setSelection(
                viewModel.getSelectedNtrip(rtcmConfig.ip, rtcmConfig.username)
            )
            binding.txtAddress.editText?.setText(rtcmConfig.ip)
            binding.txtPort.editText?.setText(rtcmConfig.port)
            binding.txtUsername.editText?.setText(rtcmConfig.username)
            binding.txtPassword.editText?.setText(rtcmConfig.password)
            binding.actDevicePorts.setSelection(rtcmConfig.rtcmPort.ordinal)

            // Resetting the list to just the reported mount point lets the set button send it
            // without first fetching a source table.
            mountPointList.clear()
            mountPointList.add(0, rtcmConfig.mountPoint)
            binding.actMountPoints.setAdapter(arrayAdapter(mountPointList))
            binding.actMountPoints.setSelection(0)
        }

        viewModel.sourceTable.observe(this.viewLifecycleOwner) { sources ->
            Timber.i("SOURCE--1-->$sources")
            // An empty table means the caster gave no mount points, so the current list is left
            // unchanged and a toast is shown.
            if (sources.isEmpty()) {
                GeneralMessages.toastLong(this, R.string.could_not_conn_server, Toasty.Type.INFO)
            } else {
                mountPointList = sources.map { source -> source.name }.toMutableList()
                // Raising the flag here is what ends the retry chain in mountPoint().
                receivedSourceTable = mountPointList.isNotEmpty()
                binding.actMountPoints.setAdapter(arrayAdapter(mountPointList))
                // Keeps the device's current mount point selected if it is in the new list. For
                // example, with [A, B, C] and lastConfig B, B is selected; if it is absent or
                // lastConfig is null, indexOf gives -1 and the first entry is selected.
                val ind = mountPointList.indexOf(lastConfig?.mountPoint)
                binding.actMountPoints.setSelection(if (ind > -1) ind else 0)
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_mount_point -> mountPoint()
            R.id.menu_settings -> settingProfiles()
        }
        // Returns true for every item, so all menu clicks count as handled, including ids not
        // matched above.
        return true
    }

    /**
     * Fetches the caster's mount points in one of two ways, chosen by swMountMode, and keeps the
     * progress dialog up while it runs.
     */
    private fun mountPoint() {

        lifecycleScope.launch {
            progressDialog.justShow()

            val ipAddress = "${binding.txtAddress.editText?.text}"
            val port = "${binding.txtPort.editText?.text}"
            // In this mode the table arrives through the sourceTable observer, and the callbacks
            // only test receivedSourceTable. There is one request and up to two retries, and the
            // third callback dismisses the dialog whether or not a table came.
            if (binding.swMountMode.isChecked) {
                receivedSourceTable = false
                // retries up to two more times until the source table arrives
                viewModel.getMountPoints(ipAddress, port) {
                    Timber.i("SOURCE--2-->$receivedSourceTable")
                    if (receivedSourceTable) {
                        progressDialog.dismiss()
                        receivedSourceTable = false
                        // Each path that finishes the chain calls setOFFRTCMState after clearing
                        // the flag.
                        viewModel.setOFFRTCMState()
                    } else {
                        lifecycleScope.launch {
                            viewModel.getMountPointsAgain(ipAddress, port) {
                                Timber.i("SOURCE--3-->$receivedSourceTable")
                                if (receivedSourceTable) {
                                    progressDialog.dismiss()
                                    receivedSourceTable = false
                                    viewModel.setOFFRTCMState()
                                } else {

                                    lifecycleScope.launch {
                                        Timber.i("SOURCE--4-->$receivedSourceTable")
                                        viewModel.getMountPointsAgain(ipAddress, port) {
                                            progressDialog.dismiss()
                                            receivedSourceTable = false
                                            viewModel.setOFFRTCMState()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // In this mode the callback gets the table directly. A port that does not parse,
                // for example "abc" or an empty field, falls back to 2101.
                viewModel.getMountPoints(ipAddress, port.toIntOrNull() ?: 2101) { sourceTable ->
                    if (sourceTable.srcs.isEmpty()) {
                        GeneralMessages.toastLong(
                            this@RtcmFragment,
                            R.string.could_not_conn_server,
                            Toasty.Type.INFO
                        )
                        // Leaves the callback only; the dialog is still dismissed below.
                        return@getMountPoints
                    }
                    mountPointList = sourceTable.srcs.map { source -> source.name }.toMutableList()
                    binding.actMountPoints.setAdapter(arrayAdapter(mountPointList))
                    val ind = mountPointList.indexOf(lastConfig?.mountPoint)
                    binding.actMountPoints.setSelection(if (ind > -1) ind else 0)
                }
                // Runs once getMountPoints returns, not from inside its callback.
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Builds a dialog with a checkbox and a divider for each profile and a button row last. With
     * configList null, only the buttons appear.
     */
    private fun settingProfiles() {
        val context = requireContext()
        val ntripDialog = CustomDialog(context, R.string.ntrip_profile_list)
        viewModel.configList?.let { configList ->
            val profileList = configList.map { it.profileName }
            for (profileName in profileList) {
                ntripDialog.addItem(ItemCheckBox(profileName))
                ntripDialog.addItem(ItemDivider())
            }
        }
        val btnNewName = getString(R.string.new1)
        val btnDeleteName = getString(R.string.delete)
        val btnCancelName = getString(R.string.cancel)
        val onClickItem = fun(view: View) {
            when (view.id) {
                // "New" opens the add dialog and closes this one; "Delete" collects the checked
                // profiles; any other button closes the dialog.
                R.id.item_btn1 -> {
                    showAddProfileDialog()
                    ntripDialog.dismiss()
                }
                R.id.item_btn2 -> {
                    val selectedItems = ArrayList<String>()
                    val itemCount = ntripDialog.itemCount
                    // Stops before the last item, which is the button row added at the end;
                    // dividers are skipped by the type check.
                    for (i in 0 until itemCount - 1) {
                        val item = ntripDialog.getItem(i)
                        if (item is ItemCheckBox && item.isChecked) {
                            selectedItems.add(item.title)
                        }
                    }
                    // The dialog stays open when deletion is refused, so the user can change the
                    // selection.
                    if (deleteProfiles(selectedItems)) {
                        ntripDialog.dismiss()
                    }
                }
                else -> {
                    ntripDialog.dismiss()
                }
            }
        }
        ntripDialog.addItem(ItemButtons(btnNewName, btnDeleteName, btnCancelName, onClickItem))
        ntripDialog.show()
    }

    /**
     * Refuses an empty selection and a selection that covers every profile, so at least one
     * profile always remains. For example, with 3 profiles, checking all 3 is refused and checking
     * 2 deletes them and refreshes the spinner. With configList null the size comparison never
     * matches.
     */
    private fun deleteProfiles(profileNames: ArrayList<String>): Boolean {
        if (profileNames.size == 0) {
            GeneralMessages.toastShort(this, R.string.item_not_selected, Toasty.Type.INFO)
            return false
        } else if (profileNames.size == viewModel.configList?.size) {
            GeneralMessages.toastShort(this, R.string.can_not_delete_all_profiles, Toasty.Type.WARNING)
            return false
        }
        val context = requireContext()
        viewModel.deleteProfiles(profileNames, context)
        refreshProfiles()
        return true
    }

    /**
     * The edit text is the dialog's first item, which is why the add handler reads item 0.
     */
    private fun showAddProfileDialog() {
        val context = requireContext()
        val ntripDialog = CustomDialog(context, R.string.add)
        ntripDialog.addItem(ItemEditText(getString(R.string.profile_name), ""))
        val btnAddName = getString(R.string.add)
        val btnCancelName = getString(R.string.cancel)

        val onClickItem = fun(view: View) {
            // The add button saves only a non-empty name not already used; on failure it returns
            // early so the dialog stays open. The cancel button skips to dismissal.
            if (view.id == R.id.item_btn1) {
                val profileName = (ntripDialog.getItem(0) as ItemEditText?)?.text
                if (profileName.isNullOrEmpty()) {
                    GeneralMessages.toastShort(this, R.string.please_insert_profile_name, Toasty.Type.INFO)
                    return
                } else if (viewModel.containsProfileNames(profileName)) {
                    GeneralMessages.toastShort(this, R.string.this_name_already_exists, Toasty.Type.INFO)
                    return
                }
                val context = requireContext()
                viewModel.addProfile(profileName, context)
                refreshProfiles()
            }
            ntripDialog.dismiss()
        }
        ntripDialog.addItem(ItemButtons(btnAddName, btnCancelName, onClickListener = onClickItem))
        ntripDialog.show()
    }

    /**
     * Reloads profile names from storage, selects the index the view model reports, and fills the
     * fields by calling updateProfileItems directly rather than relying on the spinner listener.
     */
    private fun refreshProfiles() {
        val context = requireContext()

        binding.profileName.setAdapter(
            arrayAdapter(viewModel.profileNames(context).map { it.profileName })
        )

        val profileIndex = viewModel.getProfileIndex()

        binding.profileName.setSelection(profileIndex)
        updateProfileItems(profileIndex)
    }

    /**
     * Leaves the fields as they are when getProfile returns null for the position; null ip, user
     * or pass become empty text, and the port is written as its number.
     */
    private fun updateProfileItems(pos: Int) {
        viewModel.getProfile(pos)?.let {
            binding.txtAddress.editText?.setText(it.ip ?: "")
            binding.txtPort.editText?.setText(it.port.toString())
            binding.txtUsername.editText?.setText(it.user ?: "")
            binding.txtPassword.editText?.setText(it.pass ?: "")
        }
    }

}
