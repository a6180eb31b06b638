// Stand-in for the Firebase dynamic links SDK's component factory: it builds a plain component,
// the name of the factory paired with the container it was built on.
package com.google.firebase.dynamiclinks.internal

import T2.s_2

object FirebaseDynamicLinkRegistrar {
    fun a(container: s_2) = "FirebaseDynamicLinkRegistrar.a" to container
}
