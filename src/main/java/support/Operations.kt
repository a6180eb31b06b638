/*
 * Holds result and image helpers: failure wraps an error in a failed Result, and decodeBitmap
 * reads only the first inputLength bytes and throws ParseFailure when BitmapFactory returns null,
 * for example when too few bytes of a PNG are passed.
 */
package support

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import parsing.ParseFailure

object Operations {
    fun failure(error: Throwable) = Result.failure<Any?>(error)

    // Decodes the first inputLength bytes of data.
    fun decodeBitmap(inputLength: Int, data: ByteArray): Bitmap =
        BitmapFactory.decodeByteArray(data, 0, inputLength) ?: throw ParseFailure("BitmapFactory gave no bitmap")
}
