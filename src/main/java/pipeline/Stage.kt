/*
 * Holds one converter of any type; the tests show MessageDispatcher.accept throwing
 * NullPointerException when it is null.
 */
package pipeline

class Stage(val converter: Any?)
