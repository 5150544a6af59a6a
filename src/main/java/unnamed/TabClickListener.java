/*
 * Click handler for a single tab. It moves the pager to the tab's stored position, then tells the
 * strip's optional tab listener which position was clicked.
 */
package unnamed;

import android.view.View;

import app.theme.view.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener
{
    final PagerSlidingTabStrip strip;
    final int position;

    public TabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int pos)
    {this.strip = pagerSlidingTabStrip; position = pos;}

    @Override
    public void onClick(View v) {
        PagerSlidingTabStrip.getPager(strip).setCurrentItem(position);

        // The listener may be null; if none is set, the notice is skipped and only the page
        // changes.
        if (strip.tabClickListener != null)
            strip.tabClickListener.onTabClick(position);

    }

}
