/*
 * Builds a dialog view in code for the single photo named by the "photo_id" argument, then loads,
 * starts, saves and redraws that photo's reading. x() lays out a title, a 260dp scrolling content
 * area and a row of buttons, and keeps the content area and the save button in fields so that
 * showText and showResult can redraw them. loadAnalysis and startAnalysis first put a waiting text
 * in place. They then hand a PreanalysisLoadTask to h4.a_2.I together with the lifecycle scope of
 * n(); saveResult does the same with a SaveRecordTask. onAnalysisLoaded stores the result, redraws
 * it and posts the update Bundle. y() clears both view fields, which is why showResult checks for
 * null first.
 */
package app.ai.preanalysis;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import android.view.Gravity;
import app.api.AIPreanalysis;

/**
 * AI 预读弹窗 for one photo (argument "photo_id"): shows the saved or new reading, runs or reruns it, saves,
 * edits and deletes it, and posts "ai_preanalysis_updated" (photo_id, ai_status) to the screens below.
 */
public final class PreanalysisDialogFragment extends y0.r_2 {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Last successful result stored by onAnalysisLoaded, possibly null. showResult draws from it,
     * and saveResult sends nothing while it or its content is null.
     */
    public AIPreanalysis analysis;
    public ViewGroup contentContainer;
    public View saveBtn;
    /**
     * Set in x() from the "photo_id" argument, and 0 when there are no arguments. It is the id
     * placed in every update that onAnalysisLoaded posts.
     */
    public int photoId;

    /**
     * Converts dp to pixels by multiplying by the display density and truncating toward zero. At
     * density 2.75, dp(14) is 38.5 and becomes 38.
     */
    public final int dp(int value) {
        return (int) (value * m().getDisplayMetrics().density);
    }

    @Override
    public final void E() {
        super.E();
        u0_2.y(this, 560);
    }

    /**
     * Every dialog button, including the empty-state start button, is a plain TextView with a
     * click listener. color must be text that Color.parseColor accepts, or the call throws.
     */
    private TextView button(String text, String color, View.OnClickListener listener) {
        TextView tv = new TextView(L());
        tv.setText(text);
        tv.setTextSize(14.0f);
        tv.setTextColor(Color.parseColor(color));
        tv.setPadding(dp(14), dp(8), dp(14), dp(8));
        tv.setOnClickListener(listener);
        return tv;
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Bundle args = getArguments();
        photoId = args != null ? args.getInt("photo_id", 0) : 0;
        LinearLayout root = new LinearLayout(L());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(20), dp(20), dp(20), dp(16));
        TextView title = new TextView(L());
        title.setText("AI 预读");
        title.setTextSize(18.0f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);
        ScrollView scroll = new ScrollView(L());
        LinearLayout content = new LinearLayout(L());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, dp(12), 0, dp(12));
        scroll.addView(content);
        // The -1 width is MATCH_PARENT. The fixed 260dp height keeps the button row in the same
        // place however long the reading is.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, dp(260)));
        contentContainer = content;
        LinearLayout row = new LinearLayout(L());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.END);
        row.addView(button("删除", "#E53935", new PhotoActionListener(this, 0)));
        row.addView(button("编辑", "#666666", v -> new NoteEditLambda(this, 1).get()));
        row.addView(button("重新预读", "#667EEA", new PhotoActionListener(this, 3)));
        // Unlike the other buttons, save is kept in a field, because showResult shows it only for
        // status 1.
        saveBtn = button("保存", "#667EEA", new PhotoActionListener(this, 2));
        row.addView(saveBtn);
        row.addView(button("关闭", "#666666", v -> Q(false, false)));
        root.addView(row);
        return root;
    }

    @Override
    public final void G(View view) {
        loadAnalysis(true, false);
    }

    private void showText(String text) {
        contentContainer.removeAllViews();
        TextView tv = new TextView(L());
        tv.setText(text);
        tv.setTextSize(14.0f);
        tv.setTextColor(Color.parseColor("#999999"));
        contentContainer.addView(tv);
    }

    /** Reads the stored reading; force asks for a fresh one when none is stored. */
    public final void loadAnalysis(boolean showLoading, boolean force) {
        if (showLoading) showText("加载中...");
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(n()), null, new PreanalysisLoadTask(this, force, force, null), 3);
    }

    /** Asks the backend to (re)run the reading of this photo. */
    public final void startAnalysis(boolean force) {
        showText("AI 正在预读，请稍候...");
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(n()), null, new PreanalysisLoadTask(this, true, force, null), 3);
    }

    /** Saves the shown reading as it is (status 2). */
    public final void saveResult() {
        AIPreanalysis a = analysis;
        // Nothing is sent until a text has been loaded. The shown content is saved unchanged with
        // status 2, the value that showResult labels 已保存.
        if (a == null || a.content == null) return;
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(n()), null, new SaveRecordTask(this, a.content, 2, null), 3);
    }

    public final void onAnalysisLoaded(boolean success, AIPreanalysis data, String error) {
        // On failure the previous analysis stays stored and only the message replaces the content;
        // a null message falls back to 加载失败.
        if (!success) {
            showText(error != null ? error : "加载失败");
            return;
        }
        analysis = data;
        showResult();
        // A null result still posts an update, with status 0.
        Bundle result = PhotoTasksKt.preanalysisResult(photoId, data != null ? data.status : 0);
        getParentFragmentManager().setFragmentResult("ai_preanalysis_updated", result);
        Fragment parent = getParentFragment();
        // The update goes to this fragment's parent manager. When the parent fragment is itself
        // nested, a separate copy of the Bundle also goes to the parent's own parent manager.
        if (parent != null && parent.getParentFragment() != null) {
            parent.getParentFragmentManager().setFragmentResult("ai_preanalysis_updated", new Bundle(result));
        }
    }

    /** Shows the reading, or an empty state with a button to start one. */
    public final void showResult() {
        // Returns early once y() has cleared the views.
        if (contentContainer == null) return;
        contentContainer.removeAllViews();
        AIPreanalysis a = analysis;
        if (a == null || a.content == null) {
            showText("该影像暂无 AI 预读结果");
            // showText clears the container, so the start button has to be added after it.
            contentContainer.addView(button("开始预读", "#667EEA", v -> startAnalysis(false)));
            saveBtn.setVisibility(View.GONE);
            return;
        }
        TextView text = new TextView(L());
        text.setText(a.content);
        text.setTextSize(15.0f);
        text.setTextColor(Color.parseColor("#333333"));
        contentContainer.addView(text);
        TextView meta = new TextView(L());
        // Status 3 shows 已编辑, status 2 shows 已保存, and any other value shows 未保存. With status 2 and
        // updatedAt set, the line reads 已保存 · followed by MediaUtils.formatTime of updatedAt.
        String state = a.status == 3 ? "已编辑" : a.status == 2 ? "已保存" : "未保存";
        meta.setText(state + (a.updatedAt != null ? " · " + MediaUtils.formatTime(a.updatedAt) : ""));
        meta.setTextSize(11.0f);
        meta.setTextColor(Color.parseColor("#999999"));
        meta.setPadding(0, dp(8), 0, 0);
        contentContainer.addView(meta);
        // Save is offered only for status 1. A reading with status 0 shows 未保存 but no save button.
        saveBtn.setVisibility(a.status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void y() {
        contentContainer = null;
        saveBtn = null;
    }
}
