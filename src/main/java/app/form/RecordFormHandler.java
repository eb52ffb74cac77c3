/*
 * Single-argument callback used by ServiceListFragment, with switching_field choosing what it does
 * with the value it receives. Kinds 0 and 1 take a service record and either open its detail
 * screen or ask to confirm deleting it. Kind 2 loads a list into the adapter, 3 writes a record
 * count into the subtitle, and 4 rebuilds the stats row. Kinds 5 and 6 only refresh the views, and
 * any other value opens a new service form for a client. apply returns the unit value whenever it
 * returns normally.
 */
package app.form;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.api.Client;
import app.api.ServiceRecord2;
import app.api.ServiceStats;
import app.assessment.DeferredAction;
import app.assessment.RecordAdapter;
import app.ui.ConfirmDialog;
import app.ui.binding.FragmentServiceListBinding;
import app.util.LambdaBase;
import cn.norbevia.mxjpad.MainActivity;
import cn.norbevia.mxjpad.R;
import coroutineSingletons.UnitValue;
import functions.UnaryFunction;
import helpers.ViewFactory;
import kotlin.jvm.internal.Intrinsics;
import strings.HashUtils;
import y0.c0_2;

import java.util.List;

public final class RecordFormHandler extends LambdaBase implements UnaryFunction {
    /**
     * Selects the branch in both apply and handleEvent. The argument type apply casts to depends
     * on it, so a mismatched value fails with ClassCastException.
     */
    public final int switching_field;
    public final ServiceListFragment owner;

    public RecordFormHandler(ServiceListFragment serviceListFragment, int i) {
        super(1);
        this.switching_field = i;
        this.owner = serviceListFragment;
    }

    /**
     * Only reached from apply with kind 0 or 1. Kind 0 opens the record's detail, and every other
     * kind takes the delete-confirmation branch.
     */
    public final void handleEvent(ServiceRecord2 serviceRecord2) {
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(serviceRecord2, "record");
                ServiceListFragment serviceListFragment = this.owner;
                MainActivity mainActivity = null;
                c0_2 host = serviceListFragment.hostActivity();
                // The detail screen is opened only through MainActivity. When the host is any
                // other type or null, the tap does nothing.
                if (host instanceof MainActivity) {
                    mainActivity = (MainActivity) host;
                }
                if (mainActivity != null) {
                    mainActivity.openServiceDetail(serviceRecord2.id);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(serviceRecord2, "record");
                ServiceListFragment serviceListFragment2 = this.owner;
                serviceListFragment2.getClass();
                String str = serviceRecord2.clientName;
                // Builds the confirmation message around the client's name, falling back to a
                // fixed phrase when the name is null. A DeferredAction built from the fragment, 11
                // and the record is passed to the dialog, which is shown under the tag
                // confirm_delete.
                ServiceListFragment.confirmDialog("\u786e\u8ba4\u5220\u9664", HashUtils.concat("\u786e\u5b9a\u8981\u5220\u9664\u300c", str != null ? str : "\u8be5\u5ba2\u6237", "\u300d\u7684\u670d\u52a1\u8bb0\u5f55\u5417\uff1f"), "\u5220\u9664", true, null, new DeferredAction(serviceListFragment2, 11, serviceRecord2), 40).show(serviceListFragment2.fragmentManager(), "confirm_delete");
                return;
        }
    }

    @Override 
    public final Object apply(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.switching_field;
        ServiceListFragment serviceListFragment = this.owner;
        switch (i) {
            case 0:
                handleEvent((ServiceRecord2) obj);
                return unit;
            case 1:
                handleEvent((ServiceRecord2) obj);
                return unit;
            case 2:
                // Kind 2 replaces the adapter's items with the list and refreshes. A null list
                // fails checkNotNull, and an adapter never initialised throws rather than silently
                // dropping the list.
                List list = (List) obj;
                RecordAdapter recordAdapter = serviceListFragment.adapter;
                if (recordAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    recordAdapter.setItems(list);
                    ServiceListFragment.updateViews(serviceListFragment);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 3:
                Integer num = (Integer) obj;
                FragmentServiceListBinding fragmentServiceListBinding = serviceListFragment.binding;
                Intrinsics.checkNotNull(fragmentServiceListBinding);
                // Kind 3 concatenates the count as it is, so a null Integer prints as null.
                fragmentServiceListBinding.subtitleText.setText("\u5171 " + num + " \u6761\u670d\u52a1\u8bb0\u5f55");
                return unit;
            case 4:
                ServiceStats serviceStats = (ServiceStats) obj;
                FragmentServiceListBinding fragmentServiceListBinding2 = serviceListFragment.binding;
                Intrinsics.checkNotNull(fragmentServiceListBinding2);
                // The container is cleared first so repeated updates do not stack stat views, and
                // a null stats value leaves it empty. Otherwise three views are added in order,
                // from todayCount, todayAmount and monthAmount, each with its own colour.
                fragmentServiceListBinding2.statsContainer.removeAllViews();
                if (serviceStats != null) {
                    FragmentServiceListBinding fragmentServiceListBinding3 = serviceListFragment.binding;
                    Intrinsics.checkNotNull(fragmentServiceListBinding3);
                    fragmentServiceListBinding3.statsContainer.addView(serviceListFragment.createStatView("\u4eca\u65e5\u670d\u52a1", ViewFactory.build(new StringBuilder(), serviceStats.todayCount, "\u5355"), "#667EEA"));
                    FragmentServiceListBinding fragmentServiceListBinding4 = serviceListFragment.binding;
                    Intrinsics.checkNotNull(fragmentServiceListBinding4);
                    fragmentServiceListBinding4.statsContainer.addView(serviceListFragment.createStatView("\u4eca\u65e5\u8425\u6536", ServiceListFragment.formatAmount(serviceStats.todayAmount).concat("\u5143"), "#52C41A"));
                    FragmentServiceListBinding fragmentServiceListBinding5 = serviceListFragment.binding;
                    Intrinsics.checkNotNull(fragmentServiceListBinding5);
                    fragmentServiceListBinding5.statsContainer.addView(serviceListFragment.createStatView("\u672c\u6708\u7d2f\u8ba1", ServiceListFragment.formatAmount(serviceStats.monthAmount).concat("\u5143"), "#FAAD14"));
                    return unit;
                }
                return unit;
            case 5:
                // Kinds 5 and 6 ignore their argument and only refresh the views.
                ServiceListFragment.updateViews(serviceListFragment);
                return unit;
            case 6:
                ServiceListFragment.updateViews(serviceListFragment);
                return unit;
            default:
                Client client = (Client) obj;
                Intrinsics.checkNotNullParameter(client, "client");
                // The default kind replaces the content container with a new ServiceEditFragment
                // for this client, passing 0 as the second argument and an empty name when the
                // client's name is null. Adding the transaction to the back stack under
                // service_form lets back navigation return to the list.
                FragmentManager manager = serviceListFragment.K().getSupportFragmentManager();
                manager.getClass();
                FragmentTransaction transaction = manager.beginTransaction();
                String str2 = client.name;
                transaction.replace(R.id.content_container, ServiceEditFragment.newInstance(client.id, 0, str2 != null ? str2 : ""));
                transaction.addToBackStack("service_form");
                transaction.commit();
                return unit;
        }
    }
}
