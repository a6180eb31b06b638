// Stand-in for the Firebase document store's public types (package v3).
package v3

import B3.l_2
import com.google.firebase.firestore.FirebaseFirestore

// A document reference: a_3 its key, b its store.
class m_2(@JvmField val a_3: String, @JvmField val b: FirebaseFirestore)

// A query: a_3 the core query, b its store.
class X_2(@JvmField val a_3: Any?, @JvmField val b: FirebaseFirestore)

// A query's result, made from a view snapshot.
class Z_2(val query: X_2, val snapshot: y3.F_2, val firestore: FirebaseFirestore)

// A transaction: b its store.
class e0_2(@JvmField val b: FirebaseFirestore)

// A document snapshot; document is null when it does not exist.
class o_2(val firestore: FirebaseFirestore, val key: String, val document: l_2?, val fromCache: Boolean, val hasPendingWrites: Boolean)

// The store's exception.
class F_2(message: String, val code: E_2) : Exception(message)

enum class E_2 { ABORTED }
