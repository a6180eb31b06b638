/*
 * Exposes one shared Unit value as its only member, usable as a marker token.
 */
package app.webview.dispatch

object NewInstanceCallback {
    val token = Unit
}
