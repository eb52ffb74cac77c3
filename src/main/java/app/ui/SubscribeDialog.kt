/*
 * Builds a fixed subscription prompt in code: a close icon, a lock emoji, a heading and subtitle,
 * a grey rounded panel describing member features, and a row of two equal-width buttons. Nothing
 * can be configured from outside; every label is a literal and no callbacks are exposed. Each view
 * is created and appended to the vertical root in on-screen order, so moving a block of code moves
 * that block on the card.
 */
package app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.u0_2
import cn.norbevia.mxjpad.R
import views.linearLayout
import views.linearLayoutWithGravity
import views.styleText
import views.textView
import y0.r_2

/**
 * Fixed prompt listing member-only features. "稍后再说" only dismisses; "去激活" dismisses and opens
 * the activation dialog (SubscribeButtonListener).
 */
class SubscribeDialog : r_2() {
    companion object { @JvmField val DEFAULT_STATE = 0 }
    override fun E() {
        super.E()
        u0_2.y(this, 440)
    }

    // 将 dp 值换算为像素
    fun dp(value: Int): Int = (value * m().displayMetrics.density).toInt()

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = L()

        val root =
            context.linearLayout(orientation = LinearLayout.VERTICAL).apply {
                background = context.getDrawable(R.drawable.card_background)
                elevation = 6f
                // The 32dp side padding is wider than the top and bottom padding. dp truncates: at
                // density 2.625, dp(32) is exactly 84 and dp(24) is 63, while dp(5) is 13.125,
                // giving 13.
                setPadding(dp(32), dp(24), dp(32), dp(24))
            }

        // This header holds only the close icon and no title, so it mainly reserves a 40dp strip
        // above the lock icon, with 8dp below it.
        val header =
            FrameLayout(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { bottomMargin = dp(8) }
            }
        root.addView(header)

        ImageView(context).apply {
            setImageResource(R.drawable.ic_close)
            setPadding(0, dp(10), 0, dp(10))
            isClickable = true
            isFocusable = true
            setColorFilter(Color.parseColor("#666666"))
            layoutParams =
                FrameLayout.LayoutParams(
                    dp(40),
                    dp(40),
                    Gravity.START or Gravity.CENTER_VERTICAL
                )
            setOnClickListener { dismiss() }
        }.also(header::addView)

        TextView(context).apply {
            // An emoji drawn as 56sp text serves as the illustration, so no image resource is
            // needed.
            text = "🔒"
            textSize = 56f
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }.also(root::addView)

        context.textView("需要订阅", textSizeSp = 20f).apply {
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            // The heading sits 8dp below the lock, while the subtitle sits only 4dp below the
            // heading, which groups the two texts together.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(8) }
        }.also(root::addView)

        TextView(context).apply {
            text = "该功能为 VIP 会员专属"
            textSize = 14f
            setTextColor(Color.parseColor("#888888"))
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(4) }
        }.also(root::addView)

        // Holds one horizontal row per feature on a light grey card with 12dp corners, inset 16dp
        // on each side and placed 16dp below the subtitle.
        val featuresLayout =
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(16), dp(12), dp(16), dp(12))
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#F5F5F7"))
                    cornerRadius = dp(12).toFloat()
                }
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dp(16) }
            }

        // Each pair is destructured into a bold title and a smaller grey description; the list
        // holds exactly six entries, so adding a feature means adding a pair here.
        listOf(
            "👥 客户管理" to "客户档案与影像管理",
            "🧠 AI客户分析" to "智能客户洞察引擎",
            "🔍 检查管理" to "私密检查报告",
            "💼 服务管理" to "服务记录与统计",
            "📊 评估管理" to "八维评估分析",
            "✨ AI智能快读" to "影像 AI 快速分析"
        ).forEach { (title, desc) ->
            context.linearLayoutWithGravity(LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL).apply {
                // 5dp above and below each row gives 10dp between neighbouring rows.
                setPadding(0, dp(5), 0, dp(5))
            }.also { row ->
                context.textView(title, textSizeSp = 13f).apply {
                    setTextColor(Color.parseColor("#333333"))
                    typeface = Typeface.DEFAULT_BOLD
                }.also(row::addView)
                TextView(context).apply {
                    styleText(desc, 12f, "#888888")
                    // Left padding on the description, not a margin, creates the 8dp gap after the
                    // title.
                    setPadding(dp(8), 0, 0, 0)
                }.also(row::addView)
                featuresLayout.addView(row)
            }
        }
        // Added after the loop fills it and before the button row, so the panel appears between
        // the subtitle and the buttons.
        root.addView(featuresLayout)

        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Top padding rather than a margin separates the buttons from the panel by 20dp.
            setPadding(0, dp(20), 0, 0)
        }.also { buttonRow ->
            context.textView("稍后再说", textSizeSp = 14f).apply {
                setTextColor(Color.parseColor("#666666"))
                gravity = Gravity.CENTER
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#F5F5F9"))
                    cornerRadius = dp(12).toFloat()
                }
                setPadding(0, dp(12), 0, dp(12))
                isClickable = true
                isFocusable = true
                // Both buttons use width 0 and weight 1, so they split the row equally apart from
                // the 12dp marginEnd gap on this one.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply { marginEnd = dp(12) }
                setOnClickListener { dismiss() }
            }.also(buttonRow::addView)

            TextView(context).apply {
                text = "去激活"
                textSize = 14f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                typeface = Typeface.DEFAULT_BOLD
                background = GradientDrawable().apply {
                    // The gradient runs horizontally from the first colour at the left edge to the
                    // second at the right, with the same 12dp corners as the other button.
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    colors = intArrayOf(0xFF667EEA.toInt(), 0xFF764BA2.toInt())
                    cornerRadius = dp(12).toFloat()
                }
                setPadding(0, dp(12), 0, dp(12))
                isClickable = true
                isFocusable = true
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                // Dismisses, then opens the activation dialog.
                setOnClickListener(SubscribeButtonListener(this@SubscribeDialog, 2))
            }.also(buttonRow::addView)

            // Attached only after both buttons are added, which makes the button row the last
            // child of the card.
            root.addView(buttonRow)
        }

        return root
    }
}
