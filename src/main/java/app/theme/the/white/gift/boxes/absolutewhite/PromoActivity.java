/*
 * Shows a swipeable row of three preview images, a gallery button that opens the affiliate screen,
 * and a popup whose button opens details. It requests the promo JSON from promo_url through the
 * shared Volley queue. The response and error listeners, the handler and the page listener reach
 * this activity's state through the static getters and setters, which hold the promo package, its
 * text, its button text and a retry count. loadAd adds an AdView to the ad container whenever it
 * is called.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.AdView;

import app.theme.R;

import com.android.volley.toolbox.JsonObjectRequest;

import unnamed.AppUtils;
import unnamed.Navigator;
import unnamed.PageChangeListener;
import unnamed.PopupDialog;
import unnamed.PromoHandler;
import unnamed.VolleyErrorListener;
import unnamed.VolleyResponseListener;

/** The launcher screen: previews of the theme, the promo config's offer, and the gallery. */
public class PromoActivity extends FragmentActivity {

    /**
     * Drawable ids for the preview pager, one page each; the adapter's count is this array's
     * length.
     */
    static final int[] PREVIEWS = {R.drawable.preview1, R.drawable.preview2, R.drawable.preview3};

    public AdView adView;
    private PromoHandler handler;
    private PopupDialog dialog;
    private String pkg;
    private String text;
    private String buttonText;
    /**
     * Starts at 0 for each activity instance, and only incrementRetryCount changes it.
     */
    private int retryCount;

    public static PromoHandler getHandler(PromoActivity a) {
        return a.handler;
    }

    public static PopupDialog getDialog(PromoActivity a) {
        return a.dialog;
    }

    public static String getPackage(PromoActivity a) {
        return a.pkg;
    }

    public static void setPackage(PromoActivity a, String pkg) {
        a.pkg = pkg;
    }

    public static String getText(PromoActivity a) {
        return a.text;
    }

    public static void setText(PromoActivity a, String text) {
        a.text = text;
    }

    public static String getButtonText(PromoActivity a) {
        return a.buttonText;
    }

    public static void setButtonText(PromoActivity a, String buttonText) {
        a.buttonText = buttonText;
    }

    public static int getRetryCount(PromoActivity a) {
        return a.retryCount;
    }

    public static void incrementRetryCount(PromoActivity a) {
        a.retryCount++;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promo);
        handler = new PromoHandler(this);
        dialog = new PopupDialog(this);
        dialog.button.setOnClickListener(view -> Navigator.openDetails(this));
        ViewPager previews = (ViewPager) findViewById(R.id.previews);
        previews.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PREVIEWS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its ImageView, so the match is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made whenever a page comes into the pager's range, and
                // destroyItem removes it again.
                ImageView page = new ImageView(PromoActivity.this);
                page.setImageResource(PREVIEWS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        previews.addOnPageChangeListener(new PageChangeListener(this));
        findViewById(R.id.gallery).setOnClickListener(view -> startActivity(AppUtils.createAffiliateIntent(this)));
        // A null request body makes JsonObjectRequest send a GET. Volley delivers the response or
        // the error to the listeners on the main thread.
        AppUtils.getRequestQueue().add(new JsonObjectRequest(getString(R.string.promo_url), null,
                new VolleyResponseListener(this), new VolleyErrorListener(this)));
    }

    /**
     * Each call adds another AdView to the container and replaces the adView field.
     */
    public void loadAd() {
        adView = new AdView(this);
        ((ViewGroup) findViewById(R.id.ad)).addView(adView);
    }
}
