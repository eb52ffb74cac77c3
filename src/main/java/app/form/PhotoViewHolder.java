/*
 * Looks up the views of one photo cell once from the item layout: the image, a selection indicator
 * and a time label.
 */
package app.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends PickerPhotoHolder {
    public final ImageView photoImage;
    public final TextView timeText;

    public PhotoViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.photo_image);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.photoImage = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.select_indicator);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        // selectIndicator is declared in a superclass and is assigned here from this layout. Each
        // lookup fails at once through checkNotNullExpressionValue if its id is missing from the
        // layout.
        this.selectIndicator = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.time_text);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.timeText = (TextView) viewFindViewById3;
    }
}
