/*
 * Refreshes the owning service's widgets each time the index changes; the new index value itself
 * is not used.
 */
package unnamed;

import app.theme.the.white.gift.boxes.absolutewhite.WidgetUpdateService;

public class ServiceIntListener implements ServiceIntCallback.Listener {

    final WidgetUpdateService service;

    public ServiceIntListener(WidgetUpdateService owner)
    {service = owner;}

    @Override
    public void onIndexChanged(int index) {

        WidgetUpdateService.updateWidgets(service);

    }
}
