/*
 * Shows one assessment report: it reads an id, fetches the record through AssessmentApi, fills the
 * score, level, dimension and AI sections from it, then fetches the client's photos and shows only
 * those the record lists. The record is kept in report, and bindReport, updatePhotoList and the
 * client-detail button all read it from there, so loadPhotos only runs after report is set. AI
 * interpretation arrives as server-sent events that are appended to aiMarkdown and re-rendered
 * with Markwon after each chunk. A disclaimer must be accepted once per fragment instance before
 * the first AI request, and aiRequestStarted blocks overlapping streams.
 */
package app.assessment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assessment.AssessmentApi as ApiMapper
import app.api.AssessmentRecord
import app.api.Photo2
import cn.norbevia.mxjpad.R
import app.ui.binding.AssessmentReportBinding2 as AssessmentReportBinding
import cn.norbevia.mxjpad.MainActivity
import cn.norbevia.mxjpad.widget.RadarChartView
import io.noties.markwon.Markwon
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import p6.a_2
import util.RequestBodies
import y0.z_2

class AssessmentReportFragment : z_2() {
    /**
     * The binding lives in this nullable field and y sets it to null again; binding throws if read
     * while it is null, and only setLoading checks for that case.
     */
    @JvmField var _binding: AssessmentReportBinding? = null
    val binding get() = _binding!!

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAGS = 0

        /**
         * Static access to the three-band colour scale: 80 and above takes the first colour, 60 up
         * to just under 80 the second, and everything lower the third. A score of 79.9 lands in
         * the middle band, and NaN fails both comparisons, so it gets the third.
         */
        @JvmStatic fun scoreColor(score: Double) = getScoreColor(score)

