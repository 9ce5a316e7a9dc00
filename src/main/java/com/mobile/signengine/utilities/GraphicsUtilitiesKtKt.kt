/*
 * Provides top-level helpers and extension functions for tinting and showing views, colour maths,
 * bitmap cropping, resizing and encoding, and hiding the keyboard. The JvmName annotation exposes
 * them to Java as static methods of GraphicsUtilities. The functions are independent and share no
 * state.
 */
@file:JvmName("GraphicsUtilities")

package com.mobile.signengine.utilities

import androidx.core.graphics.ColorUtils
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mobile.signengine.Application
import com.welrotix.utilities.SystemUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import androidx.core.view.ViewCompat

// Applies a single-color tint list to the view
private fun setTextColorList(view: View, color: Int) {
    // The single empty state set matches every view state, so the one colour applies whatever the
    // view's state.
    val colorStateList = ColorStateList(
        arrayOf(
            intArrayOf()
        ), intArrayOf(
            color
        )
    )
    ViewCompat.setBackgroundTintList(view, colorStateList)
}

fun View.setBGColor(color: Int) {
    val colorStateList = ColorStateList(
        arrayOf(
            intArrayOf()
        ), intArrayOf(
            color
        )
    )
    // Only the first matching branch runs, so order matters. FloatingActionButton is an ImageView
    // and must be tested first to get a background tint rather than a colour filter.
    if (this is FloatingActionButton) backgroundTintList = colorStateList
    else if (this is ImageView) setColorFilter(color)
    else if (this is TextView) setTextColorList(this, color)
    else if (this is AppCompatButton) setBackgroundColor(color)
    else if (this is ConstraintLayout) background = ColorDrawable(color)
    else if (this is Toolbar) background = ColorDrawable(color)
    else setBackgroundColor(color)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

fun SwitchCompat.setColors(thumbColor: Int, trackColor: Int) {
    // MULTIPLY scales the drawable's existing colours by the given colour rather than replacing
    // them.
    thumbDrawable.setColorFilter(thumbColor, PorterDuff.Mode.MULTIPLY)
    trackDrawable.setColorFilter(trackColor, PorterDuff.Mode.MULTIPLY)
}

/**
 * Returns [left, top, width, height] of the drawn image in view pixels. With no drawable it
 * returns all zeros, never null.
 */
fun getBitmapPositionInsideImageView(imageView: ImageView): IntArray? {
    val ret = IntArray(4)
    if (imageView.getDrawable() == null) return ret

    // Get image dimensions
    // Get image matrix values and place them in an array
    val f = FloatArray(9)
    imageView.getImageMatrix().getValues(f)

    // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
    val scaleX = f[Matrix.MSCALE_X]
    val scaleY = f[Matrix.MSCALE_Y]

    // Get the drawable (could also get the bitmap behind the drawable and getWidth/getHeight)
    val d: Drawable = imageView.getDrawable()
    val origW: Int = d.getIntrinsicWidth()
    val origH: Int = d.getIntrinsicHeight()

    // Calculate the actual dimensions
    val actW = Math.round(origW * scaleX)
    val actH = Math.round(origH * scaleY)
    ret[2] = actW
    ret[3] = actH

    // Get image position
    // We assume that the image is centered into ImageView
    val imgViewW: Int = imageView.getWidth()
    val imgViewH: Int = imageView.getHeight()
    // Continuing the example in a 400x300 view: left is (400-300)/2 = 50 and top is (300-150)/2 =
    // 75. Integer division drops any half pixel.
    val top = ((imgViewH - actH) / 2)
    val left = ((imgViewW - actW) / 2)
    ret[0] = left
    ret[1] = top
    return ret
}

fun getColorStateList(colorCode: Int): ColorStateList {
    return ColorStateList(
        arrayOf(
            intArrayOf()
        ), intArrayOf(
            colorCode
        )
    )
}

/**
 * Sets alpha to 70 out of 255, keeping the RGB channels.
 */
fun getTransparentColor(colorCode: Int): Int =
    ColorUtils.setAlphaComponent(colorCode, 70)

/**
 * Alpha 30 is lower than getTransparentColor's 70, so this result is more see-through.
 */
fun getDarkTransparentColor(colorCode: Int): Int =
    ColorUtils.setAlphaComponent(colorCode, 30)

/**
 * Scales HSV value (brightness) to 80%, e.g. V 1.0 becomes 0.8, leaving hue and saturation
 * unchanged.
 */
fun getDarkerColor(color: Int): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    hsv[2] *= 0.8f // value component
    return Color.HSVToColor(hsv)
}

fun saveToFile(bitmap: Bitmap, path: String, fileName: String) {

    val dir = File(path)

    // If the directory does not exist, nothing is written and nothing is reported.
    if (dir.exists()) {
        val bmpFile = File(path, fileName)

        try {
            val fOut = FileOutputStream(bmpFile)
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
    }
}

fun getJpgBitmapArray(bitmap: Bitmap): ByteArray =
    with(ByteArrayOutputStream()) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, this)
        this.toByteArray()
    }

fun getPngBitmapArray(bitmap: Bitmap): ByteArray =
    with(ByteArrayOutputStream()) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, this)
        this.toByteArray()
    }

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Application.GBF("")) as InputMethodManager
    var view = activity.currentFocus
    // With no focused view, a new View is created so the call still has a view to take a window
    // token from.
    if (view == null) view = View(activity)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Makes a new ARGB_8888 bitmap the size of the rect and draws the source shifted by -left,-top, so
 * the rect's top-left lands at the origin. Rect(10,20,110,70) gives 100x50. Parts of the rect
 * outside the source stay transparent.
 */
fun crop(bitmap: Bitmap, crop: Rect): Bitmap {
    val croppedBitmap = Bitmap.createBitmap(
        crop.right - crop.left,
        crop.bottom - crop.top, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(croppedBitmap)
    canvas.drawBitmap(bitmap, -crop.left.toFloat(), -crop.top.toFloat(), null)
    return croppedBitmap
}

// Reshapes the bitmap to the aspect ratio given by maxDimensions
fun Bitmap.resize(maxDimensions: IntArray): Bitmap {
    return when {
        // A zero first entry means no target ratio, and the same bitmap instance is returned.
        maxDimensions[0] == 0 -> this
        else -> {
            var newWidth = this.width
            var newHeight = this.height
            val ratioMax = maxDimensions[0].toFloat() / maxDimensions[1].toFloat()
            // Keeps the longer side for the ratio and shrinks the other. On a 400x400 bitmap, max
            // [16,9] gives 400x225 and [3,4] gives 300x400. Filtering is off when scaling.
            if (ratioMax > 1) newHeight = (newWidth / ratioMax).toInt()
            else newWidth = (newHeight * ratioMax).toInt()
            Bitmap.createScaledBitmap(this, newWidth, newHeight, false)
        }
    }
}

/**
 * A ratio of exactly 1.0 returns this bitmap. Otherwise both sides are scaled and truncated, e.g.
 * 0.5 on 301x200 gives 150x100.
 */
fun Bitmap.resize(ratio: Double): Bitmap =
    when (ratio) {
        1.0 -> this
        else -> {
            val newWidth = this.width * ratio
            val newHeight = this.height * ratio
            Bitmap.createScaledBitmap(this, newWidth.toInt(), newHeight.toInt(), false)
        }
    }
