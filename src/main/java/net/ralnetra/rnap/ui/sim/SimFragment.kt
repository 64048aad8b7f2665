/*
 * Shows a gauge for signal strength and a text field for the operator name, both fed by
 * SimViewModel. Once the view exists, the gauge's bands and bounds are set first. The view model
 * is then asked for the operator and to start polling signal strength. Results arrive through
 * LiveData observed with the view's lifecycle, so updates stop when the view is destroyed.
 */
package net.ralnetra.rnap.ui.sim

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ekn.gruzer.gaugelibrary.Range
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.SimFragmentBinding

@AndroidEntryPoint
class SimFragment : Fragment() {

    private val viewModel: SimViewModel by viewModels()
    /**
     * Assigned in onCreateView. Reading it before then throws, and it keeps pointing at the old
     * view until the next onCreateView.
     */
    private lateinit var binding: SimFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SimFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gauge gets its ranges before any observer is attached, so the first reading lands on
        // a gauge that already has its bounds.
        setSignalGauge()
        viewModel.getOperator()
        viewModel.getSignalStrength()
        viewModel.apply {
            signalStrength.observe(viewLifecycleOwner) {strength->
                // -1000 marks an unknown signal strength
                if (strength == -1000.0){
                    binding.txtOperatorName.text = getString(R.string.not_known)
                }else {
                    binding.signalGauge.value = strength

                }

            }
            operator.observe(viewLifecycleOwner) {
                binding.txtOperatorName.text = it
            }
        }
    }

    /**
     * Five adjoining bands cover -130 to -30 with no gaps and match minValue and maxValue. For
     * example, a value of -95 falls in the third band (-100 to -86).
     */
    private fun setSignalGauge() {
        val range1 = Range().apply {
            color = Color.parseColor("#AB0312")
            from = -130.0
            to = -110.0

        }
        val range2 = Range().apply {
            color = Color.parseColor("#EC031D")
            from = -110.0
            to = -100.0
        }
        val range3 = Range().apply {
            color = Color.parseColor("#F7BA30")
            from = -100.0
            to = -86.0
        }
        val range4 = Range().apply {
            color = Color.parseColor("#FBFB43")
            from = -86.0
            to = -70.0

        }
        val range5 = Range().apply {
            color = Color.parseColor("#6ACE61")
            from = -70.0
            to = -30.0

        }
        binding.signalGauge.apply {
            addRange(range1)
            addRange(range2)
            addRange(range3)
            addRange(range4)
            addRange(range5)
            minValue = -130.0
            maxValue = -30.0
        }
    }

}
