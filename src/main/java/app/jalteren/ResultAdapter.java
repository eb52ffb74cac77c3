/*
 * Binds one of three row types, chosen by the constructor through kind: 0 for history entries, 1
 * for client search results, and 2 for the client picker. g inflates and wraps the row for the
 * adapter's kind, and e casts the holder and the item back to the matching types. For that reason
 * kind, the holder class and the element type of items must always agree. setItems swaps in a
 * fresh list, and each bound row gets an ActionClickListener carrying its item.
 */
package app.jalteren;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;

import app.ai.preanalysis.ClientPickerFragment;
import app.ai.preanalysis.ClientViewHolder;
import app.api.Client;
import app.api.JalteRenHistoryItem;
import app.client.ClientSearchFragment;
import app.client.NameInfoViewHolder;
import app.listener.v0_2;
import app.listener.v1_2;
import y0.j_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Adapter for the quick analysis history list and the client lists.
 */
public final class ResultAdapter extends v0_2 {
    /**
     * Cast back in e to the fragment type that matches kind.
     */
    public final y0.z_2 owner;
    /**
     * Raw list holding JalteRenHistoryItem when kind is 0 and Client otherwise; only setItems
     * replaces its contents.
     */
    public final ArrayList items;
    /**
     * Kind 0 receives a ResultHandler here, and the client kinds receive a j_2.
     */
    public final d5.l_2 callback;
    /**
     * Set to 0, 1 or 2 by the chosen constructor and never changed afterwards.
     */
    public final int kind;

    /**
     * Each constructor starts with an empty list, so a new adapter reports zero rows until
     * setItems is called.
     */
    public ResultAdapter(HistoryFragment historyFragment, ResultHandler resultHandler) {
        this.kind = 0;
        this.owner = historyFragment;
        this.callback = resultHandler;
        this.items = new ArrayList();
    }

    public ResultAdapter(ClientSearchFragment clientSearchFragment, j_2 callback) {
        this.kind = 1;
        this.owner = clientSearchFragment;
        this.callback = callback;
        this.items = new ArrayList();
    }

