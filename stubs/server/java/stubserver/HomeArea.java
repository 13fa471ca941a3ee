package stubserver;

/** Endpoints of home, dashboard, news, search, web pages, app version (J11–J22). */
public class HomeArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
