/*
 * A one-argument function with two shared instances. IGNORE_SET (kind 0) ignores its argument and
 * returns Unit. ITEM_NAME (any other kind) returns a ServiceRecordItem's service name.
 */
package app.form;

import app.api.ServiceRecordItem;
import functions.UnaryFunction;
import app.util.Lambda;
import coroutineSingletons.Unit;

public final class ItemNameMapper extends Lambda implements UnaryFunction {
    public static final ItemNameMapper IGNORE_SET = new ItemNameMapper(0);
    public static final ItemNameMapper ITEM_NAME = new ItemNameMapper(1);
    public final int kind;

    public ItemNameMapper(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default: {
                // The cast throws ClassCastException for any argument that is not a
                // ServiceRecordItem.
                ServiceRecordItem serviceRecordItem = (ServiceRecordItem) obj;
                String str = serviceRecordItem.serviceName;
                // A null service name maps to a fixed fallback string, so this branch never
                // returns null.
                return str == null ? "未命名" : str;
            }
        }
    }
}