    public ResultAdapter(ClientPickerFragment clientPickerFragment, j_2 callback) {
        this.kind = 2;
        this.owner = clientPickerFragment;
        this.callback = callback;
        this.items = new ArrayList();
    }

    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void e(v1_2 viewHolder, int i) {
        switch (this.kind) {
            case 0:
                // This cast only holds because g builds a ConfigViewHolder for kind 0.
                ConfigViewHolder resultAdapter = (ConfigViewHolder) viewHolder;
                JalteRenHistoryItem jalteRenHistoryItem = (JalteRenHistoryItem) this.items.get(i);

                String str = jalteRenHistoryItem.configName;
                // A null config name is shown as a fixed placeholder label.
                if (str == null) {
                    str = "未知";
                }
                resultAdapter.configName.setText(str);

                HistoryFragment historyFragment = (HistoryFragment) this.owner;
                historyFragment.getClass();

                String fmt;
                String str2 = jalteRenHistoryItem.savedAt;
                // The timestamp is parsed as yyyy-MM-dd'T'HH:mm:ss in the default locale and shown
                // as MM/dd HH:mm. Any text after the seconds, such as a fraction or a zone, is
                // ignored by parse. If parsing throws, the first 16 raw characters are shown,
                // which in that pattern reach the minutes. A null or empty value leaves the time
                // blank.
                if (str2 != null && str2.length() != 0) {
                    try {
                        Date parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(str2);
                        if (parse == null) {
                            fmt = kotlin.text.StringsKt.take(str2, 16);
                        } else {
                            fmt = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(parse);
                            h4.a_2.p(fmt);
                        }
                    } catch (Exception e) {
                        fmt = kotlin.text.StringsKt.take(str2, 16);
                    }
                } else {
                    fmt = "";
                }
                resultAdapter.timeText.setText(fmt);

                String str3 = jalteRenHistoryItem.analysisResult;
                // Because the ^ anchor has no MULTILINE flag, the first pattern only removes
                // heading marks at the very start of the text; the second then removes every * and
                // #. For example, "## **Good** result" becomes "Good result". Cleaned text longer
                // than 80 characters is cut to 80 and gets "...", so it shows 83 characters.
                if (str3 != null && str3.length() != 0) {
                    // Strip markdown heading and emphasis marks for the preview
                    Pattern compile = Pattern.compile("^#+\\s*");
                    h4.a_2.r(compile, "compile(...)");
                    String replace = compile.matcher(str3).replaceAll("");
                    h4.a_2.r(replace, "replaceAll(...)");
                    Pattern compile2 = Pattern.compile("[*#]");
                    h4.a_2.r(compile2, "compile(...)");
                    String replace2 = compile2.matcher(replace).replaceAll("");
                    h4.a_2.r(replace2, "replaceAll(...)");
                    String obj = kotlin.text.StringsKt.trim(replace2).toString();
                    if (obj.length() > 80) {
                        str3 = kotlin.text.StringsKt.take(obj, 80).concat("...");
                    } else {
                        str3 = obj;
                    }
                } else {
                    // Null or empty results show a fixed placeholder instead.
                    str3 = "暂无结果";
                }
                resultAdapter.summaryText.setText(str3);

                String str4 = jalteRenHistoryItem.imageUrl;
                // The thumbnail is loaded only when a URL exists. Otherwise the recycled view's
                // image is cleared.
                if (str4 != null && str4.length() != 0) {
                    ImageView imageView = resultAdapter.thumb;
                    // The request is enqueued through Coil's shared loader with the view as its
                    // target, so the image arrives later with a crossfade.
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                    coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
                    imageRequestBuilder.data(str4);
                    imageRequestBuilder.target(imageView);
                    imageRequestBuilder.crossfade(true);
                    imageLoader.enqueue(imageRequestBuilder.build());
                } else {
                    resultAdapter.thumb.setImageDrawable(null);
                }

                // The integer passed with the item differs by kind (1 here, 8 and 10 in the client
                // branches), so the listener can tell which list the click came from.
                resultAdapter.a_3.setOnClickListener(new ActionClickListener(this, 1, jalteRenHistoryItem));
                return;
            case 1:
                NameInfoViewHolder resultAdapter2 = (NameInfoViewHolder) viewHolder;
                Client client = (Client) this.items.get(i);

                String str5 = client.name;
                if (str5 == null) {
                    str5 = "未命名";
                }
                resultAdapter2.nameText.setText(str5);

                // The info line is built from whichever parts exist. Age goes through intValue, so
                // a fractional age is truncated.
                ArrayList arrayList = new ArrayList();
                Number number = client.age;
                if (number != null) {
                    arrayList.add(number.intValue() + "岁");
                }
                String str6 = client.phone;
                if (str6 != null && str6.length() != 0) {
                    ClientSearchFragment clientSearchFragment = (ClientSearchFragment) this.owner;
                    clientSearchFragment.getClass();

                    // Mask the middle digits of an 11-digit phone number
                    String str7 = str6;
                    // Only phone numbers of exactly 11 characters are masked. The first 3 and the
                    // last 4 characters are kept, so 12345678901 becomes 123****8901. Numbers of
                    // any other length are shown unchanged.
                    if (str7.length() == 11) {
                        String substring = str7.substring(0, 3);
                        h4.a_2.r(substring, "substring(...)");
                        String substring2 = str7.substring(7);
                        h4.a_2.r(substring2, "substring(...)");
                        str7 = substring + "****" + substring2;
                    }
                    arrayList.add(str7);
                }

                // A limit of -1 means no truncation. Age 30 plus that phone gives "30岁 ·
                // 123****8901", and with neither present the text is empty.
                String joinToString = kotlin.collections.CollectionsKt.joinToString(arrayList, " · ", "", "", -1, "...", null);
                resultAdapter2.infoText.setText(joinToString);

                resultAdapter2.a_3.setOnClickListener(new ActionClickListener(this, 8, client));
                return;
            default:
                // Kind 2, and any other value, binds exactly like the search list but uses a
                // ClientViewHolder and listener code 10.
                ClientViewHolder resultAdapter3 = (ClientViewHolder) viewHolder;
                Client client2 = (Client) this.items.get(i);

                String str8 = client2.name;
                if (str8 == null) {
                    str8 = "未命名";
                }
                resultAdapter3.nameText.setText(str8);

                ArrayList arrayList2 = new ArrayList();
                Number number2 = client2.age;
                if (number2 != null) {
                    arrayList2.add(number2.intValue() + "岁");
                }
                String str9 = client2.phone;
                if (str9 != null && str9.length() != 0) {
                    ClientPickerFragment clientPickerFragment = (ClientPickerFragment) this.owner;
                    clientPickerFragment.getClass();

                    // Mask the middle digits of an 11-digit phone number
                    String str10 = str9;
                    if (str10.length() == 11) {
                        String substring3 = str10.substring(0, 3);
                        h4.a_2.r(substring3, "substring(...)");
                        String substring4 = str10.substring(7);
                        h4.a_2.r(substring4, "substring(...)");
                        str10 = substring3 + "****" + substring4;
                    }
                    arrayList2.add(str10);
                }

                String joinToString2 = kotlin.collections.CollectionsKt.joinToString(arrayList2, " · ", "", "", -1, "...", null);
                resultAdapter3.infoText.setText(joinToString2);

                resultAdapter3.a_3.setOnClickListener(new ActionClickListener(this, 10, client2));
                return;
        }
    }

    @Override
    public final v1_2 g(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                h4.a_2.s(recyclerView, "parent");
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_quick_history, recyclerView, false);
                h4.a_2.r(inflate, "inflate(...)");
                return new ConfigViewHolder(inflate);
            case 1:
                h4.a_2.s(recyclerView, "parent");
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_associate_client, recyclerView, false);
                h4.a_2.r(inflate2, "inflate(...)");
                return new NameInfoViewHolder(inflate2);
            default:
                h4.a_2.s(recyclerView, "parent");
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_associate_client, recyclerView, false);
                h4.a_2.r(inflate3, "inflate(...)");
                return new ClientViewHolder(inflate3);
        }
    }

    /**
     * The elements are copied into the adapter's own list after clearing it, so later changes to
     * the caller's list are not shown until setItems runs again. Each kind takes the same steps.
     */
    public final void setItems(List list) {
        switch (this.kind) {
            case 0:
                h4.a_2.s(list, "list");
                this.items.clear();
                this.items.addAll(list);
                d();
                return;
            case 1:
                h4.a_2.s(list, "list");
                this.items.clear();
                this.items.addAll(list);
                d();
                return;
            default:
                h4.a_2.s(list, "list");
                this.items.clear();
                this.items.addAll(list);
                d();
                return;
        }
    }
}
