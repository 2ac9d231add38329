/*
 * Wraps a native YUV engine as a lazily created singleton that crops, rotates, watermarks and
 * converts frames between I420, NV12, NV21 and YV12 layouts. The expected order is getInstance,
 * then start to obtain a native handle, then any number of buffer operations, then stop. Each
 * operation checks nativeHandle and forwards its arguments unchanged to the matching
 * YuvEngineNative call. While the handle is 0, calls do nothing and leave the destination buffers
 * as they were. stop releases the engine and clears the singleton, so the next getInstance returns
 * a fresh object that needs start again.
 */
package face.detect;

import com.alibaba.security.biometrics.jni.YuvEngineNative;

public class YuvConverter {

    /**
     * Null until the first getInstance call, and null again after stop.
     */
    public static YuvConverter instance;
    public static Object lock = new Object();

    /**
     * Creates the instance under lock, so concurrent first calls get the same object; that object
     * has no engine until start is called.
     */
    public static YuvConverter getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new YuvConverter();
            }
            return instance;
        }
    }

    /**
     * Rotation wrappers pass the caller's stride and offset arrays to the native call together
     * with the buffers; nothing is validated or allocated here.
     */
    public void rotateI420By90(byte[] src, int width, int height, byte[] dst, int[] resultStride, int[] resultOffset) {

        if (0 != nativeHandle) {
            YuvEngineNative.I420ClockWiseRotate90(nativeHandle, src, width, height, dst, resultStride, resultOffset);
        }
    }

    /**
     * Conversion wrappers take a source buffer, a destination buffer and the frame size; sizing
     * dst for the target layout is left to the caller and the native code.
     */
    public void convertI420ToNv21(byte[] src, byte[] dst, int width, int height) {
        if (0 != nativeHandle) {
            YuvEngineNative.I420ToNv21(nativeHandle, src, dst, width, height);
        }
    }

    public void convertI420ToYv12(byte[] src, byte[] dst, int width, int height) {
        if (0 != nativeHandle) {
            YuvEngineNative.I420ToYv12(nativeHandle, src, dst, width, height);
        }
    }

    public void rotateNv12By90(byte[] src, int width, int height, byte[] dst, int[] resultStride, int[] resultOffset) {
        if (0 != nativeHandle) {
            YuvEngineNative.Nv12ClockWiseRotate90(nativeHandle, src, width, height, dst, resultStride, resultOffset);
        }
    }

    public void convertNv12ToNv21(byte[] src, byte[] dst, int width, int height) {
        if (0 != nativeHandle) {
            YuvEngineNative.Nv12ToNv21(nativeHandle, src, dst, width, height);
        }
    }

    public void rotateNv21By180(byte[] src, int width, int height, byte[] dst, int[] resultStride, int[] resultOffset) {
        if (0 != nativeHandle) {
            YuvEngineNative.Nv21ClockWiseRotate180(nativeHandle, src, width, height, dst, resultStride, resultOffset);
        }
    }

    public void rotateNv21By270(byte[] src, int width, int height, byte[] dst, int[] resultStride, int[] resultOffset) {
        if (0 != nativeHandle) {
            YuvEngineNative.Nv21ClockWiseRotate270(nativeHandle, src, width, height, dst, resultStride, resultOffset);
        }
    }

    public void rotateNv21By90(byte[] src, int width, int height, byte[] dst, int[] resultStride, int[] resultOffset) {
        if (0 != nativeHandle) {
            YuvEngineNative.Nv21ClockWiseRotate90(nativeHandle, src, width, height, dst, resultStride, resultOffset);
        }
    }

    public void convertNv21ToI420(byte[] src, byte[] dst, int width, int height) {
        if (0 != nativeHandle) {
            YuvEngineNative.Nv21ToI420(nativeHandle, src, dst, width, height);
        }
    }

    public void convertNv21ToNv12(byte[] src, byte[] dst, int width, int height) {
        if (0 != nativeHandle) {
            YuvEngineNative.Nv21ToNv12(nativeHandle, src, dst, width, height);
        }
    }

    public void convertNv21ToYv12(byte[] src, byte[] dst, int width, int height) {
        if (0 != nativeHandle) {
            YuvEngineNative.Nv21ToYV12(nativeHandle, src, dst, width, height);
        }
    }

    public void rotateYv12By90(byte[] src, int width, int height, byte[] dst, int[] resultStride, int[] resultOffset) {
        if (0 != nativeHandle) {
            YuvEngineNative.Yv12ClockWiseRotate90(nativeHandle, src, width, height, dst, resultStride, resultOffset);
        }
    }

    public void convertYv12ToI420(byte[] src, byte[] dst, int width, int height) {
        if (0 != nativeHandle) {
            YuvEngineNative.Yv12ToI420(nativeHandle, src, dst, width, height);
        }
    }

    public void convertYv12ToNv21(byte[] src, byte[] dst, int width, int height) {
        if (0 != nativeHandle) {
            YuvEngineNative.YV12ToNv21(nativeHandle, src, dst, width, height);
        }
    }

    /**
     * Passes the cut origin, the type code and both frame sizes to the native cutCommonYuv exactly
     * as given.
     */
    public void cropCommonYuv(int cut_x, int cut_y, int type, byte[] in_yuv, int in_w, int in_h, byte[] out_yuv, int out_w, int out_h) {
        if (0 != nativeHandle) {
            YuvEngineNative.cutCommonYuv(nativeHandle, cut_x, cut_y, type, in_yuv, in_w, in_h, out_yuv, out_w, out_h);
        }
    }

    /**
     * Forwards the type code, the panel size and the x, y position to the native getSpecYuvBuffer
     * without any checks.
     */
    public void extractSpecYuv(int type, byte[] in_yuv, byte[] out_yuv, int panel_w, int panel_h, int x, int y) {
        if (0 != nativeHandle) {
            YuvEngineNative.getSpecYuvBuffer(nativeHandle, type, in_yuv, out_yuv, panel_w, panel_h, x, y);
        }
    }

    /**
     * Zero means no engine is running: start sets it, stop resets it, and every wrapper tests it
     * before calling into native code.
     */
    public long nativeHandle = 0;

    /**
     * Must run before any conversion; otherwise every wrapper silently does nothing.
     */
    public void start() {
        nativeHandle = YuvEngineNative.startYuvEngine();
    }

    /**
     * The engine is released only if one was started; nativeHandle is then 0 again.
     */
    public void stop() {
        if (0 != nativeHandle) {
            YuvEngineNative.stopYuvEngine(nativeHandle);
            nativeHandle = 0;
        }

        // 置空单例, 下次getInstance会构造新对象
        synchronized (lock) {
            // A caller that still holds the old reference keeps an object whose handle is 0, so
            // its calls have no effect.
            instance = null;
        }
    }

    /**
     * Takes the same parameters as cropCommonYuv, plus the extra YUV buffer and its size, and
     * forwards them to the native yuvAddWaterMark.
     */
    public void addWatermark(int cut_x, int cut_y, int type, byte[] src, int src_w, int src_h, byte[] extra_yuv, int yuv_w, int yuv_h) {
        if (0 != nativeHandle) {
            YuvEngineNative.yuvAddWaterMark(nativeHandle, cut_x, cut_y, type, src, src_w, src_h, extra_yuv, yuv_w, yuv_h);
        }
    }
}
