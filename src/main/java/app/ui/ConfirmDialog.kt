/*
 * Builds a confirmation dialog card in code: a header with a centered title and a close icon, a
 * scrollable message, and a row of one or two buttons below. x reads the title, message, button
 * labels and danger flag once while it builds the views, so callers must set them before the view
 * is created. The two callbacks, by contrast, are looked up only when a button is tapped. Each
 * button runs its callback first and then calls dismiss(), while the close icon only dismisses.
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
import views.styleText
import y0.r_2

class ConfirmDialog : r_2() {
    var title: String = ""
    var message: String = ""
    /**
     * Setting this to null removes the cancel button and lets the confirm button fill the whole
     * row; this is checked only while the views are built.
     */
    var confirmText: String? = "确认"
    var cancelText: String? = "取消"
    /**
     * When true, the title turns red and the confirm button gets a red rounded background built in
     * code instead of the btn_primary drawable.
     */
    var danger: Boolean = false
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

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
                // dp truncates rather than rounds: at density 2.75, dp(24) is 66.0, giving 66, and
                // dp(20) is 55; at density 1.5, dp(1) is 1.5, giving 1.
                setPadding(dp(24), dp(24), dp(24), dp(20))
            }

        // A FrameLayout keeps the title centered across the full width while the close icon
        // overlaps its start edge, instead of the two being laid out side by side.
        val header =
            FrameLayout(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { bottomMargin = dp(16) }
            }
        root.addView(header)

        TextView(context).apply {
            text = this@ConfirmDialog.title
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor(if (danger) "#FF4D4F" else "#333333"))
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
        }.also(header::addView)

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
            // The close icon dismisses without invoking onCancel, so a caller's cancel handling
            // runs only when the cancel button itself is tapped.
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
        // Only the message lives inside the scroll view, so a long message scrolls while the
        // header and button row stay in place.
        root.addView(scrollView)

        TextView(context).apply {
            styleText(this@ConfirmDialog.message, 14f, "#555555")
            setLineSpacing(dp(4).toFloat(), 1.0f)
        }.also(scrollView::addView)

        val buttonRow =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = dp(20) }
            }
        root.addView(buttonRow)

        // With a null label no cancel view exists at all, so this dialog can never invoke
        // onCancel.
        if (cancelText != null) {
            TextView(context).apply {
                text = cancelText
                textSize = 14f
                setTextColor(Color.parseColor("#666666"))
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                isClickable = true
                isFocusable = true
                setPadding(dp(16), dp(12), dp(16), dp(12))
                background = context.getDrawable(R.drawable.bg_input)
                setOnClickListener {
                    onCancel?.invoke()
                    dismiss()
                }
                // Width 0 with weight 1 makes this button share the row equally with the confirm
                // button; the 12dp marginEnd is the gap between them.
                layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    ).apply { marginEnd = dp(12) }
            }.also(buttonRow::addView)
        }

        TextView(context).apply {
            text = confirmText
            textSize = 14f
            setTextColor(Color.WHITE)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            isClickable = true
            isFocusable = true
            setPadding(dp(16), dp(12), dp(16), dp(12))
            // Danger mode uses a solid red rectangle with 8dp corners built here; otherwise the
            // btn_primary drawable is loaded.
            background =
                if (danger) {
                    GradientDrawable().apply {
                        setColor(Color.parseColor("#FF4D4F"))
                        cornerRadius = dp(8).toFloat()
                    }
                } else {
                    context.getDrawable(R.drawable.btn_primary)
                }
            setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
            // Must agree with the cancel branch above. Alone, the button takes MATCH_PARENT.
            // Paired, both buttons have weight 1, so in a 300px row with a 24px gap (12dp at
            // density 2) each button gets 138px.
            layoutParams =
                if (cancelText == null) {
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }
        }.also(buttonRow::addView)

        return root
    }

    companion object {
        // Constants the compiled callers read (always 0).
        @JvmField val DEFAULT_STATE = 0
        @JvmField val DEFAULT_FLAGS = 0
        @JvmField val DEFAULT_INDEX = 0
        @JvmField val `$stable` = 0
        @JvmField val classInit = 0
    }
}
