package app.assessment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.AssessmentDimension
import app.api.AssessmentOption
import app.api.AssessmentQuestion
import app.api.Client
import app.api.DimensionAdviceItem
import app.ui.binding.AssessmentFlowBinding2
import cn.norbevia.mxjpad.MainActivity
import kotlinx.coroutines.launch
import y0.z_2

/**
 * The assessment flow opened by MainActivity.openAssessmentFlow: page 0 holds the base questions,
 * each dimension one page, then the calculated result, which is saved and opens the report.
 */
class ResultFragment : z_2() {
    lateinit var binding: AssessmentFlowBinding2
    @get:JvmName("viewModelValue")
    val viewModel by lazy { ViewModelProvider(this)[ConfigViewModel::class.java] }

    fun getViewModel(): ConfigViewModel = viewModel

    companion object {
        const val INITIAL_STEP = 0
    }

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AssessmentFlowBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun G(view: View) {
        val client = Client(j?.getInt("client_id", 0) ?: 0, j?.getString("client_name") ?: "")
        binding.clientNameText.text = "· ${client.name}"
        binding.btnBack.setOnClickListener(FragmentClickListener(this, 0))
        binding.btnPrev.setOnClickListener(FragmentClickListener(this, 1))
        updateNavButtons()
        n().lifecycleScope.launch { loadConfig(client); updateNavButtons() }
    }

    private fun dp(v: Int) = (v * m().displayMetrics.density).toInt()

    private fun text(value: String, size: Float, color: String, bold: Boolean = false) = TextView(L()).apply {
        text = value
        textSize = size
        setTextColor(Color.parseColor(color))
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    /** The step list: base info, one step per dimension, the result; done steps show a check mark. */
    fun renderSteps() {
        val cfg = viewModel.config.d() ?: return
        val current = if (viewModel.initState.d() == true) viewModel.getPageCount() else viewModel.pageIndexView.d() ?: 0
        val names = listOf("基础信息") + cfg.dimensions.map { (it as AssessmentDimension).title } + "评估结果"
        binding.stepContainer.removeAllViews()
        names.forEachIndexed { index, name ->
            val row = LinearLayout(L()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(12), dp(10), dp(12), dp(10))
            }
            row.addView(text(if (index < current) "✓" else (index + 1).toString(), 12f, "#FFFFFF", true).apply {
                gravity = Gravity.CENTER
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.parseColor(if (index == current) "#667EEA" else if (index < current) "#52C41A" else "#E0E0E0"))
                }
                layoutParams = LinearLayout.LayoutParams(dp(28), dp(28)).apply { marginEnd = dp(10) }
            })
            row.addView(text(name, 14f, if (index == current) "#667EEA" else "#333333", index == current))
            binding.stepContainer.addView(row)
        }
    }

    /** The current page's questions, or the calculated result once the calculation ran. */
    fun renderResult() {
        binding.contentContainer.removeAllViews()
        val cfg = viewModel.config.d() ?: return
        val result = viewModel.calcResult
        if (viewModel.initState.d() == true && result != null) {
            binding.contentContainer.addView(text("评估结果", 18f, "#333333", true))
            binding.contentContainer.addView(text(String.format("综合得分 %.1f", result.totalScore), 28f,
                if (result.totalScore >= 80) "#52C41A" else if (result.totalScore >= 60) "#FAAD14" else "#FF4D4F", true)
                .apply { setPadding(0, dp(12), 0, dp(8)) })
            result.totalEncouragement?.let { binding.contentContainer.addView(text(it, 14f, "#666666")) }
            for (d in cfg.dimensions) {
                val dim = d as AssessmentDimension
                val score = (result.dimensionScores[dim.dimensionKey] as Number?)?.toDouble() ?: continue
                val advice = result.dimensionAdvice?.get(dim.dimensionKey) as DimensionAdviceItem?
                binding.contentContainer.addView(text(String.format("%s：%.0f 分", dim.title, score), 15f, "#333333", true)
                    .apply { setPadding(0, dp(14), 0, dp(4)) })
                advice?.evaluationText?.let { binding.contentContainer.addView(text(it, 13f, "#666666")) }
                advice?.careText?.let { binding.contentContainer.addView(text("护理建议：$it", 13f, "#888888")) }
            }
            binding.contentContainer.addView(text("重新评估", 14f, "#667EEA", true).apply {
                setPadding(0, dp(20), 0, dp(8))
                setOnClickListener(FragmentClickListener(this@ResultFragment, 4))
            })
            return
        }
        val page = viewModel.pageIndexView.d() ?: 0
        val questions = if (page == 0) cfg.baseQuestions
        else (cfg.dimensions.getOrNull(page - 1) as AssessmentDimension?)?.questions ?: emptyList<Any>()
        binding.contentContainer.addView(text(if (page == 0) "📝 基础问卷" else "📊 " + (cfg.dimensions[page - 1] as AssessmentDimension).title, 18f, "#333333", true))
        if (questions.isEmpty()) binding.contentContainer.addView(text("该维度暂无题目", 14f, "#888888").apply { setPadding(0, dp(40), 0, dp(40)) })
        questions.forEachIndexed { i, q -> binding.contentContainer.addView(questionView(q as AssessmentQuestion, i + 1)) }
        binding.contentScroll.scrollTo(0, 0)
    }

    private fun questionView(q: AssessmentQuestion, index: Int): LinearLayout {
        val selected = viewModel.selections[q.id.toString()] ?: emptyList()
        val multi = q.questionType == "multiple"
        val card = LinearLayout(L()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(14), dp(14), dp(14), dp(14))
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dp(12) }
        }
        card.addView(text("$index. ${q.title}${if (q.isRequired) " *" else ""}（${if (multi) "多选" else "单选"}）", 14f, "#333333", true))
        val options = LinearLayout(L()).apply { orientation = LinearLayout.HORIZONTAL; setPadding(0, dp(10), 0, 0) }
        for (o in q.options) {
            val option = o as AssessmentOption
            val on = option.id in selected
            options.addView(text(option.optionText, 13f, if (on) "#FFFFFF" else "#333333").apply {
                setPadding(dp(14), dp(8), dp(14), dp(8))
                background = GradientDrawable().apply {
                    setColor(Color.parseColor(if (on) "#667EEA" else "#F2F2F7"))
                    cornerRadius = dp(20).toFloat()
                }
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { marginEnd = dp(8) }
                setOnClickListener {
                    viewModel.setSelected(q.id, option.id, multi)
                    val scrollY = binding.contentScroll.scrollY
                    renderResult()
                    binding.contentScroll.post { binding.contentScroll.scrollTo(0, scrollY) }
                }
            })
        }
        card.addView(options)
        return card
    }

    fun updateNavButtons() {
        val done = viewModel.initState.d() == true
        val page = viewModel.pageIndexView.d() ?: 0
        binding.btnPrev.visibility = if (page > 0 && !done) View.VISIBLE else View.GONE
        binding.btnNext.text = if (done) "保存" else if (page < viewModel.getPageCount() - 1) "下一步" else "计算结果"
        // Next: validate, then the next page or the calculation (2); once calculated, save (3).
        binding.btnNext.setOnClickListener(FragmentClickListener(this, if (done) 3 else 2))
    }
}
