/*
 * Shows the edit-profile form as a dialog 520 dp wide and fills it from the profile held by the
 * activity-scoped LoadOnceViewModel. Both buttons go to ProfileSaveClick, with codes 0 and 1.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.api.UserProfile
import app.fragment.BaseDialogFragment
import app.ui.binding.EditProfileDialogBinding

/** Edit-profile dialog: nickname, shop name and shop address, saved by ProfileSaveClick. */
class EditProfileFragment : BaseDialogFragment() {
    /** Shared with the profile screen (activity scope), so a save reloads what it shows. */
    @JvmField
    val viewModel = activityViewModels<LoadOnceViewModel>()
    @JvmField
    var binding: EditProfileDialogBinding? = null

    override fun onStart() {
        super.onStart()
        requestCode(width = 520)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditProfileDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shared model is read through the Lazy's value. The cast assumes state holds a
        // UserProfile or null; with null, the inputs stay as inflated.
        val b = binding!!
        (viewModel.value.state.value as UserProfile?)?.let {
            // Null fields become empty text rather than the word null.
            b.nicknameInput.setText(it.nickname ?: "")
            b.shopNameInput.setText(it.shopName ?: "")
            b.shopAddressInput.setText(it.shopAddress ?: "")
        }
        b.btnClose.setOnClickListener(ProfileSaveClick(this, 0))
        b.btnSave.setOnClickListener(ProfileSaveClick(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
