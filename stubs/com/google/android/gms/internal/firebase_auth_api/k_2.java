// Stand-in for a Play-services multi-role object: a component container (a(Class)) or a capture node (a = current request, q = image in, s = failure).
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class k_2 {
    public Object a;
    public final Map<Class<?>, Object> components = new HashMap<>();
    public final List<Object> images = new ArrayList<>();
    public final List<Object> errors = new ArrayList<>();

    public Object a(Class<?> type) {
        return components.get(type);
    }

    public void q(Object image) {
        images.add(image);
    }

    public void s(Object error) {
        errors.add(error);
    }
}
