package app.account

import app.api.ProfileCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resetActivationState(vm: LoadProfileTask) {
    // The profile is fetched off the main thread. It is posted only on success with non-null data.
    val r = withContext(Dispatchers.IO) { ProfileCall() }
    if (r.success && r.data != null) {
        vm.profile.post(r.data)
    }
    // Loading is cleared on every path, including failure, so the spinner never stays up.
    vm.loading.post(false)
}
