package stubserver;

/** Endpoints of the credit platform (J59–J67). */
public class FinanceArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
