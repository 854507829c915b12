/*
 * Checks that a new IntList(5) holds no values and that IntList(0) keeps seven appended values in
 * the order they were added.
 */
package org.qq.alib.core;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class IntListTest {
    @Test
    public void growsPastItsCapacityAndKeepsOrder() {
        assertArrayEquals(new int[0], new IntList(5).toArray());
        IntList list = new IntList(0);
        for (int i = 1; i <= 7; i++) list.add(i * 10);
        assertArrayEquals(new int[]{10, 20, 30, 40, 50, 60, 70}, list.toArray());
    }
}
