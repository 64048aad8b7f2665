/*
 * Shows the map step of the RTCM wizard. It copies the latitude, longitude and height from Configs
 * into the text fields, builds a MapView over the map container, marks that position and zooms to
 * it at level 6. A floating button menu on the map offers zoom to position, zoom in and zoom out.
 * Next and Back update the host activity's operation menu and navigate forward or pop back, and
 * the MapView follows the fragment's resume and pause.
 */
package net.ralnetra.rnap.ui.rtcmwizard.map

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.mapping.MapFabButton
import net.ralnetra.mapping.MapFabMenu
import net.ralnetra.mapping.map_view.MapView
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentMapBinding
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.utils.Configs
import net.ralnetra.rnap.views.OperationMenu

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<FragmentMapBinding>(FragmentMapBinding::inflate) {

    private lateinit var mapView: MapView
    private val pointId = 1000L
    /**
     * These are read from Configs once, when the fragment instance is created, and are not
     * refreshed afterwards.
     */
    private var currentLat = Configs.currentLat
    private var currentLon = Configs.currentLon
    private var currentHeight = Configs.currentHeight

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be MainActivity, or this cast throws.
        val operationMenu = (activity as MainActivity).binding.operationMenu

        binding.height.setText(currentHeight.toString())
        binding.latitude.setText(currentLat.toString())
        binding.longitude.setText(currentLon.toString())

        // prepare() must run first because it assigns the lateinit mapView, which addPoint and
        // zoomToPoint both use.
        prepare()
        addPoint()
        mapView.zoomToPoint(
            currentLat, currentLon, 6.0
        )

        binding.btnNext.setOnClickListener {
            findNavController().navigate(MapFragmentDirections.actionMapFragmentToSimFragment())
            // Marks the SIM item in the operation menu after navigating forward.
            operationMenu.rtcmWizardClickHandle(
                menuItem = OperationMenu.MenuItem.RTCM_WIZARD_SIM
            )
        }
        binding.btnBack.setOnClickListener {
            // Marks the position item first, then pops back to the previous step.
            operationMenu.rtcmWizardClickHandle(
                menuItem = OperationMenu.MenuItem.RTCM_WIZARD_POSITON
            )
            findNavController().popBackStack()
        }
    }

    private fun addPoint() {
        mapView.addPointToMap(
            currentLat, currentLon
        )
    }

    override fun onResume() {
        super.onResume()
        // Resuming the fragment starts the map view.
        mapView.onStart()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    private fun prepare() {
        // When the view is created again on the same fragment instance, the old MapView is cleared
        // before it is replaced.
        if (this::mapView.isInitialized) {
            mapView.clear()
        }
        mapView = MapView(requireContext(), binding.map)

        val fabLocation = MapFabButton(context).apply {
            setImageResource(R.drawable.ic_my_location)
            setColorResId(R.color.accent)
            setOnClickListener {
                // No position known yet
                if (currentLat == 0.0) return@setOnClickListener
                // A value of exactly 0.0 in either coordinate skips the zoom.
                if (currentLon == 0.0) return@setOnClickListener
                mapView.zoomToPoint(
                    currentLat, currentLon, 20.0
                )
            }
        }

        val fabZoomOut = MapFabButton(context).apply {
            setImageResource(R.drawable.ic_zoom_out)
            setColorResId(R.color.accent)
            setOnClickListener {
                mapView.zoomOut()
            }
        }
        val fabZoomIn = MapFabButton(context).apply {
            setImageResource(R.drawable.ic_zoom_in)
            setColorResId(R.color.accent)
            setOnClickListener {
                mapView.zoomIn()
            }
        }

        // The buttons are added in the order locate, zoom in, zoom out.
        val mapFabMenu = MapFabMenu(context).apply {
            addFab(fabLocation)
            addFab(fabZoomIn)
            addFab(fabZoomOut)
        }

        // The menu's view is laid over the map.
        mapView.addCustomView(mapFabMenu.view)
    }
}
