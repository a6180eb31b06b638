/*
 * Gives a Callable with any result type a one-word name for use in signatures.
 */
package app.webview.handlers

typealias TaskCallable = java.util.concurrent.Callable<*>
