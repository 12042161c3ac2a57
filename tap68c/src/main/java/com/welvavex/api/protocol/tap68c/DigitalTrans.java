package com.welvavex.api.protocol.tap68c;

class DigitalTrans {

    /**
     * 字节数组按大端序转无符号整数
     *
     * @param bytes 字节数组, 高位在前
     * @return 整数值
     */
    public static int byte2int(byte[] bytes) {

        // Each byte is masked to stay unsigned, so {0x01, 0x02} gives 258. With more than four
        // bytes the leading bytes shift out of the int.
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;

    }

    /**
     * 字节数组转十六进制字符串
     *
     * @param bytes 字节数组
     * @return 大写十六进制字符串
     */
    public static String byte2hex(byte[] bytes) {

        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();

    }

}
