// Stand-in for the Flutter engine's binary messenger callbacks (package M4).
package M4

import com.google.android.gms.internal.measurement.S1_2

// Takes a message from Dart and answers through reply.
interface c_2 {
    fun h(message: Any?, reply: S1_2)
}

// The reply to a message.
fun interface b_2 {
    fun g(reply: Any?)
}
