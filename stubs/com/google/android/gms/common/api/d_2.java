// Stand-in for the Play-services API exception carrying a status code.
package com.google.android.gms.common.api;

public class d_2 extends Exception {
    private final int statusCode;

    public d_2(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
