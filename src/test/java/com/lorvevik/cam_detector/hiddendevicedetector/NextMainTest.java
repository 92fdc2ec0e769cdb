/*
 * Robolectric tests that begin at the launcher screen NextMain, press its buttons and check each
 * resulting intent's target before building that screen. The test then drives the screen through
 * shadow sensors, a shadow camera and the permission flow. The click, build and sensors helpers
 * share this path: click returns the intent a press started, build checks its target and creates
 * the screen without running its lifecycle, and sensors exposes the shadow SensorManager. The test
 * can therefore add sensors or force failures before setup runs onCreate and onResume. A last test
 * checks that SharedPref values persist across instances.
 */
package com.lorvevik.cam_detector.hiddendevicedetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NextMainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so each test gets its own set-up hub. Building
     * it from the launch intent also checks that the launcher entry resolves to NextMain.
     */
    private final NextMain hub = build(NextMain.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the started intent off the shadow's queue and returns null when nothing was
        // started, which the infrared test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    // Checks that the intent opens the screen and builds the screen from it, not yet set up.
    private <T extends Activity> ActivityController<T> build(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent);
    }

    private static ShadowSensorManager sensors(ActivityController<?> controller) {
        // Returns the shadow of the screen's own SensorManager. It is called on a controller that
        // is not yet set up, so changes made through it are in place before the screen looks up
        // its sensors.
        return shadowOf((SensorManager) controller.get().getSystemService(Activity.SENSOR_SERVICE));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensHubWhoseButtonsOpenTheirScreens() {
        // Setting these screens up only checks that their lifecycle runs without throwing.
        build(CameraDetecter.class, click(hub, R.id.radiation_btn)).setup();
        build(SensorTestActivity.class, click(hub, R.id.test_sensor)).setup();
        MethodActivity tips = build(MethodActivity.class, click(hub, R.id.tips_track_btn)).setup().get();
        assertEquals(app.getString(R.string.tips), text(tips, R.id.detail_text));
    }

    @Test
    public void sensorTestMarksEachSensorAndOpensItsDetail() {
        Intent intent = click(hub, R.id.test_sensor);
        // Runs once with sensor registration succeeding and once with it forced to fail. The
        // expected mark for every sensor follows that result.
        for (boolean fail : new boolean[]{false, true}) {
            ActivityController<SensorTestActivity> controller = build(SensorTestActivity.class, intent);
            // Must be set before setup, because the screen registers its listeners during its
            // lifecycle.
            sensors(controller).setForceListenersToFail(fail);
            SensorTestActivity screen = controller.setup().get();
            for (int id : new int[]{R.id.not_magnet, R.id.not_acc, R.id.not_light, R.id.not_proximity, R.id.not_compass, R.id.not_gyroscope}) {
                // Reads which drawable resource the ImageView was given.
                int mark = shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
                assertEquals(fail ? R.drawable.not_found : R.drawable.ic_correct, mark);
            }
            DetailActivity detail = build(DetailActivity.class, click(screen, R.id.gyroscope_btn)).setup().get();
            // The gyroscope button must pass "Gyroscope Sensor" as the title and the gyroscope
            // string as the body.
            assertEquals("Gyroscope Sensor", detail.getTitle().toString());
            assertEquals(app.getString(R.string.gyroscope), text(detail, R.id.detail_text));
            controller.pause().stop().destroy();
            // After destroy, the screen must have unregistered itself.
            assertFalse(sensors(controller).hasListener(screen));
        }
    }

    @Test
    public void magneticDetectorShowsStrengthAndWarnsAboveThreshold() {
        // Robolectric's SensorManager has no sensors until one is added. getDefaultSensor
        // therefore gives null here, and the no_magnet text is expected.
        CameraDetecter noSensor = build(CameraDetecter.class, click(hub, R.id.radiation_btn)).setup().get();
        assertEquals(app.getString(R.string.no_magnet), text(noSensor, R.id.status_text));

        ActivityController<CameraDetecter> controller = build(CameraDetecter.class, click(hub, R.id.radiation_btn));
        ShadowSensorManager sensors = sensors(controller);
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensor is added before setup, so onCreate finds it and onResume registers for it.
        sensors.addSensor(magnet);
        CameraDetecter screen = controller.setup().get();
        // The vector (60, 0, 80) has length 100 exactly, which is not above the threshold, so the
        // status is no_device.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnet, new float[]{60, 0, 80}).build());
        assertEquals("100 µT", text(screen, R.id.strength_text));
        assertEquals(app.getString(R.string.no_device), text(screen, R.id.status_text));
        // The vector (0, 120, 50) has length 130, which is above 100, so the status is
        // device_near.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnet, new float[]{0, 120, 50}).build());
        assertEquals("130 µT", text(screen, R.id.strength_text));
        assertEquals(app.getString(R.string.device_near), text(screen, R.id.status_text));
        controller.pause();
        assertFalse(sensors.hasListener(screen));
    }

    @Test
    public void infraredAsksForCameraThenPreviewsOnIt() {
        // With no camera permission, the first press opens a dialog instead of a screen, so no
        // intent is started.
        assertNull(click(hub, R.id.infrared_btn));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismissal is posted to the main looper, so the looper is idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(hub).getNextStartedActivity());

        click(hub, R.id.infrared_btn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        // The request code must match the one passed back to onRequestPermissionsResult below.
        assertEquals(324, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity. It has to be taken off
        // the queue before the next call can return the intent the hub starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(hub).getNextStartedActivity().getAction());
        // Simulates the user granting the permission. The hub must then start Infrared_Detection,
        // and build checks that without setting the screen up.
        hub.onRequestPermissionsResult(324, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        build(Infrared_Detection.class, shadowOf(hub).getNextStartedActivity());

        // With the permission already granted, a press goes straight to the camera screen without
        // a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Infrared_Detection scan = build(Infrared_Detection.class, click(hub, R.id.infrared_btn)).setup().get();
        SurfaceView preview = scan.findViewById(R.id.camera_preview);
        // Robolectric never creates a real surface, so the activity's registered callback is
        // called by hand.
        SurfaceHolder.Callback callback = shadowOf(preview).getFakeSurfaceHolder().getCallbacks().iterator().next();
        callback.surfaceCreated(preview.getHolder());
        // The camera field is private and is read by reflection.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(preview.getHolder(), shadowOf(camera).getPreviewDisplay());
        callback.surfaceDestroyed(preview.getHolder());
        assertTrue(shadowOf(camera).isReleased());
    }

    private static String saved(SharedPref pref) {
        return pref.getOldDate() + " " + pref.getAd() + " " + pref.getSound() + " " + pref.getVibrate() + " " + pref.getNever();
    }

    @Test
    public void sharedPrefReadsWhatAnotherInstanceSaved() {
        SharedPref pref = new SharedPref(app);
        // Robolectric clears preferences between tests, so these are SharedPref's defaults.
        assertEquals("00/00/0000 true false false true", saved(pref));
        pref.saveDate("10/12/2026");
        pref.saveAd(false);
        pref.saveSound(true);
        pref.saveVibrate(true);
        pref.saveNever(false);
        // A fresh instance reads the saved values, which shows they are stored in
        // SharedPreferences and not in instance fields.
        assertEquals("10/12/2026 false true true false", saved(new SharedPref(app)));
    }
}
