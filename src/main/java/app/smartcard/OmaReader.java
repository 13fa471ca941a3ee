/*
 * Reader used by OmaImpl. Its openSession opens a session through the parent class and rewraps
 * that session's remote handle as an OmaSession tied to this reader.
 */
package app.smartcard;

import app.smartcard.ipc.SmartcardServiceReader;

import java.io.IOException;

/**
 * 一个 Reader（OmaImpl 使用）。
 */
public class OmaReader extends SmartcardReader {

    public OmaReader(OmaSEService service, SmartcardServiceReader serviceBinder, String name) {
        super(service, serviceBinder, name);
    }

    /**
     * 在这个 Reader 上打开一个新会话。
     *
     * @throws IOException 远程调用失败时抛出
     */
    @Override
    public OmaSession openSession() throws IOException {
        // The plain SmartcardSession from super is used only for its handle, and the OmaSession
        // shares that same remote session.
        SmartcardSession session = super.openSession();
        return new OmaSession(session.session, this);
    }
}
