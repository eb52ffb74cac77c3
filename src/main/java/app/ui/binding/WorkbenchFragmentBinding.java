/*
 * Binds the workbench fragment layout, whose root is a SwipeRefreshLayout holding a date text, a
 * greeting row and text, and three LinearLayout containers. bind checks six child ids in order and
 * builds the object only when all of them are present. The root is not looked up: the view passed
 * in is cast once and stored in both rootView and swipeRefresh. The inflate overloads build the
 * tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.norbevia.mxjpad.R;
import n4.a_2;

public final class WorkbenchFragmentBinding {
    public final TextView dateText;

    public final LinearLayout greetingRow;

    public final TextView greetingText;

    public final LinearLayout overviewContainer;

    public final LinearLayout quickActionsContainer;

    public final LinearLayout recentContainer;

    /**
     * rootView and swipeRefresh refer to the same object, because bind passes one cast view for
     * both.
     */
    public final SwipeRefreshLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The first and last parameters both receive the root. The four LinearLayout parameters are
     * positional: greetingRow, then the overview, quick actions and recent containers.
     */
    public WorkbenchFragmentBinding(SwipeRefreshLayout swipeRefreshLayout, TextView textView, LinearLayout linearLayout, TextView textView2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, SwipeRefreshLayout swipeRefreshLayout2) {
        this.rootView = swipeRefreshLayout;
        this.dateText = textView;
        this.greetingRow = linearLayout;
        this.greetingText = textView2;
        this.overviewContainer = linearLayout2;
        this.quickActionsContainer = linearLayout3;
        this.recentContainer = linearLayout4;
        this.swipeRefresh = swipeRefreshLayout2;
    }

    /**
     * The view passed in must be a SwipeRefreshLayout, or the cast throws ClassCastException after
     * all six children are found.
     */
    public static WorkbenchFragmentBinding bind(View view) {
        // id is updated before each lookup, so the exception names the first child that returned
        // null.
        int id = R.id.dateText;
        TextView textViewP = (TextView) a_2.p(view, R.id.dateText);
        if (textViewP != null) {
            id = R.id.greetingRow;
            LinearLayout linearLayoutP = (LinearLayout) a_2.p(view, R.id.greetingRow);
            if (linearLayoutP != null) {
                id = R.id.greetingText;
                TextView textViewP2 = (TextView) a_2.p(view, R.id.greetingText);
                if (textViewP2 != null) {
                    id = R.id.overviewContainer;
                    LinearLayout linearLayoutP2 = (LinearLayout) a_2.p(view, R.id.overviewContainer);
                    if (linearLayoutP2 != null) {
                        id = R.id.quickActionsContainer;
                        LinearLayout linearLayoutP3 = (LinearLayout) a_2.p(view, R.id.quickActionsContainer);
                        if (linearLayoutP3 != null) {
                            id = R.id.recentContainer;
                            LinearLayout linearLayoutP4 = (LinearLayout) a_2.p(view, R.id.recentContainer);
                            if (linearLayoutP4 != null) {
                                // A single cast serves both constructor slots, so swipeRefresh
                                // never needs its own lookup.
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                return new WorkbenchFragmentBinding(swipeRefreshLayout, textViewP, linearLayoutP, textViewP2, linearLayoutP2, linearLayoutP3, linearLayoutP4, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, a tree missing overviewContainer ends here with id equal to
        // R.id.overviewContainer. The quick actions and recent containers are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WorkbenchFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With a parent given, inflation uses it for layout parameters but does not attach the
        // root.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_workbench, viewGroup, false);
        // Requires a non-null viewGroup when true, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    // Same root, typed as a plain View.
    public View getRootView() {
        return getRoot();
    }

    /**
     * Parentless inflate; the caller must attach the returned root itself.
     */
    public static WorkbenchFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
