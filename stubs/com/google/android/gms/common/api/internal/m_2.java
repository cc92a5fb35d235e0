// Stand-in for the Play-services remote call run against a connected client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface m_2 {
    void accept(Object client, Object completion) throws RemoteException;
}
