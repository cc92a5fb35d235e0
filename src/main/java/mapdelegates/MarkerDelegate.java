/*
 * Binder-based interface for marker delegates that declares no methods of its own.
 */
package mapdelegates;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
