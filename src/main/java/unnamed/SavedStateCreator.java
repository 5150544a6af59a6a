/*
 * Parcelable creator for the tab strip's saved state. It rebuilds one state from a parcel and
 * allocates typed arrays for the framework, with each override handing off to a public helper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import app.theme.view.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {

    @Override
    public PagerSlidingTabStrip.SavedState createFromParcel(Parcel parcel) {

        return this.createSavedState(parcel);

    }

    @Override
    public PagerSlidingTabStrip.SavedState[] newArray(int size) {

        return this.newSavedStateArray(size);

    }

    public PagerSlidingTabStrip.SavedState createSavedState(Parcel parcel) {

        // The parcel must be positioned at the start of the state's data when this runs.
        return new PagerSlidingTabStrip.SavedState(parcel, null);

    }

    public PagerSlidingTabStrip.SavedState[] newSavedStateArray(int size) {

        // The slots start out as null; the caller fills them.
        return new PagerSlidingTabStrip.SavedState[size];

    }

}
