/*
 * Binder-based interface for tile overlay delegates, declaring no methods.
 */
package mapdelegates;

import android.os.IInterface;

public interface TileOverlayDelegate extends IInterface {
}
