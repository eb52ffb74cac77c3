/*
 * Runs an image-analysis screen: it inflates a view binding, observes the view model's LiveData
 * with the view lifecycle, and wires each button to an ActionClickListener2 with its own index.
 * Analysis needs both an image URL and a selected config; showDisclaimer and updateStartButton
 * test the same two values. binding exists only between onCreateView and onDestroyView, so every
 * binding!! call must run while the view is alive. A usage notice appears on each view creation
 * until the user agrees once.
 */
package app.jalteren

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.api.JalteRenConfig
import app.ui.SelectionDialog
import app.ui.ToastHelper
import app.ui.binding.JalteRenFragmentBinding
import app.upload.UploadCallback
import cn.norbevia.mxjpad.R
import io.noties.markwon.Markwon
import kotlinx.coroutines.launch

class AnalysisFragment : y0.z_2() {

    /**
     * Non-null only from onCreateView until onDestroyView; any binding!! outside that window
     * throws NullPointerException.
     */
    @JvmField
    var binding: JalteRenFragmentBinding? = null
    val viewModel: AnalysisViewModel by viewModels()
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; picked media goes to UploadCallback tagged 2.
     */
    @JvmField
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), UploadCallback(2, this))
    /**
     * Stays null until onViewCreated builds it from the current context.
     */
    @JvmField
    var markwon: Markwon? = null

    fun analysisViewModel(): AnalysisViewModel = viewModel

    fun showImagePreview() {
        binding!!.imgPreview.visibility = View.VISIBLE
        binding!!.uploadPlaceholder.visibility = View.GONE
        binding!!.imgActions.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JalteRenFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        markwon = Markwon.create(requireContext())

        // 订阅 ViewModel 状态变化，自动刷新 UI
        analysisViewModel().configs.observe(
            viewLifecycleOwner,
            ForwardingObserver(2, ClickListener(this, 2))
        )
        analysisViewModel().selectedConfig.observe(
            viewLifecycleOwner,
            ForwardingObserver(3, ClickListener(this, 3))
        )
        analysisViewModel().loading.observe(
            viewLifecycleOwner,
            ForwardingObserver(4, ClickListener(this, 4))
        )
        // The locally picked bitmap; a library photo clears it so its URL is loaded instead.
        analysisViewModel().error.observe(
            viewLifecycleOwner,
            ForwardingObserver(5, ClickListener(this, 5))
        )
        analysisViewModel().imageUrl.observe(
            viewLifecycleOwner,
            ForwardingObserver(6, ClickListener(this, 6))
        )
        analysisViewModel().imageUrl.observe(
            viewLifecycleOwner,
            ForwardingObserver(7, ClickListener(this, 7))
        )
        analysisViewModel().analyzing.observe(
            viewLifecycleOwner,
            ForwardingObserver(8, ClickListener(this, 8))
        )
        analysisViewModel().statusText.observe(
            viewLifecycleOwner,
            ForwardingObserver(9, ClickListener(this, 9))
        )
        analysisViewModel().errorMessage.observe(
            viewLifecycleOwner,
            ForwardingObserver(10, ClickListener(this, 10))
        )
        // Set once the result is saved, which hides the save button.
        analysisViewModel().streaming.observe(
            viewLifecycleOwner,
            ForwardingObserver(1, ClickListener(this, 1))
        )

        binding!!.btnHistory.setOnClickListener(ActionClickListener2(this, 0))

        binding!!.uploadPlaceholder.setOnClickListener(ActionClickListener2(this, 1))
        binding!!.btnChange.setOnClickListener(ActionClickListener2(this, 2))
        binding!!.btnRemove.setOnClickListener(ActionClickListener2(this, 3))

        binding!!.btnViewDisclaimer.setOnClickListener(ActionClickListener2(this, 4))
        binding!!.btnStart.setOnClickListener(ActionClickListener2(this, 5))
        binding!!.btnSave.setOnClickListener(ActionClickListener2(this, 6))
        binding!!.btnCopy.setOnClickListener(ActionClickListener2(this, 7))
        binding!!.btnReanalyze.setOnClickListener(ActionClickListener2(this, 8))
        binding!!.btnDelete.setOnClickListener(ActionClickListener2(this, 9))

        val vm = analysisViewModel()
        // Runs in viewModelScope, so the history load outlives this view and is not tied to its
        // lifecycle.
        vm.viewModelScope.launch(block = LoadHistoryCoroutine(vm))
        // Sets the button state right away from whatever values the view model already holds.
        updateStartButton()

        val prefs =
            requireContext().getSharedPreferences("mxj_settings", Context.MODE_PRIVATE)
        // The flag defaults to false, so the notice shows on first run; only the agree callback
        // writes true.
        if (!prefs.getBoolean("jalteRen_hideUsageNotice", false)) {
            AgreementDialog(onAgree = {
                prefs.edit().putBoolean("jalteRen_hideUsageNotice", true).apply()
            }).show(childFragmentManager, "notice")
        }
    }

    /**
     * With shouldAnalyze true it checks the image first, then the config, and stops with a warning
     * on the first one missing; with false it opens the dialog with no checks.
     */
    fun showDisclaimer(shouldAnalyze: Boolean) {
        if (shouldAnalyze) {
            if (analysisViewModel()._imageUrl.value == null) {
                ToastHelper.showWarning("请先上传图片")
                return
            }
            if (analysisViewModel().selectedConfig.value == null) {
                ToastHelper.showWarning("请选择解读方向")
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        ConfirmDialog(StartAnalysisAction(shouldAnalyze, this) as () -> Unit)
            .show(childFragmentManager, "disclaimer")
    }

    /**
     * onSelect gets the list index, so 0 is the first option and 1 the second; selectedIndex -1
     * leaves nothing preselected.
     */
    fun showSourceChoice() {
        val options = listOf("从相册选择", "从影像库选择")
        @Suppress("UNCHECKED_CAST")
        val onSelect: ((Int) -> Unit)? = ClickListener(this, 12) as (Int) -> Unit
        val dlg = SelectionDialog()
        dlg.title = "选择图片来源"
        dlg.items = options
        dlg.selectedIndex = -1
        dlg.onSelect = onSelect
        dlg.show(childFragmentManager, "choice_source")
    }

    /**
     * Pairs child idx with configs[idx] by position; returns early if either value is null, and
     * leaves children past the list's end as they are. Example: keys [a, b, c] with b selected
     * marks only child 1 and shows its radio dot.
     */
    fun updateConfigSelection() {
        val selected = analysisViewModel().selectedConfig.value as JalteRenConfig? ?: return
        @Suppress("UNCHECKED_CAST")
        val list = analysisViewModel().configs.value as List<JalteRenConfig>? ?: return
        for (idx in 0 until binding!!.configContainer.childCount) {
            val child = binding!!.configContainer.getChildAt(idx)
            val cfg = list.getOrNull(idx) ?: continue
            val sel = cfg.key == selected.key
            child.isSelected = sel
            child.findViewById<View>(R.id.radio_dot).visibility = if (sel) View.VISIBLE else View.GONE
        }
    }

    /**
     * The button is never disabled here; only its label and alpha change. Example: an image
     * without a direction gives alpha 0.6 and the hint label.
     */
    fun updateStartButton() {
        val canAnalyze = analysisViewModel()._imageUrl.value != null && analysisViewModel().selectedConfig.value != null
        binding!!.btnStart.text =
            if (canAnalyze) "✨ 开始解读" else "✨ 开始解读（需上传图片+选方向）"
        binding!!.btnStart.alpha = if (canAnalyze) 1f else 0.6f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the load and clears analyzing so a recreated view does not start with stale
        // progress, then drops the binding.
        analysisViewModel().loadJob?.cancel()
        analysisViewModel()._analyzing.value = false
        binding = null
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun showPreview(fragment: AnalysisFragment) = fragment.showImagePreview()
    }
}
