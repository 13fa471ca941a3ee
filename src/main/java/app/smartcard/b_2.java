package app.smartcard;

import app.smartcard.ipc.SmartcardServiceReader;

import java.io.IOException;

/**
 * 一个 Reader（OmaImpl 使用的短名接口）。
 */
public class b_2 extends SmartcardReader {

    public b_2(c service, SmartcardServiceReader serviceBinder, String name) {
        super(service, serviceBinder, name);
    }

    /**
     * @return Reader 的名称，如 "SIM1"
     */
    public String b() {
        return getName();
    }

    /**
     * @return SE 存在时为真
     */
    public boolean d() {
        return isSecureElementPresent();
    }

    /**
     * 在这个 Reader 上打开一个新会话。
     *
     * @throws IOException 远程调用失败时抛出
     */
    public OmaSession e() throws IOException {
        SmartcardSession session = openSession();
        return new OmaSession(session.session, this);
    }
}
