/*
 * Wraps one value of any type, null allowed.
 */
package entries

class Entry(val value: Any?)
