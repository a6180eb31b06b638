// Stand-in: the Flutter engine's reply, under the name the app's code gives it.
package com.google.android.gms.internal.measurement

typealias S1_2 = M4.b_2
