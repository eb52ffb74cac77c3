/*
 * A click handler for the service list screen with three actions chosen by type. Type 0 opens a
 * client search dialog. Type 1 asks the host MainActivity to open the service configuration. Any
 * other type reloads the stats and restarts paging from the first page.
 */
package app.form;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.client.ClientSearchFragment;
import cn.norbevia.mxjpad.MainActivity;

public final class PickerClickListener implements View.OnClickListener {
    public final int type;
    public final ServiceListFragment fragment;

    public PickerClickListener(ServiceListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ServiceListFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    // The tag lookup keeps repeated taps from stacking a second picker while one
                    // is already shown.
                    if (fragment.getChildFragmentManager().findFragmentByTag("client_picker") == null) {
                        new ClientSearchFragment("选择客户-记一笔", new RecordFormHandler(fragment, 7))
                                .show(fragment.getChildFragmentManager(), "client_picker");
                    }
                    return;
                }
            case 1:
                {
                    FragmentActivity host = fragment.getActivity();
                    MainActivity mainActivity;
                    // getActivity returns null when the fragment is detached, and a host of
                    // another class is also ignored. In both cases the click does nothing.
                    if (host instanceof MainActivity) {
                        mainActivity = (MainActivity) host;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.openServiceConfig();
                    }
                    return;
                }
            default:
                {
                    // The stats refresh and the reset page load start independently.
                    // loadPage(true) proceeds even if a page load is still active.
                    fragment.getViewModel().refresh();
                    fragment.getViewModel().loadPage(true);
                    return;
                }
        }
    }
}
