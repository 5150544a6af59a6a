/*
 * Runnable that stops the given PollingService.Poller through its static stop method when run.
 */
package unnamed;

import app.theme.the.white.gift.boxes.absolutewhite.PollingService;

public class ServiceStopTask implements Runnable {
    final PollingService.Poller service;

    public ServiceStopTask(PollingService.Poller service) {
        this.service = service;
    }

    @Override
    public void run() {
        PollingService.Poller.stop(service);
    }
}
