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

        // findView throws when getView() is null; call hasView first to avoid the exception.
        if (this.fragment.getView() == null) {
            throw new IllegalStateException("Fragment does not have a view");
        }
        return this.fragment.getView().findViewById(viewId);
    }

    @Override
    public boolean hasView()
    {
        return this.fragment.getView() != null;
    }
}
