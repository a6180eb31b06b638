package errors

import app.webview.dispatch.ChannelError

// The error for a channel that could not be reached.
object ConnectionErrors {
    fun create(code: String, message: String, details: Any?) = ChannelError(code, message, details)
}
