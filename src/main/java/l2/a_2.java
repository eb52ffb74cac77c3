// R8-merged class: statics of several libraries (and two app flags), instance part = androidx.core ResourcesCompat.FontCallback.
//   u  = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy
//   q0 = androidx.lifecycle.ViewModelKt.getViewModelScope
//   x0 = kotlin.collections.MapsKt.mapCapacity
//   f  = kotlinx.coroutines.Job.cancel(null)
//   Q0 = androidx.fragment.app.FragmentAnim.toActivityTransitResId (resource id of an android:Animation.Activity attribute)
//   D0 = ResourcesCompat.FontCallback.onFontRetrieved
package l2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class a_2 extends ResourcesCompat.FontCallback {
    /** App flags reset on logout (no library counterpart). */
    public static boolean e_3;
    public static long f;

    /**
     * Subclasses get the loaded font here; onFontRetrieved only hands it on.
     */
    public abstract void D0(Typeface typeface);

    @Override
    public void onFontRetrieved(Typeface typeface) {
        D0(typeface);
    }

    /**
     * The producers are typed Object but cast to Function0, so anything else throws
     * ClassCastException; the ViewModel is built only on the first read of the Lazy.
     */
    public static <T extends ViewModel> Lazy<T> u(Fragment fragment, KClass viewModelClass, Object storeProducer, Object extrasProducer, Object factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass,
                (Function0) storeProducer, (Function0) extrasProducer, (Function0) factoryProducer);
    }

    /**
     * The scope is tied to the ViewModel and is cancelled when it is cleared.
     */
    public static CoroutineScope q0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Capacity for a HashMap to hold expectedSize entries without resizing: below 3 it is
     * expectedSize + 1, so 2 gives 3; otherwise expectedSize / 0.75 + 1, so 12 gives 17.
     */
    public static int x0(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /**
     * A null cause cancels with the default CancellationException; a non-Job argument throws
     * ClassCastException.
     */
    public static void f(Object job) {
        ((Job) job).cancel((CancellationException) null);
    }

    public static int Q0(Context context, int attr) {
        // Reads attr from the platform's Animation.Activity style; index 0 is the only slot
        // requested.
        TypedArray a = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        // -1 when the style does not set attr.
        int id = a.getResourceId(0, -1);
        // Recycling must come after the read, since the array cannot be used once recycled.
        a.recycle();
        return id;
    }
}
