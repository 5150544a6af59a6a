/*
 * Maps a numeric id to a BaseFragment subclass, created through BaseFragment.newInstance with that
 * id.
 */
package unnamed;

public class FragmentFactory {

    private static final String TAG = FragmentFactory.class.getSimpleName();

    public static BaseFragment create(int id) {
        BaseFragment fragment ;
        // Only ids 101 and 102 are accepted. For example, create(103) throws
        // IllegalArgumentException with the message "wrong postid:103".
        switch (id) {
            case 101:
                fragment = BaseFragment.newInstance(ThemeAppFragment.class, id);
                break;
            case 102:
                fragment = BaseFragment.newInstance(FeedFragment.class, id);
                break;
            default:
                throw new IllegalArgumentException("wrong postid:" + id);
        }
        return fragment;
    }
}
