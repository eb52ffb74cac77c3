// The app's own small view-building extension functions; they hand on to views.ViewFactory.
@file:JvmName("ViewBuilders")

package views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Orientation goes straight to LinearLayout.setOrientation, so 0 means horizontal and 1 vertical.
 */
fun Context.linearLayout(orientation: Int): LinearLayout = ViewFactory.createLayout(this, orientation)

fun Context.linearLayoutWithGravity(orientation: Int, gravity: Int): LinearLayout =
    ViewFactory.createLayout(this, orientation).apply { this.gravity = gravity }

fun Context.textView(text: String, textSizeSp: Float): TextView =
    TextView(this).apply {
        this.text = text
        // The size is in sp, the unit TextView.setTextSize uses by default.
        textSize = textSizeSp
    }

/**
 * The colour must parse with Color.parseColor, which throws IllegalArgumentException on an unknown
 * string.
 */
fun TextView.styleText(text: String, textSizeSp: Float, color: String) =
    ViewFactory.styleText(this, text, textSizeSp, color)
