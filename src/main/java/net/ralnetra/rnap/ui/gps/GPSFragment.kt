/*
 * Shows the receiver's live GPS fix as text and as a single map point, and lets the user switch
 * between the internal receiver and an external one with a manually entered position. The view
 * model's gga LiveData drives the display: each fix with satellites fills the labels, projects
 * latitude and longitude into a UTM zone for easting and northing, and stores the position in
 * currentLat, currentLon and currentHeight. It then re-centres the map and redraws the point.
 * Separately, the platform LocationManager keeps deviceLocation current, which pre-fills the
 * position dialog and is passed along when an external configuration is sent. The settings button
 * opens that dialog, and on Set a coroutine sends RTCM-off, mode and config commands with fixed
 * waits between them, then clears the display and requests fresh info.
 */
package net.ralnetra.rnap.ui.gps

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.mapping.MapFabButton
import net.ralnetra.mapping.MapFabMenu
import net.ralnetra.mapping.sdk.Basemap
import net.ralnetra.mapping.sdk.UTMZone
import net.ralnetra.mapping.sdk.arc10.MapUtils
import net.ralnetra.mapping.sdk.arc10.MapView10
import net.ralnetra.mapping.sdk.features.GeoPoint
import net.ralnetra.mapping.sdk.features.RayFeature
import net.ralnetra.mapping.sdk.features.RayPoint
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.GpsFragmentBinding
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.rnap.utils.Utils
import net.ralnetra.rnap.utils.Validator
import net.ralnetra.rnap.views.ItemTrimmedEditText
import net.ralnetra.ui.CustomDialog
import net.ralnetra.ui.Toasty
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemEditText
import net.ralnetra.ui.items.ItemSpinner
import net.sf.marineapi.nmea.parser.DataNotAvailableException

@AndroidEntryPoint
class GPSFragment : Fragment(), Toolbar.OnMenuItemClickListener {
    companion object {
        /**
         * Minimum time in milliseconds between GPS updates passed to requestLocationUpdates.
         */
        private const val LOCATION_REFRESH_TIME = 1000L
        /**
         * Minimum movement in metres, here 0.2 m, before the platform delivers another GPS update.
         */
        private const val LOCATION_REFRESH_DISTANCE = .2f
    }

    private val viewModel: GPSViewModel by viewModels()
    private var mLocationManager: LocationManager? = null
    /**
     * Stays null until the view model's mode LiveData first emits. The dialog's checks use "!=
     * true" and "== true", so null is handled like false: entry fields are enabled and the
     * External toggle starts at On.
     */
    private var isInternal: Boolean? = null

    /**
     * Projector used by the gga observer; the dialog's Set handler creates its own MapUtils
     * instances instead.
     */
    private val util = MapUtils()

    lateinit var progressDialog: CustomProgressDialog

    /**
     * Hold the last fix with satellites and stay 0.0 until one arrives, which the my-location
     * button treats as having no fix.
     */
    private var currentLat = 0.0
    private var currentLon = 0.0
    private var currentHeight = 0.0

