/*
 * Base of the theme-list tabs. Each instance reads its list id from its arguments, inflates a grid
 * inside a pull-to-refresh layout, and fetches a JSON array for that id through the shared Volley
 * queue. On success it wraps the response in ThemeObj, lets the subclass build adapter and binds
 * the grid. Success and error both post RefreshFinishTask. A subclass must assign adapter in
 * initAdapter, because load reads its columns right after that call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import com.android.volley.toolbox.JsonArrayRequest;

/** A tab of themes: loads the list for its id with Volley and shows it in a grid. */
public abstract class BaseFragment extends Fragment {

    protected ThemeObj themes;
    protected int position;
    protected ThemeAdapter adapter;
    protected BaseFragment listener = this;
    protected Activity activity;
    protected SwipeRefreshLayout refreshLayout;
    private GridView grid;
    private View loading;

    /**
     * Builds the given subclass through its no-argument constructor and stores id under "id", the
     * key load reads; any reflection failure becomes an IllegalArgumentException.
     */
    public static BaseFragment newInstance(Class<? extends BaseFragment> type, int id) {
        try {
            BaseFragment fragment = type.newInstance();
            Bundle args = new Bundle();
            args.putInt("id", id);
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    protected abstract void initAdapter();

    public abstract void onItemClick(View view, ThemeObj.ThemeData themeData);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        attach((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.theme_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewFinder finder = new FragmentViewFinder(this);
        refreshLayout = (SwipeRefreshLayout) finder.findView(R.id.refresh);
        grid = (GridView) finder.findView(R.id.grid);
        loading = finder.findView(R.id.loading);
        // A swipe reruns the same request; load is also called once here for the first fill.
        refreshLayout.setOnRefreshListener(this::load);
        load();
    }

    void load() {
        String url = getString(R.string.theme_list_url, getArguments().getInt("id"));
        AppUtils.getRequestQueue().add(new JsonArrayRequest(url, response -> {
            themes = new ThemeObj(response);
            initAdapter();
            grid.setNumColumns(adapter.columns);
            grid.setAdapter(adapter);
            // Scrolls to the index held in position, which is 0 unless something sets it.
            grid.setSelection(position);
            grid.post(new RefreshFinishTask(this));
        }, error -> grid.post(new RefreshFinishTask(this))));
    }

    public void stopLoading() {
        loading.setVisibility(View.GONE);
    }
}
