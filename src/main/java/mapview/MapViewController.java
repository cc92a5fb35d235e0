package mapview;

import com.google.android.gms.internal.firebase_auth_api.a2_2;

public class MapViewController {
    public boolean disposed;
    public MapView mapView;

    public static class MapView {
        // b holds the delegate's j1_2, c the saved state cached while no delegate exists.
        public a2_2 delegateHelper;
    }
}
