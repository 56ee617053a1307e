// Stand-in for the old support library's Fragment (com.android.support:support-v4 is not used: it
// clashes with androidx). Empty: Glide 3.7 names it in a Glide.with(..) overload, so it only has to
// exist. No app class extends it.
package android.support.v4.app;

public class Fragment {
}
