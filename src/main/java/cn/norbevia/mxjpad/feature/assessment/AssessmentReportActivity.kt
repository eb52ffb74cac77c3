package cn.norbevia.mxjpad.feature.assessment

import android.os.Bundle
import android.widget.FrameLayout
import app.api.AssessmentRecord
import app.api.Photo2
import app.assessment.AssessmentReportFragment
import app.base.BaseActivity
import app.ui.binding.AssessmentReportBinding
import cn.norbevia.mxjpad.R

/**
 * The assessment report as a screen of its own (the activity flow opens it after saving, extra
 * "assessment_id"). It hosts AssessmentReportFragment, which loads and draws the report; the fields
 * below are the state the activity-version helpers (ReportClickListener, ReportUiUpdater, the AI
 * stream handler) read, and its actions hand on to the fragment.
 */
class AssessmentReportActivity : BaseActivity() {
    companion object {
        @JvmField val DEFAULT_INDEX = 0
    }

    @JvmField var binding: AssessmentReportBinding? = null
    @JvmField var report: AssessmentRecord? = null
    @JvmField var aiText = ""
    @JvmField var aiRequested = false
    @JvmField var dimensionCollapsed = false
    @JvmField var aiCollapsed = false
    @JvmField var disclaimerAccepted = false
    @JvmField var photos: List<Photo2> = emptyList()
    val assessmentId get() = intent.getIntExtra("assessment_id", 0)

    val fragment get() = supportFragmentManager.findFragmentById(R.id.content_container) as AssessmentReportFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content_container })
        if (savedInstanceState == null) {
            val fragment = AssessmentReportFragment()
            fragment.O(Bundle().apply { putInt("assessment_id", intent.getIntExtra("assessment_id", 0)) })
            supportFragmentManager.beginTransaction().replace(R.id.content_container, fragment).commit()
        }
    }

    fun updateCollapseState() {
        fragment?.let { it.dimensionCollapsed = dimensionCollapsed; it.aiCollapsed = aiCollapsed; it.updateCollapseStates() }
    }

    fun bindReport() {
        fragment?.let { it.report = report; it.bindReport() }
    }

    fun fillPhotos(photos: List<Photo2>) {
        fragment?.let { it.photos = photos; it.updatePhotoList() }
    }

    fun requestAiDisclaimer() {
        fragment?.onGenerateAiClicked()
    }

    fun startAiStream() {
        fragment?.disclaimerAccepted = disclaimerAccepted
        fragment?.requestAiReport()
    }
}
