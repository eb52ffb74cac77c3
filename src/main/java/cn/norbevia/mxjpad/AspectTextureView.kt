/*
 * Sizes a TextureView to an aspect ratio and, in landscape with cropFillEnabled, stretches the
 * content vertically to fill it, while colorMatrix tints it through the layer paint. onMeasure
 * picks the box size, onLayout runs applyAspectTransform on the final size, and a configuration
 * change reruns both. aspectRatio and cropFillEnabled only take effect on the next layout.
 */
package cn.norbevia.mxjpad

import android.content.Context
import android.content.res.Configuration
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.TextureView

/**
 * TextureView，支持两个独立功能：
 *
 * 1. colorMatrix：通过 layer Paint 的 ColorFilter 应用色彩校正，置 null 恢复原色。
 *
 * 2. cropFillEnabled：横向时按 16:9 测量，并用 setTransform 裁切填满。
 */
class AspectTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : TextureView(context, attrs, 0) {

    /**
     * Width divided by height; zero or below turns off both the aspect measuring and the crop
     * transform.
     */
    @JvmField
    var aspectRatio = 0f

    /**
     * 设为 true 时启用 setTransform 裁切填满模式（16:9 横向）。
     */
    @Volatile
    var cropFillEnabled = false

    private val paint = Paint()

    /**
     * 色彩校正矩阵。非 null 时通过 layer Paint 的 ColorFilter 校正；
     * 置 null 恢复原色。
     */
    var colorMatrix: ColorMatrix? = null
        set(value) {
            field = value
            paint.colorFilter = value?.let { ColorMatrixColorFilter(it) }
            // Handing the paint to setLayerType again makes the layer pick up the new filter.
            setLayerType(LAYER_TYPE_SOFTWARE, paint)
            invalidate()
        }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
        isOpaque = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availW = MeasureSpec.getSize(widthMeasureSpec)
        val availH = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // cropFillEnabled 且横向时：强制 16:9（配合 setTransform 裁切填满）
        // 否则：用传入的 aspectRatio
        val targetRatio = if (cropFillEnabled && availW > availH) 16f / 9f else aspectRatio
        val outW: Int
        val outH: Int
        // Height-bound when the space is wider than the target, e.g. 1920x1000 at 16:9 gives
        // 1777x1000; otherwise width-bound, e.g. 1000x1000 gives 1000x562.
        if (availW.toFloat() / availH > targetRatio) {
            outH = availH; outW = (availH * targetRatio).toInt()
        } else {
            outW = availW; outH = (availW / targetRatio).toInt()
        }
        setMeasuredDimension(outW, outH)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        applyAspectTransform()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requestLayout()
    }

    /**
     * cropFillEnabled 且横向时：setTransform 纵向放大裁切填满。
     * 其余情况清除变换。
     */
    fun applyAspectTransform() {
        if (!cropFillEnabled || width <= height || width <= 0 || height <= 0 || aspectRatio <= 0f) {
            setTransform(Matrix())
            return
        }
        val viewW = width.toFloat()
        val viewH = height.toFloat()
        if (viewW <= 0f || viewH <= 0f) return
        val ratio = aspectRatio
        val viewRatio = viewW / viewH
        if (ratio >= viewRatio) { setTransform(Matrix()); return }
        // E.g. a 1920x1080 view with aspectRatio 4/3 gives scaleY 1.333 and a scaled height of
        // 1440, then shifts up by 180 so the overflow is cut evenly top and bottom.
        val scaleY = viewRatio / ratio
        setTransform(Matrix().apply {
            postScale(1f, scaleY)
            postTranslate(0f, -(viewH * scaleY - viewH) / 2f)
        })
    }
}
