/*
 * Dispatches on the kind chosen at construction to run one of many unrelated deferred actions,
 * casting target and payload to the types that branch expects. SerialExecutor builds kinds 0 and
 * 7, whose branches run a queued command and then call scheduleNext in a finally block to keep its
 * queue moving. The other branches finish UI work once a result arrives: toasts, re-enabling
 * buttons, swapping loading and empty views, reloading client lists, logging out, or reacting to
 * microphone loudness. Kinds with no case of their own, including 2, 3, 5 and 6, fall to the
 * default branch, which expects a form edit dialog and an ApiResponse.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.Typeface;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;
import android.widget.TextView;

import app.api.ApiResponse;
import app.api.Client;
import app.api.ClientResponse;
import app.api.FeedbackSubmitResponse;
import app.assessment.AssessmentReportFragment;

import cn.norbevia.mxjpad.MainActivity;
import cn.norbevia.mxjpad.auth.LoginActivity;
import cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import org.json.JSONObject;

// Runs one of several small deferred actions, selected by kind.
public final class RunnableWrapper implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case runs the default branch, so
     * target and payload must match what that branch casts to.
     */
    public final int kind;
    /**
     * Second argument of the chosen branch, such as the queued Runnable for kinds 0 and 7 or a
     * response object for the save branches.
     */
    public final Object payload;
    /**
     * First argument of the chosen branch, usually the owning executor, fragment or activity.
     */
    public final Object target;

    /**
     * Used by SerialExecutor for non-zero kinds; fixing kind 7 makes run() execute command and
     * then advance the executor's queue.
     */
    public RunnableWrapper(SerialExecutor executor, Runnable command) {
        this.kind = 7;
        this.payload = command;
        this.target = executor;
    }

    /**
     * General form: run() casts target and payload without checking, so callers must pass the
     * types the branch for kind expects.
     */
    public RunnableWrapper(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Holds fallback text for the kind 13 and default branches; it stays null until one of
        // them assigns it.
        String name = null;
        switch (kind) {
            case 0:
                SerialExecutor executor = (SerialExecutor) this.target;
                Runnable task = (Runnable) this.payload;
                // getClass() throws NullPointerException if the executor is null, before the task
                // runs or the queue is touched.
                executor.getClass();
                try {
                    task.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            case 1:
                ((l2.a_2) this.target).D0((Typeface) this.payload);
                return;
            case 4:
                String fragmentName = (String) this.target;
                androidx.fragment.app.strictmode.Violation violation = (androidx.fragment.app.strictmode.Violation) this.payload;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                // Rethrowing after the log line lets the violation propagate out of run() to
                // whatever is running this wrapper.
                throw violation;
            case 7:
                Runnable command = (Runnable) this.payload;
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(serialExecutor, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    // As in kind 0, advancing in finally keeps the queue moving when command
                    // throws.
                    serialExecutor.scheduleNext();
                }
            case 8:
                String reason = (String) this.target;
                MainActivity activity = (MainActivity) this.payload;
                Intrinsics.checkNotNullParameter(reason, "$reason");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The reason is shown before logout, and the two static values on l2.a_2 are reset
                // before the login screen opens.
                app.ui.ToastHelper.showError(reason);
                app.login.SessionManager.INSTANCE.logout(activity);
                l2.a_2.e_3 = false;
                l2.a_2.f = 0L;
                // finish() after startActivity removes MainActivity from the back stack, so Back
                // from the login screen does not return to it.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                return;
            case 9:
                app.camera2.AudioCapture capture = (app.camera2.AudioCapture) this.target;
                AudioRecord recorder = (AudioRecord) this.payload;
                Intrinsics.checkNotNullParameter(capture, "this$0");
                Intrinsics.checkNotNullParameter(recorder, "$rec");
                // One 800-sample buffer is reused for every read; when a read returns fewer
                // samples only that many are counted.
                short[] samples = new short[800];
                // Fires the voice trigger once the RMS level stays loud for two reads, with cooldowns.
                while (capture.stopping && !Thread.currentThread().isInterrupted()) {
                    // read blocks until samples arrive; a zero or negative return, which
                    // AudioRecord uses for error codes, is skipped and the loop reads again.
                    int read = recorder.read(samples, 0, 800);
                    if (read > 0) {
                        double sum = 0.0;
                        for (int i = 0; i < read; i++) {
                            double sample = samples[i];
                            sum += sample * sample;
                        }
                        // RMS over the samples actually read: 800 samples all at ±1000 give sum
                        // 800,000,000, divided by 800 is 1,000,000, square root 1000, which clears
                        // the 800 threshold.
                        double rms = Math.sqrt(sum / read);
                        if (rms > 800.0) {
                            // sampleCount debounces: loud reads raise it, quiet reads lower it
                            // toward zero, so loud, quiet, loud gives 1, 0, 1 and never fires,
                            // while loud, loud reaches 2.
                            if (++capture.sampleCount >= 2) {
                                // The reset comes before the time checks, so a loud pair blocked
                                // by a cooldown is used up and two more loud reads are needed.
                                capture.sampleCount = 0;
                                long now = System.currentTimeMillis();
                                // Two time gates: more than 800 ms since capture.endTime, and more
                                // than 2000 ms since the last firing as recorded in startTime; a
                                // pair 1500 ms after the last firing is dropped.
                                if (now - capture.endTime > 800) {
                                    if (now - capture.startTime > 2000) {
                                        capture.startTime = now;
                                        android.util.Log.i("MxjCamera.Sound", "voice trigger fired (rms=" + rms + ")");
                                        // onReady is invoked synchronously inside the read loop,
                                        // so no samples are read until it returns.
                                        capture.onReady.invoke();
                                    }
                                }
                            }
                        } else if (capture.sampleCount > 0) {
                            capture.sampleCount--;
                        }
                    }
                }
                return;
            case 10:
                JSONObject json = (JSONObject) this.target;
                AssessmentReportActivity activity2 = (AssessmentReportActivity) this.payload;
                Intrinsics.checkNotNullParameter(json, "$json");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Handler handler2 = app.ui.ToastHelper.handler;
                // Uses the response's "error" text, or the fixed fallback when that key is absent.
                String optString = json.optString("error", "生成失败");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                app.ui.ToastHelper.showError(optString);
                app.ui.binding.AssessmentReportBinding binding = activity2.binding;
                // binding is a late-initialized property; reaching it unset throws Kotlin's
                // uninitialized-property exception rather than a plain NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.aiLoading.setVisibility(View.GONE);
                app.ui.binding.AssessmentReportBinding binding2 = activity2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.aiEmpty.setVisibility(View.VISIBLE);
                activity2.aiRequested = false;
                return;
            case 11:
                AssessmentReportFragment fragment = (AssessmentReportFragment) this.target;
                JSONObject json2 = (JSONObject) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(json2, "$json");
                app.ui.binding.AssessmentReportBinding2 binding3 = fragment._binding;
                // Without a binding, the whole branch is skipped: no toast, no view changes, and
                // aiRequestStarted keeps its value.
                if (binding3 != null) {
                    Handler handler3 = app.ui.ToastHelper.handler;
                    String optString2 = json2.optString("error", "生成失败");
                    Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                    app.ui.ToastHelper.showError(optString2);
                    binding3.aiLoading.setVisibility(View.GONE);
                    binding3.aiEmpty.setVisibility(View.VISIBLE);
                    fragment.aiRequestStarted = false;
                    return;
                }
                return;
            case 12:
                app.camera.CameraFragment fragment2 = (app.camera.CameraFragment) this.target;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.payload;
                ColorMatrix colorMatrix = app.camera.CameraFragment.enhanceMatrix;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(action, "$action");
                // The action runs only while binding is non-null; otherwise it is dropped without
                // a retry.
                if (fragment2.binding != null) {
                    action.invoke();
                    return;
                }
                return;
            case 13:
                app.jalteren.EditDialogFragment fragment3 = (app.jalteren.EditDialogFragment) this.target;
                ClientResponse clientResponse = (ClientResponse) this.payload;
                int defaultKind = app.jalteren.EditDialogFragment.DEFAULT_KIND;
                // The save button is re-enabled and relabelled before the success check, so it is
                // usable again on both outcomes.
                fragment3.getEditBinding().btnSave.setEnabled(true);
                fragment3.getEditBinding().btnSave.setText("保存");
                if (clientResponse.success) {
                    Handler handler4 = app.ui.ToastHelper.handler;
                    Client item = (Client) fragment3.item;
                    app.ui.ToastHelper.showSuccess(item == null ? "创建成功" : "保存成功");
                    Client data = clientResponse.data;
                    // Prefers the returned client, then the edited item, else 0; a create whose
                    // response has no data passes id 0 and a null name.
                    int clientId = data != null ? data.id : item != null ? item.id : 0;
                    String clientName;
                    if (data != null && (clientName = data.name) != null) {
                        name = clientName;
                    } else if (item != null) {
                        name = item.name;
                    }
                    ((kotlin.jvm.functions.Function2) fragment3.detailBinding).invoke(clientId, name);
                    fragment3.Q(false, false);
                    return;
                }
                // Failure text: a non-blank error, else a non-blank message, else the fixed
                // fallback; error "  " with message "timeout" shows "timeout".
                String str = clientResponse.error;
                String result = null;
                if (str != null) {
                    if (kotlin.text.StringsKt.isBlank(str)) {
                        str = null;
                    }
                    if (str != null) {
                        result = str;
                    }
                }
                if (result == null) {
                    String str2 = clientResponse.message;
                    if (str2 != null && !kotlin.text.StringsKt.isBlank(str2)) {
                        name = str2;
                    }
                    result = name == null ? "保存失败" : name;
                }
                app.ui.ToastHelper.showError(result);
                return;
            case 14:
                app.client.ClientSearchFragment fragment4 = (app.client.ClientSearchFragment) this.target;
                Editable text = (Editable) this.payload;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // Null text becomes the empty string, otherwise surrounding whitespace is trimmed,
                // so "  abc " searches for "abc".
                String result2 = "";
                if (text != null) {
                    String raw = text.toString();
                    if (raw != null) {
                        result2 = kotlin.text.StringsKt.trim(raw).toString();
                    }
                }
                fragment4.loadClients(result2);
                return;
            case 15:
                app.ai.preanalysis.ClientPickerFragment fragment5 = (app.ai.preanalysis.ClientPickerFragment) this.target;
                Editable text2 = (Editable) this.payload;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // Same null handling and trimming as kind 14.
                String result3 = "";
                if (text2 != null) {
                    String raw2 = text2.toString();
                    if (raw2 != null) {
                        result3 = kotlin.text.StringsKt.trim(raw2).toString();
                    }
                }
                int defaultFlag = app.ai.preanalysis.ClientPickerFragment.defaultFlag;
                fragment5.loadClients(result3);
                return;
            case 16:
                app.account.ActionFormFragment fragment6 = (app.account.ActionFormFragment) this.target;
                FeedbackSubmitResponse feedbackSubmitResponse = (FeedbackSubmitResponse) this.payload;
                app.ui.binding.FeedbackDialogBinding feedbackDialogBinding = fragment6.binding;
                // checkNotNull throws if the binding is already null, so this branch needs the
                // dialog's view to still exist.
                Intrinsics.checkNotNull(feedbackDialogBinding);
                feedbackDialogBinding.btnSubmit.setEnabled(true);
                app.ui.binding.FeedbackDialogBinding feedbackDialogBinding2 = fragment6.binding;
                Intrinsics.checkNotNull(feedbackDialogBinding2);
                feedbackDialogBinding2.btnSubmit.setText("提交");
                if (feedbackSubmitResponse.success) {
                    Handler handler5 = app.ui.ToastHelper.handler;
                    String str3 = feedbackSubmitResponse.message;
                    // Here only null falls back; unlike the save branches, an empty or blank
                    // message or error is shown as is.
                    app.ui.ToastHelper.showSuccess(str3 == null ? "提交成功，感谢您的反馈" : str3);
                    fragment6.dismissDialog(false, false);
                    return;
                }
                Handler handler6 = app.ui.ToastHelper.handler;
                String str4 = feedbackSubmitResponse.error;
                app.ui.ToastHelper.showError(str4 == null ? "提交失败" : str4);
                return;
            default:
                app.form.EditDialogFragment fragment7 = (app.form.EditDialogFragment) this.target;
                ApiResponse resp = (ApiResponse) this.payload;
                int initialType = app.form.EditDialogFragment.INITIAL_TYPE;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                Intrinsics.checkNotNullParameter(resp, "$resp");
                // The saving flag and the button are restored before the success check, on both
                // outcomes.
                fragment7.saving = false;
                TextView textView = fragment7.saveBtn;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveBtn");
                    throw null;
                }
                textView.setEnabled(true);
                TextView textView2 = fragment7.saveBtn;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveBtn");
                    throw null;
                }
                textView2.setText("保存");
                if (resp.success) {
                    Handler handler7 = app.ui.ToastHelper.handler;
                    String successMessage = "创建成功";
                    // Each form type checks the field holding an existing record: ordinal 0
                    // category, 1 project, 2 staff; non-null means an edit, so the toast reports a
                    // save instead of a creation, and any other ordinal throws.
                    int ordinal = fragment7.type.ordinal();
                    if (ordinal == 0) {
                        if (fragment7.category != null) {
                            successMessage = "保存成功";
                        }
                    } else if (ordinal == 1) {
                        if (fragment7.project != null) {
                            successMessage = "保存成功";
                        }
                    } else if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    } else if (fragment7.staff != null) {
                        successMessage = "保存成功";
                    }
                    app.ui.ToastHelper.showSuccess(successMessage);
                    fragment7.callback.invoke();
                    fragment7.Q(false, false);
                    return;
                }
                // Same fallback chain as kind 13: non-blank error, then non-blank message, then
                // the fixed text.
                String str5 = resp.error;
                String result4 = null;
                if (str5 != null) {
                    if (kotlin.text.StringsKt.isBlank(str5)) {
                        str5 = null;
                    }
                    if (str5 != null) {
                        result4 = str5;
                    }
                }
                if (result4 == null) {
                    String str6 = resp.message;
                    if (str6 != null && !kotlin.text.StringsKt.isBlank(str6)) {
                        name = str6;
                    }
                    result4 = name == null ? "保存失败" : name;
                }
                app.ui.ToastHelper.showError(result4);
                return;
        }
    }
}
