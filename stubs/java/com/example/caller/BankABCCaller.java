/* Stand-in for the Agricultural Bank of China app caller (bank app; not rebuilt): answers "the bank app is not installed", so the app uses its web payment page. */
package com.example.caller;

import android.content.Context;

public final class BankABCCaller {

    private static volatile boolean available;

    private BankABCCaller() {
    }

    /** For tests only: makes isBankABCAvaiable answer the given value. */
    public static void setBankABCAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public static boolean isBankABCAvaiable(Context context) {
        return available;
    }

    /** There is no bank app to open: does nothing. */
    public static void startBankABC(Context context, String packageName, String returnActivity,
                                    String method, String tokenId) {
    }
}
