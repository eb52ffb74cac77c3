/*
 * Feeds a RecyclerView with either assessment or service records, and the constructor used fixes
 * mode for the adapter's lifetime. setItems replaces the list and onCreateViewHolder inflates the
 * layout for the mode. onBindViewHolder casts the holder and the item back to the mode's types,
 * then fills texts, visibilities and colours. Clicks go to listener objects built with the bound
 * record.
 */
package app.assessment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.AssessmentRecord
import app.api.ServiceRecord2
import app.form.ItemNameMapper
import app.form.RecordClickListener
import app.form.ServiceListFragment
import app.form.ServiceRecordHolder
import app.jalteren.ActionClickListener
import cn.norbevia.mxjpad.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 评估记录 / 服务记录列表适配器
 */
class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: 评估记录, 1: 服务记录
    private val mode: Int
    val host: Fragment
    /**
     * Star-projected so either constructor's callback fits here; invoking it needs a cast back to
     * the record type.
     */
    val onItemClick: Function1<*, Unit>
    val onDeleteClick: Function1<*, Unit>

    /**
     * Every element must match mode, AssessmentRecord for 0 and ServiceRecord2 for 1, or the casts
     * in onBindViewHolder throw.
     */
    val items = ArrayList<Any>()

    /**
     * A ConfigFragment host selects mode 0, and the holder and bind code later cast host back to
     * ConfigFragment.
     */
    constructor(
        host: ConfigFragment,
        onItemClick: (AssessmentRecord) -> Unit,
        onDeleteClick: (AssessmentRecord) -> Unit
    ) : super() {
        mode = 0
        this.host = host
        this.onItemClick = onItemClick
        this.onDeleteClick = onDeleteClick
    }

    constructor(
        host: ServiceListFragment,
        onItemClick: (ServiceRecord2) -> Unit,
        onDeleteClick: (ServiceRecord2) -> Unit
    ) : super() {
        mode = 1
        this.host = host
        this.onItemClick = onItemClick
        this.onDeleteClick = onDeleteClick
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter, then
     * redraws every row.
     */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored; mode alone picks the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_assessment, parent, false)
                RecordViewHolder(this, view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_record, parent, false)
                ServiceRecordHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val recordHolder = holder as RecordViewHolder
                val record = items[position] as AssessmentRecord

                recordHolder.clientNameText.text = record.clientName ?: "未知客户"

                // A null map hides every column. Columns match dimensions by index, so dimensions
                // must keep the order and size it had when the holder built scoreViews.
                val scores = record.dimensionScores ?: emptyMap<Any?, Any?>()
                (recordHolder.adapter.host as ConfigFragment).dimensions.forEachIndexed { index, axis ->
                    val dv = recordHolder.scoreViews[index]
                    val label = dv.first
                    val value = dv.second
                    val col = label.parent as LinearLayout
                    val dimensionScore = (scores[axis] as Number?)?.toDouble()
                    if (dimensionScore != null) {
                        // A recycled holder may carry a column that was hidden for an earlier row,
                        // so the column is shown again here.
                        label.visibility = View.VISIBLE
                        value.visibility = View.VISIBLE
                        col.visibility = View.VISIBLE
                        // The value is truncated, not rounded: 87.6 shows as 87.
                        value.text = dimensionScore.toInt().toString()
                        val color = RecordViewHolder.scoreColor(dimensionScore)
                        value.setTextColor(color)
                        val bg = GradientDrawable()
                        // The badge background uses the score colour at alpha 32 of 255; 6dp is 12
                        // px at density 2.0.
                        bg.setColor(Color.argb(32, Color.red(color), Color.green(color), Color.blue(color)))
                        bg.cornerRadius = recordHolder.dp(6).toFloat()
                        value.background = bg
                    } else {
                        col.visibility = View.GONE
                    }
                }

                // Converts the value to month-day hour:minute. If parsing throws, the first 16
                // characters of the raw string are shown, and a null createdAt gives empty text.
                val timeStr = record.createdAt?.let {
                    try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val date = sdf.parse(it)
                        SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date!!)
                    } catch (e: Exception) { it.take(16) }
                } ?: ""
                recordHolder.timeText.text = timeStr

                val hasAI = !record.aiInterpretation.isNullOrEmpty()
                // The tag and its spacer toggle oppositely, so exactly one of them shows; the
                // photo pair below works the same way.
                recordHolder.aiTag.visibility = if (hasAI) View.VISIBLE else View.GONE
                recordHolder.aiSpacer.visibility = if (hasAI) View.GONE else View.VISIBLE

                val photoCount = record.photoIds?.size ?: 0
                val hasPhotos = photoCount > 0
                recordHolder.photoTag.visibility = if (hasPhotos) View.VISIBLE else View.GONE
                recordHolder.photoSpacer.visibility = if (hasPhotos) View.GONE else View.VISIBLE
                recordHolder.photoCountText.text = photoCount.toString()

                val score = record.totalScore
                // The capsule background follows the 80 and 60 thresholds of scoreColor, so 72.5
                // shows on the middle background.
                recordHolder.scoreValueText.text = String.format("%.1f", score)
                val capsuleBg = when {
                    score >= 80 -> recordHolder.highScoreBackground
                    score >= 60 -> recordHolder.midScoreBackground
                    else -> recordHolder.lowScoreBackground
                }
                recordHolder.scoreCapsule.background = capsuleBg

                // One listener type serves both the row and the delete button, told apart by the
                // codes 0 and 1.
                recordHolder.itemView.setOnClickListener(RecordDeleteClickListener(recordHolder.adapter, record, 0))
                recordHolder.deleteButton.setOnClickListener(RecordDeleteClickListener(recordHolder.adapter, record, 1))
            }
            else -> {
                val serviceHolder = holder as ServiceRecordHolder
                val record = items[position] as ServiceRecord2

                serviceHolder.clientNameText.text = record.clientName ?: "未知客户"

                val voided = !record.voidedAt.isNullOrEmpty()
                serviceHolder.voidedTag.visibility = if (voided) View.VISIBLE else View.GONE

                // Mapped names are joined with an enumeration comma; an empty list shows
                // placeholder text.
                val itemNames = record.items.joinToString("、") { ItemNameMapper.ITEM_NAME.apply(it) as CharSequence }
                serviceHolder.itemsText.text = if (itemNames.isEmpty()) "无项目" else itemNames

                // 日期显示为 MM/dd，后接 HH:mm
                val serviceDate = record.serviceDate
                var dateText = ""
                if (!serviceDate.isNullOrEmpty()) {
                    // A value like yyyy-MM-dd... is cut to yyyy-MM-dd, slashed to yyyy/MM/dd and
                    // trimmed to MM/dd. The time adds its first five characters, such as HH:mm,
                    // only if non-empty. A blank serviceDate leaves the text blank even when a
                    // time exists.
                    dateText = serviceDate.take(10).replace("-", "/").takeLast(5)
                    val time = record.serviceTime?.take(5) ?: ""
                    if (time.isNotEmpty()) {
                        dateText = "$dateText $time"
                    }
                }
                serviceHolder.timeText.text = dateText

                serviceHolder.staffText.text = record.beautyConsultant ?: ""
                serviceHolder.noteText.text = record.notes ?: ""

                val amountText = serviceHolder.amountText
                // The amount is rounded to a whole number, so 128.4 shows as 128; voided records
                // get a different text colour.
                amountText.text = String.format("%.0f", record.totalActualAmount)
                amountText.setTextColor(Color.parseColor(if (voided) "#999999" else "#52C41A"))

                val photoCountText = serviceHolder.photoCountText
                val photoCount = record.photoCount
                if (photoCount > 0) {
                    photoCountText.text = "\uD83D\uDCF7$photoCount"
                    photoCountText.visibility = View.VISIBLE
                } else {
                    photoCountText.visibility = View.GONE
                }

                // Codes 0 and 1 tell a row click from a delete click; the action button's listener
                // needs host to be a ServiceListFragment.
                serviceHolder.itemView.setOnClickListener(RecordClickListener(this, record, 0))
                serviceHolder.actionButton.setOnClickListener(
                    ActionClickListener(host as ServiceListFragment, 14, record)
                )
                serviceHolder.deleteButton.setOnClickListener(RecordClickListener(this, record, 1))
            }
        }
    }
}
