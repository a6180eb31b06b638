/*
 * Checks MessageDispatcher under Robolectric, where the number given to the constructor selects
 * what an entry point does. Each test drives one entry point across several of those numbers or
 * inputs. The tests cover unwrapping Entry, Delegating, Pipeline and Record, picking a view for a
 * Descriptor, mapping numbers to registrar factories, Dart answers and web storage replies, focus
 * and stage checks, and bitmap decoding with its failure message.
 */
package app.webview.dispatch

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebStorage
import components.DependencyContainer
import entries.Entry
import image.ImageDecodeException
import java.io.ByteArrayOutputStream
import model.CompositeType
import model.Descriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import parsing.ParseFailure
import parsing.ParsedItem
import pipeline.Pipeline
import pipeline.Stage
import records.Record
import views.CompositeView
import views.SimpleView
import wrapping.Delegating

@RunWith(RobolectricTestRunner::class)
class MessageDispatcherTest {
    /**
     * Returns what the call passed to its reply, keeping only the last answer; "no answer" remains
     * when the reply never runs, which the final web storage case relies on.
     */
    private fun replyOf(call: (M4.b_2) -> Unit): Any? {
        var answer: Any? = "no answer"
        call { answer = it }
        return answer
    }

    @Test
    fun valueFunctions() {
        // Kind 21 turns an Entry's value into text: 5 gives "5".
        assertEquals("5", MessageDispatcher(21).apply(Entry(5)))
        // Kind 23 gives the wrapped object's simple class name, not its contents, since an empty
        // StringBuilder prints as "".
        assertEquals("StringBuilder", MessageDispatcher(23).apply(Delegating(StringBuilder())))
        // Kind 24 unwraps each ParsedItem and joins the values with a comma and a space, giving
        // "1, b".
        assertEquals("1, b", MessageDispatcher(24).apply(Pipeline(listOf(ParsedItem(1), ParsedItem("b")))))
        assertEquals("x", MessageDispatcher(27).apply(Record("x", "y")))
        assertEquals("y", MessageDispatcher(28).apply(Record("x", "y")))
        // A wrong argument type, or a raw string where a ParsedItem belongs, fails with
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { MessageDispatcher(21).apply(Record("x", "y")) }
        assertThrows(ClassCastException::class.java) { MessageDispatcher(24).apply(Pipeline(listOf("raw"))) }
    }

    @Test
    fun viewForDescriptor() {
        val composite = Descriptor(CompositeType(), false)
        // A CompositeType wins even with the flag unset, and the view keeps the very descriptor
        // passed in.
        assertSame(composite, (MessageDispatcher(0).apply(composite) as CompositeView).descriptor)
        // With the flag set, a null type gives a composite view but any other type gives a simple
        // one; with the flag unset, a null type gives a simple one.
        assertTrue(MessageDispatcher(0).apply(Descriptor(null, true)) is CompositeView)
        assertTrue(MessageDispatcher(0).apply(Descriptor("plain", true)) is SimpleView)
        assertTrue(MessageDispatcher(0).apply(Descriptor(null, false)) is SimpleView)
    }

    @Test
    fun componentFactories() {
        val container = object : DependencyContainer {}
        val expected = mapOf(
            11 to "FirebaseSessionsRegistrar.f", 12 to "FirebaseSessionsRegistrar.e", 13 to "FirebaseSessionsRegistrar.d",
            14 to "FirebaseSessionsRegistrar.c", 15 to "FirebaseSessionsRegistrar.a", 16 to "FirebaseSessionsRegistrar.b",
            17 to "FirebaseDynamicLinkRegistrar.a", 18 to "TransportRegistrar.c", 19 to "TransportRegistrar.b",
            20 to "TransportRegistrar.a", 99 to "FirebaseDynamicLinkRegistrar.a")
        // Kinds 11 to 20 each name one factory, and 99 gives the same factory as 17; the pair
        // shows that the container was passed through unchanged.
        expected.forEach { (kind, factory) -> assertEquals(factory to container, MessageDispatcher(kind).provide(container)) }
    }

    @Test
    fun dartAnswers() {
        // The same four inputs go to kinds 0, 5, 7 and 99: a one-element list, a three-element
        // error list and a non-list all return normally.
        for (kind in listOf(0, 5, 7, 99)) {
            MessageDispatcher(kind).handleMessage(listOf(null))
            MessageDispatcher(kind).handleMessage(listOf("code", "message", null))
            MessageDispatcher(kind).handleMessage("not a list")
            // A two-element list throws, so an error list needs at least three elements.
            assertThrows(IndexOutOfBoundsException::class.java) { MessageDispatcher(kind).handleMessage(listOf("code", "message")) }
        }
    }

    @Test
    fun focusCheck() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).apply { isFocusableInTouchMode = true }
        activity.setContentView(view)
        // The view is attached but has no focus yet, so false comes first.
        assertFalse(MessageDispatcher(0).isFocused(view))
        view.requestFocus()
        assertTrue(MessageDispatcher(0).isFocused(view))
    }

    @Test
    fun deleteWebStorageData() {
        // Success answers with a one-element list holding null.
        assertEquals(listOf(null), replyOf { MessageDispatcher(0).deleteWebStorageData(listOf(WebStorage.getInstance()), it) })
        val channelFailure = object : WebStorage() {
            override fun deleteAllData() = throw ChannelError("code", "message", "details")
        }
        // A ChannelError is answered as its code, message and details, in that order.
        assertEquals(listOf("code", "message", "details"), replyOf { MessageDispatcher(0).deleteWebStorageData(listOf(channelFailure), it) })
        val otherFailure = object : WebStorage() {
            override fun deleteAllData() = throw IllegalStateException("busy")
        }
        // Any other exception is answered with its simple class name, its toString, and a string
        // that begins with its cause and stack trace.
        val answer = replyOf { MessageDispatcher(0).deleteWebStorageData(listOf(otherFailure), it) } as List<*>
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: busy"), answer.take(2))
        assertTrue((answer[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: busy"))
        // Arguments that are not a list throw before any reply, so the reply never runs.
        assertEquals("no answer", replyOf { reply ->
            assertThrows(ClassCastException::class.java) { MessageDispatcher(0).deleteWebStorageData(WebStorage.getInstance(), reply) }
        })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decodeBitmap() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        assertEquals(3, MessageDispatcher.decodeBitmap(png.size, png).height)
        // Ten bytes cut the PNG short and yield no bitmap; the ParseFailure comes back wrapped,
        // with a message giving both lengths.
        val error = assertThrows(ImageDecodeException::class.java) { MessageDispatcher.decodeBitmap(10, png) }
        assertEquals("Could not decode image data with BitmapFactory. (data.length = ${png.size}, input length = 10)", error.message)
        assertTrue(error.cause is ParseFailure)
    }

    @Test
    fun stageCheck() {
        MessageDispatcher(0).accept(Stage("converter"))
        // A null converter throws NullPointerException, and a non-Stage argument throws
        // ClassCastException.
        assertThrows(NullPointerException::class.java) { MessageDispatcher(0).accept(Stage(null)) }
        assertThrows(ClassCastException::class.java) { MessageDispatcher(0).accept("stage") }
    }
}
