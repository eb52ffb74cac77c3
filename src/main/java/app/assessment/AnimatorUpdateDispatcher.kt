/*
 * Routes each ValueAnimator frame to one view update, chosen by the kind code fixed at
 * construction. The target must be of the type that kind casts to, or the first frame throws
 * ClassCastException. Kinds 1 and 2 call invalidate so that the new value is redrawn.
 */
package app.assessment

import android.animation.ValueAnimator
import android.widget.TextView
import cn.norbevia.mxjpad.widget.RadarChartView
import cn.norbevia.mxjpad.widget.ScoreCircleView

class AnimatorUpdateDispatcher(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Rounds to a whole number with no decimals, so 87.6 shows as 88.
            0 -> (target as TextView).text = String.format("%.0f", animation.animatedValue as Float)
            1 -> (target as RadarChartView).apply {
                animationProgress = animation.animatedValue as Float
                invalidate()
            }
            2 -> (target as ScoreCircleView).apply {
                // The shown score grows in step with the animated value, so a score of 80 at value
                // 0.25 shows 20.
                displayScore = score * (animation.animatedValue as Float)
                invalidate()
            }
            3 -> (target as l3.c_2).apply {
                val progress = animation.animatedValue as Float
                // toInt truncates, so 0.5 gives 127, not 128.
                j.alpha = (progress * 255).toInt()
                x = progress
            }
            else -> (target as a4.k_2).d.alpha = animation.animatedValue as Float
        }
    }
}
