package stubserver;

/**
 * One group of endpoints of the stand-in (account, home, bus, ...). StubServer.AREAS lists them;
 * each registers its routes once, when the server is made.
 */
public interface Area {

    void register(StubServer server, State state);
}
