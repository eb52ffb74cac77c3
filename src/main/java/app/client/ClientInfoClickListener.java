/*
 * Handles the taps on a client detail fragment, choosing behaviour by the action code given at
 * construction. The codes cover going back, editing the client, starting the assessment, health
 * check or service flows, opening the analysis dialog, and toggling three report sections. They
 * also cover switching photo selection mode with its comparison bar, and the photo link and
 * selection actions. Codes 1, 2 and 4 need the client from the fragment's view model and stop with
 * a warning while it is still null; codes 3 and 5 go on without it.
 */
package app.client;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import app.api.Client;
import app.camera.CallbackAdapter;
import app.form.ServiceEditFragment;
import app.jalteren.EditDialogFragment;
import app.ui.ToastHelper;
import cn.norbevia.mxjpad.MainActivity;
import cn.norbevia.mxjpad.R;
import kotlin.collections.EmptyList;

import java.util.LinkedHashMap;
import java.util.List;

public final class ClientInfoClickListener implements View.OnClickListener {
    public final int action;
    public final ClientDetailFragment fragment;

    public ClientInfoClickListener(ClientDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClientDetailFragment clientDetailFragment = this.fragment;
        Client client;
        switch (this.action) {
            case 0:
                // Back goes through the activity's back dispatcher, so registered back callbacks
                // run before the default handling.
                clientDetailFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                client = (Client)clientDetailFragment.getViewModel().clients.getValue();
                if (client == null) {
                    ToastHelper.showWarning("客户信息加载中");
                } else {
                    // The edit dialog is shown in the fragment's child manager under the tag edit,
                    // with a CallbackAdapter of kind 1 bound to this fragment.
                    new EditDialogFragment(client, new CallbackAdapter(1, clientDetailFragment)).show(clientDetailFragment.getChildFragmentManager(), "edit");
                }
                break;
            case 2:
                client = (Client)clientDetailFragment.getViewModel().clients.getValue();
                if (client == null) {
                    ToastHelper.showWarning("客户信息加载中");
                } else {
                    ((MainActivity)clientDetailFragment.requireActivity()).openAssessmentFlow(client);
                }
                break;
            case 3: {
                client = (Client)clientDetailFragment.getViewModel().clients.getValue();
                // A null client still opens the health check form, with a null name and the
                // fragment's own client id.
                String clientName = client != null ? client.name : null;
                MainActivity mainActivity = (MainActivity)clientDetailFragment.requireActivity();
                mainActivity.openHealthCheckCreate(0, clientDetailFragment.clientId, clientName);
                break;
            }
            case 4:
                client = (Client)clientDetailFragment.getViewModel().clients.getValue();
                if (client == null) {
                    ToastHelper.showWarning("客户信息加载中");
                } else {
                    FragmentActivity hostActivity = (MainActivity)clientDetailFragment.requireActivity();
                    FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    String clientName = client.name;
                    // A null name becomes an empty string so the form always receives a string
                    // argument.
                    if (clientName == null) {
                        clientName = "";
                    }

                    Fragment serviceForm = new ServiceEditFragment();
                    Bundle arguments = new Bundle();
                    arguments.putInt("clientId", client.id);
                    arguments.putString("clientName", clientName);
                    arguments.putInt("editId", 0);
                    serviceForm.setArguments(arguments);
                    // The form replaces the main content container and is added to the back stack
                    // as service_form, so back returns to this screen.
                    transaction.replace(R.id.content_container, serviceForm);
                    transaction.addToBackStack("service_form");
                    transaction.commit();
                }
                break;
            case 5: {
                // The analysis dialog uses the fragment's client id even before the client loads;
                // the name falls back to an empty string.
                int clientId = clientDetailFragment.clientId;
                String clientName = "";
                client = (Client)clientDetailFragment.getViewModel().clients.getValue();
                if (client != null && client.name != null) {
                    clientName = client.name;
                }

                CustomerAnalysisDialog analysisDialog = new CustomerAnalysisDialog();
                Bundle arguments = new Bundle();
                arguments.putInt("client_id", clientId);
                arguments.putString("client_name", clientName);
                analysisDialog.setArguments(arguments);
                analysisDialog.show(clientDetailFragment.getChildFragmentManager(), "client_analysis");
                break;
            }
            case 6:
                toggleSection(clientDetailFragment, "检查报告");
                break;
            case 7:
                toggleSection(clientDetailFragment, "服务记录");
                break;
            case 8:
                toggleSection(clientDetailFragment, "评估记录");
                break;
            case 9: {
                // hasLoaded serves as the selection mode flag here; leaving the mode clears the
                // chosen ids, and the adapter redraws either way.
                clientDetailFragment.hasLoaded = !clientDetailFragment.hasLoaded;
                if (!clientDetailFragment.hasLoaded) {
                    clientDetailFragment.selectedIds.clear();
                }

                RecyclerView.Adapter adapter = clientDetailFragment.photoAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                List services = (List)clientDetailFragment.getViewModel().services.getValue();
                if (services == null) {
                    // A missing service list is treated as empty, which keeps the comparison bar
                    // hidden.
                    services = EmptyList.INSTANCE;
                }

                // the compare bar is shown only in edit mode with at least one service
                if (clientDetailFragment.hasLoaded && !services.isEmpty()) {
                    // The bar is built only when none is held and the action row exists, then
                    // inserted at index 1 of that row.
                    if (clientDetailFragment.statsRow == null && clientDetailFragment.actionRow != null) {
                        LinearLayout compareBar = clientDetailFragment.statsRow = clientDetailFragment.buildCompareBar(services);
                        ViewGroup actionRow = clientDetailFragment.actionRow;
                        if (actionRow != null) {
                            actionRow.addView(compareBar, 1);
                        }
                    }
                } else {
                    // Leaving the mode, or having no services, removes the bar and drops the
                    // reference so the next entry builds a fresh one from the current services.
                    // Example: with three services, the first tap adds the bar and the second
                    // removes it.
                    LinearLayout statsRow = clientDetailFragment.statsRow;
                    if (statsRow != null) {
                        ViewGroup actionRow = clientDetailFragment.actionRow;
                        if (actionRow != null) {
                            actionRow.removeView(statsRow);
                        }

                        clientDetailFragment.statsRow = null;
                    }
                }
                break;
            }
            case 10:
                // Code 10 and every unlisted code open the same link photos dialog.
                clientDetailFragment.showLinkPhotosDialog();
                break;
            case 11: {
                // Clears every selected id, then redraws the list and the selection controls.
                clientDetailFragment.selectedIds.clear();
                RecyclerView.Adapter adapter = clientDetailFragment.photoAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                clientDetailFragment.updateSelectionUi();
                break;
            }
            default:
                clientDetailFragment.showLinkPhotosDialog();
                break;
        }

    }

    // Flips a section's expanded state; a missing entry counts as expanded
    private static void toggleSection(ClientDetailFragment clientDetailFragment, String section) {
        // itemCache maps a section title to its expanded flag; for example a title with no entry
        // reads as true and is stored as false, then renderSections is called to redraw.
        LinkedHashMap itemCache = clientDetailFragment.itemCache;
        Boolean expanded = (Boolean)itemCache.get(section);
        itemCache.put(section, !(expanded != null ? expanded.booleanValue() : true));
        clientDetailFragment.renderSections();
    }
}
