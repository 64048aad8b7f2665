/*
 * Lets the user draw freehand strokes by touch and keeps them as an undoable list. Touch events
 * build the current stroke in mPath, which onDraw paints live over an offscreen bitmap. On release
 * the stroke is drawn into that bitmap through mCanvas, and a copy of it and its paint goes into
 * pathHistory. Undo wipes the bitmap and replays the remaining history.
 */
package net.ralnetra.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class PaintView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var mX: Float = 0.toFloat()
    private var mY: Float = 0.toFloat()
    private val mPath: Path
    private val mBitmapPaint: Paint
    private val mPaint: Paint
    /**
     * Each entry owns copies of its Path and Paint, so later color changes or path resets leave
     * recorded strokes intact, and undo redraws each stroke in its own color.
     */
    private val pathHistory = mutableListOf<Pair<Path, Paint>>()

    private var mBitmap: Bitmap? = null
    private var mCanvas: Canvas? = null

    init {
        mPath = Path()
        mBitmapPaint = Paint(Paint.DITHER_FLAG)

        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.color = Color.GRAY
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = 8f
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A resize replaces the bitmap, so earlier strokes are not shown until undo redraws
        // pathHistory. A zero side gets 1 px, because createBitmap rejects a zero size.
        mBitmap = Bitmap.createBitmap(w.coerceAtLeast(1), h.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        mBitmap?.let {
            mCanvas = Canvas(it)
        }
    }

    /**
     * Relies on onSizeChanged having created mBitmap before the first draw.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(mBitmap!!, 0f, 0f, mBitmapPaint)
        canvas.drawPath(mPath, mPaint)
    }

    private fun touchStart(x: Float, y: Float) {
        mPath.reset()
        mPath.moveTo(x, y)
        mX = x
        mY = y
    }

    /**
     * Moves under TOUCH_TOLERANCE on both axes are dropped. An accepted move curves from the
     * previous point toward the midpoint, so from (0, 0) a move to (10, 4) passes because 10 >= 6
     * and ends at (5, 2).
     */
    private fun touchMove(x: Float, y: Float) {
        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
        }
    }

    private fun touchUp() {
        // Closes the gap between the last midpoint and the last accepted point.
        mPath.lineTo(mX, mY)

        pathHistory.add(Pair(Path(mPath), Paint(mPaint)))
        // commit the path to our offscreen
        mCanvas?.drawPath(mPath, mPaint)
        // kill this so we don't double draw
        mPath.reset()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart(x, y)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                touchMove(x, y)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                touchUp()
                invalidate()
            }
        }
        // Returning true on ACTION_DOWN keeps the gesture's later move and up events coming to
        // this view.
        return true
    }

    /**
     * Snapshots the view as drawn, including the background and any stroke in progress.
     */
    fun getBitmap(): Bitmap {
        setDrawingCacheEnabled(true)
        buildDrawingCache()
        val bitmap = Bitmap.createBitmap(getDrawingCache())
        setDrawingCacheEnabled(false)
        return bitmap
    }


    fun getColor(): Int {
        return mPaint.color
    }

    fun setColor(color: Int) {
        mPaint.color = color
    }

    fun hasPainting(): Boolean {
        return pathHistory.size > 0
    }

    fun clear() {
        mBitmap?.eraseColor(Color.TRANSPARENT)
        pathHistory.clear()
        invalidate()
        System.gc()
    }

    fun undo() {
        if (pathHistory.size > 0) {
            pathHistory.removeLast()
            // CLEAR mode sets every pixel to transparent, which a plain transparent fill would not
            // do.
            mCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            for (element in pathHistory) {
                mCanvas?.drawPath(element.first, element.second)
            }
            invalidate()
            System.gc()
        }
    }


    companion object {

        private const val TOUCH_TOLERANCE = 6f
    }
}
