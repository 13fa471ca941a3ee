package stubserver;

/** Endpoints of the older part's web tab, snapshot reports, live TV and hotline (O13–O16). */
public class Old2Area implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
