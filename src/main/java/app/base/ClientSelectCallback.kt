package app.base

import androidx.lifecycle.lifecycleScope
import app.api.Client
import app.report.ReportEditFragment
import app.report.ReportScoreBinder
import kotlinx.coroutines.launch

/** Result callback of the client picker; kind 4: the client chosen for the report being edited (target ReportEditFragment). */
class ClientSelectCallback(val kind: Int, val target: Any) : functions.Function1 {
    override fun invoke(p1: Any?): Any {
        val client = p1 as Client
        val fragment = target as ReportEditFragment
        fragment.clientId = client.id
        fragment.clientName = client.name ?: ""
        fragment.clientPhone = client.phone
        fragment.clientAge = client.age
        // Photos picked for the previous client no longer apply.
        fragment.vulvarPhotos.clear()
        fragment.innerPhotos.clear()
        fragment.cervixPhotos.clear()
        fragment.bindClientInfo()
        fragment.refreshPhotoCounts()
        fragment.lifecycleScope.launch { ReportScoreBinder(client.id, fragment, null, null).invoke(this) }
        return Unit
    }
}
