// Stand-in for the media library's format, track group and video size (package S).
package S

// A media format: m is its sample MIME type.
class p_2(@JvmField val m: String?, val width: Int = 0, val height: Int = 0)

// A group of tracks: a is how many.
class S_2(vararg formats: p_2) {
    @JvmField
    val a = formats.size
}

class H(val width: Int, val height: Int)
