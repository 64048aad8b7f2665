/*
 * Lets the user pick a paired or newly discovered Bluetooth device whose name contains "rnap" and
 * connect to it through the view model. Paired devices fill a radio list on create, or once the
 * adapter reports it is on. A scan appends found devices below an "other devices" header, fed by a
 * broadcast receiver that is registered in onStart and unregistered in onStop. The view model's
 * LiveData drive the screen: the connection state switches between the device list and a
 * connected-device view, showProgress shows a spinner and on false moves on to MainActivity, and
 * errors raise a toast.
 */
package net.ralnetra.rnap.ui.bluetooth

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
import android.provider.Settings
import android.view.MenuItem
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.delay

import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.ActivityBluetoothBinding
import net.ralnetra.rnap.ui.main.MainActivity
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
class BluetoothActivity : Hilt_BluetoothActivity() {

    private val viewModel: BluetoothViewModel by viewModels()

    private lateinit var binding: ActivityBluetoothBinding
    private lateinit var progressDialog: CustomProgressDialog
    private var scanItem: MenuItem? = null

    /**
     * Stays false until the first disconnected state is observed, so the initial "not connected"
     * emission shows no disconnect warning while every later one does.
     */
    private var afterFirstState = false
    /**
     * Scroll target in the list for the last used device; stays 0, the top, when that device is
     * not among the paired ones.
     */
    private var selectedIndex = 0
    /**
     * Position of the "other devices" header; -1 until the first scan adds it, after which each
     * new scan removes only the rows below it.
     */
    private var otherDeviceIndex = -1

    private lateinit var mAdapter: DataAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var radioGroup: CustomRadioGroup? = null
    private var mBtAdapter: BluetoothAdapter? = null
    /**
     * Addresses already listed during the current discovery run, so repeated ACTION_FOUND
     * broadcasts for one device add a single row; cleared when a run starts and when it finishes.
     */
    private val bluetoothAddr = HashSet<String>()

