package collections

/**
 * A map of objects, presized to initialCapacity.
 */
class ObjectMap<K, V>(initialCapacity: Int = 16) : LinkedHashMap<K, V>(initialCapacity)
