// Stand-in for the media library's decoder counters (package Z).
package Z

// g: dropped buffers, e: rendered buffers.
class f_2(@JvmField val g: Int, @JvmField val e: Int)
