/*
 * Binder that serves tile requests coming from another process by calling a MapTileProvider.
 * Transaction 1 carries the x, y and zoom ints, and the reply holds a no-exception header followed
 * by the tile in the 0/1 presence form.
 */
package mapmodel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class TileProviderAdapter extends Binder implements IInterface {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ITileProviderDelegate";
    public final MapTileProvider provider;

    public TileProviderAdapter(TileOverlaySpec spec, MapTileProvider provider) {
        this.provider = provider;
        // attachInterface registers this object under the descriptor, so a same-process
        // queryLocalInterface returns it directly.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        // Java evaluates arguments left to right, so the three ints are read as x, then y, then
        // zoom.
        TileData tile = provider.getTile(data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        mapdelegates.ParcelUtil.writeParcelable(reply, tile);
        return true;
    }
}
