/*
 * A completion handler that is either the job's whole state or a node in the job's NodeList, with
 * dispose detaching it in whichever form it takes. Subclasses supply invoke, which receives the
 * cause. job is lateinit, so it must be assigned before dispose, parent or toString is used.
 */
package coroutineScope

import functions.UnaryFunction
import lockfree.LockFreeLinkedListNode
import lockfree.Removed

internal abstract class SuccessHandler : LockFreeLinkedListNode(), CompletionHandle, Incomplete, UnaryFunction<Throwable?> {
    lateinit var job: JobSupport

    final override val isActive: Boolean
        get() = true

    final override val list: NodeList?
        get() = null

    final override fun dispose() {
        // Each pass rereads job.state. If another SuccessHandler holds the state, this node is not
        // attached there and the method returns.
        while (true) { // lock-free loop on job.state
            val state = job.state
            if (state !is SuccessHandler) {
                // When the state carries a list, the node is marked as removed by swapping its
                // next link for the successor's Removed marker.
                if (state is Incomplete && state.list != null) {
                    while (true) { // lock-free loop on this node's next link
                        val prev = nextNode
                        // A next link that is already a Removed marker, or one that points back to
                        // this node, leaves nothing to unlink.
                        if (prev is Removed) return
                        if (prev === this) return
                        prev as LockFreeLinkedListNode
                        // cached removal marker of the successor, created on first use
                        val removed = (LockFreeLinkedListNode.removedRefUpdater.get(prev) as Removed?)
                            ?: Removed(prev).also { LockFreeLinkedListNode.removedRefUpdater.lazySet(prev, it) }
                        // The CAS is retried while the next link still equals the successor that
                        // was read. Once it changes, the outer loop reads the link again. After a
                        // successful swap, helpRemovePrev on the successor finishes the unlink.
                        do {
                            if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, prev, removed)) {
                                prev.helpRemovePrev()
                                return
                            }
                        } while (LockFreeLinkedListNode.nextUpdater.get(this) === prev)
                    }
                }
                return
            }
            if (state !== this) return // node already removed
            // The CAS fails if another thread changed the state in the meantime, and the loop then
            // retries.
            if (JobSupport.stateUpdater.compareAndSet(job, state, CoroutineScopes.emptyActive)) return
        }
    }

    abstract override fun invoke(cause: Throwable?)

    open val parent: FormFragment
        get() = job

    /**
     * Shows the class name plus the hex addresses of this node and its job.
     */
    final override fun toString(): String =
        "${this::class.java.simpleName}@${CoroutineScopes.hexAddress(this)}[job@${CoroutineScopes.hexAddress(job)}]"
}
