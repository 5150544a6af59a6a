/*
 * Turns a boolean change into widget-service calls. True enables updates and then refreshes the
 * widgets at once; false disables updates without a refresh.
 */
package unnamed;

import app.theme.the.white.gift.boxes.absolutewhite.WidgetUpdateService;

public class ServiceBooleanListener implements ServiceBooleanCallback.Listener {

    final WidgetUpdateService service;

    public ServiceBooleanListener(WidgetUpdateService owner)
    {service = owner;}

    @Override
    public void onValueChanged(boolean isAdded) {
        if (isAdded) {
            WidgetUpdateService.enableUpdates(service);

            WidgetUpdateService.updateWidgets(service);

        } else {
            WidgetUpdateService.disableUpdates(service);
        }
    }

}
