package app.form;

import android.view.View;
import android.widget.ImageView;

import app.listener.ItemViewHolder;

/**
 * A photo cell of the record form's photo picker, as the picker's click handler sees it: only the
 * selection marker.
 */
public abstract class PickerPhotoHolder extends ItemViewHolder {
    /**
     * Never assigned in this class, so it stays null until a subclass sets it.
     */
    public ImageView selectIndicator;

    public PickerPhotoHolder(View view) {
        super(view);
    }
}
