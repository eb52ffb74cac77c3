/*
 * One-argument callback bound to a ClientDetailFragment, where kind chooses the reaction. Kinds 0,
 * 1, 3 and 4 post a debounced refresh. Kind 2 takes a Client, updates the profile and rebuilds the
 * footer with id and creation-time labels. Kind 5 reloads the client by the owner's clientId with
 * true. Any other kind treats the value as Photo2 items, collects their ids and hands a
 * LinkPhotosCoroutine to h4.a_2.I. invoke returns Unit in every case.
 */
package app.client;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.Client;
import app.api.Photo2;
import app.ui.binding.ClientDetailBinding2;
import app.util.Lambda;
import coroutineSingletons.Unit;
import kotlin.jvm.functions.Function1;

import android.view.Gravity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionLambda extends Lambda implements Function1<Object, Object> {
    public final int kind;
    public final ClientDetailFragment owner;

    public SelectionLambda(ClientDetailFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * For kinds 0, 1, 3 and 4 the list is ignored; for any other kind it must be a non-null list
     * of Photo2.
     */
    public void handle(List selectedPhotos) {
        switch (kind) {
            case 0:
                ClientDetailFragment.postDebouncedRefresh(owner);
                return;
            case 1:
                ClientDetailFragment.postDebouncedRefresh(owner);
                return;
            case 3:
                ClientDetailFragment.postDebouncedRefresh(owner);
                return;
            case 4:
                ClientDetailFragment.postDebouncedRefresh(owner);
                return;
            default:
                // An empty selection links nothing and starts no coroutine.
                if (!selectedPhotos.isEmpty()) {
                    // collectionSizeOrDefault returns the list's size for a Collection, so the id
                    // list is sized to the selection; 10 is used only for a non-Collection.
                    ArrayList linkedIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedPhotos, 10));
                    Iterator iterator = selectedPhotos.iterator();
                    while (iterator.hasNext()) {
                        // Each element is cast to Photo2, so any other type throws; ids keep the
                        // same order as selectedPhotos.
                        linkedIds.add(Integer.valueOf(((Photo2) iterator.next()).id));
                    }

                    // Both the id list and the original photo list go to LinkPhotosCoroutine,
                    // scoped to the lifecycle of owner.n().
                    h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner.n()), null, new LinkPhotosCoroutine(owner, linkedIds, selectedPhotos, null), 3);
                }
                return;
        }
    }

    @Override
    public Object invoke(Object load) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                handle((List) load);
                break;
            case 1:
                handle((List) load);
                break;
            case 2: {
                Client client = (Client) load;
                // updateProfile is called before the null check below, so it also receives a null
                // client.
                owner.updateProfile(client);
                Context context = owner.L();
                ClientDetailBinding2 binding = owner.binding;
                ViewGroup containerView = binding.footerContainer;

                // The footer is emptied on every call, so repeated client updates replace the
                // labels instead of stacking them, and a null client leaves it blank.
                containerView.removeAllViews();

                if (client != null) {
                    {
                        ClientDetailBinding2 binding2 = owner.binding;
                        ViewGroup footer = binding2.footerContainer;

                        // The id label is added for every non-null client, even when createdAt is
                        // missing.
                        TextView tv = new TextView(context);
                        StringBuilder sb = new StringBuilder("客户ID：");
                        sb.append(client.id);
                        tv.setText(sb.toString());
                        tv.setTextColor(owner.colorTextLight);
                        tv.setTextSize(12f);
                        tv.setGravity(Gravity.CENTER);
                        footer.addView(tv);
                    }

                    String createdAt = client.createdAt;
                    if (createdAt != null) {
                        ClientDetailBinding2 binding2 = owner.binding;
                        ViewGroup footer = binding2.footerContainer;

                        TextView tv = new TextView(context);
                        StringBuilder sb = new StringBuilder("创建时间：");

                        // Only the first 19 characters are kept, and every "T" among them becomes
                        // a space; a 25-character value is cut to 19, and shorter ones are kept
                        // whole.
                        String formatted = kotlin.text.StringsKt.take(createdAt, 19);
                        formatted = kotlin.text.StringsKt.replace(formatted, "T", " ", false);
                        sb.append(formatted);

                        tv.setText(sb.toString());
                        tv.setTextColor(owner.colorTextLight);
                        tv.setTextSize(12f);
                        tv.setGravity(Gravity.CENTER);
                        // The top padding of owner.dp(4) is only on the second label, separating
                        // it from the id line.
                        tv.setPadding(0, owner.dp(4), 0, 0);
                        footer.addView(tv);
                    }
                }
                break;
            }
            case 3:
                handle((List) load);
                break;
            case 4:
                handle((List) load);
                break;
            case 5:
                // The value passed in is ignored; the reload uses the owner's stored clientId.
                owner.getViewModel().loadClient(owner.clientId, true);
                break;
            default:
                handle((List) load);
                break;
        }
        return result;
    }
}
