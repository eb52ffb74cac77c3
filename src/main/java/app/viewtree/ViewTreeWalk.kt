/*
 * Lazily yields descendants in depth-first pre-order, taking children in index order, with each
 * child before its own subtree and the group itself excluded.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

/**
 * 深度优先遍历 ViewGroup 子树。
 */
internal fun ViewGroup.walkViewTree(): Sequence<View> = sequence {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(child.walkViewTree())
        }
    }
}
