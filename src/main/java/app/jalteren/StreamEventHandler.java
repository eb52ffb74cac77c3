/*
 * Consumes stream events and routes each to one of three screens chosen by kind: f casts every
 * value to BasePayload and calls handleEvent. Chunk events carry JSON text whose fields drive the
 * target, while Idle, ErrorState and EmptyPayload mark stream states. Kind 0 writes
 * AnalysisViewModel fields, kind 1 appends to the report activity's aiText and posts
 * ReportUiUpdater runnables to the UI thread, and every other kind appends to a
 * CustomerAnalysisDialog and updates its views directly. A failure while handling one chunk is
 * caught there, so it does not propagate to the caller.
 */
package app.jalteren;

import android.view.View;

public final class StreamEventHandler implements o5.c_2 {
    /**
     * With kind 0 the target must be an AnalysisViewModel, with 1 an AssessmentReportActivity, and
     * otherwise a CustomerAnalysisDialog, or the casts throw.
     */
    public final int kind;
    public final java.lang.Object target;

    public StreamEventHandler(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 feeds the quick analysis view model, 1 the assessment report screen, others the customer analysis dialog
    public final java.lang.Object handleEvent(app.api.BasePayload event) {
        s4.k_2 unit = s4.k_2.a;
        int kind = this.kind;
        // Fallback text for kind 0 when the error field is empty, and for the default kind on
        // ErrorState.
        java.lang.String failedMessage = "分析失败";
        java.lang.Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 ignores EmptyPayload; kind 1 resets aiText instead, and the default kind
                // has no branch for it.
                if (event instanceof app.api.EmptyPayload) {
                } else if (event instanceof app.api.Chunk) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(((app.api.Chunk) event).data);
                        java.lang.String jsonType = json.optString("type");
                        if (jsonType != null) {
                            // The hashCode case only narrows the candidate and equals confirms it,
                            // so a different string with the same hash falls through to break.
                            switch (jsonType.hashCode()) {
                                case 3089282:
                                    if (jsonType.equals("done")) {
                                        app.jalteren.AnalysisViewModel viewModel = (app.jalteren.AnalysisViewModel) target;
                                        // optInt gives 0 when recordId is missing or not a number,
                                        // so a done message without an id stores 0.
                                        viewModel._recordId.setValue(java.lang.Integer.valueOf(json.optInt("recordId")));
                                        viewModel._analyzing.setValue(java.lang.Boolean.FALSE);
                                        return unit;
                                    }
                                    break;
                                case 94642797:
                                    if (jsonType.equals("chunk")) {
                                        java.lang.String content = json.optString("content");
                                        h4.a_2.p(content);
                                        // Empty content adds nothing, so no status update is set
                                        // for it.
                                        if (content.length() > 0) {
                                            app.jalteren.AnalysisViewModel viewModel = (app.jalteren.AnalysisViewModel) target;
                                            // resultBuffer keeps every chunk, and statusText gets
                                            // the whole text so far: chunks "ab" then "cd" set
                                            // "ab", then "abcd".
                                            java.lang.StringBuilder builder = viewModel.resultBuffer.append(content);
                                            viewModel._statusText.setValue(builder.toString());
                                            return unit;
                                        }
                                        return unit;
                                    }
                                    break;
                                case 96784904:
                                    if (jsonType.equals("error")) {
                                        app.jalteren.AnalysisViewModel viewModel = (app.jalteren.AnalysisViewModel) target;
                                        java.lang.String error = json.optString("error");
                                        // An empty or missing error field falls back to the
                                        // generic failure text.
                                        viewModel._errorMessage.setValue(error.length() != 0 ? error : failedMessage);
                                        viewModel._analyzing.setValue(java.lang.Boolean.FALSE);
                                        return unit;
                                    }
                                    break;
                                case 109757538:
                                    // start is accepted without changing any state.
                                    if (jsonType.equals("start")) {
                                        return unit;
                                    }
                                    break;
                            }
                        }
                        // Reached only for an unknown or missing type, since matched known types
                        // return above; content is still appended, so an untyped chunk acts like
                        // type chunk.
                        java.lang.String content = json.optString("content");
                        h4.a_2.p(content);
                        if (content.length() > 0) {
                            app.jalteren.AnalysisViewModel viewModel = (app.jalteren.AnalysisViewModel) target;
                            java.lang.StringBuilder builder = viewModel.resultBuffer.append(content);
                            viewModel._statusText.setValue(builder.toString());
                        }
                    } catch (java.lang.Exception e) {
                        // A failure while reading a chunk, such as malformed JSON, is swallowed
                        // here, and the handler returns normally.
                        p6.a_2.a.getClass();
                        java.lang.String data = ((app.api.Chunk) event).data;
                        java.lang.Object[] args = new java.lang.Object[0];
                        o3.f_2.f(args);
                    }
                } else if (event instanceof app.api.Idle) {
                    app.jalteren.AnalysisViewModel viewModel = (app.jalteren.AnalysisViewModel) target;
                    // Idle clears analyzing only when the check against Boolean.TRUE succeeds;
                    // after a done or error message it already holds FALSE.
                    if (h4.a_2.d(viewModel._analyzing.getValue(), java.lang.Boolean.TRUE)) {
                        viewModel._analyzing.setValue(java.lang.Boolean.FALSE);
                    }
                } else if (event instanceof app.api.ErrorState) {
                    app.jalteren.AnalysisViewModel viewModel = (app.jalteren.AnalysisViewModel) target;
                    // The throwable's message is appended to the prefix; a null message appears as
                    // the text null.
                    viewModel._errorMessage.setValue("分析失败: " + ((app.api.ErrorState) event).throwable.getMessage());
                    viewModel._analyzing.setValue(java.lang.Boolean.FALSE);
                }
                return unit;
            case 1:
                // Resetting aiText on EmptyPayload makes a new stream build its report text from
                // scratch.
                if (event instanceof app.api.EmptyPayload) {
                    ((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target).aiText = "";
                } else if (event instanceof app.api.Chunk) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(((app.api.Chunk) event).data);
                        java.lang.String jsonType = json.optString("type");
                        if (jsonType != null) {
                            switch (jsonType.hashCode()) {
                                case 94642797:
                                    if (jsonType.equals("chunk")) {
                                        cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity activity = (cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target;
                                        // aiText grows on the calling thread while the view update
                                        // is posted with runOnUiThread; the ReportUiUpdater code
                                        // is 0 for chunk, 1 for done, 2 for Idle and 3 for errors.
                                        activity.aiText = activity.aiText + json.optString("content");
                                        ((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target).runOnUiThread(new app.assessment.ReportUiUpdater((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target, 0));
                                        break;
                                    }
                                    break;
                                case 96784904:
                                    if (jsonType.equals("error")) {
                                        ((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target).runOnUiThread(new app.assessment.ReportUiUpdater((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target, 3));
                                        break;
                                    }
                                    break;
                                case 3089282:
                                    if (jsonType.equals("done")) {
                                        ((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target).runOnUiThread(new app.assessment.ReportUiUpdater((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target, 1));
                                        break;
                                    }
                                    break;
                            }
                        }
                    } catch (java.lang.Exception e) {
                        // Kind 1 also swallows chunk failures; unknown types and unreadable chunks
                        // post nothing.
                        p6.a_2.a.getClass();
                        java.lang.Object[] args = new java.lang.Object[0];
                        o3.f_2.f(args);
                    }
                } else if (event instanceof app.api.Idle) {
                    ((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target).runOnUiThread(new app.assessment.ReportUiUpdater((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target, 2));
                } else if (event instanceof app.api.ErrorState) {
                    ((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target).runOnUiThread(new app.assessment.ReportUiUpdater((cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity) target, 3));
                }
                return unit;
            default:
                // The default kind ignores type and checks content, done and error separately, so
                // one chunk can append text, finish and report an error.
                if (event instanceof app.api.Chunk) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(((app.api.Chunk) event).data);
                        java.lang.String content = json.optString("content");
                        h4.a_2.p(content);
                        if (content.length() > 0) {
                            ((app.client.CustomerAnalysisDialog) target).analysisResult += content;
                            // Text keeps accumulating while isAdded() is false. Views are only touched
                            // when it is true, and the next visible chunk shows the full text.
                            if (((app.client.CustomerAnalysisDialog) target).isAdded()) {
                                // contentView and scroll must be set whenever the dialog is added;
                                // a null field is reported by name and then throws.
                                android.widget.TextView textView = ((app.client.CustomerAnalysisDialog) target).contentView;
                                if (textView == null) {
                                    h4.a_2.c0("contentView");
                                    throw null;
                                }
                                textView.setText(((app.client.CustomerAnalysisDialog) target).analysisResult);
                                android.view.View view = ((app.client.CustomerAnalysisDialog) target).contentView;
                                if (view == null) {
                                    h4.a_2.c0("contentView");
                                    throw null;
                                }
                                view.setVisibility(View.VISIBLE);
                                android.view.View scrollView = ((app.client.CustomerAnalysisDialog) target).scroll;
                                if (scrollView != null) {
                                    // Scrolling is posted so it runs after the new text is laid
                                    // out; scrolling at once would use the old content height.
                                    scrollView.post(() -> ((android.widget.ScrollView) scrollView).fullScroll(android.view.View.FOCUS_DOWN));
                                } else {
                                    h4.a_2.c0("scroll");
                                    throw null;
                                }
                            }
                        }
                        // optBoolean defaults to false, so a chunk without done never ends the
                        // analysis.
                        if (json.optBoolean("done", false)) {
                            ((app.client.CustomerAnalysisDialog) target).onAnalysisFinished();
                        }
                        java.lang.String errorMsg = json.optString("error");
                        h4.a_2.p(errorMsg);
                        // An error field both shows a toast and ends the analysis; if the same
                        // chunk also had done true, onAnalysisFinished runs twice.
                        if (errorMsg.length() > 0) {
                            app.ui.ToastHelper.showError(errorMsg);
                            ((app.client.CustomerAnalysisDialog) target).onAnalysisFinished();
                        }
                    } catch (java.lang.Exception e) {
                        p6.a_2.a.getClass();
                        java.lang.Object[] args = new java.lang.Object[0];
                        o3.f_2.f(args);
                    }
                } else if (event instanceof app.api.Idle) {
                    ((app.client.CustomerAnalysisDialog) target).onAnalysisFinished();
                } else if (event instanceof app.api.ErrorState) {
                    // ErrorState shows only the generic failure text, not the throwable's message
                    // as kind 0 does.
                    app.ui.ToastHelper.showError(failedMessage);
                    ((app.client.CustomerAnalysisDialog) target).onAnalysisFinished();
                }
                return unit;
        }
    }

    @Override
    public final java.lang.Object f(java.lang.Object value, w4.e_2 continuation) {
        int kind = this.kind;
        s4.k_2 unit = s4.k_2.a;
        switch (kind) {
            case 0:
                handleEvent((app.api.BasePayload) value);
                return unit;
            case 1:
                handleEvent((app.api.BasePayload) value);
                return unit;
            default:
                handleEvent((app.api.BasePayload) value);
                return unit;
        }
    }
}
