/*
 * Converts between byte arrays and hex strings. byte2HexStr writes uppercase for the first length
 * bytes, while bytesToHexString writes lowercase and returns null for null or empty input. Of the
 * two parsers, hexStr2Bytes accepts either case through Integer.decode, and hexStringToBytes
 * uppercases first and looks up each digit. Both parsers drop a trailing odd character.
 */
package com.jalmetro.cmicardplatform.oma.utils;

public class DataConvertUtil {
    private static final char[] mChars = "0123456789ABCDEF".toCharArray();

    public static String byte2HexStr(byte[] bytes, int length) {
        StringBuilder builder = new StringBuilder();

        for(int i = 0; i < length; ++i) {
            // The high nibble goes first, then the low one, so 0xA7 gives "A7".
            builder.append(mChars[(bytes[i] & 255) >> 4]);
            builder.append(mChars[bytes[i] & 15]);
        }

        return builder.toString();
    }

    public static String bytesToHexString(byte[] src){
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and gives "ff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values get a leading zero so each byte takes two characters: 0x05 gives
            // "05".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    private static byte charToByte(char c) {
        return (byte)"0123456789ABCDEF".indexOf(c);
    }

    public static byte[] hexStr2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];

        for(int i = 0; i < bytes.length; ++i) {
            int pos = i * 2;
            bytes[i] = (byte)(Integer.decode("0x" + hex.substring(pos, pos + 1) + hex.substring(pos + 1, pos + 2)) & 255);
        }

        return bytes;
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first character of each pair is the high nibble: "A7" gives 10 shifted left
            // four, OR 7, which is 0xA7.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }
}
