/*
 * Stores ints in a growable array and hands them back as a trimmed copy.
 */
package org.qq.alib.core;

import java.util.Arrays;

public class IntList {
    private static final int[] EMPTY = new int[0];
    private int[] elements;
    private int size;

    @SuppressWarnings("unused")
    private IntList() {
    }

    public IntList(int capacity) {
        elements = new int[capacity];
    }

    private void ensureCapacity() {
        if (size <= elements.length) {
            return;
        }
        int newCapacity = elements.length;
        // Capacity grows by about half plus one until size fits. For example, capacity 2 with a
        // third add becomes 2*3/2+1 = 4, and capacity 0 grows to 1.
        while (size > newCapacity) {
            newCapacity = newCapacity * 3 / 2 + 1;
        }
        elements = Arrays.copyOf(elements, newCapacity);
    }

    public void add(int n) {
        // size is raised first so ensureCapacity sees the needed count, and the new value then
        // goes into the last slot.
        size++;
        ensureCapacity();
        elements[size - 1] = n;
    }

    public int[] toArray() {
        // An empty list returns the shared EMPTY array instead of a new one.
        return size > 0 ? Arrays.copyOf(elements, size) : EMPTY;
    }

}
