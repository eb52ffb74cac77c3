package app.jalteren;

import app.api.Client;

/**
 * The new/edit client form under the name most callers use: EditDialogFragment's kind 1 (a null
 * client creates one). After a successful save onSaved gets (client id, name) and the dialog closes.
 */
public final class ClientEditDialog extends EditDialogFragment {
    public ClientEditDialog(Client client, kotlin.jvm.functions.Function2 onSaved) {
        super(client, (functions.p_2) (id, name) -> onSaved == null ? kotlin.Unit.INSTANCE : onSaved.invoke(id, name));
    }
}
