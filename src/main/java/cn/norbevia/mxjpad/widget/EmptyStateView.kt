package cn.norbevia.mxjpad.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Centred empty-list placeholder: an emoji icon, a title and an optional subtitle, built in code. */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = TextView(context).apply {
        textSize = 48f
        gravity = Gravity.CENTER
        text = "📭"
    }
    private val titleView = TextView(context).apply {
        textSize = 16f
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#333333"))
        text = "暂无数据"
    }
    private val subtitleView = TextView(context).apply {
        textSize = 13f
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        // Child order (icon, title, subtitle) is fixed: 0, 1, 2.
        addView(iconView)
        addView(titleView, spaced(12))
        addView(subtitleView, spaced(6))
    }

    private fun spaced(topDp: Int) = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        topMargin = (topDp * resources.displayMetrics.density).toInt()
    }

    /** Shows [icon], [title] and [subtitle]; an empty subtitle is hidden. */
    fun bind(icon: String, title: String, subtitle: String) {
        iconView.text = icon
        titleView.text = title
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val NO_FLAGS = 0

        fun bind(view: EmptyStateView, icon: String, title: String, subtitle: String) =
            view.bind(icon, title, subtitle)
    }
}
