package app.assessment

import app.api.Client
import cn.norbevia.mxjpad.MainActivity

/** The client picker's answer on the assessment list (SearchClickListener): the flow starts for the picked client. */
class ClientPickCallback(private val owner: AssessmentListFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        (owner.K() as MainActivity).openAssessmentFlow(p1 as Client)
        return Unit
    }
}
