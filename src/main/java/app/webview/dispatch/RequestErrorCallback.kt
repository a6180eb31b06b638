/*
 * Exposes one shared Unit value as its only member, usable as a marker token.
 */
package app.webview.dispatch

object RequestErrorCallback {
    val token = Unit
}
