/*
 * Sets screen brightness by time of day on a background thread. getInstance keeps one shared
 * instance and context, and start launches a BrightnessThread at most once while it runs. That
 * thread switches the system brightness mode to manual and then checks the clock every hour. When
 * the time band changes, it writes a new level to both the Activity's window and the system
 * brightness setting. stop clears the loop flag and interrupts the sleep; the context must be an
 * Activity, because the thread casts it to post window changes.
 */
package com.garravo.java.traceur;

import android.app.Activity;
import android.content.Context;
import android.icu.util.Calendar;
import android.provider.Settings;
import android.view.WindowManager;

import java.text.SimpleDateFormat;

/**
 * Single instance; the context from the first getInstance call is kept until stop(), and later
 * arguments are ignored.
 */
public class Lumiere {
    /**
     * Static, so it outlives the instance and is handed to each new BrightnessThread.
     */
    private static Context _context;
    private static Lumiere _instance;
    private static BrightnessThread _brightnessThread;
    /**
     * Loop condition read by BrightnessThread.run; start sets it and stop clears it from the
     * caller's thread.
     */
    private static boolean _isBrightnessThreadEnable;
    private static final String TAG=Lumiere.class.getName();

    private Lumiere(Context context) {
        _context=context;
    }

    public static Lumiere getInstance(Context context) {
        if (_instance==null) {
            _instance=new Lumiere(context);
        }
        return _instance;
    }

    public void start() {
        // This guard means a second start while the thread runs creates no second thread.
        if (!_isBrightnessThreadEnable) {
            _brightnessThread=new BrightnessThread(_context);
            _isBrightnessThreadEnable=true;
            _brightnessThread.start();
        }
    }

    /**
     * Ends the thread that start() began and lets the next getInstance keep its own context.
     */
    public void stop() {
        if (_isBrightnessThreadEnable) {
            _isBrightnessThreadEnable=false;
            // The interrupt wakes the thread from its hour-long sleep, and the swallowed exception
            // lets the loop re-read the cleared flag and exit.
            _brightnessThread.interrupt();
        }
        _instance=null;
    }
    private class BrightnessThread extends Thread {
        Context _context;

        BrightnessThread(Context context) {
            _context=context;
            //"screen_brightness_mode" is 0 for Manual and 1 for Automatic; switch to Manual
            Settings.System.putInt(_context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            this.setPriority(Thread.NORM_PRIORITY);
        }

        /**
         * Milliseconds since midnight. Formatting and then parsing drops any precision the default
         * pattern does not print; a parse failure returns 0.
         */
        private long getCurrentTime() {
            SimpleDateFormat _format=new SimpleDateFormat();
            Calendar calendar=Calendar.getInstance();
            String datetime=_format.format(calendar.getTime());

            try {
                java.util.Date date=_format.parse(datetime);
                calendar.setTime(date);
                // Example: 14:30 gives (14×60+30)×60000 = 52,200,000 ms.
                return (calendar.get(Calendar.HOUR_OF_DAY)*60+calendar.get(Calendar.MINUTE))*60000L;
            } catch (Exception e) {
            }
            return 0;
        }

        /**
         * Sets the window brightness on the UI thread, where window attributes must be changed,
         * and stores value×255 as the system brightness, so 0.35 gives 89.
         */
        private void adjustBrightness(final float value) {
            ((Activity) _context).runOnUiThread(new Runnable() {
                public void run() {
                    WindowManager.LayoutParams lp=((Activity) _context).getWindow().getAttributes();
                    lp.screenBrightness=value; // 0 <= lp.screenBrightness <= 1
                    ((Activity) _context).getWindow().setAttributes(lp);
                }
            });
            Settings.System.putInt( _context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS,
                    (int)((value)*255));
        }

        @Override
        public void run()
        {
            // Each flag is 1 while its band is current, so brightness is set only on the first
            // pass after the band changes.
            int dayTime=0,nightTime=0,morningTime=0;
            while (_isBrightnessThreadEnable) {

                long currentTime=getCurrentTime();
                // Bands: after 01:00 and before 03:00 gives 0.5; from 03:00 up to 11:00 gives full
                // brightness; every other time, including exactly 01:00, gives 0.35.
                if (currentTime>3600000 && currentTime<10800000) {
                    if (nightTime==0) {
                        adjustBrightness(0.5f);
                        nightTime=1;
                        dayTime=0;
                        morningTime=0;
                    }
                }
                else if (currentTime>=10800000 && currentTime<39600000) {
                    if (dayTime==0) {
                        adjustBrightness(1f);
                        nightTime=0;
                        dayTime=1;
                        morningTime=0;
                    }
                }
                else {
                    if (morningTime==0) {
                        adjustBrightness(0.35f);
                        nightTime=0;
                        dayTime=0;
                        morningTime=1;
                    }
                }
                try {
                    // The first check runs as soon as the thread starts, but a later band change
                    // can be applied up to an hour late.
                    Thread.sleep(3600000);
                }catch (Exception e){}
            }
        }
    }
}
