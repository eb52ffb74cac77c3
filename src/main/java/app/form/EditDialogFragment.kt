/*
 * Builds a dialog form for creating or editing a service category, a service item or a staff
 * member, choosing the fields by type and prefilling them from whichever matching object was
 * passed in. x assembles a header row with close, title and save controls above a scrolling form
 * column. The helper methods build the label, input and spacer rows inside that column.
 * findInputByIndex later walks that same shape to return the EditText of a given input row. Form
 * state is held on the fragment, which is passed to every click listener: the chosen category, the
 * staff status and the saving flag. showSaving depends on x having already run.
 */
package app.form

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.api.ApiResponse
import app.api.BeautyConsultant
import app.api.ServiceCategory
import app.api.ServiceItem
import app.dialog.RunnableWrapper
import app.jalteren.ActionClickListener
import app.views.ViewFactory
import androidx.core.content.ContextCompat
import cn.norbevia.mxjpad.R
import y0.r_2

/**
 * Only the object matching type is read. When that object is null the dialog builds a create form
 * with empty fields, and categories is read only by PROJECT forms to fill the category selector.
 */
class EditDialogFragment(
    @JvmField val type: FormType,
    @JvmField val category: ServiceCategory?,
    @JvmField val project: ServiceItem?,
    @JvmField val staff: BeautyConsultant?,
    @JvmField val categories: List<ServiceCategory>,
    @JvmField val callback: () -> Any?
) : r_2() {

    /**
     * Category chosen for a project form. x sets it to the project's category or to the first
     * entry, and leaves it null when categories is empty.
     */
    @JvmField var selectedCategoryId: Int? = null
    /**
     * Staff status that decides which tab selectTab highlights. x overwrites it from staff and
     * defaults to true for a new person.
     */
    @JvmField var active: Boolean = true
    /**
     * Assigned only in x, so calling showSaving before the view is built throws an
     * uninitialized-property exception.
     */
    lateinit var saveBtn: TextView
    /**
     * Set to true by showSaving, together with disabling the save button.
     */
    @JvmField var saving: Boolean = false

    companion object {
        const val INITIAL_TYPE = 0

        // Hands the result to the UI thread while the fragment is still attached.
        @JvmStatic fun handleResult(g: EditDialogFragment, result: ApiResponse) {
            if (g.q()) {
                g.K().runOnUiThread(RunnableWrapper(g, 17, result))
            }
        }

        /**
         * Shared styling for the two status tabs; their background and text colour are left to
         * selectTab.
         */
        fun createTabView(context: Context, text: String): TextView {
            val tab = ViewFactory.createTextView(context, text, 13f)
            tab.setTypeface(Typeface.DEFAULT_BOLD)
            tab.gravity = Gravity.CENTER
            tab.isClickable = true
            tab.isFocusable = true
            return tab
        }

        /**
         * The first view stands for the active state and the second for the inactive one. With
         * active true, the first view gets the accent fill and the second is reset to plain grey
         * text with no background. Otherwise the roles swap and the second view gets the inactive
         * fill.
         */
        @JvmStatic fun selectTab(g: EditDialogFragment, view: TextView, otherView: TextView) {
            if (g.active) {
                val activeBackground = GradientDrawable()
                activeBackground.setColor(Color.parseColor("#667EEA"))
                activeBackground.cornerRadius = g.dpToPx(8).toFloat()
                view.setBackground(activeBackground)
                view.setTextColor(-1)
                otherView.setBackground(null)
                otherView.setTextColor(Color.parseColor("#888888"))
            } else {
                val inactiveBackground = GradientDrawable()
                inactiveBackground.setColor(Color.parseColor("#999999"))
                inactiveBackground.cornerRadius = g.dpToPx(8).toFloat()
                otherView.setBackground(inactiveBackground)
                otherView.setTextColor(-1)
                view.setBackground(null)
                view.setTextColor(Color.parseColor("#888888"))
            }
        }
    }

    override fun E() {
        super.E()
        androidx.lifecycle.u0_2.y(this, 560)
        // The dialog is null-checked, so when there is no dialog the cancelable flag is simply not
        // set.
        this.dialog?.setCancelable(true)
    }

    /**
     * Truncates rather than rounds: at density 2.75, 6 dp gives 16.5 and returns 16.
     */
    fun dpToPx(i: Int): Int {
        return (i * m().displayMetrics.density).toInt()
    }

    fun showSaving() {
        saving = true
        // A disabled button no longer delivers clicks to its listener, so repeated taps cannot
        // start a second save.
        saveBtn.setEnabled(false)
        saveBtn.setText("保存中")
    }

    /**
     * Wraps an optional label and an EditText in one column. An empty label adds no label view,
     * which is why the description field takes its label from a separate createLabel call. With
     * multiline the field shows at least three lines with text starting at the top; otherwise it
     * is limited to a single line.
     */
    fun createInputField(context: Context, label: String, hint: String, inputType: Int, text: String, multiline: Boolean): LinearLayout {
        val layout = ViewFactory.createLinearLayout(context, 1)
        if (label.length > 0) {
            layout.addView(createLabel(context, label))
        }
        val editText = EditText(context)
        editText.hint = hint
        editText.inputType = inputType
        editText.setText(text)
        editText.setTextColor(Color.parseColor("#333333"))
        editText.setHintTextColor(Color.parseColor("#AAAAAA"))
        editText.setTextSize(14f)
        editText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_input))
        editText.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
        editText.minimumHeight = 0
        if (multiline) {
            editText.minLines = 3
            editText.gravity = Gravity.TOP
        } else {
            editText.maxLines = 1
        }
        editText.layoutParams = LinearLayout.LayoutParams(-1, -2)
        layout.addView(editText)
        // Tagging the row with its EditText lets findInputByIndex recognise input rows and return
        // the field without searching the row's children.
        layout.tag = editText
        return layout
    }

    fun createLabel(context: Context, text: String): TextView {
        val label = ViewFactory.createTextView(context, text, 13f)
        label.setTextColor(Color.parseColor("#888888"))
        val textParams = LinearLayout.LayoutParams(-1, -2)
        textParams.bottomMargin = dpToPx(6)
        label.layoutParams = textParams
        return label
    }

    fun createSpacer(context: Context, heightDp: Int): View {
        val spacer = View(context)
        spacer.layoutParams = LinearLayout.LayoutParams(-1, dpToPx(heightDp))
        return spacer
    }

    /**
     * The root column holds the header row at index 0 and the scroll view at index 1, and
     * findInputByIndex depends on that order.
     */
    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        val mContext = L()
        val layout = ViewFactory.createLinearLayout(mContext, 1)
        layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_background))
        layout.elevation = dpToPx(6).toFloat()
        layout.setPadding(dpToPx(24), dpToPx(20), dpToPx(24), dpToPx(24))

        // Editing versus creating depends only on whether the object for this type was passed. For
        // example, PROJECT with a null project gives a create title and empty fields.
        val isEdit = when (type) {
            FormType.CATEGORY -> category != null
            FormType.PROJECT -> project != null
            FormType.STAFF -> staff != null
        }

        val title = when (type) {
            FormType.CATEGORY -> if (isEdit) "编辑分类" else "新建分类"
            FormType.PROJECT -> if (isEdit) "编辑项目" else "新建项目"
            FormType.STAFF -> if (isEdit) "编辑人员" else "新建人员"
        }

        val headerRow = FrameLayout(mContext)
        val headerParams = LinearLayout.LayoutParams(-1, -2)
        headerParams.bottomMargin = dpToPx(20)
        headerRow.layoutParams = headerParams

        val closeButton = ImageView(mContext)
        closeButton.setImageResource(R.drawable.ic_close)
        closeButton.setColorFilter(Color.parseColor("#666666"))
        val closeParams = FrameLayout.LayoutParams(dpToPx(40), dpToPx(40))
        closeParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        closeButton.layoutParams = closeParams
        closeButton.setPadding(0, dpToPx(11), 0, dpToPx(11))
        closeButton.isClickable = true
        closeButton.isFocusable = true

        val typedValue = TypedValue()
        // The borderless ripple background is applied only when the theme resolves the attribute;
        // otherwise the close button keeps no background.
        if (mContext.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)) {
            closeButton.setBackground(ContextCompat.getDrawable(mContext, typedValue.resourceId))
        }
        // The close and save buttons share SaveClickListener and are told apart only by the second
        // argument: 0 for close, 1 for save.
        closeButton.setOnClickListener(SaveClickListener(this, 0))
        headerRow.addView(closeButton)

        val titleView = ViewFactory.createTextView(mContext, title, 18f)
        titleView.setTypeface(Typeface.DEFAULT_BOLD)
        titleView.setTextColor(Color.parseColor("#333333"))
        val titleParams = FrameLayout.LayoutParams(-2, -2)
        titleParams.gravity = Gravity.CENTER
        titleView.layoutParams = titleParams
        headerRow.addView(titleView)

        val saveButton = TextView(mContext)
        ViewFactory.applyTextStyle(saveButton, "保存", 13f, "#333333")
        saveButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_input))
        saveButton.gravity = Gravity.CENTER
        saveButton.compoundDrawablePadding = dpToPx(5)
        saveButton.isClickable = true
        saveButton.isFocusable = true
        saveButton.setPadding(dpToPx(12), 0, dpToPx(12), 0)
        val saveParams = FrameLayout.LayoutParams(-2, dpToPx(36))
        saveParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        saveButton.layoutParams = saveParams
        saveButton.setOnClickListener(SaveClickListener(this, 1))

        // saveBtn has to be assigned here before showSaving can use it. The same view then
        // receives the check icon and is added to the header.
        this.saveBtn = saveButton
        val checkIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_check)
        // Mutating lets this instance be tinted without changing the state it shares with other
        // drawables loaded from the same resource.
        val mutableIcon = checkIcon?.mutate()
        mutableIcon?.setTint(Color.parseColor("#888888"))
        // setCompoundDrawables draws with the drawable's own bounds, so without this 14 dp square
        // the icon would have no size.
        mutableIcon?.setBounds(0, 0, dpToPx(14), dpToPx(14))
        this.saveBtn.setCompoundDrawables(mutableIcon, null, null, null)
        headerRow.addView(this.saveBtn)

        layout.addView(headerRow)

        val scrollView = ScrollView(mContext)
        val formLayout = ViewFactory.createLinearLayout(mContext, 1)

        when (type) {
            FormType.CATEGORY -> {
                val name = category?.name ?: ""
                formLayout.addView(createInputField(mContext, "分类名称 *", "请输入分类名称", 1, name, false))
            }
            FormType.PROJECT -> {
                formLayout.addView(createLabel(mContext, "所属分类 *"))
                // indexOfFirst returns -1 for a new project or when the project's category is not
                // in the list, and that falls back to the first entry. With category ids 3, 5 and
                // 9, a categoryId of 5 selects index 1, while 7 selects index 0 and id 3.
                var index = categories.indexOfFirst { project != null && it.id == project.categoryId }
                if (index < 0) {
                    index = 0
                }
                // With an empty list, selectedCategoryId stays null and getOrNull below yields
                // null, so the selector shows its placeholder text.
                if (categories.isNotEmpty()) {
                    selectedCategoryId = categories[index].id
                }
                val categorySelector = TextView(mContext)
                categorySelector.setTextSize(14f)
                categorySelector.setTextColor(Color.parseColor("#333333"))
                categorySelector.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_input))
                categorySelector.setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14))
                categorySelector.gravity = Gravity.CENTER_VERTICAL
                categorySelector.text = (categories.getOrNull(index) as ServiceCategory?)?.name ?: "请选择分类"
                categorySelector.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                categorySelector.compoundDrawablePadding = dpToPx(8)
                categorySelector.isClickable = true
                categorySelector.isFocusable = true
                categorySelector.setOnClickListener(ActionClickListener(this, 12, categorySelector))
                formLayout.addView(categorySelector)
                formLayout.addView(createSpacer(mContext, 12))

                val projectName = project?.name ?: ""
                formLayout.addView(createInputField(mContext, "项目名称 *", "请输入项目名称", 1, projectName, false))
                formLayout.addView(createSpacer(mContext, 12))

                val basePrice = project?.basePrice ?: 0.0
                // Zero or negative prices show as empty so the hint appears; positive prices keep
                // their decimals, so 128.5 prefills as "128.5" and 128.0 as "128".
                val basePriceStr = if (basePrice > 0) basePrice.toBigDecimal().stripTrailingZeros().toPlainString() else ""
                formLayout.addView(createInputField(mContext, "基础价格 *", "请输入基础价格", 8194, basePriceStr, false))
                formLayout.addView(createSpacer(mContext, 12))

                formLayout.addView(createLabel(mContext, "项目说明（选填）"))
                val description = project?.description ?: ""
                formLayout.addView(createInputField(mContext, "", "请输入项目说明", 131073, description, true))
            }
            FormType.STAFF -> {
                val staffName = staff?.name ?: ""
                formLayout.addView(createInputField(mContext, "姓名 *", "请输入姓名", 1, staffName, false))
                formLayout.addView(createSpacer(mContext, 12))

                val phoneNumber = staff?.phone ?: ""
                formLayout.addView(createInputField(mContext, "手机号（选填）", "请输入手机号", 3, phoneNumber, false))
                formLayout.addView(createSpacer(mContext, 16))

                formLayout.addView(createLabel(mContext, "在职状态"))
                // This must be set before selectTab runs below, so that the highlighted tab
                // matches the staff member's stored status.
                active = staff?.isActive ?: true

                val tabContainer = ViewFactory.createLinearLayout(mContext, 0)
                tabContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_input))
                val containerPadding = dpToPx(4)
                tabContainer.setPadding(containerPadding, containerPadding, containerPadding, containerPadding)
                tabContainer.layoutParams = LinearLayout.LayoutParams(-1, -2)

                val activeTab = createTabView(mContext, "在职")
                val inactiveTab = createTabView(mContext, "离职")
                // Both listeners hold both tab views and are told apart by 0 for the active tab
                // and 1 for the inactive one.
                activeTab.setOnClickListener(ToggleClickListener(this, activeTab, inactiveTab, 0))
                inactiveTab.setOnClickListener(ToggleClickListener(this, activeTab, inactiveTab, 1))
                selectTab(this, activeTab, inactiveTab)

                // Zero width with equal weights splits the container evenly between the two tabs.
                tabContainer.addView(activeTab, LinearLayout.LayoutParams(0, dpToPx(36), 1.0f))
                tabContainer.addView(inactiveTab, LinearLayout.LayoutParams(0, dpToPx(36), 1.0f))
                formLayout.addView(tabContainer)
            }
        }

        scrollView.addView(formLayout)
        layout.addView(scrollView)
        return layout
    }

    // Returns the i-th input row of the form, counting only rows tagged with their EditText.
    fun findInputByIndex(i: Int): EditText? {
        // Each cast mirrors the shape x builds, so any mismatch along the way returns null rather
        // than throwing.
        val contentRow = M() as? LinearLayout ?: return null
        val scrollView = contentRow.getChildAt(1) as? ScrollView ?: return null
        val formLayout = scrollView.getChildAt(0) as? LinearLayout ?: return null
        var count = 0
        for (j in 0 until formLayout.childCount) {
            val child = formLayout.getChildAt(j)
            // Labels, spacers and the category selector are not tagged LinearLayouts. So on a
            // project form, index 0 is the name, 1 the base price and 2 the description; on a
            // staff form, 0 is the name and 1 the phone.
            if (child is LinearLayout && child.tag is EditText) {
                if (count == i) {
                    return child.tag as EditText
                }
                count++
            }
        }
        // A negative index, or one at or beyond the number of input rows, ends here with null.
        return null
    }
}
