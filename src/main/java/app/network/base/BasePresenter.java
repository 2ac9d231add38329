/*
 * Presenter base holding the view and the ApiService. subscribe runs each request on the io
 * scheduler, delivers results on the Android main thread, and adds the observer to a
 * CompositeDisposable. detachView or clearSubscriptions can then cancel every request still
 * running.
 */
package app.network.base;

import app.api.ApiClient;
import app.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * P层基类
 *
 */

@SuppressWarnings({"unchecked", "all"})
public class BasePresenter<V extends BaseView> {


    /**
     * 将请求和返回的结果抽取出来形成一个公共执行方法
     */
    public void subscribe(Observable<?> observable, BaseObserver observer) {
        // The container is created on the first subscribe.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();

        }
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detachView() {
        this.view = null;

        clearSubscriptions();
    }

    public void clearSubscriptions() {
        if (compositeDisposable != null) {
            // The container is disposed, not cleared, and is never replaced. Any later subscribe
            // call therefore adds to a disposed CompositeDisposable, which RxJava disposes at
            // once, so the request never runs.
            compositeDisposable.dispose();
        }
    }

    public CompositeDisposable compositeDisposable;

    public ApiService service;
    public V view;

    public BasePresenter(V view) {
        // The service comes from the ApiClient singleton when the presenter is constructed.
        this.service =  ApiClient.getInstance().getService();
        this.view = view;
    }
}
