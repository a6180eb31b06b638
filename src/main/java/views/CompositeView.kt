/*
 * Keeps the descriptor it was built for; MessageDispatcher(0).apply returns one for a descriptor
 * that needs a composite view.
 */
package views

import model.Descriptor

class CompositeView(val descriptor: Descriptor)
