/*
 * Gives typed access to the close button, create button, client list and search field of the
 * dialog_associate_client layout. Callers either inflate the layout, which binds it at once, or
 * bind a root they already have. bind returns a holder only when every required child is found,
 * and otherwise throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;
import util.ViewLookup;

public final class ClientPickerBinding {
    public final LinearLayout rootView;

    public final ImageView btnClose;

    public final TextView btnCreate;

    public final RecyclerView clientList;

    public final EditText searchInput;

    /**
     * Stores the views as given without checking them; bind is what guarantees that each one
     * exists.
     */
    public ClientPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull TextView btnCreate, @NonNull RecyclerView clientList,
            @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCreate = btnCreate;
        this.clientList = clientList;
        this.searchInput = searchInput;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static ClientPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params, while attaching is deferred so
        // the returned view is the layout's own root; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.dialog_associate_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientPickerBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out to the error path with id still set to that view's ID, so
        // if btn_close is found but btn_create is not, the message names btn_create.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewLookup.findChildView(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_create;
            TextView btnCreate = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.client_list;
            RecyclerView clientList = (RecyclerView) ViewLookup.findChildView(rootView, id);
            if (clientList == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException instead of
            // producing the missing-view message.
            return new ClientPickerBinding((LinearLayout) rootView, btnClose, btnCreate, clientList,
                    searchInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
