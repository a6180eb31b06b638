/*
 * Pairs a type with a flag; the tests show a composite view chosen when the type is a
 * CompositeType, or when the type is null and the flag is set.
 */
package model

class Descriptor(val type: Any?, val composite: Boolean)
