package collections

/**
 * A list of objects, presized to initialCapacity.
 */
class ObjectList<T>(initialCapacity: Int = 16) : ArrayList<T>(initialCapacity)
