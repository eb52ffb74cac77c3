package y0

import app.ai.preanalysis.AssociatePhotoTask
import app.ai.preanalysis.ClientPickerFragment
import app.api.Client
import app.client.ClientSearchFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * One-argument callbacks by kind: 1 = the session listener (MainActivity, gets the expiry
 * message), 3 = a client picked in ClientSearchFragment, 5 = a client picked in ClientPickerFragment.
 */
class j_2(private val kind: Int, private val target: Any) : d5.l_2 {
    override fun j(p1: Any?): Any? {
        when (kind) {
            1 -> (target as cn.norbevia.mxjpad.MainActivity).onSessionExpired(p1 as String?)
            3 -> {
                // The picked client goes to the caller, then the picker closes.
                val fragment = target as ClientSearchFragment
                fragment.onResult.invoke(p1 as Client)
                fragment.Q(false, false)
            }
            5 -> {
                // Links the picker's photos to the client, then reports back and closes.
                val picker = target as ClientPickerFragment
                picker.lifecycleScope.launch { AssociatePhotoTask(p1 as Client, picker, null).invoke(this) }
            }
        }
        return Unit
    }
}
