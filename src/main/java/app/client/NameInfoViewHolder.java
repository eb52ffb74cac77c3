/*
 * Looks up a row's name_text and info_text TextViews once, when the holder is created, so binding
 * can set them without searching the view tree.
 */
package app.client;

import android.view.View;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;
import app.listener.ViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class NameInfoViewHolder extends app.listener.v1_2 {
    public final TextView nameText;
    public final TextView infoText;

    public NameInfoViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.name_text);
        // Throws if the inflated layout lacks this id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.info_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.infoText = (TextView) findViewById2;
    }
}
