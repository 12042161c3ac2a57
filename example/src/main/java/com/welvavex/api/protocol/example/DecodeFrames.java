/*
 * Command-line demo that plays the tracking server, reading one device frame per line of standard
 * input. For each line it prints whether the service accepts the frame, then either the decode
 * error or the serial and sequence numbers. After those it prints the message with nested fields
 * expanded and the ack to send back.
 */
package com.welvavex.api.protocol.example;

import com.welvavex.api.protocol.base.ProtocolService;
import com.welvavex.api.protocol.base.data.Packet;
import com.welvavex.api.protocol.tap68c.ProtocolServiceImpl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 示例: 扮演跟踪服务器, 从标准输入逐行读取设备数据并解析
 */
public class DecodeFrames {

    /** 展开本项目的嵌套对象 */
    private static final ToStringStyle STYLE = new ToStringStyle() {
        {
            setUseShortClassName(true);
            setUseIdentityHashCode(false);
        }

        @Override
        protected void appendDetail(StringBuffer buffer, String fieldName, Object value) {
            // Values whose class lives in this project's packages are expanded field by field with
            // this same style, so nested objects show their contents; enums fall through to the
            // default branch and print via toString.
            if (value.getClass().getName().startsWith("com.welvavex.") && !(value instanceof Enum)) {
                buffer.append(ReflectionToStringBuilder.toString(value, this));
            } else {
                super.appendDetail(buffer, fieldName, value);
            }
        }
    };

    public static void main(String[] args) throws Exception {
        ProtocolService service = new ProtocolServiceImpl();
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            byte[] frame = line.getBytes(StandardCharsets.UTF_8);
            System.out.println(line);
            System.out.println("  accepted: " + service.isAccept(frame));
            Packet packet;
            try {
                packet = service.decode(frame);
            } catch (Exception ex) {
                System.out.println("  refused: " + ex.getMessage());
                // A frame that fails to decode prints the exception message, and the loop moves on
                // to the next line.
                continue;
            }
            System.out.println("  serial: " + packet.getSerialNo() + ", seq: " + packet.getSeqNo());
            // A decoded packet can carry no message, as the tests show for a malformed IO block.
            if (packet.getMessage() != null) {
                System.out.println("  " + packet.getMessage().getMessageType() + ": "
                        + ReflectionToStringBuilder.toString(packet.getMessage(), STYLE));
            }
            if (packet.getConfirmResponseMessage() != null) {
                // trim removes the CRLF that ends each ack.
                System.out.println("  ack: "
                        + new String(packet.getConfirmResponseMessage(), StandardCharsets.UTF_8).trim());
            }
        }
    }
}
