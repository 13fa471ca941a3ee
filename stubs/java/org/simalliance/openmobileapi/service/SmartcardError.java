/* Stand-in for the SIMalliance Open Mobile API (secure-element service; not on this device): the error slot a smartcard-service call may fill. */
package org.simalliance.openmobileapi.service;

import android.os.Parcel;

public class SmartcardError {

    private String errorClass;
    private String message;

    public SmartcardError() {
    }

    /** Reads the error the service wrote after its result: the error's class name, then its message. */
    public void readFromParcel(Parcel in) {
        errorClass = in.readString();
        message = in.readString();
    }

    /** Whether an error was recorded. */
    public boolean isSet() {
        return errorClass != null;
    }

    /** Throws the recorded error (nothing when none was recorded). */
    public void throwException() {
        if (errorClass != null) {
            throw new IllegalStateException(errorClass + ": " + message);
        }
    }
}
