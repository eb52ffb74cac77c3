/*
 * Builds the membership activation dialog in code rather than from a layout: a card with a header
 * row, a hint line and a two-line code field. Both header buttons get an ActivationCloseListener
 * bound to this fragment, and the entered text stays reachable through codeInput. All sizes pass
 * through dp so they scale with screen density.
 */
package app.account

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.fragment.BaseDialogFragment
import cn.norbevia.mxjpad.R
import views.ViewFactory

class ActivationDialogFragment : BaseDialogFragment() {
    /**
     * Public and nullable; assigned in onCreateView, so it is null before the view is first built.
     */
    @JvmField var codeInput: EditText? = null

    override fun onStart() {
        super.onStart()
        requestCode(width = 480)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        val root = ViewFactory.createLayout(ctx, 1)
        root.setBackground(
            ctx.getDrawable(R.drawable.card_background)
        )
        root.setElevation(6f)
        root.setPadding(dp(24), dp(24), dp(24), dp(24))

        // A FrameLayout lets the title sit centered while the close and activate buttons are
        // pinned to the start and end edges of the same row.
        val header = FrameLayout(ctx).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the card width and
            // wraps its height.
            layoutParams = LinearLayout.LayoutParams(
                -1, -2
            ).apply { bottomMargin = dp(20) }
        }
        val title = TextView(ctx).apply {
            text = "激活会员"
            textSize = 18f
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.DEFAULT_BOLD
            layoutParams = FrameLayout.LayoutParams(
                -2, -2, Gravity.CENTER
            )
        }
        header.addView(title)
        // The 40dp box with 10dp padding above and below gives a larger touch target than the icon itself.
        val closeBtn = ImageView(ctx).apply {
            setImageResource(R.drawable.ic_close)
            setPadding(0, dp(10), 0, dp(10))
            isClickable = true
            isFocusable = true
            setColorFilter(Color.parseColor("#666666"))
            layoutParams = FrameLayout.LayoutParams(
                dp(40), dp(40),
                Gravity.START or Gravity.CENTER_VERTICAL
            )
        }
        // Both header buttons use ActivationCloseListener with this fragment; the close button
        // passes 0 and the activate button passes 1, the only difference between them.
        closeBtn.setOnClickListener(ActivationCloseListener(this,0))
        header.addView(closeBtn)

        val activateBtn = TextView(ctx).apply {
            text = "激活"
            textSize = 13f
            setTextColor(Color.parseColor("#333333"))
            setBackground(ctx.getDrawable(R.drawable.bg_input))
            setPadding(dp(14), dp(7), dp(14), dp(7))
            isClickable = true
            isFocusable = true
            layoutParams = FrameLayout.LayoutParams(
                -2, dp(36),
                Gravity.END or Gravity.CENTER_VERTICAL
            )
        }
        activateBtn.setOnClickListener(ActivationCloseListener(this,1))
        header.addView(activateBtn)
        root.addView(header)

        val hint = TextView(ctx).apply {
            text = "请输入激活码激活会员权益"
            textSize = 13f
            setTextColor(Color.parseColor("#888888"))
            layoutParams = LinearLayout.LayoutParams(
                -2, -2
            ).apply { bottomMargin = dp(12) }
        }
        root.addView(hint)

        codeInput = EditText(ctx).apply {
            setBackground(
                ctx.getDrawable(R.drawable.edit_input_bg)
            )
            setHint("请输入激活码")
            setTextColor(Color.parseColor("#333333"))
            setHintTextColor(Color.parseColor("#BBBBBB"))
            textSize = 14f
            setPadding(dp(16), dp(12), dp(16), dp(12))
            layoutParams = LinearLayout.LayoutParams(
                -1, -2
            )
            // The multi-line flag together with minLines 2 and top gravity gives a two-line box
            // whose text starts at the top instead of being vertically centered.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            minLines = 2
            gravity = Gravity.TOP
        }
        root.addView(codeInput)

        return root
    }

    fun dp(value: Int): Int {
        // Multiplies by the screen density and truncates toward zero, e.g. dp(24) at density 2.75
        // gives 66 and dp(7) at density 1.5 gives 10; it reads resources, so the fragment must be
        // attached.
        return (value * resources.displayMetrics.density).toInt()
    }
}
