package android.support.v4.app;

/**
 * Stand-in for the support library's DialogFragment: the platform's DialogFragment, shown through
 * the support fragment manager.
 */
public class n extends android.app.DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
