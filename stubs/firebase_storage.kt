// Stand-in for the Firebase storage SDK's component registrar: its factory builds a plain
// component, the name of the factory paired with the container it was built on.
package com.google.firebase.storage

import T2.s_2

class StorageRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: StorageRegistrar, container: s_2) = "StorageRegistrar.a" to container
    }
}
