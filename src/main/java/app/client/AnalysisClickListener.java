/*
 * Handles the customer analysis dialog's buttons, choosing behaviour by the action code fixed at
 * construction: 0 closes the dialog, 1 starts a streamed analysis request for the dialog's client,
 * and any other code launches an ApiRequester coroutine. The analysis path first puts the dialog
 * into its busy state. It then builds a POST request and wraps it in a ResultRepository with the
 * primary API client. Last, it hands that to an AnalysisRequester running in the scope obtained
 * for the dialog's lifecycle.
 */
package app.client;

import android.view.View;
import android.widget.TextView;

import app.api.ApiClient;
import http.HttpRequest;
import http.RequestBody;
import http.RequestBuilder;
import httputil.HttpUtil;
import lang.Lazy;
import net.ResultRepository;
import runtime.KotlinHelpers;
import scope.LifecycleScopes;

public final class AnalysisClickListener implements View.OnClickListener {
    public final int action;
    public final CustomerAnalysisDialog fragment;

    public AnalysisClickListener(CustomerAnalysisDialog fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomerAnalysisDialog dialog;
        switch (this.action) {
            case 0:
                dialog = this.fragment;
                dialog.dismissInternal(false, false);
                break;
            case 1:
                dialog = this.fragment;
                // The analyzing flag is raised before any other work, so repeated taps while a run
                // is in progress do nothing.
                if (!dialog.analyzing) {
                    dialog.analyzing = true;
                    // The earlier result is cleared and the button disabled, so a new run's output
                    // starts from an empty string.
                    dialog.analysisResult = "";
                    TextView button = dialog.btnAnalyze;
                    button.setEnabled(false);
                    button.setText("分析中...");
                    View panel = dialog.analysisStatus;
                    panel.setVisibility(View.VISIBLE);
                    panel = dialog.loadingView;
                    panel.setVisibility(View.GONE);
                    panel = dialog.emptyView;
                    panel.setVisibility(View.GONE);
                    panel = dialog.contentView;
                    panel.setVisibility(View.VISIBLE);
                    Lazy primaryLazy = ApiClient.primaryLazy;
                    int clientId = dialog.clientId;
                    RequestBuilder builder = new RequestBuilder();
                    // The endpoint is prefix, client id, then suffix; for client 42 the path
                    // segment between the two parts is 42.
                    String prefix = "https://www.app-backend.example/api/ai/client-analysis/";
                    String suffix = "/analyze-stream";
                    StringBuilder url = new StringBuilder();
                    url.append(prefix);
                    url.append(clientId);
                    url.append(suffix);
                    builder.url(url.toString());
                    byte[] body = new byte[0];
                    // Checks offset 0 and count 0 against the empty body's length 0, which is
                    // within range.
                    HttpUtil.checkOffsetAndCount(0L, 0L, 0L);
                    builder.method("POST", new RequestBody(null, body, 0, 0));
                    HttpRequest request = builder.build();
                    ResultRepository call = new ResultRepository(ApiClient.getPrimaryValue(), request);
                    KotlinHelpers.launch(LifecycleScopes.lifecycleScope(dialog), null, new AnalysisRequester(call, dialog, null), 3);
                }
                break;
            default:
                dialog = this.fragment;
                KotlinHelpers.launch(LifecycleScopes.lifecycleScope(dialog), null, new ApiRequester(dialog, null), 3);
        }

    }
}
