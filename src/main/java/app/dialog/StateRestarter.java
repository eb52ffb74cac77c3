/*
 * Supplies a Bundle from a(), shaped by the constructor used. The ProjectItem form reads the
 * item's adapter and returns an empty Bundle. The registry form registers itself under
 * "androidx.savedstate.Restarter" and returns the stored class names under "classes_to_restore",
 * in LinkedHashSet insertion order.
 */
package app.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import j1.d_2;
import j1.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class StateRestarter implements d_2 {
    public final Object state;
    public final int kind;

    public StateRestarter(ProjectItem item) {
        this.kind = 0;
        this.state = item;
    }

    public StateRestarter(e_2 registry) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(registry, "registry");
        this.state = new LinkedHashSet();
        registry.c("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle a() {
        int i = this.kind;
        Object obj = this.state;
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                ((ProjectItem) obj).getAdapter().getClass();
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                // The names are copied into a new list, so later changes to the set do not alter
                // the returned Bundle.
                bundle2.putStringArrayList("classes_to_restore", new ArrayList<>((Set) obj));
                return bundle2;
        }
    }
}
