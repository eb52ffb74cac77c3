/*
 * Launches ResetActivationState in the view model's scope at most once per view model. A started
 * flag turns every later startLoading call into a no-op.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import h4.RuntimeChecks;
import androidx.lifecycle.ViewModelKt;

public final class LoadOnceViewModel extends ViewModel {
    public final MutableLiveData mutableState = new MutableLiveData();
    /**
     * Same object as mutableState, exposed under a second name.
     */
    public final MutableLiveData state;
    public final MutableLiveData started;

    public LoadOnceViewModel() {
        this.state = this.mutableState;
        this.started = new MutableLiveData(Boolean.FALSE);
    }

    public final void startLoading() {
        MutableLiveData mutableLiveData = this.started;
        // setValue updates the value synchronously on the calling thread. A second call made after
        // the first therefore already sees TRUE and returns without launching again.
        if (RuntimeChecks.areEqual(mutableLiveData.getValue(), Boolean.TRUE)) {
            return;
        }
        mutableLiveData.setValue(Boolean.TRUE);
        RuntimeChecks.launch(ViewModelKt.getViewModelScope(this), null, new ResetActivationState(this, null), 3);
    }
}
