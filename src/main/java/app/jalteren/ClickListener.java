/*
 * Serves as one Function1 class for many callbacks on the analysis screen, where the index fixed
 * at construction picks which view update runs for the incoming value. invoke routes indices 1, 4
 * and 8 to updateLoadingState, 2 and 11 to updateList, and 6, 7, 9 and 10 to updateResult. It
 * handles 0, 3, 5 and any other index inline. Every branch changes views through owner.binding and
 * reads state back from the fragment's AnalysisViewModel. Each index expects one value type, and a
 * value of another type fails on the cast.
 */
package app.jalteren;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import app.ai.preanalysis.PhotoNames;
import app.ai.preanalysis.PhotoPickerSheet;
import app.ai.preanalysis.SelectionMode;
import app.api.Photo2;
import app.api.JalteRenConfig;
import app.ui.ToastHelper;
import cn.norbevia.mxjpad.R;
import common.ResultRunnable;
import io.noties.markwon.Markwon;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickListener extends Lambda implements Function1 {
    /**
     * Chosen per instance; 0 to 11 have their own branches in invoke, and any other value falls to
     * the image-source chooser.
     */
    public final int index;
    public final AnalysisFragment owner;

    public ClickListener(AnalysisFragment owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Maps a loading flag to visibility: index 1 hides the save button while true, 4 shows the
     * uploading overlay while true, and every other index drives the analyzing bar and the result
     * area.
     */
    public final void updateLoadingState(Boolean isLoading) {
        AnalysisFragment owner = this.owner;
        switch (index) {
            case 1: {
                View btnSave = owner.binding.btnSave;
                btnSave.setVisibility(isLoading.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
            case 4: {
                View uploadingOverlay = owner.binding.uploadingOverlay;
                uploadingOverlay.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                View analyzingBar = owner.binding.analyzingBar;
                analyzingBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                // While loading, the result view replaces the placeholder and the action bar stays
                // hidden until the work ends.
                if (isLoading) {
                    owner.binding.placeholderView.setVisibility(View.GONE);
                    owner.binding.resultView.setVisibility(View.VISIBLE);
                    owner.binding.actionBar.setVisibility(View.GONE);
                } else {
                    // After loading ends, the action bar reappears only if the status text is
                    // non-empty; with empty or null status text it keeps its current visibility.
                    String statusText = (String) owner.getViewModel().statusText.getValue();
                    if (statusText != null && statusText.length() > 0) {
                        owner.binding.actionBar.setVisibility(View.VISIBLE);
                    }
                }
                // Only this branch refreshes the start button; indices 1 and 4 return without
                // doing so.
                owner.updateStartButton();
                return;
            }
        }
    }

    /**
     * Handles a String update whose meaning depends on index: 6 loads a preview URL, 7 reacts to
     * the URL being cleared, 9 renders result text, and any other index drives the error bar.
     */
    public final void updateResult(String resultText) {
        AnalysisFragment owner = this.owner;
        switch (index) {
            case 6:
                if (resultText != null) {
                    // The URL is loaded only while the view model's error value is null, and a
                    // null URL is ignored in this branch.
                    if (owner.getViewModel().error.getValue() == null) {
                        ImageView imgPreview = owner.binding.imgPreview;
                        // Coil enqueues the request asynchronously into imgPreview with a
                        // crossfade, while showPreview(owner) runs right away rather than after
                        // the load finishes.
                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imgPreview.getContext());
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imgPreview.getContext());
                        requestBuilder.data(resultText);
                        requestBuilder.target(imgPreview);
                        requestBuilder.crossfade(true);
                        imageLoader.enqueue(requestBuilder.build());
                        AnalysisFragment.showPreview(owner);
                    }
                }
                return;
            case 7: {
                // A null URL returns the upload area to its empty state, and a non-null one leaves
                // these views alone; the start button is refreshed either way.
                if (resultText == null) {
                    owner.binding.imgPreview.setVisibility(View.GONE);
                    owner.binding.uploadPlaceholder.setVisibility(View.VISIBLE);
                    owner.binding.imgActions.setVisibility(View.GONE);
                }
                owner.updateStartButton();
                return;
            }
            case 9:
                // The text must be non-null here; an empty string changes nothing, so clearing the
                // text does not hide the result view.
                if (resultText.length() > 0) {
                    owner.binding.placeholderView.setVisibility(View.GONE);
                    owner.binding.resultView.setVisibility(View.VISIBLE);
                    owner.binding.aiHint.setVisibility(View.VISIBLE);
                    Object analyzing = owner.getViewModel().analyzing.getValue();
                    Boolean yes = Boolean.TRUE;
                    // 分析中使用纯文本渲染，结束后再用 markdown
                    if (Objects.equals(analyzing, yes)) {
                        owner.binding.resultText.setText(resultText);
                    } else {
                        Markwon markwon = owner.markwon;
                        Unit rendered;
                        // With no Markwon instance, rendered stays null and the raw text is set
                        // instead, so the text is shown either way.
                        if (markwon != null) {
                            markwon.setMarkdown(owner.binding.resultText, resultText);
                            rendered = Unit.INSTANCE;
                        } else {
                            rendered = null;
                        }
                        if (rendered == null) {
                            owner.binding.resultText.setText(resultText);
                        }
                    }
                    // The action bar shows only once analyzing is no longer TRUE, which matches
                    // the switch from plain text to markdown above.
                    owner.binding.actionBar.setVisibility(
                            !Objects.equals(owner.getViewModel().analyzing.getValue(), yes) ? View.VISIBLE : View.GONE);
                    // Posting puts ResultRunnable on resultText's message queue, so it runs on a
                    // later pass of the UI thread, after this update has returned.
                    owner.binding.resultText.post(new ResultRunnable(9, owner));
                }
                return;
            default: {
                // Visibility follows whether a message exists, while the text, with a warning sign
                // prefix, is set in both cases.
                owner.binding.errorBar.setVisibility(resultText != null ? View.VISIBLE : View.GONE);
                owner.binding.errorBar.setText("\u26a0\ufe0f " + resultText);
                return;
            }
        }
    }

    /**
     * Handles a List update: index 2 rebuilds the config rows, and any other index (11 in invoke)
     * takes the photo picked from the photo library sheet.
     */
    public final void updateList(List list) {
        AnalysisFragment owner = this.owner;
        switch (index) {
            case 2: {
                owner.binding.configContainer.removeAllViews();
                // The old rows are always removed first; an empty list then shows the loading
                // indicator instead of rows, so it reads as still loading rather than as no
                // configs.
                if (list.isEmpty()) {
                    owner.binding.configLoading.setVisibility(View.VISIBLE);
                } else {
                    owner.binding.configLoading.setVisibility(View.GONE);
                    for (JalteRenConfig config : (List<JalteRenConfig>) list) {
                        // The inflater is cached in owner.N and filled from owner.A(null) on first
                        // use, so later rows and later rebuilds reuse it.
                        LayoutInflater inflater = owner.N;
                        if (inflater == null) {
                            inflater = owner.A(null);
                            owner.N = inflater;
                        }
                        View itemView = inflater.inflate(R.layout.item_quick_analysis_config,
                                owner.binding.configContainer, false);
                        ((TextView) itemView.findViewById(R.id.config_name)).setText(config.name);
                        TextView descView = (TextView) itemView.findViewById(R.id.config_desc);
                        String description = config.description;
                        // A null description is shown as an empty string.
                        if (description == null) {
                            description = "";
                        }
                        descView.setText(description);
                        // Each row gets an ActionClickListener with index 0 that is bound to that
                        // row's own config.
                        itemView.setOnClickListener(new ActionClickListener(owner, 0, config));
                        owner.binding.configContainer.addView(itemView);
                    }
                    // updateConfigSelection runs once after every row has been added, so it sees
                    // the complete set.
                    owner.updateConfigSelection();
                }
                return;
            }
            default: {
                // Only the first photo counts; an empty list, a null photo or a null or empty URL
                // ends in an error toast and leaves the view model unchanged.
                Photo2 photo = (Photo2) kotlin.collections.CollectionsKt.firstOrNull(list);
                if (photo != null) {
                    String url = photo.url;
                    if (url != null && url.length() != 0) {
                        AnalysisViewModel viewModel = owner.getViewModel();
                        String displayName = PhotoNames.displayName(photo);
                        // The picked bitmap is cleared first: the URL observer loads the preview
                        // only while none is set.
                        viewModel._error.setValue(null);
                        viewModel._imageUrl.setValue(url);
                        // Falls back to the URL itself when PhotoNames gives no display name.
                        String shownName = displayName != null ? displayName : url;
                        viewModel._displayName.setValue(shownName);
                        viewModel._errorMessage.setValue(null);
                        return;
                    }
                }
                ToastHelper.showError("\u56fe\u7247\u5730\u5740\u65e0\u6548");
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        AnalysisFragment owner = this.owner;
        switch (index) {
            case 0:
                // Index 0 receives a delete outcome; on success the view model's reset clears the
                // image and analysis state after the toast.
                if ((Boolean) input) {
                    ToastHelper.showSuccess("\u5df2\u5220\u9664");
                    owner.getViewModel().reset();
                } else {
                    ToastHelper.showError("\u5220\u9664\u5931\u8d25");
                }
                return unit;
            case 1:
                updateLoadingState((Boolean) input);
                return unit;
            case 2:
                updateList((List) input);
                return unit;
            case 3:
                // Index 3 ignores the value and only refreshes the config selection and the start
                // button.
                owner.updateConfigSelection();
                owner.updateStartButton();
                return unit;
            case 4:
                updateLoadingState((Boolean) input);
                return unit;
            case 5: {
                Bitmap bitmap = (Bitmap) input;
                // A null bitmap is ignored, so the preview keeps whatever it showed before.
                if (bitmap != null) {
                    owner.binding.imgPreview.setImageBitmap(bitmap);
                    AnalysisFragment.showPreview(owner);
                }
                return unit;
            }
            case 6:
                updateResult((String) input);
                return unit;
            case 7:
                updateResult((String) input);
                return unit;
            case 8:
                updateLoadingState((Boolean) input);
                return unit;
            case 9:
                updateResult((String) input);
                return unit;
            case 10:
                updateResult((String) input);
                return unit;
            case 11:
                updateList((List) input);
                return unit;
            default: {
                // 0：系统图片选择器；1：从影像库选择
                int choice = ((Number) input).intValue();
                // Choices other than 0 and 1 do nothing.
                if (choice != 0) {
                    if (choice == 1) {
                        // The sheet allows a single photo and reports back through a new
                        // ClickListener with index 11, which lands in updateList's photo branch.
                        new PhotoPickerSheet("\u4ece\u5f71\u50cf\u5e93\u9009\u62e9", null, SelectionMode.SINGLE, false,
                                "\u786e\u5b9a", new ClickListener(owner, 11)::invoke).T(owner.l(), "photo_library");
                    }
                } else {
                    // pickImageLauncher must be non-null here; the request limits the system
                    // picker to images through the ImageOnly media type.
                    androidx.activity.result.ActivityResultLauncher launcher = owner.pickImageLauncher;
                    ActivityResultContracts.PickVisualMedia.ImageOnly imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(imageOnly).build();
                    launcher.launch(request);
                }
                return unit;
            }
        }
    }
}
