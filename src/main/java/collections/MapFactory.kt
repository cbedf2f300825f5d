/*
 * Builds ObjectMap instances; mapOfPairs passes the pair count to the constructor, then puts each
 * pair in argument order.
 */
package collections

fun <K, V> createEmptyMap(): ObjectMap<K, V> = ObjectMap()

fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): ObjectMap<K, V> =
    ObjectMap<K, V>(pairs.size).apply { for ((key, value) in pairs) put(key, value) }
