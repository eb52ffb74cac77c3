/*
 * Shows the change-password dialog from a view binding and wires close and save to
 * SaveDialogClickListener with indices 0 and 1, clearing the binding when the view is destroyed.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseDialogFragment
import androidx.fragment.app.viewModels
import app.ui.binding.ChangePasswordDialogBinding

class SaveDialogFragment() : BaseDialogFragment() {
    /**
     * viewModels returns a Lazy, so the LoadProfileTask is created on first access, which must
     * happen while attached; scoping it to the activity gives this dialog the same instance as any
     * other fragment that asks the activity for it.
     */
    @JvmField
    val viewModel = viewModels<LoadProfileTask>(
        ownerProducer = { requireActivity() }
    )
    @JvmField var binding: ChangePasswordDialogBinding? = null

    override fun onStart() {
        super.onStart()
        requestCode(width = 520)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePasswordDialogBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.btnClose.setOnClickListener(SaveDialogClickListener(this, 0))
        binding!!.btnSave.setOnClickListener(SaveDialogClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
