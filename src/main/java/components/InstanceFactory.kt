/*
 * Declares a factory that builds one object, possibly null, from the container the component
 * runtime supplies.
 */
package components

interface InstanceFactory {
    fun provide(container: DependencyContainer): Any?
}
