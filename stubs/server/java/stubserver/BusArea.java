package stubserver;

/** Endpoints of bus lines, stations, ride QR codes (J31–J35). */
public class BusArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
