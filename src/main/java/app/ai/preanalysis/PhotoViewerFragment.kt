/*
 * Full-screen dialog that pages through a list of photos, with zoom, previous and next, optional
 * delete and an AI preanalysis button. onViewCreated clamps the start index, wires the pager
 * adapter and page callback, and routes each button to PreviewClickListener by an integer action
 * code. currentIndex is the shared position that the header, zoom animation, AI preview and delete
 * task all read. binding lives from onCreateView to onDestroyView, and most methods dereference it
 * with !!, so they may only run while the view exists.
 */
package app.ai.preanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.Photo2
import app.report.PhotoAdapter
import app.ui.BaseDialogFragment
import app.ui.PageChangeCallback
import app.ui.binding.FullScreenPhotoDialogBinding
import cn.norbevia.mxjpad.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * photos is mutated by the delete task. A null deleteListener hides the delete button.
 */
class PhotoViewerFragment(
    @JvmField val photos: ArrayList<Photo2>,
    private val initialIndex: Int,
    private val showAi: Boolean,
    val deleteListener: ((Set<Int>) -> Unit)?
) : BaseDialogFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @JvmField var binding: FullScreenPhotoDialogBinding? = null
    @JvmField var currentIndex = 0
    /**
     * Applied as both the X and Y scale by animateCurrentPhoto. 1f means unscaled.
     */
    @JvmField var zoomScale = 1f
    @JvmField var zoomReady = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        S(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FullScreenPhotoDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View) {
        // An empty list closes at once, before the clamp below, which would otherwise give -1.
        if (photos.isEmpty()) {
            Q(allow = false, dismiss = false)
            return
        }
        // Clamps only the upper end: initialIndex 7 with 5 photos gives 4.
        currentIndex = initialIndex.coerceAtMost(photos.size - 1)
        val b = binding!!

        val adapter = PhotoAdapter(this, 1)
        b.pager.setAdapter(adapter)
        b.pager.setCurrentItem(currentIndex, false)

        b.pager.registerOnPageChangeCallback(PageChangeCallback(this))

        // Every control shares one listener class. The integer selects the action, from 0 for
        // close through 8 for the root view.
        b.btnClose.setOnClickListener(PreviewClickListener(this, 0))
        b.btnZoomIn.setOnClickListener(PreviewClickListener(this, 1))
        b.btnZoomOut.setOnClickListener(PreviewClickListener(this, 2))
        b.btnReset.setOnClickListener(PreviewClickListener(this, 3))
        b.btnPrev.setOnClickListener(PreviewClickListener(this, 4))
        b.btnNext.setOnClickListener(PreviewClickListener(this, 5))

        // Without a listener there is nowhere to report deletions, so the button is hidden.
        if (deleteListener == null) {
            b.btnDelete.visibility = View.GONE
        } else {
            b.btnDelete.setOnClickListener(PreviewClickListener(this, 6))
        }

        b.aiButton.visibility = if (showAi) View.VISIBLE else View.GONE
        b.aiButton.setOnClickListener(PreviewClickListener(this, 7))

        // Results posted under this key refetch the preanalysis for the current photo.
        childFragmentManager.setFragmentResultListener("ai_preanalysis_updated", n()) { _, _ -> refreshAiPreview() }

        b.root.setOnClickListener(PreviewClickListener(this, 8))

        updateHeader()
        refreshAiPreview()
    }

    fun animateCurrentPhoto() {
        val b = binding!!
        // The pager's first child is taken as its RecyclerView. If the current page has no bound
        // view holder, the zoom is skipped.
        val child = b.pager.getChildAt(0) as? RecyclerView ?: return
        val vh = child.findViewHolderForAdapterPosition(currentIndex) ?: return
        val photoView = vh.itemView.findViewById<ImageView>(R.id.photo)
        photoView.animate().scaleX(zoomScale).scaleY(zoomScale).setDuration(100L).start()
    }

    fun updateHeader() {
        // An out-of-range index leaves the header unchanged.
        val item = photos.getOrNull(currentIndex) ?: return
        val b = binding!!
        b.countText.setText("${currentIndex + 1}/${photos.size}")
        b.timeText.setText(
            item.createdAt?.let { raw ->
                listOf(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "yyyy-MM-dd HH:mm:ss"
                ).mapNotNull { pattern ->
                    try {
                        SimpleDateFormat(pattern, Locale.CHINA).apply {
                            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                        }.parse(raw)?.let { date ->
                            SimpleDateFormat("MM/dd HH:mm", Locale.CHINA).apply {
                                timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                            }.format(date)
                        }
                    } catch (_: Exception) {
                        null
                    }
                }.firstOrNull() ?: raw.take(16).replace("T", " ")
            } ?: ""
        )
        // Prev and next are dimmed to 0.3 at the first and last photo.
        b.btnPrev.alpha = if (currentIndex > 0) 1f else 0.3f
        b.btnNext.alpha = if (currentIndex < photos.size - 1) 1f else 0.3f
    }

    fun refreshAiPreview() {
        val photoId: Int = photos.getOrNull(currentIndex)?.id ?: return
        val b = binding!!
        // Resets to the collapsed default first, so a result from the previous photo is not left
        // showing while the new request runs.
        b.aiButton.setText("AI预读")
        setAiButtonExpanded(false)
        // The loader checks q() before touching the views, since the fragment may be gone by the
        // time the request returns.
        n().lifecycleScope.launch {
            AiPreanalysisLoader(photoId, this@PhotoViewerFragment)
        }
    }

    fun setAiButtonExpanded(expanded: Boolean) {
        val b = binding!!
        // Both states share the same layout: visible spacers, wrapped width and 8dp margins. Only
        // maxWidth differs, 750dp expanded against 220dp collapsed.
        b.aiLeftSpacer.visibility = View.VISIBLE
        b.aiRightSpacer.visibility = View.VISIBLE
        b.aiButton.layoutParams =
            (b.aiButton.layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                weight = 0f
                marginStart = dpToPx(8)
                marginEnd = dpToPx(8)
            }
        b.aiButton.maxWidth = dpToPx(if (expanded) 750 else 220)
    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 220dp at density 1.5 gives 330px.
        return (dp * m().displayMetrics.density).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not retained. Any later binding!! call would throw.
        binding = null
    }
}
