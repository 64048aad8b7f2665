/*
 * Shows the device's license status and app version, and lets the user submit a license key. The
 * initial license text comes from the view model's stored app state. Later updates arrive through
 * observed LiveData: lock state shows a toast, the license date replaces the text, and errors show
 * a toast. The view model's showProgress stream opens and closes a progress dialog.
 */
package net.ralnetra.rnap.ui.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import net.ralnetra.rnap.R
import net.ralnetra.rnap.databinding.FragmentAboutBinding
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.rnap.utils.GeneralMessages
import net.ralnetra.ui.Toasty

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment<FragmentAboutBinding>(FragmentAboutBinding::inflate) {

    private val viewModel by viewModels<AboutViewModel>()
    private lateinit var progressDialog: CustomProgressDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The dialog is rebuilt for each view and cannot be cancelled, so it stays up until the
        // view model posts false to showProgress.
        progressDialog = CustomProgressDialog(requireContext())
        progressDialog.setStyle(0)
        progressDialog.setCancelable(false)

        // `== true` sends both false and null (no stored license info) to the date branch. When
        // the stored info is null, the date text is null too.
        if (viewModel.getLicenseState() == true) {
            binding.license.text = getString(R.string.device_locked)
        } else {
            binding.license.text = viewModel.getLicenseDate()
        }
        // App version followed by its build date
        binding.tvAppVersion.text =
            "V2.1.0" + "  " + SimpleDateFormat(
                "d MMMM yyyy", Locale.ENGLISH
            ).format(1745050094933L)

        // Each posted lock value shows one toast. After a key submission, the view model's final
        // state request triggers this.
        viewModel.licenseState.observe(viewLifecycleOwner) { lock ->
            if (lock) {
                GeneralMessages.toastLong(this, R.string.msg_locked, Toasty.Type.ERROR)
            } else {
                GeneralMessages.toastLong(this, R.string.msg_unlocked, Toasty.Type.SUCCESS)
            }
        }

        viewModel.showProgress.observe(viewLifecycleOwner) { isProgress ->
            if (isProgress) progressDialog.justShow() else progressDialog.dismiss()
        }

        // The posted value is not read; any emission means the key was rejected or no answer came
        // within the view model's wait.
        viewModel.licenseError.observe(viewLifecycleOwner) {
            GeneralMessages.toastLong(this, R.string.license_key_corrupted, Toasty.Type.ERROR)
        }

        // This replaces whatever text was set above, including the locked message.
        viewModel.licenseDate.observe(viewLifecycleOwner) { date ->
            binding.license.text = date
        }

        binding.btnActivate.setOnClickListener {
            val key = binding.licenseKey.text.toString()
            // An empty key is caught here, so no request reaches the view model.
            if (key.isEmpty()) {
                binding.licenseKey.error = getString(R.string.enter_key)
                return@setOnClickListener
            }
            viewModel.setLicenseKey(key)
        }
    }
}
