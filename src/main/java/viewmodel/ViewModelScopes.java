// Stands for androidx.lifecycle.ViewModelKt (viewModelScope).
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import l5.ScopeAdapter;

public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static ScopeAdapter viewModelScope(ViewModel viewModel) {
        return ScopeAdapter.of(ViewModelKt.getViewModelScope(viewModel));
    }
}
