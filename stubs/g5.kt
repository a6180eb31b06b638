// Stand-in for the Flutter web view plug-in's messaging side (package g5).
package g5

import android.webkit.WebViewClient

// The messaging error: q its code, r its message, s its details.
class a_2(@JvmField val q: String, @JvmField val r: String?, @JvmField val s: Any?) : Throwable(r)

// The instance manager: keeps each instance under the identifier that Dart gave it.
class c_2 {
    val instances = HashMap<Long, Any>()

    fun a(identifier: Long, instance: Any) {
        require(identifier !in instances) { "Identifier has already been added: $identifier" }
        instances[identifier] = instance
    }
}

// The registrar of the APIs: t holds the instance manager.
class Registrar(@JvmField val t: Any? = c_2())

// The web view client API.
class i_2(@JvmField val a: Registrar)

// The JavaScript channel API.
class m_2(@JvmField val a: Registrar)

// The web view client made for Dart.
class p_2(val api: i_2) : WebViewClient()

// The JavaScript channel of that name.
class s_2(val name: String, val api: m_2)

// An instance that Dart holds: q its identifier.
class h_2(@JvmField val q: Long)
