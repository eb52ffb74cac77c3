package y0

import app.fragment.UiCallback

/**
 * UiCallback (the app's one-argument callbacks by kind) as the d5.l_2 that ResultAdapter and
 * AuthSession call: 1 = the session listener (MainActivity), 3 = a client picked in
 * ClientSearchFragment, 5 = a client picked in ClientPickerFragment.
 */
class j_2(kind: Int, target: Any) : d5.l_2 {
    private val callback = UiCallback(kind, target)

    /**
     * The single argument goes to UiCallback, and its result is returned as is.
     */
    override fun j(p1: Any?): Any? = callback.apply(p1)
}
