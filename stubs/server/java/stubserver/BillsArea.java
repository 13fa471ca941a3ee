package stubserver;

/** Endpoints of water bills, auto-pay, education fees, wallet, bank signing, coupons (J51–J58). */
public class BillsArea implements Area {

    @Override
    public void register(StubServer server, State state) {
    }
}
