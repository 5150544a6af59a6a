/*
 * A dialog with no title, built from the popup_dialog layout. Its text, button and close views are
 * public, so callers can fill them and attach listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.theme.R;

/** A message with one button and a close control, which dismisses unless given another listener. */
public class PopupDialog extends Dialog {

    public final TextView text;
    public final Button button;
    public final View close;

    public PopupDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_dialog);
        text = (TextView) findViewById(R.id.popup_text);
        button = (Button) findViewById(R.id.popup_button);
        close = findViewById(R.id.popup_close);
        close.setOnClickListener(view -> dismiss());
    }

    /**
     * Sets both texts and then shows the dialog; the button gets no listener here, so callers
     * attach one to button.
     */
    public void show(String message, String buttonText) {
        text.setText(message);
        button.setText(buttonText);
        show();
    }
}
