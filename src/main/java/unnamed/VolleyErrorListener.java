/*
 * Volley error callback for PromoActivity's request. It only writes a debug log line, so no
 * message 4 is sent and the promo flow does not advance.
 */
package unnamed;

import app.theme.the.white.gift.boxes.absolutewhite.PromoActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VolleyErrorListener implements Response.ErrorListener {
    final PromoActivity activity;

    public VolleyErrorListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.d("xlb", "onErrorResponse:");
    }
}
