package cn.norbevia.mxjpad.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Radar chart of 0-100 scores: polygon grid, axes, dimension labels and the (animatable) data polygon. */
class RadarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** 0-1 factor applied to the data polygon's radius; an animator moves it from 0 to 1. */
    var animationProgress: Float = 1f

    private val keys = ArrayList<String>()
    private val labels = ArrayList<String>()
    private val colors = ArrayList<Int>()
    private val scores = HashMap<String, Double>()
    private var dynamicColor = false

    private val density = resources.displayMetrics.density
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.parseColor("#E5E5EA")
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#666666") }
    private val path = Path()

    /** Sets the axes from (key, label, "#RRGGBB") entries, e.g. HealthCategories.categories, in drawing order. */
    fun setDimensionConfig(config: List<*>) {
        keys.clear(); labels.clear(); colors.clear()
        for (item in config) {
            val t = item as Triple<*, *, *>
            keys += t.first.toString()
            labels += t.second.toString()
            colors += runCatching { Color.parseColor(t.third.toString()) }.getOrDefault(PRIMARY)
        }
        invalidate()
    }

    /** When on, the data polygon takes the 80/60 threshold colour of the average score instead of the theme colour. */
    fun setDynamicColor(enabled: Boolean) {
        dynamicColor = enabled
        invalidate()
    }

    /** Sets scores (0-100) by dimension key; a dimension without a score is drawn at 0. */
    fun setScores(values: Map<String, Double>) {
        scores.clear()
        scores.putAll(values)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = keys.size
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (n == 0 || w <= 0f || h <= 0f) return
        val cx = paddingLeft + w / 2
        val cy = paddingTop + h / 2
        labelPaint.textSize = min(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics),
            min(w, h) * 0.07f,
        )
        val radius = min(w, h) / 2 - labelPaint.textSize * 2.6f
        if (radius <= 0f) return
        fun angle(i: Int) = Math.toRadians(-90.0 + 360.0 * i / n)
        fun px(i: Int, r: Float) = cx + r * cos(angle(i)).toFloat()
        fun py(i: Int, r: Float) = cy + r * sin(angle(i)).toFloat()

        // Grid: five concentric polygons (20, 40, ... 100) and one axis per dimension.
        for (level in 1..GRID_LEVELS) {
            val r = radius * level / GRID_LEVELS
            path.reset()
            for (i in 0 until n) if (i == 0) path.moveTo(px(i, r), py(i, r)) else path.lineTo(px(i, r), py(i, r))
            path.close()
            canvas.drawPath(path, gridPaint)
        }
        for (i in 0 until n) canvas.drawLine(cx, cy, px(i, radius), py(i, radius), gridPaint)

        // Labels just outside each axis end, aligned away from the centre.
        for (i in 0 until n) {
            val c = cos(angle(i))
            labelPaint.textAlign = when {
                c > 0.3 -> Paint.Align.LEFT
                c < -0.3 -> Paint.Align.RIGHT
                else -> Paint.Align.CENTER
            }
            val r = radius + labelPaint.textSize * 0.6f
            canvas.drawText(labels[i], px(i, r), py(i, r) + labelPaint.textSize * (0.35f + 0.5f * sin(angle(i)).toFloat()), labelPaint)
        }

        // Data polygon, scaled by animationProgress.
        val values = keys.map { (scores[it] ?: 0.0).toFloat().coerceIn(0f, 100f) }
        val avg = values.average()
        val color = if (!dynamicColor) PRIMARY else when {
            avg >= 80 -> Color.parseColor("#52C41A")
            avg >= 60 -> Color.parseColor("#FAAD14")
            else -> Color.parseColor("#FF4D4F")
        }
        val progress = animationProgress.coerceIn(0f, 1f)
        path.reset()
        for (i in 0 until n) {
            val r = radius * values[i] / 100f * progress
            if (i == 0) path.moveTo(px(i, r), py(i, r)) else path.lineTo(px(i, r), py(i, r))
        }
        path.close()
        fillPaint.color = color
        fillPaint.alpha = 0x40
        canvas.drawPath(path, fillPaint)
        strokePaint.color = color
        canvas.drawPath(path, strokePaint)
        for (i in 0 until n) {
            val r = radius * values[i] / 100f * progress
            dotPaint.color = colors[i]
            canvas.drawCircle(px(i, r), py(i, r), 3 * density, dotPaint)
        }
    }

    private companion object {
        const val GRID_LEVELS = 5
        val PRIMARY = Color.parseColor("#2A9D8F")
    }
}
