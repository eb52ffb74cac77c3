/*
 * Shows the contact-service dialog from a view-binding layout and wires its close button and phone
 * row to PhoneDialogClickListener with indices 0 and 1; the binding is held only between
 * onCreateView and onDestroyView.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseDialogFragment
import app.ui.binding.ContactServiceDialogBinding

class PhoneDialogFragment() : BaseDialogFragment() {
    @JvmField var binding: ContactServiceDialogBinding? = null

    override fun onStart() {
        super.onStart()
        requestCode(width = 520)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactServiceDialogBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding!! calls rely on onCreateView having set binding before this runs.
        binding!!.btnClose.setOnClickListener(PhoneDialogClickListener(this, 0))
        binding!!.phoneRow.setOnClickListener(PhoneDialogClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling it drops this fragment's reference to the destroyed views.
        binding = null
    }
}
