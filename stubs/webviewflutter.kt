// Stand-in for the Flutter web view plug-in's SSL error type.
package io.flutter.plugins.webviewflutter

enum class SslErrorType { DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN }
