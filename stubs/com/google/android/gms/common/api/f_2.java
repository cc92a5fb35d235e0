// Stand-in for the Play-services call settings (feature/version limits and a flag).
package com.google.android.gms.common.api;

public class f_2 {
    public final int a, b, c;
    public final boolean d;

    public f_2(int a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
