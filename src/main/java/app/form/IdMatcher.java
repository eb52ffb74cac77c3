package app.form;

import app.api.CopiedPhoto;
import app.api.ServicePhoto;
import app.util.Lambda;
import functions.UnaryFunction;

/**
 * Matches a form photo by id: kind 1 a record photo (ServicePhoto.id), kind 2 a copied photo (its newId).
 */
public final class IdMatcher extends Lambda implements UnaryFunction {
    public final int id;
    public final int kind;

    public IdMatcher(int id, int kind) {
        super(1);
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Any kind other than 1 is read as a CopiedPhoto.
        if (kind == 1) {
            return ((ServicePhoto) obj).id == id;
        }
        Integer newId = ((CopiedPhoto) obj).newId;
        // A null newId never matches.
        return newId != null && newId == id;
    }
}
