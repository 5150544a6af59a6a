/*
 * Maps a ThemeObj list to grid cells, one item per theme indexed by position, and sends each
 * cell's click to the owning fragment's onItemClick.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

/** Grid cells of the themes: the name, and a mark while the theme is new. */
public class ThemeAdapter extends BaseAdapter {

    final Activity activity;
    final ThemeObj themes;
    /**
     * BaseFragment reads this to set the grid's column count.
     */
    final int columns;
    final BaseFragment listener;

    public ThemeAdapter(Activity activity, ThemeObj themes, int columns, BaseFragment listener) {
        this.activity = activity;
        this.themes = themes;
        this.columns = columns;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public ThemeObj.ThemeData getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when the grid offers no recycled cell. A reused cell has its name, mark
        // and click listener all rewritten below, so none of an earlier theme's state remains.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.theme_cell, parent, false);
        }
        ThemeObj.ThemeData theme = getItem(position);
        ((TextView) view.findViewById(R.id.theme_name)).setText(theme.name);
        // The mark shows only when getNewFlag is exactly 1; any other value hides it.
        view.findViewById(R.id.theme_new).setVisibility(theme.getNewFlag() == 1 ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> listener.onItemClick(v, theme));
        return view;
    }
}
