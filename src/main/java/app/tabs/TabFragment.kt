/*
 * Placeholder tab page that shows a title and an optional icon taken from the "tab_name" and
 * "tab_icon" arguments. The binding is set in onCreateView, read in onViewCreated and cleared in
 * onDestroyView, so it is non-null only while the view exists.
 */
package app.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.PlaceholderFragmentBinding

/**
 * 显示 tab 名称与图标的占位 Fragment。
 */
class TabFragment : Fragment() {

    private var binding: PlaceholderFragmentBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle or name gives an empty title.
        binding!!.tabTitle.text = arguments?.getString("tab_name").orEmpty()
        // 图标资源为 0 时表示未设置，不修改图标
        arguments?.getInt("tab_icon", DEFAULT_VALUE)
            ?.takeIf { it != 0 }
            ?.let { res -> binding!!.tabIcon.setImageResource(res) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaceholderFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    private companion object {

        const val DEFAULT_VALUE = 0
    }
}
