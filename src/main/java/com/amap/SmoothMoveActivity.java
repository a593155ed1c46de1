/*
 * Builds the map view in code and makes it the whole content view. Each lifecycle override calls
 * the superclass first and then the matching MapView method.
 */
package com.amap;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.maps2d.MapView;

// Shows an AMap map; the map view follows the activity's lifecycle.
public class SmoothMoveActivity extends Activity {
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this);
        setContentView(mapView);
        // The map gets the same savedInstanceState that onSaveInstanceState below wrote into, so a
        // recreated activity hands the map back what it saved.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
