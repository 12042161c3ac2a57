package com.welvavex.api.protocol.base;

import com.welvavex.api.protocol.base.command.Command;
import com.welvavex.api.protocol.base.data.Packet;
import com.welvavex.api.protocol.base.exception.CiParseException;
import com.welvavex.api.protocol.base.exception.UnknownDataException;
import com.welvavex.api.protocol.base.exception.UnsupportedCommandException;

/**
 * Converts between raw device bytes and model objects. isAccept reports whether this
 * implementation handles a byte array, decode turns one into a Packet, and encode turns a Command
 * into bytes.
 */
public interface ProtocolService {
    /**
     * 能否处理这个字节数组
     *
     * @param msg 字节数组
     * @return true/false
     */
    boolean isAccept(byte[] msg);

    /**
     * @param msg 字节数组
     * @return 设备上传上来的一条消息
     */
    Packet decode(byte[] msg) throws UnknownDataException, CiParseException;

    /**
     * @param command 命令
     * @return 下发给设备的一条指令
     */
    byte[] encode(Command command) throws UnsupportedCommandException, IllegalArgumentException;

}
