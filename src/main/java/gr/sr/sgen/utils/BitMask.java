/*
 * Converts between an int and a BitSet in which index i is set exactly when bit i of the int is 1.
 */
package gr.sr.sgen.utils;

import java.util.BitSet;

public class BitMask {

    /**
     * @param value
     * @return bitset from integer
     */
    public static BitSet fromInt(int value) {
        BitSet bits = new BitSet();

        int index = 0;
        // The unsigned shift lets negative values reach zero too, after 32 steps; e.g. 5 (binary
        // 101) sets indices 0 and 2.
        while (value != 0) {
            if (value % 2 != 0) {
                bits.set(index);
            }
            ++index;
            value = value >>> 1;
        }

        return bits;
    }

    /**
     * @param set
     * @return int from bit set
     */
    public static int toInt(BitSet set) {
        int result = 0;

        // Only indices below 32 count; index 31 adds 1<<31, which is negative, so fromInt(-1)
        // converts back to -1.
        for (int i = 0; i < set.length() && i < 32; ++i) {
            result += set.get(i) ? 1 << i : 0;
        }

        return result;
    }
}
