package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager, as AppCompatActivity hands it out: a(tag)
 * finds a fragment, a() begins a transaction. The platform's fragment manager does the work.
 */
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public android.app.Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
