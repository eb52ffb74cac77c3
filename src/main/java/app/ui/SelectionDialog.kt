/*
 * Shows a titled dialog that lists the strings in items as tappable rows and highlights the row at
 * selectedIndex. x builds the rows once, so items, title and selectedIndex must be set beforehand,
 * whereas onSelect is read when a row is tapped. A tap reports the row's position through onSelect
 * and then dismisses; the close icon only dismisses. The rows are stacked in a vertical layout
 * inside a scroll view, so a long list scrolls below a fixed header.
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
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.u0_2
import cn.norbevia.mxjpad.R
import views.linearLayout
import views.textView
import y0.r_2

class SelectionDialog : r_2() {
    companion object { @JvmField val DEFAULT_STATE = 0 }

    /**
     * Forwards both flags unchanged to Q.
     */
    fun dismissDialog(allowStateLoss: Boolean, fromOnSaveInstanceState: Boolean) = Q(allowStateLoss, fromOnSaveInstanceState)
    var title: String = ""
    var items: List<String> = emptyList()
    /**
     * -1 matches no position, so by default no row is highlighted; any value outside
     * 0..items.lastIndex behaves the same way.
     */
    var selectedIndex: Int = -1
    /**
     * Receives the zero-based position of the tapped row within items, not the string itself.
     */
    var onSelect: ((Int) -> Unit)? = null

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
                setPadding(dp(24), dp(24), dp(24), dp(16))
            }

        val header =
            FrameLayout(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { bottomMargin = dp(12) }
            }
        root.addView(header)

        TextView(context).apply {
            text = this@SelectionDialog.title
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#333333"))
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
        }.also(header::addView)

        // A 40dp box with 10dp padding above and below leaves a 40x20dp icon and a larger touch area.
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

        val scrollView =
            ScrollView(context).apply {
                isVerticalScrollBarEnabled = false
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            }
        root.addView(scrollView)

        val listLayout =
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
        scrollView.addView(listLayout)

        // An empty items list adds no rows, leaving only the header above an empty scroll view.
        // Each row compares its index with selectedIndex once while it is built, so changing
        // selectedIndex afterwards does not move the highlight.
        items.forEachIndexed { index, item ->
            val isSelected = index == selectedIndex
            context.textView(item, textSizeSp = 15f).apply {
                setTextColor(Color.parseColor(if (isSelected) "#667EEA" else "#333333"))
                if (isSelected) typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                isClickable = true
                isFocusable = true
                // dp truncates: at density 1.5, dp(14) is exactly 21, while dp(5) would be 7.5,
                // giving 7.
                setPadding(dp(16), dp(14), dp(16), dp(14))
                // The selected row gets a pale tinted rounded background drawn in code; all other
                // rows share the bg_input drawable.
                background =
                    if (isSelected) {
                        GradientDrawable().apply {
                            setColor(Color.parseColor("#F0F0FF"))
                            cornerRadius = dp(8).toFloat()
                        }
                    } else {
                        context.getDrawable(R.drawable.bg_input)
                    }
                setOnClickListener {
                    // Each row's listener captures its own index, so every row reports its own
                    // position.
                    onSelect?.invoke(index)
                    dismiss()
                }
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Spacing goes only between rows: with three items lastIndex is 2, so rows
                        // 0 and 1 get an 8dp bottom margin and row 2 gets none.
                        if (index < items.lastIndex) bottomMargin = dp(8)
                    }
            }.also(listLayout::addView)
        }

        return root
    }
}
