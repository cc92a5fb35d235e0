// Stand-in for a Play-services value holder (roles: heatmap gradient colors/startPoints, muxer holder c).
package com.google.android.gms.common.api.internal;

public class o0_2 {
    public final int[] colors;
    public final float[] startPoints;
    public Object c;

    public o0_2() {
        this(null, null);
    }

    public o0_2(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
