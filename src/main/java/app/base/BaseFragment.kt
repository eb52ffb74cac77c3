package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import y0.z_2

/** The app's Fragment base: onCreateView(inflater, container) and onViewCreated(view) in the two-argument and one-argument forms its screens override. */
open class BaseFragment : z_2() {
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null
    open fun onViewCreated(view: View) {}

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View? = onCreateView(inflater, container)
    override fun G(view: View) = onViewCreated(view)

    // 将 dp 值换算为像素
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
