/*
 * Extras that start as a copy of every entry in the given extras, or of EmptyExtras when none are
 * given.
 */
package b1;

import h4.Intrinsics;

public final class MutableExtras extends BaseExtras {
    public MutableExtras() {
        this(EmptyExtras.INSTANCE);
    }

    public MutableExtras(BaseExtras baseExtras) {
        Intrinsics.checkNotNullParameter(baseExtras, "initialExtras");
        this.map.putAll(baseExtras.map);
    }
}
