/*
 * Helpers that derive a serial string from the local host's network adapter address and test
 * whether an object is a non-empty string of digits.
 */
package gr.sr.sgen.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;

public class Utils {

    public static String getSerialNumber(String filename) {
        final StringBuilder builder = new StringBuilder();
        try {
            InetAddress ip = InetAddress.getLocalHost();
            // Takes the interface bound to the local host address; a failure anywhere, including a
            // null interface or hardware address, ends in the fixed fallback string below.
            NetworkInterface network = NetworkInterface.getByInetAddress(ip);
            byte[] mac = network.getHardwareAddress();

            for (int i = 0; i < mac.length; i++) {
                // Each byte prints as two uppercase hex digits, negatives as unsigned, joined by
                // '-': bytes 10 and -1 give "0A-FF".
                builder.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
            }
        } catch(Exception ex) {
            return "02-00-00-00-00-00";
        }

        return builder.toString();
    }

    /**
     * True only for a non-empty String whose every char passes Character.isDigit, which includes
     * non-ASCII digits; "42" is true, while "-1", "" and the Integer 42 are false.
     */
    public static boolean isDigit(Object obj) {
        if(obj == null) {
            return false;
        }

        if(!(obj instanceof String)) {
            return false;
        }

        String objstr = (String) obj;
        if(objstr.isEmpty()) {
            return false;
        }

        final char[] chars = objstr.toCharArray();
        for(char ch : chars) {
            if(!Character.isDigit(ch)) {
                return false;
            }
        }

        return true;
    }
}
