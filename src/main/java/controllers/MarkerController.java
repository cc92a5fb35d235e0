/*
 * Holds an optional click listener for marker models and a registry that maps map markers to their
 * models.
 */
package controllers;

import java.util.HashMap;
import java.util.Map;

import markers.MapMarker;
import models.MarkerModel;

public final class MarkerController {
    public ModelClickListener modelClickListener;
    public final Registry markerRegistry = new Registry();

    public interface ModelClickListener {
        void onModelClicked(MarkerModel model);
    }

    public static final class Registry {
        /**
         * Lookups depend on MapMarker's equals and hashCode. A marker that was never registered
         * gets null.
         */
        public final Map<MapMarker, MarkerModel> modelsByMarker = new HashMap<>();
    }
}
