package app.account

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.u0_2

// The settings screens' view model, listeners and helpers under the names the Kotlin files use.
typealias LoadProfileTask = LoadOnceViewModel
/**
 * Aliases only; each name is the same class as the one on its right.
 */
typealias ActivationCloseListener = ActivationCodeClick
typealias PhoneDialogClickListener = DialClick
typealias SaveDialogClickListener = ChangePasswordClick

/** The loaded profile (a UserProfile) and the loading flag. */
val LoadOnceViewModel.profile: MutableLiveData<Any?> get() = state
val LoadOnceViewModel.loading: MutableLiveData<Any?> get() = started

/** Ends the current load so the profile is loaded again (after a saved edit). */
fun LoadOnceViewModel.close() {
    // Cleared before startLoading so the next call is not taken as a load already under way.
    started.value = false
    startLoading()
}

/**
 * postValue works from any thread; only the last value posted before the main-thread update is
 * delivered.
 */
fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

/** Sizes the shown dialog's window to width dp. */
fun DialogFragment.requestCode(width: Int) = u0_2.y(this, width)
