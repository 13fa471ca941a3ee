package app.smartcard;

import app.smartcard.ipc.SmartcardServiceChannel;

import java.io.IOException;

/**
 * 一个逻辑通道（OmaImpl 使用的短名接口）。
 */
public class a_2 extends SmartcardChannel {

    public a_2(SmartcardSession session, SmartcardServiceChannel channel) {
        super(session, channel);
    }

    /**
     * @return 选择命令的响应
     */
    public byte[] b() {
        return getSelectResponse();
    }

    /**
     * 发送一条 APDU 并返回响应。
     *
     * @throws IOException 服务断开或远程调用失败时抛出
     */
    public byte[] a(byte[] command) throws IOException {
        try {
            return transmit(command);
        } catch (IllegalStateException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * @return 通道已关闭时为真
     */
    public boolean c() {
        return isChannelClosed();
    }

    /**
     * 关闭通道。
     */
    public void a() {
        close();
    }
}
