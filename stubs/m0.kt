// Stand-in for the media library's load data (package m0).
package m0

// a: the type of the data loaded.
class g_2(@JvmField val a: Int)
