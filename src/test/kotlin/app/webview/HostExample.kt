/*
 * Runs a range of MessageDispatcher and MultiHandler entry points once under Robolectric and
 * prints each result without checking it. Calls that take a reply answer through a callback that
 * labels each answer with its call. The calls come in groups: engine-delivered calls, Dart's
 * answers, component factories, task continuations, then view, media, encoding and bitmap calls.
 * Native graphics mode makes the in-memory PNG real image data that BitmapFactory can decode.
 */
package app.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.WebStorage
import app.webview.dispatch.MessageDispatcher
import app.webview.handlers.MultiHandler
import com.google.firebase.storage.StorageRegistrar
import components.DependencyContainer
import io.flutter.plugins.webviewflutter.SslErrorType
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pipeline.Stage
import records.Record

// The start: plays each host's part and makes each host's call once, printing what came back.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostExample {
    /**
     * The test has no assertions, so it passes as long as no call throws.
     */
    @Test
    fun run() {
        // M4.b_2 is a fun interface, so a lambda builds it; each call name gets its own callback.
        val reply = { call: String -> M4.b_2 { println("$call -> $it") } }
        // The Flutter engine delivers Dart's calls.
        val sslError = SslError(SslError.SSL_UNTRUSTED, SslCertificate("site", "issuer", "", ""), "https://localhost/")
        // Kind 15 compares the SslError's code with the SslErrorType; SSL_UNTRUSTED against
        // UNTRUSTED is a match, which the tests answer with [true].
        MultiHandler(15, null).h(listOf(sslError, SslErrorType.UNTRUSTED), reply("MultiHandler(15).h"))
        val registrar = g5.Registrar()
        // Kind 0 with a g5.i_2 stores a WebStorage under identifier 1; running it again with 1
        // would fail, because c_2.a rejects an identifier that is already present.
        MultiHandler(0, g5.i_2(registrar)).h(listOf(1L), reply("MultiHandler(0).h"))
        // The cast holds because Registrar's default t is a c_2, and the map shows the single
        // entry under 1.
        println("instance manager -> ${(registrar.t as g5.c_2).instances}")
        MessageDispatcher(0).deleteWebStorageData(listOf(WebStorage.getInstance()), reply("MessageDispatcher(0).deleteWebStorageData"))
        // The Flutter engine delivers Dart's answers to the app's calls.
        println("MessageDispatcher(5).handleMessage -> ${MessageDispatcher(5).handleMessage(listOf(null))}")
        // A one-element list is the success shape, and it logs nothing; per removeStrongReference,
        // an error list or a non-list would log a failure for identifier 1.
        println("MultiHandler(0).g -> ${MultiHandler(0, g5.h_2(1L)).g(listOf(null))}")
        // The component runtime.
        val container = object : DependencyContainer {}
        println("MessageDispatcher(11).provide -> ${MessageDispatcher(11).provide(container)}")
        // The container goes through to StorageRegistrar.a, so the name is printed paired with
        // that same container.
        println("MultiHandler(0).n -> ${MultiHandler(0, StorageRegistrar()).n(container)}")
        // The listener is set before the arrival below, which is what lets that arrival be
        // printed.
        val credentials = w3.c_2().apply { s = w3.c_2.Listener { println("MultiHandler(0).a -> user ${it.uid}") } }
        MultiHandler(0, credentials).a { w3.c_2.Provider { "user-1" } }
        // The task library.
        println("MultiHandler(4).e -> ${MultiHandler(4, Callable { "called" }).e(q4.C_2.q(null))}")
        // x ignores its input, here null, and per successContinuation the task's l() returns the
        // d4.h_2 that was passed in.
        println("MultiHandler(0).x -> ${MultiHandler(0, d4.h_2()).x(null).l()}")
        // Android's view system, the media library and the rest.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // In touch mode a view that is not focusable in touch mode refuses requestFocus, and
        // isFocused would then stay false.
        val view = android.view.View(activity).apply { isFocusableInTouchMode = true }
        activity.setContentView(view)
        // focusCheck shows the same attached view reading false until this request.
        view.requestFocus()
        println("MessageDispatcher(0).isFocused -> ${MessageDispatcher(0).isFocused(view)}")
        // The view matches when it is an instance of a listed class; View itself is listed here,
        // so this prints true.
        println("MultiHandler(0).b -> ${MultiHandler(0, arrayOf<Class<*>>(android.view.View::class.java)).b(view)}")
        val state = a0.i_2()
        // Kind 2 adds the counters to the state, so from zero it gives 3 dropped and 40 rendered.
        MultiHandler(2, Z.f_2(3, 40)).c(state)
        println("MultiHandler(2).c -> dropped ${state.x}, rendered ${state.y}")
        val format = S.p_2("video/avc", 1280, 720)
        // The decoder handles avc up to 1920x1080 and the 1280x720 format fits, so this prints 1.
        println("MultiHandler(0).d -> ${MultiHandler(0, format).d(i0.m_2("video/avc", 1920, 1080))}")
        // Makes one track info per support value, indexes 0 and 1, each with support 4, type 2 and
        // the two-format group.
        println("MultiHandler(0).f -> ${MultiHandler(0, s0.i_2()).f(2, S.S_2(format, format), intArrayOf(4, 4))}")
        println("MessageDispatcher(27).apply -> ${MessageDispatcher(27).apply(Record("first", "second"))}")
        // The cast is needed because apply returns Any?; the event is also logged under the
        // EventGDTLogger tag.
        val encoded = MultiHandler(0, null).apply(h4.G_2("SESSION_START", "session-1")) as ByteArray
        // String(ByteArray) decodes as UTF-8, so this prints the JSON object with eventType and
        // sessionId.
        println("MultiHandler(0).apply -> ${String(encoded)}")
        println("MessageDispatcher(0).accept -> ${MessageDispatcher(0).accept(Stage("converter"))}")
        // PNG is lossless, so the quality of 100 makes no difference; the bytes stay in memory.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The full length is passed; a shorter one cuts the PNG, and then ImageDecodeException is
        // thrown.
        val bitmap = MessageDispatcher.decodeBitmap(png.size, png)
        println("MessageDispatcher.decodeBitmap -> ${bitmap.width}x${bitmap.height} bitmap")
    }
}
