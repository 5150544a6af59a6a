/*
 * Checks FragmentViewFinder against two fragments added to one activity. TextFragment, added to
 * the content container, builds a frame holding a TextView with id 7. A plain Fragment, added only
 * by tag, has no view. The first must report a view and find the TextView by id; for the second,
 * findView must throw IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentViewFinderTest {

    public static class TextFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            TextView text = new TextView(inflater.getContext());
            text.setId(7);
            frame.addView(text);
            return frame;
        }
    }

    @Test
    public void findsViewsOnlyInAFragmentWithAView() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TextFragment shown = new TextFragment();
        Fragment blank = new Fragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shown).add(blank, "blank").commitNow();

        assertTrue(new FragmentViewFinder(shown).hasView());
        assertTrue(new FragmentViewFinder(shown).findView(7) instanceof TextView);
        assertFalse(new FragmentViewFinder(blank).hasView());
        try {
            new FragmentViewFinder(blank).findView(7);
            // Reached only if findView returns normally; the AssertionError that fail() throws is
            // not an IllegalStateException, so the catch below lets it through.
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
