package stubserver;

/** Endpoints of hospital appointments, patients, health records (J47–J50). */
public class HealthArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
