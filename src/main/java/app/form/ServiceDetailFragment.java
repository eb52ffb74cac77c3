/*
 * Builds the service record screen in code: a header with back, edit and delete buttons, a
 * LoadingView, then a scrolling column that show fills with cards. G hands DetailLoadJob to
 * h4.a_2.I. The job's result is drawn by show, or replaced by a red message through showError.
 * Every tap goes through ServiceClickListener with a kind number, or ItemClickListener for photos.
 * deleteAction wraps the delete job so that it runs only when invoked.
 */
package app.form;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.api.ServicePhoto;
import app.api.ServiceRecordDetail;
import app.api.ServiceRecordDetailItem;
import app.assessment.ItemClickListener;
import cn.norbevia.mxjpad.R;
import cn.norbevia.mxjpad.widget.LoadingView;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.jvm.functions.Function0;

/**
 * One service record (argument "id"): client, number, date and time, consultant, the item lines
 * with prices, the totals, notes and photos; the client name opens the client, and the record can
 * be edited or deleted. Built in code.
 */
public final class ServiceDetailFragment extends y0.z_2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays 0 when j is null.
     */
    public int recordId;
    /**
     * Set by show, so it holds the last record drawn and is null before the first one.
     */
    public ServiceRecordDetail service;
    private LinearLayout content;
    private View loadingView;

    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * True only while the fragment is added and has a view.
     */
    public final boolean isAttached() {
        return isAdded() && getView() != null;
    }

    /** What the delete confirmation runs. */
    public final Function0 deleteAction() {
        // The Function0 does nothing until it is invoked. Each invocation then hands a new
        // DetailDeleteJob for this fragment, with its lifecycle scope, to h4.a_2.I.
        return () -> h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, new DetailDeleteJob(this, null), 3);
    }

    private TextView text(String value, float size, String color) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    /**
     * The button is added to parent and also returned, so the caller can restyle it, as the red
     * delete button does.
     */
    private TextView button(LinearLayout parent, String label, int kind) {
        TextView view = text(label, 14f, "#667EEA");
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        view.setOnClickListener(new ServiceClickListener(this, kind));
        parent.addView(view);
        return view;
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        recordId = j != null ? j.getInt("id") : 0;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F6FA"));
        LinearLayout header = new LinearLayout(requireContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(20), dp(12), dp(20), dp(12));
        ImageView back = new ImageView(requireContext());
        back.setImageResource(R.drawable.ic_close);
        back.setPadding(0, dp(8), 0, dp(8));
        // Kind 0 marks back. Kind 2 marks edit and kind 3 delete, and kind 1 is used by the client
        // name in show.
        back.setOnClickListener(new ServiceClickListener(this, 0));
        header.addView(back, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView title = text("服务详情", 20f, "#333333");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        button(header, "编辑", 2);
        button(header, "删除", 3).setTextColor(Color.parseColor("#FF4D4F"));
        root.addView(header);
        // The LoadingView sits in the column above the scroll area, not over it, and show and
        // showError hide it.
        loadingView = new LoadingView(requireContext());
        root.addView(loadingView);
        ScrollView scroll = new ScrollView(requireContext());
        content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(24), 0, dp(24), dp(24));
        scroll.addView(content);
        // Height 0 with weight 1 gives the scroll area all height left under the header.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void G(View view) {
        // Uses the lifecycle scope of n(), while deleteAction uses this fragment's scope.
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(n()), null, new DetailLoadJob(this, null), 3);
    }

    public final void showError(String message) {
        loadingView.setVisibility(View.GONE);
        // Any earlier content is cleared, so the message replaces a loaded record.
        content.removeAllViews();
        content.addView(text(message, 15f, "#FF4D4F"));
    }

    private void field(LinearLayout card, String label, String value) {
        LinearLayout line = new LinearLayout(requireContext());
        line.setPadding(0, dp(6), 0, dp(6));
        line.addView(text(label, 14f, "#888888"), new LinearLayout.LayoutParams(dp(90), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Null or empty values show an em dash. The label column is a fixed 90dp wide, so values
        // line up.
        line.addView(text(value == null || value.isEmpty() ? "—" : value, 14f, "#333333"));
        card.addView(line);
    }

    private LinearLayout card(String title) {
        LinearLayout card = new LinearLayout(requireContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(R.drawable.card_background);
        card.setPadding(dp(16), dp(12), dp(16), dp(12));
        TextView titleView = text(title, 16f, "#333333");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(titleView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(12);
        // Cards are added to content as soon as they are built, so the order of card() calls sets
        // their order on screen.
        content.addView(card, params);
        return card;
    }

    public final void show(ServiceRecordDetail d) {
        service = d;
        loadingView.setVisibility(View.GONE);
        content.removeAllViews();
        // The card is created and added before any of its fields, and a voided record is marked in
        // the card title.
        LinearLayout info = card(d.voidedAt != null ? "基本信息（已作废）" : "基本信息");
        TextView client = text(d.clientName == null ? "未知客户" : d.clientName, 15f, "#667EEA");
        client.setPadding(0, dp(6), 0, dp(6));
        client.setOnClickListener(new ServiceClickListener(this, 1));
        info.addView(client);
        field(info, "手机号", d.clientPhone);
        field(info, "服务单号", d.serviceNo);
        // Date D and time T give "D T". A time alone gives " T" with a leading space. Neither
        // gives an empty string, which field shows as an em dash.
        String time = d.serviceTime != null ? " " + d.serviceTime : "";
        field(info, "服务时间", (d.serviceDate != null ? d.serviceDate : "") + time);
        field(info, "服务人员", d.beautyConsultant);
        field(info, "备注", d.notes);
        // The status line appears only for a record that is locked.
        if (d.lockInfo != null && d.lockInfo.locked) {
            field(info, "状态", "已锁定（" + d.lockInfo.lockDate + "）");
        }
        LinearLayout items = card("服务项目");
        for (Object o : d.items) {
            ServiceRecordDetailItem item = (ServiceRecordDetailItem) o;
            LinearLayout line = new LinearLayout(requireContext());
            line.setPadding(0, dp(6), 0, dp(6));
            // A missing service name shows as 未命名, followed by the quantity. The green price is
            // the actual price of that line.
            line.addView(text((item.serviceName == null ? "未命名" : item.serviceName) + " × " + item.quantity, 14f, "#333333"),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            line.addView(text("¥" + ServiceListFragment.formatAmount(item.actualPrice), 14f, "#52C41A"));
            items.addView(line);
        }
        TextView total = text("原价 ¥" + ServiceListFragment.formatAmount(d.totalOriginalAmount) + "    实收 ¥"
                + ServiceListFragment.formatAmount(d.totalActualAmount), 15f, "#333333");
        total.setGravity(Gravity.END);
        total.setTypeface(Typeface.DEFAULT_BOLD);
        items.addView(total);
        // The photo card is left out entirely when the record has no photos.
        if (!d.photos.isEmpty()) {
            LinearLayout photos = card("服务影像（" + d.photos.size() + "）");
            HorizontalScrollView strip = new HorizontalScrollView(requireContext());
            LinearLayout row = new LinearLayout(requireContext());
            for (Object o : d.photos) {
                ServicePhoto photo = (ServicePhoto) o;
                ImageView image = new ImageView(requireContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.parseColor("#EEEEEE"));
                // The outline provider with clipToOutline rounds the tile's corners.
                image.setOutlineProvider(new RoundOutlineProvider(0, this));
                image.setClipToOutline(true);
                // cosUrl is preferred. When both URLs are null, no request is made and the tile
                // keeps its grey background.
                String url = photo.cosUrl != null ? photo.cosUrl : photo.url;
                if (url != null) {
                    // Coil loads the image in the background and sets it on the tile when ready.
                    Coil.imageLoader(requireContext()).enqueue(new ImageRequest.Builder(requireContext()).data(url).target(image).build());
                }
                // Kind 6 with the record and this photo tells ItemClickListener which photo was
                // tapped.
                image.setOnClickListener(new ItemClickListener(this, d, photo, 6));
                // Tiles are 120dp squares with an 8dp gap, scrolling sideways when they overflow.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(120), dp(120));
                params.setMarginEnd(dp(8));
                row.addView(image, params);
            }
            strip.addView(row);
            photos.addView(strip);
        }
    }
}
