// Stand-in for the Firebase sessions SDK's component factories: each builds a plain component,
// the name of the factory paired with the container it was built on.
package com.google.firebase.sessions

import T2.s_2

object FirebaseSessionsRegistrar {
    fun a(container: s_2) = "FirebaseSessionsRegistrar.a" to container
    fun b(container: s_2) = "FirebaseSessionsRegistrar.b" to container
    fun c(container: s_2) = "FirebaseSessionsRegistrar.c" to container
    fun d(container: s_2) = "FirebaseSessionsRegistrar.d" to container
    fun e(container: s_2) = "FirebaseSessionsRegistrar.e" to container
    fun f(container: s_2) = "FirebaseSessionsRegistrar.f" to container
}
