/*
 * Captures a handwritten signature by drawing touch input onto an offscreen bitmap and keeping a
 * copy of every move event. onTouchEvent starts, extends and commits a Path for each stroke. The
 * stored move events feed samplePointList and saveSamples, which turn them into time-relative
 * sample points with a bottom-left origin. getOfflineSignature writes these outputs to files under
 * FilesManager.getPathBirs() and returns the byte form of a Record built from them. Until
 * onSizeChanged runs, bitmap and canvas are 1x1 placeholders, and clearCanvas resets both the
 * pixels and the recorded events.
 */
package com.mobile.signengine.ui.fields

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.graphics.createBitmap
import app.util4.toCompactDateTime
import com.mobile.signengine.Application
import com.mobile.signengine.model.helpers.bir.CaptureDevice
import com.mobile.signengine.model.helpers.bir.Record
import com.mobile.signengine.utilities.FilesManager
import com.mobile.signengine.utilities.getPngBitmapArray
import com.mobile.signengine.utilities.resize
import com.mobile.signengine.utilities.saveToFile
import com.welrotix.utilities.SystemUtils
import com.welrotix.utilities.appendToFile
import com.welrotix.utilities.writeBytesToFile
import java.util.Date
import kotlin.math.roundToInt

class SignView  : View {
    private val defaultStrokeColor = Color.BLACK
    private val maxStrokeWidth = 6
    private val minStrokeWidth = 4
    private val eraseStrokeWidth = 50
    /**
     * Minimum movement in pixels along either axis before a new curve segment is added, so smaller
     * jitters are ignored.
     */
    private val touchTolerance = 4f

    /**
     * Holds the committed strokes and is replaced in onSizeChanged together with canvas, so
     * drawing into it must go through the current canvas field.
     */
    var bitmap = createBitmap(1, 1)
        private set
    private val bitmapPaint = Paint(Paint.DITHER_FLAG)
    private var canvas = Canvas(bitmap)
    private var path = Path()
    /**
     * Chooses how clearCanvas wipes the bitmap: fully transparent pixels when true, opaque white
     * otherwise.
     */
    var transparentSignature = true
    /**
     * Last point reached by the smoothed path; startStroke sets it, and addQuadPoint moves it only
     * once the tolerance is passed.
     */
    private var lastX = -1f
    private var lastY = -1f

    public var strokeWidth = maxStrokeWidth
        set(value) {
            field = value
            strokePaint.strokeWidth = value.toFloat()
        }

    public var strokeColor = defaultStrokeColor
        set(value) {
            field = value
            strokePaint.color = value
        }

    /**
     * Switching modes rewrites the shared strokePaint, so the choice applies to the stroke in
     * progress and to every later one.
     */
    public var isEraseMode = false
        set(value) {
            field = value
            // These resets run first so that leaving erase mode drops the CLEAR transfer mode and
            // restores full opacity before the normal width is applied.
            strokePaint.xfermode = null
            strokePaint.alpha = 0xff
            if (!value) {
                strokePaint.strokeWidth = strokeWidth.toFloat()
                invalidate()
            } else {
                strokePaint.strokeWidth = eraseStrokeWidth.toFloat()
                // CLEAR makes the drawn path punch transparent pixels out of the bitmap instead of
                // painting over them.
                strokePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
        }

    /**
     * Source image for size changes after the first layout: onSizeChanged copies it when it
     * already matches the new size and scales it otherwise.
     */
    var defaultBitmap = createBitmap(1, 1)
    /**
     * Reference image for isEmpty, rebuilt in onSizeChanged with the same size and config as
     * bitmap.
     */
    private var blankBitmap = createBitmap(1, 1)

    /**
     * Last stored move event; ACTION_UP borrows its size, meta state, precision, device and edge
     * flags for the closing sample.
     */
    private var lastEvent = null as MotionEvent?
    private val events = ArrayList<MotionEvent>()

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = defaultStrokeColor
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@SignView.strokeWidth.toFloat()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Smooths the stroke with a quadratic curve once the finger moved far enough
    private fun addQuadPoint(x: Float, y: Float) {
        // Example: with lastX 10 and x 16, dx is 6, which passes the tolerance of 4, so a curve
        // with its control point at the old point ends halfway, at x 13; the next curve or the
        // lineTo in endStroke covers the rest.
        val dx = kotlin.math.abs(x - lastX)
        val dy = kotlin.math.abs(y - lastY)
        if (dx >= touchTolerance || dy >= touchTolerance) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            lastX = x
            lastY = y
        }
    }

    private fun startStroke(x: Float, y: Float) {
        with (path) {
            reset()
            moveTo(x, y)
        }
        lastX = x
        lastY = y
    }

    fun cleanSignature() {
        clearCanvas()
    }

    val biometricImage: ByteArray
        get() {
            return getPngBitmapArray(bitmap)
        }

    val biometricInstance: String
        get() {
            return Application.GBF("")
        }

