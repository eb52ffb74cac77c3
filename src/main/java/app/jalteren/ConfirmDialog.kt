package app.jalteren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.u0_2
import app.ui.binding.QuickDisclaimerBinding

/**
 * onConfirm runs before dismiss; the default no-op lets the dialog be built without a callback.
 */
class ConfirmDialog(
    @JvmField val onConfirm: () -> Unit = {}
) : DialogFragment() {

    private var _b: QuickDisclaimerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the framework (rotation, process restore) it has lost its callback: it closes,
        // so the user starts again instead of confirming into nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = QuickDisclaimerBinding.inflate(inflater, container, false)
        return _b!!.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window is not available before then.
        u0_2.y(this, 520)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Confirm runs the callback and then closes; cancel only closes.
        _b!!.btnConfirm.setOnClickListener { onConfirm(); dismiss() }
        _b!!.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the dialog does not hold its destroyed views.
        _b = null
    }

    companion object {
        // The constant the compiled button listener reads (always 0).
        @JvmField val DIALOG_REQUEST_CODE = 0
    }
}
