/*
 * Checks encoding against fixed pairs covering no padding, one and two padding characters, and
 * high bytes, and decodes each one back. It also round-trips 100 bytes.
 */
package gr.sr.sgen.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64Test {

	@Test
	public void encodesStandardTextAndDecodesItBack() {
		byte[][] inputs = { "".getBytes(), "f".getBytes(), "fo".getBytes(), "foo".getBytes(), { (byte) 0xFF, (byte) 0xFE, (byte) 0xFD, (byte) 0x80 } };
		String[] texts = { "", "Zg==", "Zm8=", "Zm9v", "//79gA==" };
		for (int i = 0; i < inputs.length; i++) {
			assertEquals(texts[i], Base64.encode(inputs[i]));
			assertArrayEquals(inputs[i], Base64.decode(texts[i]));
		}
		assertEquals("Zm9v", Base64.encode("foo"));

		byte[] hundred = new byte[100];
		for (int i = 0; i < hundred.length; i++) {
			// Multiples of 7 wrap past 127 when cast, so the array includes many byte values,
			// negative ones among them.
			hundred[i] = (byte) (i * 7);
		}
		assertArrayEquals(hundred, Base64.decode(Base64.encode(hundred)));
	}
}
