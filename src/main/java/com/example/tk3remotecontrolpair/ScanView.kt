/*
 * Paints only a centred square outline, sized from the view's shorter side; it never touches the
 * camera and just sits over the preview.
 */
package com.example.tk3remotecontrolpair

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/** Overlay over the camera preview that frames the square where a QR code is read. */
class ScanView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.green)
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    override fun onDraw(canvas: Canvas) {
        // For a 1080 by 1920 view: side = 756, left = 162 and top = 582, so the square has equal
        // margins on both axes.
        val side = minOf(width, height) * 0.7f
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(left, top, left + side, top + side, paint)
    }
}
