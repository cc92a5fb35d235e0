// Stand-in for the Play-services listener holder.
package com.google.android.gms.common.api.internal;

public final class l_2 {
}
