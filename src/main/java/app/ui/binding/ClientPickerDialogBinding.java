/*
 * Binds the client picker dialog layout to typed fields: a search EditText, a RecyclerView list,
 * an empty-state TextView, a title, a create control and a close icon. bind checks six child ids
 * one after another and builds the object only when every lookup is non-null. The inflate
 * overloads create the layout detached, optionally attach it, and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;
import n4.a_2;

public final class ClientPickerDialogBinding {
    public final ImageView btnClose;

    public final TextView btnCreate;

    public final RecyclerView clientList;

    public final TextView emptyView;

    public final LinearLayout rootView;

    public final EditText searchInput;

    public final TextView titleText;

    /**
     * The three trailing TextView and EditText parameters are positional. textView2 becomes
     * emptyView and textView3 becomes titleText, so bind must pass them in that order.
     */
    public ClientPickerDialogBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, RecyclerView recyclerView, TextView textView2, EditText editText, TextView textView3) {
        this.rootView = linearLayout;
        this.btnClose = imageView;
        this.btnCreate = textView;
        this.clientList = recyclerView;
        this.emptyView = textView2;
        this.searchInput = editText;
        this.titleText = textView3;
    }

    /**
     * The view passed in is used as the root and must be a LinearLayout.
     */
    public static ClientPickerDialogBinding bind(View view) {
        // id tracks the current lookup so that the failure message names the missing child.
        int id = R.id.btn_close;
        ImageView imageViewP = (ImageView) a_2.p(view, R.id.btn_close);
        if (imageViewP != null) {
            id = R.id.btn_create;
            TextView textViewP = (TextView) a_2.p(view, R.id.btn_create);
            if (textViewP != null) {
                id = R.id.client_list;
                RecyclerView recyclerViewP = (RecyclerView) a_2.p(view, R.id.client_list);
                if (recyclerViewP != null) {
                    id = R.id.empty_view;
                    // Here empty_view is cast to TextView. If the lookup returns a widget of
                    // another type, this cast throws ClassCastException instead of the
                    // missing-view exception.
                    TextView textViewP2 = (TextView) a_2.p(view, R.id.empty_view);
                    if (textViewP2 != null) {
                        id = R.id.search_input;
                        EditText editText = (EditText) a_2.p(view, R.id.search_input);
                        if (editText != null) {
                            id = R.id.title_text;
                            TextView textViewP3 = (TextView) a_2.p(view, R.id.title_text);
                            if (textViewP3 != null) {
                                return new ClientPickerDialogBinding((LinearLayout) view, imageViewP, textViewP, recyclerViewP, textViewP2, editText, textViewP3);
                            }
                        }
                    }
                }
            }
        }
        // For example, a tree lacking client_list throws here with id equal to R.id.client_list.
        // empty_view, search_input and title_text are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ClientPickerDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout parameters here; the view is not attached yet.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_client_picker, viewGroup, false);
        // A true flag with a null viewGroup fails at addView.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    // Same root, typed as a plain View.
    public View getRootView() {
        return getRoot();
    }

    /**
     * Inflates with no parent and leaves attaching to the caller.
     */
    public static ClientPickerDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
