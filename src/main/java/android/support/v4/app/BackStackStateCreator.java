/*
 * Parcelable creator for BackStackState. The two interface methods delegate to typed helpers: one
 * rebuilds an instance from a parcel, and the other allocates an empty array of the requested
 * size.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackStackStateCreator implements Parcelable.Creator {

    public BackStackState createBackStackState(Parcel parcel) {
        return new BackStackState(parcel);
    }

    public BackStackState[] newBackStackStateArray(int i) {
        return new BackStackState[i];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createBackStackState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBackStackStateArray(size);
    }


}
