package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the platform's Fragment.
 */
public class o extends android.app.Fragment {
}
