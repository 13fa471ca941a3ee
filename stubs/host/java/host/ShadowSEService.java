package host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.se.omapi.ISecureElementReader;
import android.se.omapi.ISecureElementSession;
import android.se.omapi.Reader;
import android.se.omapi.SEService;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The platform's OMA secure element service of this device: it connects (calling the listener on
 * the given executor once bound, as the platform's does) and has one reader, "SIM1", with the
 * SIM's secure element present, on which a session opens. It answers what a caller asks to reach
 * a session; no applet answers APDUs.
 */
@Implements(className = "android.se.omapi.SEService")
public class ShadowSEService {

    @RealObject
    private SEService realService;
    private boolean connected;

    @Implementation
    protected void __constructor__(Context context, Executor executor, SEService.OnConnectedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            executor.execute(listener::onConnected);
        });
    }

    @Implementation
    protected boolean isConnected() {
        return connected;
    }

    @Implementation
    protected Reader[] getReaders() {
        if (!connected) throw new IllegalStateException("service not connected to system");
        Reader sim = ReflectionHelpers.callConstructor(Reader.class,
                ClassParameter.from(SEService.class, realService),
                ClassParameter.from(String.class, "SIM1"),
                ClassParameter.from(ISecureElementReader.class, new SimReader()));
        return new Reader[]{sim};
    }

    @Implementation
    protected void shutdown() {
        connected = false;
    }

    /** The service's side of the SIM reader: the secure element is present and opens a session. */
    private static final class SimReader extends ISecureElementReader.Default {
        @Override
        public boolean isSecureElementPresent() {
            return true;
        }

        @Override
        public ISecureElementSession openSession() {
            return new ISecureElementSession.Default();
        }
    }
}
