/*
 * Turns density-independent sizes into pixels and back, and loads, rotates, compresses and saves
 * bitmaps. All methods sit in a companion object, so they are called without an instance and share
 * no state. Bitmaps come from a file path, a byte array or a content Uri. Load failures are logged
 * and give null. JPEG bytes go from getBitmapArray or syncSaveBitmap, and syncSaveBitmap passes
 * them through setImageDpi before writing them to disk.
 */
package com.mobile.signengine.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.view.Display
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.mobile.signengine.Application
import com.welrotix.utilities.SystemUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class GraphicsUtilitiesKt {
    companion object {
        /**
         * Multiplies by the display density and rounds down, e.g. 10dp at density 2.625 gives
         * 26.25, which becomes 26px.
         */
        fun dp2px(context: Context, dip: Float): Int {
            return Math.floor((dip * context.getResources().getDisplayMetrics().density).toDouble())
                .toInt()
        }

        /**
         * Divides by the density and rounds down, so a dp2px round trip can lose up to one unit.
         */
        fun px2dp(context: Context, px: Float): Int {
            return Math.floor((px / context.getResources().getDisplayMetrics().density).toDouble())
                .toInt()
        }

        fun getScreenSize(context: Context): Point {
            val size = Point()
            val wm =
                context.getSystemService(Application.GBF("")) as WindowManager
            val display: Display = wm.defaultDisplay
            display.getSize(size)
            return size
        }

        /**
         * Builds a new bitmap drawn through a rotation matrix with filtering on, so non-right
         * angles are smoothed. On any exception the error is logged and null is returned instead
         * of throwing.
         */
        fun getRotatedBitmap(
            bitmap: Bitmap,
            rotationAngleInDegree: Float
        ): Bitmap? {
            return try {
                val matrix = Matrix()
                matrix.postRotate(rotationAngleInDegree)
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            } catch (e: java.lang.Exception) {
                SystemUtils.logError(Application.GBF(""), e)
                null
            }
        }

        /**
         * Decodes the file and re-encodes it as JPEG. A missing or undecodable file gives null.
         */
        fun getBitmapArray(filePath: String): ByteArray? {
            return getBitmapArray(getBitmap(filePath))
        }

        fun getBitmap(filePath: String): Bitmap? {
            var bitmap: Bitmap? = null
            val imageFile = File(filePath)
            val length = imageFile.length()
            val options = BitmapFactory.Options()
            try {
                // A false value makes BitmapFactory decode the full pixel data rather than only
                // the bounds.
                options.inJustDecodeBounds = false
                bitmap = BitmapFactory.decodeFile(filePath, options)
            } catch (ex: java.lang.Exception) {
                SystemUtils.logError(Application.GBF(""), ex)
            }
            return bitmap
        }

        /**
         * Encodes as JPEG at quality 90. A null bitmap gives null rather than an empty array.
         */
        fun getBitmapArray(bitmap: Bitmap?): ByteArray? {
            var resultByteArray: ByteArray? = null
            if (bitmap != null) {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                resultByteArray = stream.toByteArray()
            }
            return resultByteArray
        }

        fun getBitmap(byteArrayin: ByteArray?): Bitmap? {
            var bitmap: Bitmap? = null
            if (byteArrayin != null) {
                try {
                    bitmap = BitmapFactory.decodeByteArray(
                        byteArrayin,
                        0,
                        byteArrayin.size
                    )
                } catch (ex: java.lang.Exception) {
                    SystemUtils.logError(Application.GBF(""), ex)
                }
            }
            return bitmap
        }

        /**
         * Opens the Uri through the content resolver. If no descriptor comes back, the !! throws
         * and the catch logs it, so the caller gets null.
         */
        fun getBitmap(context: Context, uri: Uri): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val options = BitmapFactory.Options()
                val fileDescriptor = context.getContentResolver()
                    .openAssetFileDescriptor(uri, Application.GBF(""))
                bitmap = BitmapFactory.decodeFileDescriptor(
                    fileDescriptor!!.fileDescriptor,
                    null,
                    options
                )
            } catch (ex: java.lang.Exception) {
                SystemUtils.logError(Application.GBF(""), ex)
            }
            return bitmap
        }

        /**
         * Reads the translation the ImageView matrix applies to its drawable. Index 0 holds the
         * vertical offset and index 1 the horizontal offset, the reverse of x,y order.
         */
        fun getBitmapOffset(
            image: ImageView,
            includeLayout: Boolean
        ): IntArray {
            val offset = IntArray(2)
            val f = FloatArray(9)
            image.getImageMatrix().getValues(f)
            offset[0] = f[Matrix.MTRANS_Y].toInt()
            offset[1] = f[Matrix.MTRANS_X].toInt()
            if (includeLayout) {
                // The cast throws ClassCastException if the view's layout params do not carry
                // margins.
                val lp = image.getLayoutParams() as ViewGroup.MarginLayoutParams
                val topOffset: Int = image.getPaddingTop() + lp.topMargin
                val leftOffset: Int = image.getPaddingLeft() + lp.leftMargin
                offset[0] += topOffset
                offset[1] += leftOffset
            }
            return offset
        }

        /**
         * Encodes the bitmap as JPEG, stamps 300 dpi into the bytes, then writes them to path. IO
         * errors are logged, not thrown.
         */
        fun syncSaveBitmap(bitmapOut: Bitmap, path: String) {
            val bytesOut = ByteArrayOutputStream()
            var array: ByteArray
            bitmapOut.compress(Bitmap.CompressFormat.JPEG, 90, bytesOut)
            array = bytesOut.toByteArray()
            array = setImageDpi(array, 300)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(path)
                fos.write(array)
            } catch (e: IOException) {
                SystemUtils.logException(e)
            } finally {
                try {
                    // Closing in finally releases the stream even when write fails.
                    fos?.close()
                } catch (e: IOException) {
                    SystemUtils.logException(e)
                }
            }
            // Recycling runs even when writing failed, so the caller must not draw or reuse
            // bitmapOut after this call.
            bitmapOut.recycle()
        }

        @Suppress("NAME_SHADOWING")
        fun setImageDpi(imageByte: ByteArray, dpi: Int): ByteArray {
            var dpi = dpi
            run {
                imageByte[13] = 1 // Sets the JFIF density units to dots per inch
                imageByte[14] = (dpi shr 8).toByte() // Changes the value of the x components
                imageByte[15] = (dpi and 0xff).toByte() // Changes the value of the x components
                imageByte[16] = (dpi shr 8).toByte() // Changes the value of the y components
                imageByte[17] = (dpi and 0xff).toByte() // Changes the value of the y components
            }
            return imageByte
        }
    }
}
