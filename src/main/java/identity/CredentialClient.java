/*
 * Wraps the given IBinder in a CredentialServiceProxy and passes that proxy to the a_2 superclass
 * constructor.
 */
package identity;

import android.os.IBinder;
import com.google.android.gms.common.internal.a_2;

public class CredentialClient extends a_2 {
    public CredentialClient(IBinder service) {
        super(new CredentialServiceProxy(service));
    }
}
