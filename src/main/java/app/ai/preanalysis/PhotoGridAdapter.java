/*
 * Binds photos into a grid of selectable cards, comparing list items by id and contents through a
 * DiffUtil callback. Each bind loads the thumbnail with Coil, fills the time, client and AI tags,
 * and draws the card highlighted when the photo's id is in selectedIds. A partial rebind carrying
 * the "select" payload only redraws that highlight, so toggling selection does not reload the
 * image.
 */
package app.ai.preanalysis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;

import app.listener.m0_2;
import app.listener.v1_2;

import java.util.LinkedHashSet;
import java.util.List;

import app.jalteren.ActionClickListener;
import app.assessment.ItemClickListener;
import app.camera.CallbackAdapter;
import app.client.PhotoItemClickListener;
import app.api.Photo2;
import x3.RequestBodies;

public final class PhotoGridAdapter extends m0_2 {
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback Companion = new androidx.recyclerview.widget.DiffUtil.ItemCallback<Photo2>() {
        @Override public boolean areItemsTheSame(Photo2 a, Photo2 b) { return a.id == b.id; }
        @Override public boolean areContentsTheSame(Photo2 a, Photo2 b) { return a.equals(b); }
    };
    public final d5.l_2 clickHandler;
    public final kotlin.jvm.functions.Function2 loader;
    public final d5.l_2 longClickHandler;
    /**
     * Read during binding to decide which cards look selected; this class never changes it, so a
     * change shows only after the affected items are rebound.
     */
    public final LinkedHashSet selectedIds;

    public PhotoGridAdapter(CallbackAdapter callbackAdapter, ModelUpdateTask pair, ModelUpdateTask pair2) {
        super(Companion);
        this.loader = callbackAdapter;
        this.clickHandler = pair;
        this.longClickHandler = pair2;
        this.selectedIds = new LinkedHashSet();
    }

    /**
     * Static so it can restyle a holder without a full rebind. The radius and stroke are dp values
     * scaled by density and truncated to int: at density 1.5 the corner is 12 px and the stroke 3
     * px.
     */
    public static void updateSelectionBackground(PhotoItemHolder holder, boolean selected) {
        Context context = holder.a_3.getContext();
        holder.selectIndicator.setSelected(selected);
        View view = holder.a_3;
        Drawable drawable;
        if (selected) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius((int) (8 * context.getResources().getDisplayMetrics().density));
            // -1 is opaque white as an ARGB int.
            gradientDrawable.setColor(-1);
            gradientDrawable.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), Color.parseColor("#667EEA"));
            drawable = gradientDrawable;
        } else {
            drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.card_background);
        }
        view.setBackground(drawable);
    }

    @Override
    public final void e(v1_2 holder, int position) {
        PhotoItemHolder holder2 = (PhotoItemHolder) holder;
        Photo2 photo = (Photo2) d.getCurrentList().get(position);
        String photoUrl = PhotoUtils.getPhotoUrl(photo);
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(holder2.thumbnail.getContext());
        coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(holder2.thumbnail.getContext());
        imageRequestBuilder.data(photoUrl);
        imageRequestBuilder.target(holder2.thumbnail);
        imageRequestBuilder.crossfade(true);
        imageRequestBuilder.placeholder(R.color.divider);
        imageLoader.enqueue(imageRequestBuilder.build());
        holder2.timeText.setText(PhotoUtils.formatTime(photo.createdAt));
        String clientName = photo.clientName;
        // A null or empty client name hides the tag instead of showing a blank label.
        if (clientName == null || clientName.length() == 0) {
            holder2.clientTag.setVisibility(View.GONE);
        } else {
            holder2.clientTag.setText(clientName);
            holder2.clientTag.setVisibility(View.VISIBLE);
        }
        holder2.selectIndicator.setVisibility(View.VISIBLE);
        updateSelectionBackground(holder2, this.selectedIds.contains(photo.id));
        Integer aiPreanalysisStatus = photo.aiPreanalysisStatus;
        // 8 and 0 are View.GONE and View.VISIBLE: the tag shows only for a status above zero, so
        // null, 0 or a negative value hides it.
        holder2.aiTag.setVisibility((aiPreanalysisStatus == null || aiPreanalysisStatus.intValue() <= 0) ? 8 : 0);
        // Listeners are created on every bind so they capture this position's photo and holder
        // rather than those of a recycled item.
        holder2.selectIndicator.setOnClickListener(new ItemClickListener(this, photo, holder2, 4));
        holder2.a_3.setOnClickListener(new PhotoItemClickListener(position, 1, this, photo));
        holder2.clientTag.setOnClickListener(new ActionClickListener(clientName, 11, this));
    }

    @Override
    public final v1_2 g(RecyclerView parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new PhotoItemHolder(viewInflate);
    }

    @Override
    public final void f(v1_2 holder, int position, List payloads) {
        PhotoItemHolder holder2 = (PhotoItemHolder) holder;
        // An empty payload list, as on a first bind, falls through to the full bind.
        if (payloads.contains("select")) {
            updateSelectionBackground(holder2, this.selectedIds.contains(((Photo2) d.getCurrentList().get(position)).id));
        } else {
            e(holder2, position);
        }
    }
}
