// Stand-in for the Play-services listener key.
package com.google.android.gms.common.api.internal;

public final class j_2 {
}
