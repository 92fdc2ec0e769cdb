/*
 * Menu screen that sends four buttons to other screens, with the infrared button gated by camera
 * permission. onClick passes the infrared press to detectCamera, which either opens
 * Infrared_Detection at once or shows a dialog whose OK button asks the system for the camera
 * permission. The system's answer comes back in onRequestPermissionsResult, which opens the same
 * screen only when the permission was granted. The request code constant ties that request to its
 * result.
 */
package com.lorvevik.cam_detector.hiddendevicedetector;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;

public class NextMain extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult; results
     * under any other code are ignored there.
     */
    private static final int MY_CAMERA_PERMISSION=324;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_next_main);
        Toolbar myToolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(myToolbar);
        // These calls rely on setSupportActionBar having installed the toolbar on the line before;
        // enabling home-as-up makes the toolbar's arrow trigger onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        findViewById(R.id.radiation_btn).setOnClickListener(this);
        findViewById(R.id.infrared_btn).setOnClickListener(this);
        findViewById(R.id.tips_track_btn).setOnClickListener(this);
        findViewById(R.id.test_sensor).setOnClickListener(this);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow acts like the system back key and leaves this screen; returning true
        // marks the navigation as handled.
        onBackPressed();
        return true;
    }



    public void detectCamera(){
        // Below API 23 the camera permission is granted at install time, so there is nothing to
        // ask at runtime and the scan screen opens directly.
        if (Build.VERSION.SDK_INT < 23) {
            startActivity(new Intent(this, Infrared_Detection.class));
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The dialog cannot be cancelled by tapping outside, so the user must choose. OK
                // dismisses it and then requests the permission. Dismiss only closes it and leaves
                // the user on this screen, who can tap the button again to see the dialog.
                new iOSDialogBuilder(this)
                        .setTitle("Camera Permission Required")
                        .setSubtitle("This permission is required to access your device Camera for Scanning infrared devices")
                        .setBoldPositiveLabel(true)
                        .setCancelable(false)
                        .setPositiveListener(getString(R.string.ok), new iOSDialogClickListener() {
                            @Override
                            public void onClick(iOSDialog dialog) {
                                dialog.dismiss();
                                ActivityCompat.requestPermissions(NextMain.this,
                                        new String[]{android.Manifest.permission.CAMERA},
                                        MY_CAMERA_PERMISSION);
                            }
                        })
                        .setNegativeListener(getString(R.string.dismiss), new iOSDialogClickListener() {
                            @Override
                            public void onClick(iOSDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build().show();

            } else {
                startActivity(new Intent(this, Infrared_Detection.class));

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_CAMERA_PERMISSION:
                // An empty grantResults array means the request was interrupted. Both an empty
                // result and a denial open nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, Infrared_Detection.class));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each button id maps to exactly one destination; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.infrared_btn:
                detectCamera();
                break;
            case R.id.radiation_btn:
                startActivity(new Intent(this, CameraDetecter.class));
                break;

            case R.id.test_sensor:
                startActivity(new Intent(this, SensorTestActivity.class));
                break;
            case R.id.tips_track_btn:
                startActivity(new Intent(this, MethodActivity.class));
                break;
        }
    }
}
