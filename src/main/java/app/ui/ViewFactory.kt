// Data-class hashCode/toString outlines (R8) and the app's small view-building helpers (no library counterpart).
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

object ViewFactory {
    /** Data-class hashCode step: (hash(value) + acc) * multiplier (null hashes to 0). */
    @JvmStatic
    fun hashString(value: Any?, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

    @JvmStatic
    fun combineString(value: Any?, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

    @JvmStatic
    fun combineBoolean(value: Any?, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

    @JvmStatic
    fun combineList(value: Any?, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

    @JvmStatic
    fun hashList(value: Any?, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

    /** Data-class toString tail: appends the last value and the closing text, then builds the string. */
    @JvmStatic
    fun finishString(builder: StringBuilder, value: Any?, tail: String): String =
        builder.append(value).append(tail).toString()

    @JvmStatic
    fun finishInt(builder: StringBuilder, value: Any?, tail: String): String =
        builder.append(value).append(tail).toString()

    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical). */
    @JvmStatic
    fun createLinearLayout(context: Context, orientation: Int): LinearLayout =
        LinearLayout(context).apply { this.orientation = orientation }

    /** A horizontal row with the given gravity; spacePx is the horizontal padding on both ends. */
    @JvmStatic
    fun createRow(context: Context, verticalGravity: Int = Gravity.CENTER_VERTICAL, spacePx: Int = 0): LinearLayout =
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = verticalGravity
            setPadding(spacePx, 0, spacePx, 0)
        }

    /** A TextView with the given text and size in sp. */
    @JvmStatic
    fun createTextView(context: Context, text: CharSequence, textSizeSp: Float): TextView =
        TextView(context).apply {
            this.text = text
            textSize = textSizeSp
        }

    /** Sets text, size in sp and a colour given as "#RRGGBB". */
    @JvmStatic
    fun setTextStyle(view: TextView, text: CharSequence, textSizeSp: Float, color: String) {
        view.text = text
        view.textSize = textSizeSp
        view.setTextColor(Color.parseColor(color))
    }
}
