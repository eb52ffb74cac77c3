/*
 * Fills the edit form from a saved report: the report is fetched on the IO dispatcher, its client
 * fields, text inputs, eight scores and period date are copied into the fragment, and the views
 * are redrawn. Photos load afterwards in a separate lifecycle coroutine, so this function returns
 * before they arrive.
 */
package app.report

import androidx.lifecycle.lifecycleScope
import app.api.AvailablePhoto
import app.api.HealthCheckPhoto
import app.log.AppLogger
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/** 加载报告详情 → 自动填充表单 */
suspend fun ReportEditFragment.loadReportDetail() {
    val detailResult = withContext(Dispatchers.IO) { GetHealthCheckReport(reportId) }
    val detail = detailResult.data
    // A failed call and a successful call with no data both stop here, leaving the form untouched.
    if (!detailResult.success || detail == null) {
        ToastHelper.showError("加载报告失败")
        return
    }

    clientId = detail.clientId
    clientName = detail.clientName ?: ""
    clientPhone = detail.clientPhone
    clientAge = detail.clientAge
    lastPeriodDate = detail.lastPeriodDate

    // 诊疗信息
    binding.chiefComplaintInput.setText(detail.chiefComplaint ?: "")
    binding.treatmentPlanInput.setText(detail.treatmentPlan ?: "")
    binding.treatmentInfoInput.setText(detail.treatmentInfo ?: "")

    // 加载评分
    scores[0] = detail.scoreVulvar
    scores[1] = detail.scoreInner
    scores[2] = detail.scoreElastic
    scores[3] = detail.scoreMoisture
    scores[4] = detail.scoreControl
    scores[5] = detail.scoreTightness
    scores[6] = detail.scoreColor
    scores[7] = detail.scoreCervix

    // 月经备注
    lastPeriodDate?.let {
        // A yyyy-MM-dd value is redisplayed in the yyyy年MM月dd日 form; any parse failure falls back
        // to showing the raw string.
        val display = try {
            SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it))
        } catch (_: Throwable) { it }
        binding.periodText.text = display
    }

    bindClientInfo()
    refreshScores()
    runRadars()

    // Captured before launching, so the photo request uses the client id from this load even if
    // the field changes later.
    val cid = clientId
    lifecycleScope.launch {
        val photosResult = withContext(Dispatchers.IO) { FetchAvailablePhotos(cid) }
        if (photosResult.success) {
            options = photosResult.data as List<AvailablePhoto>
            // Each saved reference is matched by photo id first, then by cosUrl. References with
            // no match are dropped, and each type list keeps at most two photos, so later extras
            // are ignored.
            detail.photos?.let { photos ->
                (photos as List<HealthCheckPhoto>).forEach { selectedRef ->
                    val fullPhoto = options.find { it.id == selectedRef.photoId }
                        ?: options.find { it.cosUrl == selectedRef.cosUrl }
                    fullPhoto?.let { photo ->
                        when (selectedRef.photoType) {
                            "vulvar" -> if (vulvarPhotos.size < 2) vulvarPhotos.add(photo)
                            "inner" -> if (innerPhotos.size < 2) innerPhotos.add(photo)
                            "cervix" -> if (cervixPhotos.size < 2) cervixPhotos.add(photo)
                        }
                    }
                }
                // Counts are refreshed only when the report had a photo list.
                refreshPhotoCounts()
            }
        } else {
            AppLogger.warn("FieldReportFragment: fetch photos failed — ${photosResult.error}")
        }
    }
}
