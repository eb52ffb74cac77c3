/*
 * A RecyclerView scroll listener whose behaviour is picked by the integer type, with target cast
 * to a different class for each type. Type 0 recomputes the thumb size and position of a
 * FastScroller from the current scroll offsets and ranges. Every other type is a paging trigger:
 * it compares the last visible position with the item count and, when the end is near, asks the
 * target or its view model for more data. Each paging branch has its own guard against starting a
 * second load, and the last branch has none.
 */
package app.listener

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ai.preanalysis.PhotoListFragment
import app.ai.preanalysis.PhotoPageLoader
import app.ai.preanalysis.PhotoPickerSheet
import app.form.ServiceListFragment
import app.jalteren.AwaitFlagCoroutine
import app.jalteren.HistoryFragment
import app.report.InspectionListFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Each branch casts target with as, so a target whose class does not match its type throws
 * ClassCastException on the first scroll event, except in type 4, where a non-grid layout manager
 * just returns.
 */
class ScrollListener(val type : Int, val target : Any) : LambdaHolder() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(type){
            0 -> {
                val scroller = target as FastScroller
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val offsetY = recyclerView.computeVerticalScrollOffset()
                val rangeY = scroller.recyclerView.computeVerticalScrollRange()
                val viewportHeight = scroller.viewportHeight
                val viewportWidth = scroller.viewportWidth
                // Scrolling counts only if the content is longer than the viewport and the
                // viewport is at least scrollThreshold; for example, a range of 3000 with a 1000
                // viewport and threshold 500 is scrollable.
                scroller.verticalScrollable = rangeY - viewportHeight > 0 && viewportHeight >= scroller.scrollThreshold
                val rangeX = scroller.recyclerView.computeHorizontalScrollRange()
                scroller.horizontalScrollable = rangeX - viewportWidth > 0 && viewportWidth >= scroller.scrollThreshold
                if (scroller.verticalScrollable || scroller.horizontalScrollable) {
                    val boxX = viewportWidth.toFloat()
                    val boxY = viewportHeight.toFloat()
                    if (scroller.verticalScrollable) {
                        // This gives the thumb's centre, not its top: with viewport 1000 and range
                        // 3000, offset 0 gives 1000*500/3000 = 166, and the end offset 2000 gives
                        // 833, each half a thumb from the edge.
                        scroller.verticalThumbOffset = (boxY * (boxY / (2F) + offsetY) / rangeY).toInt()
                        // The thumb is sized by the visible fraction, with integer division
                        // (1000*1000/3000 = 333), and never exceeds the viewport.
                        scroller.verticalThumbLength = min(
                            viewportHeight,
                            viewportHeight * viewportHeight / rangeY
                        )
                    }
                    if (scroller.horizontalScrollable) {
                        scroller.horizontalThumbOffset = (boxX * (boxX / (2F) + offsetX) / rangeX).toInt()
                        scroller.horizontalThumbLength = min(
                            viewportWidth,
                            viewportWidth * viewportWidth / rangeX
                        )
                    }
                    // Only states 0 and 1 are moved to 1; any other state is left as it is while
                    // scrolling.
                    if (scroller.state == 0 || scroller.state == 1)
                        scroller.setState(1)
                } else if (scroller.state != 0) {
                    // Nothing is scrollable, so the scroller returns to state 0 unless it is
                    // already there.
                    scroller.setState(0)
                }
            }
            1 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = (target as HistoryFragment).adapter.itemCount
                // loadingMore is set before launching and cleared by AwaitFlagCoroutine, so repeated
                // scroll events within three rows of the end start only one load.
                if (lastVisibleItem >= totalItemCount - 3 && !target .loadingMore) {
                    target .loadingMore = true
                    target .viewModel.loadSuggestions(false)
                    // The coroutine runs in the view lifecycle scope, so it is cancelled along
                    // with the fragment's view.
                    target .viewLifecycleOwner.lifecycleScope.launch(block = AwaitFlagCoroutine(target))
                }
            }
            2 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val totalCount = (target as InspectionListFragment).adapter.itemCount
                // Loads start five rows from the end; a null loadingMore value counts as not
                // loading. With 20 items, a last visible position of 15 triggers a load.
                if (lastVisible >= totalCount - 5 && target.viewModel .hasMore && target.viewModel.loadingMore.value != true) {
                    target.viewModel.loadMore()
                }
            }
            3 -> {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = (target as PhotoPickerSheet).adapter.itemCount
                // The guard relies only on the sheet's hasMore and isLoading; this branch does not
                // set either flag.
                if (lastVisibleItem >= totalItemCount - 5 && target.hasMore && !target.isLoading) {
                    target.loadPhotos()
                }
            }
            4 -> {
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // The count comes from the layout manager, not from an adapter field on the
                // target.
                val totalCount = layoutManager.itemCount
                if (lastVisible >= totalCount - 5) {
                    val viewModel = (target as PhotoListFragment).viewModel
                    if (viewModel.hasMore && !viewModel.loading2&& viewModel.loadingData.value != true) {
                        // loading2 is set synchronously, before the coroutine starts, so further
                        // scroll events in the meantime fail the check above.
                        viewModel.loading2 = true
                        viewModel.deleteEnabled.value = true
                        // The next page is derived from the page value at the time of scrolling,
                        // before the coroutine runs.
                        val nextPage = viewModel.page + 1
                        // viewModelScope ties this load to the view model rather than to the
                        // fragment's view.
                        viewModel.viewModelScope.launch {
                            PhotoPageLoader(nextPage, viewModel)
                        }
                    }
                }
            }
            else -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = (target as ServiceListFragment).adapter.itemCount
                // No in-flight guard here: every scroll event within three rows of the end calls
                // loadPage(false).
                if (lastVisibleItem >= totalItemCount - 3) {
                    target.viewModel.loadPage(false)
                }
            }
        }
    }
}
