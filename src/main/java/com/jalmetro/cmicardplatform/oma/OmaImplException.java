/*
 * Unchecked exception that carries a string code, such as EXCEPTION_AC, besides its message.
 */
package com.jalmetro.cmicardplatform.oma;

public class OmaImplException extends RuntimeException {
    public static final String EXCEPTION_AC = "2021";

    public String code;

    public OmaImplException(String code, String message) {
        super(message);
        this.code = code;
    }
}
