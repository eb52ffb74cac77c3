package app.ui

import androidx.viewpager2.widget.ViewPager2
import app.ai.preanalysis.PhotoViewerFragment

/** The viewer's pager callback: a new page resets the zoom, the header and the AI text. */
class PageChangeCallback(private val viewer: PhotoViewerFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        viewer.currentIndex = position
        viewer.zoomScale = 1f
        viewer.updateHeader()
        viewer.refreshAiPreview()
    }
}
