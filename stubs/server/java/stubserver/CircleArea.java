package stubserver;

/** Endpoints of circle posts, snapshot reports, the Me tab, settings, messages (J68–J77). */
public class CircleArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
