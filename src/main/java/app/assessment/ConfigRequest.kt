/*
 * Saves an assessment's AI interpretation on the IO dispatcher; a failed response is only logged
 * as a warning, never returned.
 */
package app.assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 静默保存，失败只记录日志
 */
private suspend fun saveInterpretation(assessmentId: Int, aiMarkdown: String) {
    val resp = withContext(Dispatchers.IO) {
        saveAiInterpretation(assessmentId, aiMarkdown)
    }
    if (!resp.success) {
        logW("saveAiInterpretation", "Failed: ${resp.error}")
    }
}
