/*
 * Handles taps on one row of the service-item list in ServiceEditFragment, and kind chooses the
 * action. Kind 0 opens the service picker for the row, first starting a load when no options are
 * held. Kind 1 lowers the quantity, kind 2 raises it, and any other value removes the row.
 * Quantity changes recompute the row's actualPrice as originalPrice times quantity. Each branch
 * that changes items then calls renderItems so the list is redrawn.
 */
package app.form;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.ToastHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemQuantityClickListener implements View.OnClickListener {
    /**
     * Position in owner.items this listener acts on. It is fixed at construction, so the list must
     * still hold an item there when the tap arrives, or get and remove throw
     * IndexOutOfBoundsException.
     */
    public final int index;
    public final int kind;
    public final ServiceEditFragment owner;

    public ItemQuantityClickListener(ServiceEditFragment serviceEditFragment, int i, int i2) {
        this.kind = i2;
        this.owner = serviceEditFragment;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ServiceEditFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ServiceEditFragment serviceEditFragment = this.owner;
                // Options are already loaded, so the picker opens straight away for this row.
                if (!serviceEditFragment.serviceOptions.isEmpty()) {
                    serviceEditFragment.showServicePicker(this.index);
                    break;
                } else if (serviceEditFragment.dataReady) {
                    ToastHelper.showInfo("\u9879\u76ee\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u5019");
                    break;
                } else {
                    ToastHelper.showInfo("\u6b63\u5728\u52a0\u8f7d\u670d\u52a1\u9879\u76ee...");
                    // The flag is set before the launch so a tap arriving while LoadServicesJob
                    // runs lands in the branch above. The job is given this row's index.
                    serviceEditFragment.dataReady = true;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(serviceEditFragment.viewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadServicesJob(serviceEditFragment, this.index, null));
                    break;
                }
            case 1:
                int i2 = ServiceEditFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ServiceEditFragment serviceEditFragment2 = this.owner;
                int i3 = this.index;
                // This button never takes quantity below 1: at 1 the tap changes nothing and
                // nothing is redrawn. Example: originalPrice 80 at quantity 3 becomes quantity 2
                // with actualPrice 160.
                if (((FormItem) serviceEditFragment2.items.get(i3)).quantity > 1) {
                    ((FormItem) serviceEditFragment2.items.get(i3)).quantity--;
                    ((FormItem) serviceEditFragment2.items.get(i3)).actualPrice = ((FormItem) serviceEditFragment2.items.get(i3)).originalPrice * ((FormItem) serviceEditFragment2.items.get(i3)).quantity;
                    serviceEditFragment2.renderItems();
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ServiceEditFragment serviceEditFragment3 = this.owner;
                int i5 = this.index;
                ((FormItem) serviceEditFragment3.items.get(i5)).quantity++;
                ((FormItem) serviceEditFragment3.items.get(i5)).actualPrice = ((FormItem) serviceEditFragment3.items.get(i5)).originalPrice * ((FormItem) serviceEditFragment3.items.get(i5)).quantity;
                serviceEditFragment3.renderItems();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Removing shifts every later item down one position before the list is redrawn.
                this.owner.items.remove(this.index);
                this.owner.renderItems();
                break;
        }
    }
}
