package stubserver;

/** Endpoints of the older part's NRBService/mobile API and its OkGo/NoHttp URLs (O1–O16). */
public class OldArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
