package cn.norbevia.mxjpad.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Centred loading placeholder: an indeterminate spinner above a 「加载中...」 caption, built in code. */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context).apply { isIndeterminate = true })
        addView(TextView(context).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#999999"))
            text = "加载中..."
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (12 * resources.displayMetrics.density).toInt()
        })
    }
}
