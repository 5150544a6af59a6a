/*
 * Fills a horizontal LinearLayout with one TextView per pager page when setViewPager is called. A
 * page change listener keeps the selected tab's colour and the scroll position in step with the
 * pager. currentPosition is the shared state: setCurrentPosition recolours every tab, scrollToTab
 * moves the view to a tab's left edge, and the position is saved and restored with the instance
 * state. setViewPager needs a pager that already has its adapter.
 */
package app.theme.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SavedStateCreator;
import unnamed.TabClickListener;
import unnamed.TabLayoutListener;

/** A row of the pager's page titles; the current one is coloured and scrolled into view. */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public OnTabClickListener tabClickListener;
    /**
     * The scroll view's only child, since a HorizontalScrollView takes just one.
     */
    private final LinearLayout tabs;
    private ViewPager pager;
    private int currentPosition;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Reads the count and titles once, so pages added to the adapter later get no tab. A
        // second call adds a second set of tabs.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            // The padding is in pixels, not dp.
            tab.setPadding(32, 24, 32, 24);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabs.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentPosition(PagerSlidingTabStrip.this, position);
                // An offset of 0 brings the tab's left edge to the start of the visible area.
                scrollToTab(PagerSlidingTabStrip.this, position, 0);
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
    }

    public static ViewPager getPager(PagerSlidingTabStrip strip) {
        return strip.pager;
    }

    /**
     * Blue for the selected tab and grey for the rest, as ARGB ints. A position past the last tab
     * leaves every tab grey.
     */
    public static void setCurrentPosition(PagerSlidingTabStrip strip, int position) {
        strip.currentPosition = position;
        for (int i = 0; i < strip.tabs.getChildCount(); i++) {
            ((TextView) strip.tabs.getChildAt(i)).setTextColor(i == position ? 0xFF1E88E5 : 0xFF757575);
        }
    }

    public static int getScrollTarget(PagerSlidingTabStrip strip) {
        // Returns the selected position, which is a tab index rather than a pixel value.
        return strip.currentPosition;
    }

    /**
     * getChildAt returns null for a position with no tab, and that case is skipped. getLeft only
     * holds a real value once the tabs have been laid out.
     */
    public static void scrollToTab(PagerSlidingTabStrip strip, int position, int offset) {
        View tab = strip.tabs.getChildAt(position);
        if (tab != null) {
            strip.scrollTo(tab.getLeft() + offset, 0);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The position is written after the parent's state, and the Parcel constructor reads it
        // back in the same order.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects to receive this class's SavedState.
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        // Only recolours the tabs; no scroll happens here.
        setCurrentPosition(this, ((SavedState) state).currentPosition);
    }

    public static class SavedState extends BaseSavedState {

        /**
         * The Parcelable contract needs a public static field named CREATOR to rebuild this state.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        int currentPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Reads the int after the superclass has read its own part, matching the order used in
            // writeToParcel.
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPosition);
        }
    }
}
