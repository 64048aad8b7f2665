/*
 * Collects a base position (longitude, latitude, height) for the RTCM wizard from one of three
 * sources and sends it on before opening the map step. Phone GPS fixes arrive through
 * mLocationListener into deviceLocation, and GGA sentences arrive through viewModel.gga; each
 * observer writes the text fields only when currentPositionMode names its own source. The mode
 * buttons all go through onClick, which switches the mode, clears the fields and shows
 * progressDialog. The Next button then validates the fields, stores them in Configs and runs
 * onSet's timed command sequence. progressDialog is created in initGPSTracker before the observers
 * are registered, because the mode observer can trigger clicks that show it.
 */
package net.ralnetra.rnap.ui.rtcmwizard.gps

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.mapping.sdk.UTMZone
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentGpsBinding
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.utils.Configs
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.Validator
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.ui.Toasty
import net.sf.marineapi.nmea.parser.DataNotAvailableException

@AndroidEntryPoint
class GPSFragment :
    Hilt_GPSFragment<FragmentGpsBinding>(FragmentGpsBinding::inflate),
    View.OnClickListener {

    private lateinit var progressDialog: CustomProgressDialog
    private lateinit var setGpsProgressDialog: CustomProgressDialog
    /**
     * Tracks which source may fill the fields; while it stays UNKNOWN, both observers ignore
     * incoming data.
     */
    private val viewModel: GPSViewModel by viewModels()
    private var mLocationManager: LocationManager? = null
    /**
     * postValue lets the listener hand over fixes without knowing which thread it runs on; the
     * last fix is also read directly in onSet.
     */
    private val deviceLocation = MutableLiveData<Location>()
    private var currentZone: Int = 0
    private lateinit var operationMenu: OperationMenu
    private var currentPositionMode = PositionMode.UNKNOWN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only onLocationChanged matters here; the provider and status callbacks are left empty.
     */
    private val mLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            deviceLocation.postValue(location)
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(
            provider: String?,
            status: Int,
            extras: Bundle?
        ) {
        }
    }

    /**
     * The dialog is built before the permission check, so it exists even when no location updates
     * get registered.
     */
    private fun initGPSTracker() {
        progressDialog = CustomProgressDialog(requireContext())
        progressDialog.setStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setMessage(
            getString(R.string.please_wait_get_location)
        )
        progressDialog.setCancelable(true)
        // Registration goes ahead when at least one of fine or coarse location permission is
        // granted; with neither, the method returns and deviceLocation never receives a value.
        if ((ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
                    &&
                    ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
            || (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
                    &&
                    ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
        ) {
            return
        }
        mLocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Updates come from GPS_PROVIDER at most every 1000 ms and only after a move of at least
        // 0.2 m.
        mLocationManager?.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            LOCATION_REFRESH_TIME,
            LOCATION_REFRESH_DISTANCE,
            mLocationListener
        );
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host is MainActivity; any other host fails the cast here.
        operationMenu = (activity as MainActivity).binding.operationMenu
        // Asks the view model for the stored mode; its answer arrives through viewModel.mode and
        // picks the initial button.
        viewModel.getPositionMode()
        initGPSTracker()
        setGpsProgressDialog = CustomProgressDialog(requireContext())
        setGpsProgressDialog.setStyle(ProgressDialog.STYLE_SPINNER)
        setGpsProgressDialog.setCancelable(false)

        binding.btnManual.setOnClickListener(this)
        binding.btnGetFromDevice.setOnClickListener(this)
        binding.btnGetFromController.setOnClickListener(this)
        binding.btnBack.setOnClickListener {
            operationMenu.rtcmWizardClickHandle(
                menuItem = OperationMenu.MenuItem.RTCM_WIZARD_DEVICE_INFO
            )
            findNavController().popBackStack()
        }
        // Height is checked only after both coordinates pass, so at most one error toast appears
        // per tap.
        binding.btnNext.setOnClickListener {
            val latStr = binding.latitude.text.toString()
            val lonStr = binding.longitude.text.toString()
            val height = binding.height.text.toString()
            if (!Validator.isDouble(lonStr) || !Validator.isDouble(latStr)) {
                GeneralMessages.toastLong(
                    this,
                    R.string.invalid_coordinates,
                    Toasty.Type.ERROR
                )
                return@setOnClickListener
            }
            if (!Validator.isDouble(binding.height.text.toString())) {
                GeneralMessages.toastLong(
                    this,
                    R.string.invalid_height,
                    Toasty.Type.ERROR
                )
                return@setOnClickListener
            }
            // onSet takes longitude first, which is the reverse of the order on screen.
            onSet(lonStr.toDouble(), latStr.toDouble(), height.toDouble())
        }
        // A fix fills the fields only while longitude is empty, so later fixes don't overwrite the
        // first one; clearPositions empties it again on every mode switch.
        deviceLocation.observe(viewLifecycleOwner, {
            if (it != null && currentPositionMode == PositionMode.CONTROLLER) {
                progressDialog.dismiss()
                if (binding.longitude.text.isEmpty()) {
                    // Computes the UTM zone from the same fix that fills the fields.
                    currentZone = UTMZone.findZoneByUTM(it.latitude, it.longitude)
                    binding.longitude.setText(it.longitude.toString())
                    binding.latitude.setText(it.latitude.toString())
                    binding.height.setText(it.altitude.toString())
                }
            } else if (currentPositionMode == PositionMode.CONTROLLER) {
                progressDialog.dismiss()
                GeneralMessages.toastShort(
                    this,
                    R.string.did_not_get_device_location,
                    Toasty.Type.ERROR
                )
            }
        })
        // true selects the device button and false the manual button; performClick routes through
        // onClick, so the dialog and the position request happen as if the user had tapped.
        viewModel.mode.observe(viewLifecycleOwner) {
            if (it) {
                binding.btnGetFromDevice.performClick()
            } else {
                binding.btnManual.performClick()
            }
        }
        // GGA data is used in both DEVICE and MANUAL modes, so in manual mode a valid sentence
        // pre-fills the editable fields.
        viewModel.gga.observe(viewLifecycleOwner) {
            try {
                // A satelliteCount of zero is treated as no fix, so the fields stay empty and an
                // error toast shows.
                if (it.satelliteCount > 0 && (currentPositionMode == PositionMode.DEVICE || currentPositionMode == PositionMode.MANUAL)) {
                    progressDialog.dismiss()
                    binding.longitude.setText(it.position.longitude.toString())
                    binding.latitude.setText(it.position.latitude.toString())
                    binding.height.setText(it.altitude.toString())
                } else if (currentPositionMode == PositionMode.DEVICE || currentPositionMode == PositionMode.MANUAL) {
                    progressDialog.dismiss()
                    GeneralMessages.toastShort(
                        this,
                        R.string.gps_position_invalid,
                        Toasty.Type.ERROR
                    )
                }
            } catch (e: DataNotAvailableException) {
                if (currentPositionMode == PositionMode.DEVICE || currentPositionMode == PositionMode.MANUAL) {
                    progressDialog.dismiss()
                    manualSelected()
                    GeneralMessages.toastShort(
                        this,
                        R.string.gps_position_invalid,
                        Toasty.Type.ERROR
                    )
                }
            }
        }
    }

    /**
     * Stores the values in Configs before the coroutine starts, so setGPSConfig reads the
     * validated numbers back from there.
     */
    private fun onSet(lon: Double, lat: Double, height: Double) {

        Configs.currentHeight = height
        Configs.currentLat = lat
        Configs.currentLon = lon
        // The 2000 ms pauses space out the commands sent to the view model, and the blocking
        // dialog keeps the user from acting until the sequence ends.
        lifecycleScope.launch {
            setGpsProgressDialog.justShow()
            viewModel.turnOffRTCM()
            delay(2000)
            // DEVICE mode only calls setGPSMode(false) and sends no coordinates; MANUAL and
            // CONTROLLER call setGPSMode(true) and then push the position.
            if (currentPositionMode == PositionMode.DEVICE) {
                viewModel.setGPSMode(false)
            } else {
                viewModel.setGPSMode(true)
                delay(2000)
                // deviceLocation.value is the last phone fix and is null if none has arrived; a
                // false result keeps the user on this screen.
                if (!viewModel.setGPSConfig(
                        Configs.currentLat,
                        Configs.currentLon,
                        Configs.currentHeight,
                        deviceLocation.value
                    )) {
                    GeneralMessages.toastShort(
                        this@GPSFragment,
                        R.string.save_failed,
                        Toasty.Type.ERROR
                    )
                    setGpsProgressDialog.dismiss()
                    return@launch
                }
            }
            // Marks the map step in the shared operation menu before navigating, matching how the
            // back button marks the device info step.
            operationMenu.rtcmWizardClickHandle(
                menuItem = OperationMenu.MenuItem.RTCM_WIZARD_MAP
            )
            setGpsProgressDialog.dismiss()
            findNavController().navigate(GPSFragmentDirections.actionNavGpsFragmentToMapFragment())
        }

    }

    override fun onDestroyView() {
        // Unregisters the listener so updates stop with the view; clearing the reference makes a
        // second call a no-op.
        mLocationManager?.removeUpdates(mLocationListener)
        mLocationManager = null
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        // Manual also requests GGA data and shows the dialog, so a current receiver position can
        // pre-fill the editable fields.
        if (view == binding.btnManual) {
            progressDialog.justShow()
            viewModel.requestPositionInfo()
            manualSelected()
        } else if (view == binding.btnGetFromController) {
            controllerSelected()
        } else if (view == binding.btnGetFromDevice) {
            deviceSelected()
        }
    }

    private fun manualSelected() {
        clearPositions()
        setPositionMode(PositionMode.MANUAL)
        binding.btnManual.setBackgroundResource(R.color.green_1)
        binding.btnGetFromDevice.setBackgroundResource(R.color.text_background1)
        binding.btnGetFromController.setBackgroundResource(R.color.text_background1)
        binding.btnManual.setTextColor(Color.parseColor("#3d5b81"))
        binding.btnGetFromDevice.setTextColor(Color.parseColor("#8D8D8D"))
        binding.btnGetFromController.setTextColor(Color.parseColor("#8D8D8D"))
        binding.latitude.isEnabled = true
        binding.longitude.isEnabled = true
        binding.height.isEnabled = true
    }

    /**
     * Needs the GPS provider switched on; otherwise it shows a toast and returns before changing
     * mode or fields.
     */
    private fun controllerSelected() {
        if (!isGPSEnabled()) {
            GeneralMessages.toastShort(
                this,
                R.string.turn_on_gps,
                Toasty.Type.ERROR
            )
            return
        }
        clearPositions()
        setPositionMode(PositionMode.CONTROLLER)
        // The dialog stays until the deviceLocation observer dismisses it or the user cancels it.
        progressDialog.justShow()
        progressDialog.setMessage(getString(R.string.please_wait_get_location))
        binding.btnManual.setBackgroundResource(R.color.text_background1)
        binding.btnGetFromDevice.setBackgroundResource(R.color.text_background1)
        binding.btnGetFromController.setBackgroundResource(R.color.green_1)
        binding.btnManual.setTextColor(Color.parseColor("#8D8D8D"))
        binding.btnGetFromDevice.setTextColor(Color.parseColor("#8D8D8D"))
        binding.btnGetFromController.setTextColor(Color.parseColor("#3d5b81"))
        binding.latitude.isEnabled = false
        binding.longitude.isEnabled = false
        binding.height.isEnabled = false
    }

    private fun deviceSelected() {
        clearPositions()
        // The mode is set before requestPositionInfo, so a reply passes the gga observer's mode
        // check.
        setPositionMode(PositionMode.DEVICE)
        viewModel.requestPositionInfo()
        progressDialog.justShow()
        progressDialog.setMessage(getString(R.string.please_wait_get_device_location))
        binding.btnManual.setBackgroundResource(R.color.text_background1)
        binding.btnGetFromDevice.setBackgroundResource(R.color.green_1)
        binding.btnGetFromController.setBackgroundResource(R.color.text_background1)
        binding.btnManual.setTextColor(Color.parseColor("#8D8D8D"))
        binding.btnGetFromDevice.setTextColor(Color.parseColor("#3d5b81"))
        binding.btnGetFromController.setTextColor(Color.parseColor("#8D8D8D"))
        binding.latitude.isEnabled = false
        binding.longitude.isEnabled = false
        binding.height.isEnabled = false
    }

    /**
     * Emptying longitude also resets the condition the controller observer uses to accept the next
     * fix.
     */
    private fun clearPositions() {
        binding.longitude.setText("")
        binding.latitude.setText("")
        binding.height.setText("")
    }

    private fun setPositionMode(positionMode: PositionMode) {
        currentPositionMode = positionMode
    }

    enum class PositionMode {
        UNKNOWN,
        DEVICE,
        CONTROLLER,
        MANUAL
    }

    /**
     * Reads the provider state on every call, so it reflects changes the user makes in settings
     * while the screen is open.
     */
    fun isGPSEnabled(): Boolean {
        return (requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    companion object {
        /**
         * Interval in milliseconds and minimum distance in metres passed to
         * requestLocationUpdates.
         */
        private const val LOCATION_REFRESH_TIME = 1000L
        private const val LOCATION_REFRESH_DISTANCE = .2f
    }
}
