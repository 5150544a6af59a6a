package unnamed;

/** The feed tab: the theme page's behaviour over the 102 list. */
public class FeedFragment extends ThemeAppFragment {
}
