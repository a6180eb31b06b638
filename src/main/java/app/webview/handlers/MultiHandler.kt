package app.webview.handlers

import C2.I_2
import C2.b0_2
import S.S_2
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import c3.u0_2
import com.google.android.gms.internal.measurement.S1_2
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
     * The first argument is ignored, and kind comes from type.
     */
    constructor(time: a0.a_2, value: Any?, type: Int) : this(type, value)
    /**
     * Only _target is kept, and kind is always 3, so the other arguments have no effect.
     */
    constructor(time: a0.a_2, info: p0.r_2, _target: m0.g_2, value: IOException?, flag: Boolean) : this(3, _target)
    override fun a(value: H3.b_2) {
        val obj = target as w3.c_2
        synchronized(obj) {
            obj.provider = value.get() as w3.c_2.Provider?
            synchronized(obj) {
                val value_ = obj.s
                if(value_ != null) {
                    synchronized(obj) {}
                    value_.a(obj.provider?.uid()?.let { w3.d(it) } ?: w3.d.b)
                }
            }
        }
    }
    override fun apply(value: Any?): Any? {
        val event = value as G_2
        val encoded = H.b.w(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encoded.toByteArray(M5.a_2.a)
    }
    override fun b(view: View): Boolean {
        // An empty class array matches no view and returns false.
        val value = (target as Array<Class<*>>).any {
            it.isInstance(view)
        }
        return value
    }
    override fun c(value: Any?) {
        val obj = value as a0.i_2
        when (kind) {
            1 -> {
                obj.n = target as S.H
            }
            2 -> {
                val obj2 = obj.x
                val obj3 = target as Z.f_2
                // Adds the offsets from obj3 to the running x and y.
                obj.x = obj2 + obj3.g
                obj.y += obj3.e
            }
            else -> {
                obj.v = (target as m0.g_2).a
            }
        }

    }
    override fun d(value: Any?): Int {
        val obj = value as i0.m_2
        val obj2 = target as S.p_2
        val arg0 = obj.b

        // Returns 1 when the key matches either form and obj.c accepts obj2, otherwise 0.
        if((arg0 == obj2.m || arg0 == i0.A_2.b(obj2)) && obj.c(obj2, false)) {
            return 1
        }
        return 0
    }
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
                // Runs the action, then returns an already completed task with a null result.
                return q4.C_2.q(null)
            }
            7 -> {
                return (target as w2.p_2).l()
            }
            23 -> {
                val obj = target as v3.m_2
                val document = task.l() as B3.l_2?
                val fromCache = document != null && document.c()
                return v3.o_2(obj.b, obj.a_3, document, true, fromCache)
            }
            24 -> {
                val obj = target as X_2
                val firestore: FirebaseFirestore = obj.b
                return Z_2(X_2(obj.a_3, firestore), task.l() as F_2, firestore)
            }
            25 -> {
                val obj = target as e0_2
                // The task's failure is rethrown so the caller's task fails with the same cause.
                if (!task.o()) {
                    throw task.k()
                }
                val list = task.l() as List<*>
                // The lookup must return exactly one document. Zero or several is treated as an
                // internal error.
                if (list.size != 1) {
                    d6.a_2.A("Mismatch in docs returned from document lookup.")
                    throw NullPointerException()
                }
                val document = list[0] as B3.l_2
                val found = document.d()
                val firestore = obj.b
                val snapshot: v3.o_2
                // A found document is wrapped with its data, and a missing one gets a null
                // document. Any other kind is an error.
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
                val obj = target as y3.C_2
                // A failed task is returned unchanged and records no versions.
                if (task.o()) {
                    for (document in task.l() as List<B3.l_2>) {
                        val version: B3.o_2
                        // A missing document is recorded with the fixed version B3.o_2.r. Anything
                        // neither found nor missing is treated as an error.
                        if (document.d()) {
                            version = document.c
                        } else {
                            if (!document.e()) {
                                d6.a_2.A("Unexpected document type in transaction: $document")
                                throw NullPointerException()
                            }
                            version = B3.o_2.r
                        }
                        val readVersions = obj.b
                        val key = document.a
                        // A document read twice in one transaction must have the same version both
                        // times, or the transaction aborts. The first read records its version,
                        // and later matching reads are skipped.
                        if (readVersions.containsKey(key)) {
                            if ((readVersions[key] as B3.o_2) != document.c) {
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
    override fun f(type: Int, items: S_2, ids_: IntArray): b0_2 {
        val builder = I_2.p()
        // ids_ needs at least items.a entries, with one id per item.
        for (i in 0 until items.a) {
            builder.a(s0.f_2(type, items, i, target as s0.i_2, ids_[i]))
        }
        return builder.h()
    }
    override fun h(message: Any?, reply: S1_2) {
        when (kind) {
            13 -> {
                val obj2 = target as g5.i_2
                val list = message as List<*>
                val id = list[0] as Long
                var value: Any?
                try {
                    (obj2.a.t as g5.c_2).a(id, g5.p_2(obj2))
                    value = j2.a_2.D(null)
                } catch (throwable: Throwable) {
                    value = if (throwable is g5.a_2) {
                        v5.e_2.e0(arrayOf<Any?>(throwable.q, throwable.r, throwable.s))
                    } else {
                        v5.e_2.e0(arrayOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)))
                    }
                }
                reply.g(value)
                return
            }
            14 -> {
                val obj2 = target as g5.m_2
                val list = message as List<*>
                val id = list[0] as Long
                val name = list[1] as String
                var value: Any?
                try {
                    (obj2.a.t as g5.c_2).a(id, g5.s_2(name, obj2))
                    value = j2.a_2.D(null)
                } catch (throwable: Throwable) {
                    value = if (throwable is g5.a_2) {
                        v5.e_2.e0(arrayOf<Any?>(throwable.q, throwable.r, throwable.s))
                    } else {
                        v5.e_2.e0(arrayOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)))
                    }
                }
                reply.g(value)
                return
            }
            15 -> {
                val list = message as List<*>
                val value_ = list[0] as SslError
                val type = list[1] as SslErrorType
                var value: Any?
                var errorCode = 0
                try {
                    // The mapping depends on the declaration order of SslErrorType, so reordering
                    // that enum changes which error code is checked. Ordinal 4 keeps the code at
                    // 0, and ordinal 6 is rejected; that rejection comes back as an error reply,
                    // not a thrown exception.
                    when(type.ordinal) {
                        0 -> errorCode = 4
                        1 -> errorCode = 1
                        2 -> errorCode = 2
                        3 -> errorCode = 5
                        4 -> {}
                        5 -> errorCode = 3
                        6 -> {
                            throw IllegalArgumentException("$type doesn't represent a native value.")
                        }
                        else -> errorCode = -1
                    }
                    value = j2.a_2.D(value_.hasError(errorCode))
                } catch (throwable: Throwable) {
                    value = if (throwable is g5.a_2) {
                        v5.e_2.e0(arrayOf<Any?>(throwable.q, throwable.r, throwable.s))
                    } else {
                        v5.e_2.e0(arrayOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)))
                    }
                }
                reply.g(value)
                return
            }
            else -> {
                val obj2 = target as g5.i_2
                val list = message as List<*>
                val id = list[0] as Long
                var value: Any?
                try {
                    (obj2.a.t as g5.c_2).a(id, WebStorage.getInstance())
                    value = j2.a_2.D(null)
                } catch (throwable: Throwable) {
                    value = if (throwable is g5.a_2) {
                        v5.e_2.e0(arrayOf<Any?>(throwable.q, throwable.r, throwable.s))
                    } else {
                        v5.e_2.e0(arrayOf(throwable.javaClass.simpleName, throwable.toString(), "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)))
                    }
                }
                reply.g(value)
                return
            }
        }
    }
    override fun g(arg1: Any?) {
        val obj3 = target as g5.h_2
        val identifier = obj3.q
        if(arg1 is List<*>) {
            // A list with more than one element is an error reply made of code, message and
            // details. A shorter list means success and is ignored.
            if(arg1.size > 1) {
                val p1 = arg1[0] as String
                val p2 = arg1[1] as String
                val p3 = arg1[2] as String?
                u0_2.u(g5.a_2(p1, p2, p3))
                Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
            }
            return
        }
        // A reply that is not a list means the channel itself could not be reached.
        val exception = g5.a_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.", "")
        u0_2.u(exception)
        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
    }
    override fun n(message: T2.s_2): Any? {
        return StorageRegistrar.a(target as StorageRegistrar, message)
    }
    override fun x(t: Any?): w2.h_2 {
        return q4.C_2.q(target as d4.h_2)
    }
}
