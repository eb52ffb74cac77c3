/*
 * Click handler for ServiceDetailFragment, chosen by kind. Kind 0 calls K().w.B().O(), kind 1
 * opens the client of the shown record, kind 2 opens an edit form for that record, and any other
 * kind asks for delete confirmation. Kinds 1 and 2 read fragment.service at click time and do
 * nothing while it is null.
 */
package app.form;

import android.os.Bundle;
import android.view.View;

import app.api.ServiceRecordDetail;
import cn.norbevia.mxjpad.MainActivity;
import cn.norbevia.mxjpad.R;
import app.ui.ConfirmDialog;

public final class ServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final ServiceDetailFragment fragment;

    public ServiceClickListener(ServiceDetailFragment serviceDetailFragment, int i5) {
        this.kind = i5;
        this.fragment = serviceDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity activity;
        int i5 = this.kind;
        ServiceDetailFragment serviceDetailFragment = this.fragment;
        switch (i5) {
            case 0:
                h4.a_2.s(serviceDetailFragment, "this$0");
                serviceDetailFragment.K().w.B().O();
                return;
            case 1:
                h4.a_2.s(serviceDetailFragment, "this$0");
                ServiceRecordDetail serviceRecordDetail = serviceDetailFragment.service;
                if (serviceRecordDetail != null) {
                    y0.c0_2 contextHolderF = serviceDetailFragment.f();
                    // The client page opens only when the fragment's f() result is a MainActivity;
                    // with any other host the click does nothing.
                    if (contextHolderF instanceof MainActivity) {
                        activity = (MainActivity) contextHolderF;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        activity.openClientDetail(serviceRecordDetail.clientId);
                    }
                    return;
                }
                return;
            case 2:
                h4.a_2.s(serviceDetailFragment, "this$0");
                ServiceRecordDetail serviceRecordDetail2 = serviceDetailFragment.service;
                if (serviceRecordDetail2 != null) {
                    androidx.fragment.app.FragmentManager navigationControllerB = serviceDetailFragment.K().getSupportFragmentManager();
                    navigationControllerB.getClass();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = navigationControllerB.beginTransaction();
                    String str = serviceRecordDetail2.clientName;
                    // A null client name is replaced by the empty string before it goes into the
                    // Bundle.
                    if (str == null) {
                        str = "";
                    }
                    y0.z_2 formFragment = new ServiceEditFragment();
                    Bundle bundle = new Bundle();
                    // The Bundle carries clientId, clientName and editId, with editId set to
                    // recordId, and is passed to O on the new ServiceEditFragment.
                    bundle.putInt("clientId", serviceRecordDetail2.clientId);
                    bundle.putString("clientName", str);
                    bundle.putInt("editId", serviceRecordDetail2.recordId);
                    formFragment.O(bundle);
                    fragmentTransaction.replace(R.id.content_container, formFragment);
                    // Adding the transaction to the back stack under "service_form" means Back
                    // pops this replace and restores the previous content of content_container.
                    fragmentTransaction.addToBackStack("service_form");
                    fragmentTransaction.commit();
                    return;
                }
                return;
            default:
                h4.a_2.s(serviceDetailFragment, "this$0");
                // Nothing is deleted here: deleteAction() is handed to
                // ServiceListFragment.confirmDialog along with the title, message and button text.
                ServiceListFragment.confirmDialog("确认删除", "确定删除此服务记录？", "删除", true, null, serviceDetailFragment.deleteAction(), 40).T(serviceDetailFragment.l(), "confirm_delete");
                return;
        }
    }
}
