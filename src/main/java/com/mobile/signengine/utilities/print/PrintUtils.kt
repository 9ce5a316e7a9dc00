/*
 * Prints the file at a given path through Android's print framework and deletes that file once the
 * job ends. The anonymous PrintDocumentAdapter shares the path and document with three framework
 * callbacks. onLayout supplies document info, onWrite copies the file's bytes to the destination
 * the framework provides, and onFinish deletes the file. The file must therefore exist until the
 * job finishes.
 */
package com.mobile.signengine.utilities.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import com.mobile.signengine.Application
import com.mobile.signengine.model.Document
import com.welrotix.utilities.SystemUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class PrintUtils {
    /**
     * Returns as soon as the job is handed over; layout, writing and deletion happen later in the
     * callbacks, and the null attributes leave print settings to the framework.
     */
    fun print(path:String, document: Document, context: Context){
        val printManager = context.getSystemService(
            Application.GBF("")) as PrintManager
        val jobName = document.fileDisplayName
        printManager!!
            .print(jobName,
                object : PrintDocumentAdapter(){
                    // Runs after writing is done, so the file is removed only once onWrite could
                    // read it; an exception while deleting is only logged.
                    override fun onFinish() {
                        super.onFinish()
                        try {
                            val archivo = File(path)
                            archivo.delete()
                        }catch (e:Exception){
                            SystemUtils.logException(e)
                        }
                    }
                    override fun onLayout(
                        oldAttributes: PrintAttributes,
                        newAttributes: PrintAttributes,
                        cancellationSignal: CancellationSignal,
                        callback: LayoutResultCallback,
                        extras: Bundle
                    ) {
                        if (cancellationSignal.isCanceled) {
                            callback.onLayoutCancelled()
                            return
                        }

                        val pdi = PrintDocumentInfo
                            .Builder(document.fileDisplayName)
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .build()
                        // True reports a changed layout on every call, whatever the old and new
                        // attributes were; no page count is set.
                        callback.onLayoutFinished(pdi, true)
                    }

                    override fun onWrite(
                        pages: Array<PageRange>,
                        destination: ParcelFileDescriptor,
                        cancellationSignal: CancellationSignal,
                        callback: WriteResultCallback
                    ) {
                        var `in`: InputStream? = null
                        var out: OutputStream? = null
                        try {
                            `in` = FileInputStream(path)
                            out = FileOutputStream(destination.fileDescriptor)
                            val buf = ByteArray(1024)
                            var bytesRead: Int
                            // Copies in 1024-byte chunks until read returns -1; e.g. a 2500-byte
                            // file is written as 1024, 1024 and 452 bytes, and the whole file is
                            // always reported as all pages.
                            while (`in`.read(buf).also { bytesRead = it } > 0) {
                                out.write(buf, 0, bytesRead)
                            }
                            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                        } catch (e: Exception) {
                            // a failed copy is not reported; the streams are still closed below
                        } finally {
                            // Reached whether or not the copy succeeded, so opened streams get
                            // closed.
                            try {
                                `in`?.close()
                                out?.close()
                            } catch (e: IOException) {
                                SystemUtils.logException(e)
                            }
                        }

                    }
                }, null)
    }
}
