/*
 * Wraps the activity_assessment_flow layout in a holder of typed references, so callers reach its
 * two buttons, client name text, scroll area, progress bar and three containers without repeated
 * lookups. Callers either go through inflate, which always ends in bind, or pass an already
 * inflated root straight to bind. bind resolves the eight required children by ID in a fixed order
 * and stops at the first one that is absent, throwing with that ID's resource name. An instance
 * only holds the references, each set once in the constructor, and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import views.ViewLookup;

public final class AssessmentFlowBinding {
    public final Button btnNext;
    public final Button btnPrev;
    public final TextView clientNameText;
    public final LinearLayout contentContainer;
    public final ScrollView contentScroll;
    public final ProgressBar loadingBar;
    public final LinearLayout root;
    public final LinearLayout sidebarContainer;
    public final LinearLayout stepContainer;

    public AssessmentFlowBinding(LinearLayout root, Button btnNext, Button btnPrev, TextView clientNameText, LinearLayout contentContainer, ScrollView contentScroll, ProgressBar loadingBar, LinearLayout sidebarContainer, LinearLayout stepContainer) {
        this.root = root;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.clientNameText = clientNameText;
        this.contentContainer = contentContainer;
        this.contentScroll = contentScroll;
        this.loadingBar = loadingBar;
        this.sidebarContainer = sidebarContainer;
        this.stepContainer = stepContainer;
    }

    /**
     * Each lookup first records its ID in id, so when a lookup returns null the failure message
     * names exactly that view; for example, if btnNext and btnPrev resolve but clientNameText does
     * not, id holds R.id.clientNameText when control reaches the throw. The root is not looked up
     * but cast, so a root that is not a LinearLayout fails with ClassCastException, and only after
     * all eight children are found.
     */
    public static AssessmentFlowBinding bind(@NonNull View rootView) {
        int id = R.id.btnNext;
        Button btnNext = (Button) ViewLookup.findChildViewById(rootView, R.id.btnNext);
        if (btnNext != null) {
            id = R.id.btnPrev;
            Button btnPrev = (Button) ViewLookup.findChildViewById(rootView, R.id.btnPrev);
            if (btnPrev != null) {
                id = R.id.clientNameText;
                TextView clientNameText = (TextView) ViewLookup.findChildViewById(rootView, R.id.clientNameText);
                if (clientNameText != null) {
                    id = R.id.contentContainer;
                    LinearLayout contentContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.contentContainer);
                    if (contentContainer != null) {
                        id = R.id.contentScroll;
                        ScrollView contentScroll = (ScrollView) ViewLookup.findChildViewById(rootView, R.id.contentScroll);
                        if (contentScroll != null) {
                            id = R.id.loadingBar;
                            ProgressBar loadingBar = (ProgressBar) ViewLookup.findChildViewById(rootView, R.id.loadingBar);
                            if (loadingBar != null) {
                                id = R.id.sidebarContainer;
                                LinearLayout sidebarContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.sidebarContainer);
                                if (sidebarContainer != null) {
                                    id = R.id.stepContainer;
                                    LinearLayout stepContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.stepContainer);
                                    if (stepContainer != null) {
                                        return new AssessmentFlowBinding((LinearLayout) rootView, btnNext, btnPrev, clientNameText, contentContainer, contentScroll, loadingBar, sidebarContainer, stepContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the nested ifs skip every later lookup, so
        // just the first missing ID is reported.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @NonNull
    public static AssessmentFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssessmentFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; parent, when given, only supplies layout parameters
        // for the root, and attaching happens below so bind receives the layout's own root rather
        // than the parent.
        View rootView = inflater.inflate(R.layout.activity_assessment_flow, parent, false);
        // With attachToParent true, parent must be non-null or addView throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Returns the same object as getRoot, typed as View for callers that only need the generic
     * type.
     */
    public View getRootView() {
        return getRoot();
    }
}
