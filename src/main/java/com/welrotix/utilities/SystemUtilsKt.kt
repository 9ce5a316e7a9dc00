/*
 * Provides String and ByteArray extensions for text cleanup, Base64 and Java-serialization round
 * trips, and file writes. appendToLogFile builds a dated file name in the app's logs directory and
 * hands the text to appendToFile; SystemUtils.writeLog uses it for file output. The file helpers
 * report failure by returning false and log the exception through SystemUtils.logThrowable instead
 * of throwing.
 */
@file:JvmName("SystemUtilsKt")

package com.welrotix.utilities

import android.content.Context
import android.util.Base64
import app.util4.AppFiles
import app.util4.SafeObjectInputStream
import app.util4.toCompactDate
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.Date

/**
 * Turns each NUL character into an underscore.
 */
fun String.replaceNullChars(): String = replace('\u0000', '_')

fun String.removeGroupSeparator() = replace("\u001D", "")

/**
 * Overwrites any earlier contents; returns true only when the file existed or was created and the
 * write completed.
 */
fun ByteArray.writeBytesToFile(path: String, filename: String): Boolean {
    var isFileCreated = true
    val file = File(path, filename)

    if (!file.exists()) {
        try {
            file.createNewFile()
        } catch (ex: Exception) {
            SystemUtils.logThrowable(ex)
            isFileCreated = false
        }
    }

    var writeFileSucceeded = false
    try {
        FileOutputStream(file).use { fos ->
            fos.write(this)
            fos.flush()
        }
        writeFileSucceeded = isFileCreated
    } catch (ex: Exception) {
        SystemUtils.logThrowable(ex)
    }
    return writeFileSucceeded
}

fun String.decodeBase64(): ByteArray {
    return Base64.decode(this, 0)
}

/**
 * Reverses serialize: it Base64-decodes with default flags and reads one object through
 * SafeObjectInputStream, leaving the cast to the caller.
 */
fun String.deserialize(): Any {
    val byteArrayInputStream = ByteArrayInputStream(Base64.decode(this, 0))
    val objectInputStream = SafeObjectInputStream(byteArrayInputStream)
    val objectToReturn = objectInputStream.readObject()
    objectInputStream.close()
    return objectToReturn
}

fun Any.serialize(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
    objectOutputStream.writeObject(this)
    objectOutputStream.close()
    // Flag 0 is Base64.DEFAULT, which inserts line breaks; decodeBase64 and deserialize decode
    // with the same flag.
    return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)
}

/**
 * Opens in append mode, so repeated calls add lines; returns true only when both creation and the
 * write succeed.
 */
fun String.appendToFile(path: String, filename: String, newLine: Boolean = true): Boolean {
    var isFileCreated = true
    val file = File("$path/", filename)

    if (!file.exists()) {
        try {
            file.createNewFile()
        } catch (ex: IOException) {
            SystemUtils.logThrowable(ex)
            isFileCreated = false
        }
    }

    var appendRow = false
    try {
        BufferedWriter(FileWriter(file, true)).use { buffer ->
            buffer.append(this)
            if (newLine) { buffer.newLine() }
        }
        appendRow = isFileCreated
    } catch (ex: IOException) {
        SystemUtils.logThrowable(ex)
    }
    return appendRow
}

fun String.appendToLogFile(context: Context): Boolean {
    val date = Date()
    // One file per compact date, so all lines from the same day share a file.
    val filename = "SignPlus${date.toCompactDate()}log.txt"
    return this.appendToFile(AppFiles.getLogsDirPath(context), filename)
}
