/*
 * Shows a notice dialog whose two buttons each run their constructor callback and then close the
 * dialog; both callbacks default to doing nothing.
 */
package app.jalteren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.u0_2
import app.ui.binding.QuickNoticeBinding

class AgreementDialog(
    private val onAgree: () -> Unit = {},
    private val onDisagree: () -> Unit = {}
) : DialogFragment() {

    // Holds the view binding only between onCreateView and onDestroyView; the listeners read it
    // with !! so it must be set when onViewCreated runs.
    private var _b: QuickNoticeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = QuickNoticeBinding.inflate(inflater, container, false)
        return _b!!.root
    }

    override fun onStart() {
        super.onStart()
        u0_2.y(this, 560)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _b!!.btnAgree.setOnClickListener { onAgree(); dismiss() }
        _b!!.btnDisagree.setOnClickListener { onDisagree(); dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _b = null
    }
}
