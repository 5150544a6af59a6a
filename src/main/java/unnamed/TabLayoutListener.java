/*
 * One-shot layout callback for the tab strip. On the first layout pass it removes itself, copies
 * the pager's current page into the strip's position, then scrolls the strip to its scroll target
 * with no offset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import app.theme.view.PagerSlidingTabStrip;

public class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final PagerSlidingTabStrip strip;

    public TabLayoutListener(PagerSlidingTabStrip pagerSlidingTabStrip)
    {this.strip = pagerSlidingTabStrip;}

    @Override
    @SuppressLint({"NewApi"})
    public void onGlobalLayout() {

        // Before Jelly Bean only the older removeGlobalOnLayoutListener exists; the lint
        // suppression covers the newer call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            // The listener is removed before any work is done, so later layout passes do not
            // repeat the scroll.
            strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        PagerSlidingTabStrip.setCurrentPosition(strip, PagerSlidingTabStrip.getPager(strip).getCurrentItem());
        PagerSlidingTabStrip.scrollToTab(strip, PagerSlidingTabStrip.getScrollTarget(strip), 0);

    }
}
