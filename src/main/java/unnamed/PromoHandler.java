/*
 * Handler driving PromoActivity's promo flow through two message codes. Code 2 retries loading the
 * ad while none exists. Code 4 is sent by VolleyResponseListener after the promo data arrives. It
 * shows the promo dialog and navigates if the stored package is absent, or otherwise loads the ad.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import app.theme.the.white.gift.boxes.absolutewhite.PromoActivity;

public class PromoHandler extends Handler {
    final PromoActivity activity;

    public PromoHandler(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Message codes other than 2 and 4 are ignored.
        switch (message.what) {
            case 2:
                // Retrying stops as soon as adView is non-null.
                if (this.activity.adView == null) {
                    this.activity.loadAd();
                    PromoActivity.incrementRetryCount(this.activity);
                    // The count is incremented before this check. For example, starting from 0,
                    // counts 1 and 2 reschedule the message and 3 stops, giving three attempts one
                    // second apart.
                    if (PromoActivity.getRetryCount(this.activity) < 3) {
                        PromoActivity.getHandler(this.activity).sendEmptyMessageDelayed(2, 1000);
                        return;
                    }
                }
                break;
            case 4:
                // The stats record uses "0" when the package is missing and "1" when it is
                // installed.
                if (!IntentFactory.isInstalled(this.activity, PromoActivity.getPackage(this.activity))) {
                    PromoActivity.getDialog(this.activity).show(PromoActivity.getText(this.activity), PromoActivity.getButtonText(this.activity));
                    StatsReporter.record(this.activity, "open", "0");
                    Navigator.openHome(this.activity);
                    Navigator.openDetails(this.activity);
                    return;
                } else {
                    StatsReporter.record(this.activity, "open", "1");
                    if (this.activity.adView == null) {
                        this.activity.loadAd();
                        return;
                    }
                    return;
                }
        }
    }
}
