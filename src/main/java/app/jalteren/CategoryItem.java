/*
 * Turns a Boolean outcome into a success toast for true or an error toast for false, shared
 * through the single INSTANCE of arity one.
 */
package app.jalteren;

import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryItem extends Lambda implements Function1 {
    public static final CategoryItem INSTANCE = new CategoryItem(1);

    @Override
    public final Object invoke(Object input) {
        // A null input fails on unboxing before any toast is shown.
        if ((Boolean) input) {
            ToastHelper.showSuccess("\u5df2\u4fdd\u5b58");
        } else {
            ToastHelper.showError("\u4fdd\u5b58\u5931\u8d25");
        }
        return Unit.INSTANCE;
    }

    public CategoryItem(int arity) {
        super(arity);
    }
}
