package app.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;

import app.ai.preanalysis.PhotoGridHolder;
import app.ai.preanalysis.PhotoPickerSheet;
import app.ai.preanalysis.PhotoUtils;
import app.ai.preanalysis.PhotoViewerFragment;
import app.ai.preanalysis.SelectionMode;
import app.ai.preanalysis.SinglePhotoHolder;
import app.api.AvailablePhoto;
import app.api.Photo2;
import app.assessment.ItemClickListener;
import androidx.fragment.app.DialogFragment;
import app.form.PhotoPickerFragment;
import app.image.ImageLoader;
import app.image.ImageLoaders;
import app.image.request.ImageRequestBuilder;
import app.listener.RecyclerItemAdapter;
import app.listener.ViewHolder;
import app.util.Intrinsics;

/**
 * One adapter serves four screens. viewType decides which class source is cast to: 0
 * PhotoPickerDialog, 1 PhotoViewerFragment, 2 PhotoPickerSheet, anything else PhotoPickerFragment.
 * A mismatched pair throws ClassCastException.
 */
public final class PhotoAdapter extends RecyclerItemAdapter {
    public final int viewType;
    public final DialogFragment source;

    public PhotoAdapter(DialogFragment source, int viewType) {
        this.viewType = viewType;
        this.source = source;
    }

    @Override
    public final int getItemCount() {
        // The count must come from the same list that onBindViewHolder indexes for this viewType.
        switch (this.viewType) {
            case 0:
                return ((PhotoPickerDialog) this.source).availablePhotos.size();
            case 1:
                return ((PhotoViewerFragment) this.source).photos.size();
            case 2:
                return ((PhotoPickerSheet) this.source).photos.size();
            default:
                return ((PhotoPickerFragment) this.source).photos.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        String bestUrl;
        ImageRequestBuilder builder;
        switch (this.viewType) {
            case 0: {
                final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
                final PhotoPickerDialog photoPickerDialog = (PhotoPickerDialog) this.source;
                final AvailablePhoto photo = (AvailablePhoto) photoPickerDialog.availablePhotos.get(position);

                // URL preference order: cosUrl with a resize query (300 px wide, quality 75,
                // WebP), then thumbnailUrl, then url.
                if (photo.cosUrl != null) {
                    bestUrl = photo.cosUrl + "?imageView2/2/w/300/q/75/format/webp";
                } else if (photo.thumbnailUrl != null) {
                    bestUrl = photo.thumbnailUrl;
                } else {
                    bestUrl = photo.url;
                }
                final ImageView photoImage = photoHolder.photoImage;
                ImageLoader imageLoader = ImageLoaders.of(photoImage.getContext());
                builder = new ImageRequestBuilder(photoImage.getContext());
                builder.url = bestUrl;
                builder.into(photoImage);
                builder.crop();
                builder.placeholder(R.color.divider);
                imageLoader.load(builder.build());

                photoHolder.timeText.setText(PhotoUtils.formatTime(photo.createdAt));

                // The indicator is always visible here; its selected state reflects membership in
                // the picker's selected set.
                final boolean isSelected = photoPickerDialog.selected.contains(photo.id);
                photoHolder.selectIndicator.setVisibility(View.VISIBLE);
                photoHolder.selectIndicator.setSelected(isSelected);
                // The last argument picks the click behaviour in ItemClickListener. It differs per
                // screen and must stay paired with its source type.
                photoHolder.photoImage.setOnClickListener(new ItemClickListener(photoPickerDialog, photo, photoHolder, 3));
                return;
            }
            case 1: {
                ImageView thumbnail = ((SinglePhotoHolder) holder).thumbnail;
                // Recycled holders can keep a scale set earlier, so the scale is reset to 1 before
                // binding.
                thumbnail.setScaleX(1.0f);
                thumbnail.setScaleY(1.0f);
                bestUrl = ((Photo2) ((PhotoViewerFragment) this.source).photos.get(position)).url;
                ImageLoader imageLoader = ImageLoaders.of(thumbnail.getContext());
                builder = new ImageRequestBuilder(thumbnail.getContext());
                builder.url = bestUrl;
                builder.into(thumbnail);
                builder.crop();
                imageLoader.load(builder.build());
                return;
            }
            case 2: {
                final PhotoGridHolder gridHolder = (PhotoGridHolder) holder;
                final PhotoPickerSheet photoPickerSheet = (PhotoPickerSheet) this.source;
                final Photo2 mPhoto = (Photo2) photoPickerSheet.photos.get(position);
                final String buildUrl = PhotoUtils.buildUrl(mPhoto);
                final ImageView imageView = gridHolder.thumbnail;
                ImageLoader imageLoader = ImageLoaders.of(imageView.getContext());
                builder = new ImageRequestBuilder(imageView.getContext());
                builder.url = buildUrl;
                builder.into(imageView);
                builder.crop();
                builder.placeholder(R.color.divider);
                imageLoader.load(builder.build());

                gridHolder.timeText.setText(PhotoUtils.formatTime(mPhoto.createdAt));
                final boolean isSelected = photoPickerSheet.selectedIds.contains(mPhoto.id);
                // The selection indicator is only shown in multi-select mode
                final int visibility = photoPickerSheet.mode != SelectionMode.MULTI ? 8 : 0;
                gridHolder.selectIndicator.setVisibility(visibility);
                gridHolder.selectIndicator.setSelected(isSelected);
                gridHolder.thumbnail.setOnClickListener(new ItemClickListener(photoPickerSheet, mPhoto, gridHolder, 5));
                return;
            }
            default: {
                final app.form.PhotoViewHolder photoViewHolder = (app.form.PhotoViewHolder) holder;
                final PhotoPickerFragment photoPickerFragment = (PhotoPickerFragment) this.source;
                final AvailablePhoto photo = (AvailablePhoto) photoPickerFragment.photos.get(position);

                // Same URL preference order as the viewType 0 case; keep the two in step.
                if (photo.cosUrl != null) {
                    bestUrl = photo.cosUrl + "?imageView2/2/w/300/q/75/format/webp";
                } else if (photo.thumbnailUrl != null) {
                    bestUrl = photo.thumbnailUrl;
                } else {
                    bestUrl = photo.url;
                }
                final ImageView photoImage = photoViewHolder.photoImage;
                ImageLoader imageLoader = ImageLoaders.of(photoImage.getContext());
                builder = new ImageRequestBuilder(photoImage.getContext());
                builder.url = bestUrl;
                builder.into(photoImage);
                builder.crop();
                builder.placeholder(R.color.divider);
                imageLoader.load(builder.build());

                photoViewHolder.timeText.setText(PhotoUtils.formatTime(photo.createdAt));

                final boolean isSelected = photoPickerFragment.selectedPhotos.contains(photo.id);
                photoViewHolder.selectIndicator.setVisibility(View.VISIBLE);
                photoViewHolder.selectIndicator.setSelected(isSelected);
                photoViewHolder.photoImage.setOnClickListener(new ItemClickListener(photoPickerFragment, photo, photoViewHolder, 7));
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView parent, final int position) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkParam(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.item_client_photo, parent, false);
                return new PhotoViewHolder(itemView);
            }
            case 1: {
                Intrinsics.checkParam(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.item_full_screen_photo, parent, false);
                return new SinglePhotoHolder(itemView);
            }
            case 2: {
                Intrinsics.checkParam(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.item_client_photo, parent, false);
                return new PhotoGridHolder(itemView);
            }
            default: {
                Intrinsics.checkParam(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.item_client_photo, parent, false);
                return new app.form.PhotoViewHolder(itemView);
            }
        }
    }
}
