// Stand-in for the Play-services base client that holds the connected service interface.
package com.google.android.gms.common.internal;

public class a_2 {
    private final Object service;

    public a_2(Object service) {
        this.service = service;
    }

    public final Object i() {
        return service;
    }
}
