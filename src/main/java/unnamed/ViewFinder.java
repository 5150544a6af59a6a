/*
 * Abstracts looking up views by id; BaseFragment uses it through a FragmentViewFinder.
 */
package unnamed;

import android.view.View;

public interface ViewFinder {

    View findView(int viewId);

    boolean hasView();
}
