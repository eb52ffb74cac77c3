/*
 * Builds the AI client-analysis dialog in code and drives it through three content states:
 * loading, empty and rendered result. On creation it reads the cached analysis for the client and
 * shows it, or falls back to the empty state. The analyze button streams a new analysis through
 * AnalysisService, appends each chunk to analysisResult and re-renders the whole text as Markdown
 * until onAnalysisFinished or the error callback resets the button. The clear button confirms
 * first, then deletes the client's history on the IO dispatcher. isAnalyzing and analysisResult
 * are the state shared by these paths.
 */
package app.client

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.u0_2
import app.api.ApiResponse
import app.api.ClientAnalysisCacheRequest
import app.base.BaseDialogFragment
import app.ui.ViewFactory
import cn.norbevia.mxjpad.R
import io.noties.markwon.Markwon
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerAnalysisDialog : BaseDialogFragment() {

    /**
     * Stays 0 when the arguments hold no "client_id".
     */
    private var clientId = DEFAULT_CLIENT_ID

    lateinit var contentView: TextView
    private lateinit var loadingView: LinearLayout
    private lateinit var emptyView: LinearLayout
    private lateinit var btnAnalyze: TextView
    /**
     * Guards the analyze button against a second stream starting while one is running; cleared by
     * onAnalysisFinished and by the error callback.
     */
    private var isAnalyzing = false
    private lateinit var analysisStatus: LinearLayout
    private lateinit var analysisTimeText: TextView
    /**
     * Holds the full text streamed so far. Every chunk is appended here and the whole string is
     * rendered again, so it must be reset before each new run.
     */
    @JvmField var analysisResult = ""
    lateinit var scroll: ScrollView
    /**
     * Created on first use, because requireContext() throws until the fragment is attached.
     */
    private val markwon by lazy {
        Markwon.create(requireContext())
    }

    companion object {
        private const val DEFAULT_CLIENT_ID = 0
    }

    override fun onStart() {
        super.onStart()
        u0_2.y(this, 900)
        // Width is a fixed 900 dp. Height is 85% of the screen, e.g. 2000 px tall gives 1700 px.
        dialog?.window?.setLayout(dp(900), (resources.displayMetrics.heightPixels * 0.85).toInt())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        clientId = arguments?.getInt("client_id", DEFAULT_CLIENT_ID) ?: DEFAULT_CLIENT_ID
        arguments?.getString("client_name")
        val ctx = requireContext()
        return ViewFactory.createLinearLayout(ctx, 1).apply {
            background = ctx.getDrawable(R.drawable.card_background)
            elevation = 6f

            val header = android.widget.FrameLayout(ctx).apply {
                setPadding(dp(20), dp(16), dp(20), dp(16))
            }
            header.addView(ViewFactory.createTextView(ctx, "AI客户分析", 18f).apply {
                setTextColor(Color.parseColor("#333333"))
                typeface = Typeface.DEFAULT_BOLD
                // -2 is WRAP_CONTENT, so the title keeps its own size and sits centered in the
                // header.
                layoutParams = android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER)
            })
            header.addView(ImageView(ctx).apply {
                setImageResource(R.drawable.ic_close)
                setPadding(0, dp(10), 0, dp(10))
                isClickable = true
                isFocusable = true
                setColorFilter(Color.parseColor("#666666"))
                layoutParams = android.widget.FrameLayout.LayoutParams(dp(40), dp(40), android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL)
                setOnClickListener { dismiss() }
            })
            addView(header)

            addView(View(ctx).apply {
                setBackgroundColor(Color.parseColor("#EEEEEE"))
                // A full-width divider exactly 1 pixel tall (-1 is MATCH_PARENT).
                layoutParams = LinearLayout.LayoutParams(-1, 1)
            })

            scroll = ScrollView(ctx).apply {
                // Zero height with weight 1 makes the scroll area take whatever height is left
                // between the header, status bar and footer.
                layoutParams = LinearLayout.LayoutParams(-1, 0).apply { weight = 1f }
            }
            val content = ViewFactory.createLinearLayout(ctx, 1).apply {
                setPadding(dp(20), dp(16), dp(20), dp(16))
            }

            // Hidden by default; onViewCreated makes it visible while the cached analysis is read.
            loadingView = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                visibility = View.GONE
                setPadding(0, dp(60), 0, dp(60))
                layoutParams = LinearLayout.LayoutParams(-1, -2)
                addView(ProgressBar(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(dp(40), dp(40))
                })
                addView(TextView(ctx).apply {
                    ViewFactory.setTextStyle(this, "正在加载历史分析...", 14f, "#888888")
                    setPadding(0, dp(12), 0, 0)
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(-1, -2)
                })
            }
            content.addView(loadingView)

            emptyView = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(0, dp(40), 0, dp(40))
                layoutParams = LinearLayout.LayoutParams(-1, -2)
                addView(TextView(ctx).apply {
                    text = "🧠"; textSize = 48f; gravity = Gravity.CENTER
                })
                addView(TextView(ctx).apply {
                    text = "智能客户洞察引擎"; textSize = 18f; setTextColor(Color.parseColor("#333333")); typeface = Typeface.DEFAULT_BOLD; gravity = Gravity.CENTER; setPadding(0, dp(12), 0, dp(4))
                })
                addView(TextView(ctx).apply {
                    text = "综合分析客户全方位数据\n提供专业跟进建议与沟通话术"; textSize = 14f; setTextColor(Color.parseColor("#888888")); gravity = Gravity.CENTER; setPadding(0, dp(4), 0, dp(16))
                })
            }
            content.addView(emptyView)

            contentView = TextView(ctx).apply {
                textSize = 14f; setTextColor(Color.parseColor("#333333"))
                visibility = View.GONE
            }
            content.addView(contentView)
            scroll.addView(content)

            // Sits above the scroll area and shows only while a stream is running and no text has
            // arrived yet.
            analysisStatus = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                setPadding(dp(20), dp(12), dp(20), dp(12))
                visibility = View.GONE
                addView(ProgressBar(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(dp(20), dp(20))
                })
                addView(TextView(ctx).apply {
                    text = "💡 AI 正在分析中..."
                    textSize = 14f
                    setTextColor(Color.parseColor("#667EEA"))
                    typeface = Typeface.DEFAULT_BOLD
                    setPadding(dp(8), 0, 0, 0)
                })
            }
            addView(analysisStatus)

            addView(scroll)

            // The footer splits into three equal-weight columns: analysis time, the button group
            // and the disclaimer.
            addView(LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(20), dp(12), dp(20), dp(12))
                background = ctx.getDrawable(R.drawable.bg_input)
                analysisTimeText = TextView(ctx).apply {
                    textSize = 12f; setTextColor(Color.parseColor("#999999"))
                    layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
                }
                addView(analysisTimeText)

                addView(LinearLayout(ctx).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
                    btnAnalyze = TextView(ctx).apply {
                        // -1 as an ARGB int is opaque white.
                        text = "开始分析"; textSize = 14f; setTextColor(-1); typeface = Typeface.DEFAULT_BOLD
                        background = ctx.getDrawable(R.drawable.btn_primary)
                        setPadding(dp(24), dp(10), dp(24), dp(10))
                        isClickable = true; isFocusable = true
                        setOnClickListener {
                            if (isAnalyzing) return@setOnClickListener
                            // The flag is set and the button disabled before streaming starts, so
                            // a fast second tap is ignored.
                            isAnalyzing = true
                            this.isEnabled = false
                            text = "分析中..."
                            analysisStatus.visibility = View.VISIBLE
                            loadingView.visibility = View.GONE
                            contentView.visibility = View.GONE
                            emptyView.visibility = View.GONE
                            // Clears the old result so the new stream starts from an empty string
                            // and does not append to the previous analysis.
                            analysisResult = ""
                            // The first non-empty chunk swaps the status bar for the content view.
                            // Each chunk re-renders the full Markdown, and the scroll is posted so
                            // it runs after the new text is laid out. onError re-enables the
                            // button with the label "重试" and shows the empty state only if nothing
                            // was received.
                            AnalysisService.streamAnalyze(clientId,
                                onMessage = {
                                    analysisResult += it
                                    if (analysisResult.length > 0) {
                                        analysisStatus.visibility = View.GONE
                                        loadingView.visibility = View.GONE
                                        emptyView.visibility = View.GONE
                                        contentView.visibility = View.VISIBLE
                                    }
                                    markwon.setMarkdown(contentView, analysisResult)
                                    scroll.post { scroll.fullScroll(View.FOCUS_DOWN) }
                                },
                                onComplete = { onAnalysisFinished() },
                                onError = { isAnalyzing = false; this.isEnabled = true; analysisStatus.visibility = View.GONE; if (analysisResult.isEmpty()) showEmptyState(); text = "重试" }
                            )
                        }
                    }
                    addView(btnAnalyze)

                    addView(TextView(ctx).apply {
                        text = "清除记录"
                        textSize = 13f
                        setTextColor(Color.parseColor("#FF4D4F"))
                        typeface = Typeface.DEFAULT_BOLD
                        background = GradientDrawable().apply {
                            setColor(Color.parseColor("#F5F5F9"))
                            setStroke(dp(1), Color.parseColor("#FF4D4F"))
                            cornerRadius = dp(8).toFloat()
                        }
                        setPadding(dp(16), dp(10), dp(16), dp(10))
                        isClickable = true; isFocusable = true
                        layoutParams = LinearLayout.LayoutParams(-2, -2).apply { marginStart = dp(12) }
                        setOnClickListener {
                            // Nothing is deleted unless the positive button is pressed; the
                            // negative button only closes the prompt.
                            AlertDialog.Builder(ctx).setTitle("清除分析记录")
                                .setMessage("当前页面已清空，确定要永久删除该客户的所有AI分析历史记录吗？")
                                .setPositiveButton("确认清除") { _, _ ->
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // The delete call runs on the IO dispatcher and returns a
                                        // Boolean. On success the text and view are cleared; on
                                        // failure the current content stays and only a toast
                                        // appears.
                                        val success = withContext(Dispatchers.IO) { DeleteClientPhotos(clientId) }
                                        if (success) {
                                            analysisResult = ""
                                            showEmptyState()
                                            ToastUtil.showShort(ctx, "分析记录已清除")
                                        } else {
                                            ToastUtil.showShort(ctx, "清除失败")
                                        }
                                    }
                                }
                                .setNegativeButton("取消", null)
                                .show()
                        }
                    })
                })

                addView(TextView(ctx).apply {
                    text = "内容由AI生成，仅供参考"
                    textSize = 11f; setTextColor(Color.parseColor("#BBBBBB"))
                    gravity = Gravity.END
                    layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
                })
            })
        }
    }

    override fun onViewCreated(view: View) {
        // The loading state is shown at once, before the request starts, so neither the empty view
        // nor stale content flashes first.
        loadingView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        contentView.visibility = View.GONE
        lifecycleScope.launch {
            // Any exception from the request or from reading the cache falls back to the empty
            // state instead of leaving the spinner up.
            try {
                val resp: ApiResponse = app.client.withContext(Dispatchers.IO, ClientAnalysisCacheRequest(clientId, null))
                // The cache reply's data holds the latest analysis; an empty or failed response
                // shows the empty state.
                if (resp.success && resp.data != null && resp.data.length() > 0) {
                    val latest = resp.data
                    // A cache entry that yields null or empty text is treated the same as no
                    // cache.
                    val analysis = AnalysisService.getCachedAnalysis(latest)
                    if (!analysis.isNullOrEmpty()) {
                        analysisResult = analysis
                        loadingView.visibility = View.GONE
                        emptyView.visibility = View.GONE
                        contentView.visibility = View.VISIBLE
                        markwon.setMarkdown(contentView, analysis)
                        val ts = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault())
                        // The time shown is when the cache was displayed, formatted as e.g.
                        // 2024-01-05 09:30.
                        analysisTimeText.text = ts.format(java.util.Date())
                    } else showEmptyState()
                } else showEmptyState()
            } catch (_: Exception) { showEmptyState() }
        }
    }

    /**
     * Converts dp to pixels and truncates: at density 2.0, dp(20) gives 40; at density 1.5, dp(1)
     * gives 1.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    private fun showEmptyState() {
        loadingView.visibility = View.GONE
        contentView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        // Resets the button label to "开始分析" but leaves its enabled state and analysisStatus alone,
        // so callers must handle those.
        btnAnalyze.text = "开始分析"
    }

    // Ends a streaming run: re-enables the button and shows the result or the empty state
    fun onAnalysisFinished() {
        // Cleared before the isAdded check, so the guard resets even when the dialog was closed
        // mid-stream; views are touched only while the fragment is attached.
        isAnalyzing = false
        if (isAdded) {
            btnAnalyze.isEnabled = true
            btnAnalyze.text = "重新分析"
            analysisStatus.visibility = View.GONE
            if (analysisResult.isNotEmpty()) {
                // Renders the final full text once more and stamps the completion time.
                markwon.setMarkdown(contentView, analysisResult)
                analysisTimeText.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date())
            } else {
                showEmptyState()
            }
        }
    }
}
