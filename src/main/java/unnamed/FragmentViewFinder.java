package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentViewFinder implements ViewFinder
{
    final Fragment fragment;

    public FragmentViewFinder(Fragment f)
    {
        this.fragment = f;
    }

    @Override
    public View findView(int viewId)
    {

        // findView throws when k is null; call hasView first to avoid the exception.
        if (this.fragment.k == null) {
            throw new IllegalStateException("Fragment does not have a view");
        }
        return this.fragment.k.findViewById(viewId);
    }

    @Override
    public boolean hasView()
    {
        return this.fragment.k != null;
    }
}
