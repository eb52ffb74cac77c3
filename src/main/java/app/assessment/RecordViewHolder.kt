/*
 * Holds the views of one assessment row. At construction it builds one label-over-value column per
 * dimension of the host ConfigFragment and appends each to scoresContainer. RecordAdapter later
 * fills these columns by index and swaps in one of three prebuilt capsule backgrounds, whose
 * colours come from the bands of scoreColor.
 */
package app.assessment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.ViewFactory
import cn.norbevia.mxjpad.R

internal class RecordViewHolder(
    val adapter: RecordAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Converts dp to whole pixels by truncation using the host's screen density, so at density 2.0
     * dp(14) is 28. Requires the adapter's host to be a ConfigFragment.
     */
    fun dp(v: Int) = (v * (adapter.host as ConfigFragment).resources.displayMetrics.density).toInt()

    val clientNameText: TextView = itemView.findViewById(R.id.client_name_text)
    val scoresContainer: LinearLayout = itemView.findViewById(R.id.scores_container)
    val timeText: TextView = itemView.findViewById(R.id.time_text)
    val aiTag: android.widget.LinearLayout = itemView.findViewById(R.id.ai_tag)
    val aiSpacer: View = itemView.findViewById(R.id.ai_spacer)
    val photoTag: android.widget.LinearLayout = itemView.findViewById(R.id.photo_tag)
    val photoSpacer: View = itemView.findViewById(R.id.photo_spacer)
    val photoCountText: TextView = itemView.findViewById(R.id.photo_count_text)

    val scoreCapsule: LinearLayout = itemView.findViewById(R.id.score_capsule)
    val scoreValueText: TextView = itemView.findViewById(R.id.score_value_text)
    val deleteButton: ImageView = itemView.findViewById(R.id.btn_delete)

    // 每个维度一列：标签 + 分值
    val scoreViews: List<Pair<TextView, TextView>>

    val highScoreBackground: GradientDrawable
    val midScoreBackground: GradientDrawable
    val lowScoreBackground: GradientDrawable

    init {
        // The order of dimensions here fixes the index order that RecordAdapter relies on when
        // binding scores.
        val items = (adapter.host as ConfigFragment).dimensions

        scoreViews = items.map { axis ->
            val host = adapter.host as ConfigFragment

            val ctx = itemView.context
            // Without a configured label, the first two characters of the dimension key are shown.
            val label = host.dimensionLabels[axis] ?: axis.take(2)

            val col = ViewFactory.linearLayout(ctx, LinearLayout.VERTICAL, Gravity.CENTER)
            // Each column has a fixed 40dp width and an 8dp end margin, whatever the length of its
            // label.
            col.layoutParams = LinearLayout.LayoutParams(
                dp(40), ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { it.marginEnd = dp(8) }

            val labelView = TextView(ctx).apply {
                text = label
                setTextColor(Color.parseColor("#888888"))
                textSize = 10f
                gravity = Gravity.CENTER
            }
            val valueView = TextView(ctx).apply {
                textSize = 12f
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                setPadding(0, dp(2), 0, dp(2))
            }

            col.addView(labelView)
            col.addView(valueView)
            // Only the label and value views are kept; the column is recovered later through the
            // label's parent.
            Pair(labelView, valueView)
        }

        val highDrawableLocal = GradientDrawable()
        // The sample scores 85, 65 and 45 each fall in a different band of scoreColor, giving one
        // background per band. They are built once per holder and reused on every bind.
        highDrawableLocal.setColor(scoreColor(85.0))
        highDrawableLocal.cornerRadius = dp(14).toFloat()

        val midDrawableLocal = GradientDrawable()
        midDrawableLocal.setColor(scoreColor(65.0))
        midDrawableLocal.cornerRadius = dp(14).toFloat()

        val lowDrawableLocal = GradientDrawable()
        lowDrawableLocal.setColor(scoreColor(45.0))
        lowDrawableLocal.cornerRadius = dp(14).toFloat()

        highScoreBackground = highDrawableLocal
        midScoreBackground = midDrawableLocal
        lowScoreBackground = lowDrawableLocal

        // Columns are attached only after all are built, in dimension order.
        scoreViews.forEach { dv ->
            val column = dv.first.parent as LinearLayout
            scoresContainer.addView(column)
        }
    }

    companion object {
        /**
         * Bands are 80 and above, 60 up to below 80, and anything lower, including negative
         * scores.
         */
        fun scoreColor(score: Double): Int = when {
            score >= 80 -> Color.parseColor("#52C41A")
            score >= 60 -> Color.parseColor("#FAAD14")
            else -> Color.parseColor("#FF4D4F")
        }
    }
}
