package unnamed;

import app.theme.the.white.gift.boxes.absolutewhite.PromoActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class VolleyResponseListener implements Response.Listener {
    final PromoActivity activity;

    public VolleyResponseListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((JSONObject) obj);
    }

    public void handleResponse(JSONObject jSONObject) {
        // A missing key throws and the rest is skipped, so message 4 is sent only when "pkg",
        // "btn" and "txt" are all present. "pkg" may already be saved when that happens.
        try {
            PromoActivity.setPackage(this.activity, jSONObject.getString("pkg"));
            AppUtils.saveHomePackage(this.activity.getApplicationContext(), PromoActivity.getPackage(this.activity));
            PromoActivity.setButtonText(this.activity, jSONObject.getString("btn"));
            PromoActivity.setText(this.activity, jSONObject.getString("txt"));
            PromoActivity.getHandler(this.activity).sendEmptyMessage(4);
        } catch (Exception e) {
        }
    }
}
