/*
 * Shows a two-page pager with a tab strip bound to it; FragmentFactory builds the pages from ids
 * 101 and 102. The activity also holds a binding to PollingService for its whole life. The binding
 * is made in onCreate and released in onDestroy through the same connection object, which is the
 * object the system matches the unbind against.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import app.theme.R;
import app.theme.view.PagerSlidingTabStrip;

import unnamed.ActivityServiceConnection;
import unnamed.FragmentFactory;
import unnamed.ServiceBinderHelper;

/** The theme gallery: a themes tab and a feed tab. */
public class AffiliateActivity extends FragmentActivity {

    public ServiceBinderHelper boundService;
    private final ActivityServiceConnection connection = new ActivityServiceConnection(this);

    /**
     * True when the installed app was built debuggable, read from the flags of MainApplication's
     * instance. It therefore needs MainApplication.onCreate to have run.
     */
    public static boolean isDebug() {
        return (MainApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getTitleString() {
        return getTitle().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affiliate);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be set before the tab strip is bound, because setViewPager reads the
        // adapter's page count and titles.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 asks the factory for 101 and page 1 asks for 102.
                return FragmentFactory.create(101 + position);
            }

            @Override
            public int getCount() {
                // Fixed at two, matching the two titles below. A third page would also need its
                // own title case.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_themes : R.string.tab_feed);
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
        // BIND_AUTO_CREATE creates the service if needed. A binding alone does not call
        // onStartCommand, so no poller starts from this call.
        bindService(new Intent(this, PollingService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Unbinds with the same connection object that was passed to bindService.
        unbindService(connection);
        super.onDestroy();
    }
}
