/*
 * Shows the position from the latest GGA sentence as text fields and a map marker. prepare builds
 * the map and a floating menu whose buttons zoom in, zoom out or jump to the stored position.
 * onViewCreated then fills currentLat, currentLon and currentHeight from the parsed sentence, and
 * the my-location button reads those fields later. Any exception while parsing or drawing is
 * caught and ignored, so the fields keep their last values (0.0 at first). onResume and onPause
 * pass lifecycle calls on to the map view.
 */
package net.ralnetra.rnap.ui.rtcmInfo.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.mapping.MapFabButton
import net.ralnetra.mapping.MapFabMenu
import net.ralnetra.mapping.map_view.MapView
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentMapInfoBinding
import net.sf.marineapi.nmea.parser.SentenceFactory
import net.sf.marineapi.nmea.sentence.GGASentence

@AndroidEntryPoint
class MapInfoFragment :
    Hilt_MapInfoFragment<FragmentMapInfoBinding>(FragmentMapInfoBinding::inflate) {

    private lateinit var mapView: MapView
    private val viewModel: MapInfoViewModel by viewModels()
    /**
     * These stay 0.0 until a sentence parses, and the my-location button takes 0.0 in either
     * coordinate to mean no position.
     */
    private var currentLat = 0.0
    private var currentLon = 0.0
    private var currentHeight = 0.0
    private val pointId = 1000L

    // parse the GGA sentence and show its position on the map
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prepare creates mapView, so it must run before the zoom and the marker below, and before
        // a missing sentence or a sentence without a fix throws.
        prepare()
        try {
            // A sentence of another type fails the cast and throws, and the catch below leaves the
            // text fields and map unchanged.
            val gga =
                SentenceFactory.getInstance().createParser(viewModel.getNmea()) as GGASentence
            currentHeight = gga.altitude
            currentLat = gga.position.latitude
            currentLon = gga.position.longitude


            binding.height.text = gga.altitude.toString()
            binding.latitude.text = gga.position.latitude.toString()
            binding.longitude.text = gga.position.longitude.toString()
            // Starts with a wide view, while the my-location button zooms in to 20.0.
            mapView.zoomToPoint(currentLat, currentLon, 6.0)
            addPoint()
        } catch (e: Exception) {
        }

    }

    private fun addPoint() {
        mapView.addPointToMap(currentLat, currentLon)
    }

    private fun prepare() {
        // When the view is created again, the old map is cleared before a new one is bound to the
        // new layout.
        if (::mapView.isInitialized)
            mapView.clear()
        mapView = MapView(requireContext(), binding.map)
        val fabMyLocation = MapFabButton(context)
        fabMyLocation.setImageResource(R.drawable.ic_my_location)
        fabMyLocation.setColorResId(R.color.accent)
        fabMyLocation.setOnClickListener {
            // A real fix on the equator (latitude 0.0) or the prime meridian (longitude 0.0) is
            // ignored here as well.
            if (currentLat == 0.0 || currentLon == 0.0)
                return@setOnClickListener
            mapView.zoomToPoint(
                currentLat,
                currentLon,
                20.0
            )

        }
        val fabZoomOut = MapFabButton(context)
        fabZoomOut.setImageResource(R.drawable.ic_zoom_out)
        fabZoomOut.setColorResId(R.color.accent)
        fabZoomOut.setOnClickListener { mapView.zoomOut() }
        val fabZoomIn = MapFabButton(context)
        fabZoomIn.setImageResource(R.drawable.ic_zoom_in)
        fabZoomIn.setColorResId(R.color.accent)
        fabZoomIn.setOnClickListener { mapView.zoomIn() }
        val fabMenu = MapFabMenu(context)
        // The buttons are added in this order: location, zoom in, zoom out.
        fabMenu.addFab(fabMyLocation)
        fabMenu.addFab(fabZoomIn)
        fabMenu.addFab(fabZoomOut)
        mapView.addCustomView(fabMenu.view)
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so mapView is already set when this is called.
        mapView.onStart()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

}
