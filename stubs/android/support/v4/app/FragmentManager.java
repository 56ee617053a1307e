// Stand-in for the old support library's FragmentManager (com.android.support:support-v4 is not
// used: it clashes with androidx). Empty: Glide 3.7's RequestManagerRetriever names it in a
// signature, so it only has to exist.
package android.support.v4.app;

public abstract class FragmentManager {
}
