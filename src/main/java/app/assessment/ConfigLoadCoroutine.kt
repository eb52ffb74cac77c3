/*
 * Shows the loading bar while viewModel.initialize runs. On success it renders the steps and then
 * the result; otherwise it shows the view model's error, or a fixed text when that error is null.
 */
package app.assessment

import android.view.View
import app.api.Client as ResultConfigData
import app.ui.ToastHelper

/**
 * ResultFragment 的配置加载异步扩展。
 */
internal suspend fun ResultFragment.loadConfig(config: ResultConfigData) {
    binding.loadingBar.visibility = View.VISIBLE

    val success = viewModel.initialize(config)

    binding.loadingBar.visibility = View.GONE

    if (success) {
        renderSteps()
        renderResult()
    } else {
        ToastHelper.showError(viewModel.errorMessage ?: "加载配置失败")
    }
}
