/*
 * Builds the home screen: cards that open other screens, and an on/off toggle for RTCM state
 * backed by HomeViewModel. Card taps pass the view model's init, GSM and RTCM checks before
 * HomeFragmentDirections supplies the navigation action. The toggle sends the chosen state to the
 * view model and shows a spinner until the callback or the rtcmState LiveData responds, and either
 * one dismisses it. The isInit LiveData controls whether the NTRIP card is shown.
 */
package net.ralnetra.rnap.ui.home

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentHomeBinding
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.ui.Toasty

@AndroidEntryPoint
class HomeFragment : Fragment() {

    private val viewModel: HomeViewModel by viewModels()
    /**
     * Assigned in onCreateView, so it must not be read before that runs.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Created in onViewCreated before the toggle listener and rtcmState observer that call it are
     * registered.
     */
    private lateinit var progressDialog: CustomProgressDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner cannot be cancelled by the user, so it closes only through the dismiss()
        // calls below.
        progressDialog = CustomProgressDialog(requireContext()).apply {
            setStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
        }

        binding.apply {
            // Only Bluetooth opens before init; the other cards ignore taps until isAppInit() is
            // true.
            cvBluetooth.setOnClickListener {
                findNavController()
                    .navigate(HomeFragmentDirections.actionNavHomeToNavBluetooth())
            }

            cvRtcm.setOnClickListener {
                if (viewModel.isAppInit()) findNavController()
                    .navigate(HomeFragmentDirections.actionNavHomeToNavRtcm())
            }

            cvDevice.setOnClickListener {
                if (viewModel.isAppInit()) findNavController()
                    .navigate(HomeFragmentDirections.actionNavHomeToNavDevice())
            }

            cvRadio.setOnClickListener {
                if (viewModel.isAppInit()) findNavController()
                    .navigate(HomeFragmentDirections.actionNavHomeToNavRadio())
            }

            cvSim.setOnClickListener {
                // The checks run in order: init, then GSM readiness, then RTCM must be off. For
                // example, if the app is initialized and GSM is ready but RTCM is on, the
                // turn-off-RTCM toast shows and the screen stays here. Before init, the tap does
                // nothing.
                if (viewModel.isAppInit()) {
                    if (viewModel.gsmIsReady()) {
                        if (!viewModel.getRTCMState()) {
                            findNavController()
                                .navigate(HomeFragmentDirections.actionNavHomeToNavSim())
                        } else {
                            GeneralMessages.toastShort(
                                this@HomeFragment,
                                R.string.please_turn_off_rtcm,
                                Toasty.Type.ERROR
                            )
                        }
                    } else GeneralMessages.toastShort(
                        this@HomeFragment,
                        R.string.please_check_device_gsm,
                        Toasty.Type.ERROR
                    )
                }
            }

            cvGps.setOnClickListener {
                if (viewModel.isAppInit()) {
                    findNavController()
                        .navigate(HomeFragmentDirections.actionNavHomeToNavGps())
                }
            }

            // This uses the isAppInit() value at view creation; the isInit observer below keeps the
            // card's visibility in step afterwards.
            ntripCard.visibility = if (!viewModel.isAppInit()) View.GONE else View.VISIBLE

            // The toggle is set from the current state before the listener below is attached, so
            // this first check sends no state change to the view model.
            if (viewModel.getRTCMState()) {
                binding.ntripState.check(binding.btnOn.id)
            } else {
                binding.ntripState.check(binding.btnOff.id)
            }

            binding.ntripState.addOnButtonCheckedListener { _, _, _ ->
                val setState: Boolean = binding.ntripState.checkedButtonId == binding.btnOn.id
                progressDialog.justShow()
                viewModel.setRTCMState(setState) { result ->
                    if (!result) {
                        GeneralMessages.toastLong(
                            this@HomeFragment,
                            R.string.please_set_gps_position,
                            Toasty.Type.ERROR
                        )
                        binding.ntripState.check(binding.btnOff.id)
                    }
                    progressDialog.dismiss()
                }
            }

            // Each state update also closes the spinner and copies the new state onto the toggle.
            viewModel.rtcmState.observe(viewLifecycleOwner) { state ->
                progressDialog.dismiss()
                if (state) {
                    binding.ntripState.check(binding.btnOn.id)
                } else {
                    binding.ntripState.check(binding.btnOff.id)
                }
            }

            viewModel.isInit.observe(viewLifecycleOwner) { init ->
                ntripCard.visibility = if (init) View.VISIBLE else View.GONE
            }
        }
    }

}
