/*
 * Builds one section of the client detail screen as a Material card, or starts a background job
 * over a list, depending on an integer variant fixed at construction. get() dispatches on the
 * variant. Variant 0 launches a ListCoroutineBlock in the fragment's lifecycle scope and returns
 * Unit; every other variant returns buildCard(). buildCard takes colours, dp conversion, row
 * helpers and the saved expand state from the ClientDetailFragment, and returns the finished
 * section passed through wrapInCard. Variants 1 to 3 draw service records, health checks and
 * assessments as tappable rows under a collapsible header; any other variant draws the linked
 * photo grid and stores actionRow, statsRow and photoAdapter on the fragment.
 */
package app.client;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;

import com.google.android.material.card.MaterialCardView;

import androidx.lifecycle.LifecycleOwnerKt;
import app.api.AssessmentRecord;
import app.api.HealthCheckRecord;
import app.api.ServiceRecord;
import app.assessment.DeferredAction;
import app.jalteren.ActionClickListener;
import app.util.Lambda;
import coroutineSingletons.Unit;
import functions.Supplier;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.ViewFactory;

import android.view.Gravity;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The element type of items depends on the variant: ServiceRecord for 1, HealthCheckRecord for 2
 * and AssessmentRecord for 3. Those branches cast each element unchecked, so a mismatched list
 * fails with ClassCastException partway through building. For 0 the list goes to
 * ListCoroutineBlock, and for any other value it goes to PhotoGridAdapter and buildCompareBar.
 */
public final class SectionCardBuilder extends Lambda implements Supplier {
    /**
     * Chooses the whole behaviour of get() and buildCard(). It is final, so one instance always
     * builds the same kind of section; a different section needs a new builder.
     */
    public final int variant;
    /**
     * Supplies the context, colours, dp helper, row builders and expand-state cache. The photo
     * branch also writes its views and adapter back into this fragment.
     */
    public final ClientDetailFragment fragment;
    /**
     * Read on every build and never changed here. Its size is shown in the headers and photo
     * title, and whether it is empty decides between an empty hint or empty state and the row list
     * or grid.
     */
    public final List items;

