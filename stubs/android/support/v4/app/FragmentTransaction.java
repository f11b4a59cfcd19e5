package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentTransaction: a(fragment, tag) adds, b() commits,
 * through the platform's transaction.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction a(android.app.Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
