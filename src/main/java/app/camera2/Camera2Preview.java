/*
 * Opens the first front-facing camera through Camera2 and streams its frames to two outputs: the
 * caller's preview surface and a YUV_420_888 ImageReader. open() picks sizes and orientation,
 * takes cameraLock and starts a fresh background thread, then calls openCamera. From there control
 * runs on that thread's handler: onOpened calls createSession, and onConfigured starts the
 * repeating request and returns the permit. Each ImageReader frame is converted to NV21 and passed
 * to onPreviewFrame, and it goes to the FrameEncoder only while running is set. Every failure path
 * reports error -10102 and calls closeCamera, which tears down the session, device and reader
 * under the same lock.
 */
package app.camera2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.sdk.core.common.frame.Frame;
import app.sdk.core.common.util.ExceptionFormatter;
import app.sdk.core.face.media.encoder.FrameEncoder;
import face.ui.ActivityConfig;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * <实现SDK内部摄像头调用>
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Camera2Preview extends CameraPreview<Surface> {
    /**
     * Output layout codes for imageToYuv; it throws IllegalArgumentException for any other value.
     */
    public static final int FORMAT_I420 = 1;
    public static final int FORMAT_NV21 = 2;

    /**
     * Set by startRecording after encoder.start, cleared by finishRecording and stopRecording;
     * onImageAvailable reads it on the background handler thread to decide whether a frame is
     * encoded.
     */
    public volatile boolean running;
    public FrameEncoder encoder;
    public CameraCaptureSession captureSession;
    /**
     * Built in createSession and turned into the repeating request in onConfigured.
     */
    public CaptureRequest.Builder requestBuilder;
    /**
     * A new reader is made for each session in createSession; closeCamera closes it and sets it to
     * null.
     */
    public ImageReader imageReader;
    /**
     * Every device, session, capture and image callback is posted through this thread's handler;
     * startBackground replaces it on each open and stopBackground sets it to null.
     */
    public BackgroundThread backgroundThread;
    public CameraDevice cameraDevice;
    public String cameraId;
    public CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    /**
     * 打开摄像头时，有等待锁，除非超时，否则默认一直等待
     */
    public Semaphore cameraLock = new Semaphore(1);
    /**
     * True while open() holds the permit and onConfigured has not returned it yet.
     */
    public volatile boolean opening;
    /**
     * Stored by open and used in createSession as one of the two session outputs and request
     * targets.
     */
    public Surface previewSurface;
    /**
     * How long open waits for cameraLock before it reports a timeout and gives up.
     */
    public static final int CAMERA_LOCK_TIMEOUT_MS = 2500;


    /**
     * NV21 = |V|U| = [VUVUVUVUVU]
     * I420 = |U|V| = [UUUVVV]
     */
    public int pixelStride;
    /**
     * rowStride and pixelStride hold the layout of the plane that imageToYuv is copying; they are
     * overwritten for each plane, so afterwards they hold only the last plane's values.
     */
    public int rowStride;

    /**
     * 用于转换的输出缓冲区的偏移量
     */
    public int outputOffset = 0;
    /**
     * Together with outputOffset this is the write cursor into the output array: step 1 for packed
     * planes, step 2 for the interleaved NV21 chroma bytes.
     */
    public int outputPixelStride = 1;

    /**
     * Crop size shifted right by planeShift (0 for luma, 1 for both chroma planes); for example, a
     * 640x480 crop gives 320x240 chroma planes.
     */
    public int planeWidth;
    public int planeHeight;
    public int planeShift;


    /**
     * <实现SDK内部摄像头CameraDevice使用及录制视频的操作>
     */
    public Camera2Preview(Context context, ActivityConfig config) {
        // The thread object made here is never started: open's startBackground shuts it down and
        // starts a new one.
        super(context, config);
        ensureBackgroundThread();
    }
    /**
     * 初始化后台线程
     */
    private void ensureBackgroundThread() {
        // Creates a thread only when none exists, so after stopBackground has cleared the field
        // the next call makes a new one.
        if (backgroundThread == null) {
            backgroundThread = new BackgroundThread();
        }
    }

    /**
     * Receives the result of openCamera on the background handler.
     */
    public CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            // If this arrives before onConfigured, opening is still true and closeCamera reuses
            // the permit open() holds; later it acquires its own.
            notifyError(-10102,
                    "camera device disconnected");
            closeCamera();
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            notifyError(-10102,
                    "camera device open error: " + error);
            closeCamera();
        }

        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            // Stored before createSession because createSession reads this field to build the
            // request and the session.
            Camera2Preview.this.cameraDevice = cameraDevice;
            createSession(cameraDevice.getId());
        }
    };

    /**
     * 关闭Camera
     */
    private void closeCamera() {
        // locked records whether this call owns a permit, so finally releases one only in that
        // case.
        boolean locked = false;
        try {
            // The permit open() took is still held until onConfigured: take it over rather than
            // wait for it.
            if (opening) {
                // Clearing the flag means any later closeCamera waits for the permit instead of
                // assuming it already owns one.
                opening = false;
            } else {
                // Blocks until no open or close holds the permit.
                cameraLock.acquire();
            }
            locked = true;
            if (null != captureSession) {
                CameraCaptureSession session = captureSession;
                captureSession = null;
                session.close();
            }
            // Teardown order is session, then device, then reader; each field is set to null so a
            // repeated close skips what is already gone.
            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (null != imageReader) {
                imageReader.close();
                imageReader = null;
            }

        } catch (InterruptedException e) {
        } finally {
            // If acquire was interrupted, locked stays false: nothing was closed and no permit is
            // released, but stopBackground below still runs.
            if (locked) {
                cameraLock.release();
            }
        }
        // 停止线程 (outside the lock, as the session's onClosed comes back here on that thread)
        stopBackground();
    }
    /**
     * 开启后台线程
     */
    private void startBackground() {
        // Shuts down any previous thread first, so each open runs its callbacks on a newly started
        // thread.
        stopBackground();
        ensureBackgroundThread();
        backgroundThread.start();

    }
    /**
     * 结束后台任务
     */
    private void stopBackground() {
        // After this, ensureBackgroundThread will create a new thread object on the next start.
        if (backgroundThread != null) {
            backgroundThread.shutdown();
            backgroundThread = null;
        }
    }



    /**
     * 创建预览图像
     */
    public CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {

        @Override
        public void onClosed(CameraCaptureSession session) {
            super.onClosed(session);
            // Only a close from elsewhere: closeCamera clears the field before closing the session.
            if (captureSession == session) {
                closeCamera();
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
            // Configuration failed before the permit was returned, so closeCamera takes over
            // open's permit and releases it.
            notifyError(-10102,
                    "camera device preview config fail");
            closeCamera();
        }

        @Override
        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
            // Stored before the request is issued so that closeCamera, called from the failure
            // paths below, can close it.
            captureSession = cameraCaptureSession;

            try {

                // The repeating request keeps sending frames to both the preview surface and the
                // ImageReader until the session closes.
                captureSession.setRepeatingRequest(
                        requestBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                            @Override
                            public void onCaptureBufferLost(CameraCaptureSession session,
                                                            CaptureRequest request,
                                                            Surface target,
                                                            long frameNumber) {
                                super.onCaptureBufferLost(session, request, target, frameNumber);
                            }

                            @Override
                            public void onCaptureCompleted(CameraCaptureSession session,
                                                           CaptureRequest request,
                                                           TotalCaptureResult result) {
                                super.onCaptureCompleted(session, request, result);
                            }

                            @Override
                            public void onCaptureFailed(CameraCaptureSession session,
                                                        CaptureRequest request,
                                                        CaptureFailure failure) {
                                super.onCaptureFailed(session, request, failure);

                                // Of all the capture callbacks, only a failed capture has an
                                // effect: it reports the failure reason and closes the camera.
                                notifyError(-10102,
                                        "camera device preview create fail by onCaptureFailed: "
                                                + failure.getReason());
                                closeCamera();
                            }

                            @Override
                            public void onCaptureProgressed(CameraCaptureSession session,
                                                            CaptureRequest request,
                                                            CaptureResult partialResult) {
                                super.onCaptureProgressed(session, request, partialResult);
                            }

                            @Override
                            public void onCaptureSequenceAborted(CameraCaptureSession session,
                                                                 int sequenceId) {
                                super.onCaptureSequenceAborted(session, sequenceId);
                            }

                            @Override
                            public void onCaptureSequenceCompleted(CameraCaptureSession session,
                                                                   int sequenceId,
                                                                   long frameNumber) {
                                super.onCaptureSequenceCompleted(session, sequenceId,
                                        frameNumber);
                            }

                            @Override
                            public void onCaptureStarted(CameraCaptureSession session,
                                                         CaptureRequest request,
                                                         long timestamp,
                                                         long frameNumber) {
                                super.onCaptureStarted(session, request, timestamp,
                                        frameNumber);
                            }
                        }, backgroundThread.getHandler());
                // opening is cleared before the permit is released, so a later closeCamera
                // acquires the permit instead of releasing one it doesn't hold.
                onPreviewStarted();
                opening = false;
                cameraLock.release();
                previewStarted = true;
            } catch (CameraAccessException e) {
                // opening is still true here, so closeCamera releases the permit open() took.
                notifyError(-10102,
                        "camera device preview start fail: " + e.getReason());
                closeCamera();
            }
        }
    };

    /**
     * 创建预览Session
     */
    private void createSession(String cameraId) {
        // Needs videoSize from configureCamera for the reader and a running background thread for
        // its handler; the session result arrives in sessionCallback.
        try {
            createImageReader();
            // Preview template with continuous-picture autofocus.
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The same two surfaces are both request targets and session outputs, because Camera2
            // rejects a request whose targets are not outputs of its session.
            List<Surface> surfaces = new ArrayList<>(2);
            requestBuilder.addTarget(previewSurface);
            surfaces.add(previewSurface);
            requestBuilder.addTarget(imageReader.getSurface());
            surfaces.add(imageReader.getSurface());

            cameraDevice.createCaptureSession(surfaces, sessionCallback, backgroundThread.getHandler());
        } catch (Exception e) {
            // Both branches report and close; they differ only in how the message is built.
            if (e instanceof CameraAccessException) {
                notifyError(-10102,
                        "camera device preview create fail: " + ((CameraAccessException) e).getReason());
                closeCamera();
            } else {
                notifyError(-10102,
                        "camera device preview create fail: " + ExceptionFormatter.format(e));
                closeCamera();
            }
        }
    }

    /**
     * 选择预览画面的分辨率大小
     */
    private void choosePreviewSize(StreamConfigurationMap streamConfigurationMap){
        // Candidate sizes come from the JPEG output list; if that list is empty, toPoints returns
        // null and null is what selectPreviewSize receives.
        List<Size> output = new ArrayList<>(Arrays.asList(streamConfigurationMap.getOutputSizes(
                ImageFormat.JPEG)));
        List<Point> outputPoint = toPoints(output);
        previewSize = selectPreviewSize(outputPoint,0f,600);
    }


    /**
     * 选择摄像头视频数据的分辨率大小
     */
    private void chooseVideoSize(StreamConfigurationMap map) {
        // Sizes come from outputs for SurfaceHolder; the chosen videoSize later sizes the
        // ImageReader and the encoder.
        List<Size> output = new ArrayList<>(Arrays.asList(map.getOutputSizes(SurfaceHolder.class)));
        List<Point> outputPoint = toPoints(output);
        videoSize = selectVideoSize(outputPoint);
    }
    /**
     * size转Point类方法，列表为空时返回null
     */
    private List<Point> toPoints(List<Size> sizes){
        // Null or empty input gives null rather than an empty list.
        if((sizes ==null || sizes.isEmpty())){
            return null;
        }
        List<Point> points = new ArrayList<>();
        for (Size size:sizes){
            Point point = new Point();
            point.x = size.getWidth();
            point.y = size.getHeight();
            points.add(point);
        }
        return points;
    }
    /**
     * 创建接收摄像头采集数据
     */
    private void createImageReader() {
        // YUV_420_888 frames at videoSize, with at most 2 images acquired at once; readFrame
        // closes each image so the reader can keep delivering.
        imageReader = ImageReader.newInstance(
                videoSize.x,
                videoSize.y,
                ImageFormat.YUV_420_888,
                2);

        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {

            @Override
            public void onImageAvailable(ImageReader imageReader) {
                // Each frame is converted and passed to onPreviewFrame even when not recording; it
                // reaches the encoder only while running is true and an encoder exists.
                byte[] yv = readFrame(imageReader);

                if (running && encoder != null)
                    encoder.encode(yv);
            }
        }, backgroundThread.getHandler());

    }



    /**
     * 当摄像头获取到数据之后, 将其转换为byte字节数组
     */
    private byte[] readFrame(ImageReader reader) {
        // acquireLatestImage drops older queued images and returns null when none is ready, in
        // which case null is returned.
        Image image = reader.acquireLatestImage();
        if (image != null) {
            byte[] dstByteArray = imageToYuv(image, FORMAT_NV21);
            onPreviewFrame(dstByteArray,orientation);
            // The pixels are already copied into dstByteArray, so the image can go back to the
            // reader; with maxImages 2, images left open would stop further acquires.
            image.close();
            return dstByteArray;
        }
        return null;
    }

    /**
     * 将摄像头采集到的ByteBuffer转换为byte字节数组
     *
     * @param image             摄像头图像，支持 NV21、YUV_420_888、YV12 格式
     * @param colorFormat       输出格式，FORMAT_I420 或 FORMAT_NV21
     * @return byte字节数组
     */
    private byte[] imageToYuv(Image image, int colorFormat) {
        // Copies the crop rectangle of each plane into a packed array, either as I420 (Y, then U,
        // then V) or as NV21 (Y, then interleaved V/U).
        if (!(colorFormat == FORMAT_I420 || colorFormat == FORMAT_NV21)) {
            throw new IllegalArgumentException("only support COLOR_FormatI420 "
                    + "and COLOR_FormatNV21");
        }

        if (!isSupportedFormat(image)) {
            throw new RuntimeException("can't convert Image to byte array, format "
                    + image.getFormat());
        }

        Image.Plane[] planes = image.getPlanes();

        // For a 640x480 YUV_420_888 image, 307200 pixels at 12 bits per pixel gives a 460800-byte
        // buffer.
        int pixelCount = image.getCropRect().width() * image.getCropRect().height();
        int bufSize = pixelCount * ImageFormat.getBitsPerPixel(image.getFormat()) / 8;
        byte[] data = new byte[bufSize];

        // Scratch space for one strided row; a row of the luma plane's stride is large enough for
        // the chroma rows read here.
        byte[] rowData = new byte[planes[0].getRowStride()];

        for (int plane = 0; plane < planes.length; plane++) {


            // Plane 0 is Y, plane 1 is U and plane 2 is V. For a 640x480 crop, Y fills bytes 0 to
            // 307199 in both layouts.
            if (plane == 0) {
                outputOffset = 0;
                outputPixelStride = 1;
            } else if (plane == 1) {
                if (colorFormat == FORMAT_I420) {
                    outputOffset = image.getCropRect().width() * image.getCropRect().height();
                    outputPixelStride = 1;
                } else if (colorFormat == FORMAT_NV21) {
                    // NV21 stores V first: U bytes go to the odd positions 307201, 307203, and so
                    // on, while plane 2 fills the even positions from 307200.
                    outputOffset = image.getCropRect().width() * image.getCropRect().height() + 1;
                    outputPixelStride = 2;
                }
            } else if (plane == 2) {
                if (colorFormat == FORMAT_I420) {
                    // For I420, V starts after Y plus a quarter-size U plane: 307200 * 1.25 =
                    // 384000.
                    outputOffset = (int) (image.getCropRect().width()
                            * image.getCropRect().height() * 1.25);
                    outputPixelStride = 1;
                } else if (colorFormat == FORMAT_NV21) {
                    outputOffset = image.getCropRect().width() * image.getCropRect().height();
                    outputPixelStride = 2;
                }
            }

            ByteBuffer buffer = planes[plane].getBuffer();
            rowStride = planes[plane].getRowStride();
            pixelStride = planes[plane].getPixelStride();

            // Chroma planes are half width and half height, so the crop origin and size are
            // shifted right by 1 for planes 1 and 2.
            planeShift = plane == 0 ? 0 : 1;
            planeWidth = image.getCropRect().width() >> planeShift;
            planeHeight = image.getCropRect().height() >> planeShift;

            // use pre-computed shifts above for chroma planes
            buffer.position(rowStride * (image.getCropRect().top >> planeShift) + pixelStride * (image.getCropRect().left >> planeShift));

            // Each row either bulk-copies planeWidth bytes or gathers every pixelStride-th byte
            // through rowData.
            for (int row = 0; row < planeHeight; row++) {
                int length;

                // fast copy if input and output pixel strides are
                // both 1
                if (pixelStride == 1 && outputPixelStride == 1) {
                    length = planeWidth;
                    buffer.get(data, outputOffset, length);
                    outputOffset += length;
                } else {
                    // Reads only up to the last pixel of the row: with 320 chroma pixels at pixel
                    // stride 2, that is 639 bytes, not a full row stride.
                    length = (planeWidth - 1) * pixelStride + 1;
                    buffer.get(rowData, 0, length);
                    for (int col = 0; col < planeWidth; col++) {
                        data[outputOffset] = rowData[col * pixelStride];
                        outputOffset += outputPixelStride;
                    }
                }
                // The last row is not advanced, so the position never has to move past the plane's
                // final pixel.
                if (row < planeHeight - 1)
                    buffer.position(buffer.position() + rowStride - length);
            }
        }

        return data;
    }

    /**
     * 检查图片格式是否为 NV21、YUV_420_888 或 YV12
     *
     * @param image 要检查的摄像头图像的
     * @return <code>true</code> 如果图片的格式为以上格式之一, 否则返回 <code>false</code>
     */
    private boolean isSupportedFormat(Image image) {
        int format = image.getFormat();
        if (format == ImageFormat.NV21)
            return true;
        if (format == ImageFormat.YUV_420_888)
            return true;
        return format == ImageFormat.YV12;

    }

    /**
     * 根据手机屏幕横竖屏判断摄像头画面的方向角度，用以录制时设置视频方向
     */
    private int calculateOrientation(CameraCharacteristics characteristics) {
        // Combines display rotation and sensor orientation into the orientation used for preview
        // frames and the encoder, stores it in orientation and returns it.
        int shouldRotationDegrees;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // Maps display rotation to a base angle: 0 to 90, 90 to 0, 180 to 270 and 270 to 180.
        switch (rotation) {
            case Surface.ROTATION_0:
                shouldRotationDegrees = 90;
                break;
            case Surface.ROTATION_90:
                shouldRotationDegrees = 0;
                break;
            case Surface.ROTATION_180:
                shouldRotationDegrees = 270;
                break;
            case Surface.ROTATION_270:
                shouldRotationDegrees = 180;
                break;
            default:
                shouldRotationDegrees = rotation;
        }
        Integer deviceOrientation =
                characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // For example, ROTATION_0 (90) with a sensor orientation of 270 gives (90 + 270 + 270) %
        // 360 = 270.
        orientation = (shouldRotationDegrees + deviceOrientation + 270) % 360;
        return orientation;
    }


    /**
     * camera配置
     */
    private boolean configureCamera(CameraManager cameraManager, String cameraId)
            throws CameraAccessException {
        // Fills previewSize, videoSize and orientation before the camera opens; returns false only
        // when there is no stream configuration map.
        CameraCharacteristics characteristics =
                cameraManager.getCameraCharacteristics(cameraId);

        StreamConfigurationMap streamConfigurationMap = characteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamConfigurationMap == null) {
            return false;
        }

        choosePreviewSize(streamConfigurationMap);
        chooseVideoSize(streamConfigurationMap);
        calculateOrientation(characteristics);
        return true;
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public void startRecording() {

        // The encoder is created once and reused by later recordings.
        if (encoder == null)
            encoder = new FrameEncoder(context);

        // running is set only after encoder.start, so no frame is encoded before the encoder has
        // been started here.
        encoder.start(videoSize.x, videoSize.y, 30, orientation);
        running = true;
    }

    @Override
    public void finishRecording(Frame frame) {
        // Frames stop reaching the encoder before finish is called.
        running = false;
        encoder.finish(frame);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void open(Surface previewSurface) {
        // Sequence: find the front camera, configure sizes and orientation, take the lock, start
        // the thread, then open the device; the rest continues in deviceCallback.
        this.previewSurface = previewSurface;
        String cameraId;
        try {
            //获取CameraId
            cameraId = findFrontCameraId(cameraManager);
        } catch (CameraAccessException e) {
            notifyError(-10102,
                    "find camera2 id fail: " + e.getReason());
            return;
        }

        // Covers both null (no front camera found) and an empty id.
        if (TextUtils.isEmpty(cameraId)) {
            notifyError(-10102, "no camera2 id");
            return;
        }

        try {
            if (configureCamera(cameraManager, cameraId)) {
            } else {
                notifyError(-10102,
                        "no config camera params");

                return;
            }
        } catch (CameraAccessException e) {
            notifyError(-10102,
                    "config camera params error: " + e.getReason());
            return;
        }

        try {
            // The permit stays held from here until onConfigured or a closeCamera on a failure
            // path releases it.
            if (!cameraLock.tryAcquire(CAMERA_LOCK_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                notifyError(-10102,
                        "Time out waiting to lock camera opening");
                return;
            }
        } catch (InterruptedException e) {
            notifyError(-10102,
                    "Time out waiting to lock camera opening by interrupted exception");
            return;
        }

        // A new thread is started before openCamera because openCamera and every callback after it
        // use its handler.
        startBackground();
        // Set only after the permit is held, which tells closeCamera that it may take over this
        // permit.
        opening = true;
        // Only clears running, so frames from the new session are not encoded until startRecording
        // is called again.
        stopRecording();
        try {
            cameraManager.openCamera(cameraId, deviceCallback, backgroundThread.getHandler());
        } catch (CameraAccessException e) {
            notifyError(-10102,
                    "camera2 start fail: " + e.getReason());
            // opening is true at this point, so closeCamera releases the permit taken above.
            closeCamera();
        }
    }

    /**
     * 选择前置camera的id
     */
    public String findFrontCameraId(CameraManager cameraManager) throws CameraAccessException {
        // Returns the first front-facing camera in getCameraIdList order, or null when there is
        // none.
        for (String id : cameraManager.getCameraIdList()) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                return id;
            }
        }
        return null;
    }

    @Override
    public void stop() {
         // Tears down the session, device and reader and stops the background thread.
         closeCamera();
    }

    @Override
    public void stopRecording() {
        running = false;
    }

    @Override
    public void pause() {
        super.pause();
    }
}