    /**
     * The list is kept as given, not copied, so changes made to it between construction and get()
     * show up in the built card.
     */
    public SectionCardBuilder(ClientDetailFragment fragment, List items, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * Variants 1, 2, 3 and every other non-zero value all return buildCard(), which switches on
     * the variant again. Only variant 0 does something different: it returns Unit instead of a
     * view.
     */
    @Override // functions.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. get() returns as soon as the job is scheduled, not
                // when it finishes. The default start mode with an empty context schedules it
                // straight away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListCoroutineBlock(this.items, this.fragment, null));
                return Unit.INSTANCE;
            case 1:
                return buildCard();
            case 2:
                return buildCard();
            case 3:
                return buildCard();
            default:
                return buildCard();
        }
    }

    /**
     * Each call creates a new view tree; earlier trees are not reused. Every branch calls
     * requireContext(), which throws IllegalStateException when the fragment is not attached, so
     * call this only while the fragment is attached. Variants 1 to 3 share the same shape: a
     * header from buildSectionHeader, then either an empty hint or a padded column of rows.
     */
    public final MaterialCardView buildCard() {
        // Only the health-check branch uses this; the other two branches work out the same value
        // inline from the cached Boolean.
        boolean expanded;
        switch (this.variant) {
            case 1: {
                /**
                 * 服务记录区 — 每行：日期时间 | 项目摘要 | 照片数 | 合计金额
                 */
                ClientDetailFragment clientDetailFragment = this.fragment;
                // Context for the section container. Each row, and the amount column, asks
                // requireContext() again rather than reusing this value.
                Context context = clientDetailFragment.requireContext();
                LinearLayout section = ViewFactory.linearLayout(context, 1);
                // Expand state is stored in itemCache under the section title, the same string
                // passed to the header and the empty hint. A missing entry means the section has
                // never been toggled and is shown expanded.
                Boolean expandedState = (Boolean) clientDetailFragment.itemCache.get("服务记录");
                // The item count passed here is the full list size, so a collapsed header still
                // shows how many records there are.
                View header = clientDetailFragment.buildSectionHeader(R.drawable.ic_tab_services, -238467, -9796869, this.items.size(), "服务记录", expandedState != null ? expandedState : true);
                section.addView(header);
                // When collapsed, the section holds only the header, and no row views are created
                // for the records.
                if (expandedState == null ? true : expandedState) {
                    if (this.items.isEmpty()) {
                        section.addView(clientDetailFragment.buildEmptyHint("服务记录"));
                    } else {
                        LinearLayout rows = ViewFactory.linearLayout(context, 1);
                        // Padding of 16 on both sides and 14 at the bottom, with none at the top,
                        // so the first row sits directly under the header.
                        rows.setPadding(clientDetailFragment.dp(16), 0, clientDetailFragment.dp(16), clientDetailFragment.dp(14));
                        int index = 0;
                        for (Object item : this.items) {
                            int nextIndex = index + 1;
                            // The index wraps negative only after more than Integer.MAX_VALUE
                            // elements. The Kotlin helper then throws instead of letting row
                            // positions be wrong.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ServiceRecord serviceRecord = (ServiceRecord) item;
                            // getLastIndex is size minus one. With 3 records, indices 0 and 1 get
                            // an 8dp bottom margin and index 2 gets none, so the gap appears only
                            // between rows.
                            boolean isLast = index == CollectionsKt.getLastIndex(this.items);
                            Context rowContext = clientDetailFragment.requireContext();
                            String voidReason = serviceRecord.voidedAt;
                            // A record counts as voided when voidedAt has any text. Null and the
                            // empty string both mean the record is active.
                            boolean voided = !(voidReason == null || voidReason.length() == 0);  // 是否已作废
                            // formatTimeParts splits the creation time into a date string and a
                            // time string, which buildDateTimeColumn stacks in the first column.
                            kotlin.Pair timeParts = ClientDetailFragment.formatTimeParts(serviceRecord.createdAt);
                            String datePart = (String) timeParts.getFirst();
                            String timePart = (String) timeParts.getSecond();
                            LinearLayout row = ViewFactory.linearLayoutWithGravity(rowContext, 0, 16);
                            row.setPadding(clientDetailFragment.dp(16), clientDetailFragment.dp(12), clientDetailFragment.dp(16), clientDetailFragment.dp(12));
                            GradientDrawable rowBackground = new GradientDrawable();
                            // A voided row gets the muted fill and no border. An active row gets
                            // the -1 fill plus a 1dp border in borderColor.
                            rowBackground.setColor(voided ? clientDetailFragment.mutedBackgroundColor : -1);
                            if (!voided) {
                                rowBackground.setStroke(clientDetailFragment.dp(1), clientDetailFragment.borderColor);
                            }
                            rowBackground.setCornerRadius(clientDetailFragment.dp(12));
                            row.setBackground(rowBackground);
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                            rowParams.bottomMargin = isLast ? 0 : clientDetailFragment.dp(8);
                            row.setLayoutParams(rowParams);
                            row.setClickable(true);
                            // Tapping the row and pressing the trailing action button (see the
                            // DeferredAction below) both receive code 6 and this same record.
                            row.setOnClickListener(new ActionClickListener(clientDetailFragment, 6, serviceRecord));
                            row.addView(clientDetailFragment.buildDateTimeColumn(datePart, timePart));
                            TextView summaryView = new TextView(rowContext);
                            String summary = serviceRecord.serviceItems;
                            // A null serviceItems shows the fallback text. An empty string is kept
                            // and shows as a blank line.
                            if (summary == null) {
                                summary = "无项目";
                            }
                            summaryView.setText(summary);
                            summaryView.setTextColor(voided ? clientDetailFragment.secondaryTextColor : clientDetailFragment.primaryTextColor);
                            summaryView.setTextSize(voided ? 15.0f : 15.0f);
                            summaryView.setTypeface(Typeface.DEFAULT_BOLD);
                            summaryView.setMaxLines(1);
                            summaryView.setEllipsize(TextUtils.TruncateAt.END);
                            // Zero width with weight 1 makes the summary take all space left after
                            // the fixed-width cells. Long text is cut to one line with an ellipsis
                            // at the end.
                            LinearLayout.LayoutParams summaryParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                            summaryParams.setMarginStart(clientDetailFragment.dp(16));
                            summaryView.setLayoutParams(summaryParams);
                            row.addView(summaryView);
                            int photoCount = serviceRecord.photoCount;
                            // The badge text is the camera symbol followed by the count; 3 photos
                            // give "📷3". With no photos null is passed. A 44-wide cell is added
                            // either way, so every row keeps the same number of children.
                            row.addView(clientDetailFragment.fixedWidthCell(photoCount > 0 ? clientDetailFragment.buildBadge(clientDetailFragment.accentColor, 441631770, "📷" + photoCount) : null, 44));
                            // Always empty in this section. The assessment section uses the same
                            // 38-wide slot for its AI badge, so the columns of all three sections
                            // have the same widths.
                            row.addView(clientDetailFragment.fixedWidthCell(null, 38));
                            Context amountContext = clientDetailFragment.requireContext();
                            TextView amountView = new TextView(amountContext);
                            // %.0f rounds half up with the default locale. A totalAmount of 128.6
                            // shows as "¥129" and 99.5 as "¥100". Voided rows replace the amount
                            // with a fixed label whatever the amount is.
                            amountView.setText(voided ? "已作废" : "¥" + String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(serviceRecord.totalAmount)}, 1)));
                            amountView.setTextColor(voided ? -1 : clientDetailFragment.accentColor);
                            amountView.setTextSize(voided ? 16.0f : 16.0f);
                            amountView.setTypeface(Typeface.DEFAULT_BOLD);
                            amountView.setGravity(Gravity.CENTER);
                            // Only voided amounts get the rounded badge background. The padding on
                            // the next line is likewise non-zero only for voided rows, so active
                            // amounts sit flush in the 64-wide cell.
                            if (voided) {
                                GradientDrawable voidedBackground = new GradientDrawable();
                                voidedBackground.setColor(clientDetailFragment.voidedBadgeColor);
                                voidedBackground.setCornerRadius(clientDetailFragment.dp(8));
                                amountView.setBackground(voidedBackground);
                            }
                            amountView.setPadding(voided ? clientDetailFragment.dp(10) : 0, voided ? clientDetailFragment.dp(4) : 0, voided ? clientDetailFragment.dp(10) : 0, voided ? clientDetailFragment.dp(4) : 0);
                            row.addView(clientDetailFragment.fixedWidthCell(amountView, 64));
                            // The trailing button uses the same code and record as the row click
                            // above, wrapped in a DeferredAction.
                            row.addView(clientDetailFragment.buildActionButton(new DeferredAction(clientDetailFragment, 6, serviceRecord)));
                            rows.addView(row);
                            index = nextIndex;
                        }
                        section.addView(rows);
                    }
                }
                // The toggle listener is attached after the body is built and whether or not the
                // section is expanded, so a collapsed header can still be opened. Each section
                // passes its own code to ClientInfoClickListener: 7 here, 6 for health checks and
                // 8 for assessments.
                header.setOnClickListener(new ClientInfoClickListener(clientDetailFragment, 7));
                return clientDetailFragment.wrapInCard(section);
            }
            case 2: {
                /**
                 * 检查报告区 — 每行：日期时间 | 主诉摘要 | 照片数 | 分数
                 */
                ClientDetailFragment clientDetailFragment = this.fragment;
                Context context = clientDetailFragment.requireContext();
                LinearLayout section = ViewFactory.linearLayout(context, 1);
                // Same itemCache rule as the service section: the key is the title, and absence
                // means expanded.
                Boolean expandedState = (Boolean) clientDetailFragment.itemCache.get("检查报告");
                if (expandedState == null) {
                    expanded = true;
                } else {
                    expanded = expandedState.booleanValue();
                }
                View header = clientDetailFragment.buildSectionHeader(R.drawable.ic_tab_health, -10060054, -9024606, this.items.size(), "检查报告", expanded);
                section.addView(header);
                // This repeats the null-means-expanded rule rather than reading the expanded
                // local, but both always give the same result.
                if (expandedState == null ? true : expandedState) {
                    if (this.items.isEmpty()) {
                        section.addView(clientDetailFragment.buildEmptyHint("检查报告"));
                    } else {
                        LinearLayout rows = ViewFactory.linearLayout(context, 1);
                        rows.setPadding(clientDetailFragment.dp(16), 0, clientDetailFragment.dp(16), clientDetailFragment.dp(14));
                        int index = 0;
                        for (Object item : this.items) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            HealthCheckRecord healthCheckRecord = (HealthCheckRecord) item;
                            boolean isLast = index == CollectionsKt.getLastIndex(this.items);
                            Context rowContext = clientDetailFragment.requireContext();
                            // One colour per row, from scoreColor applied to the record's score,
                            // used for both the number and its unit label so they always match.
                            int scoreColor = clientDetailFragment.scoreColor(healthCheckRecord.score);
                            kotlin.Pair timeParts = ClientDetailFragment.formatTimeParts(healthCheckRecord.createdAt);
                            String datePart = (String) timeParts.getFirst();
                            String timePart = (String) timeParts.getSecond();
                            LinearLayout row = ViewFactory.linearLayoutWithGravity(rowContext, 0, 16);
                            row.setPadding(clientDetailFragment.dp(16), clientDetailFragment.dp(12), clientDetailFragment.dp(16), clientDetailFragment.dp(12));
                            GradientDrawable rowBackground = new GradientDrawable();
                            // Health-check rows have no voided state: every row gets the same fill
                            // and border.
                            rowBackground.setColor(-1);
                            rowBackground.setStroke(clientDetailFragment.dp(1), clientDetailFragment.borderColor);
                            rowBackground.setCornerRadius(clientDetailFragment.dp(12));
                            row.setBackground(rowBackground);
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                            rowParams.bottomMargin = isLast ? 0 : clientDetailFragment.dp(8);
                            row.setLayoutParams(rowParams);
                            row.setClickable(true);
                            // The row tap and the action button both receive code 5 and this
                            // health-check record.
                            row.setOnClickListener(new ActionClickListener(clientDetailFragment, 5, healthCheckRecord));
                            row.addView(clientDetailFragment.buildDateTimeColumn(datePart, timePart));
                            TextView complaintView = new TextView(rowContext);
                            String complaint = healthCheckRecord.chiefComplaint;
                            // A missing chief complaint shows the fallback text; an empty string
                            // is shown as is.
                            if (complaint == null) {
                                complaint = "无主诉";
                            }
                            complaintView.setText(complaint);
                            complaintView.setTextColor(clientDetailFragment.primaryTextColor);
                            complaintView.setTextSize(15.0f);
                            complaintView.setTypeface(Typeface.DEFAULT_BOLD);
                            complaintView.setMaxLines(1);
                            complaintView.setEllipsize(TextUtils.TruncateAt.END);
                            LinearLayout.LayoutParams complaintParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                            complaintParams.setMarginStart(clientDetailFragment.dp(16));
                            complaintView.setLayoutParams(complaintParams);
                            row.addView(complaintView);
                            int photoCount = healthCheckRecord.photoCount;
                            // The same 44-wide photo cell as the service rows, with null when
                            // photoCount is zero or negative.
                            row.addView(clientDetailFragment.fixedWidthCell(photoCount > 0 ? clientDetailFragment.buildBadge(clientDetailFragment.accentColor, 441631770, ViewFactory.concat("📷", photoCount)) : null, 44));
                            row.addView(clientDetailFragment.fixedWidthCell(null, 38));
                            Context scoreContext = clientDetailFragment.requireContext();
                            // The score and its unit are laid out side by side in one horizontal
                            // group, which then sits in a 64-wide cell like the service amount.
                            LinearLayout scoreLayout = ViewFactory.linearLayoutWithGravity(scoreContext, 0, 17);
                            LinearLayout.LayoutParams scoreParams = new LinearLayout.LayoutParams(-2, -2);
                            scoreParams.setMarginStart(clientDetailFragment.dp(8));
                            scoreLayout.setLayoutParams(scoreParams);
                            TextView scoreView = new TextView(scoreContext);
                            // String.valueOf prints the score exactly as stored, with no rounding.
                            // The assessment total, by contrast, is formatted to one decimal
                            // place.
                            scoreView.setText(String.valueOf(healthCheckRecord.score));
                            scoreView.setTextColor(scoreColor);
                            scoreView.setTextSize(16.0f);
                            scoreView.setTypeface(Typeface.DEFAULT_BOLD);
                            scoreLayout.addView(scoreView);
                            TextView unitView = new TextView(scoreContext);
                            unitView.setText("分");
                            unitView.setTextColor(scoreColor);
                            unitView.setTextSize(12.0f);
                            unitView.setPadding(clientDetailFragment.dp(2), 0, 0, 0);
                            scoreLayout.addView(unitView);
                            row.addView(clientDetailFragment.fixedWidthCell(scoreLayout, 64));
                            row.addView(clientDetailFragment.buildActionButton(new DeferredAction(clientDetailFragment, 5, healthCheckRecord)));
                            rows.addView(row);
                            index = nextIndex;
                        }
                        section.addView(rows);
                    }
                }
                header.setOnClickListener(new ClientInfoClickListener(clientDetailFragment, 6));
                return clientDetailFragment.wrapInCard(section);
            }
            case 3: {
                /**
                 * 评估记录区 — 每行：日期时间 | 8维度分数条 | 照片数 | AI 标记 | 总分
                 */
                ClientDetailFragment clientDetailFragment = this.fragment;
                Context context = clientDetailFragment.requireContext();
                LinearLayout section = ViewFactory.linearLayout(context, 1);
                Boolean expandedState = (Boolean) clientDetailFragment.itemCache.get("评估记录");
                // Uses the same header colours as the health-check section, with its own icon and
                // title.
                View header = clientDetailFragment.buildSectionHeader(R.drawable.ic_tab_assessment, -10060054, -9024606, this.items.size(), "评估记录", expandedState != null ? expandedState : true);
                section.addView(header);
                if (expandedState == null ? true : expandedState) {
                    if (this.items.isEmpty()) {
                        section.addView(clientDetailFragment.buildEmptyHint("评估记录"));
                    } else {
                        LinearLayout rows = ViewFactory.linearLayout(context, 1);
                        rows.setPadding(clientDetailFragment.dp(16), 0, clientDetailFragment.dp(16), clientDetailFragment.dp(14));
                        int index = 0;
                        for (Object item : this.items) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            AssessmentRecord assessmentRecord = (AssessmentRecord) item;
                            boolean isLast = index == CollectionsKt.getLastIndex(this.items);
                            Context rowContext = clientDetailFragment.requireContext();
                            // scoreColor is used twice: here for the total, and inside the
                            // dimension loop for each dimension score.
                            int totalScoreColor = clientDetailFragment.scoreColor(assessmentRecord.totalScore);
                            kotlin.Pair timeParts = ClientDetailFragment.formatTimeParts(assessmentRecord.createdAt);
                            String datePart = (String) timeParts.getFirst();
                            String timePart = (String) timeParts.getSecond();
                            // This fixed order decides the order of cells in the dimension bar,
                            // whatever order the record's map uses. Both this list and the label
                            // map are rebuilt for every row.
                            Iterable dimensionKeys = CollectionsKt.listOf(new String[]{"vulvar", "inner", "elastic", "tightness", "moisture", "sensitivity", "color", "overall"});
                            kotlin.Pair[] labelPairs = new kotlin.Pair[8];
                            labelPairs[0] = new kotlin.Pair("vulvar", "外阴");
                            labelPairs[1] = new kotlin.Pair("inner", "内阴");
                            labelPairs[2] = new kotlin.Pair("elastic", "血供");
                            labelPairs[3] = new kotlin.Pair("tightness", "控制");
                            labelPairs[4] = new kotlin.Pair("moisture", "水润");
                            labelPairs[5] = new kotlin.Pair("sensitivity", "紧握");
                            labelPairs[6] = new kotlin.Pair("color", "粘膜");
                            labelPairs[7] = new kotlin.Pair("overall", "宫颈");
                            // Maps each dimension key to its short label. Every key in
                            // dimensionKeys has an entry, so labels.get never returns null inside
                            // the loop.
                            Map labels = kotlin.collections.MapsKt.mapOf(labelPairs);
                            LinearLayout row = ViewFactory.linearLayoutWithGravity(rowContext, 0, 16);
                            row.setPadding(clientDetailFragment.dp(16), clientDetailFragment.dp(12), clientDetailFragment.dp(16), clientDetailFragment.dp(12));
                            GradientDrawable rowBackground = new GradientDrawable();
                            rowBackground.setColor(-1);
                            rowBackground.setStroke(clientDetailFragment.dp(1), clientDetailFragment.borderColor);
                            rowBackground.setCornerRadius(clientDetailFragment.dp(12));
                            row.setBackground(rowBackground);
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                            rowParams.bottomMargin = isLast ? 0 : clientDetailFragment.dp(8);
                            row.setLayoutParams(rowParams);
                            row.setClickable(true);
                            // The row tap and the action button both receive code 4 and this
                            // assessment record.
                            row.setOnClickListener(new ActionClickListener(clientDetailFragment, 4, assessmentRecord));
                            row.addView(clientDetailFragment.buildDateTimeColumn(datePart, timePart));
                            LinearLayout dimensionBar = new LinearLayout(rowContext);
                            dimensionBar.setOrientation(LinearLayout.HORIZONTAL);
                            dimensionBar.setGravity(Gravity.CENTER_VERTICAL);
                            // Zero width with weight 1, like the summary text in the other
                            // sections, so the dimension bar fills the space before the fixed
                            // cells.
                            LinearLayout.LayoutParams dimensionBarParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                            dimensionBarParams.setMarginStart(clientDetailFragment.dp(16));
                            dimensionBar.setLayoutParams(dimensionBarParams);
                            // A dimension gets a cell only when dimensionScores is non-null and
                            // holds that key, so a row shows between 0 and 8 cells. A missing
                            // dimension leaves no gap, and later cells move left.
                            for (Object key : dimensionKeys) {
                                Map scores = assessmentRecord.dimensionScores;
                                // Values are cast to Double, so a map holding any other numeric
                                // type throws ClassCastException here.
                                Double score = scores != null ? (Double) scores.get((String) key) : null;
                                if (score != null) {
                                    double scoreValue = score.doubleValue();
                                    int dimensionColor = clientDetailFragment.scoreColor(scoreValue);
                                    LinearLayout dimensionCell = ViewFactory.linearLayoutWithGravity(rowContext, 1, 17);
                                    // Each cell is 34 wide plus a 4dp end margin, so all 8
                                    // dimensions take 8 × 38 = 304dp before the bar's weight is
                                    // applied.
                                    LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(clientDetailFragment.dp(34), -2);
                                    cellParams.setMarginEnd(clientDetailFragment.dp(4));
                                    dimensionCell.setLayoutParams(cellParams);
                                    TextView labelView = new TextView(rowContext);
                                    labelView.setText((CharSequence) labels.get(key));
                                    labelView.setTextColor(clientDetailFragment.secondaryTextColor);
                                    labelView.setTextSize(10.0f);
                                    labelView.setGravity(Gravity.CENTER);
                                    dimensionCell.addView(labelView);
                                    TextView valueView = new TextView(rowContext);
                                    // The cast truncates toward zero, so 7.8 shows as "7". The
                                    // colour still comes from the untruncated value passed to
                                    // scoreColor above.
                                    valueView.setText(String.valueOf((int) scoreValue));
                                    valueView.setTextColor(dimensionColor);
                                    valueView.setTextSize(12.0f);
                                    valueView.setTypeface(Typeface.DEFAULT_BOLD);
                                    valueView.setGravity(Gravity.CENTER);
                                    GradientDrawable valueBackground = new GradientDrawable();
                                    // Alpha 31 out of 255 gives a faint tint of the dimension's
                                    // own colour behind the number.
                                    valueBackground.setColor(Color.argb(31, Color.red(dimensionColor), Color.green(dimensionColor), Color.blue(dimensionColor)));
                                    valueBackground.setCornerRadius(clientDetailFragment.dp(5));
                                    valueView.setBackground(valueBackground);
                                    valueView.setPadding(0, clientDetailFragment.dp(2), 0, clientDetailFragment.dp(2));
                                    valueView.setLayoutParams(new LinearLayout.LayoutParams(clientDetailFragment.dp(28), clientDetailFragment.dp(18)));
                                    dimensionCell.addView(valueView);
                                    dimensionBar.addView(dimensionCell);
                                }
                            }
                            row.addView(dimensionBar);
                            List photos = assessmentRecord.photoIds;
                            // A null photoIds list counts as zero photos, so no badge is shown.
                            int size = photos != null ? photos.size() : 0;
                            row.addView(clientDetailFragment.fixedWidthCell(size > 0 ? clientDetailFragment.buildBadge(clientDetailFragment.accentColor, 441631770, ViewFactory.concat("📷", size)) : null, 44));
                            String aiAnalysis = assessmentRecord.aiInterpretation;
                            // The AI badge appears only when aiInterpretation has text. Null or
                            // empty leaves the 38-wide cell empty.
                            row.addView(clientDetailFragment.fixedWidthCell((aiAnalysis == null || aiAnalysis.length() == 0) ? null : clientDetailFragment.buildBadge(clientDetailFragment.brandColor, 442924778, "AI"), 38));
                            Context scoreContext = clientDetailFragment.requireContext();
                            LinearLayout scoreLayout = ViewFactory.linearLayoutWithGravity(scoreContext, 0, 17);
                            LinearLayout.LayoutParams scoreParams = new LinearLayout.LayoutParams(-2, -2);
                            scoreParams.setMarginStart(clientDetailFragment.dp(8));
                            scoreLayout.setLayoutParams(scoreParams);
                            TextView scoreView = new TextView(scoreContext);
                            // One decimal place, rounded half up in the default locale; a total of
                            // 72.46 shows as "72.5". scoreColor got the unrounded total.
                            scoreView.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(assessmentRecord.totalScore)}, 1)));
                            scoreView.setTextColor(totalScoreColor);
                            scoreView.setTextSize(16.0f);
                            scoreView.setTypeface(Typeface.DEFAULT_BOLD);
                            scoreLayout.addView(scoreView);
                            TextView unitView = new TextView(scoreContext);
                            unitView.setText("分");
                            unitView.setTextColor(totalScoreColor);
                            unitView.setTextSize(12.0f);
                            unitView.setPadding(clientDetailFragment.dp(2), 0, 0, 0);
                            scoreLayout.addView(unitView);
                            row.addView(clientDetailFragment.fixedWidthCell(scoreLayout, 64));
                            // Like the other sections, the trailing button gets the same code and
                            // record as the row click.
                            row.addView(clientDetailFragment.buildActionButton(new DeferredAction(clientDetailFragment, 4, assessmentRecord)));
                            rows.addView(row);
                            index = nextIndex;
                        }
                        section.addView(rows);
                    }
                }
                // Unlike the other sections, this one shows no saved expand state here.
                header.setOnClickListener(new ClientInfoClickListener(clientDetailFragment, 8));
                return clientDetailFragment.wrapInCard(section);
            }
            default: {
                /**
                 * 关联影像区 — 标题栏 + 管理模式下的附加栏 + 照片网格或空状态
                 */
                ClientDetailFragment clientDetailFragment = this.fragment;
                Context context = clientDetailFragment.requireContext();
                LinearLayout section = ViewFactory.linearLayout(context, 1);
                // The photo section has no collapsible header. The whole card gets 16dp padding on
                // every side, and the title bar is built by hand below.
                section.setPadding(clientDetailFragment.dp(16), clientDetailFragment.dp(16), clientDetailFragment.dp(16), clientDetailFragment.dp(16));
                // Points the fragment at this newest section container, replacing any reference
                // from an earlier build.
                clientDetailFragment.actionRow = section;
                LinearLayout titleBar = ViewFactory.linearLayoutWithGravity(context, 0, 16);
                titleBar.setPadding(0, 0, 0, clientDetailFragment.dp(14));
                LinearLayout iconBox = new LinearLayout(context);
                GradientDrawable iconBackground = new GradientDrawable();
                iconBackground.setOrientation(GradientDrawable.Orientation.TL_BR);
                iconBackground.setColors(new int[]{-10060054, -9024606});
                iconBackground.setCornerRadius(clientDetailFragment.dp(8));
                iconBox.setBackground(iconBackground);
                iconBox.setLayoutParams(new LinearLayout.LayoutParams(clientDetailFragment.dp(26), clientDetailFragment.dp(26)));
                iconBox.setGravity(Gravity.CENTER);
                ImageView iconView = new ImageView(context);
                iconView.setImageResource(R.drawable.ic_tab_photos);
                iconView.setImageTintList(ColorStateList.valueOf(-1));
                iconView.setLayoutParams(new LinearLayout.LayoutParams(clientDetailFragment.dp(16), clientDetailFragment.dp(16)));
                iconBox.addView(iconView);
                titleBar.addView(iconBox);
                TextView titleView = new TextView(context);
                titleView.setText("关联影像");
                titleView.setTextColor(clientDetailFragment.primaryTextColor);
                titleView.setTextSize(16.0f);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(clientDetailFragment.dp(10), 0, 0, 0);
                titleBar.addView(titleView);
                // The count appears only when there are photos. An empty list shows no "0", and
                // the empty state below takes its place.
                if (!this.items.isEmpty()) {
                    TextView countView = new TextView(context);
                    countView.setText(String.valueOf(this.items.size()));
                    countView.setTextColor(clientDetailFragment.secondaryTextColor);
                    countView.setTextSize(13.0f);
                    countView.setPadding(clientDetailFragment.dp(6), 0, 0, 0);
                    titleBar.addView(countView);
                }
                // A zero-size view with weight 1 takes the leftover width and pushes the buttons
                // that follow to the end of the bar.
                View spacer = new View(context);
                spacer.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1.0f));
                titleBar.addView(spacer);
                // The manage and link buttons appear in the title bar only when there are photos.
                // With none, the empty state provides its own link button (code 12).
                if (!this.items.isEmpty()) {
                    TextView manageButton = new TextView(context);
                    // hasLoaded switches the button's text, text colour and fill together. The
                    // click (code 9) goes to the fragment, and the card must be built again for
                    // the new state to show here.
                    manageButton.setText(clientDetailFragment.hasLoaded ? "完成" : "管理");
                    manageButton.setTextColor(clientDetailFragment.hasLoaded ? clientDetailFragment.primaryTextColor : clientDetailFragment.brandColor);
                    manageButton.setTextSize(13.0f);
                    manageButton.setPadding(clientDetailFragment.dp(12), clientDetailFragment.dp(6), clientDetailFragment.dp(12), clientDetailFragment.dp(6));
                    GradientDrawable manageBackground = new GradientDrawable();
                    manageBackground.setColor(clientDetailFragment.hasLoaded ? clientDetailFragment.mutedBackgroundColor : Color.parseColor("#1A667EEA"));
                    manageBackground.setCornerRadius(clientDetailFragment.dp(8));
                    manageButton.setBackground(manageBackground);
                    manageButton.setClickable(true);
                    manageButton.setOnClickListener(new ClientInfoClickListener(clientDetailFragment, 9));
                    titleBar.addView(manageButton);
                    TextView linkButton = new TextView(context);
                    linkButton.setText("从图库关联");
                    linkButton.setTextColor(-1);
                    linkButton.setTextSize(13.0f);
                    linkButton.setPadding(clientDetailFragment.dp(12), clientDetailFragment.dp(6), clientDetailFragment.dp(12), clientDetailFragment.dp(6));
                    GradientDrawable linkBackground = new GradientDrawable();
                    linkBackground.setOrientation(GradientDrawable.Orientation.TL_BR);
                    linkBackground.setColors(new int[]{-10060054, -9024606});
                    linkBackground.setCornerRadius(clientDetailFragment.dp(8));
                    linkButton.setBackground(linkBackground);
                    LinearLayout.LayoutParams linkParams = new LinearLayout.LayoutParams(-2, -2);
                    linkParams.setMarginStart(clientDetailFragment.dp(8));
                    linkButton.setLayoutParams(linkParams);
                    linkButton.setClickable(true);
                    linkButton.setOnClickListener(new ClientInfoClickListener(clientDetailFragment, 10));
                    titleBar.addView(linkButton);
                }
                section.addView(titleBar);
                // The compare bar is built only when hasLoaded is set and photos exist. Otherwise
                // statsRow is cleared, so the fragment never keeps a bar from an earlier build.
                if (!clientDetailFragment.hasLoaded || this.items.isEmpty()) {
                    clientDetailFragment.statsRow = null;
                } else {
                    LinearLayout compareBar = clientDetailFragment.buildCompareBar(this.items);
                    clientDetailFragment.statsRow = compareBar;
                    section.addView(compareBar);
                }
                if (this.items.isEmpty()) {
                    Context emptyContext = clientDetailFragment.requireContext();
                    // The empty state is centred and padded 40dp above and below, so the card
                    // keeps some height when there is nothing to show.
                    LinearLayout emptyState = ViewFactory.linearLayoutWithGravity(emptyContext, 1, 17);
                    emptyState.setPadding(0, clientDetailFragment.dp(40), 0, clientDetailFragment.dp(40));
                    ImageView emptyIcon = new ImageView(emptyContext);
                    emptyIcon.setImageResource(R.drawable.ic_tab_photos);
                    // SRC_IN keeps only the icon's shape and fills it with placeholderColor.
                    emptyIcon.setColorFilter(clientDetailFragment.placeholderColor, PorterDuff.Mode.SRC_IN);
                    emptyIcon.setLayoutParams(new LinearLayout.LayoutParams(clientDetailFragment.dp(48), clientDetailFragment.dp(48)));
                    emptyState.addView(emptyIcon);
                    TextView emptyText = new TextView(emptyContext);
                    emptyText.setText("暂无关联影像");
                    emptyText.setTextColor(clientDetailFragment.secondaryTextColor);
                    emptyText.setTextSize(16.0f);
                    emptyText.setTypeface(Typeface.DEFAULT_BOLD);
                    emptyText.setPadding(0, clientDetailFragment.dp(16), 0, clientDetailFragment.dp(16));
                    emptyState.addView(emptyText);
                    TextView emptyLinkButton = new TextView(emptyContext);
                    emptyLinkButton.setText("从图库关联影像");
                    emptyLinkButton.setTextColor(-1);
                    emptyLinkButton.setTextSize(14.0f);
                    emptyLinkButton.setPadding(clientDetailFragment.dp(20), clientDetailFragment.dp(10), clientDetailFragment.dp(20), clientDetailFragment.dp(10));
                    GradientDrawable emptyLinkBackground = new GradientDrawable();
                    emptyLinkBackground.setOrientation(GradientDrawable.Orientation.TL_BR);
                    emptyLinkBackground.setColors(new int[]{-10060054, -9024606});
                    emptyLinkBackground.setCornerRadius(clientDetailFragment.dp(10));
                    emptyLinkButton.setBackground(emptyLinkBackground);
                    emptyLinkButton.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    emptyLinkButton.setClickable(true);
                    emptyLinkButton.setOnClickListener(new ClientInfoClickListener(clientDetailFragment, 12));
                    emptyState.addView(emptyLinkButton);
                    section.addView(emptyState);
                } else {
                    Context gridContext = clientDetailFragment.requireContext();
                    // The adapter is stored on the fragment as well as set on the grid, which lets
                    // the fragment reach the adapter currently shown.
                    PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(clientDetailFragment, this.items);
                    clientDetailFragment.photoAdapter = photoGridAdapter;
                    RecyclerView recyclerView = new RecyclerView(gridContext, null);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    // A fixed 5 columns whatever the screen width; 12 photos take 3 rows (5, 5,
                    // 2).
                    recyclerView.setLayoutManager(new GridLayoutManager(gridContext, 5));
                    recyclerView.setAdapter(photoGridAdapter);
                    // Nested scrolling is off and over-scroll mode 2 (OVER_SCROLL_NEVER) turns off
                    // the edge glow, so the wrap-content grid takes its full height and does not
                    // scroll inside the card on its own.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setOverScrollMode(2);
                    // GridSpacingDecoration receives 6dp, already converted to pixels by dp(), for
                    // the gaps between grid cells.
                    recyclerView.addItemDecoration(new GridSpacingDecoration(clientDetailFragment.dp(6)));
                    section.addView(recyclerView);
                }
                // All four card branches end in wrapInCard, so every section gets the same outer
                // card styling, whichever variant built it.
                return clientDetailFragment.wrapInCard(section);
            }
        }
    }
}
