/*
 * Fetches a photo's preanalysis on the IO dispatcher and sets the viewer's AI button from it,
 * provided host.q() passes.
 */
package app.ai.preanalysis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiPreanalysisLoader(photoId: Int, host: PhotoViewerFragment) {
    val resp = withContext(Dispatchers.IO) {
        PhotoPreanalysisCall(photoId)
    }
    if (!host.q()) return
    if (resp.success && resp.data != null) {
        val data = resp.data
        // Content is shown and the button widened only for status 2 or 3. Other statuses restore
        // the default label, collapsed. A failed request changes nothing.
        if (data.content != null && (data.status == 2 || data.status == 3)) {
            host.binding!!.aiButton.setText(data.content)
            host.setAiButtonExpanded(true)
        } else {
            host.binding!!.aiButton.setText("AI预读")
            host.setAiButtonExpanded(false)
        }
    }
}
