/*
 * Receives a FontResult and routes it by kind. Kind 0 forwards it to a single a0_2 target and
 * substitutes a -3 result for null. Any other kind treats target as a request key and fans the
 * result out to every callback queued for that key in FontFetcher.pendingRequests.
 */
package app.fonts;

import j.a0_2;
import o.l_2;

import java.util.ArrayList;

public final class FontResultCallback implements j0.a_2 {
    public final int kind;
    public final Object target;

    public FontResultCallback(int i5, Object obj) {
        this.kind = i5;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                dispatch((FontResult) obj);
                return;
            default:
                dispatch((FontResult) obj);
                return;
        }
    }

    public final void dispatch(FontResult fontResult) {
        switch (this.kind) {
            case 0:
                if (fontResult == null) {
                    fontResult = new FontResult(-3);
                }
                ((a0_2) this.target).w(fontResult);
                return;
            default:
                ArrayList arrayList;
                String str = (String) this.target;
                Object obj = FontFetcher.lock;
                synchronized (obj) {
                    l_2 arrayMap = FontFetcher.pendingRequests;
                    ArrayList arrayList2 = (ArrayList) arrayMap.get(str);
                    if (arrayList2 == null) {
                        return;
                    }
                    // The list is removed under FontFetcher.lock before delivery, so a second
                    // dispatch for the same key finds nothing and returns, and the callbacks below
                    // run without holding the lock.
                    arrayMap.remove(str);
                    arrayList = arrayList2;
                }
                for (int i5 = 0; i5 < arrayList.size(); i5++) {
                    ((j0.a_2) arrayList.get(i5)).a(fontResult);
                }
                return;
        }
    }
}
