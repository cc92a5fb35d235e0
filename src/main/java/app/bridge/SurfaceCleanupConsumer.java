/*
 * Releases camera surfaces once a surface request result arrives, in one of two modes chosen by
 * the constructor used. Mode 0 releases the Surface and, for unexpected result codes, posts an
 * error through the host context; mode 1 also detaches and releases the backing SurfaceTexture and
 * lowers the texture entry's count.
 */
package app.bridge;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.gms.internal.firebase_auth_api.za;

import q0.d_2;

import z.k_2;

public final class SurfaceCleanupConsumer implements u1.a_2 {

  public final int kind;
  public final Object target;
  public final Surface surface;
  public final Object secondary;

  public SurfaceCleanupConsumer(za owner, Surface surface, HostContext hostContext) {
    kind = 0;
    this.target = owner;
    this.surface = surface;
    this.secondary = hostContext;
  }

  public SurfaceCleanupConsumer(d_2 textureEntry, SurfaceTexture texture, Surface surface) {
    this.kind = 1;
    this.target = textureEntry;
    this.secondary = texture;
    this.surface = surface;
  }

  @Override
  public final void accept(Object event) {
    switch (kind) {
      case 0: {
        za owner = (za) target;
        HostContext hostContext = (HostContext) secondary;

        k_2 surfaceRequestResult = (k_2) event;
        owner.getClass();
        surface.release();
        int resultCode = surfaceRequestResult.a;
        // Codes 0, 1, 3 and 4 pass silently; 2 gets its own message, and any other code, such as
        // 5, yields "5: Attempt to provide a surface resulted with unrecognizable code."
        if (resultCode != 0
            && resultCode != 1
            && resultCode != 3
            && resultCode != 4) {
          String errorMessage;
          if (resultCode == 2) {
            errorMessage =
                resultCode
                    + ": Provided surface could not be used by the camera.";
          } else {
            errorMessage =
                resultCode
                    + ": Attempt to provide a surface resulted with unrecognizable code.";
          }
          hostContext.binding.host.runOnMainThread(new StatusRunnable(2, hostContext, errorMessage));
        }
        return;
      }
      case 1: {
        d_2 textureEntry = (d_2) target;
        SurfaceTexture surfaceTexture = (SurfaceTexture) secondary;
        k_2 surfaceRequestResult = (k_2) event;
        // Clearing the listener first stops frame callbacks for this texture before it is
        // released.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count is decremented before a() runs, so a() sees the reduced value.
        textureEntry.e--;
        textureEntry.a();
        return;
      }
    }
  }
}
