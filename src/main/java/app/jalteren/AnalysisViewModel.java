/*
 * Holds the analysis screen's state as pairs of LiveData fields, plus paging state for suggestions
 * and a buffer for result text. Each underscore field and its plain twin are assigned the same
 * MutableLiveData, so a write through either reaches observers of both. loadSuggestions refuses
 * overlapping or exhausted requests before handing a LoadSuggestionsCoroutine to h4.a_2.I. reset
 * clears the per-image and per-analysis fields and leaves the config list, selected config,
 * suggestions, record id and paging untouched.
 */
package app.jalteren;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;
import kotlinx.coroutines.Job;

public final class AnalysisViewModel extends ViewModel {
    /**
     * Job from the current analysis run; both reset and a new analysis hand it to l2.a_2.f before
     * moving on, and it may be null before any run.
     */
    public Job loadJob;
    /**
     * Each pair is one shared instance: the constructor assigns the same MutableLiveData object to
     * the underscore name and the plain name.
     */
    public final MutableLiveData _configs;
    public final MutableLiveData configs;
    public final MutableLiveData _selectedConfig;
    public final MutableLiveData selectedConfig;
    public final MutableLiveData _imageUrl;
    public final MutableLiveData imageUrl;
    public final MutableLiveData _error;
    public final MutableLiveData error;
    public final MutableLiveData _displayName;
    public final MutableLiveData displayName;
    public final MutableLiveData _loading;
    public final MutableLiveData loading;
    public final MutableLiveData _analyzing;
    public final MutableLiveData analyzing;
    public final MutableLiveData _statusText;
    public final MutableLiveData statusText;
    public final MutableLiveData _errorMessage;
    public final MutableLiveData errorMessage;
    public final MutableLiveData _hint;
    public final MutableLiveData hint;
    public final MutableLiveData _streaming;
    public final MutableLiveData streaming;
    public final MutableLiveData _suggestions;
    public final MutableLiveData suggestions;
    public final MutableLiveData _requesting;
    public final MutableLiveData requesting;
    /**
     * Id of the record the last analysis produced (the stream's done event); save and delete act
     * on it.
     */
    public final MutableLiveData _recordId;
    public final MutableLiveData recordId;
    /**
     * Next suggestions page, starting at 1 and set back to 1 by a reset load.
     */
    public int page;
    /**
     * Stays true until something outside this class clears it; once false, only a reset load can
     * request again.
     */
    public boolean hasMore;
    /**
     * Cleared at the start of each analysis and by reset, so text from one run never carries into
     * the next.
     */
    public final StringBuilder resultBuffer;

    public AnalysisViewModel() {
        // The config and suggestion lists start as an empty list rather than null, so observers
        // can read them as lists from the first value.
        kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
        _configs = new MutableLiveData(empty);
        configs = _configs;
        _selectedConfig = new MutableLiveData(null);
        selectedConfig = _selectedConfig;
        _imageUrl = new MutableLiveData(null);
        imageUrl = _imageUrl;
        _error = new MutableLiveData(null);
        error = _error;
        _displayName = new MutableLiveData(null);
        displayName = _displayName;
        Boolean no = Boolean.FALSE;
        _loading = new MutableLiveData(no);
        loading = _loading;
        _analyzing = new MutableLiveData(no);
        analyzing = _analyzing;
        _statusText = new MutableLiveData("");
        statusText = _statusText;
        _errorMessage = new MutableLiveData(null);
        errorMessage = _errorMessage;
        _hint = new MutableLiveData(null);
        hint = _hint;
        _streaming = new MutableLiveData(no);
        streaming = _streaming;
        _suggestions = new MutableLiveData(empty);
        suggestions = _suggestions;
        _requesting = new MutableLiveData(no);
        requesting = _requesting;
        _recordId = new MutableLiveData(null);
        recordId = _recordId;
        page = 1;
        hasMore = true;
        resultBuffer = new StringBuilder();
    }

    public final void loadSuggestions(boolean reset) {
        MutableLiveData requesting = _requesting;
        Object current = requesting.getValue();
        Boolean yes = Boolean.TRUE;
        // A request already in flight makes the call return at once, so repeated scroll or refresh
        // triggers do not stack requests.
        if (Objects.equals(current, yes)) {
            return;
        }
        // A non-reset call after the last page is a no-op; a reset call always gets through this
        // check.
        if (!reset && !hasMore) {
            return;
        }
        // A reset restarts paging, e.g. page 4 with hasMore false becomes page 1 with hasMore
        // true.
        if (reset) {
            page = 1;
            hasMore = true;
        }
        // The flag is raised before the coroutine is handed over, so a second call in the same
        // frame already sees it and returns.
        requesting.setValue(yes);
        h4.a_2.I(l2.a_2.q0(this), null, new LoadSuggestionsCoroutine(this, reset, null), 3);
    }

    public final void reset() {
        // The current job, if any, is handed to l2.a_2.f before the fields are cleared.
        Job job = loadJob;
        if (job != null) {
            l2.a_2.f(job);
        }
        // Setting the length to zero empties the buffer but keeps the same StringBuilder object.
        resultBuffer.setLength(0);
        _imageUrl.setValue(null);
        _error.setValue(null);
        _displayName.setValue(null);
        Boolean no = Boolean.FALSE;
        _analyzing.setValue(no);
        _statusText.setValue("");
        _errorMessage.setValue(null);
        _hint.setValue(null);
        _streaming.setValue(no);
    }
}
