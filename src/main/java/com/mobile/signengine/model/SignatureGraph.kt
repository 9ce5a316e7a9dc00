package com.mobile.signengine.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.itextpdf.text.Rectangle
import com.mobile.signengine.utilities.getPngBitmapArray

/**
 * Representa un elemento gráfico que se pondrá a modo de firma en un fichero PDF
 */
data class SignatureGraph(
    var tag: TagFirma,
    var graphBytes: ByteArray
) {

    /**
     * Transforma el array de bytes de una imagen en un bitmam
     * @return Bitmap: el bitmap generado con los datos del array
     */
    fun getGraphBitmap(): Bitmap {
        return BitmapFactory.decodeByteArray(graphBytes, 0, graphBytes.size)
    }

    /**
     * Calcula el rectangulo de la página pdf en el que se insertará el bitmap
     * a partir de los datos de la TagFirma
     * @param pageRect transform: el marco de la página donde se insertará el bitmap en pixeles de pantalla
     * @return el marco de la página donde se insertará el bitmap en sistema de referencia pdf
     */
    fun getPdfRect(pageRect: Rectangle): Rectangle {
        var x = tag.x
        val y = Math.abs(tag.pageHeight - tag.y)

        val APIx = x * pageRect.M() / tag.pageWidth
        val APIy = y * pageRect.y() / tag.pageHeight
        val APIw = tag.width * pageRect.M() / tag.pageWidth
        val APIh = tag.height * pageRect.y() / tag.pageHeight


        return Rectangle(APIx, APIy, APIx + APIw, APIy + APIh)
    }

    /**
     * Recoge un bitmap y obtiene un array de bytes y lo almacena en el miembro graphBytes
     * @param bitmap: el bitmap a convertir
     */
    fun setBitmap(bitmap: Bitmap) {
        graphBytes = getPngBitmapArray(bitmap)
    }

}
