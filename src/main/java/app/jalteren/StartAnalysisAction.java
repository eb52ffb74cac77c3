/*
 * Starts an analysis run when confirmed is true, after checking that an image URL exists and that
 * a selected config with a key exists. A missing piece sets an error message instead of starting.
 * On success it hands the previous loadJob to l2.a_2.f, resets the streaming state and stores the
 * job returned by h4.a_2.I for a new AnalyzeCoroutine in loadJob.
 */
package app.jalteren;

import androidx.lifecycle.MutableLiveData;

import app.api.JalteRenConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class StartAnalysisAction extends Lambda implements Function0 {
    public final boolean confirmed;
    public final AnalysisFragment fragment;

    public StartAnalysisAction(boolean confirmed, AnalysisFragment fragment) {
        super(0);
        this.confirmed = confirmed;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // With confirmed false the action does nothing and returns Unit.
        if (confirmed) {
            AnalysisViewModel viewModel = fragment.getViewModel();
            String imageUrl = (String) viewModel._imageUrl.getValue();
            MutableLiveData errorMessage = viewModel._errorMessage;
            // The image is checked before the config, so when both are missing the image message
            // is the one set.
            if (imageUrl == null) {
                errorMessage.setValue("\u8bf7\u5148\u4e0a\u4f20\u56fe\u7247");
            } else {
                JalteRenConfig config = (JalteRenConfig) viewModel._selectedConfig.getValue();
                // A missing config and a config with a null key produce the same message.
                if (config != null) {
                    String configKey = config.key;
                    if (configKey != null) {
                        Job job = viewModel.loadJob;
                        if (job != null) {
                            l2.a_2.f(job);
                        }
                        // The reset mirrors AnalysisViewModel.reset, except that imageUrl, error
                        // and displayName are kept and analyzing becomes TRUE rather than FALSE.
                        viewModel._analyzing.setValue(Boolean.TRUE);
                        viewModel.resultBuffer.setLength(0);
                        viewModel._statusText.setValue("");
                        errorMessage.setValue(null);
                        viewModel._hint.setValue(null);
                        viewModel._streaming.setValue(Boolean.FALSE);
                        // The URL and key are read here and passed in, so changing the image or
                        // selection later does not affect this run.
                        viewModel.loadJob = h4.a_2.I(l2.a_2.q0(viewModel), null,
                                new AnalyzeCoroutine(imageUrl, configKey, viewModel, null), 3);
                    } else {
                        errorMessage.setValue("\u8bf7\u9009\u62e9\u89e3\u8bfb\u65b9\u5411");
                    }
                } else {
                    errorMessage.setValue("\u8bf7\u9009\u62e9\u89e3\u8bfb\u65b9\u5411");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
