/*
 * Performs one action of the preanalysis dialog, selected by the code given at construction, and
 * is passed as a Supplier callback, for example to the delete confirmation built in
 * PhotoActionListener. Code 0 launches DeleteAnalysisTask, code 1 swaps the dialog's content area
 * for an inline editor, code 2 restarts analysis with startAnalysis(true), and any other code
 * calls saveResult(). The editor path reads the fragment's analysis, contentContainer and saveBtn
 * fields, so the dialog's views must already be set up before it runs.
 */
package app.ai.preanalysis;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.AIPreanalysis;
import app.jalteren.ActionClickListener;
import app.util.Lambda;
import l5.CoroutineScopes;
import coroutineSingletons.Unit;
import functions.Supplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import views.ViewFactory;
import android.view.Gravity;

/** 预读弹窗: 删除预读、编辑内容、重新预读与保存的回调 */
public final class NoteEditLambda extends Lambda implements Supplier {
    public final PreanalysisDialogFragment owner;
    /**
     * Branch selector for performAction(); PhotoActionListener builds this class with 0 for its
     * delete confirmation.
     */
    public final int action;

    public NoteEditLambda(PreanalysisDialogFragment owner, int action) {
        super(0);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final java.lang.Object get() {
        Unit unitY = Unit.INSTANCE;
        performAction();
        return unitY;
    }

    public final void performAction(){

        int action = this.action;
        PreanalysisDialogFragment frag = this.owner;
        switch (action) {
            case 0:
                DeleteAnalysisTask dt = new DeleteAnalysisTask(frag, null);
                // The scope comes from the fragment's view lifecycle owner, and
                // getViewLifecycleOwner() throws if the fragment has no view at this point.
                BuildersKt.launch(CoroutineScopes.getLifecycleScope(frag.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dt);
                break;

            case 1:
                // 编辑笔记
                AIPreanalysis analysis3 = frag.analysis;
                // With no loaded analysis the action does nothing, and the current content stays
                // on screen.
                if (analysis3 == null) break;

                ViewGroup viewGroup = frag.contentContainer;
                if (viewGroup != null) {
                    // Clearing first makes the editor replace the shown result instead of being
                    // appended below it; an unset contentContainer throws
                    // UninitializedPropertyAccessException here.
                    viewGroup.removeAllViews();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("contentContainer");
                }

                View view4 = frag.saveBtn;
                if (view4 != null) {
                    // The normal save button is hidden while editing, because the row built below
                    // supplies its own cancel and save buttons.
                    view4.setVisibility(View.GONE);
                }
                else{
                    Intrinsics.throwUninitializedPropertyAccessException("saveBtn");
                }

                // EditText输入框
                EditText editText = new EditText(frag.requireContext());
                String content = analysis3.content;
                // A null content starts the editor empty.
                editText.setText(content == null ? "" : content);
                editText.setTextSize(15.0f);
                editText.setTextColor(Color.parseColor("#333333"));

                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor("#F5F5F5"));
                background.setCornerRadius(frag.dp(8));
                editText.setBackground(background);
                editText.setPadding(frag.dp(12), frag.dp(10), frag.dp(12), frag.dp(10));
                // The multi-line flag on top of TYPE_CLASS_TEXT lets the user enter line breaks,
                // and the line settings below size the box between three and five lines.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                // 最多 100 字
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(100);

                // The filter array holds only the length limit, which caps typing at 100
                // characters.
                editText.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{lengthFilter});
                editText.setMinLines(3);
                editText.setMaxLines(5);

                TextView textView15 = new TextView(frag.requireContext());
                StringBuilder output = new StringBuilder();
                // The counter starts from the existing content length, so a 42-character note
                // shows 42/100.
                output.append((content == null ? "" : content).length()).append("/");
                output.append(100);
                textView15.setText(output.toString());
                textView15.setTextSize(11.0f);
                textView15.setTextColor(Color.parseColor("#999999"));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the counter spans the
                // container's width.
                LinearLayout.LayoutParams pams2 = new LinearLayout.LayoutParams(-1, -2);
                pams2.topMargin = frag.dp(6);
                textView15.setLayoutParams(pams2);

                editText.addTextChangedListener(new j.y2_2(5, textView15));

                ViewGroup viewGroup3 = frag.contentContainer;
                if (viewGroup3 != null) {
                    // Views go into the container in the order editor, counter, button row.
                    viewGroup3.addView(editText);
                }
                else{
                    Intrinsics.throwUninitializedPropertyAccessException("contentContainer");
                }

                ViewGroup viewGroup3b = frag.contentContainer;
                if (viewGroup3b != null) {
                    viewGroup3b.addView(textView15);
                }
                else Intrinsics.throwUninitializedPropertyAccessException("contentContainer");

                // 横向的
                LinearLayout buttonLayout = new LinearLayout(frag.requireContext());
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Gravity.END pushes both buttons to the trailing edge, with cancel placed before
                // save.
                buttonLayout.setGravity(Gravity.END);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        -1,
                        -2
                );
                params2.topMargin = frag.dp(16);
                buttonLayout.setLayoutParams(params2);

                TextView cancelBtn = new TextView(frag.requireContext());

                ViewFactory.styleText(cancelBtn, "取消", 14.0f, "#666666");

                cancelBtn.setPadding(frag.dp(16), frag.dp(8), frag.dp(16), frag.dp(8));
                // Cancel uses PhotoActionListener code 4, which falls through to its default
                // branch and calls showResult().
                cancelBtn.setOnClickListener(new PhotoActionListener(frag, 4));
                buttonLayout.addView(cancelBtn);

                TextView saveBtnEditing = new TextView(frag.requireContext());
                saveBtnEditing.setText("保存");
                saveBtnEditing.setTextSize(14.0f);
                saveBtnEditing.setTextColor(-1); // 白色
                saveBtnEditing.setTypeface(Typeface.DEFAULT_BOLD);

                GradientDrawable background2 = new GradientDrawable();
                background2.setColor(Color.parseColor("#667EEA"));
                background2.setCornerRadius(frag.dp(8));
                saveBtnEditing.setBackground(background2);
                saveBtnEditing.setPadding(frag.dp(20), frag.dp(8), frag.dp(20), frag.dp(8));
                LinearLayout.LayoutParams pams3 = new LinearLayout.LayoutParams(
                        -2, // WRAP_CONTENT
                        -2  // WRAP_CONTENT
                );
                // The start margin keeps save apart from cancel.
                pams3.setMarginStart(frag.dp(10));
                saveBtnEditing.setLayoutParams(pams3);

                // Save is wired to ActionClickListener with code 9 and receives the EditText
                // object itself rather than its current text.
                saveBtnEditing.setOnClickListener(new ActionClickListener(frag, 9, editText));
                buttonLayout.addView(saveBtnEditing);

                ViewGroup viewGroup2 = frag.contentContainer;
                if (viewGroup2 != null) {
                    viewGroup2.addView(buttonLayout);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contentContainer");
                }
                break;

            case 2:
                // 重新预读按钮
                // Same call as PhotoActionListener action 3.
                frag.startAnalysis(true);
                break;

            default:
                // Any code other than 0, 1 or 2 lands here; this is the same call
                // PhotoActionListener makes for code 2.
                frag.saveResult();
        }
    }
}
