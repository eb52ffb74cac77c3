/*
 * Row holder that looks up the name_text and info_text TextViews once when it is built, so later
 * code can fill them without searching the view again.
 */
package app.ai.preanalysis;

import android.view.View;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;

public final class ClientViewHolder extends app.listener.v1_2 {
    public final TextView infoText;
    public final TextView nameText;

    public ClientViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.name_text);
        h4.a_2.r(findViewById, "findViewById(...)");
        this.nameText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.info_text);
        h4.a_2.r(findViewById2, "findViewById(...)");
        this.infoText = (TextView) findViewById2;
    }
}
