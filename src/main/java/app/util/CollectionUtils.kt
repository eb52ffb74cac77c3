/*
 * Copies a collection into an array without trusting the reported size: the array is allocated at
 * size() but filled by iterating, then trimmed if fewer elements arrive or grown by about half
 * whenever more arrive. toArray always returns a fresh Object array, or the shared empty one.
 * toArrayWithBuffer fills the caller's array when it is big enough and marks the end with null.
 * Otherwise it allocates an array of the buffer's component type.
 */
package app.util

object CollectionUtils {
    /**
     * One zero-length instance is returned for every empty input.
     */
    val EMPTY_ARRAY = arrayOf<Any?>()

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        } else {
            val iterator: Iterator<*> = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            } else {
                var result = arrayOfNulls<Any>(size)
                var index = 0

                while (true) {
                    result[index++] = iterator.next()
                    if (index >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }

                        // grow by about half when the collection has more elements than reported
                        var newSize = (index.times(3) + 1).ushr(1)
                        // For very large index the multiplication overflows and newSize can come
                        // out no larger than index; the size is then capped at 2147483645, and
                        // once that is full an OutOfMemoryError is thrown.
                        if (newSize <= index) {
                            if (index >= 2147483645) {
                                throw OutOfMemoryError()
                            }

                            newSize = 2147483645
                        }

                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        val trimmed: Array<Any?> = result.copyOf(index)
                        return trimmed
                    }
                }
            }
        }
    }

    fun toArrayWithBuffer(collection: Collection<*>, buffer: Array<Any?>): Array<Any?> {
        var result = buffer
        val size = collection.size
        if (size == 0) {
            if (buffer.isNotEmpty()) {
                // Null at index 0 marks that no elements were written.
                buffer[0] = null
            }

            return result
        } else {
            val iterator: Iterator<*> = collection.iterator()
            if (!iterator.hasNext()) {
                if (buffer.isNotEmpty()) {
                    buffer[0] = null
                }

                return result
            } else {
                var array = if (size <= buffer.size) {
                    buffer
                } else {
                    // Reflection keeps the buffer's runtime component type in the new array.
                    java.lang.reflect.Array.newInstance(buffer.javaClass.componentType, size) as Array<Any?>
                }
                var index = 0

                while (true) {
                    array[index++] = iterator.next()
                    if (index >= array.size) {
                        if (!iterator.hasNext()) {
                            // When the array fills exactly, it is returned with no null marker.
                            result = array
                            return result
                        }

                        // grow by about half when the collection has more elements than reported
                        var newSize = (index.times(3) + 1).ushr(1)
                        if (newSize <= index) {
                            if (index >= 2147483645) {
                                throw OutOfMemoryError()
                            }

                            newSize = 2147483645
                        }

                        val grown: Array<Any?> = array.copyOf(newSize)
                        array = grown
                    } else if (!iterator.hasNext()) {
                        if (array === buffer) {
                            // With a buffer of length 10 and 4 elements, buffer[4] becomes null
                            // after the last element, and later slots are left untouched.
                            buffer[index] = null
                            return buffer
                        }

                        // Only an array allocated here is trimmed; the caller's buffer is never
                        // copied down.
                        val trimmed: Array<Any?> = array.copyOf(index)
                        return trimmed
                    }
                }
            }
        }
    }
}
