/*
 * Wrapper around one private preferences file that stores a date string and four boolean flags
 * under fixed keys. Each save method writes its single key with apply(), which updates memory at
 * once and writes to disk in the background. Each getter returns a fixed default while its key has
 * never been written.
 */
package com.lorvevik.cam_detector.hiddendevicedetector;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    Context context;
    SharedPreferences sharedPreferences;
    /**
     * Name of the preferences file opened in MODE_PRIVATE; every instance built with the same app
     * context reads and writes this one file.
     */
    private static final String PRIVATE = "PRIVATE";
    private static final String DATE = "DATE";
    private static final String AD = "AD";
    private static final String SOUND = "SOUND";
    private static final String VIBRATE = "VIBRATE";
    private static final String NEVER = "NEVER";

    public SharedPref(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PRIVATE, Context.MODE_PRIVATE);
    }

    public void saveDate(String date) {
        sharedPreferences.edit().putString(DATE, date).apply();
    }

    public String getOldDate() {
        // Returns "00/00/0000" until saveDate has been called at least once.
        return sharedPreferences.getString(DATE, "00/00/0000");
    }


    public void saveAd(boolean ad) {
        sharedPreferences.edit().putBoolean(AD, ad).apply();
    }

    public boolean getAd() {
        // The AD and NEVER flags default to true when unset, while SOUND and VIBRATE default to
        // false.
        return sharedPreferences.getBoolean(AD, true);
    }

    public void saveSound(boolean sound) {
        sharedPreferences.edit().putBoolean(SOUND, sound).apply();
    }

    public boolean getSound() {
        return sharedPreferences.getBoolean(SOUND, false);
    }

    public void saveVibrate(boolean vibrate) {
        sharedPreferences.edit().putBoolean(VIBRATE, vibrate).apply();
    }

    public boolean getVibrate() {
        return sharedPreferences.getBoolean(VIBRATE, false);
    }

    public void saveNever(boolean never) {
        sharedPreferences.edit().putBoolean(NEVER, never).apply();
    }

    public boolean getNever() {
        return sharedPreferences.getBoolean(NEVER, true);
    }
}
