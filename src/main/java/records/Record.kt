/*
 * Holds an ordered pair of values of any type, read back as first and second.
 */
package records

class Record(val first: Any?, val second: Any?)
