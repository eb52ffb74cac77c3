/*
 * Runs the result page's calculation: shows the loading bar, awaits the view model's calculate,
 * hides the bar, then either renders steps, result and navigation buttons or toasts the view
 * model's error message; CalcCoroutine runs this as a coroutine body.
 */
package app.assessment

import android.view.View
import app.ui.ToastHelper

suspend fun ResultFragment.runCalculation() {
        binding.loadingBar.visibility = View.VISIBLE
        val result = getViewModel().calculate()

        // Hidden before the branch, so the bar clears on both success and failure.
        binding.loadingBar.visibility = View.GONE

        if (result) {
            getViewModel().initState.f(true)
            renderSteps()
            renderResult()
            updateNavButtons()
        } else {
            val msg = "计算失败: ${getViewModel().errorMessage}"
            ToastHelper.showError(msg)
        }
}

/** The launch block FragmentClickListener (id 2) starts on the last page. */
class CalcCoroutine(val fragment: ResultFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.runCalculation()
}
