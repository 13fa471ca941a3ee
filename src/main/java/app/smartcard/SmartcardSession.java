/*
 * Holds the remote session handle together with the reader that opened it. Both are fixed at
 * construction, and OmaSession builds its calls on them.
 */
package app.smartcard;

import app.smartcard.ipc.SmartcardServiceSession;

/**
 * 在某个 Reader（{@link SmartcardReader}）上打开的会话，逻辑通道从它打开。
 */
public class SmartcardSession {

    /**
     * 远程会话句柄。
     */
    public final SmartcardServiceSession session;

    /**
     * 打开这个会话的 Reader。
     */
    public final SmartcardReader reader;

    public SmartcardSession(SmartcardServiceSession session, SmartcardReader reader) {
        this.session = session;
        this.reader = reader;
    }

    /**
     * @return 打开这个会话的 Reader。
     */
    public SmartcardReader getReader() {
        return reader;
    }
}
