/*
 * Copies a collection into an array. a always builds a new Object array, or returns the shared
 * empty one. b fills the caller's array when it fits, or else a new array of the same element
 * type. Both treat size only as a first guess and follow the iterator. They grow the array when
 * more elements arrive and trim it when fewer do.
 */
@file:JvmName("e")

package s.m.c

import java.util.Arrays

/**
 * Zero-length array shared by every empty result of a.
 */
@JvmField
val a = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        // A nonzero size with an empty iterator also yields the shared empty array.
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // collection grew while iterating: enlarge the array
                    var newSize = (next * 3 + 1) ushr 1
                    // Growth is about one and a half times: with next 4, (13 ushr 1) gives 6. If
                    // next * 3 overflows, the result can fall to next or below. The size is then
                    // capped at 2147483645, and at the cap an OutOfMemoryError is thrown.
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size claimed: with size 5 and only 3 elements, the copy
                    // has length 3.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    return a
}

fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            // An empty collection leaves the given array in place, with null at index 0 marking
            // the end.
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result = if (size <= array.size) {
                array
            } else {
                // Built with the runtime component type of the given array, so a String array in
                // yields a String array out.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // collection grew while iterating: enlarge the array
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // the given array is large enough: mark the end with null
                        array[next] = null
                        return array
                    }
                    // A newly made array that was filled only in part is trimmed to the element
                    // count.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
