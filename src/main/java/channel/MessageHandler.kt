package channel

// Takes Dart's answer to a call that the app sent.
interface MessageHandler {
    fun handleMessage(message: Any?)
}
