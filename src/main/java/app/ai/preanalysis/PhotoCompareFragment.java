/*
 * Fragment that shows a fixed list of photos side by side for comparison. x inflates
 * CompareDialogBinding into binding, G fills the title and rebuilds compareContainer from photos,
 * and y sets binding back to null. createPhotoView turns each photo into its own view, loading the
 * image with Coil and filling the time and client labels. G lays the photos out in a single row or
 * in two stacked rows, depending on how many there are.
 */
package app.ai.preanalysis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import app.api.Photo2;
import app.jalteren.ClickHandler;
import app.ui.binding.CompareDialogBinding;
import app.ui.binding.CompareItemBinding;
import app.view.ViewFactory;

public final class PhotoCompareFragment extends y0.r_2 {
    public static final int $stable;
    public CompareDialogBinding binding;
    /**
     * Kept as passed to the constructor and read on each G call; its order sets the order of the
     * cells.
     */
    public final List photos;

    static {
        $stable = 0;
    }

    public PhotoCompareFragment(ArrayList arrayList) {
        this.photos = arrayList;
    }

    public final FrameLayout createPhotoView(Photo2 photo) {
        // Reuses the cached inflater N, and when none is cached stores the result of A(null), so
        // later calls skip that lookup.
        LayoutInflater layoutInflater = N;
        String clientLabel = null;
        if (layoutInflater == null) {
            layoutInflater = A(null);
            N = layoutInflater;
        }
        // Inflated with no parent; G sets the layout params afterwards so the view is sized as a
        // cell.
        CompareItemBinding inflate = CompareItemBinding.inflate(layoutInflater, null, false);
        h4.a_2.r(inflate, "inflate(...)");
        ImageView imageView = inflate.photo;
        h4.a_2.r(imageView, "photo");
        String str = photo.url;
        // Coil's enqueue loads the image asynchronously into imageView with a crossfade, so this
        // method returns before the image appears.
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(str);
        requestBuilder.target(imageView);
        requestBuilder.crossfade(true);
        imageLoader.enqueue(requestBuilder.build());
        TextView textView = inflate.timeText;
        TimeZone timeZone = MediaUtils.timeZone;
        textView.setText(MediaUtils.formatTime(photo.createdAt));
        TextView textView2 = inflate.clientText;
        String str2 = photo.clientName;
        if (str2 != null) {
            // A null client name and an empty one both become the empty string, so the label never
            // shows "null".
            clientLabel = str2.length() <= 0 ? null : str2;
            if (clientLabel == null) {
                clientLabel = "";
            }
        } else {
            clientLabel = "";
        }
        textView2.setText(clientLabel);
        // hide the client label when the photo has no client name
        inflate.clientText.setVisibility(str2 == null || str2.length() == 0 ? 8 : 0);
        FrameLayout root = inflate.getRoot();
        h4.a_2.r(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void y() {
        super.y();
        this.binding = null;
    }

    @Override
    public final void G(View view) {
        LinearLayout linearLayout2;
        int i = 0;
        h4.a_2.s(view, "view");
        CompareDialogBinding compareDialogBinding = this.binding;
        h4.a_2.p(compareDialogBinding);
        TextView textView = compareDialogBinding.titleText;
        List list = this.photos;
        // The title carries the photo count; e.g. three photos give a title ending in (3张).
        textView.setText("影像对比 (" + list.size() + "张)");
        CompareDialogBinding compareDialogBinding2 = this.binding;
        h4.a_2.p(compareDialogBinding2);
        compareDialogBinding2.btnClose.setOnClickListener(new ClickHandler(3, this));
        Context context = L();
        CompareDialogBinding compareDialogBinding3 = this.binding;
        h4.a_2.p(compareDialogBinding3);
        ViewGroup viewGroup = compareDialogBinding3.compareContainer;
        h4.a_2.r(viewGroup, "compareContainer");
        // Cleared first so that a repeated G call does not add a second layout on top of the old
        // one.
        viewGroup.removeAllViews();
        int size = list.size();
        // -1 is MATCH_PARENT. Each cell uses width 0 with weight 1, so the cells in a row share
        // its width equally.
        int i2 = -1;
        // A list of zero photos also takes this branch and adds an empty row.
        if (size <= 2) {
            // up to two photos side by side in one row
            LinearLayout row = ViewFactory.createLinearLayout(context, i);
            row.setLayoutParams(new FrameLayout.LayoutParams(i2, i2));
            for (Object obj : list) {
                View createPhotoView = createPhotoView((Photo2) obj);
                createPhotoView.setLayoutParams(new LinearLayout.LayoutParams(0, i2, 1.0f));
                row.addView(createPhotoView);
            }
            viewGroup.addView(row);
            return;
        }
        // more than two photos: a 2x2 grid
        int i1 = 1;
        LinearLayout column = ViewFactory.createLinearLayout(context, i1);
        column.setLayoutParams(new FrameLayout.LayoutParams(i2, i2));
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // Both rows get height 0 and weight 1, so they split the column's height in half.
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(i2, 0, 1.0f));
        LinearLayout linearLayout4 = new LinearLayout(context);
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(i2, 0, 1.0f));
        // The top row gets the first two photos and the bottom row gets every photo after them, so
        // four photos form a 2x2 grid and five put three in the bottom row.
        Iterator it = kotlin.collections.CollectionsKt.take(list, 2).iterator();
        while (it.hasNext()) {
            View createPhotoView2 = createPhotoView((Photo2) it.next());
            createPhotoView2.setLayoutParams(new LinearLayout.LayoutParams(0, i2, 1.0f));
            linearLayout3.addView(createPhotoView2);
        }
        Iterator it2 = kotlin.collections.CollectionsKt.drop(list, 2).iterator();
        while (it2.hasNext()) {
            View createPhotoView3 = createPhotoView((Photo2) it2.next());
            createPhotoView3.setLayoutParams(new LinearLayout.LayoutParams(0, i2, 1.0f));
            linearLayout4.addView(createPhotoView3);
        }
        // With exactly three photos, a filler view with a set background takes the fourth cell, so
        // the third photo stays at half width instead of spanning the row.
        if (list.size() == 3) {
            // empty placeholder cell to fill the grid
            View view2 = new View(context);
            view2.setBackgroundColor(872415231);
            view2.setLayoutParams(new LinearLayout.LayoutParams(0, i2, 1.0f));
            linearLayout2 = linearLayout4;
            linearLayout2.addView(view2);
        } else {
            linearLayout2 = linearLayout4;
        }
        column.addView(linearLayout3);
        column.addView(linearLayout2);
        viewGroup.addView(column);
    }

    @Override
    public final void w(Bundle bundle) {
        // Passes the platform's full-screen, no-title black theme to S.
        super.w(bundle);
        S(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h4.a_2.s(layoutInflater, "inflater");
        CompareDialogBinding inflate = CompareDialogBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        h4.a_2.p(inflate);
        LinearLayout root = inflate.getRoot();
        h4.a_2.r(root, "getRoot(...)");
        return root;
    }
}
