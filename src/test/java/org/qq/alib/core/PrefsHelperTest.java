/*
 * Checks under Robolectric that int and long arrays stored through the PrefsHelper singleton read
 * back equal, negatives and zero included, and that an empty array or a key never written reads
 * back as null.
 */
package org.qq.alib.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    private final PrefsHelper prefs = PrefsHelper.getInstance();

    @Test
    public void arraysRoundTripAndEmptyReadsAsNone() {
        prefs.putIntArray("test", "ints", new int[]{3, -15, 7});
        assertArrayEquals(new int[]{3, -15, 7}, prefs.getIntArray("test", "ints"));
        prefs.putLongArray("test", "longs", new long[]{1700000000000L, 0L});
        assertArrayEquals(new long[]{1700000000000L, 0L}, prefs.getLongArray("test", "longs"));
        // Overwrites the "ints" key written above, so the null read next comes from storing an
        // empty array, not from a missing key.
        prefs.putIntArray("test", "ints", new int[0]);
        assertNull(prefs.getIntArray("test", "ints"));
        assertNull(prefs.getLongArray("test", "missing"));
    }
}
