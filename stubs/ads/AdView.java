package ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for an ad SDK's banner view, built with the app as an SDK would be: it shows "Ad". */
public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("Ad");
    }
}
