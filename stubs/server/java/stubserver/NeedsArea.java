package stubserver;

/** Endpoints of needs / help requests, odd jobs, skills (J23–J30). */
public class NeedsArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
