/*
 * Encodes bytes to standard Base64 text with '=' padding and a newline after every 72 input bytes,
 * and decodes such text back, using one 64-character alphabet whose positions are the values 0 to
 * 63.
 */
package gr.sr.sgen.utils;

public class Base64 {
	/**
	 * Byte form of the alphabet, filled once by the static block, so encode can index it directly.
	 */
	private static byte[] table;

	private static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
		"abcdefghijklmnopqrstuvwxyz" + "0123456789+/";

	static {
		table = new byte[64];

		for(int i = 0; i < 64; i++) {
			table[i] = (byte)alphabet.charAt(i);
		}
	}

	public static String encode(String string) {
		// Uses the platform default charset.
		return encode(string.getBytes());
	}

	public static String encode(byte[] buf) {
		return encode(buf, 0, buf.length);
	}

	public static String encode(byte[] in, int iOff, int iLen) {
		// Each 3 input bytes make 4 characters, rounding up: 4 bytes give (4+2)/3*4 = 8.
		int oDataLen = (iLen + 2) / 3 * 4;
		// one line break per 72 input bytes
		byte[] out = new byte[oDataLen + (iLen / 72)];

		int ip = iOff;
		int iEnd = iOff + iLen;
		int op = 0;

		int i0 = 0;
		int i1 = 0;

		int off = 0;

		int column = 0;
		while (ip < iEnd) {
			// Bytes are signed, so each shift below is masked to keep only the wanted bits.
			i0 = in[ip++];

			// off counts the position in the current 3-byte group; i1 holds the previous byte,
			// whose low bits start the next character.
			switch(++off) {
				case 1 : {
					out[op++] = table[(i0 >> 2) & 0x3F];
				}
				break;
				case 2 : {
					out[op++] = table[((i1 << 4) & 0x30) | ((i0 >> 4) & 0xF)];
				}
				break;
				case 3 : {
					out[op++] = table[((i1 << 2) & 0x3C) | ((i0 >> 6) & 0x3)];
					out[op++] = table[i0 & 0x3F];
					off = 0;
				}
			}

			i1 = i0;

			if (++column >= 72) {
				out[op++] = (byte)'\n';
				column = 0;
			}
		}

		// Leftover bytes are padded: "M" (77) gives 'T' from 77>>2 = 19 in the loop, then 'Q' from
		// (77<<4)&0x30 = 16, then "==", so "TQ==".
		switch (off) {
			case 1 : {
				out[op++] = table[(i1 << 4) & 0x30];
				out[op++] = '=';
				out[op++] = '=';
			} break;
			case 2 : {
				out[op++] = table[(i1 << 2) & 0x3C];
				out[op++] = '=';
			} break;
		}

		return new String(out);
	}

	public static byte[] decode(String s) {
		// encode's line breaks are dropped first, so they count neither in the length nor the groups.
		s = s.replace("\n", "");
		int pad = 0;
		// Up to two trailing '=' shrink the output length, so "TQ==" sizes to 3-2 = 1 byte.
		if(s.endsWith("=")) pad++;
		if(s.endsWith("==")) pad++;
		byte[] out = new byte[(((s.length() + 3) / 4) * 3) - pad];
		int index = 0;

		try {
			for(int i = 0; i < s.length(); i++) {
				int c = alphabet.indexOf(s.charAt(i));

				// Stops at the first character outside the alphabet, such as '=' padding.
				if(c == -1) break;
				// Each character adds 6 bits; the bits that spill over start the next byte at
				// out[index].
				switch(i%4) {
					case 0: {
						out[index] = (byte)((c << 2) & 0xfc); break;}
					case 1: {
						out[index++] |= (byte)((c >> 4) & 0x03);
						out[index] = (byte)((c << 4) & 0xf0); break;}
					case 2: {
						out[index++] |= (byte)((c >> 2) & 0x0f);
						out[index] = (byte)((c << 6) & 0xc0); break;}
					case 3: {
						out[index++] |= (byte)(c & 0x3f); break;}
				}
			}
		}catch(ArrayIndexOutOfBoundsException x) {}
		// With padding, the last character's spill write lands one past the array end; the caught
		// exception ends the loop with the output already filled, so "TQ==" yields {77}.
		return out;
	}

}
