// Stand-in for the billing client's connection-state holder.
package com.google.android.gms.internal.play_billing;

public class a_2 {
    public boolean a;
}
