/*
 * Click handler for a two-button on/off switch in EditDialogFragment. Kind 0 sets the fragment's
 * active flag to true and any other kind sets it to false; both then call
 * EditDialogFragment.selectTab.
 */
package app.form;

import android.view.View;
import android.widget.TextView;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final TextView onButton;
    public final TextView offButton;
    public final EditDialogFragment fragment;

    public ToggleClickListener(EditDialogFragment editDialogFragment, TextView textView, TextView textView2, int i5) {
        this.kind = i5;
        this.fragment = editDialogFragment;
        this.onButton = textView;
        this.offButton = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i5 = this.kind;
        TextView textView = this.offButton;
        TextView textView2 = this.onButton;
        EditDialogFragment editDialogFragment = this.fragment;
        switch (i5) {
            case 0:
                h4.a_2.s(editDialogFragment, "this$0");
                h4.a_2.s(textView2, "$btnOn");
                h4.a_2.s(textView, "$btnOff");
                editDialogFragment.active = true;
                // selectTab gets the fragment and the two buttons in the same order for both
                // kinds, so the flag written just before is the only thing that differs between an
                // on click and an off click.
                EditDialogFragment.selectTab(editDialogFragment, textView2, textView);
                return;
            default:
                h4.a_2.s(editDialogFragment, "this$0");
                h4.a_2.s(textView2, "$btnOn");
                h4.a_2.s(textView, "$btnOff");
                editDialogFragment.active = false;
                EditDialogFragment.selectTab(editDialogFragment, textView2, textView);
                return;
        }
    }
}
