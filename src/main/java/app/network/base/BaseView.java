package app.network.base;

/**
 * V层基类
 *
 */

public interface BaseView {

    /**
     * 返回码不为1时调用
     * @param httpResult  返回对象 结果
     */
     void onDataReceived(HttpResult httpResult);

    /**
     * 错误状态统一共用校码回调
     */
     void showError(String errorMsg);

    /**
     * 收到结果或出错时调用
     */
     void hideLoading();


    /**
     * 请求开始时调用
     *
     */
    void dismissLoading();

}
