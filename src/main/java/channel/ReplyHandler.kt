/*
 * Declares a call that takes the call's arguments and an S1_2 reply object through which it
 * answers.
 */
package channel

import com.google.android.gms.internal.measurement.S1_2

interface ReplyHandler {
    fun deleteWebStorageData(args: Any?, reply: S1_2)
}
