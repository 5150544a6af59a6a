/*
 * Keeps a process-wide count of enabled widgets in a static field. Each disable lowers the count,
 * and once it reaches zero or below it is reset to zero and the widget service's update is called.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import app.theme.the.white.gift.boxes.absolutewhite.WidgetUpdateService;

public class WidgetCounter {

    private static int count = 0;

    public static void widgetEnabled(Context ctx) {

        count++;
        Log.i("WidgetUpdateService", "onWidgetEnabled count: " + count);

    }

    public static void widgetDisabled(Context ctx) {

        count--;
        Log.i("WidgetUpdateService", "onWidgetDisabled count: " + count);

        // Clamping stops extra disables from leaving a negative count: from 0, one disable gives
        // -1, which is reset to 0.
        if (count <= 0) {
            count = 0;
            WidgetUpdateService.update(ctx);
        }

    }


}
