// Stand-in for the Firebase transport SDK's component factories: each builds a plain component,
// the name of the factory paired with the container it was built on.
package com.google.firebase.datatransport

import T2.s_2

object TransportRegistrar {
    fun a(container: s_2) = "TransportRegistrar.a" to container
    fun b(container: s_2) = "TransportRegistrar.b" to container
    fun c(container: s_2) = "TransportRegistrar.c" to container
}
