/*
 * Runs RxJava requests for a view and ties them to its lifetime: each request subscribes on the io
 * scheduler, reports on the Android main thread, and its callback is kept in a
 * CompositeDisposable. Given a LifecycleOwner, the presenter registers a lifecycle observer;
 * onDestroy calls detachView, which drops the view and disposes every kept subscription.
 */
package com.gallatix.ubanquan.network.base;

import androidx.lifecycle.LifecycleOwner;

import lib.mvp.core.presenter.lifecycle.Presenter;
import app.net.mvp.api.base.ApiView;
import core.app.main.network.base.ApiCallback2;
import base.util.log.Logger;
import app.common.lib.net.request.RequestHelper;
import app.framework.core.rx.loading.LoadingView;
import app.main.core.network.api.ApiManager;

import com.gallatix.ubanquan.base.lifecycle.FullLifecycleObserverAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyBasePresenter<V> implements Presenter {

    /**
     * Filled from an ApiView, so ApiView must be assignable to RequestHelper; every getter returns
     * this same reference, null after detachView.
     */
    public RequestHelper view;
    /** The shared API, for callers that send a request through this presenter. */
    public ApiManager apiManager = new ApiManager();
    public CompositeDisposable compositeDisposable;
    public LifecycleOwner lifecycleOwner;


    public MyBasePresenter(LifecycleOwner lifecycleOwner, ApiView view) {
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
        // The single-argument constructor registers no observer, so release then rests on a direct
        // call to detachView or onDestroy.
        if (null != this.lifecycleOwner) {
            this.lifecycleOwner.getLifecycle().addObserver(
                    new FullLifecycleObserverAdapter(this.lifecycleOwner, this));
        }
    }

    public MyBasePresenter(ApiView view) {
        this.view = view;
    }


    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        detachView();
        Logger.log("----释放Presenter--->"+getClass().getName());
    }

    /**
     * The view given to the constructor, as the type the subclass declares; null after
     * detachView.
     */
    @SuppressWarnings("unchecked")
    public V getView() {
        // Unchecked: a wrong V fails with ClassCastException where the caller uses the result, not
        // here.
        return (V) view;
    }

    /** The same view, as the helper request callbacks report loading and errors to. */
    public RequestHelper getRequestHelper() {
        return view;
    }

    /** Same as {@link #getRequestHelper()}. */
    public RequestHelper getContext() {
        return view;
    }

    /** The view when it is a LoadingView, otherwise null. */
    public LoadingView getLoadingView() {
        return view instanceof LoadingView ? (LoadingView) view : null;
    }

    /** Same as {@link #addSubscription}. */
    public void subscribe(Observable observable, ApiCallback2 callback) {
        addSubscription(observable, callback);
    }

    /** Same as {@link #addSubscription}. */
    public void request(Observable observable, ApiCallback2 callback) {
        addSubscription(observable, callback);
    }

    /**
     * 添加订阅
     *
     * @param observable
     * @param callback
     */
    public void addSubscription(Observable observable, ApiCallback2 callback) {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }

        // subscribeWith returns the callback itself, so the cast needs the ApiCallback2 to be a
        // Disposable at runtime.
        compositeDisposable.add((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback));
    }

    public void detachView() {
        this.view = null;
        disposeSubscriptions();
        // A disposed CompositeDisposable disposes anything added later at once, so nulling it lets
        // the next addSubscription build a fresh one.
        this.compositeDisposable = null;
    }

    /**
     * 取消上面RxJava注册的订阅事件
     */
    public void disposeSubscriptions() {
        if (compositeDisposable != null) {
            // Keeps the field, so requests added after this call alone are disposed at once.
            compositeDisposable.dispose();
        }
    }

}
