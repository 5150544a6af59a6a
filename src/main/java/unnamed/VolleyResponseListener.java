/*
 * Success callback for PromoActivity's JSON request. It copies the "pkg", "btn" and "txt" fields
 * into the activity and saves the package through AppUtils. It then sends message 4 to the
 * activity's handler.
 */
package unnamed;

import app.theme.the.white.gift.boxes.absolutewhite.PromoActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class VolleyResponseListener implements Response.Listener<JSONObject> {
    final PromoActivity activity;

    public VolleyResponseListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // getString throws when a key is missing. The exception is swallowed, and fields set
        // before it stay set. Because the send comes last, message 4 is not sent in that case.
        try {
            PromoActivity.setPackage(this.activity, response.getString("pkg"));
            AppUtils.saveHomePackage(this.activity.getApplicationContext(), PromoActivity.getPackage(this.activity));
            PromoActivity.setButtonText(this.activity, response.getString("btn"));
            PromoActivity.setText(this.activity, response.getString("txt"));
            PromoActivity.getHandler(this.activity).sendEmptyMessage(4);
        } catch (Exception e) {
        }
    }
}
