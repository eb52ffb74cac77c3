/*
 * Holds a client's assessment records, the stats overview, a loading flag and a saved id as
 * LiveData, each exposed read-only. _report is internal so that loadAssessments can write it. The
 * loading flag keeps beginCalculation from starting a second load while one is running.
 */
package app.assessment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assessment.AssessmentApi as ApiMapper
import app.api.AssessmentRecord
import app.api.AssessmentStatsOverview
import kotlinx.coroutines.launch

/**
 * 评估记录列表与统计概览的 ViewModel。
 */
class AssessmentViewModel : ViewModel() {

    /**
     * beginCalculation reads this value; when it is null, no load happens and the loading flag
     * simply flips back to false.
     */
    var clientId: String? = null

    private val _overview = MutableLiveData<AssessmentStatsOverview?>()
    val overview: LiveData<AssessmentStatsOverview?> = _overview

    internal val _report = MutableLiveData<List<AssessmentRecord>>()
    val report: LiveData<List<AssessmentRecord>> = _report

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _saved = MutableLiveData<Int?>()
    val saved: LiveData<Int?> = _saved

    /**
     * 删除评估记录
     * @param id 评估ID
     */
    suspend fun deleteAssessment(id: Int): Boolean {
        return try {
            val apiResponse = ApiMapper.deleteAssessment(id)
            if (apiResponse.success) {
                // Drops the deleted record from the local list instead of refetching it; a list
                // that was never loaded is treated as empty.
                _report.value = _report.value.orEmpty().filter { it.id != id }
                val overviewResponse = ApiMapper.getAssessmentOverview()
                // The overview is replaced only when the response succeeds and carries a non-null
                // overview; otherwise the old one stays.
                if (overviewResponse.success && overviewResponse.data?.overview != null) {
                    _overview.value = overviewResponse.data.overview
                }
            }
            apiResponse.success
        } catch (e: Exception) {
            // An exception from either call yields false.
            false
        }
    }

    fun beginCalculation() {
        // 正在加载时不重复启动
        if (_loading.value == true) return
        _loading.value = true
        // Clears any saved id at the start of each run.
        _saved.value = null
        viewModelScope.launch {
            clientId?.let { loadAssessments(it) }
            _loading.value = false
        }
    }
}
