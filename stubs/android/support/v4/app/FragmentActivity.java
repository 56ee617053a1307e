// Stand-in for the old support library's FragmentActivity (com.android.support:support-v4 is not
// used: it clashes with androidx). Empty: Glide 3.7 names it in Glide.with(..) overloads and in an
// instanceof check, so it only has to exist. No app class extends it.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
