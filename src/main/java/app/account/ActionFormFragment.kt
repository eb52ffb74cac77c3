/*
 * Shows the feedback form as a dialog 520 dp wide and builds its view from FeedbackDialogBinding.
 * Both buttons get a FeedbackSubmitClick, with code 0 on btnClose and 1 on btnSubmit.
 * FetchResultTask then sends the content and contact on the IO dispatcher. Back in its own
 * coroutine, it either dismisses the form or re-enables the submit button.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.ApiClient.run as call
import app.api.FeedbackSubmitResponse
import app.api.SubmitFeedback
import app.fragment.BaseDialogFragment
import app.ui.ToastHelper
import app.ui.binding.FeedbackDialogBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Feedback dialog: content and optional contact, sent by FeedbackSubmitClick. */
class ActionFormFragment : BaseDialogFragment() {
    @JvmField
    var binding: FeedbackDialogBinding? = null

    override fun onStart() {
        super.onStart()
        requestCode(width = 520)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.btnClose.setOnClickListener(FeedbackSubmitClick(this, 0))
        binding!!.btnSubmit.setOnClickListener(FeedbackSubmitClick(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a FetchResultTask finishing after the view is gone finds no binding, and
        // its ?. calls skip the button.
        binding = null
    }
}

/** The launch block FeedbackSubmitClick starts: posts the feedback, then closes or re-enables the form. */
class FetchResultTask(val content: String, val contact: String, val fragment: ActionFormFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = withContext(Dispatchers.IO) { call<FeedbackSubmitResponse>(SubmitFeedback(content, contact, null)) }
        if (r.success) {
            // An empty or null message falls back to the built-in thank-you text. The error text
            // below falls back the same way.
            ToastHelper.showSuccess(r.message?.ifEmpty { null } ?: "感谢您的反馈")
            fragment.dismissDialog(false, false)
        } else {
            ToastHelper.showError(r.error?.ifEmpty { null } ?: "提交失败")
            fragment.binding?.btnSubmit?.apply { isEnabled = true; text = "提交" }
        }
    }
}
