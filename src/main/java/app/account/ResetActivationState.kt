/*
 * Fetches the user profile with a ProfileCall on the IO dispatcher and posts it to the view
 * model's profile only when the call succeeds with non-null data; loading is set to false in
 * either case. ResetActivationState is the suspend block wrapping this.
 */
package app.account

import app.api.ApiClient.run as call
import app.api.ProfileCall
import app.api.UserProfileResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun resetActivationState(vm: LoadProfileTask) {
    val r = withContext(Dispatchers.IO) { call<UserProfileResponse>(ProfileCall(null)) }
    if (r.success && r.data != null) {
        vm.profile.post(r.data)
    }
    vm.loading.post(false)
}

/** The launch block LoadOnceViewModel.startLoading starts: loads the profile. */
class ResetActivationState(val vm: LoadProfileTask, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetActivationState(vm)
}
