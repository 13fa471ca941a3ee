package stubserver;

/** Endpoints of housing fund (J44–J46). */
public class GjjArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
