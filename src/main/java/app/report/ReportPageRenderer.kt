/*
 * Builds one A4-sized report page as an off-screen view tree from a health check report, then
 * draws it into a bitmap that the owning fragment displays. render first has the fragment load the
 * photo bitmaps. It then stacks the header, client info, photo grid, radar assessment, plan and
 * service sections, and footer into a ReportPage, each section being a LinearLayout with its own
 * margins. The tree is measured and laid out at 794×1123 and drawn onto a canvas scaled by 2,
 * which gives a 1588×2246 bitmap. The photo bitmaps are recycled after drawing, and the page
 * bitmap is handed to the fragment's photo view.
 */
package app.report

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.HealthCategories
import app.api.HealthCheckPhoto
import app.api.HealthCheckReportDetail
import cn.norbevia.mxjpad.widget.RadarChartView

/**
 * Pairs one fragment with one report. The fragment supplies the context, the photo loader, the
 * extra report settings and the views that receive the result. The report's fields fill every
 * section. All the work happens in render.
 */
class ReportPageRenderer(
    private val fragment: ReportDetailFragment2,
    private val report: HealthCheckReportDetail
) {

    /**
     * The only suspension point is the photo load. After it, views are created and the fragment's
     * photoView and loadingView are updated, so the call must resume on the main thread, as
     * Android requires for view changes.
     */
    suspend fun render() {
        // The map is looked up by each photo's cosUrl when the slots are filled. Every bitmap in
        // it is recycled once the page has been drawn, so none of them can be reused afterwards.
        val photoBitmaps = fragment.loadBitmaps(report.photos)

        // A4 尺寸
        val pageWidth = 794  // A4 宽度 96 DPI
        // These are layout pixels, not bitmap pixels. The bitmap is created at twice this size
        // further down.
        val pageHeight = 1123 // A4 高度 96 DPI
        
        // reportExtra may be null. Each use of it then falls back to the default title or the
        // built-in disclaimer, or leaves out the institution name, address or phone.
        val reportExtra = fragment.reportExtra
        val reportView = ReportPage(fragment.requireContext())
        
        // Clears the new page so that the sections added below are its only children, in the order
        // they are added.
        reportView.removeAllViews()
        
        // 1. 页眉 (Header)
        val headerContainer = LinearLayout(reportView.context).apply {
            orientation = LinearLayout.VERTICAL
            val p = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            p.bottomMargin = 15
            layoutParams = p
        }
        
        // 日期/编号栏
        val metaLayout = LinearLayout(reportView.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val p = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            p.bottomMargin = 6
            layoutParams = p
            
            // take(10) keeps the first ten characters of the timestamp, which is the date part
            // when it begins with a yyyy-MM-dd date. A shorter string is kept whole, and null
            // shows "-".
            val checkDate = report.createdAt?.take(10) ?: "-"
            addView(reportView.createText("检查时间: $checkDate", 10f, "#BBBBBB"))
            
            // With zero width and weight 1, the spacer takes all the leftover width. This pushes
            // the report number to the right edge while the check time stays on the left.
            val spacer = View(reportView.context).apply { 
                layoutParams = LinearLayout.LayoutParams(0, 1).apply { weight = 1f }
            }
            addView(spacer)

            // A null report number shows the bare prefix "HC-" rather than a dash.
            val reportNo = report.reportNo ?: "HC-"
            addView(reportView.createText("报告编号: $reportNo", 10f, "#BBBBBB"))
        }
        headerContainer.addView(metaLayout)
        
        // 标题
        val reportTitle = reportExtra?.reportTitle?.takeIf { it.isNotEmpty() } ?: "健康检查报告"
        // Falls back to the default heading both when the title is null and when it is empty.
        val title = reportView.createText(reportTitle, 22f, "#333333", Typeface.BOLD).apply {
            letterSpacing = 0.05f
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 6)
            layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        headerContainer.addView(title)
        
        // 机构名称
        reportExtra?.institutionName?.takeIf { it.isNotEmpty() }?.let { name ->
            val instName = reportView.createText(name, 12f, "#666666").apply {
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            }
            headerContainer.addView(instName)
        }
        
        // 分割线
        val divider = View(reportView.context).apply {
            setBackgroundColor(Color.parseColor("#667EEA"))
            layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2).apply { topMargin = 6 }
        }
        headerContainer.addView(divider)
        reportView.addView(headerContainer)

        // 2. 客户信息
        val clientSection = LinearLayout(reportView.context).apply {
            orientation = LinearLayout.VERTICAL
            val p = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            p.bottomMargin = 18
            layoutParams = p
            
            addView(reportView.createHeader("客户信息"))
            
            // 第一行：基本、末次
            val row1 = LinearLayout(reportView.context).apply {
                orientation = LinearLayout.HORIZONTAL
                background = GradientDrawable().apply { setStroke(1, Color.parseColor("#EEEEEE")) }
                layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 28)
                
                // Name
                addView(reportView.createRow("姓名", report.clientName ?: "-"))
                addView(reportView.createDivider())
                // Age
                addView(reportView.createRow("年龄", report.clientAge?.let { "${it}岁" } ?: "-"))
                addView(reportView.createDivider())
                // Phone
                val rawPhone = report.clientPhone
                // Example: "12345678901" becomes "123" + "****" + "8901". Any value of 11 or more
                // characters is masked this way, keeping everything from index 7 onward. A shorter
                // non-empty value is shown unmasked, and null or empty shows "-".
                val phoneDisplay = when {
                    rawPhone != null && rawPhone.length >= 11 -> {
                        rawPhone.substring(0, 3) + "****" + rawPhone.substring(7)
                    }
                    rawPhone.isNullOrEmpty() -> "-"
                    else -> rawPhone
                }
                addView(reportView.createRow("手机", phoneDisplay))
                addView(reportView.createDivider())
                // Last Period
                val lastPeriodDisplay = report.lastPeriodDate?.take(10) ?: "未填写"
                addView(reportView.createRow("末次月经", lastPeriodDisplay))
            }
            addView(row1)
            
            // 第二行：主诉
            val row2 = LinearLayout(reportView.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                background = GradientDrawable().apply { setStroke(1, Color.parseColor("#EEEEEE")) }
                val rp = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 28)
                rp.topMargin = 0
                layoutParams = rp
                
                // The label has a fixed width of 70 px. The complaint text takes the rest of the
                // row through weight 1.
                val lbl = reportView.createText("主诉", 10f, "#888888").apply {
                    setBackgroundColor(Color.parseColor("#FAFAFA"))
                    setPadding(0,0,0,0)
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(70, FrameLayout.LayoutParams.MATCH_PARENT)
                }
                addView(lbl)
                addView(reportView.createDivider())
                
                // Null and empty complaints get the same placeholder. A long complaint is cut to
                // one line with a trailing ellipsis, so it stays inside the 28 px row.
                val cc = report.chiefComplaint?.takeIf { it.isNotEmpty() } ?: "未填写"
                val ccView = reportView.createText(cc, 11f, "#333333", Typeface.NORMAL).apply {
                    setPadding(10,0,10,0)
                    layoutParams = LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT).apply { weight = 1f }
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
                addView(ccView)
            }
            addView(row2)
        }
        reportView.addView(clientSection)

        // 3. 影像采集
        val photoSection = LinearLayout(reportView.context).apply {
            orientation = LinearLayout.VERTICAL
            val p = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            p.bottomMargin = 18
            layoutParams = p
            
            addView(reportView.createHeader("影像采集"))
            
            val photoRow = LinearLayout(reportView.context).apply {
                orientation = LinearLayout.HORIZONTAL
            }

            // Each pair maps a column heading to the photoType value that selects that column's
            // photos. The list order is the left-to-right column order.
            val targetTypes = listOf(
                "外阴影像" to "vulvar",
                "内阴影像" to "inner",
                "宫颈影像" to "cervix"
            )

            for ((label, type) in targetTypes) {
                // Photos are matched on exact photoType. Photos of any other type never appear,
                // and within a type the list order decides which two are shown.
                val groupPhotos = (report.photos as List<HealthCheckPhoto>).filter { it.photoType == type }
                
                val column = LinearLayout(reportView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    // Each column gets an equal third of the row through weight 1. The 12 px end
                    // margin also applies to the last column, so the row's right edge is inset by
                    // 12 px.
                    layoutParams = LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT).apply { 
                        weight = 1f
                        marginEnd = 12
                    }
                }
                
                // Label
                val lbl = reportView.createText(label, 10f, "#333333").apply {
                    gravity = Gravity.CENTER
                    setBackgroundColor(Color.parseColor("#F5F7FA"))
                    setPadding(0,6,0,6)
                    background = GradientDrawable().apply { setColor(Color.parseColor("#F5F7FA")); cornerRadius = 4f }
                }
                column.addView(lbl)
                
                // Photo Box (2 slots)
                val box = LinearLayout(reportView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply { topMargin = 8 }
                }
                
                // Each column always gets two slots. The first two matching photos fill them and
                // any further photos are ignored. An empty slot becomes a dashed placeholder, and
                // the "暂无影像" text goes only in the first slot, so a fully empty column shows it
                // once.
                for (i in 0 until 2) {
                    val photo = groupPhotos.getOrNull(i)
                    val slotView: View
                    // A photo without a cosUrl is handled like a missing one. A photo whose URL
                    // has no loaded bitmap gets an ImageView with no image, which leaves just its
                    // bordered frame.
                    if (photo?.cosUrl != null) {
                        val bmp = photoBitmaps[photo.cosUrl]
                        slotView = ImageView(reportView.context).apply {
                            // CENTER_CROP fills the slot's column width and 112 px height,
                            // cropping the overflow instead of letterboxing.
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            if (bmp != null) setImageBitmap(bmp) else setBackgroundColor(Color.parseColor("#F5F5F5"))
                            background = GradientDrawable().apply { setStroke(1, Color.parseColor("#EEEEEE")); cornerRadius = 4f }
                        }
                    } else {
                        // Placeholder
                        slotView = TextView(reportView.context).apply {
                            text = if (i == 0) "暂无影像" else ""
                            textSize = 9f
                            setTextColor(Color.parseColor("#BBBBBB"))
                            gravity = Gravity.CENTER
                            setBackgroundColor(Color.parseColor("#F5F5F5"))
                            background = GradientDrawable().apply { 
                                setColor(Color.parseColor("#F5F5F5"))
                                // A dash length and gap of 4 give the placeholder a dashed border,
                                // unlike the solid border around a real photo.
                                setStroke(1, Color.parseColor("#E0E0E0"), 4f, 4f)
                            }
                        }
                    }
                    // Two 112 px slots with an 8 px gap make each column's photo box 232 px tall.
                    val sp = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 112).apply { 
                        topMargin = if (i == 0) 0 else 8 
                    }
                    slotView.layoutParams = sp
                    box.addView(slotView)
                }
                column.addView(box)
                photoRow.addView(column)
            }
            addView(photoRow)
        }
        reportView.addView(photoSection)

        // 4. 八维健康评估
        val radarSection = LinearLayout(reportView.context).apply {
            orientation = LinearLayout.VERTICAL
            val p = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            p.bottomMargin = 18
            layoutParams = p
            
            addView(reportView.createHeader("八维健康评估"))
            
            val radarRow = LinearLayout(reportView.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

            // Radar Chart
            val radarView = RadarChartView(reportView.context).apply {
                // The chart's score map is built from the eight per-dimension fields, each keyed
                // by a code string. All eight keys are distinct, so toMap drops nothing.
                setDimensionConfig(HealthCategories.categories)
                setDynamicColor(true)
                setScores(arrayOf(
                    "vulvar" to report.scoreVulvar.toDouble(),
                    "inner" to report.scoreInner.toDouble(),
                    "elastic" to report.scoreElastic.toDouble(),
                    "moisture" to report.scoreMoisture.toDouble(),
                    "control" to report.scoreControl.toDouble(),
                    "tightness" to report.scoreTightness.toDouble(),
                    "color" to report.scoreColor.toDouble(),
                    "cervix" to report.scoreCervix.toDouble()
                ).toMap())
                layoutParams = LinearLayout.LayoutParams(180, 180)
            }
            
            // Add radar to a frame to center text
            val radarFrame = FrameLayout(reportView.context).apply {
                layoutParams = LinearLayout.LayoutParams(180, 180)
                background = GradientDrawable().apply { setColor(Color.parseColor("#FAFAFA")); cornerRadius = 6f }
                addView(radarView)
                
                // Score Overlay (Center)
                val overlay = LinearLayout(reportView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    
                    // Takes the average of report.scores, not of the eight fields given to the
                    // chart, and rounds half up. Example: a sum of 603 over 8 scores is 75.375,
                    // shown as 75. An empty list gives 0 instead of dividing by zero.
                    val avg = if (report.scores.isEmpty()) 0 else Math.round((report.scores as List<Int>).sumOf { it }.toDouble() / report.scores.size).toInt()
                    // Scores of 80 and above are green, 60 to 79 amber, and below 60 red. The same
                    // cut-offs colour each dimension score below.
                    val colorStr = if (avg >= 80) "#52C41A" else if (avg >= 60) "#FAAD14" else "#FF4D4F"
                    
                    addView(reportView.createText("$avg", 24f, colorStr, Typeface.BOLD).apply { gravity = Gravity.CENTER })
                    addView(reportView.createText("总得分", 9f, "#666666").apply { gravity = Gravity.CENTER; setPadding(0,2,0,0) })
                }
                addView(overlay)
            }
            radarRow.addView(radarFrame)
            
            // Score List
            val listContainer = LinearLayout(reportView.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT).apply { 
                    weight = 1f
                    marginStart = 20
                }
            }
            
            // Scores are read by position: index i is shown under category i of
            // HealthCategories.categories, so both lists must be in the same order.
            val scores = report.scores as List<Int>
            // 2 rows of 4 cols
            for (row in 0 until 2) {
                val rowLayout = LinearLayout(reportView.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply { bottomMargin = 8 }
                }
                for (col in 0 until 4) {
                    val index = row * 4 + col
                    if (index < HealthCategories.categories.size) {
                        // Only the first two parts of each Triple are used. The code looks up the
                        // description in reportView.labels, where a missing label gives an empty
                        // description, and the name is displayed.
                        val (code, name) = HealthCategories.categories[index] as Triple<String, String, String>
                        val score = scores[index]
                        val desc = reportView.labels[code] ?: ""
                        val color = if (score >= 80) "#52C41A" else if (score >= 60) "#FAAD14" else "#FF4D4F"
                        
                        val item = LinearLayout(reportView.context).apply {
                            orientation = LinearLayout.VERTICAL
                            background = GradientDrawable().apply { setColor(Color.parseColor("#F8F9FA")); cornerRadius = 6f }
                            setPadding(8,8,8,8)
                            layoutParams = LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT).apply { weight = 1f; marginEnd = 8 }
                            
                            // Name + Score
                            val header = LinearLayout(reportView.context).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                                
                                addView(reportView.createText(name, 9f, "#333333").apply { layoutParams = LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT).apply { weight = 1f } })
                                addView(reportView.createText("$score", 12f, color, Typeface.BOLD))
                            }
                            addView(header)
                            
                            // Bar
                            val barBg = LinearLayout(reportView.context).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.START
                                layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 3).apply { topMargin = 4 }
                                
                                // Worked example: a score of 75 gives this grey part a weight of
                                // 0.25 and the fill a weight of 0.75.
                                val empty = View(context).apply {
                                    setBackgroundColor(Color.parseColor("#E0E0E0"))
                                    layoutParams = LinearLayout.LayoutParams(0, 3).apply { weight = 1f - score / 100f }
                                }
                                addView(empty)
                                val fill = View(context).apply {
                                    setBackgroundColor(Color.parseColor(color))
                                    // The empty part has weight 1 - score/100 and the fill has
                                    // score/100, so the fill is score percent of the bar. The fill
                                    // is inserted before the empty part, so it grows from the left.
                                    layoutParams = LinearLayout.LayoutParams(0, 3).apply { weight = score / 100f }
                                }
                                addView(fill, 0)
                            }
                            addView(barBg)
                            
                            // Desc
                            addView(reportView.createText(desc, 9f, "#666666").apply { setPadding(0,4,0,0); maxLines = 2 })
                        }
                        rowLayout.addView(item)
                    }
                }
                listContainer.addView(rowLayout)
            }
            radarRow.addView(listContainer)
            addView(radarRow)
        }
        reportView.addView(radarSection)

        // 5. 方案建议 & 服务记录
        reportView.addView(reportView.createSection("方案建议", report.treatmentPlan, "暂无方案建议"))
        reportView.addView(reportView.createSection("服务记录", report.treatmentInfo, "暂无服务记录"))

        // 6. 页脚
        val footer = LinearLayout(reportView.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            
            val line = View(context).apply {
                setBackgroundColor(Color.parseColor("#EEEEEE"))
                layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1)
            }
            addView(line)
            
            val bottom = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.BOTTOM
                layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply { topMargin = 15 }
                
                // Institution Contact
                val contactLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                     layoutParams = LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT).apply { weight = 1f }
                    
                    // The address and phone lines are each added only when present and non-empty.
                    // With neither, the contact column stays empty but still takes the leftover
                    // width.
                    reportExtra?.institutionAddress?.takeIf { it.isNotEmpty() }?.let { address ->
                        val addressView = reportView.createText(address, 10f, "#666666").apply {
                            setPadding(0, 0, 0, 2)
                        }
                        addView(addressView)
                    }
                    
                    reportExtra?.institutionPhone?.takeIf { it.isNotEmpty() }?.let { phone ->
                        val phoneView = reportView.createText(phone, 10f, "#666666")
                        addView(phoneView)
                    }
                }
                addView(contactLayout)
                
                // Disclaimer
                val disclaimerText = reportExtra?.footerText?.takeIf { it.isNotEmpty() } ?: "本报告由美学镜AI辅助生成，仅供参考，不作为医学诊断依据。"
                val disclaimer = reportView.createText(disclaimerText, 10f, "#999999").apply {
                    gravity = Gravity.END
                }
                addView(disclaimer)
            }
            addView(bottom)
        }
        reportView.addView(footer)

        // The layout stays at 794×1123 while the bitmap is 1588×2246. The canvas scale maps each
        // layout pixel to 2×2 bitmap pixels, so text and lines are drawn at the higher resolution
        // rather than stretched afterwards.
        val targetScale = 2
        val bW = pageWidth * targetScale
        val bH = pageHeight * targetScale
        // EXACTLY specs force the page to the A4 size whatever its content. Measure must come
        // before layout, and layout before draw; otherwise the children have no size and nothing
        // is drawn.
        reportView.measure(
            View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY)
        )
        reportView.layout(0, 0, pageWidth, pageHeight)
        // ARGB_8888 uses 4 bytes per pixel, so this bitmap takes 1588 × 2246 × 4 = 14,266,592
        // bytes, about 13.6 MB.
        val bmp = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.scale(targetScale.toFloat(), targetScale.toFloat())
        reportView.draw(c)
        // Recycling comes after draw because the slot ImageViews reference these bitmaps while
        // drawing. From here on, the page view must not be drawn again. The page bitmap has its
        // own pixels and is not affected.
        photoBitmaps.values.forEach { if (!it.isRecycled) it.recycle() }
        // The fragment keeps the finished page in photoBitmap, hides loadingView and shows the
        // page in photoView. fitToWidth runs only after the new bitmap has been set.
        fragment.photoBitmap = bmp
        fragment.loadingView.visibility = View.GONE
        fragment.photoView.setImageBitmap(bmp)
        fragment.photoView.fitToWidth()
    }
}
