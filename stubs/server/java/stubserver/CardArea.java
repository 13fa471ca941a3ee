package stubserver;

/** Endpoints of transit cards, NFC recharge orders, OCR, and the shared checkout (J36–J43). */
public class CardArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
