/*
 * Predicate that reports whether an item's id is in the given set: kind 0 treats items as
 * CloudPhoto and any other kind as Photo2, and an item of another type makes the cast throw.
 */
package app.client;

import java.util.Set;

import app.api.CloudPhoto;
import app.api.Photo2;
import app.util.Lambda;
import functions.UnaryFunction;

public final class IdFilterLambda extends Lambda implements UnaryFunction {
    public final int kind;
    public final Set ids;

    public IdFilterLambda(Set ids, int kind) {
        super(1);
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public final Object apply(Object item) {
        Set selected = this.ids;
        switch (this.kind) {
            case 0:
                CloudPhoto cloudPhoto = (CloudPhoto)item;
                return selected.contains(cloudPhoto.id);
            default:
                Photo2 photo = (Photo2)item;
                return selected.contains(photo.id);
        }
    }
}