        private fun getScoreColor(score: Double): Int {
            return when {
                score >= 80 -> Color.parseColor("#52C41A")
                score >= 60 -> Color.parseColor("#FAAD14")
                else -> Color.parseColor("#FF4D4F")
            }
        }
    }

    /**
     * A value of 0 is treated by G as an invalid id and no fetch is made.
     */
    var assessmentId: Int = 0
    @JvmField var report: AssessmentRecord? = null
    var photos: List<Photo2> = emptyList()
    /**
     * The subset of photos whose id appears in the report's photoIds; this list is what the photo
     * adapter receives.
     */
    @JvmField var filteredPhotos: List<Photo2> = emptyList()
    private var markwon: Markwon? = null
    /**
     * Holds the markdown being shown; bindReport seeds it from the record and each new stream
     * first resets it to empty.
     */
    private var aiMarkdown: String = ""
    @JvmField var dimensionCollapsed = false
    @JvmField var aiCollapsed = false
    /**
     * This is a plain field, so acceptance lasts only as long as this fragment instance.
     */
    @JvmField var disclaimerAccepted = false
    @JvmField var aiRequestStarted = false

    override fun x(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated without attaching; the container is passed only so layout parameters resolve.
        _binding = AssessmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun G(view: View) {
        // Falls back to 0 when the key is absent or j is null.
        assessmentId = j?.getInt("assessment_id", 0) ?: 0
        // Created before any binding so that bindReport can render stored markdown through it.
        markwon = Markwon.create(L())
        setupListeners()
        setLoading(true)

        // Runs in a lifecycleScope, so the fetch is cancelled together with that lifecycle.
        n().lifecycleScope.launch {
            try {
                // 检查是否有本地 assessmentId 参数
                if (assessmentId != 0) {
                    val response = ApiMapper.getAssessmentById(assessmentId)

                    // Both a success flag and non-null data are required; either alone leads to
                    // the not-found dialog.
                    if (response.success && response.data != null) {
                        report = response.data
                        bindReport()
                        // loadPhotos suspends, so the photo fetch finishes before the loading view
                        // is hidden below. Its own catch means a photo failure never reaches the
                        // error dialog here.
                        loadPhotos(report!!.clientId)
                    } else {
                        setLoading(false)
                        RequestBodies.createDialog(
                            title = "加载失败",
                            message = "未找到评估报告",
                            confirmText = "确定"
                        ).T(l(), "error_dialog")
                    }
                    setLoading(false)
                } else {
                    setLoading(false)
                    RequestBodies.createDialog(
                        title = "加载失败",
                        message = "无效的评估ID",
                        confirmText = "确定"
                    ).T(l(), "error_dialog")
                }
            } catch (e: Exception) {
                // Any exception from the fetch or from bindReport ends here; a null message shows
                // as an empty dialog body.
                setLoading(false)
                RequestBodies.createDialog(
                    title = "加载失败",
                    message = e.message ?: "",
                    confirmText = "确定"
                ).T(l(), "error_dialog")
            }
        }
    }

    /**
     * Fetches every photo of the client and converts each into a Photo2 whose last argument is 0.
     * A response without success leaves photos unchanged, and any exception is swallowed after
     * a_2.a.f() runs.
     */
    suspend fun loadPhotos(clientId: Int) {
        try {
            val response = ApiMapper.getClientPhotos(clientId)

            if (response.success) {
                photos = response.data.map { serverPhoto ->
                    serverPhoto as app.api.CloudPhoto
                    Photo2(serverPhoto.id, serverPhoto.url, serverPhoto.thumbnailUrl, serverPhoto.createdAt, 0)
                }
                updatePhotoList()
            }
        } catch (e: Exception) {
            a_2.a.f()
        }
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            K().w.B().O()
        }

        binding.btnClientDetail.setOnClickListener {
            // Does nothing until the report has loaded.
            report?.let { r ->
                (K() as MainActivity).openClientDetail(r.clientId)
            }
        }

        binding.btnDelete.setOnClickListener {
            RequestBodies.createDialog(
                title = "删除报告",
                message = "确定要删除这份评估报告吗？此操作不可撤销。",
                confirmText = "删除",
                listener = { n().lifecycleScope.launch { deleteAssessment() } }
            ).T(l(), "delete_report")
        }

        binding.dimensionHeader.setOnClickListener {
            // Both sections are re-applied from their flags, not just the one toggled.
            dimensionCollapsed = !dimensionCollapsed
            updateCollapseStates()
        }

        binding.aiHeader.setOnClickListener {
            aiCollapsed = !aiCollapsed
            updateCollapseStates()
        }

        binding.btnGenerateAI.setOnClickListener {
            onGenerateAiClicked()
        }

        binding.btnRegenerateAI.setOnClickListener {
            onGenerateAiClicked()
        }
    }

    /**
     * The first tap shows the disclaimer, and agreeing both sets the flag and starts the request.
     * Dismissing without agreeing leaves the flag false, so the dialog appears again on the next
     * tap.
     */
    fun onGenerateAiClicked() {
        if (!disclaimerAccepted) {
            RequestBodies.createDialog(
                title = "法律声明与免责声明",
                message = "在使用 AI 解读功能前，请您确认：\n\n" +
                        "1. 本AI智能解读功能仅作为辅助工具，不构成医疗诊断。\n" +
                        "2. AI解读结果仅供参考，不能替代专业医生的诊断。\n" +
                        "3. 如涉及健康问题，请务必咨询专业医疗机构。",
                confirmText = "我同意",
                listener = {
                    disclaimerAccepted = true
                    requestAiReport()
                }
            ).T(l(), "ai_disclaimer")
            return
        }
        requestAiReport()
    }

    fun requestAiReport() {
        // This guard keeps repeated taps on either generate button from opening parallel streams.
        // It is reset only after the stream finishes, fails or is cancelled.
        if (aiRequestStarted) return
        // Set synchronously before any network work, so a second tap in the same frame is already
        // rejected.
        aiRequestStarted = true

        binding.aiEmpty.visibility = View.GONE
        binding.aiLoading.visibility = View.VISIBLE
        binding.aiText.visibility = View.GONE

        // The POST body is {"assessmentId": id}, and the Accept header asks for an event stream.
        val body = JSONObject()
        body.put("assessmentId", assessmentId)
        val request = Request.Builder()
            .url("https://www.report-api.example/api/ai/assessment-report/stream")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .addHeader("Accept", "text/event-stream")
            .build()
        // The call is built on the calling thread but executed on Dispatchers.IO below.
        val call = ApiMapper.getHttpClient().newCall(request)

        n().lifecycleScope.launch {
            // Clearing first means regenerating replaces the text instead of appending to the
            // previous interpretation.
            aiMarkdown = ""
            try {
                withContext(Dispatchers.IO) {
                    call.execute().use { response ->
                        val source = response.body?.source() ?: return@use
                        while (!source.exhausted()) {
                            // readUtf8Line returns null at end of stream, which also stops the
                            // loop.
                            val line = source.readUtf8Line() ?: break
                            // 只处理 SSE 的 data 行
                            if (!line.startsWith("data:")) continue
                            // For the line data: {"content":"ab"}, the prefix and leading spaces
                            // are removed and "ab" is appended. A missing key yields "" and adds
                            // nothing, while malformed JSON throws into the generic catch.
                            val content = JSONObject(line.removePrefix("data:").trimStart()).optString("content")
                            // Every chunk switches to the main thread and re-renders the whole
                            // accumulated text, so the work per chunk grows with the length of the
                            // answer.
                            withContext(Dispatchers.Main) {
                                aiMarkdown += content
                                markwon?.setMarkdown(binding.aiText, aiMarkdown)
                            }
                        }
                    }
                }
                // Reached only after the stream ends normally; the generate button then gives way
                // to the regenerate button.
                aiRequestStarted = false
                binding.aiLoading.visibility = View.GONE
                binding.aiText.visibility = View.VISIBLE
                binding.btnGenerateAI.visibility = View.GONE
                binding.btnRegenerateAI.visibility = View.VISIBLE
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the lifecycle scope stops the coroutine instead of
                // showing a failure dialog. The flag is cleared so that a recreated view can start
                // a new request.
                aiRequestStarted = false
                throw e
            } catch (e: Exception) {
                // On failure the empty placeholder returns and the text stays hidden. The button
                // visibility is left as it was, so the same button can retry.
                aiRequestStarted = false
                binding.aiLoading.visibility = View.GONE
                binding.aiEmpty.visibility = View.VISIBLE
                RequestBodies.createDialog(
                    title = "生成失败",
                    message = e.message ?: "",
                    confirmText = "确定"
                ).T(l(), "error_dialog")
            }
        }
    }

    fun setLoading(loading: Boolean) {
        // Returns without effect once _binding is null, for example after y has cleared it.
        val b = _binding ?: return
        b.loadingContainer.visibility = if (loading) View.VISIBLE else View.GONE
        b.contentScroll.visibility = if (loading) View.GONE else View.VISIBLE
    }

    fun bindReport() {
        // Does nothing until report is set.
        val r = report ?: return

        // 基本信息
        binding.clientName.text = r.clientName ?: "未知客户"
        // Pads the id to six digits: id 42 becomes ASSESS-000042.
        binding.reportId.text = "ASSESS-${String.format("%06d", r.id)}"

        // 格式化日期
        binding.reportDate.text = r.createdAt?.takeIf { it.isNotEmpty() }?.let { dateStr ->
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = inputFormat.parse(dateStr.substring(0, 10))
                date?.let { outputFormat.format(it) } ?: dateStr.substring(0, 10)
            } catch (e: Exception) {
                dateStr.substring(0, 10)
            }
        } ?: ""

        // 评分区
        val totalScore = r.totalScore
        // These thresholds match getScoreColor, so the level text, its colour and the badge
        // background all agree on a band.
        val levelText = when {
            totalScore >= 80 -> "良好"
            totalScore >= 60 -> "一般"
            else -> "需关注"
        }
        val levelColor = getScoreColor(totalScore)

        binding.levelText.text = levelText
        binding.levelText.setTextColor(levelColor)

        // 设置评分圆环
        binding.scoreCircleView.setScore(totalScore)

        // 鼓励文本 - 使用后端的总鼓励
        binding.encouragement.text = r.totalEncouragement ?: when {
            totalScore >= 80 -> "您的健康状况良好，请继续保持！"
            totalScore >= 60 -> "您的健康状况尚可，建议适当调理改善。"
            else -> "您的健康状况需要关注，建议及时就医咨询。"
        }

        // 等级标签
        binding.levelBadge.text = "评估等级：$levelText"
        binding.levelBadge.setTextColor(levelColor)
        val badgeBg = when {
            totalScore >= 80 -> R.drawable.bg_level_good
            totalScore >= 60 -> R.drawable.bg_level_warning
            else -> R.drawable.bg_level_danger
        }
        binding.levelBadge.setBackgroundResource(badgeBg)

        // 维度得分 - 使用 RecyclerView
        val dimensionScores = r.dimensionScores
        // When the scores are null, the container keeps whatever views it already had.
        if (dimensionScores != null) {
            // This fixed key order sets both the radar axes and the grid order.
            val dimensionKeys = listOf("vulvar", "inner", "elastic", "tightness", "moisture", "sensitivity", "color", "overall")
            val dimensionNames = mapOf(
                "vulvar" to "外阴健康",
                "inner" to "内阴健康",
                "elastic" to "血供状态",
                "tightness" to "控制力",
                "moisture" to "水润度",
                "sensitivity" to "紧握度",
                "color" to "粘膜状态",
                "overall" to "宫颈状态"
            )
            // Keys whose score is absent or null are dropped from the grid; advice may be null for
            // any kept key.
            val items = dimensionKeys.mapNotNull { key ->
                val score = (dimensionScores[key] as Number?)?.toDouble() ?: return@mapNotNull null
                val name = dimensionNames[key] ?: key
                val advice = r.dimensionAdvice?.get(key) as app.api.DimensionAdviceItem?
                DimensionItem(name, score, advice)
            }

            // 创建 RecyclerView 并设置 LayoutManager
            val recyclerView = RecyclerView(L()).apply {
                layoutManager = GridLayoutManager(L(), 2)
                adapter = DimensionAdapter(this@AssessmentReportFragment, ArrayList(items))
                // Scrolling is handed to the enclosing page, and WRAP_CONTENT lets the grid grow
                // to fit all its items.
                isNestedScrollingEnabled = false
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // Clearing first keeps a repeated bind from stacking a second radar and grid.
            binding.dimensionScoreContainer.removeAllViews()
            binding.dimensionScoreContainer.addView(RadarChartView(L()).apply {
                // The radar always receives all eight axes with the same colour string, but scores
                // only for the keys that have one.
                setDimensionConfig(dimensionKeys.map { Triple(it, dimensionNames[it], "#667EEA") })
                setScores(dimensionKeys.mapNotNull { k -> (dimensionScores[k] as Number?)?.let { k to it.toDouble() } }.toMap())
                // The height is 260 dp in pixels: at a density of 2.0 this gives 520 px.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (260 * m().displayMetrics.density).toInt())
            })
            binding.dimensionScoreContainer.addView(recyclerView)
        }

        // AI 解读
        aiMarkdown = r.aiInterpretation ?: ""
        if (aiMarkdown.isNotEmpty()) {
            // Without Markwon the markdown is shown as raw text.
            if (markwon != null) {
                markwon!!.setMarkdown(binding.aiText, aiMarkdown)
            } else {
                binding.aiText.text = aiMarkdown
            }
            binding.aiText.visibility = View.VISIBLE
            binding.aiEmpty.visibility = View.GONE
            binding.aiLoading.visibility = View.GONE
            binding.btnGenerateAI.visibility = View.GONE
            binding.btnRegenerateAI.visibility = View.VISIBLE
        } else {
            binding.aiText.visibility = View.GONE
            binding.aiEmpty.visibility = View.VISIBLE
            binding.btnGenerateAI.visibility = View.VISIBLE
            binding.btnRegenerateAI.visibility = View.GONE
        }
    }

    fun updatePhotoList() {
        val r = report ?: return
        // A null list matches no photo, so the empty placeholder is shown.
        val photoIds = r.photoIds ?: emptyList<Any>()

        // 根据 photoIds 过滤出对应的照片
        filteredPhotos = photos.filter { photoIds.contains(it.id) }

        if (filteredPhotos.isEmpty()) {
            binding.photosRecycler.visibility = View.GONE
            binding.photosEmpty.visibility = View.VISIBLE
            return
        }

        binding.photosRecycler.visibility = View.VISIBLE
        binding.photosEmpty.visibility = View.GONE

        // A five-column grid; the layout manager and adapter are replaced on every call.
        binding.photosRecycler.layoutManager = GridLayoutManager(L(), 5)
        binding.photosRecycler.adapter = ReportPhotoAdapter(this, filteredPhotos)
    }


    fun updateCollapseStates() {
        // Each section's arrow shows ▼ when it is collapsed and ▲ when it is open.
        binding.dimensionContent.visibility = if (dimensionCollapsed) View.GONE else View.VISIBLE
        binding.dimensionCollapseIcon.text = if (dimensionCollapsed) "▼" else "▲"

        binding.aiContent.visibility = if (aiCollapsed) View.GONE else View.VISIBLE
        binding.aiCollapseIcon.text = if (aiCollapsed) "▼" else "▲"
    }

    override fun y() {
        super.y()
        // Cleared after super.y(), so any later access through binding throws while setLoading
        // simply returns.
        _binding = null
    }
}
