/*
 * Suspend lambda that runs on a MainActivity: it removes the assessment flow from the fragment
 * back stack and then opens the assessment report for the stored patient id. create builds a fresh
 * copy for each run, and invoke runs it once with Unit. Since invokeSuspend never suspends, the
 * whole action finishes within that one call.
 */
package app.assessment;

import cn.norbevia.mxjpad.MainActivity;

import functions.Function2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import l5.CoroutineScope;

import s4.Unit;

import w4.Continuation;

import androidx.fragment.app.FragmentManager;

import y4.SuspendLambda;

public final class ShowFlowFragmentAction extends SuspendLambda implements Function2 {
    public final MainActivity $host;
    public final int $patient;

    public ShowFlowFragmentAction(MainActivity mainActivity, int i, Continuation continuation) {
        super(continuation);
        this.$host = mainActivity;
        this.$patient = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowFlowFragmentAction(this.$host, this.$patient, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for this scope and continuation, so the captured host and patient
        // id carry over while running state does not.
        ShowFlowFragmentAction showFlowFragmentAction = (ShowFlowFragmentAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showFlowFragmentAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming result holds a failure it is rethrown here, before any fragment work.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.$host;
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // pop the back stack up to and including the assessment flow entry, then run it immediately
        fragmentManager.popBackStack("assessment_flow", 1);
        // Makes the queued pop finish now, so the stack is already trimmed when
        // openAssessmentReport runs.
        fragmentManager.executePendingTransactions();
        mainActivity.openAssessmentReport(this.$patient);
        return Unit.INSTANCE;
    }
}
