/*
 * Takes each payload of the AI report stream and turns it into state on the owning
 * AssessmentReportFragment. Text pieces are appended to its aiMarkdown string, and each UI change
 * is posted through runOnUiThread as an AiTextUpdateRunnable, an AiCompletionRunnable or another
 * runnable. EmptyPayload resets the text, and a Chunk carries a JSON message whose "type" decides
 * the action. Idle posts the final view update, and ErrorState posts the failure update.
 * aiMarkdown is written here and read later by the posted runnables.
 */
package app.assessment;

import android.app.Activity;

import app.api.BasePayload;
import app.api.Chunk;
import app.api.EmptyPayload;
import app.api.ErrorState;
import app.api.Idle;

import org.json.JSONObject;

public final class AiStreamCollector implements o5.c_2 {
    public final AssessmentReportFragment owner;
    public final l5.w_2 scope;

    public AiStreamCollector(AssessmentReportFragment assessmentReportFragment, l5.w_2 coroutineScope) {
        this.owner = assessmentReportFragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Object f(Object obj, w4.e_2 continuation) {
        String strOptString;
        BasePayload basePayload = (BasePayload) obj;
        boolean z = basePayload instanceof EmptyPayload;
        AssessmentReportFragment assessmentReportFragment = this.owner;
        if (z) {
            // An empty payload throws away all the text collected so far.
            assessmentReportFragment.aiMarkdown = "";
        } else if (basePayload instanceof Chunk) {
            try {
                // The chunk's data must parse as a JSON object; malformed JSON, or any other
                // exception in this branch, is caught below and the payload is dropped.
                JSONObject jSONObject = new JSONObject(((Chunk) basePayload).data);
                String strOptString2 = jSONObject.optString("type");
                if (strOptString2 != null) {
                    l5.w_2 coroutineScope = this.scope;
                    // Example: {"type":"chunk","content":"## Score"} appends "## Score" to
                    // aiMarkdown. A message with no type gets "" from optString and lands in
                    // default, which also appends its content.
                    switch (strOptString2) {
                        case "chunk":
                            strOptString = jSONObject.optString("content");
                            h4.a_2.p(strOptString);
                            // Empty content is skipped, so no UI update is posted for it.
                            if (strOptString.length() > 0) {
                                assessmentReportFragment.aiMarkdown = assessmentReportFragment.aiMarkdown + strOptString;
                                Activity activityCurrentActivity = assessmentReportFragment.f();
                                // When f() gives null the text stays in aiMarkdown, but no view
                                // update is posted for this piece.
                                if (activityCurrentActivity != null) {
                                    activityCurrentActivity.runOnUiThread(new AiTextUpdateRunnable(assessmentReportFragment, 0));
                                }
                            }
                            break;
                        case "error":
                            Activity activityCurrentActivity2 = assessmentReportFragment.f();
                            if (activityCurrentActivity2 != null) {
                                // An error message posts a runnable built from the fragment, 11
                                // and the parsed JSON object; aiMarkdown is left as it is.
                                activityCurrentActivity2.runOnUiThread(new f.n0_2(assessmentReportFragment, 11, jSONObject));
                            }
                            break;
                        case "done":
                            // ConfigRequest is handed to h4.a_2.I together with scope only when
                            // some text was collected; the completion view update is posted in
                            // either case.
                            if (assessmentReportFragment.aiMarkdown.length() > 0) {
                                h4.a_2.I(coroutineScope, null, new ConfigRequest(assessmentReportFragment, null), 3);
                            }
                            Activity activityCurrentActivity3 = assessmentReportFragment.f();
                            if (activityCurrentActivity3 != null) {
                                activityCurrentActivity3.runOnUiThread(new AiCompletionRunnable(assessmentReportFragment, coroutineScope, 0));
                            }
                            break;
                        case "start":
                            break;
                        default:
                            // Any other type is treated like "chunk", but it posts variant 1 of
                            // AiTextUpdateRunnable, which updates the views the same way.
                            strOptString = jSONObject.optString("content");
                            h4.a_2.p(strOptString);
                            if (strOptString.length() > 0) {
                                assessmentReportFragment.aiMarkdown = assessmentReportFragment.aiMarkdown + strOptString;
                                Activity activityCurrentActivity4 = assessmentReportFragment.f();
                                if (activityCurrentActivity4 != null) {
                                    activityCurrentActivity4.runOnUiThread(new AiTextUpdateRunnable(assessmentReportFragment, 1));
                                }
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                o3.f_2 logger = p6.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                o3.f_2.f(args);
            }
        } else if (basePayload instanceof Idle) {
            // Idle posts variant 1 of AiCompletionRunnable, which finishes the views only if text
            // has arrived.
            Activity activityCurrentActivity5 = assessmentReportFragment.f();
            if (activityCurrentActivity5 != null) {
                activityCurrentActivity5.runOnUiThread(new AiCompletionRunnable(assessmentReportFragment, this.scope, 1));
            }
        } else if (basePayload instanceof ErrorState) {
            // ErrorState posts the failure branch of AiTextUpdateRunnable, which shows a toast and
            // the empty view.
            Activity activityCurrentActivity6 = assessmentReportFragment.f();
            if (activityCurrentActivity6 != null) {
                activityCurrentActivity6.runOnUiThread(new AiTextUpdateRunnable(assessmentReportFragment, 2));
            }
        }
        return s4.k_2.a;
    }
}
