/*
 * Converts profile images between files, bitmaps and Base64 text, and writes results into the
 * app's external cache directory. convertToBase64 decodes an image file and re-encodes it as PNG
 * in Base64, and toBitmap decodes that text back into a bitmap. toFile writes a bitmap to the
 * cache, and writeIntoFile writes a string there. convertToString reads a file back as text
 * through readStream.
 */
package app.resources10

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

fun File.convertToBase64(): String {
    val bm = BitmapFactory.decodeFile(this.path)
    val baos = ByteArrayOutputStream()
    // PNG is lossless, so Android ignores the quality value of 100 here.
    bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val imageBytes = baos.toByteArray()
    return Base64.encodeToString(imageBytes, Base64.DEFAULT)
}

fun File.convertToString(): String {
    val inputStream = FileInputStream(this)
    return inputStream.use { readStream(it) }
}

fun readStream(stream: InputStream): String {
    val reader = BufferedReader(InputStreamReader(stream))
    val total = StringBuilder()
    var line = reader.readLine()
    while (line != null) {
        // Each line gets a trailing newline, so the result always ends with '\n', and CRLF line
        // endings become LF.
        total.append(line).append('\n')
        line = reader.readLine()
    }
    reader.close()
    return total.toString()
}

fun String.toBitmap(): Bitmap {
    val decodedString: ByteArray = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}

@Throws(FileNotFoundException::class)
fun Bitmap.toFile(context: Context): File {
    // The name comes from the current time in milliseconds, so each call creates a new file.
    val file = File(context.externalCacheDir, String.format("%d%s", System.currentTimeMillis(), ".jpg"))
    val baos = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val bitmapData = baos.toByteArray()

    val fos = FileOutputStream(file)
    fos.use { it.write(bitmapData) }
    baos.close()
    return file
}

@Throws(FileNotFoundException::class)
fun String.writeIntoFile(context: Context): File {
    // The file name is fixed, so each call overwrites the previously cached string.
    val file = File(context.externalCacheDir, "profilePic.base64")
    val fileOutputStream = FileOutputStream(file)
    val outputStreamWriter = OutputStreamWriter(fileOutputStream)
    outputStreamWriter.use { it.write(this) }
    return file
}
