/*
 * Checks that the serial number is six uppercase hex pairs joined by dashes. isDigit must be true
 * only for non-empty digit strings, not for null, numbers, signs or decimals.
 */
package gr.sr.sgen.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void serialNumberIsSixDashedHexPairs() {
        assertTrue(Utils.getSerialNumber(null).matches("([0-9A-F]{2}-){5}[0-9A-F]{2}"));
    }

    @Test
    public void isDigitAcceptsOnlyNonEmptyDigitStrings() {
        for (Object value : new Object[] { null, 5, "", "-1", "1.5" }) {
            assertFalse(String.valueOf(value), Utils.isDigit(value));
        }
        assertTrue(Utils.isDigit("0123"));
    }
}
