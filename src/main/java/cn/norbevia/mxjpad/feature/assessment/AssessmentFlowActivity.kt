/*
 * Runs a paged assessment screen for one client. Page 0 shows a client card, an optional strip of
 * selectable images and the base questions, and each later page shows the questions of one
 * dimension. All content views are built in code. renderContent throws away and rebuilds the whole
 * page whenever the page index, image selection or option selection changes, reading everything
 * from ConfigViewModel (config, pageIndexView, items, selectedIds, selections). The first render
 * waits in a coroutine until viewModel.initialize has run, and each nav button changes
 * pageIndexView and then calls renderContent and updateNavButtons in that order.
 */
package cn.norbevia.mxjpad.feature.assessment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.api.AssessmentDimension
import app.api.AssessmentFullConfig
import app.api.AssessmentQuestion
import app.api.Client
import app.assessment.ConfigViewModel
import app.base.BaseActivity
import app.base.ModelProvider
import app.ui.binding.AssessmentFlowBinding
import cn.norbevia.mxjpad.R
import kotlinx.coroutines.launch

class AssessmentFlowActivity : BaseActivity() {
        companion object { @JvmField val DEFAULT_STEP = 0 }

        /**
         * Assigned in onCreate before any other use. Touching it earlier throws
         * UninitializedPropertyAccessException, and the same holds for viewModel.
         */
        lateinit var binding: AssessmentFlowBinding
        lateinit var viewModel: ConfigViewModel
        /**
         * Read from the "client_id" extra, defaulting to 0 when absent. It is only used to build
         * the Client passed to viewModel.initialize.
         */
        var clientId: Int = 0
        /**
         * Shown in the header, as the avatar initial and as the card name on page 0. It is never
         * null after onCreate.
         */
        var clientName: String = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = AssessmentFlowBinding.inflate(layoutInflater)
            setContentView(binding.root)

            viewModel = ModelProvider(this)[ConfigViewModel::class.java]

            // A missing "client_id" extra silently becomes 0. A missing "client_name" becomes the
            // 未知客户 label, so the avatar then shows 未.
            clientId = intent.getIntExtra("client_id", 0)
            clientName = intent.getStringExtra("client_name") ?: "未知客户"
            binding.clientNameText.text = "· $clientName"

            // 初始化按钮
            binding.btnPrev.setOnClickListener {
                // Does nothing while pageIndexView holds null. The > 0 check keeps the index from
                // going negative even though updateNavButtons already hides this button on page 0.
                viewModel.pageIndexView.value?.let {
                    if (it > 0) {
                        viewModel.pageIndexView.value = it - 1
                        renderContent()
                        updateNavButtons()
                    }
                }
            }
            // Forward navigation treats a null page index as 0.
            binding.btnNext.setOnClickListener {
                val pageIndex = viewModel.pageIndexView.value ?: 0
                // Example: with getPageCount() returning 4, pages 0 to 2 advance. On page 3 the
                // else branch only shows the completion toast and the index stays put. If the
                // count is 0 or 1, page 0 already takes the else branch.
                if (pageIndex < viewModel.getPageCount() - 1) {
                    viewModel.pageIndexView.value = pageIndex + 1
                    renderContent()
                    updateNavButtons()
                } else {
                    Toast.makeText(this, "评估完成", Toast.LENGTH_SHORT).show()
                }
            }

