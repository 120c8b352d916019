/*
 * Checks that fromInt sets one BitSet bit per set bit of the int, bits 1 and 2 for 6. toInt
 * reverses this, including the sign bit 31 for negative values.
 */
package gr.sr.sgen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.BitSet;

import org.junit.Test;

public class BitMaskTest {

    @Test
    public void intsRoundTripThroughBitSets() {
        BitSet six = new BitSet();
        six.set(1);
        six.set(2);
        assertEquals(six, BitMask.fromInt(6));
        assertTrue(BitMask.fromInt(Integer.MIN_VALUE).get(31));
        for (int value : new int[] { 6, -1, Integer.MIN_VALUE }) {
            assertEquals(value, BitMask.toInt(BitMask.fromInt(value)));
        }
    }
}
