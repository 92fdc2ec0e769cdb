/*
 * Screen that reports which of six hardware sensors the device offers and opens a description page
 * for each one. onCreate sets up the toolbar and two ads: a banner, and an interstitial that is
 * shown as soon as it loads. It then wires six buttons, registers this activity as the listener
 * for each sensor type, and uses each registration result to choose a tick or a not-found icon.
 * onDestroy unregisters the listener, releasing every sensor registered in onCreate. Button taps
 * fill one Intent to DetailActivity with a title and a description string.
 */
package com.lorvevik.cam_detector.hiddendevicedetector;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SensorTestActivity extends AppCompatActivity implements SensorEventListener, View.OnClickListener {
    Handler handler = new Handler();
    private Animation animationZoomOut;
    private Animation animationZoomIn;
    /**
     * Status icons, one per sensor row, which onCreate sets to either a tick drawable or a
     * not-found drawable.
     */
    ImageView checkMagnet;
    ImageView checkAcc;
    ImageView checkLight;
    ImageView checkProximity;
    ImageView checkCompass;
    ImageView checkGyroscope;
    private ImageView unseenImage;
    /**
     * Each flag holds whether registering for that sensor type succeeded. They are set once in
     * onCreate and read only there to pick the icons.
     */
    private boolean isMagneticSensor, isSensorAcc, isLightSensor, isProximitySensor, isCompassSensor, isGyroscopeSensor;
    private SensorManager sensorManager;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private final String TAG = SensorTestActivity.class.getSimpleName();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_test);
        Toolbar myToolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(myToolbar);

        // The ads SDK is initialised before the banner and interstitial below are created and
        // loaded.
        AudienceNetworkAds.initialize(this);

        AdSettings.addTestDevice("5ae931ad-fbfd-43ff-a70c-f117785329ce");
        // The banner is built from the fan_banner resource id, placed in banner_container and
        // loaded at once. It shows content only once the SDK returns an ad.
        adView = new AdView(this, getResources().getString(R.string.fan_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // The interstitial is kept in a field so that the listener's onAdLoaded callback can reach
        // it and show it.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fan_inters));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Showing the ad from the load callback makes the interstitial appear as soon as
                // it arrives, with no user action. A failed load only logs in onError, and nothing
                // is shown.
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The load call returns at once; the listener callbacks arrive later, possibly after the
        // buttons and icons below are set up.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // Like in the toolbar setup above, these calls depend on setSupportActionBar having run;
        // home-as-up routes the arrow to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        findViewById(R.id.light_btn).setOnClickListener(this);
        findViewById(R.id.magnet_btn).setOnClickListener(this);
        findViewById(R.id.acc_btn).setOnClickListener(this);
        findViewById(R.id.prox_btn).setOnClickListener(this);
        findViewById(R.id.compass_btn).setOnClickListener(this);
        findViewById(R.id.gyroscope_btn).setOnClickListener(this);
        checkMagnet = findViewById(R.id.not_magnet);
        checkAcc = findViewById(R.id.not_acc);
        checkLight = findViewById(R.id.not_light);
        checkProximity = findViewById(R.id.not_proximity);
        checkCompass = findViewById(R.id.not_compass);
        checkGyroscope = findViewById(R.id.not_gyroscope);
        // getDefaultSensor returns null for a type the device lacks, and registerListener then
        // returns false, so each result doubles as a presence test. Every sensor is registered at
        // the normal delay rate.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        isMagneticSensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
        isSensorAcc = sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        isLightSensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);

        isProximitySensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);

        // The compass row is backed by the TYPE_ORIENTATION sensor type.
        isCompassSensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);

        isGyroscopeSensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);

        // A true flag shows ic_correct and a false flag shows not_found. For example, on a device
        // without a gyroscope, isGyroscopeSensor is false and checkGyroscope shows not_found.
        if (isMagneticSensor) {
            checkMagnet.setImageResource(R.drawable.ic_correct);
        } else {
            checkMagnet.setImageResource(R.drawable.not_found);
        }
        if (isSensorAcc) {
            checkAcc.setImageResource(R.drawable.ic_correct);
        } else {
            checkAcc.setImageResource(R.drawable.not_found);
        }
        if (isLightSensor) {
            checkLight.setImageResource(R.drawable.ic_correct);
        } else {
            checkLight.setImageResource(R.drawable.not_found);
        }
        if (isProximitySensor) {
            checkProximity.setImageResource(R.drawable.ic_correct);
        } else {
            checkProximity.setImageResource(R.drawable.not_found);
        }
        if (isCompassSensor) {
            checkCompass.setImageResource(R.drawable.ic_correct);
        } else {
            checkCompass.setImageResource(R.drawable.not_found);
        }
        if (isGyroscopeSensor) {
            checkGyroscope.setImageResource(R.drawable.ic_correct);
        } else {
            checkGyroscope.setImageResource(R.drawable.not_found);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A single unregisterListener(this) call removes this listener from every sensor it was
        // registered for in onCreate. This stops sensor delivery once the screen is destroyed.
        sensorManager.unregisterListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Same as in the menu screen: the toolbar arrow behaves as a back press and the event is
        // reported as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onClick(View view) {
        // One Intent is built before the switch. Each case adds a "sensor" title and a "detail"
        // text from resources under those exact keys, then starts it. A tap on an id with no case
        // builds the Intent but starts nothing.
        Intent intent = new Intent(this, DetailActivity.class);
        switch (view.getId()) {
            case R.id.light_btn:

                intent.putExtra("sensor", "Light Sensor");
                intent.putExtra("detail", getResources().getString(R.string.light));
                startActivity(intent);

                break;

            case R.id.magnet_btn:

                intent.putExtra("sensor", "Magnetic Sensor");
                intent.putExtra("detail", getResources().getString(R.string.magnet));

                startActivity(intent);
                break;

            case R.id.acc_btn:

                intent.putExtra("sensor", "Accelerometer Sensor");
                intent.putExtra("detail", getResources().getString(R.string.acc));
                startActivity(intent);
                break;

            case R.id.prox_btn:
                intent.putExtra("sensor", "Proximity Sensor");
                intent.putExtra("detail", getResources().getString(R.string.proximity));
                startActivity(intent);
                break;
            case R.id.gyroscope_btn:

                intent.putExtra("sensor", "Gyroscope Sensor");
                intent.putExtra("detail", getResources().getString(R.string.gyroscope));
                startActivity(intent);
                break;
            case R.id.compass_btn:
                intent.putExtra("sensor", "Compass Sensor");
                intent.putExtra("detail", getResources().getString(R.string.compass));
                startActivity(intent);
                break;
        }

    }
}
