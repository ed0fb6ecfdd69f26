/*
 * Checks that SparseLongMap.indexOf returns a present key's index, and -(insertion point) - 1 for
 * a missing key.
 */
package com.misavik.massrofistoreowners;

import static org.junit.Assert.assertEquals;

import app.collections.persistent.SparseLongMap;

import org.junit.Test;

/** The decompiled library pieces keep their library's rules. */
public class LibraryPiecesTest {
    @Test
    public void missingKeyGivesMinusItsInsertionPointPlusOne() {
        SparseLongMap one = new SparseLongMap(1, new long[] {5}, new Object[] {"a"});
        assertEquals(0, one.indexOf(5));
        // With keys {5}, key 3 would go at index 0, giving -0 - 1 = -1, and key 8 at index 1,
        // giving -2. With keys {2, 5}, key 3 also goes at index 1, giving -2.
        assertEquals(-1, one.indexOf(3));
        assertEquals(-2, one.indexOf(8));
        SparseLongMap two = new SparseLongMap(2, new long[] {2, 5}, new Object[] {"a", "b"});
        assertEquals(-2, two.indexOf(3));
    }
}
