/*
 * Bridges an action callback to the widget service: every action calls updateWidgets on the owning
 * service.
 */
package unnamed;

import app.theme.the.white.gift.boxes.absolutewhite.WidgetUpdateService;

public class ServiceActionListener implements ServiceActionCallback.Listener {

    final WidgetUpdateService service;

    public ServiceActionListener(WidgetUpdateService owner)
    {service = owner;}

    @Override
    public void onAction() {

        WidgetUpdateService.updateWidgets(service);

    }
}