    fun getOfflineSignature(startTime: Date, fingerCode: String, templateBytes: ByteArray, signatureBytes: ByteArray) : ByteArray {
        val localPathBirs = FilesManager.getPathBirs()

        // This compact timestamp is the shared prefix of the four files this call writes, so they
        // can be matched by capture time.
        val fileName = Date().toCompactDateTime()

        val signFileName = "$fileName${Application.GBF("")}"
        val imgSignFileName = "$fileName${Application.GBF("")}"
        val pointsFileName = "$fileName${Application.GBF("")}"
        val signedBirFileName = "$fileName${Application.GBF("")}"

        signatureBytes.writeBytesToFile(localPathBirs, signFileName)
        saveToFile(bitmap, localPathBirs, imgSignFileName)
        saveSamples(pointsFileName)

        val birEntity = Record(startTime,
            CaptureDevice(),
            samplePointList,
            fingerCode
        )

        // The Record is built from samplePointList, so its bytes, which are both written to disk
        // and returned, reflect only the events since the last clear.
        val birByteArray = birEntity.BIRByteArray

        birByteArray.writeBytesToFile(localPathBirs, signedBirFileName)

        Toast.makeText(context, Application.GBF(""), Toast.LENGTH_SHORT).show()

        return birByteArray
    }

    val samplePointList: List<com.mobile.signengine.model.helpers.bir.SamplePoint> get() {
        val result = arrayListOf<com.mobile.signengine.model.helpers.bir.SamplePoint>()

        // The first pass finds the earliest time across all events, also checking the oldest
        // historical sample of each, so every elapsed time below counts from the first recorded
        // sample.
        var startTime = Long.MAX_VALUE
        events.forEach { event ->
            if (event.historySize > 0) {
                val t = event.getHistoricalEventTime(0)
                if (t < startTime)
                    startTime = t
            }
            val t = event.eventTime
            if (t < startTime)
                startTime = t
        }

        events.forEach { event ->
            var lt = -1L
            for (j in 0 until event.historySize) {
                val et = (event.getHistoricalEventTime(j) - startTime).toInt().toShort()
                val ex = event.getHistoricalX(j).roundToInt().toShort()
                // The y axis is flipped to a bottom-left origin; for example, with height 400, a
                // touch at y 100 becomes 300.
                val ey = (height - event.getHistoricalY(j).roundToInt()).toShort()
                // Pressure is scaled by 100 and rounded, so 0.57 becomes 57.
                val ep = (event.getHistoricalPressure(j) * 100).roundToInt().toShort()
                lt = event.getHistoricalEventTime(j)
                // Samples outside the measured view, such as a finger dragged past an edge, are
                // dropped.
                if (ex >= 0 && ex <= measuredWidth && ey >= 0 && ey <= measuredHeight)
                    result.add(com.mobile.signengine.model.helpers.bir.SamplePoint(ex, ey, ep, et))
            }
            val t = event.eventTime
            if (lt != t) {
                val et = (event.eventTime - startTime).toInt().toShort()
                val ex = event.x.roundToInt().toShort()
                val ey = (height - event.y.roundToInt()).toShort()
                val ep = (event.pressure * 100).roundToInt().toShort()

                if (ex >= 0 && ex <= measuredWidth && ey >= 0 && ey <= measuredHeight)
                    result.add(com.mobile.signengine.model.helpers.bir.SamplePoint(ex, ey, ep, et))
            }
        }
        if (result.size > 1)
            // Sorting by elapsed time puts samples from separate events in order, including the
            // release sample added at ACTION_UP.
            result.sortBy { it.ellapsedMillisencods }
        return result.toList()
    }

    fun getSignature(data: String?, bytes: ByteArray) : ByteArray {
        return ByteArray(4)
    }

    fun isEmpty(): Boolean {
        // Compares size, config and every pixel against the untouched reference image.
        return bitmap.sameAs(blankBitmap)
    }

