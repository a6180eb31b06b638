/*
 * Routes many unrelated callback interfaces through one class: the constructor stores an integer
 * kind and an untyped target, and most overrides cast target to the type they expect. Methods c, e
 * and h switch on kind to choose a behaviour, while the other overrides use target alone, so an
 * instance is only meaningful for the methods that match how it was built. Nothing is shared
 * between calls except target, whose own state some overrides read or change, as in the
 * synchronized update in a.
 */
package app.webview.handlers

import S.S_2
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import com.google.android.gms.internal.measurement.S1_2
import com.google.common.collect.ImmutableList
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageRegistrar
import h4.G_2
import h4.H
import io.flutter.plugins.webviewflutter.SslErrorType
import java.io.IOException
import java.util.concurrent.CountDownLatch
import v3.E_2
import v3.X_2
import v3.Z_2
import v3.e0_2
import y3.F_2

// Shared callback: [kind] selects the behaviour, [target] holds the state it works on.
class MultiHandler(@JvmField val kind: Int, @JvmField val target: Any?) :
    w2.a_2, V.g_2, T2.d, w2.g_2, M4.c_2, M4.b_2, J1.d, h5.b_2, i0.z_2, s0.l_2, H3.a_2 {
    /**
     * The first argument is ignored.
     */
    constructor(time: a0.a_2, target: Any?, kind: Int) : this(kind, target)
    /**
     * Only loadData is kept, and kind is always 3, so the other arguments have no effect.
     */
    constructor(time: a0.a_2, info: p0.r_2, loadData: m0.g_2, error: IOException?, flag: Boolean) : this(3, loadData)
    /**
     * Locks the credentials object so that storing the new provider and notifying its listener
     * happen as one step; the listener gets w3.d built from the provider's uid, or w3.d.b when the
     * provider or its uid is null.
     */
    override fun a(provider: H3.b_2) {
        val credentials = target as w3.c_2
        synchronized(credentials) {
            credentials.provider = provider.get() as w3.c_2.Provider?
            val listener = credentials.s
            // With no listener set, only the stored provider changes.
            if(listener != null) {
                listener.a(credentials.provider?.uid()?.let { w3.d(it) } ?: w3.d.b)
            }
        }
    }
    /**
     * Uses neither kind nor target: the event is passed to H.b.w and the resulting string is
     * returned as UTF-8 bytes.
     */
    override fun apply(value: Any?): Any? {
        val event = value as G_2
        val encoded = H.b.w(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encoded.toByteArray(Charsets.UTF_8)
    }
    /**
     * True when the view is an instance of any class in the target array; an empty array yields
     * false.
     */
    override fun b(view: View): Boolean {
        return (target as Array<Class<*>>).any {
            it.isInstance(view)
        }
    }
    /**
     * Writes into the a0.i_2 state depending on kind: kind 1 sets n from target, kind 2 adds two
     * counters, and any other kind, including the 3 set by the five-argument constructor, copies
     * field a of the m0.g_2 target into v.
     */
    override fun c(value: Any?) {
        val state = value as a0.i_2
        when (kind) {
            1 -> {
                state.n = target as S.H
            }
            2 -> {
                val counters = target as Z.f_2
                // Adds the dropped and rendered buffers from counters to the running x and y.
                state.x += counters.g
                state.y += counters.e
            }
            else -> {
                state.v = (target as m0.g_2).a
            }
        }

    }
    override fun d(value: Any?): Int {
        val decoder = value as i0.m_2
        val format = target as S.p_2
        // A match on either format.m or the i0.A_2.b form counts, and decoder.c is only called
        // once one of them matches, because the && short-circuits.
        val mimeType = decoder.b

        // Returns 1 when the MIME type matches either form and the decoder plays the format, otherwise 0.
        if((mimeType == format.m || mimeType == i0.A_2.b(format)) && decoder.c(format, false)) {
            return 1
        }
        return 0
    }
    /**
     * By kind: 0 releases a latch, 4 runs a callable, 5 runs a Runnable and returns
     * q4.C_2.q(null), 7 forwards to a w2.p_2, 23 to 25 build v3 objects from the task's result,
     * and every other kind records document versions in a transaction.
     */
    override fun e(task: w2.h_2): Any? {
        when (kind) {
            0 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            4 -> {
                return (target as TaskCallable).call()
            }
            5 -> {
                (target as Runnable).run()
                return q4.C_2.q(null)
            }
            7 -> {
                return (target as w2.p_2).l()
            }
            23 -> {
                val reference = target as v3.m_2
                val document = task.l() as B3.l_2?
                val fromCache = document != null && document.c()
                return v3.o_2(reference.b, reference.a_3, document, true, fromCache)
            }
            24 -> {
                val query = target as X_2
                val firestore: FirebaseFirestore = query.b
                return Z_2(X_2(query.a_3, firestore), task.l() as F_2, firestore)
            }
            25 -> {
                val transaction = target as e0_2
                // A failed task stops here by throwing task.k() before its result is read.
                if (!task.o()) {
                    throw task.k()
                }
                val list = task.l() as List<*>
                // Exactly one document is expected; an empty list or two or more end in an
                // exception after d6.a_2.A is called with the message.
                if (list.size != 1) {
                    d6.a_2.A("Mismatch in docs returned from document lookup.")
                    throw NullPointerException()
                }
                val document = list[0] as B3.l_2
                val found = document.d()
                val firestore = transaction.b
                val snapshot: v3.o_2
                // A document passing d() gives a snapshot that carries it; one that fails d() but
                // passes e() gives a snapshot with null data, and anything else throws.
                if (found) {
                    snapshot = v3.o_2(firestore, document.a, document, false, false)
                } else {
                    if (!document.e()) {
                        d6.a_2.A("BatchGetDocumentsRequest returned unexpected document type: "
                                + B3.l_2::class.java.canonicalName)
                        throw NullPointerException()
                    }
                    snapshot = v3.o_2(firestore, document.a, null, false, false)
                }
                return snapshot
            }
            else -> {
                val transaction = target as y3.C_2
                // Only a successful task updates the read versions; the task itself is returned
                // unchanged in both cases.
                if (task.o()) {
                    for (document in task.l() as List<B3.l_2>) {
                        val version: B3.o_2
                        // A document passing d() records its own c; one passing e() instead
                        // records B3.o_2.r, and any other document throws.
                        if (document.d()) {
                            version = document.c
                        } else {
                            if (!document.e()) {
                                d6.a_2.A("Unexpected document type in transaction: $document")
                                throw NullPointerException()
                            }
                            version = B3.o_2.r
                        }
                        val readVersions = transaction.b
                        val key = document.a
                        // A key read before must still match its stored version, else the read
                        // aborts with ABORTED; a first-time key is stored. Example: key k stored
                        // as version A and then returned as B throws, while returned as A again is
                        // skipped.
                        if (readVersions.containsKey(key)) {
                            if (readVersions[key] != document.c) {
                                throw v3.F_2("Document version changed between two reads.", E_2.ABORTED)
                            }
                            continue
                        }
                        readVersions.put(key, version)
                    }
                }
                return task
            }
        }
    }
    override fun f(type: Int, group: S_2, support: IntArray): ImmutableList<s0.f_2> {
        val builder = ImmutableList.builder<s0.f_2>()
        // support needs at least group.a entries, one per track.
        for (i in 0 until group.a) {
            // Each index i from 0 to group.a minus 1 yields one s0.f_2 sharing type, group and
            // target, paired with support[i]; group.a of 0 gives an empty list.
            builder.add(s0.f_2(type, group, i, target as s0.i_2, support[i]))
        }
        return builder.build()
    }
    /**
     * Each branch reads its arguments from the message list and replies with a list: [null] on
     * success, [q, r, s] for a g5.a_2, or class name, text and cause with stack trace for any
     * other Throwable, so failures inside the try become a reply instead of being thrown.
     */
    override fun h(message: Any?, reply: S1_2) {
        when (kind) {
            // Kinds 13, 14 and the default differ only in the object handed over with the id: a
            // g5.p_2, a g5.s_2 holding the name from the second element, or the WebStorage
            // singleton.
            13 -> {
                val api = target as g5.i_2
                val list = message as List<*>
                val id = list[0] as Long
                var value: Any?
                try {
                    (api.a.t as g5.c_2).a(id, g5.p_2(api))
                    value = listOf(null)
                } catch (throwable: Throwable) {
                    value = if (throwable is g5.a_2) {
                        listOf(throwable.q, throwable.r, throwable.s)
                    } else {
                        listOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable))
                    }
                }
                reply.g(value)
                return
            }
            14 -> {
                val api = target as g5.m_2
                val list = message as List<*>
                val id = list[0] as Long
                val name = list[1] as String
                var value: Any?
                try {
                    (api.a.t as g5.c_2).a(id, g5.s_2(name, api))
                    value = listOf(null)
                } catch (throwable: Throwable) {
                    value = if (throwable is g5.a_2) {
                        listOf(throwable.q, throwable.r, throwable.s)
                    } else {
                        listOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable))
                    }
                }
                reply.g(value)
                return
            }
            15 -> {
                val list = message as List<*>
                val error = list[0] as SslError
                val type = list[1] as SslErrorType
                var value: Any?
                try {
                    // Each type checks SslError's code of the same name. UNKNOWN is rejected;
                    // that rejection comes back as an error reply, not a thrown exception.
                    val errorCode = when(type) {
                        SslErrorType.DATE_INVALID -> SslError.SSL_DATE_INVALID
                        SslErrorType.EXPIRED -> SslError.SSL_EXPIRED
                        SslErrorType.ID_MISMATCH -> SslError.SSL_IDMISMATCH
                        SslErrorType.INVALID -> SslError.SSL_INVALID
                        SslErrorType.NOT_YET_VALID -> SslError.SSL_NOTYETVALID
                        SslErrorType.UNTRUSTED -> SslError.SSL_UNTRUSTED
                        SslErrorType.UNKNOWN -> {
                            throw IllegalArgumentException("$type doesn't represent a native value.")
                        }
                    }
                    // The reply holds a single Boolean from hasError for the chosen code.
                    value = listOf(error.hasError(errorCode))
                } catch (throwable: Throwable) {
                    value = if (throwable is g5.a_2) {
                        listOf(throwable.q, throwable.r, throwable.s)
                    } else {
                        listOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable))
                    }
                }
                reply.g(value)
                return
            }
            else -> {
                val api = target as g5.i_2
                val list = message as List<*>
                val id = list[0] as Long
                var value: Any?
                try {
                    (api.a.t as g5.c_2).a(id, WebStorage.getInstance())
                    value = listOf(null)
                } catch (throwable: Throwable) {
                    value = if (throwable is g5.a_2) {
                        listOf(throwable.q, throwable.r, throwable.s)
                    } else {
                        listOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable))
                    }
                }
                reply.g(value)
                return
            }
        }
    }
    /**
     * Handles a reply for the identifier q of target: a list of more than one element is read as
     * code, message and details and logged as a failure, a list of zero or one element returns
     * silently, and any non-list reply is logged as a channel error.
     */
    override fun g(reply: Any?) {
        val identifier = (target as g5.h_2).q
        if(reply is List<*>) {
            if(reply.size > 1) {
                val code = reply[0] as String
                val message = reply[1] as String
                val details = reply[2] as String?
                Result.failure<Unit>(g5.a_2(code, message, details))
                Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
            }
            return
        }
        val exception = g5.a_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.", "")
        Result.failure<Unit>(exception)
        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
    }
    override fun n(container: T2.s_2): Any? {
        return StorageRegistrar.a(target as StorageRegistrar, container)
    }
    /**
     * Ignores its argument and passes the d4.h_2 target to q4.C_2.q.
     */
    override fun x(t: Any?): w2.h_2 {
        return q4.C_2.q(target as d4.h_2)
    }
}
