/*
 * Backs two different RecyclerView lists, chosen by which constructor ran. Mode 0 shows a grid of
 * CloudPhoto cells for a ClientDetailFragment: cells are built in code as 16:9 frames, and binding
 * loads the thumbnail with Coil, formats the creation time and shows a selection outline and check
 * indicator while the fragment's hasLoaded flag is set. Mode 1 shows HealthCheckRecord rows
 * inflated from item_health_check, with fallbacks for missing fields, a score colour band and
 * lock-aware edit and delete buttons. Selection state is read from the fragment at bind time, so a
 * change shows only after the affected items are rebound.
 */
package app.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;
import y0.z_2;
import cn.norbevia.mxjpad.R;
import coil.Coil;
import coil.ImageLoader;
import java.util.Collections;
import app.api.CloudPhoto;
import app.api.HealthCheckRecord;
import app.jalteren.ActionClickListener;
import app.listener.RecyclerItemAdapter;
import app.listener.ViewHolder;
import app.report.ClientViewHolder;
import app.report.InspectionListFragment;
import app.report.RecordActionClickListener;
import report.RecordCallback;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import coil.transform.RoundedCornersTransformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PhotoGridAdapter extends RecyclerItemAdapter {
    /**
     * 0 from the photo constructor, 1 from the record constructor; every method treats any
     * non-zero value as mode 1.
     */
    public final int mode;
    /**
     * The ClientDetailFragment in mode 0 or the InspectionListFragment in mode 1; only mode 0
     * casts and reads it here.
     */
    public final z_2 owner;
    /**
     * Mode 0 uses the list passed in; mode 1 starts with its own empty ArrayList.
     */
    public final List items;
    /**
     * These three fields hold GradientDrawables in mode 0 but the three RecordCallbacks in mode 1,
     * so only mode 0 may cast them to drawables.
     */
    public final Object normalBackground;
    public final Object selectedBackground;
    public final Object lockedBackground;

    public PhotoGridAdapter(ClientDetailFragment clientDetailFragment, List list) {
        this.mode = 0;
        this.owner = clientDetailFragment;
        this.items = list;
        GradientDrawable m = new GradientDrawable();
        // -1 is opaque white; all three backgrounds share a 10 dp corner radius.
        m.setColor(-1);
        int i = ClientDetailFragment.UNSET_VALUE;
        m.setCornerRadius(clientDetailFragment.dp(10));
        this.normalBackground = m;
        GradientDrawable m2 = new GradientDrawable();
        m2.setColor(-1);
        m2.setCornerRadius(clientDetailFragment.dp(10));
        // The selected look adds a 2 dp outline in the fragment's primary colour to the white
        // card.
        m2.setStroke(clientDetailFragment.dp(2), clientDetailFragment.colorPrimary);
        this.selectedBackground = m2;
        GradientDrawable m3 = new GradientDrawable();
        // Light grey fill, used as the image view's background so it shows behind the photo until
        // the image loads.
        m3.setColor(Color.parseColor("#F5F5F5"));
        m3.setCornerRadius(clientDetailFragment.dp(10));
        this.lockedBackground = m3;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        int i2 = this.mode;
        Object obj = this.owner;
        List list = this.items;
        switch (i2) {
            case 0:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
                CloudPhoto cloudPhoto = (CloudPhoto) list.get(i);
                ClientDetailFragment clientDetailFragment = (ClientDetailFragment) obj;
                // Membership is by photo id, so a photo stays selected across rebinds as long as
                // its id stays in selectedIds.
                boolean contains = clientDetailFragment.selectedIds.contains(cloudPhoto.id);
                // The outline appears only when the photo is selected and hasLoaded is true; with
                // hasLoaded false every cell gets the plain card even if ids remain selected.
                GradientDrawable gradientDrawable = (contains && clientDetailFragment.hasLoaded) ? (GradientDrawable) this.selectedBackground : (GradientDrawable) this.normalBackground;
                photoViewHolder.root.setBackground(gradientDrawable);
                String str = cloudPhoto.thumbnailUrl;
                // A null thumbnail falls back to the full-size url; an empty thumbnail string is
                // still used.
                String str2 = str == null ? cloudPhoto.url : str;
                ImageView imageView = photoViewHolder.thumbImage;
                // Builds an asynchronous Coil request into this ImageView with crossfade, the
                // divider colour as placeholder and 10 dp rounded corners, then enqueues it.
                ImageLoader loader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
                imageRequestBuilder.data(str2);
                imageRequestBuilder.target(imageView);
                imageRequestBuilder.crossfade(true);
                imageRequestBuilder.placeholder(R.color.divider);
                imageRequestBuilder.transformations(Collections.unmodifiableList(ArraysKt.toList(new RoundedCornersTransformation[]{new RoundedCornersTransformation(clientDetailFragment.dp(10))})));
                loader.enqueue(imageRequestBuilder.build());
                String str3 = cloudPhoto.createdAt;
                String str4 = "";
                if (str3 != null && str3.length() != 0) {
                    try {
                        // Only the first 19 characters are parsed, which drops any fractional
                        // seconds or zone suffix before matching yyyy-MM-dd HH:mm:ss; the result
                        // is reformatted with the fragment's dateFormat.
                        Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(StringsKt.take(str3, 19));
                        if (parse != null) {
                            str4 = clientDetailFragment.dateFormat.format(parse);
                        }
                        if (str4 != null) {
                            str3 = str4;
                        }
                        str4 = str3;
                    } catch (Exception unused) {
                    }
                }
                // Empty when createdAt is null or empty, or when parsing or formatting throws.
                photoViewHolder.dateText.setText(str4);
                boolean z = clientDetailFragment.hasLoaded;
                ImageView imageView2 = photoViewHolder.checkIcon;
                // The check indicator shows only while hasLoaded is set; tapping it goes to a
                // mode-7 ActionClickListener for this photo.
                if (z) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView2.setSelected(contains);
                    imageView2.setOnClickListener(new ActionClickListener(clientDetailFragment, 7, cloudPhoto));
                } else {
                    imageView2.setVisibility(View.GONE);
                }
                // The adapter position at bind time is captured; PhotoItemClickListener later
                // toggles selection or opens the full-screen viewer at that index.
                photoViewHolder.itemView.setOnClickListener(new PhotoItemClickListener(i, 0, clientDetailFragment, cloudPhoto));
                return;
            default:
                ClientViewHolder clientViewHolder = (ClientViewHolder) viewHolder;
                HealthCheckRecord healthCheckRecord = (HealthCheckRecord) list.get(i);
                Intrinsics.checkNotNullParameter(healthCheckRecord, "record");
                String str5 = healthCheckRecord.clientName;
                // A null client name shows the placeholder 未知客户; an empty one is shown as is.
                if (str5 == null) {
                    str5 = "未知客户";
                }
                clientViewHolder.clientNameText.setText(str5);
                String str6 = healthCheckRecord.chiefComplaint;
                // Null and empty complaints both fall back to 无主诉.
                if (str6 != null) {
                    if (!(str6.length() > 0)) {
                        str6 = null;
                    }
                    if (str6 == null) {
                        str6 = "无主诉";
                    }
                } else {
                    str6 = "无主诉";
                }
                clientViewHolder.chiefComplaintText.setText(str6);
                String str7 = healthCheckRecord.createdAt;
                String str8 = "";
                if (str7 != null && str7.length() != 0) {
                    try {
                        // Here the whole string is parsed and shown as MM-dd HH:mm; if parsing
                        // throws, the raw first 16 characters are shown instead.
                        Date parse2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(str7);
                        if (parse2 == null) {
                            str8 = StringsKt.take(str7, 16);
                        } else {
                            str8 = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(parse2);
                            Intrinsics.checkNotNull(str8);
                        }
                    } catch (Exception unused2) {
                        str8 = StringsKt.take(str7, 16);
                    }
                }
                clientViewHolder.timeText.setText(str8);
                String str9 = healthCheckRecord.reportNo;
                // Null or empty report numbers show the prefix HC- alone.
                if (str9 == null) {
                    str9 = "HC-";
                } else if (str9.length() <= 0) {
                    str9 = "HC-";
                }
                clientViewHolder.reportNoText.setText(str9);
                int i4 = healthCheckRecord.photoCount;
                clientViewHolder.photoCountText.setText(String.valueOf(i4));
                // Green for a positive count, grey for zero or below.
                clientViewHolder.photoCountText.setTextColor(Color.parseColor(i4 > 0 ? "#52C41A" : "#BBBBBB"));
                int i5 = healthCheckRecord.score;
                clientViewHolder.scoreValueText.setText(String.valueOf(i5));
                int i3;
                // Bands: 80 and above good, below 60 danger, 60 to 79 warning; a score of 75 gets
                // bg_score_warning.
                if (i5 >= 80) {
                    i3 = R.drawable.bg_score_good;
                } else if (i5 < 60) {
                    i3 = R.drawable.bg_score_danger;
                } else {
                    i3 = R.drawable.bg_score_warning;
                }
                clientViewHolder.scoreCapsule.setBackgroundResource(i3);
                ImageView imageView3 = clientViewHolder.editButton;
                boolean z2 = healthCheckRecord.locked;
                // Locked records get a dimmed lock icon instead of the edit icon.
                if (z2) {
                    imageView3.setImageResource(R.drawable.ic_lock);
                    imageView3.setAlpha(0.4f);
                    imageView3.setClickable(false);
                } else {
                    imageView3.setImageResource(R.drawable.ic_edit);
                    imageView3.setAlpha(1.0f);
                    imageView3.setClickable(true);
                }
                // The row, edit button and delete button get RecordActionClickListener modes 0, 1
                // and 2 with the holder's adapter and this record.
                clientViewHolder.itemView.setOnClickListener(new RecordActionClickListener(clientViewHolder.adapter, healthCheckRecord, 0));
                imageView3.setOnClickListener(new RecordActionClickListener(clientViewHolder.adapter, healthCheckRecord, 1));
                // Must follow setOnClickListener, which makes a view clickable again; without it a
                // locked row's edit button would react to taps.
                imageView3.setClickable(!z2);
                clientViewHolder.deleteButton.setOnClickListener(new RecordActionClickListener(clientViewHolder.adapter, healthCheckRecord, 2));
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Context context = recyclerView.getContext();
                Intrinsics.checkNotNull(context);
                AspectRatioFrameLayout aspectRatioFrameLayout = new AspectRatioFrameLayout(context);
                // 1.7777778 is 16/9; a 320 px wide cell becomes 180 px tall through
                // AspectRatioFrameLayout.
                aspectRatioFrameLayout.aspectRatio = 1.7777778f;
                // Full width and wrapped height; the frame's own onMeasure then derives the height
                // from the width.
                aspectRatioFrameLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                aspectRatioFrameLayout.setAspectRatio(1.7777778f);
                // Starts with the plain card; each bind replaces it according to selection.
                aspectRatioFrameLayout.setBackground((GradientDrawable) this.normalBackground);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                imageView.setBackground((GradientDrawable) this.lockedBackground);
                aspectRatioFrameLayout.addView(imageView);
                TextView textView = new TextView(context);
                ClientDetailFragment clientDetailFragment = (ClientDetailFragment) this.owner;
                // The date label is white bold 10 sp text on a translucent black pill with 6 by 3
                // dp padding.
                textView.setTextColor(-1);
                textView.setTextSize(10.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                int i2 = ClientDetailFragment.UNSET_VALUE;
                textView.setPadding(clientDetailFragment.dp(6), clientDetailFragment.dp(3), clientDetailFragment.dp(6), clientDetailFragment.dp(3));
                GradientDrawable m = new GradientDrawable();
                m.setColor(Color.parseColor("#99000000"));
                m.setCornerRadius(clientDetailFragment.dp(4));
                textView.setBackground(m);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                // 8388691 is Gravity.BOTTOM | START, pinning the label 6 dp from the lower leading
                // corner.
                layoutParams.gravity = 8388691;
                layoutParams.setMargins(clientDetailFragment.dp(6), 0, 0, clientDetailFragment.dp(6));
                textView.setLayoutParams(layoutParams);
                aspectRatioFrameLayout.addView(textView);
                ImageView imageView2 = new ImageView(context);
                imageView2.setImageResource(R.drawable.bg_select_indicator);
                int dp = clientDetailFragment.dp(28);
                int dp2 = clientDetailFragment.dp(28);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(dp, dp2);
                // 8388659 is Gravity.TOP | START; the 28 dp indicator stays hidden until a bind
                // with hasLoaded set shows it.
                layoutParams2.gravity = 8388659;
                layoutParams2.setMargins(clientDetailFragment.dp(6), clientDetailFragment.dp(6), 0, 0);
                imageView2.setLayoutParams(layoutParams2);
                imageView2.setVisibility(View.GONE);
                aspectRatioFrameLayout.addView(imageView2);
                // The holder receives the frame and its three children in this order, matching
                // PhotoViewHolder's fields.
                return new PhotoViewHolder(aspectRatioFrameLayout, imageView, textView, imageView2);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // attachToRoot is false because the RecyclerView attaches the row itself; the
                // parent is still passed so the layout's params resolve.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_health_check, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                // ClientViewHolder receives this adapter along with the row view.
                return new ClientViewHolder(this, inflate);
        }
    }

    /**
     * Record-list constructor: the three callbacks are stored in the fields that hold drawables in
     * mode 0, and the item list starts empty.
     */
    public PhotoGridAdapter(InspectionListFragment inspectionListFragment, RecordCallback recordCallback, RecordCallback recordCallback2, RecordCallback recordCallback3) {
        this.mode = 1;
        this.owner = inspectionListFragment;
        this.normalBackground = recordCallback;
        this.selectedBackground = recordCallback2;
        this.lockedBackground = recordCallback3;
        this.items = new ArrayList();
    }
}
