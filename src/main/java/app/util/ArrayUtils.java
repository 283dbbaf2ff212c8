/*
 * Binary search over the first count elements of a sorted int or long array, with shared empty
 * arrays. Each search returns the index of a match, or the bitwise complement of the insertion
 * point when there is none, so a negative result always means absent.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils {
	public static final int[] EMPTY_INTS = new int[0];
	public static final long[] EMPTY_LONGS = new long[0];
	public static final Object[] EMPTY_OBJECTS = new Object[0];
	
	public static final int binarySearchInt(int count, int target, int[] elementData) {
		Intrinsics.checkNotNullParameter(elementData, "array");
		int i = 0;
		int k = count - 1;

		while (i <= k) {
			// The unsigned shift halves i + k without overflowing for large indexes.
			int half = i + k >>> 1;
			int midVal = elementData[half];
			if (midVal < target) {
				i = half + 1;
			} else if (midVal <= target) {
				return half;
			} else {
				k = half - 1;
			}
		}
		// Example: seeking 5 in {1, 3, 7} ends with i = 2 and returns ~2 = -3; a count of 0
		// returns -1.
		return ~i;
	}
	
	public static final int binarySearchLong(long[] elementData, int count, long target) {
		Intrinsics.checkNotNullParameter(elementData, "array");
		int i = 0;
		int k = count - 1;

		while (i <= k) {
			int half = i + k >>> 1;
			long midVal = elementData[half];
			if (midVal < target) {
				i = half + 1;
			} else if (midVal <= target) {
				return half;
			} else {
				k = half - 1;
			}
		}
		return ~i;
	}
}
