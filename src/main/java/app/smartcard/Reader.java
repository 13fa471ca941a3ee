package app.smartcard;

import app.smartcard.ipc.SmartcardServiceSession;

/**
 * 在某个 Reader（{@link Session2}）上打开的会话，逻辑通道从它打开。
 */
public class Reader {

    /**
     * 远程会话句柄。
     */
    public final SmartcardServiceSession session;

    /**
     * 打开这个会话的 Reader。
     */
    public final Session2 reader;

    public Reader(SmartcardServiceSession session, Session2 reader) {
        this.session = session;
        this.reader = reader;
    }

    /**
     * @return 打开这个会话的 Reader。
     */
    public Session2 getSession() {
        return reader;
    }
}
