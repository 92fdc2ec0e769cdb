/*
 * Shows a live preview from the device camera on a SurfaceView, using the older
 * android.hardware.Camera API. The surface's callbacks, not the activity lifecycle, control the
 * camera. surfaceCreated opens the camera and starts the preview, and surfaceDestroyed stops the
 * preview and releases the camera. The camera field therefore holds an open camera only between
 * those two callbacks.
 */
package com.lorvevik.cam_detector.hiddendevicedetector;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

public class Infrared_Detection extends AppCompatActivity implements SurfaceHolder.Callback {
    private final String TAG = Infrared_Detection.class.getSimpleName();
    private Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_detection);
        Toolbar myToolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        SurfaceView preview = findViewById(R.id.camera_preview);
        // Registering this activity as the callback is what opens the camera once the surface
        // exists. Before that there is nothing to draw the preview on.
        preview.getHolder().addCallback(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no argument, open() takes the first back-facing camera.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // If attaching the display fails, the preview is not started, but the camera stays
            // open until surfaceDestroyed releases it.
            Log.e(TAG, "Camera preview failed: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        camera.release();
        // Clearing the field marks that no camera is held after release.
        camera = null;
    }
}
