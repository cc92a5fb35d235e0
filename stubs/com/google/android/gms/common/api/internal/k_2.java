// Stand-in for the Play-services listener notifier.
package com.google.android.gms.common.api.internal;

public interface k_2 {
    void cancelPendingRequest(Object event);
}
