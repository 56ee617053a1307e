package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page fragment. onCreateView inflates getLayoutId and binds the views with ButterKnife;
 * onViewCreated then calls, in order, registerBus, the presenter hooks (initPresenter,
 * createPresenters), the view hooks (initView, initViews) and initData. loadData runs the first
 * time the fragment resumes. onDestroyView calls the release hooks (releaseResources, onRelease,
 * releasePresenter, onViewDestroyed, onFragmentDestroy), closes the loading dialog and unbinds.
 * Subclasses override the hooks they need; the others do nothing. Loading, toast and navigation
 * helpers go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;

    public Unbinder unbinder;

    /** True once loadData has run for the current view. */
    public boolean dataLoaded = false;

    /** The content layout; a fragment that keeps 0 fails in onCreateView. */
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutId() == 0) throw new RuntimeException("Invalid fragment layout resource id!");
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataLoaded = false;
        registerBus();
        initPresenter();
        createPresenters();
        initView(view, savedInstanceState);
        initViews(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        onRelease();
        releasePresenter();
        onViewDestroyed();
        onFragmentDestroy();
        dismissLoading();
        release();
        super.onDestroyView();
    }

    /** Unbinds the views (bound fields are null afterwards). */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    /** Registers the fragment on the event bus where it subscribes (paired with a release hook). */
    public void registerBus() {
    }

    public void initPresenter() {
    }

    public void createPresenters() {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void initViews(View view, Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /** First data request, made when the fragment first comes to the front. */
    public void loadData() {
    }

    public void releaseResources() {
    }

    public void onRelease() {
    }

    public void releasePresenter() {
    }

    public void onViewDestroyed() {
    }

    public void onFragmentDestroy() {
    }

    /** Loads the data now instead of on the first resume. */
    public void prepareData() {
        dataLoaded = true;
        loadData();
    }

    /** Loads again after an error: a pull-to-refresh page refreshes, others run loadData. */
    public void reload() {
        if (this instanceof SwipeRefreshLayout.OnRefreshListener) {
            ((SwipeRefreshLayout.OnRefreshListener) this).onRefresh();
        } else {
            loadData();
        }
    }

    public void retry() {
        reload();
    }

    public void reloadData() {
        reload();
    }

    /** Shows the host activity's loading dialog. */
    public void showLoading(String message) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) ((BaseActivity) activity).showLoading(message);
    }

    /**
     * Closes the host activity's loading dialog. onDestroyView calls it too, so some subclasses
     * release their own things in an override; hideProgress and finishLoading only close the
     * dialog.
     */
    public void dismissLoading() {
        closeHostLoading();
    }

    public void hideProgress() {
        closeHostLoading();
    }

    public void finishLoading() {
        closeHostLoading();
    }

    private void closeHostLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) ((BaseActivity) activity).dismissLoading();
    }

    /** Centred toast through the host BaseActivity, a plain toast otherwise; empty text shows nothing. */
    public void showCenterToast(String text) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showCenterToast(text);
        } else if (activity != null && text != null && !text.isEmpty()) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showRoundToast(String text) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showRoundToast(text);
        } else {
            showCenterToast(text);
        }
    }

    public void showToast(String text) {
        showCenterToast(text);
    }

    public void showMessage(String text) {
        showCenterToast(text);
    }

    public void showHint(String text) {
        showCenterToast(text);
    }

    public void showError(String text) {
        showCenterToast(text);
    }

    public void showErrorMessage(String text) {
        showCenterToast(text);
    }

    public void showFailureMessage(String text) {
        showCenterToast(text);
    }

    public void handleError(String text) {
        showCenterToast(text);
    }

    /**
     * Starts cls with the bundle as extras; requestCode -1 starts it without a result, any other
     * value from this fragment, so onActivityResult reaches the fragment.
     */
    public void openActivity(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        if (requestCode != -1) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    public void navigate(Bundle bundle, Class<?> cls, int requestCode) {
        openActivity(bundle, cls, requestCode);
    }

    public void openActivityForResult(Bundle bundle, Class<?> cls, int requestCode) {
        openActivity(bundle, cls, requestCode);
    }

    public void launchActivityForResult(Bundle bundle, Class<?> cls, int requestCode) {
        openActivity(bundle, cls, requestCode);
    }

    /** Removes every pending callback and message of the handler; null is ignored. */
    public void removeHandlerCallbacks(Handler handler) {
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    public void removeHandlerMessages(Handler handler) {
        removeHandlerCallbacks(handler);
    }

    public void removeCallbacks(Handler handler) {
        removeHandlerCallbacks(handler);
    }
}
