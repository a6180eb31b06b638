// Stand-in for the Firebase document store's core types (package y3).
package y3

import B3.o_2

// A transaction: b the version that each document was read at, by key.
class C_2 {
    @JvmField
    val b = HashMap<String, o_2>()
}

// The documents that a query's view holds.
class F_2(val documents: List<B3.l_2>)
