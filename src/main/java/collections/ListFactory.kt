/*
 * Builds ObjectList instances, passing the value count to the constructor before adding each value
 * in order.
 */
package collections

fun <T> createEmptyList(): ObjectList<T> = ObjectList()

fun <T> createListOf(vararg values: T): ObjectList<T> =
    ObjectList<T>(values.size).apply { for (value in values) add(value) }
