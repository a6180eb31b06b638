/*
 * Keeps the descriptor it was built for; MessageDispatcher(0).apply returns one when no composite
 * view is needed.
 */
package views

import model.Descriptor

class SimpleView(val descriptor: Descriptor)
