/*
 * Checks MultiHandler, whose constructor takes a kind number and a target, across its entry
 * points: provider arrival, session event encoding, view class matching, media metrics, decoder
 * scoring, task continuations for document store reads and transactions, track infos, instances
 * made for Dart, SSL error checks and strong-reference removal. The document store tests share one
 * FirebaseFirestore, so identity checks can show that the results keep that same store. The answer
 * and document helpers build channel replies and the store documents the tests feed in.
 */
package app.webview.handlers

import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.webkit.WebStorage
import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageRegistrar
import components.DependencyContainer
import io.flutter.plugins.webviewflutter.SslErrorType
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MultiHandlerTest {
    private val store = FirebaseFirestore()

    /**
     * Sends a message through h and returns the last reply; null remains if the reply never runs.
     */
    private fun answer(handler: MultiHandler, message: Any?): Any? {
        var answer: Any? = null
        handler.h(message, { answer = it })
        return answer
    }

    /**
     * exists is true for a found document, false for one known to be missing and null for neither;
     * localChanges marks pending writes.
     */
    private fun document(key: String, version: Long, exists: Boolean?, localChanges: Boolean = false) =
        B3.l_2(key, B3.o_2(version), exists, localChanges)

    @Test
    fun authProviderArrival() {
        val provider = w3.c_2()
        val users = mutableListOf<w3.d>()
        provider.s = w3.c_2.Listener { users.add(it) }
        val signedIn = w3.c_2.Provider { "user-1" }
        MultiHandler(0, provider).a { signedIn }
        // a keeps the provider returned by the block, the same object, in provider.
        assertSame(signedIn, provider.provider)
        MultiHandler(0, provider).a { w3.c_2.Provider { null } }
        // Each arrival reports one user: "user-1", then null for a provider that returns null.
        assertEquals(listOf("user-1", null), users.map { it.uid })
    }

    @Test
    fun sessionEventEncoding() {
        val bytes = MultiHandler(0, null).apply(h4.G_2("SESSION_START", "s\"1")) as ByteArray
        // The quote in the session id is escaped by the JSON encoder.
        assertEquals("{\"eventType\":\"SESSION_START\",\"sessionId\":\"s\\\"1\"}", String(bytes, Charsets.UTF_8))
        // single() also asserts that exactly one line was logged under the tag.
        assertEquals("Session Event Type: SESSION_START", ShadowLog.getLogsForTag("EventGDTLogger").single().msg)
    }

    @Test
    fun viewClassMatch() {
        val context = RuntimeEnvironment.getApplication()
        val handler = MultiHandler(0, arrayOf<Class<*>>(String::class.java, TextView::class.java))
        // The view matches when it is an instance of any listed class; String never matches, and a
        // plain View is not a TextView.
        assertTrue(handler.b(TextView(context)))
        assertFalse(handler.b(View(context)))
    }

    @Test
    fun mediaMetrics() {
        val state = a0.i_2()
        val size = S.H(640, 480)
        MultiHandler(1, size).c(state)
        // Kind 1 stores the size object itself, not a copy.
        assertSame(size, state.n)
        MultiHandler(2, Z.f_2(3, 40)).c(state)
        MultiHandler(2, Z.f_2(1, 2)).c(state)
        // Kind 2 adds rather than replaces: 3+1 dropped and 40+2 rendered give 4 and 42.
        assertEquals(4 to 42, state.x to state.y)
        MultiHandler(a0.a_2(), p0.r_2(), m0.g_2(7), null, false).c(state)
        // With load data of type 7, c records 7 in v.
        assertEquals(7, state.v)
    }

    @Test
    fun decoderScore() {
        val avc = S.p_2("video/avc", 1280, 720)
        assertEquals(1, MultiHandler(0, avc).d(i0.m_2("video/avc", 1920, 1080)))
        // A MIME type other than the decoder's scores 0.
        assertEquals(0, MultiHandler(0, avc).d(i0.m_2("video/hevc", 1920, 1080)))
        // A 640x480 decoder cannot fit the 1280x720 format, so it scores 0.
        assertEquals(0, MultiHandler(0, avc).d(i0.m_2("video/avc", 640, 480)))
        // i0.A_2 maps Dolby Vision to HEVC, so an HEVC decoder that fits scores 1.
        assertEquals(1, MultiHandler(0, S.p_2("video/dolby-vision", 1280, 720)).d(i0.m_2("video/hevc", 1920, 1080)))
    }

    @Test
    fun taskContinuations() {
        // A task that has already succeeded with null.
        val done = q4.C_2.q(null)
        val latch = CountDownLatch(1)
        assertNull(MultiHandler(0, latch).e(done))
        // Kind 0 with a latch counts it down once and returns null.
        assertEquals(0L, latch.count)
        // Kind 4 returns the Callable's result.
        assertEquals("called", MultiHandler(4, Callable { "called" }).e(done))
        var ran = false
        val task = MultiHandler(5, Runnable { ran = true }).e(done) as w2.h_2
        // Kind 5 runs the Runnable and returns a w2.h_2 for which the test expects o() true and
        // l() null.
        assertTrue(ran && task.o() && task.l() == null)
        // Kind 7 returns the result of the task it was built with, not of done.
        assertEquals("result", MultiHandler(7, w2.p_2("result")).e(done))
    }

    @Test
    fun cacheReads() {
        val reference = v3.m_2("rooms/1", store)
        val pending = MultiHandler(23, reference).e(q4.C_2.q(document("rooms/1", 1, true, localChanges = true))) as v3.o_2
        // Kind 23 marks the snapshot as from cache, takes pending writes from the local change,
        // and keeps the reference's key and store.
        assertTrue(pending.fromCache && pending.hasPendingWrites && pending.key == "rooms/1" && pending.firestore === store)
        val absent = MultiHandler(23, reference).e(q4.C_2.q(null)) as v3.o_2
        // A null document still gives a snapshot, one with no document and no pending writes.
        assertTrue(absent.document == null && !absent.hasPendingWrites)
        val view = y3.F_2(listOf(document("rooms/1", 1, true)))
        val snapshot = MultiHandler(24, v3.X_2("rooms", store)).e(q4.C_2.q(view)) as v3.Z_2
        // Kind 24 keeps the view snapshot and the store by identity, and the query's core query is
        // "rooms".
        assertTrue(snapshot.snapshot === view && snapshot.query.a_3 == "rooms" && snapshot.firestore === store)
    }

    @Test
    fun transactionLookup() {
        val transaction = v3.e0_2(store)
        val found = document("rooms/1", 1, true)
        val snapshot = MultiHandler(25, transaction).e(q4.C_2.q(listOf(found))) as v3.o_2
        // Kind 25 returns the single found document as is, not marked from cache.
        assertTrue(snapshot.document === found && !snapshot.fromCache)
        // A document known to be missing gives a snapshot with a null document.
        assertNull((MultiHandler(25, transaction).e(q4.C_2.q(listOf(document("rooms/2", 0, false)))) as v3.o_2).document)
        // Zero documents, two documents, or one that is neither found nor missing each fail an
        // assertion.
        assertThrows(AssertionError::class.java) { MultiHandler(25, transaction).e(q4.C_2.q(emptyList<Any>())) }
        assertThrows(AssertionError::class.java) { MultiHandler(25, transaction).e(q4.C_2.q(listOf(found, found))) }
        assertThrows(AssertionError::class.java) { MultiHandler(25, transaction).e(q4.C_2.q(listOf(document("rooms/3", 1, null)))) }
        val failure = IllegalStateException("offline")
        // A failed task rethrows its own exception, the same object.
        assertSame(failure, assertThrows(IllegalStateException::class.java) { MultiHandler(25, transaction).e(w2.h_2(null, failure)) })
    }

    @Test
    fun transactionReadVersions() {
        val transaction = y3.C_2()
        val task = q4.C_2.q(listOf(document("rooms/1", 5, true), document("rooms/2", 0, false)))
        // Kind 99 returns the task it was given and records each document's version in the
        // transaction's map b.
        assertSame(task, MultiHandler(99, transaction).e(task))
        MultiHandler(99, transaction).e(q4.C_2.q(listOf(document("rooms/1", 5, true))))
        // Reading version 5 again is accepted, and the missing document is recorded with the empty
        // version r.
        assertEquals(mapOf("rooms/1" to B3.o_2(5), "rooms/2" to B3.o_2.r), transaction.b)
        assertThrows(AssertionError::class.java) { MultiHandler(99, transaction).e(q4.C_2.q(listOf(document("rooms/3", 1, null)))) }
        // Reading rooms/1 again at version 6 after version 5 aborts with code ABORTED.
        val changed = assertThrows(v3.F_2::class.java) { MultiHandler(99, transaction).e(q4.C_2.q(listOf(document("rooms/1", 6, true)))) }
        assertEquals(v3.E_2.ABORTED, changed.code)
        val failed = w2.h_2(null, IllegalStateException("offline"))
        // A failed task is returned as is.
        assertSame(failed, MultiHandler(99, y3.C_2()).e(failed))
    }

    @Test
    fun trackInfos() {
        val format = S.p_2("audio/mp4a-latm")
        val group = S.S_2(format, format)
        val parameters = s0.i_2()
        // Index i pairs with support[i], here 4 then 3, and all infos share the type, group and
        // parameters.
        assertEquals(listOf(s0.f_2(1, group, 0, parameters, 4), s0.f_2(1, group, 1, parameters, 3)),
            MultiHandler(0, parameters).f(1, group, intArrayOf(4, 3)))
    }

    @Test
    fun instancesFromDart() {
        val registrar = g5.Registrar()
        val instances = (registrar.t as g5.c_2).instances
        // Kind 13 stores a g5.p_2 under identifier 1 and answers [null].
        assertEquals(listOf(null), answer(MultiHandler(13, g5.i_2(registrar)), listOf(1L)))
        assertTrue(instances[1L] is g5.p_2)
        // Kind 14 takes an identifier and a name and stores a g5.s_2 with that name.
        assertEquals(listOf(null), answer(MultiHandler(14, g5.m_2(registrar)), listOf(2L, "channel")))
        assertEquals("channel", (instances[2L] as g5.s_2).name)
        assertEquals(listOf(null), answer(MultiHandler(0, g5.i_2(registrar)), listOf(3L)))
        assertTrue(instances[3L] is WebStorage)
        // Identifier 1 is already taken, so c_2.a's check fails; the error list starts with
        // IllegalArgumentException and the earlier instance stays.
        val inUse = answer(MultiHandler(0, g5.i_2(registrar)), listOf(1L)) as List<*>
        assertEquals("IllegalArgumentException", inUse[0])
        assertTrue(instances[1L] is g5.p_2)
    }

    @Test
    fun sslErrorCheck() {
        val certificate = SslCertificate("site", "issuer", "", "")
        val codes = mapOf(SslErrorType.DATE_INVALID to SslError.SSL_DATE_INVALID, SslErrorType.EXPIRED to SslError.SSL_EXPIRED,
            SslErrorType.ID_MISMATCH to SslError.SSL_IDMISMATCH, SslErrorType.INVALID to SslError.SSL_INVALID,
            SslErrorType.NOT_YET_VALID to SslError.SSL_NOTYETVALID, SslErrorType.UNTRUSTED to SslError.SSL_UNTRUSTED)
        for ((type, code) in codes) {
            // Every type paired with its matching native code answers [true].
            assertEquals(listOf(true), answer(MultiHandler(15, null), listOf(SslError(code, certificate, "https://localhost/"), type)))
        }
        val expired = SslError(SslError.SSL_EXPIRED, certificate, "https://localhost/")
        // A mismatch answers [false], not an error.
        assertEquals(listOf(false), answer(MultiHandler(15, null), listOf(expired, SslErrorType.UNTRUSTED)))
        // UNKNOWN has no native code, so the answer is an error list.
        val unknown = answer(MultiHandler(15, null), listOf(expired, SslErrorType.UNKNOWN)) as List<*>
        assertEquals(listOf("IllegalArgumentException", "java.lang.IllegalArgumentException: UNKNOWN doesn't represent a native value."), unknown.take(2))
    }

    @Test
    fun successContinuation() {
        val value = d4.h_2()
        // x ignores its input and returns a task whose l() is the d4.h_2 that was passed in, the
        // same object.
        assertSame(value, MultiHandler(0, value).x("ignored").l())
    }

    @Test
    fun removeStrongReference() {
        val handler = MultiHandler(0, g5.h_2(42L))
        handler.g(listOf(null))
        // A one-element answer is success and logs nothing.
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").isEmpty())
        handler.g(listOf("code", "message", null))
        handler.g("not a list")
        val logs = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").map { it.msg }
        // The error list and the non-list each log one failure naming identifier 42, two lines in
        // all.
        assertEquals(List(2) { "Failed to remove Dart strong reference with identifier: 42" }, logs)
        // A two-element list throws instead of logging.
        assertThrows(IndexOutOfBoundsException::class.java) { handler.g(listOf("code", "message")) }
    }

    @Test
    fun storageFactory() {
        val container = object : DependencyContainer {}
        // Kind 0 hands the container to StorageRegistrar.a and returns its pair unchanged.
        assertEquals("StorageRegistrar.a" to container, MultiHandler(0, StorageRegistrar()).n(container))
    }
}
