/*
 * Wraps one parsed value of any type, null allowed.
 */
package parsing

class ParsedItem(val value: Any?)