    /**
     * Device detail rows; enableConnecting adds or removes each one only when it is non-null.
     */
    private var itemHeader: ItemTextView? = null
    private var itemModel: ItemTextView? = null
    private var itemBattery: ItemTextView? = null
    private var itemCurrentVolt: ItemTextView? = null
    private var itemFreeSpace: ItemTextView? = null
    private var itemTemp: ItemTextView? = null
    private var itemOffset: ItemTextView? = null
    private var itemSerial: ItemTextView? = null
    private var itemPartNumber: ItemTextView? = null
    private var itemProductionDate: ItemTextView? = null
    private var itemHeaderDivider: ItemDivider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBluetoothBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressDialog = CustomProgressDialog(this)
        progressDialog.setStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)


        // pair.first is the connected flag and pair.second a name for the success toast; an empty
        // name connects without a toast.
        viewModel.connected.observe(this) { pair ->
            if (pair.first) {
                if (pair.second.isNotEmpty()) {
                    val msg = getString(
                        R.string.success_blt_connect,
                        pair.second
                    )
                    GeneralMessages.showToast(this, msg, Toasty.Type.SUCCESS)
                }
                enableConnecting(false)
            } else {
                enableConnecting(true)
                if (afterFirstState) {
                    GeneralMessages.toastLong(
                        this,
                        R.string.blt_disconnect,
                        Toasty.Type.WARNING
                    )
                }
                afterFirstState = true
            }
        }
        mAdapter = DataAdapter()
        radioGroup = CustomRadioGroup(mAdapter)
        binding.recyclerView.setHasFixedSize(false)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mAdapter
        itemHeaderDivider = ItemDivider()


        // Returns false only when the device has no Bluetooth adapter at all; asking the user to
        // enable Bluetooth still returns true.
        if (!initBluetooth()) {
            onBackPressed()
        }
        binding.btnConnect.setOnClickListener {
            handleConnection()
        }

        binding.btnScan.setOnClickListener {
            doDiscovery()
        }
        // Switches to the connected layout at once when a connection already exists as the screen
        // opens.
        if (viewModel.isConnected())
            enableConnecting(false)

        // False is treated as completion: the spinner is hidden, MainActivity is opened and this
        // screen finishes.
        viewModel.showProgress.observe(this) { isShown ->
            if (isShown)
                progressDialog.justShow()
            else {
                progressDialog.dismiss()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        viewModel.bluetoothError.observe(this) { msg ->
            val text = getString(R.string.fail_blt_connect, msg)
            GeneralMessages.toastShort(
                this@BluetoothActivity,
                text,
                Toasty.Type.ERROR
            )
        }
    }


    /**
     * When Bluetooth is off, the list is not filled here; it is filled by the STATE_ON broadcast,
     * and a refusal is handled in onActivityResult.
     */
    private fun initBluetooth(): Boolean {
        mBtAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBtAdapter == null) {
            GeneralMessages.toastLong(
                this@BluetoothActivity,
                R.string.blt_not_support,
                Toasty.Type.WARNING
            )
            return false
        }
        if (!mBtAdapter!!.isEnabled) {
            val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT)
        } else
            initListAdapter()

        return true
    }

    /**
     * Acts as a connect/disconnect toggle. The checked radio item's tag must hold the
     * BluetoothDevice bound to it in initListAdapter or the receiver, and any running scan is
     * stopped before connecting.
     */
    private fun handleConnection() {
        if (!viewModel.isConnected()) {
            val selectedRadioItem = radioGroup?.selectedItem
            if (selectedRadioItem == null) {
                GeneralMessages.toastLong(
                    this,
                    R.string.blt_dev_not_selected,
                    Toasty.Type.INFO
                )
                return
            } else {
                if (mBtAdapter?.isDiscovering == true)
                    mBtAdapter?.cancelDiscovery()

                val selectedDevice = selectedRadioItem.tag as BluetoothDevice
                viewModel.connect(selectedDevice, this)
            }
        } else {
            viewModel.disconnect(true)
        }
    }

    /**
     * Rebuilds the list from scratch with only bonded devices whose name contains "rnap" in any
     * case; unnamed devices are skipped because the null-safe chain yields null, which is not
     * true. Example with bonded rnapA, rnapB (last used), rnapC: when connected the list is
     * header, rnapA, rnapB, because the loop stops at the last used one; when not connected it is
     * header, rnapA, rnapB checked, rnapC, and addItem's result for rnapB becomes the scroll
     * target.
     */
    private fun initListAdapter() {
        // Get a set of currently paired devices
        val pairedDevices = mBtAdapter?.bondedDevices

        // If there are paired devices, add each RNAP one to the list
        pairedDevices?.let {
            mAdapter.clear()
            val lastAddr = lastDeviceAddress()
            if (pairedDevices.isNotEmpty()) {
                mAdapter.addItem(
                    ItemTextView(getString(R.string.paired_devices))
                        .setEnable(false)
                )
                for (device in pairedDevices) {
                    if (device.name?.lowercase(Locale.ROOT)?.contains("rnap") != true)
                        continue

                    val radioItem =
                        ItemRadioButton(device.name, device.address, radioGroup)
                    radioItem.bindTag(device)
                    if (viewModel.isConnected()) {
                        if (device.address == lastAddr) {
                            radioGroup?.setRadioChecked(radioItem)
                            mAdapter.addItem(radioItem)
                            break
                        }
                    } else if (device.address == lastAddr) {
                        radioGroup?.setRadioChecked(radioItem)
                        selectedIndex = mAdapter.addItem(radioItem)
                    } else
                        mAdapter.addItem(radioItem)
                }
            } else {
                mAdapter.addItem(
                    ItemTextView(getString(R.string.no_dev_paired))
                        .setEnable(false)
                )
            }
            mAdapter.notifyDataSetChanged()
            linearLayoutManager.scrollToPositionWithOffset(selectedIndex, 0)
        }

    }

    /**
     * Connected (false) hides scanning, reserves a 120 pixel bottom margin under the list and
     * appends the detail rows; true clears the margin and removes those rows again.
     */
    private fun enableConnecting(forConnect: Boolean) {
        // Nothing to do while the scan MenuItem is not set.
        scanItem ?: return

        scanItem?.isEnabled = forConnect
        scanItem?.isVisible = forConnect
        val params: ViewGroup.MarginLayoutParams = binding.recyclerView
            .layoutParams as ConstraintLayout.LayoutParams
        if (forConnect) {
            params.setMargins(0, 0, 0, 0)
        } else {
            params.setMargins(0, 0, 0, 120)
        }
        binding.recyclerView.layoutParams = params
        if (forConnect) {
            // The header that initListAdapter puts at position 0 is relabelled here, and the code
            // casts it to ItemTextView.
            val firstItem = mAdapter.getItem(0)
            if (firstItem != null)
                (firstItem as ItemTextView).setTitle_2(getString(R.string.paired_devices))
            else
                mAdapter.addItem(ItemTextView(getString(R.string.paired_devices)))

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
            val firstItem = mAdapter.getItem(0)
            if (firstItem != null)
                (firstItem as ItemTextView).setTitle_2(getString(R.string.connected_device))
            else
                mAdapter.addItem(ItemTextView(getString(R.string.connected_device)))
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
     * Clears earlier scan results before starting a new scan. Example: header at 5 and itemCount 9
     * give k = 3, and position 6 is removed three times, since each removal shifts the next row
     * into position 6.
     */
    private fun doDiscovery() {
        if (mBtAdapter?.isDiscovering == true)
            mBtAdapter?.cancelDiscovery()

        if (otherDeviceIndex < 0)
            otherDeviceIndex = mAdapter.addItem(
                ItemTextView(getString(R.string.other_devices)).setEnable(
                    false
                )
            )
        else {
            val k = mAdapter.itemCount - otherDeviceIndex - 1
            for (i in 0 until k) {
                mAdapter.removeItem(otherDeviceIndex + 1)
            }
        }
        mAdapter.notifyDataSetChanged()

        // Request discover from BluetoothAdapter
        mBtAdapter?.startDiscovery()
        // Above Android P, if discovery is still not running after two seconds and neither the GPS
        // nor the network location provider is on, a dialog offers to open the location settings.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // Tied to the activity's lifecycle, so the wait is suspended while the screen is
            // stopped.
            lifecycleScope.launchWhenStarted {  // if discover does not starts
                delay(2000)
                if (mBtAdapter?.isDiscovering != true) {
                    if (!checkLocationAccess()) {
                        val customDialog =
                            CustomDialog(this@BluetoothActivity, R.string.bluetooth_error)
                        customDialog.addItem(ItemTextView(getString(R.string.bluetooth_error_location)))
                        customDialog.addItem(
                            ItemButtons(getString(R.string.location_setting), getString(R.string.ok)) { view ->
                                if (view.id == net.ralnetra.ui.R.id.item_btn1)   // settings button
                                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                customDialog.dismiss()
                            }
                        )
                        customDialog.show()
                    }
                }
            }
        }

    }

    /**
     * An exception from isProviderEnabled counts as that provider being off; either provider being
     * on is enough.
     */
    private fun checkLocationAccess(): Boolean {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val isGpsEnabled = try {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
        val isNetworkEnabled = try {
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
        return isGpsEnabled || isNetworkEnabled
    }

    /**
     * Address of the last used device as stored in Prefs under "address".
     */
    private fun lastDeviceAddress(): String {
        return Prefs.getString("address", "")
    }


    /**
     * The BroadcastReceiver that listens for discovered devices and Bluetooth state changes
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Found devices are appended to the end of the list, below the "other devices" header.
        override fun onReceive(context: Context, intent: Intent) {
            when (val action = intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    // Discovery has found a device. Get the BluetoothDevice
                    // object and its info from the Intent.
                    val device: BluetoothDevice? =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    device?.let { Timber.d("device found-> name:${it.name}  addr: ${it.address}") }
                    device?.let {
                        // Accepted only with a name longer than one character, not already bonded
                        // (bonded ones are listed by initListAdapter), not yet seen in this run,
                        // and with "rnap" in its lowercased name.
                        if (device.name != null &&
                            device.name.length > 1 &&
                            device.bondState != BluetoothDevice.BOND_BONDED
                            && !bluetoothAddr.contains(device.address)
                            && device.name.lowercase().contains("rnap")
                        ) {
                            bluetoothAddr.add(device.address)
                            ItemRadioButton(device.name, device.address, radioGroup).apply {

                                this.bindTag(device)
                                mAdapter.addItem(this)
                                mAdapter.notifyDataSetChanged()

                            }
                        }
                    }

                }
                // Each run starts with an empty set of seen addresses.
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    bluetoothAddr.clear()

                }
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    bluetoothAddr.clear()

                }
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val state =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    // State changes are ignored until the list adapter exists.
                    if (!::mAdapter.isInitialized)
                        return
                    // ERROR is also the fallback when the state extra is missing; STATE_ON refills
                    // the paired list and starts a scan, which is how the list gets filled after
                    // the enable request.
                    if (state == BluetoothAdapter.ERROR) {
                        val errorMsg =
                            getString(R.string.internal_error_msg, getString(R.string.bluetooth_error))
                        GeneralMessages.toastLong(
                            this@BluetoothActivity,
                            errorMsg,
                            Toasty.Type.ERROR
                        )
                        onBackPressed()
                    } else if (state == BluetoothAdapter.STATE_OFF) {
                        onBackPressed()
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        initListAdapter()
                        doDiscovery()
                    }
                }
                else ->
                    Timber.d(action)
            }
        }
    }

    /**
     * Paired with unregisterReceiver in onStop, so broadcasts are handled only while the screen is
     * started.
     */
    override fun onStart() {
        registerBluetooth()
        super.onStart()
    }

    /**
     * Any scan is stopped whenever the screen leaves view.
     */
    override fun onStop() {
        if (mBtAdapter != null) {
            mBtAdapter?.cancelDiscovery()
        }
        unregisterReceiver(mReceiver)
        super.onStop()
    }

    /**
     * Refusing the enable request closes this screen, since there is nothing to connect with.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_ENABLE_BT -> if (resultCode != RESULT_OK) {
                Timber.w("act blt onActivityResult can not turn on blt.")
                onBackPressed()
            }
            else -> Timber.e("act blt onActivityResult with unknown request")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Covers found devices, the start and end of discovery, and adapter on/off changes, all
     * handled by mReceiver.
     */
    private fun registerBluetooth() {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        registerReceiver(mReceiver, filter)
    }

    /**
     * REQUEST_ENABLE_BT identifies the enable request in onActivityResult.
     */
    companion object {
        // Intent request codes
        private const val REQUEST_ENABLE_BT = 1

        const val RECONNECT = "reconnect"
    }
}
