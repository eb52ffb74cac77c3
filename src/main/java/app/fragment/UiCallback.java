/*
 * A one-argument callback whose kind, fixed at construction, picks an action on its argument and
 * on target; target is cast to a different type in each kind. The kinds collect descendant views
 * of a map entry's view, post a reason string to an activity's UI thread, and confirm or refuse a
 * client delete. Others hand a chosen client to one of three fragments, fill a profile screen,
 * update a download-progress notification, format a collection element, or slice text by a
 * delimiter range. The default closes a Closer. Kinds 0, 9 and 10 return their own results; the
 * others return s4.k_2.a.
 */
package app.fragment;

import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.norbevia.mxjpad.MainActivity;
import cn.norbevia.mxjpad.feature.client.ClientDetailActivity;
import cn.norbevia.mxjpad.update.AppUpdateService;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import app.account.ProfileFragment;
import app.api.Client;
import app.api.DeleteCheckData;
import app.api.UserProfile;
import app.ai.preanalysis.AssociatePhotoTask;
import app.ai.preanalysis.ClientPickerFragment;
import app.client.ClientSearchFragment;
import kotlin.collections.CollectionsKt;
import app.dialog.RunnableWrapper;
import x3.RequestBodies;
import app.regex.Delimiter;
import app.report.ReportEditFragment;
import app.report.ReportScoreBinder;
import app.stream.Closer;
import kotlin.text.StringsKt;
import app.ui.ConfirmDialog;
import app.ui.ToastHelper;
import app.ui.binding.ClientDetailBinding;
import l5.CoroutineScopes;
import functions.UnaryFunction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UiCallback extends kotlin.jvm.internal.Lambda<Object> implements UnaryFunction {
    /**
     * The object cast to target's type must match this kind, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public UiCallback(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Serves apply's kinds 3–5. Kind 5, and any kind other than 3 or 4, reaches the default
     * branch, which treats target as a ClientPickerFragment.
     */
    public final void handleClient(Client client) {
        switch (this.kind) {
            case 3:
                h4.a_2.s(client, "client");
                ClientSearchFragment clientSearchFragment = (ClientSearchFragment) this.target;
                clientSearchFragment.onResult.invoke(client);
                // The client is handed to onResult before the dialog closes.
                clientSearchFragment.Q(false, false);
                return;
            case 4:
                h4.a_2.s(client, "client");
                ReportEditFragment reportEditFragment = (ReportEditFragment) this.target;
                // The client's fields overwrite the previous selection. A null name becomes an
                // empty string, and the three photo lists are emptied so no earlier photos remain.
                reportEditFragment.clientId = client.id;
                String clientName = client.name;
                reportEditFragment.clientName = clientName == null ? "" : clientName;
                reportEditFragment.clientPhone = client.phone;
                reportEditFragment.clientAge = client.age;
                reportEditFragment.vulvarPhotos.clear();
                reportEditFragment.innerPhotos.clear();
                reportEditFragment.cervixPhotos.clear();
                reportEditFragment.bindClientInfo();
                reportEditFragment.refreshPhotoCounts();
                // clientId is read after the update, so the ReportScoreBinder passed to h4.a_2.I
                // is built for the newly chosen client.
                int clientId = reportEditFragment.clientId;
                h4.a_2.I(CoroutineScopes.scopeOf(reportEditFragment), null, new ReportScoreBinder(clientId, reportEditFragment, null, null), 3);
                return;
            default:
                h4.a_2.s(client, "it");
                ClientPickerFragment clientPickerFragment = (ClientPickerFragment) this.target;
                clientPickerFragment.getClass();
                // The client and fragment are passed into a new AssociatePhotoTask, which goes to
                // h4.a_2.I with the fragment's scope.
                h4.a_2.I(CoroutineScopes.scopeOf(clientPickerFragment), null, new AssociatePhotoTask(client, clientPickerFragment, null), 3);
                return;
        }
    }

    @Override // functions.UnaryFunction
    public final Object apply(Object obj) {
        // The value returned by every branch except kinds 0, 9 and 10.
        s4.k_2 unit = s4.k_2.a;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                h4.a_2.s(entry, "entry");
                Collection collection = (Collection) target;
                View view = (View) entry.getValue();
                // getAllViews yields the entry's view and all of its descendants. The boolean from
                // addAll, true when the collection changed, is returned.
                return CollectionsKt.addAll(collection, androidx.core.view.ViewKt.getAllViews(view));
            case 1:
                String reason = (String) obj;
                h4.a_2.s(reason, "reason");
                MainActivity mainActivity = (MainActivity) target;
                // A finishing or destroyed activity gets nothing posted, and the reason is
                // dropped.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    mainActivity.runOnUiThread(new RunnableWrapper(reason, 8, mainActivity));
                }
                return unit;
            case 2:
                DeleteCheckData deleteCheckData = (DeleteCheckData) obj;
                // There are three outcomes: null data shows an error toast, canDelete opens a
                // confirmation dialog, and otherwise a warning is shown.
                if (deleteCheckData == null) {
                    ToastHelper.showError("检查失败");
                } else if (deleteCheckData.canDelete) {
                    ClientDetailActivity clientDetailActivity = (ClientDetailActivity) target;
                    ClientDetailBinding clientDetailBinding = clientDetailActivity.binding;
                    // A missing binding never reaches the dialog, because this branch ends in
                    // throw null.
                    if (clientDetailBinding == null) {
                        h4.a_2.c0("binding");
                        throw null;
                    }
                    // The message embeds the client's current title text. The Function0 launches,
                    // in the view model's scope, a PageFetchCollector for this client id with a
                    // ClientDeleteCallback. The dialog is shown under the tag "confirm_delete".
                    RequestBodies.newInstance("删除客户", "确定要删除「" + ((Object) clientDetailBinding.titleText.getText()) + "」吗？此操作不可恢复。", "删除", true, null, (kotlin.jvm.functions.Function0<Object>) () -> BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(clientDetailActivity.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.client.PageFetchCollector(clientDetailActivity.clientId, (kotlin.jvm.functions.Function2) new app.client.ClientDeleteCallback(clientDetailActivity, 0), () -> { })), 40)
                            .show(clientDetailActivity.dialogHost.getFragmentManager(), "confirm_delete");
                } else {
                    String warning = deleteCheckData.reason;
                    // The reason from the check data is preferred, and a fixed message is used
                    // only when that reason is null.
                    ToastHelper.showWarning(warning == null ? "该客户存在关联记录，无法删除" : warning);
                }
                return unit;
            case 3:
                // Kinds 3, 4 and 5 all delegate to handleClient, which switches on the same kind.
                handleClient((Client) obj);
                return unit;
            case 4:
                handleClient((Client) obj);
                return unit;
            case 5:
                handleClient((Client) obj);
                return unit;
            case 6:
                // Each field shows "-" when the profile or the field is null. Shop name, nickname
                // and address also show "-" when empty.
                UserProfile userProfile = (UserProfile) obj;
                ProfileFragment profileFragment = (ProfileFragment) target;
                TextView phoneView = profileFragment.phoneText;
                String createdAt = "-";
                if (phoneView == null) {
                    h4.a_2.c0("infoPhone");
                    throw null;
                }
                String rawPhone = userProfile != null ? userProfile.phone : null;
                String phone;
                if (rawPhone != null) {
                    phone = userProfile.phone;
                    // An 11-digit number is shown with its middle four digits masked.
                    if (phone != null && phone.length() == 11) {
                        String prefix = phone.substring(0, 3);
                        h4.a_2.r(prefix, "substring(...)");
                        String suffix = phone.substring(7);
                        h4.a_2.r(suffix, "substring(...)");
                        // For example, "13812345678" keeps "138" and "5678" and becomes
                        // "138****5678". A non-null phone of any other length, including an empty
                        // one, is shown unchanged.
                        phone = prefix + "****" + suffix;
                    } else if (phone == null) {
                        phone = "-";
                    }
                } else {
                    phone = "-";
                }
                phoneView.setText(phone);
                TextView shopNameView = profileFragment.storeNameText;
                if (shopNameView == null) {
                    h4.a_2.c0("infoShopName");
                    throw null;
                }
                String shopName = userProfile != null ? userProfile.shopName : null;
                if (shopName != null) {
                    String nonEmptyShopName = shopName.length() > 0 ? shopName : null;
                    if (nonEmptyShopName == null) {
                        shopName = "-";
                    } else {
                        shopName = nonEmptyShopName;
                    }
                } else {
                    shopName = "-";
                }
                shopNameView.setText(shopName);
                TextView createdAtView = profileFragment.registerTimeText;
                if (createdAtView == null) {
                    h4.a_2.c0("infoCreatedAt");
                    throw null;
                }
                String rawCreatedAt = userProfile != null ? userProfile.createdAt : null;
                if (rawCreatedAt != null) {
                    // Only the first 10 characters are kept, and shorter strings are shown whole.
                    createdAt = StringsKt.take(rawCreatedAt, 10);
                }
                createdAtView.setText(createdAt);
                TextView nicknameView = profileFragment.nicknameText;
                if (nicknameView == null) {
                    h4.a_2.c0("infoNickname");
                    throw null;
                }
                String nickname = userProfile != null ? userProfile.nickname : null;
                if (nickname != null) {
                    String nonEmptyNickname = nickname.length() > 0 ? nickname : null;
                    if (nonEmptyNickname == null) {
                        nickname = "-";
                    } else {
                        nickname = nonEmptyNickname;
                    }
                } else {
                    nickname = "-";
                }
                nicknameView.setText(nickname);
                TextView shopAddressView = profileFragment.storeAddressText;
                if (shopAddressView == null) {
                    h4.a_2.c0("infoShopAddress");
                    throw null;
                }
                String shopAddress;
                if (userProfile != null) {
                    shopAddress = userProfile.shopAddress;
                    if (shopAddress != null) {
                        String nonEmptyAddress = shopAddress.length() > 0 ? shopAddress : null;
                        if (nonEmptyAddress == null) {
                            shopAddress = "-";
                        } else {
                            shopAddress = nonEmptyAddress;
                        }
                    } else {
                        shopAddress = "-";
                    }
                } else {
                    shopAddress = "-";
                }
                shopAddressView.setText(shopAddress);
                String wechatOpenid = userProfile != null ? userProfile.wechatOpenid : null;
                // The account counts as bound only when the openid is non-null and non-empty. The
                // same view then gets both its text and its color.
                boolean wechatBound = !(wechatOpenid == null || wechatOpenid.length() == 0);
                TextView wechatView = profileFragment.wechatBindText;
                if (wechatView == null) {
                    h4.a_2.c0("infoWechat");
                    throw null;
                }
                wechatView.setText(wechatBound ? "已绑定" : "未绑定");
                TextView wechatColorView = profileFragment.wechatBindText;
                if (wechatColorView == null) {
                    h4.a_2.c0("infoWechat");
                    throw null;
                }
                // Bound shows in #07c160 and unbound in #999999.
                wechatColorView.setTextColor(Color.parseColor(wechatBound ? "#07c160" : "#999999"));
                return unit;
            case 7:
                // The argument is the percentage, so 42 shows "下载中 42%". Each update reuses
                // notification id 1001 and replaces the previous notice. Nothing happens when the
                // manager is null.
                int intValue = ((Number) obj).intValue();
                AppUpdateService appUpdateService = (AppUpdateService) target;
                NotificationManager notificationManager = appUpdateService.notificationManager;
                if (notificationManager != null) {
                    notificationManager.notify(1001, appUpdateService.buildProgressNotification(intValue, "下载中 " + intValue + "%"));
                }
                return unit;
            case 9:
                // An element that is the collection itself, compared by identity, prints as "(this
                // Collection)" instead of recursing into its own string form.
                return obj == ((kotlin.collections.AbstractCollection) target) ? "(this Collection)" : String.valueOf(obj);
            case 10:
                Delimiter delimiter = (Delimiter) obj;
                h4.a_2.s(delimiter, "it");
                // Returns the part of the target text covered by the delimiter's range.
                return StringsKt.substring((CharSequence) target, delimiter.range);
            default:
                // Handles kind 8 and every other unlisted kind. The throwable is only cast and is
                // otherwise unused; the target Closer is closed.
                Throwable throwable = (Throwable) obj;
                ((Closer) target).close();
                return unit;
        }
    }
}
