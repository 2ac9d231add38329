package app.webview.bridge;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.webkit.ValueCallback;

import app.webview.annotation.RetainedApi;
import app.webview.view.DisplayInfo;
import app.webview.view.SurfaceTarget;
import app.webview.view.callback.CanvasCallback;
import app.webview.view.callback.OnDrawListener;
import app.webview.view.callback.TouchListener;

/**
 * 视图渲染契约。
 */
@RetainedApi
public interface ViewRenderer extends WebComponent {

    // ================================================================
    //  Surface 与生命周期
    // ================================================================

    /** 获取显示信息 */
    DisplayInfo getDisplayInfo();

    /** 设置渲染目标 Surface */
    void setSurface(SurfaceTarget surface);

    /** 设置可见性 */
    void setVisible(boolean visible);

    // ================================================================
    //  绘制回调
    // ================================================================

    /** 注册绘制监听器 */
    @Deprecated
    void setDrawListener(OnDrawListener callback);

    /** 注册触摸监听器 */
    void setTouchListener(TouchListener onTouchListener);

    // ================================================================
    //  画布上下文
    // ================================================================

    /** 设置覆盖层回调 */
    void attachOverlay(CanvasCallback callback, int type);

    // ================================================================
    //  绘制
    // ================================================================

    /** 渲染一帧 */
    boolean drawFrame(Rect targetRect, Rect zoomRect, Bitmap tile,
                      boolean fullSync, int requestId);

    // ================================================================
    //  截图
    // ================================================================

    /** 异步捕获当前视图截图 */
    void captureSnapshot(int format, ValueCallback<Object> callback);
}
