package app.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * The fast scroller's scrollbar state that ScrollListener's kind 0 reads and moves on each scroll (the
 * library keeps its own inside RecyclerView, out of reach).
 */
class FastScroller(val recyclerView: RecyclerView, val scrollThreshold: Int) {
    var viewportWidth = 0
    var viewportHeight = 0
    var verticalScrollable = false
    var horizontalScrollable = false
    var verticalThumbOffset = 0
    var verticalThumbLength = 0
    var horizontalThumbOffset = 0
    var horizontalThumbLength = 0

    @JvmField
    var state = 0

    fun setState(value: Int) {
        state = value
        recyclerView.invalidate()
    }
}
