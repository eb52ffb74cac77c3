/*
 * A list-row holder for a service record. It looks up ten child views by id once, in the
 * constructor, and keeps them in final fields for later binding. Each lookup result goes through
 * h4.a_2.r with a "findViewById(...)" message before it is cast to TextView or ImageView.
 */
package app.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;
import app.listener.v1_2;

public final class ServiceViewHolder extends v1_2 {
    /**
     * The fields are final, so each holder stays bound to the views of the row it was created for.
     */
    public final TextView amountView;
    public final TextView clientNameView;
    public final TextView consultantView;
    public final ImageView deleteButton;
    public final ImageView editButton;
    public final TextView itemsView;
    public final TextView photoCountView;
    public final TextView serviceNoView;
    public final TextView timeView;
    public final TextView voidedBadgeView;

    /**
     * The row layout must contain every id used here with the matching view type. client_name,
     * voided_badge, items_text, time_text, consultant_text, service_no_text, amount_text and
     * photo_count must be TextViews, and btn_edit and btn_delete must be ImageViews. A view of
     * another type makes its cast throw ClassCastException during construction.
     */
    public ServiceViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.client_name);
        h4.a_2.r(viewFindViewById, "findViewById(...)");
        this.clientNameView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.voided_badge);
        h4.a_2.r(viewFindViewById2, "findViewById(...)");
        this.voidedBadgeView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.items_text);
        h4.a_2.r(viewFindViewById3, "findViewById(...)");
        this.itemsView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.time_text);
        h4.a_2.r(viewFindViewById4, "findViewById(...)");
        this.timeView = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.consultant_text);
        h4.a_2.r(viewFindViewById5, "findViewById(...)");
        this.consultantView = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.service_no_text);
        h4.a_2.r(viewFindViewById6, "findViewById(...)");
        this.serviceNoView = (TextView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.amount_text);
        h4.a_2.r(viewFindViewById7, "findViewById(...)");
        this.amountView = (TextView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.photo_count);
        h4.a_2.r(viewFindViewById8, "findViewById(...)");
        this.photoCountView = (TextView) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.btn_edit);
        h4.a_2.r(viewFindViewById9, "findViewById(...)");
        this.editButton = (ImageView) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.btn_delete);
        h4.a_2.r(viewFindViewById10, "findViewById(...)");
        this.deleteButton = (ImageView) viewFindViewById10;
    }
}
