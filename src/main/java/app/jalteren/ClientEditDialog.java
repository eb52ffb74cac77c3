package app.jalteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.u0_2;

import app.api.Client;
import app.api.ClientResponse;
import app.client.ClientFormClickListener;
import app.ui.ToastHelper;
import app.ui.binding.ClientFormDialogBinding;

/**
 * The new/edit client form (ClientFormDialogBinding). A null client creates a new one; after a
 * successful save onSaved gets (client id, message) and the dialog closes.
 */
public final class ClientEditDialog extends y0.r_2 {
    public static final int DEFAULT_KIND = 0;
    public final Client item;
    public final kotlin.jvm.functions.Function2 onSaved;
    public ClientFormDialogBinding editBinding;

    public ClientEditDialog(Client client, kotlin.jvm.functions.Function2 onSaved) {
        this.item = client;
        this.onSaved = onSaved;
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        editBinding = ClientFormDialogBinding.inflate(inflater, container, false);
        return editBinding.getRoot();
    }

    @Override
    public void E() {
        super.E();
        u0_2.y(this, 560);
    }

    @Override
    public void G(View view) {
        editBinding.titleText.setText(item == null ? "新建客户" : "编辑客户");
        if (item != null) {
            editBinding.nameInput.setText(item.name == null ? "" : item.name);
            editBinding.phoneInput.setText(item.phone == null ? "" : item.phone);
            if (item.age != null) editBinding.ageInput.setText(String.valueOf(item.age));
            if (!item.tags.isEmpty()) editBinding.tagsInput.setText(t4.l_2.n0(item.tags, ",", null, null, null, 62));
            editBinding.remarkInput.setText(item.remark == null ? "" : item.remark);
        }
        editBinding.btnClose.setOnClickListener(new ClientFormClickListener(this, 0));
        editBinding.btnSave.setOnClickListener(new ClientFormClickListener(this, 1));
    }

    @Override
    public void y() {
        super.y();
        editBinding = null;
    }

    public ClientFormDialogBinding getEditBinding() {
        return editBinding;
    }

    /** dismissInternal(allowStateLoss, fromOnSaveInstanceState) */
    public void reload(boolean allowStateLoss, boolean fromOnSaveInstanceState) {
        Q(allowStateLoss, fromOnSaveInstanceState);
    }

    /** Runs on the main thread once the create/update request has answered. */
    public void handleSaveResult(ClientResponse response) {
        if (response.success) {
            ToastHelper.showSuccess(item == null ? "客户已创建" : "客户已更新");
            if (onSaved != null) onSaved.invoke(response.data != null ? response.data.id : 0, response.message);
            Q(false, false);
        } else {
            ToastHelper.showError(response.error == null ? "保存失败" : response.error);
            if (editBinding != null) {
                editBinding.btnSave.setEnabled(true);
                editBinding.btnSave.setText("保存");
            }
        }
    }
}
