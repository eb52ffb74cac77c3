/*
 * Runs one of several deferred actions chosen by kind, each reading the three stored objects in
 * its own way. Kind 0 hands a Typeface to the object held in the subject's f field when that field
 * is set. Kind 1 passes value to the subject's a method. Kind 2 calls a Callable and then posts a
 * kind 1 instance to the host Handler, so the result reaches the callback on that Handler's
 * thread.
 */
package app.fonts;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import c.m_2;

import java.util.concurrent.Callable;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object host;
    public final Object subject;
    public final Object value;

    public CallbackRunnable(Object obj, Object obj2, Object obj3, int i5) {
        this.kind = i5;
        this.host = obj;
        this.subject = obj2;
        this.value = obj3;
    }

    @Override
    public final void run() {
        int i5 = this.kind;
        Object obj = this.value;
        Object obj2 = this.subject;
        Object obj3 = this.host;
        switch (i5) {
            case 0:
                m_2 holder = (m_2) obj2;
                Typeface typeface = (Typeface) obj;
                l2.a_2 target = (l2.a_2) holder.f;
                if (target != null) {
                    target.D0(typeface);
                }
                return;
            case 1:
                ((j0.a_2) obj2).a(obj);
                return;
            case 2:
                Callable callable = (Callable) obj2;
                // obj4 stays null if call throws, so the callback receives null instead of an
                // exception.
                Object obj4 = null;
                try {
                    obj4 = callable.call();
                } catch (Exception unused) {
                }
                ((Handler) obj3).post(new CallbackRunnable(this, (j0.a_2) obj, obj4, 1));
                return;
            default:
                if (((View) obj) != null) {
                    ((h3.c_2) obj3).getClass();
                    return;
                }
                return;
        }
    }
}
