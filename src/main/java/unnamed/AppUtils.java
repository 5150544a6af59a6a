/*
 * Static shortcuts used across the app. They reach the application singleton and its Volley
 * request queue, save a home package name to private preferences, and start the polling service,
 * the promo screen or the affiliate screen by explicit intent. The two Activity helpers cast their
 * argument to AffiliateActivity, so callers must pass that type.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.theme.the.white.gift.boxes.absolutewhite.AffiliateActivity;
import app.theme.the.white.gift.boxes.absolutewhite.MainApplication;
import app.theme.the.white.gift.boxes.absolutewhite.PollingService;
import app.theme.the.white.gift.boxes.absolutewhite.PromoActivity;

import com.android.volley.RequestQueue;

public class AppUtils {

    public static MainApplication getApp() {

        return MainApplication.getInstance();

    }

    public static RequestQueue getRequestQueue() {

        return MainApplication.getRequestQueue();

    }

    /**
     * Writes the name under key homepkg in the main_prefs file. apply() stores it in the
     * background, and synchronized stops two callers from running their edits at the same time.
     */
    public static synchronized void saveHomePackage(Context context, String pkg) {

        SharedPreferences.Editor editor = context.getSharedPreferences("main_prefs", Context.MODE_PRIVATE).edit();
        editor.putString("homepkg", pkg);
        editor.apply();

    }

    public static void startPollingService (Context context) {

        Intent i = new Intent(context, PollingService.class);
        context.startService(i);

    }

    public static void launchPromoActivity(Context ctx) {

        Intent intent = new Intent(ctx, PromoActivity.class);
        // NEW_TASK is needed so a non-activity context, such as a service or the application, can
        // start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static Intent createAffiliateIntent(Context context) {

        return new Intent(context, AffiliateActivity.class);

    }

    /**
     * Throws ClassCastException when the activity is not an AffiliateActivity; the same holds for
     * castAffiliateActivity below.
     */
    public static String getActivityString(Activity activity) {

        return ((AffiliateActivity) activity).getTitleString();

    }

    public static AffiliateActivity castAffiliateActivity(Activity activity) {

        return (AffiliateActivity) activity;

    }


}
