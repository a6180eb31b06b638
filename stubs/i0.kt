// Stand-in for the media library's decoder selection (package i0).
package i0

import S.p_2

// Scores a decoder.
interface z_2 {
    fun d(value: Any?): Int
}

// A decoder: b is its MIME type; it plays formats up to its largest size.
class m_2(@JvmField val b: String?, val maxWidth: Int, val maxHeight: Int) {
    // Whether it plays the format, turned by a quarter when rotated.
    fun c(format: p_2, rotated: Boolean): Boolean {
        val (width, height) = if (rotated) format.height to format.width else format.width to format.height
        return width <= maxWidth && height <= maxHeight
    }
}

object A_2 {
    private val alternatives = mapOf("video/dolby-vision" to "video/hevc", "audio/eac3-joc" to "audio/eac3")

    // The MIME type of another codec that can play the format, or null.
    fun b(format: p_2): String? = alternatives[format.m]
}
