package cn.norbevia.mxjpad.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** Centred error placeholder: a warning icon, the error message and a 「重试」 button that calls back. */
class ErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val iconView = TextView(context).apply {
        textSize = 48f
        gravity = Gravity.CENTER
        text = "⚠️"
    }
    private val messageView = TextView(context).apply {
        textSize = 15f
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#666666"))
        text = "加载失败"
    }
    private val retryButton = TextView(context).apply {
        textSize = 15f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        text = "重试"
        val h = (28 * density).toInt()
        val v = (8 * density).toInt()
        setPadding(h, v, h, v)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#2A9D8F"))
            cornerRadius = 20 * density
        }
        isClickable = true
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val pad = (24 * density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(iconView)
        addView(messageView, spaced(12))
        addView(retryButton, spaced(16))
    }

    private fun spaced(topDp: Int) = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        topMargin = (topDp * density).toInt()
    }

    /** Shows [message]; a click on the retry button invokes [onRetry] (replacing any earlier callback). */
    fun bind(message: String, onRetry: () -> Unit) {
        messageView.text = message
        retryButton.setOnClickListener { onRetry() }
    }

    companion object {
        const val NO_FLAGS = 0

        fun bind(view: ErrorStateView, message: String, onRetry: () -> Unit) = view.bind(message, onRetry)
    }
}
