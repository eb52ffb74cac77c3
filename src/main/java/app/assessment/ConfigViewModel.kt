/*
 * Holds the state of a paged assessment form: the client, the full configuration, per-question
 * answers and selected photo ids. initialize must run first, because it stores the client that
 * save needs and resets earlier answers. It then loads the config list, the full config of the
 * first entry and the client's photos. Pages run from 0 to the dimension count, answers are filled
 * via setSelected, and calculate and save send flattened answers on the IO dispatcher. Each
 * request method catches exceptions, records them in errorMessage and returns false.
 */
package app.assessment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import androidx.lifecycle.viewModelScope
import app.api.AssessmentCalculateResult
import app.api.AssessmentFullConfig
import app.api.Client
import app.api.Photo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ConfigViewModel : ViewModel() {
    @JvmField val config = f0_2<AssessmentFullConfig?>()
    @JvmField val pageIndex = f0_2<Int>(0)
    val selections = mutableMapOf<String, List<Int>>()

    val selectedIds = mutableListOf<Int>()
    var items: List<Photo2> = emptyList()
        private set

    /**
     * Adds the photo id if absent, otherwise removes it, so calling twice restores the list.
     */
    fun toggleItem(id: Int) {
        if (id in selectedIds) selectedIds.remove(id) else selectedIds.add(id)
    }

    @JvmField val initState = f0_2<Boolean>(false)
    val saveState = f0_2<Boolean>(false)
    val calcState = f0_2<Boolean>(false)
    val loadState = f0_2<Boolean>(false)

    var errorMessage: String? = null
    @JvmField var calcResult: AssessmentCalculateResult? = null
    var savedId: Int? = null

    private var pendingConfig: Client? = null

    val pageIndexView: f0_2<Int>
        get() = pageIndex

    val initStateView: f0_2<Boolean>
        get() = initState

    /**
     * Page 0 holds the base questions and each dimension adds one page, so 3 dimensions give 4
     * pages (indices 0 to 3); with no config loaded the fallback gives 9.
     */
    fun getPageCount(): Int = 1 + (config.d()?.dimensions?.size ?: 8)

    /**
     * The key must parse as an Int or toInt throws; only the exact type "multiple" enables
     * multi-select.
     */
    fun toggleSelection(key: String, optionId: Int, questionType: String?) = setSelected(key.toInt(), optionId, questionType == "multiple")

    fun setSelected(questionId: Int, optionId: Int, multi: Boolean) {
        val key = questionId.toString()
        if (multi) {
            // Works on a copy, so the list previously stored for this key is never mutated in
            // place.
            val cur = selections[key]?.toMutableList() ?: mutableListOf()
            if (cur.contains(optionId)) cur.remove(optionId) else cur.add(optionId)
            selections[key] = cur
        } else {
            // Single choice replaces any earlier answer for the question.
            selections[key] = listOf(optionId)
        }
    }

    suspend fun save(): Boolean {
        saveState.f(true)
        var ok = false
        try {
            val cfg = config.d() ?: return false
            // pendingConfig is set only by initialize, so save returns false before initialize has
            // run; the finally block still runs on these early returns.
            val client = pendingConfig ?: return false
            val answers = mutableMapOf<String, Any>()
            for ((k, v) in selections) {
                // A single choice is sent as a bare Int, anything else as a list:
                // {"5":[2],"7":[1,3]} becomes {"5":2,"7":[1,3]}, and an emptied multi-select stays
                // an empty list.
                answers[k] = if (v.size == 1) v.first() else v
            }
            // No selected photos are sent as null rather than an empty list.
            val photoIds = if (selectedIds.isEmpty()) null else selectedIds
            val resp = withContext(Dispatchers.IO) {
                submitAssessment(client.id, cfg.id, answers, photoIds)
            }
            val data = resp.data
            if (resp.success && data != null) {
                savedId = data.id
                ok = true
            } else {
                errorMessage = resp.error ?: "保存失败"
            }
        } catch (e: Exception) {
            logE(e, "ConfigVM-save")
            errorMessage = e.message ?: "保存失败"
        } finally {
            saveState.f(false)
        }
        return ok
    }

    suspend fun calculate(): Boolean {
        calcState.f(true)
        var ok = false
        try {
            val cfg = config.d() ?: return false
            val answers = mutableMapOf<String, Any>()
            // Unlike save, calculating needs only the config, not the client.
            val answerMap = selections
            for ((k, v) in answerMap) {
                answers[k] = if (v.size == 1) v.first() else v
            }
            val calculateId = cfg.id
            val resp = withContext(Dispatchers.IO) {
                calculateAssessment(calculateId, answers)
            }
            val data = resp.data
            if (resp.success && data != null) {
                calcResult = data
                ok = true
            } else {
                errorMessage = resp.error ?: "计算失败"
            }
        } catch (e: Exception) {
            logE(e, "ConfigVM-calculate")
            errorMessage = e.message ?: "计算失败"
        } finally {
            calcState.f(false)
        }
        return ok
    }

    suspend fun initialize(client: Client): Boolean {
        val resp = client
        // Everything from the previous client is cleared before loading, so answers never leak
        // between clients.
        pendingConfig = resp
        pageIndex.f(0)
        selections.clear()
        selectedIds.clear()
        calcResult = null
        savedId = null
        this.errorMessage = null
        loadState.f(true)
        var ok = false
        try {
            val deferredList = viewModelScope.async {
                loadConfigList()
            }
            val listResp = deferredList.await()
            val configs = listResp.data
            if (listResp.success && configs.isNotEmpty()) {
                // Only the first configuration in the list is used.
                val configId = (configs.first() as app.api.AssessmentConfig).id
                val deferredFull = viewModelScope.async {
                    loadFullConfig(configId)
                }
                val fullResp = deferredFull.await()
                val fullConfig = fullResp.data
                if (fullResp.success && fullConfig != null) {
                    config.f(fullConfig)
                    // Photo loading swallows its own errors, so initialize still returns true when
                    // photos fail.
                    loadSection(resp.id)
                    ok = true
                } else {
                    errorMessage = fullResp.error ?: "获取完整配置失败"
                }
            } else {
                errorMessage = listResp.error ?: "没有可用的评估配置"
            }
        } catch (e: Exception) {
            logE(e, "ConfigViewModel.initialize")
            errorMessage = e.message ?: "加载失败"
        } finally {
            loadState.f(false)
        }
        return ok
    }

    fun nextPage() {
        val cur = pageIndex.d() ?: 0
        // Stops at the last page index, getPageCount() - 1.
        if (cur < getPageCount() - 1) {
            pageIndex.f(cur + 1)
        }
    }

    fun previousPage() {
        val cur = pageIndex.d() ?: 0
        if (cur > 0) {
            pageIndex.f(cur - 1)
        }
    }

    // 当前页中尚未作答的必答题数量（第 0 页为基础题，其后每页对应一个维度）
    fun getSelectedCount(): Int {
        val cfg = config.d() ?: return 0
        val idx = pageIndex.d() ?: 0
        val questions = if (idx == 0) {
            cfg.baseQuestions
        } else {
            // A page index past the last dimension yields an empty list, so the count is 0.
            cfg.dimensions.getOrNull(idx - 1)?.let { dim -> (dim as app.api.AssessmentDimension).questions } ?: emptyList<Any>()
        }
        var missing = 0
        for (q in questions as List<app.api.AssessmentQuestion>) {
            if (q.isRequired) {
                // A multi-select question whose options were all toggled off counts as missing.
                val present = selections[q.id.toString()]?.isNotEmpty() ?: false
                if (!present) missing++
            }
        }
        return missing
    }

    suspend fun loadSection(clientId: Int) {
        try {
            val resp = withContext(Dispatchers.IO) { loadClientPhotos(clientId) }
            // On failure the previous items are kept unchanged.
            if (resp.success) {
                items = resp.data.map { p ->
                    p as app.api.CloudPhoto
                    // Each cloud photo is mapped with 0 as the last argument.
                    Photo2(p.id, p.url, p.thumbnailUrl, p.createdAt, 0)
                }
            }
        } catch (e: Exception) {
            logE(e, "loadPhotos")
        }
    }
}
