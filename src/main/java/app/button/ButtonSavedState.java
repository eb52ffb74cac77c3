/*
 * Parcelable saved state for a button that stores a checked flag after the parent's saved state.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import app.net.ParcelableCreator;
import app.state.NestedSavedState;

public final class ButtonSavedState extends NestedSavedState {
    public static final Parcelable.Creator<ButtonSavedState> CREATOR = new ParcelableCreator(8);
    public boolean checked;

    public ButtonSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            ButtonSavedState.class.getClassLoader();
        }
        // The read order must mirror writeToParcel: parent state first, then checked as an int,
        // where only 1 means true.
        this.checked = parcel.readInt() == 1;
    }

    public ButtonSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        out.writeParcelable(this.superState, i);
        out.writeInt(this.checked ? 1 : 0);
    }
}
