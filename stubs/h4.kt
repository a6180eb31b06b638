// Stand-in for the Firebase sessions SDK's event and its JSON encoder (package h4).
package h4

import org.json.JSONObject

// A session event.
class G_2(val eventType: String, val sessionId: String)

class H {
    // Writes the event's fields as a JSON object.
    fun w(event: G_2): String = JSONObject().put("eventType", event.eventType).put("sessionId", event.sessionId).toString()

    companion object {
        @JvmField
        val b = H()
    }
}
