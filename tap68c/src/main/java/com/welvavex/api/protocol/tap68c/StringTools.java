/*
 * Turns a hex string into bytes, two digits per byte, and returns null rather than throwing on bad
 * input.
 */
package com.welvavex.api.protocol.tap68c;

class StringTools {

    /**
     * 十六进制字符串转字节数组
     *
     * @param hex 十六进制字符串, 如 "8100A0"
     * @return 字节数组, 内容不是偶数位的十六进制时返回null
     */
    public static byte[] decodeHex(String hex) {

        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            int high = Character.digit(hex.charAt(index * 2), 16);
            int low = Character.digit(hex.charAt(index * 2 + 1), 16);
            // Character.digit returns -1 for any non-hex character, so "81XX" returns null;
            // lowercase digits are accepted.
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[index] = (byte) ((high << 4) | low);
        }
        return bytes;

    }

}