    override fun onDraw(canvas: Canvas) {
        // The committed bitmap is drawn first and the live path on top, so the current stroke
        // shows before endStroke commits it.
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Stroke width scaled by screen density, clamped between min and max
        val metrics = resources.displayMetrics
        // Example: densityDpi 480 gives 480 x 6 / 528, about 5.45, which is in range; 320 gives
        // about 3.64, raised to 4; 640 gives about 7.27, cut to 6.
        var scale = metrics.densityDpi.toFloat() * maxStrokeWidth / 528
        if (scale < minStrokeWidth)
            scale = minStrokeWidth.toFloat()
        if (scale > maxStrokeWidth)
            scale = maxStrokeWidth.toFloat()
        // This is set on the paint directly, so the strokeWidth property keeps its own value.
        strokePaint.strokeWidth = scale
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (w != 0 && h != 0) {
            // The first real layout, where the old size is zero, gets a fresh empty bitmap; later
            // size changes start from defaultBitmap.
            bitmap = if (oldh != 0 && oldw != 0) {
                if (defaultBitmap.width == w && defaultBitmap.height == h)
                    defaultBitmap.copy(Bitmap.Config.ARGB_8888, true)
                else
                    defaultBitmap.resize(intArrayOf(w, h))
            } else
                createBitmap(w, h)
            // The reference matches the bitmap's size and config so that the sameAs comparison in
            // isEmpty can succeed.
            blankBitmap = createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
            canvas = Canvas(bitmap)
            // Clears the new bitmap and discards the recorded events, so a capture in progress
            // starts over after a resize.
            clearCanvas()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startStroke(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Records a final zero-pressure sample just after the last move
                lastEvent?.let {
                    // The release sample is placed one millisecond after release, at the release
                    // point, with pressure 0. It is added only if a move was recorded, since only
                    // clearCanvas sets lastEvent back to null.
                    val nextEvent =
                        MotionEvent.obtain(
                            event.downTime,
                            event.eventTime + 1,
                            event.action,
                            x,
                            y,
                            0f,
                            it.size,
                            it.metaState,
                            it.xPrecision,
                            it.yPrecision,
                            it.deviceId,
                            it.edgeFlags
                            )
                    lastEvent = nextEvent
                    events.add(nextEvent)
                }
                endStroke()
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // A copy is kept because the system may recycle the delivered event after
                // dispatch, and the copy keeps its batch of historical samples.
                val nextEvent = MotionEvent.obtain(event)
                lastEvent = nextEvent
                events.add(nextEvent)
                addQuadPoint(x, y)
                // In erase mode, each move segment is committed to the bitmap at once and the path
                // restarts at the finger, so erasing shows immediately.
                if (isEraseMode) {
                    path.lineTo(lastX, lastY)
                    canvas.drawPath(path, strokePaint)
                    path.reset()
                    path.moveTo(x, y)
                }
                invalidate()
            }
        }
        // Returning true for ACTION_DOWN is what makes the view receive the following move and up
        // events.
        return true
    }

    private fun endStroke() {
        // Closes the gap between the last curve end and the last accepted point, then draws the
        // stroke into the bitmap for good.
        path.lineTo(lastX, lastY)
        canvas.drawPath(path, strokePaint)
        path.reset()
    }

    private fun clearCanvas() {
        if (transparentSignature)
            // With CLEAR mode, every pixel becomes transparent whatever the color; SRC with white
            // writes opaque white instead.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        else
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC)
        // Dropping the events here means samplePointList and saveSamples only see strokes made
        // after the latest clear.
        lastEvent = null
        events.clear()
        invalidate()
    }

    private fun saveSamples(fileName: String?) {
        val localPathBirs = FilesManager.getPathBirs()
        var startTime = Long.MAX_VALUE
        fileName?.let {
            // A header line is written before any sample. With a null fileName nothing goes to a
            // file, but the samples are still logged.
            Application.GBF("").appendToFile(localPathBirs, it)
        }
        events.forEach {event ->
            if (event.historySize > 0) {
                val t = event.getHistoricalEventTime(0)
                if (t < startTime)
                    startTime = t
            }
            val t = event.eventTime
            if (t < startTime)
                startTime = t
        }
        var points = 0
        events.forEach {event ->
            var lt = -1L
            for (j in 0 until event.historySize) {
                val et = (event.getHistoricalEventTime(j) - startTime).toInt().toShort()
                val ex = event.getHistoricalX(j).roundToInt().toShort()
                val ey = (height - event.getHistoricalY(j).roundToInt()).toShort()
                // Pressure is rounded without scaling, so a reading of 0.57 is stored as 1.
                val ep = event.getHistoricalPressure(j).roundToInt().toShort()
                if (ex >= 0 && ex <= measuredWidth && ey >= 0 && ey <= measuredHeight) {
                    // Fields are joined with no separator, in the order time, x, y, pressure.
                    val sampleString = "$et$ex$ey$ep"
                    SystemUtils.logWithContext(sampleString)
                    fileName?.let {
                        sampleString.appendToFile(localPathBirs, it)
                    }
                }
                lt = event.getHistoricalEventTime(j)
                // Counts every sample read, including those dropped by the bounds check.
                points++
            }

            val t = event.eventTime
            if (lt != t) {
                val et = (event.eventTime - startTime).toInt().toShort()
                val ex = event.x.roundToInt().toShort()
                val ey = (height - event.y.roundToInt()).toShort()
                val ep = event.pressure.roundToInt().toShort()

                if (ex >= 0 && ex <= measuredWidth && ey >= 0 && ey <= measuredHeight) {
                    val sampleString = "$et$ex$ey$ep"
                    SystemUtils.logWithContext(sampleString)
                    fileName?.let {
                        sampleString.appendToFile(localPathBirs, it)
                    }
                }
                points++
            }
        }
        SystemUtils.logWithContext("${Application.GBF("")}$points")
    }
}
