package app.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.u0_2
import app.ui.binding.ReportSettingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import y0.r_2

/** The institution report settings dialog: report title, institution name, address, phone and footer. */
class ReportDetailFragment : r_2() {

    @JvmField var binding: ReportSettingsBinding? = null

    companion object {
        const val defaultValue = 0
    }

    override fun E() {
        super.E()
        u0_2.y(this, 520)
    }

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ReportSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun G(view: View) {
        val b = binding!!
        b.btnClose.setOnClickListener(ReportDialogClickListener(this, 0))
        b.btnSave.setOnClickListener(ReportDialogClickListener(this, 1))
        lifecycleScope.launch {
            val settings = withContext(Dispatchers.IO) { InstitutionReportCall() }.data ?: return@launch
            val v = binding ?: return@launch
            v.reportTitleInput.setText(settings.reportTitle ?: "")
            v.institutionNameInput.setText(settings.institutionName ?: "")
            v.institutionAddressInput.setText(settings.institutionAddress ?: "")
            v.institutionPhoneInput.setText(settings.institutionPhone ?: "")
            v.footerTextInput.setText(settings.footerText ?: "")
        }
    }

    override fun y() {
        binding = null
    }
}
