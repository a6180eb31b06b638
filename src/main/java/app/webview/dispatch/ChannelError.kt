package app.webview.dispatch

// An error that a channel reply carries: its code, message and details.
class ChannelError(val code: String, val errorMessage: String?, val details: Any?) : Throwable(errorMessage)