    private lateinit var binding: GpsFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered with the fragment rather than its view, so it keeps receiving
        // updates across view recreation until onDestroy.
        initGPSTracker()
    }

    /**
     * If neither fine nor coarse location permission is granted, this returns without registering
     * anything and without asking for permission. deviceLocation then stays null, and the dialog
     * shows its "did not get device location" toast.
     */
    private fun initGPSTracker() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mLocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is used, at the 1000 ms and 0.2 m thresholds from the companion
        // object; each update goes to mLocationListener.
        mLocationManager!!.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME,
            LOCATION_REFRESH_DISTANCE, mLocationListener
        )
    }

    /**
     * Latest platform fix, null until the first onLocationChanged. The dialog reads it to pre-fill
     * fields, and setGPSConfig receives it.
     */
    internal var deviceLocation: Location? = null
    /**
     * Of the four callbacks, only onLocationChanged does anything; it overwrites deviceLocation
     * with each new fix.
     */
    private val mLocationListener: LocationListener = object : LocationListener {

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderDisabled(provider: String) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onLocationChanged(location: Location) {
            this@GPSFragment.deviceLocation = location
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = GpsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created for each view and made non-cancelable, so the user cannot dismiss it while the
        // configuration sequence is running.
        progressDialog = CustomProgressDialog(requireContext()).apply {
            setStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
        }

        binding.bottomAppBar.setOnMenuItemClickListener(this)
        // Same radius the my-location button passes to zoomToPosition.
        val pointRadius = 100.0

        viewModel.gga.observe(viewLifecycleOwner) {
            // The progress bar is hidden for every GGA sentence, including ones without
            // satellites.
            binding.progressBar.visibility = View.GONE
            try {
                // With satelliteCount 0, only an error toast appears; the labels, stored
                // coordinates and map point keep their previous values.
                if (it.satelliteCount > 0) {
                    binding.txtHeight.text = getString(R.string.height_value, it.altitude)
                    binding.txtLat.text = getString(R.string.lat_value, it.position.latitude)
                    binding.txtLon.text = getString(R.string.lon_value, it.position.longitude)
                    // The WKID is chosen from the fix's own latitude and longitude. project takes
                    // longitude first, so localPos.x is easting and localPos.y is northing.
                    val utmZone =
                        UTMZone.findWKIDByUTM(it.position.latitude, it.position.longitude)
                    val localPos = util.project(
                        it.position.longitude,
                        it.position.latitude,
                        utmZone
                    )
                    binding.txtEasting.text = getString(R.string.easting_value, localPos.x)
                    binding.txtNorthing.text = getString(R.string.northing_value, localPos.y)
                    binding.txtFixQuality.text =
                        getString(R.string.mode_value, it.fixQuality.name)

                    // Stored after the labels so that addPoint and the my-location button use this
                    // same fix.
                    currentHeight = it.altitude
                    currentLat = it.position.latitude
                    currentLon = it.position.longitude

                    // Every valid fix re-centres the map, so any manual panning lasts only until
                    // the next sentence arrives.
                    mapView.zoomToPosition(currentLat, currentLon, pointRadius)
                    addPoint()
                } else {
                    GeneralMessages.toastShort(this, R.string.gps_position_invalid, Toasty.Type.ERROR)
                }
            } catch (ignore: DataNotAvailableException) {
            }
        }

        // mapView must exist before the gga observer runs. LiveData delivers values only once the
        // view lifecycle is started, which happens after this method returns.
        prepare()

        binding.fabSetting.setOnClickListener {
            // The callback receives the External toggle state and, when External is on, a WGS84
            // point with height.
            showManualLocation { isExternal, point ->
                lifecycleScope.launch {
                    progressDialog.justShow()
                    // The waits space out the commands: 6 × 700 = 4200 ms after RTCM is turned
                    // off, then 1000 ms after the mode change.
                    viewModel.turnOffRTCM()
                    delay(6 * 700L)
                    viewModel.setGPSMode(isExternal)
                    delay(1000)
                    // point is non-null whenever isExternal is true, because the dialog only
                    // passes true together with a built position. Internal mode counts as success
                    // without sending any config.
                    val isSet = if (isExternal) {
                        viewModel.setGPSConfig(
                            point!!.lat,
                            point.lon,
                            point.height,
                            deviceLocation
                        )
                    } else {
                        true
                    }
                    // On failure the display is left as it was. On success the labels and point
                    // are cleared, and one second later a new info request lets the next gga
                    // refill them.
                    if (!isSet) {
                        GeneralMessages.toastShort(this@GPSFragment, R.string.save_failed, Toasty.Type.ERROR)
                    } else {
                        resetData()
                        delay(1000)
                        viewModel.requestInfo()
                    }
                    // Reached on both branches, so the spinner always closes once the sequence
                    // ends.
                    progressDialog.dismiss()
                }
            }
        }

        viewModel.mode.observe(viewLifecycleOwner) {
            // isInternal is read only when the dialog is built, so a mode change while the dialog
            // is open does not update it.
            isInternal = it
        }
    }

    override fun onDestroy() {
        // Unregistered with the fragment, not its view, since only onCreate registers the listener.
        mLocationManager?.removeUpdates(mLocationListener)
        // Cleared so that a destroyed fragment holds no manager reference.
        mLocationManager = null
        super.onDestroy()
    }

    /**
     * Clears all six labels and removes the map point by its fixed id. currentLat and currentLon
     * are kept, so the my-location button still zooms to the last fix.
     */
    internal fun resetData() {
        binding.txtHeight.text = ""
        binding.txtLat.text = ""
        binding.txtLon.text = ""
        binding.txtEasting.text = ""
        binding.txtNorthing.text = ""
        binding.txtFixQuality.text = ""
        mapView.removeFeature(pointId, RayFeature.FeatureType.POINT)
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks for fresh info, so returning to this screen refreshes the fix.
        viewModel.requestInfo()
    }

    /**
     * onSet is called only from the Set button: with (true, point) when External is On and the
     * input parses, or with (false, null) when External is Off. Invalid input shows a toast and
     * returns before dismiss, so the dialog stays open; Cancel closes it without calling onSet.
     */
    private fun showManualLocation(onSet: (Boolean, GeoPoint?) -> Unit) {
        val dialog = CustomDialog(requireContext(), R.string.position_config, R.style.ResponsiveDialogTheme)

        val longitudeItem = ItemTrimmedEditText(getString(R.string.longitude), dialog.adapter).apply {
            setInputType(
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
            )
            // Entry fields are editable unless the receiver is known to be internal.
            isEnabled = isInternal != true
        }

        val latitudeItem = ItemTrimmedEditText(getString(R.string.latitude), dialog.adapter).apply {
            setInputType(
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
            )
            isEnabled = isInternal != true
        }

        // Height starts as "0", so it passes validation if the user leaves it alone.
        val heightItem = ItemTrimmedEditText(getString(R.string.height), "0", dialog.adapter).apply {
            setInputType(
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
            )
            isEnabled = isInternal != true
        }

        // The initial state matches the coordinate spinner's default index 1, UTM: easting and
        // northing titles with no DMS action listener.
        longitudeItem.apply {
            title = getString(R.string.easting)
            actionListener = null
        }

        latitudeItem.apply {
            title = getString(R.string.northing)
            actionListener = null
        }
        heightItem.title = getString(R.string.height)

        // Only zones with a positive number are offered. slZone's index points into this filtered
        // list, which is why the Set handler can use utmZones[slZone.selectedIndex].
        val utmZones = UTMZone.values().filter { it.zone > 0 }
        val slZone = ItemSpinner(getString(R.string.current_zone), utmZones.map { it.title }.toTypedArray(), 0).apply {
            isEnabled = isInternal != true
        }

        val coordsSysSpinner = ItemSpinner(
                getString(R.string.coordinate_system),
                arrayOf(UTMZone.WGS84.title, UTMZone.UTM.title),
                1,
                isInternal != true
        ) { position, _ ->
            longitudeItem.text = ""
            latitudeItem.text = ""
            when (position) {
                0 -> {
                    longitudeItem.title = getString(R.string.longitude)
                    latitudeItem.title = getString(R.string.latitude)
                    heightItem.title = getString(R.string.height)
                    longitudeItem.actionListener = Utils.newDsmActionListener
                    latitudeItem.actionListener = Utils.newDsmActionListener
                    slZone.isEnabled = false
                    dialog.adapter.notifyDataSetChanged()
                }

                1 -> {
                    longitudeItem.title = getString(R.string.easting)
                    latitudeItem.title = getString(R.string.northing)
                    heightItem.title = getString(R.string.height)
                    longitudeItem.actionListener = null
                    latitudeItem.actionListener = null
                    slZone.isEnabled = true
                    dialog.adapter.notifyDataSetChanged()
                }
            }
        }


        // Local copy lets Kotlin smart-cast the mutable property for the null check below.
        val deviceLocation = deviceLocation

        if (deviceLocation != null) {
            val zone = UTMZone.findZoneByUTM(deviceLocation.latitude, deviceLocation.longitude)
            // If no listed zone matches, indexOfFirst gives -1, and that value is passed to
            // setSelectedIndex.
            val selectedIndex = utmZones.indexOfFirst { it.id == zone }
            slZone.setSelectedIndex(selectedIndex)
            // Pre-filled in decimal degrees. The titles and listeners are also set explicitly,
            // matching the WGS84 branch of the spinner listener.
            longitudeItem.text = deviceLocation.longitude.toString()
            latitudeItem.text = deviceLocation.latitude.toString()
            heightItem.text = deviceLocation.altitude.toString()
            coordsSysSpinner.setSelectedIndex(0)
            longitudeItem.apply {
                title = getString(R.string.longitude)
                actionListener = Utils.newDsmActionListener
            }
            latitudeItem.apply {
                title = getString(R.string.latitude)
                actionListener = Utils.newDsmActionListener
            }
        } else {
            GeneralMessages.toastShort(this, R.string.did_not_get_device_location, Toasty.Type.ERROR)
        }

        val toggleSwitch = ItemSpinner(
                getString(R.string.external_gps),
                arrayOf(getString(R.string.off), getString(R.string.on)),
                if (isInternal == true) 0 else 1,
                true
        ) { position, _ ->
            val isExternal = position == 1
            longitudeItem.isEnabled = isExternal
            latitudeItem.isEnabled = isExternal
            heightItem.isEnabled = isExternal
            coordsSysSpinner.isEnabled = isExternal
            slZone.isEnabled = isExternal
            dialog.notifyDataSetChanged()
        }

        // The add order fixes item indexes: 0 toggle, 1 system, 2 longitude, 3 latitude, 4 height,
        // 5 zone. The Set handler reads the height through index 4.
        dialog.addItem(toggleSwitch)
        dialog.addItem(coordsSysSpinner)
        dialog.addItem(longitudeItem)
        dialog.addItem(latitudeItem)
        dialog.addItem(heightItem)
        dialog.addItem(slZone)

        dialog.addItem(ItemButtons(
                getString(R.string.set),
                getString(R.string.cancel)
        ) { view ->
            if (view.id == R.id.item_btn1) {
                if (toggleSwitch.selectedIndex == 1) {
                    // UTM input is interpreted in the selected zone's WKID; any other system is
                    // read as WGS84.
                    val isUTM = coordsSysSpinner.selectedValue == UTMZone.UTM.title
                    val isLocal = coordsSysSpinner.selectedValue == UTMZone.LOCAL.title
                    val wkid = if (isUTM || isLocal) {
                        utmZones[slZone.selectedIndex].wkid
                    } else {
                        UTMZone.WGS84.wkid
                    }

                    var x = longitudeItem.text
                    var y = latitudeItem.text
                    // Degree and minute marks become spaces and second marks are dropped, so
                    // "35°41′22.5″" becomes "35 41 22.5".
                    x = x.replace(Regex("[′°]"), " ")
                    x = x.replace(Regex("[″]"), "")
                    y = y.replace(Regex("[′°]"), " ")
                    y = y.replace(Regex("[″]"), "")
                    val height = (dialog.getItem(4) as ItemEditText?)?.text
                    // Only WGS84 input is entered as DMS and needs converting to decimal degrees
                    if (!isUTM && !isLocal) {
                        try{
                            // A leading minus becomes a hemisphere letter. For example, x "-51 23
                            // 10" and y "35 41 22.5" give "35 41 22.5N 51 23 10W", and the decimal
                            // x and y returned are written back as text. An empty field makes x[0]
                            // throw, which is reported as invalid coordinates.
                            val eastWest = if(x[0]=='-') "W" else "E"
                            x = if(x[0]=='-') x.substring(1) else x
                            val northSouth = if(y[0]=='-') "S" else "N"
                            y = if(y[0]=='-') y.substring(1) else y
                            val wgs84Pos = MapUtils().dmsToLatLon("$y$northSouth $x$eastWest")
                            x = wgs84Pos.x.toString()
                            y = wgs84Pos.y.toString()
                        } catch (ex: Exception) {
                            GeneralMessages.toastLong(this, R.string.invalid_coordinates, Toasty.Type.ERROR)
                            return@ItemButtons
                        }
                    }

                    // Both coordinates must parse as numbers after conversion; for UTM this is the
                    // only check on the entered easting and northing.
                    if (!Validator.isDouble(x) || !Validator.isDouble(y)) {
                        GeneralMessages.toastLong(this, R.string.invalid_coordinates, Toasty.Type.ERROR)
                        return@ItemButtons
                    }

                    // Height is validated separately so it gets its own error message.
                    if (!Validator.isDouble(height)) {
                        GeneralMessages.toastLong(this, R.string.invalid_height, Toasty.Type.ERROR)
                        return@ItemButtons
                    }
                    // Whatever the input system, the point is projected to WGS84, so onSet always
                    // receives WGS84 plus the entered height.
                    val newPos =
                        MapUtils().project(x?.toDoubleOrNull() ?: 0.0, y?.toDoubleOrNull() ?: 0.0, wkid, UTMZone.WGS84.wkid)
                    newPos.height = height?.toDoubleOrNull() ?: 0.0
                    onSet(true, newPos)
                } else onSet(false, null)
            }
            // Reached after Set with valid input, after Set with External off, and for any other
            // button such as Cancel.
            dialog.dismiss()
        }
        )

        dialog.show()
    }

    private lateinit var mapView: MapView10

    private fun prepare() {
        // When the view is recreated while the fragment survives, the previous map is cleared and
        // destroyed before it is replaced.
        if (::mapView.isInitialized){
            mapView.clear()
            mapView.destroy()
        }

        mapView = MapView10(requireContext(), binding.map, Basemap.GOOGLE)

        val currentLocationButton = MapFabButton(context).apply {
            setImageResource(R.drawable.ic_my_location)
            setColorResId(R.color.accent)
            setOnClickListener {
                // Clicks are ignored while either stored coordinate is 0.0, which is also the case
                // for a fix lying exactly on the equator or the prime meridian.
                if (currentLat != 0.0 && currentLon != 0.0)
                    mapView.zoomToPosition(currentLat, currentLon, 100.0)
            }
        }

        val zoomOutLocationButton = MapFabButton(context).apply {
            setImageResource(R.drawable.ic_zoom_out)
            setColorResId(R.color.accent)
            setOnClickListener {
                mapView.zoomOut()
            }
        }

        val zoomInLocationButton = MapFabButton(context).apply {
            setImageResource(R.drawable.ic_zoom_in)
            setColorResId(R.color.accent)
            setOnClickListener {
                mapView.zoomIn()
            }
        }

        // The buttons appear in the menu in the order they are added: my-location, zoom in, zoom
        // out.
        val mapFabMenu = MapFabMenu(context).apply {
            addFab(currentLocationButton)
            addFab(zoomInLocationButton)
            addFab(zoomOutLocationButton)
        }
        mapView.addCustomView(mapFabMenu.getView())
    }

    /**
     * A fixed id lets addPoint and resetData find and replace the single position marker.
     */
    private val pointId = 1000L

    private fun addPoint() {
        // Removing before adding keeps at most one point on the map. GeoPoint takes longitude
        // before latitude.
        mapView.removeFeature(pointId, RayFeature.FeatureType.POINT)
        val rayPoint = RayPoint(pointId, GeoPoint(currentLon, currentLat, currentHeight, UTMZone.WGS84.wkid))
        mapView.addFeature(rayPoint)
    }


    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Shows the progress bar until the next gga emission hides it. Every menu item click
            // returns true, so all clicks are consumed, including ones with no branch here.
            R.id.menu_get_position -> {
                binding.progressBar.visibility = View.VISIBLE
                viewModel.requestInfo()
            }

        }

        return true
    }
}
