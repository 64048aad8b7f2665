/*
 * Fills a repeater radio screen from a one-time snapshot of the view model's radio info once the
 * view exists. It then keeps only the repeater line current by observing the view model's
 * LiveData.
 */
package net.ralnetra.rnap.ui.repeaterinfo.radio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.rnap.databinding.FragmentRepeaterRadioInfoBinding
import net.ralnetra.rnap.utils.CustomProgressDialog

@AndroidEntryPoint
class RepeaterRadioInfoFragment :
    Hilt_RepeaterRadioInfoFragment<FragmentRepeaterRadioInfoBinding>(FragmentRepeaterRadioInfoBinding::inflate) {

    private val viewModel: RepeaterRadioInfoViewModel by viewModels()
    private var progressDialog: CustomProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // radioInfo is read once here. If it is null, every field keeps its layout text, and later
        // app-state changes show only through the repeater observer below.
        viewModel.radioInfo?.let {
            binding.apply {
                power.text = it.powerLevel?.toString()
                protocol.text = it.protocol?.title
                tvChannelTx.text = it.sendfrequency?.title
                tvChannelRx.text = it.receivefrequency?.title
                // A CUSTOM channel shows the typed frequency string; any other channel shows the
                // frequency stored on the enum constant.
                tx.text = if (it.sendfrequency == RadioConfig.ChannelFrequency.CUSTOM) it.sendCustomfrequency else it.sendfrequency?.frequency
                rx.text =
                    if (it.receivefrequency == RadioConfig.ChannelFrequency.CUSTOM) it.receiveCustomfrequency else it.receivefrequency?.frequency
                fec.text = it.fec?.value
                repeater.text = it.repeater?.value
            }
        }
        // Bound to viewLifecycleOwner so updates stop with the view. Each posted value replaces
        // the repeater text set above, using toString instead of value.
        viewModel.repeater.observe(viewLifecycleOwner) {
            binding.repeater.text = it.toString()
        }
    }
}
