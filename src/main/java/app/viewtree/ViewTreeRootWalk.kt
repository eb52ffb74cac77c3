/*
 * Yields the view itself first, then, if it is a ViewGroup, all of its descendants in
 * walkViewTree's pre-order.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

/**
 * 从自身起 DFS（含根）。
 */
private fun View.walkViewTreeIncludingRoot(): Sequence<View> = sequence {
    yield(this@walkViewTreeIncludingRoot)
    if (this@walkViewTreeIncludingRoot is ViewGroup) {
        yieldAll(this@walkViewTreeIncludingRoot.walkViewTree())
    }
}
