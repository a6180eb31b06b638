/*
 * Signals image data that fails to decode; it is built with a message and a cause, or from a cause
 * alone, which makes the cause's toString the message.
 */
package image

class ImageDecodeException : Exception {
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
