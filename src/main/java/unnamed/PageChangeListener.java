/*
 * Page listener for PromoActivity's ViewPager. It sends an analytics event when page position 1 or
 * 2 becomes selected, and the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import app.theme.the.white.gift.boxes.absolutewhite.PromoActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PromoActivity activity;

    public PageChangeListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so selecting position 0 or any position above 2 reports
        // nothing.
        if (position == 1) {
            AnalyticsTracker.getInstance(this.activity.getApplicationContext()).trackFirstPage();
        } else if (position == 2) {
            AnalyticsTracker.getInstance(this.activity.getApplicationContext()).trackSecondPage();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
