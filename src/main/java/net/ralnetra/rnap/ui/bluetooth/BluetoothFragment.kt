/*
 * Lists Bluetooth devices whose names contain "rnap" (ignoring case), lets the user pick one, and
 * connects or disconnects it through a BluetoothViewModel. On view creation the bonded devices are
 * loaded into a DataAdapter-backed RecyclerView. If Bluetooth is off, an enable request is
 * launched instead, and the list is filled once the state-change broadcast reports STATE_ON. A
 * receiver registered in onStart and unregistered in onStop appends unbonded devices found by
 * discovery below an "other devices" header. The view model's connected and showProgress LiveData
 * drive enableConnecting, which switches the screen between a selection mode and a connected mode
 * with detail rows; a false progress value leaves the screen.
 */
package net.ralnetra.rnap.ui.bluetooth

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay

import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.BluetoothFragmentBinding
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.Prefs
import net.ralnetra.ui.CustomDialog
import net.ralnetra.ui.DataAdapter
import net.ralnetra.ui.Toasty
import net.ralnetra.ui.items.CustomRadioGroup
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemDivider
import net.ralnetra.ui.items.ItemRadioButton
import net.ralnetra.ui.items.ItemTextView

import timber.log.Timber

@AndroidEntryPoint
class BluetoothFragment : Hilt_BluetoothFragment(), Toolbar.OnMenuItemClickListener {

    private lateinit var binding: BluetoothFragmentBinding
    private lateinit var mAdapter: DataAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Detail rows shown only in connected mode; each is added or removed through a null-safe let,
     * so any that stay null are skipped.
     */
    private var itemHeader: ItemTextView? = null
    private var itemHeaderDivider: ItemDivider? = null
    private var itemModel: ItemTextView? = null
    private var itemSerial: ItemTextView? = null
    private var itemPartNumber: ItemTextView? = null
    private var itemProductionDate: ItemTextView? = null
    private var itemBattery: ItemTextView? = null
    private var itemCurrentVolt: ItemTextView? = null
    private var itemFreeSpace: ItemTextView? = null
    private var itemTemp: ItemTextView? = null
    private var itemOffset: ItemTextView? = null
    private var radioGroup: CustomRadioGroup? = null
    private lateinit var progressDialog: CustomProgressDialog

