/*
 * Wraps a service channel for OmaImpl and turns the IllegalStateException that the inherited
 * transmit throws into a checked IOException.
 */
package app.smartcard;

import app.smartcard.ipc.SmartcardServiceChannel;

import java.io.IOException;

/**
 * 一个逻辑通道（OmaImpl 使用）。
 */
public class OmaChannel extends SmartcardChannel {

    public OmaChannel(SmartcardSession session, SmartcardServiceChannel channel) {
        super(session, channel);
    }

    /**
     * 发送一条 APDU 并返回响应。
     *
     * @throws IOException 服务断开或远程调用失败时抛出
     */
    public byte[] transmitApdu(byte[] command) throws IOException {
        try {
            return transmit(command);
        } catch (IllegalStateException e) {
            // Only the message is carried over, and the original exception is not attached as the
            // cause.
            throw new IOException(e.getMessage());
        }
    }
}
