/*
 * Routes several unrelated callbacks through one class, and the `kind` fixed at construction picks
 * the branch each method takes. `apply` maps an input to a value or builds a view. `provide`
 * forwards a dependency container to one registrar function. `handleMessage` reads replies from
 * the `webview_flutter_android` message channels, and each kind names its own channel in the
 * connection error. `deleteWebStorageData` clears web storage and answers through the reply with a
 * success or error list. `kind` is the only state, and no order of calls is required.
 */
package app.webview.dispatch

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import channel.MessageHandler
import channel.ReplyHandler
import com.google.android.gms.internal.measurement.S1_2
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import common.Formatting
import common.Transforms
import components.DependencyContainer
import components.InstanceFactory
import callbacks.ValueConsumer
import entries.Entry
import errors.ConnectionErrors
import focus.FocusChecker
import image.ImageDecodeException
import java.io.IOException
import mapping.Mapper
import model.CompositeType
import model.Descriptor
import parsing.ParseFailure
import parsing.ParsedItem
import pipeline.Pipeline
import pipeline.Stage
import records.Record
import support.Operations
import transform.Transformer
import views.CompositeView
import views.SimpleView
import wrapping.Delegating

// [kind] selects which of the bundled callbacks this instance performs.
class MessageDispatcher(val kind: Int) :
    ReplyHandler,
    MessageHandler,
    InstanceFactory,
    Mapper,
    Transformer,
    FocusChecker,
    ValueConsumer {

    // The extra argument is accepted and ignored.
    constructor(kind: Int, ignored: Any?) : this(kind)

    /**
     * Kinds 21, 23, 24, 26, 27 and 28 each cast the input to one fixed type, so a mismatched input
     * throws ClassCastException. Every other kind, including 22, 25 and the kinds used by the
     * other methods, treats the input as a Descriptor and builds a view.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            21 -> Formatting.formatValue((input as Entry).value)
            23 -> (input as Delegating).delegate().javaClass.simpleName
            24 -> {
                // For a pipeline, a kind-26 dispatcher is passed to Transforms.transform. Its
                // `apply` returns each ParsedItem's `value`, so the snapshot items are reduced to
                // their values before formatAll joins them.
                val snapshot = (input as Pipeline).snapshot()
                val itemValue = MessageDispatcher(26)
                Formatting.formatAll(Transforms.transform(snapshot.items, itemValue))
            }
            26 -> (input as ParsedItem).value
            27 -> (input as Record).first
            28 -> (input as Record).second
            else -> {
                // Reached by every kind not listed above, not only by one reserved value.
                val descriptor = input as Descriptor
                val type = descriptor.type
                // With a type present, the type decides; otherwise the descriptor's own flag does.
                if (if (type != null) type is CompositeType else descriptor.composite) CompositeView(descriptor) else SimpleView(descriptor)
            }
        }
    }

    /**
     * Kinds 11–16 go to FirebaseSessionsRegistrar and 18–20 to TransportRegistrar. Kind 17 and any
     * unlisted kind, such as 0 or 21, fall through to FirebaseDynamicLinkRegistrar.a.
     */
    override fun provide(container: DependencyContainer): Any? {
        return when (kind) {
            11 -> FirebaseSessionsRegistrar.f(container)
            12 -> FirebaseSessionsRegistrar.e(container)
            13 -> FirebaseSessionsRegistrar.d(container)
            14 -> FirebaseSessionsRegistrar.c(container)
            15 -> FirebaseSessionsRegistrar.a(container)
            16 -> FirebaseSessionsRegistrar.b(container)
            18 -> TransportRegistrar.c(container)
            19 -> TransportRegistrar.b(container)
            20 -> TransportRegistrar.a(container)
            else -> FirebaseDynamicLinkRegistrar.a(container)
        }
    }

    // A list reply longer than one element carries an error; a reply that is not a list means the channel failed.
    override fun handleMessage(message: Any?) {
        // All nine branches parse the reply the same way and differ only in the channel name in
        // the connection error and the token referenced. For example, ["E1", "bad", null] has size
        // 3, so it becomes ChannelError("E1", "bad", null) passed to Operations.failure. [] or
        // ["ok"] have size 1 or less and take the success path, and null takes the
        // connection-error path.
        when (kind) {
            0 -> {
                // The safe cast turns a null message, or any non-list message, into null instead
                // of throwing, which routes it to the connection-error branch.
                val reply = message as? List<*>
                if (reply != null) {
                    // A one-element list is a normal reply, so only two or more elements are read
                    // as an error triple.
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        // Only details may be null. The casts of code and errorMessage to String throw
                        // on null.
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        NewInstanceCallback.token
                    } else {
                        NewInstanceCallback.token
                    }
                } else {
                    // Builds the error with code "channel-error", a message naming the channel
                    // that gave no list reply, and empty details.
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.", "")
                    NewInstanceCallback.token
                }
            }
            1 -> {
                val reply = message as? List<*>
                if (reply != null) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        NewInstanceCallback.token
                    } else {
                        NewInstanceCallback.token
                    }
                } else {
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.", "")
                    NewInstanceCallback.token
                }
            }
            2 -> {
                val reply = message as? List<*>
                if (reply != null) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        NewInstanceCallback.token
                    } else {
                        NewInstanceCallback.token
                    }
                } else {
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.", "")
                    NewInstanceCallback.token
                }
            }
            // No branch lists kind 3, so it goes to the final branch together with any other
            // unlisted kind.
            4 -> {
                val reply = message as? List<*>
                if (reply != null) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        NewInstanceCallback.token
                    } else {
                        NewInstanceCallback.token
                    }
                } else {
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.", "")
                    NewInstanceCallback.token
                }
            }
            // Kind 5 handles the scroll-change channel and references ScrollChangedCallback.token
            // instead of NewInstanceCallback.token.
            5 -> {
                val reply = message as? List<*>
                if (reply != null) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        ScrollChangedCallback.token
                    } else {
                        ScrollChangedCallback.token
                    }
                } else {
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged'.", "")
                    ScrollChangedCallback.token
                }
            }
            6 -> {
                val reply = message as? List<*>
                if (reply != null) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        NewInstanceCallback.token
                    } else {
                        NewInstanceCallback.token
                    }
                } else {
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.", "")
                    NewInstanceCallback.token
                }
            }
            // Kind 7 handles the request-error channel and references RequestErrorCallback.token.
            7 -> {
                val reply = message as? List<*>
                if (reply != null) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        RequestErrorCallback.token
                    } else {
                        RequestErrorCallback.token
                    }
                } else {
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError'.", "")
                    RequestErrorCallback.token
                }
            }
            8 -> {
                val reply = message as? List<*>
                if (reply != null) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        NewInstanceCallback.token
                    } else {
                        NewInstanceCallback.token
                    }
                } else {
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.", "")
                    NewInstanceCallback.token
                }
            }
            else -> {
                // Handles kind 3 and every kind above 8 or below 0, all naming the X509Certificate
                // channel.
                val reply = message as? List<*>
                if (reply != null) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        val error = ChannelError(code, errorMessage, details)
                        Operations.failure(error)
                        NewInstanceCallback.token
                    } else {
                        NewInstanceCallback.token
                    }
                } else {
                    ConnectionErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.", "")
                    NewInstanceCallback.token
                }
            }
        }
    }

    /**
     * View.hasFocus is true when this view or one of its descendants holds focus, so a focused
     * child also counts.
     */
    override fun isFocused(view: View): Boolean = view.hasFocus()

    // Replies with [null] on success, or with [code, message, details] on failure.
    override fun deleteWebStorageData(args: Any?, reply: S1_2) {
        // The argument must be a list whose first element is a WebStorage. This cast runs before
        // the try, so a bad argument throws out of the method instead of being sent as an error
        // reply.
        val webStorage = (args as List<Any?>)[0] as WebStorage
        val wrapped = try {
            // deleteAllData clears all storage the web views keep through the JavaScript storage
            // APIs.
            webStorage.deleteAllData()
            listOf(null)
        } catch (exception: Throwable) {
            // A ChannelError passes its own code, message and details through unchanged, so the
            // receiver sees the same triple that was raised.
            if (exception is ChannelError) {
                listOf(exception.code, exception.errorMessage, exception.details)
            } else {
                // Any other throwable becomes a triple built from its class name, its toString
                // text, and its cause plus stack trace. For example, IllegalStateException("x")
                // becomes ["IllegalStateException", "java.lang.IllegalStateException: x", "Cause:
                // null, Stacktrace: …"].
                listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
            }
        }
        // Both the success list and the error list are sent through the same reply, so the caller
        // always gets an answer.
        reply.g(wrapped)
    }

    companion object {
        /**
         * decodeBitmap turns ParseFailure into ImageDecodeException with both lengths in the
         * message. For example, a 10-byte array with inputLength 20 gives "(data.length = 10,
         * input length = 20)". IOException is wrapped without extra text, and other exceptions
         * propagate unchanged.
         */
        @JvmStatic
        @Throws(ImageDecodeException::class)
        fun decodeBitmap(inputLength: Int, data: ByteArray): Bitmap = try {
            Operations.decodeBitmap(inputLength, data)
        } catch (e: ParseFailure) {
            throw ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = ${data.size}, input length = $inputLength)", e)
        } catch (e: IOException) {
            throw ImageDecodeException(e)
        }
    }

    override fun accept(value: Any?) {
        // The bare cast narrows `value` to Stage for the next line, and a value that is not a
        // Stage throws ClassCastException.
        value as Stage
        val converter = value.converter
        // Fails fast when the stage has no converter.
        converter!!
    }
}