    /**
     * The owner producer returns this fragment, so the view model lives as long as the fragment
     * rather than the activity.
     */
    private val viewModel: BluetoothViewModel by viewModels({ this })
    /**
     * Addresses already added during the current discovery run, so repeated ACTION_FOUND
     * broadcasts for one device add a single row; cleared when discovery starts or finishes.
     */
    private val bluetoothAddr = HashSet<String>()
    /**
     * Adapter position of the "other devices" header; -1 means the header has not been added yet.
     */
    private var otherDeviceIndex = -1
    private var mBtAdapter: BluetoothAdapter? = null
    /**
     * Registered in onStart and unregistered in onStop, so it only reacts while the fragment is
     * started.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                // Get the BluetoothDevice object from the Intent
                val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    ?: return
                Timber.d("device found-> name:" + device.name + "  addr: " + device.address)

                // Bonded devices are skipped because initListAdapter already lists them under the
                // paired header; a null or one-character name is also rejected.
                if (device.name != null &&
                    device.name.length > 1 &&
                    device.bondState != BluetoothDevice.BOND_BONDED &&
                    !bluetoothAddr.contains(device.address) &&
                    device.name.lowercase().contains("rnap")
                ) {
                    bluetoothAddr.add(device.address)
                    val item = ItemRadioButton(device.name, device.address, radioGroup)
                    item.bindTag(device)
                    mAdapter.addItem(item)
                    // The whole list is refreshed because the row is appended at the end, below
                    // the "other devices" header that doDiscovery placed.
                    mAdapter.notifyDataSetChanged()
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                bluetoothAddr.clear()
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED == action) {
                bluetoothAddr.clear()
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
                // Guards against a state broadcast arriving before onViewCreated has created the
                // list adapter, because initListAdapter and doDiscovery both use it.
                if (!this@BluetoothFragment::mAdapter.isInitialized) return
                when (state) {
                    // This is the path that fills the list after initBluetooth asked the user to
                    // turn Bluetooth on.
                    BluetoothAdapter.STATE_ON -> {
                        initListAdapter()
                        doDiscovery()
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        findNavController().navigateUp()
                    }
                    // Int.MIN_VALUE is the default passed to getIntExtra, so this branch runs only
                    // when the broadcast carried no EXTRA_STATE.
                    Int.MIN_VALUE -> {
                        GeneralMessages.toastLong(
                            requireContext(),
                            getString(R.string.internal_error_msg, getString(R.string.bluetooth_error)),
                            Toasty.Type.ERROR
                        )
                        findNavController().navigateUp()
                    }
                    else -> {
                    }
                }
            } else {
                Timber.d(action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns true for every item, so the fragment reports each options-menu selection as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BluetoothFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = CustomProgressDialog(requireContext())
        progressDialog.setStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)

        // The value is a pair whose first element is the connection flag and whose second is text
        // for the success toast. A true flag hides the scan controls (enableConnecting(false)). A
        // false flag restores them and warns about the disconnect.
        viewModel.connected.observe(viewLifecycleOwner) { connected ->
            if (connected.first) {
                if (connected.second.isNotEmpty())
                    GeneralMessages.showToast(
                        requireContext(),
                        getString(R.string.success_blt_connect, connected.second),
                        Toasty.Type.SUCCESS
                    )
                enableConnecting(false)
            } else {
                enableConnecting(true)
                // LiveData delivers its current value as soon as the observer attaches, so the
                // first disconnected state is only recorded. The warning appears for later
                // disconnects.
                if (afterFirstState) {
                    GeneralMessages.toastLong(requireContext(), R.string.blt_disconnect, Toasty.Type.WARNING)
                }
                afterFirstState = true
            }
        }
        binding.bottomAppBar.setOnMenuItemClickListener(this)
        // Captured before any enableConnecting call, which returns early while this is null.
        scanItem = binding.bottomAppBar.menu.findItem(R.id.menu_scan)
        mAdapter = DataAdapter()
        // The radio group is created with the adapter, and every device row receives it, so
        // checking one row is coordinated across the list.
        radioGroup = CustomRadioGroup(mAdapter)
        binding.recyclerView.setHasFixedSize(false)
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mAdapter
        itemHeaderDivider = ItemDivider()
        // initBluetooth returns false only when the device has no Bluetooth adapter; an adapter
        // that is merely off still returns true.
        if (!initBluetooth()) {
            findNavController().navigateUp()
        }

        binding.fabConnect.setOnClickListener { handleConnection() }

        if (viewModel.isConnected()){
            enableConnecting(true)
        }
        // A true value shows the non-cancelable spinner. Any false value dismisses it and also
        // navigates up, so this observer ends the screen.
        viewModel.showProgress.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.justShow()
            } else {
                progressDialog.dismiss()
                findNavController().navigateUp()
            }
        }
    }

    /**
     * When Bluetooth is off, the list stays empty here. The user's answer arrives in
     * onActivityResult, and a successful enable then fills the list via the STATE_ON broadcast.
     */
    private fun initBluetooth(): Boolean {
        mBtAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBtAdapter == null) {
            GeneralMessages.toastLong(
                requireContext(),
                R.string.blt_not_support,
                Toasty.Type.WARNING
            )
            return false
        }
        if (mBtAdapter!!.isEnabled.not()) {
            val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT)
        } else {
            initListAdapter()
        }
        return true
    }

    /**
     * Acts as a toggle. When not connected it connects the checked row, or shows a hint if no row
     * is checked. When connected it disconnects.
     */
    private fun handleConnection() {
        if (!viewModel.isConnected()) {
            val selectedItem = radioGroup?.selectedItem
            if (selectedItem == null) {
                GeneralMessages.toastLong(
                    requireContext(),
                    R.string.blt_dev_not_selected,
                    Toasty.Type.INFO
                )
            } else {
                val adapter = mBtAdapter
                if (adapter != null && adapter.isDiscovering) {
                    // Discovery is cancelled before connecting, because an ongoing Bluetooth scan
                    // slows down connection attempts.
                    adapter.cancelDiscovery()
                }
                // The tag was bound to the BluetoothDevice when the row was created, in
                // initListAdapter or in the receiver.
                val device: BluetoothDevice = selectedItem.tag as BluetoothDevice
                viewModel.connect(device, requireContext())
            }
        } else {
            viewModel.disconnect(true)
        }
    }


    /**
     * Rebuilds the list from scratch with bonded devices whose names contain "rnap". The device
     * matching the last stored address is pre-checked. Returns without clearing when the adapter
     * or its bonded set is null.
     */
    private fun initListAdapter() {
        val pairedDevices: Set<BluetoothDevice>? = mBtAdapter?.bondedDevices
        if (pairedDevices == null) {
            return
        }
        mAdapter.clear()
        val lastAddress = lastDeviceAddress()
        if (pairedDevices.isNotEmpty()) {
            mAdapter
                .addItem(
                    ItemTextView(
                        getString(R.string.paired_devices),
                    ).setEnable(false)
                )
            for (device in pairedDevices) {
                if (device.name != null && device.name.lowercase().contains("rnap")) {
                    val item = ItemRadioButton(device.name, device.address, radioGroup)
                    item.bindTag(device)
                    // While connected, only the last-used device is shown. The loop breaks once it
                    // is added, and devices that do not match add no row.
                    if (viewModel.isConnected()) {
                        if (device.address == lastAddress) {
                            radioGroup?.setRadioChecked(item)
                            mAdapter.addItem(item)
                            break
                        }
                    } else {
                        if (device.address == lastAddress) {
                            radioGroup?.setRadioChecked(item)
                            // Records the adapter position of the pre-checked row, so the scroll
                            // below brings it to the top. For example, a header at 0 and the match
                            // as the second device gives 2.
                            selectedIndex = mAdapter.addItem(item)
                        } else {
                            mAdapter.addItem(item)
                        }
                    }
                }
            }
        } else {
            mAdapter.addItem(
                ItemTextView(getString(R.string.no_dev_paired)).setEnable(false)
            )
        }
        mAdapter.notifyDataSetChanged()
        // selectedIndex keeps its earlier value when no row matched in this pass.
        linearLayoutManager.scrollToPositionWithOffset(selectedIndex, 0)
    }

    /**
     * Adapter position to scroll to after rebuilding the paired list; starts at 0, the header.
     */
    private var selectedIndex = 0
    private var scanItem: MenuItem? = null
    /**
     * False until the first disconnected state has been observed; see the connected observer.
     */
    private var afterFirstState=false

    /**
     * true puts the screen in selection mode and false in connected mode. Each call changes the
     * scan menu item, the list's bottom margin, the FAB icon, the title of the first row and the
     * detail rows. Nothing happens while scanItem is null.
     */
    private fun enableConnecting(enable: Boolean) {
        // The let block's last statement is an assignment, so it yields Unit and the elvis return
        // fires only when scanItem is null.
        scanItem?.let {
            it.isEnabled = enable
            it.isVisible = enable
        } ?: return

        //change recyclerView margin
        val params: ConstraintLayout.LayoutParams =
            binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        if (enable) {
            params.setMargins(0, 0, 0, 0)
        } else {
            // setMargins takes pixels, so connected mode reserves 120 px below the list.
            params.setMargins(0, 0, 0, 120)
        }
        binding.recyclerView.layoutParams = params

        //change fab icon
        binding.fabConnect.setImageResource(
            if (enable) {
                R.drawable.ic_bluetooth_60
            } else {
                R.drawable.ic_bluetooth_connected
            }
        )

        if (enable) {
            // The first row is assumed to be the header ItemTextView added by initListAdapter; one
            // is added only when the list is empty.
            mAdapter.getItem(0)?.let {
                (it as ItemTextView).setTitle(getString(R.string.paired_devices))
            } ?: run {
                mAdapter.addItem(
                    ItemTextView(
                        getString(R.string.paired_devices),
                    )
                )
            }
            itemHeaderDivider?.let { mAdapter.removeItem(it) }
            itemHeader?.let { mAdapter.removeItem(it) }
            itemModel?.let { mAdapter.removeItem(it) }
            itemCurrentVolt?.let { mAdapter.removeItem(it) }
            itemFreeSpace?.let { mAdapter.removeItem(it) }
            itemTemp?.let { mAdapter.removeItem(it) }
            itemSerial?.let { mAdapter.removeItem(it) }
            itemPartNumber?.let { mAdapter.removeItem(it) }
            itemProductionDate?.let { mAdapter.removeItem(it) }
            itemOffset?.let { mAdapter.removeItem(it) }
            itemBattery?.let { mAdapter.removeItem(it) }
        } else {
            mAdapter.getItem(0)?.let {
                (it as ItemTextView).setTitle(getString(R.string.connected_device))
            } ?: run {
                mAdapter.addItem(
                    ItemTextView(
                        getString(R.string.connected_device),
                    )
                )
            }
            itemHeaderDivider?.let { mAdapter.addItem(it) }
            itemHeader?.let { mAdapter.addItem(it) }
            itemModel?.let { mAdapter.addItem(it) }
            itemSerial?.let { mAdapter.addItem(it) }
            itemPartNumber?.let { mAdapter.addItem(it) }
            itemProductionDate?.let { mAdapter.addItem(it) }
            itemBattery?.let { mAdapter.addItem(it) }
            itemCurrentVolt?.let { mAdapter.addItem(it) }
            itemFreeSpace?.let { mAdapter.addItem(it) }
            itemTemp?.let { mAdapter.addItem(it) }
            itemOffset?.let { mAdapter.addItem(it) }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Restarts discovery. It cancels a running scan, adds the "other devices" header on the first
     * call, and on later calls removes only the rows after that header so paired rows stay.
     */
    private fun doDiscovery() {
        if (mBtAdapter != null && mBtAdapter!!.isDiscovering) {
            mBtAdapter!!.cancelDiscovery()
        }
        if (otherDeviceIndex < 0) {
            otherDeviceIndex = mAdapter.addItem(
                ItemTextView(getString(R.string.other_devices))
                    .setEnable(false)
            )
        } else {
            // Counts the rows after the header. With the header at 5 and 9 rows, loopNum is 3, and
            // index 6 is removed three times as the later rows shift down into it.
            val loopNum = mAdapter.itemCount - otherDeviceIndex - 1
            for (i in 0 until loopNum)
                mAdapter.removeItem(otherDeviceIndex + 1)
        }
        mAdapter.notifyDataSetChanged()
        mBtAdapter?.startDiscovery()
        // Applies only above Android 9 (API 29 and up).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // discovery that did not start usually means location services are off
            lifecycleScope.launchWhenStarted {
                // Waits two seconds and then checks whether discovery is running. If it is not
                // running and location is also off, a dialog offers the location settings.
                delay(2000)
                // launchWhenStarted suspends the block while the fragment is stopped, so the
                // dialog is shown only in the started state.
                if (mBtAdapter?.isDiscovering == true || checkLocationAccess()) return@launchWhenStarted
                val dialog = CustomDialog(requireContext(), R.string.bluetooth_error).apply {
                    addItem(ItemTextView(getString(R.string.bluetooth_error_location)))
                    addItem(
                        ItemButtons(
                            getString(R.string.location_setting),
                            getString(R.string.ok),
                            listener = {
                                if (it.id == R.id.item_btn1)
                                    startActivity(
                                        Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    )
                                dismiss()
                            }
                        )
                    )
                }
                dialog.show()
            }
        }
    }

    /**
     * Each provider is queried in its own try, so an exception from one leaves that flag false
     * without skipping the other. The result is true if either provider is enabled.
     */
    private fun checkLocationAccess(): Boolean {
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE)
                as LocationManager
        var gpsEnable = false
        var networkEnable = false
        try {
            gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {
        }

        try {
            networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ignored: Exception) {
        }
        return (gpsEnable || networkEnable)
    }

    override fun onStart() {
        // Paired with the unregister in onStop, so the receiver is registered at most once per
        // start.
        registerBluetooth()
        super.onStart()
    }

    override fun onStop() {
        if (mBtAdapter != null) {
            // Stops any scan so it does not keep running after the screen is no longer visible.
            mBtAdapter!!.cancelDiscovery()
        }
        requireContext().unregisterReceiver(mReceiver)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_ENABLE_BT -> {
                // Declining the enable request leaves the screen, because no list can be built
                // with Bluetooth off.
                if (resultCode != Activity.RESULT_OK) {
                    Timber.w("act blt onActivityResult can not turn on blt.")
                    findNavController().navigateUp()
                }
            }
            else -> Timber.e("act blt onActivityResult with unknown request")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reads the address stored under "address" in Prefs, falling back to the given default when
     * none is stored. It is compared with device addresses in initListAdapter.
     */
    private fun lastDeviceAddress(): String {
        return Prefs.getString("address", "")
    }

    companion object {
        const val RECONNECT = "reconnect"

        /**
         * Request code for the enable-Bluetooth intent; onActivityResult matches on it.
         */
        private const val REQUEST_ENABLE_BT = 1
    }

    /**
     * Only the scan item triggers an action, but every click is reported as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_scan) {
            doDiscovery()
        }
        return true
    }

    /**
     * Covers the four actions the receiver handles: found devices, discovery start and finish, and
     * adapter state changes.
     */
    private fun registerBluetooth() {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        requireContext().registerReceiver(mReceiver, filter)
    }
}
