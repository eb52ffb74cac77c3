package app.upload

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.jalteren.AnalysisFragment
import app.jalteren.LoadImageCoroutine
import kotlinx.coroutines.launch

/**
 * Result of the system image picker; kind 2 is the quick analysis screen, which decodes and uploads
 * the picked image. A cancelled pick (null) changes nothing.
 */
class UploadCallback(private val kind: Int, private val target: Any) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val fragment = target as AnalysisFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = LoadImageCoroutine(fragment, uri))
    }
}