            // 加载配置
            val client = Client(clientId, clientName)
            // Rendering is deferred until initialize has returned. renderContent returns early
            // while config.value is null, so an earlier call would leave the container empty.
            // lifecycleScope cancels this coroutine if the activity is destroyed first.
            lifecycleScope.launch { viewModel.initialize(client); renderContent(); updateNavButtons() }
        }


        /**
         * Builds one row of a step list: a numbered circle plus a label. Example with current = 2:
         * steps 0 and 1 are completed (green, ✓), step 2 is active (blue, shows "3", bold label),
         * and steps 3 and up are grey with plain labels.
         */
        fun createStepItem(index: Int, current: Int, text: String): LinearLayout {
            val isActive = index == current
            val isCompleted = index < current

            val item = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dpToPx(6) }
                setOnClickListener { viewModel.pageIndexView.value = index } // 点击跳转到对应步骤
            }

            // 编号圆圈
            TextView(item.context).apply {
                // isActive and isCompleted can never both be true, so any index below current
                // shows a check mark and every other index shows its 1-based number.
                this.text = if (isCompleted && !isActive) "✓" else (index + 1).toString()
                setTextSize(12f)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                typeface = Typeface.DEFAULT_BOLD
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(
                        when {
                            isActive -> Color.parseColor("#667EEA") // 当前步骤：蓝色
                            isCompleted -> Color.parseColor("#52C41A") // 已完成：绿色
                            else -> Color.parseColor("#E0E0E0") // 未完成：灰色
                        }
                    )
                }
                layoutParams = LinearLayout.LayoutParams(dpToPx(28), dpToPx(28)).apply {
                    marginEnd = dpToPx(10)
                }
                item.addView(this)
            }

            // 步骤文本
            TextView(item.context).apply {
                this.text = text
                setTextSize(14f)
                setTextColor(
                    when {
                        isActive -> Color.parseColor("#667EEA") // 当前步骤：蓝色
                        else -> Color.parseColor("#333333") // 其他步骤：深灰色
                    }
                )
                typeface = if (isActive) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                item.addView(this)
            }

            return item
        }

        /**
         * Multiplies by the screen density and truncates toward zero. With density 2.75, 12dp
         * gives 33px and 6dp gives 16.5, which becomes 16.
         */
        fun dpToPx(dp: Int): Int {
            val scale = resources.displayMetrics.density
            return (dp * scale).toInt()
        }

        // 渲染基础信息首页
        private fun renderStep0(config: AssessmentFullConfig) {
            // 客户信息卡片
            val clientCard = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12))
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#F5F7FF"))
                    cornerRadius = dpToPx(10).toFloat()
                }
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dpToPx(20) }
            }

            // 头像
            TextView(this).apply {
                // Uses the first character of the name, or "?" when the name is empty.
                text = clientName.firstOrNull()?.toString() ?: "?"
                setTextSize(16f)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                typeface = Typeface.DEFAULT_BOLD
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.parseColor("#667EEA"))
                }
                layoutParams = LinearLayout.LayoutParams(dpToPx(36), dpToPx(36)).apply {
                    marginEnd = dpToPx(10)
                }
                clientCard.addView(this)
            }

            // 姓名
            TextView(this).apply {
                text = clientName
                setTextSize(16f)
                setTextColor(Color.parseColor("#333333"))
                typeface = Typeface.DEFAULT_BOLD
                clientCard.addView(this)
            }

            // 占位
            View(this).apply {
                // A zero-width view with weight 1 takes all spare width, pushing the image hint to
                // the right end of the card.
                layoutParams = LinearLayout.LayoutParams(0, 1, 1f)
                clientCard.addView(this)
            }

            // 选择影像提示
            TextView(this).apply {
                text = "📸 选择需要评估的影像"
                setTextSize(13f)
                setTextColor(Color.parseColor("#888888"))
                clientCard.addView(this)
            }

            binding.contentContainer.addView(clientCard)

            // 图片选择区域
            val imageSection = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dpToPx(20) }
            }

            // 标题行
            LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // 图标
                TextView(this@AssessmentFlowActivity).apply {
                    text = "📷"
                    setTextSize(16f)
                    setPadding(0, 0, dpToPx(8), 0)
                    addView(this)
                }

                // 标题
                TextView(this@AssessmentFlowActivity).apply {
                    text = "选择影像（可选）"
                    setTextSize(16f)
                    setTextColor(Color.parseColor("#333333"))
                    typeface = Typeface.DEFAULT_BOLD
                    addView(this)
                }

                imageSection.addView(this)
            }

            // 图片滚动区域
            if (viewModel.items.isEmpty()) {
                TextView(this).apply {
                    text = "暂无影像，可直接进行下一步"
                    setTextSize(13f)
                    setTextColor(Color.parseColor("#888888"))
                    gravity = Gravity.CENTER
                    setPadding(0, dpToPx(20), 0, dpToPx(20))
                    imageSection.addView(this)
                }
            } else {
                // The scroll@ and photoRow@ labels let the nested apply blocks add views to the
                // right parent. A bare addView there would bind to the innermost receiver, the
                // tile FrameLayout.
                HorizontalScrollView(this).apply scroll@{
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = dpToPx(12) }

                    LinearLayout(this@AssessmentFlowActivity).apply photoRow@{
                        orientation = LinearLayout.HORIZONTAL

                        viewModel.items.forEach { photo ->
                            val isSelected = photo.id in viewModel.selectedIds

                            // 无缩略图时使用原图，COS 图片追加缩放参数
                            val thumbnailUrl = photo.thumbnailUrl
                            // Picks the image address. A non-empty thumbnailUrl is used as is.
                            // Otherwise a url containing "cos." gets the fixed resize query
                            // appended, any other url is used unchanged, and a null url becomes an
                            // empty string.
                            val net = if (thumbnailUrl.isNullOrEmpty()) {
                                val url = photo.url
                                if (url != null && url.contains("cos.")) {
                                    url + "?imageView2/2/w/300/q/75/format/webp"
                                } else {
                                    url ?: ""
                                }
                            } else {
                                thumbnailUrl
                            }

                            // Each tile is 100×75dp with an 8dp gap to the next one.
                            FrameLayout(this@AssessmentFlowActivity).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    dpToPx(100),
                                    dpToPx(75)
                                ).apply { marginEnd = dpToPx(8) }

                                // 图片
                                ImageView(context).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    scaleType = ImageView.ScaleType.CENTER_CROP

                                    // Loads through Coil's shared image loader. enqueue returns at
                                    // once and fills this ImageView later, showing the gray_light
                                    // placeholder until then and crossfading in the result.
                                    val loader = coil.Coil.imageLoader(context)
                                    val request = coil.request.ImageRequest.Builder(context)
                                        .data(net)
                                        .target(this)
                                        .crossfade(true)
                                        .placeholder(R.color.gray_light)
                                        .build()
                                    loader.enqueue(request)
                                    background = GradientDrawable().apply {
                                        setColor(Color.parseColor("#F0F0F0"))
                                        cornerRadius = dpToPx(8).toFloat()
                                    }
                                }.let { addView(it) }

                                // 选中边框
                                if (isSelected) {
                                    // Added after the ImageView, so the FrameLayout draws it on
                                    // top. It has a stroke only and no fill, so the image stays
                                    // visible inside the blue border.
                                    View(context).apply {
                                        layoutParams = FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                        background = GradientDrawable().apply {
                                            setStroke(dpToPx(2), Color.parseColor("#667EEA"))
                                            cornerRadius = dpToPx(8).toFloat()
                                        }
                                        addView(this)
                                    }
                                }

                                // 点击切换选中
                                setOnClickListener {
                                    // After toggling, the whole page is rebuilt so borders match
                                    // selectedIds. The rebuild creates a new HorizontalScrollView,
                                    // so the strip starts again at its left end.
                                    viewModel.toggleItem(photo.id)
                                    renderContent()
                                }

                                this@photoRow.addView(this)
                            }
                        }

                        this@scroll.addView(this)
                    }

                    imageSection.addView(this)
                }
            }

            binding.contentContainer.addView(imageSection)

            // 基础问卷
            if (config.baseQuestions.isNotEmpty()) {
                TextView(this).apply {
                    text = "📝 基础问卷"
                    setTextSize(16f)
                    setTextColor(Color.parseColor("#333333"))
                    typeface = Typeface.DEFAULT_BOLD
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = dpToPx(20)
                        bottomMargin = dpToPx(12)
                    }
                    binding.contentContainer.addView(this)
                }

                // Each element is cast to AssessmentQuestion, and an element of any other type
                // throws ClassCastException.
                config.baseQuestions.forEachIndexed { qIndex, question ->
                    binding.contentContainer.addView(createQuestionView(question as AssessmentQuestion, qIndex + 1))
                }
            }
        }

        /**
         * Builds one question card: header row (number, title, optional red *, type tag) and a row
         * of option chips. Selected option ids are looked up in viewModel.selections by the
         * question id as a string. A missing key gives an empty list, so no chip is highlighted.
         */
        fun createQuestionView(question: AssessmentQuestion, index: Int): LinearLayout {
            val selectedIds = viewModel.selections[question.id.toString()] ?: emptyList()

            val card = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14))
                background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = dpToPx(10).toFloat()
                }
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dpToPx(12) }
            }

            // 题目标题行
            LinearLayout(card.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // 序号
                TextView(context).apply {
                    text = index.toString()
                    setTextSize(12f)
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                    typeface = Typeface.DEFAULT_BOLD
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(Color.parseColor("#667EEA"))
                    }
                    layoutParams = LinearLayout.LayoutParams(dpToPx(22), dpToPx(22)).apply { marginEnd = dpToPx(8) }
                    addView(this)
                }

                // 题目文字
                TextView(context).apply {
                    text = question.title
                    setTextSize(14f)
                    setTextColor(Color.parseColor("#333333"))
                    // Zero width with weight 1 lets the title fill the leftover space, so the
                    // required mark and type tag sit at the right edge.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    addView(this)
                }

                // 必填标记
                if (question.isRequired) {
                    TextView(context).apply {
                        text = "*"
                        setTextSize(14f)
                        setTextColor(Color.parseColor("#FF4D4F"))
                        addView(this)
                    }
                }

                // 类型标签
                TextView(context).apply {
                    // Only the exact string "multiple" is labelled 多选. Every other questionType,
                    // including null, shows 单选.
                    text = if (question.questionType == "multiple") "多选" else "单选"
                    setTextSize(11f)
                    setTextColor(Color.parseColor("#667EEA"))
                    setPadding(dpToPx(6), dpToPx(2), dpToPx(6), dpToPx(2))
                    background = GradientDrawable().apply {
                        // ARGB colour: the same blue as the tag text, at alpha 0x1A (about 10%),
                        // giving a light tint behind the label.
                        setColor(Color.parseColor("#1A667EEA"))
                        cornerRadius = dpToPx(4).toFloat()
                    }
                    addView(this)
                }

                card.addView(this)
            }

            // 选项
            LinearLayout(card.context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dpToPx(12) }

                (question.options as List<app.api.AssessmentOption>).forEach { option ->
                    val isSelected = option.id in selectedIds

                    TextView(this@AssessmentFlowActivity).apply {
                        text = option.optionText
                        setTextSize(13f)
                        setTextColor(if (isSelected) Color.WHITE else Color.parseColor("#333333"))
                        gravity = Gravity.CENTER
                        setPadding(dpToPx(14), dpToPx(8), dpToPx(14), dpToPx(8))
                        background = GradientDrawable().apply {
                            setColor(if (isSelected) Color.parseColor("#667EEA") else Color.WHITE)
                            cornerRadius = dpToPx(20).toFloat()
                        }
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { marginEnd = dpToPx(8) }
                        // Passes the string question id, option id and questionType to
                        // toggleSelection. The page is then rebuilt so the chip colours come from
                        // the updated selections.
                        setOnClickListener {
                            viewModel.toggleSelection(
                                question.id.toString(),
                                option.id,
                                question.questionType
                            )
                            renderContent()
                        }
                        addView(this)
                    }
                }

                card.addView(this)
            }

            return card
        }



        /**
         * Always clears the container first, so each call replaces the page. A null config leaves
         * it blank. Page 0 renders the base page, and page k ≥ 1 renders dimensions[k - 1].
         * Example: pageIndex 3 with 2 dimensions gives dimIndex 2, which fails the size check and
         * leaves the page empty, as does a negative index.
         */
        fun renderContent() {
            binding.contentContainer.removeAllViews()
            val cfg = viewModel.config.value ?: return
            val pageIndex = viewModel.pageIndexView.value ?: 0
            if (pageIndex == 0) renderStep0(cfg)
            else if (pageIndex >= 1) {
                val dimIndex = pageIndex - 1
                if (dimIndex < cfg.dimensions.size) renderDimension(cfg.dimensions[dimIndex] as AssessmentDimension, pageIndex, cfg.dimensions.size)
            }
        }
        /**
         * Adds a header row (icon, dimension title, position label) and then one card per question
         * numbered from 1. An empty question list shows only the placeholder text.
         */
        private fun renderDimension(dim: AssessmentDimension, pageIndex: Int, dimensionCount: Int) {
            val card = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dpToPx(16) }
            }
            // 图标
            TextView(this).apply {
                text = "📊"
                setTextSize(16f)
                setPadding(0, 0, dpToPx(8), 0)
                card.addView(this)
            }
            // 标题
            TextView(this).apply {
                text = dim.title
                setTextSize(18f)
                setTextColor(Color.parseColor("#333333"))
                typeface = Typeface.DEFAULT_BOLD
                card.addView(this)
            }
            // 序号
            TextView(this).apply {
                // pageIndex equals dimIndex + 1, so it doubles as the 1-based dimension number.
                // Page 2 with 3 dimensions shows 维度 2/3.
                text = "维度 $pageIndex/$dimensionCount"
                setTextSize(13f)
                setTextColor(Color.parseColor("#888888"))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { marginStart = dpToPx(8) }
                card.addView(this)
            }
            binding.contentContainer.addView(card)
            // Each question is cast to AssessmentQuestion, as on page 0.
            dim.questions.forEachIndexed { idx, question ->
                binding.contentContainer.addView(createQuestionView(question as AssessmentQuestion, idx + 1))
            }
            if (dim.questions.isEmpty()) {
                TextView(this).apply {
                    text = "该维度暂无题目"
                    setTextSize(14f)
                    setTextColor(Color.parseColor("#888888"))
                    gravity = Gravity.CENTER
                    setPadding(0, dpToPx(40), 0, dpToPx(40))
                    binding.contentContainer.addView(this)
                }
            }

        }
        /**
         * Must run after every page change so the buttons match the current page. Example with
         * getPageCount() returning 4: the previous button is hidden only on page 0, and the next
         * button reads 下一步 on pages 0 to 2 and 保存 on page 3. A count of 0 makes it read 保存 on page
         * 0.
         */
        fun updateNavButtons() {
            val pageIndex = viewModel.pageIndexView.value ?: 0
            binding.btnPrev.visibility = if (pageIndex > 0) View.VISIBLE else View.GONE
            binding.btnNext.text = if (pageIndex < viewModel.getPageCount() - 1) "下一步" else "保存"
        }
}
