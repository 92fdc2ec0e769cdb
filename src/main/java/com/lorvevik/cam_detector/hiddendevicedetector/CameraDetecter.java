/*
 * Shows the strength of the magnetic field around the phone and whether it points to a nearby
 * device. Sensor events arrive only while the screen is in the foreground: onResume registers for
 * them and onPause unregisters. Each event's three axis readings are combined into one magnitude,
 * rounded for display and compared with THRESHOLD.
 */
package com.lorvevik.cam_detector.hiddendevicedetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class CameraDetecter extends AppCompatActivity implements SensorEventListener {
    // Earth's own field is 25-65 µT: a stronger one points to electronics near the phone.
    private static final int THRESHOLD = 100;
    private SensorManager sensorManager;
    /**
     * Null when the device has no magnetometer. Then onResume never registers, no events arrive,
     * and the status keeps the no_magnet text set in onCreate.
     */
    private Sensor magneticSensor;
    private TextView strengthText;
    private TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_detecter);
        Toolbar myToolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        strengthText = findViewById(R.id.strength_text);
        statusText = findViewById(R.id.status_text);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magneticSensor == null) {
            statusText.setText(R.string.no_magnet);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (magneticSensor != null) {
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no readings are taken while the screen is
        // paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float x = sensorEvent.values[0], y = sensorEvent.values[1], z = sensorEvent.values[2];
        // The magnitude is the vector length in µT. For example, 60, 0, 80 gives sqrt(3600 + 0 +
        // 6400) = 100, and 0, 120, 50 gives sqrt(14400 + 2500) = 130.
        double strength = Math.sqrt(x * x + y * y + z * z);
        strengthText.setText(getString(R.string.strength, Math.round(strength)));
        // The test is strictly greater than THRESHOLD, so 100 µT still shows no_device and 130 µT
        // shows device_near.
        statusText.setText(strength > THRESHOLD ? R.string.device_near : R.string.no_device);
    }

    /**
     * Changes in accuracy are ignored, and every reading is shown whatever its accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
