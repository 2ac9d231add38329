// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: its native YUV engine, done in Java. Frames are 4:2:0
// (I420, YV12: planar; NV12, NV21: interleaved chroma). A "type" argument is an
// android.graphics.ImageFormat code (NV21, YV12, or YUV_420_888 for I420).
package com.alibaba.security.biometrics.jni;

import android.graphics.ImageFormat;

/**
 * Each conversion, rotation, crop and watermark call splits its frame into separate Y, U and V
 * planes with planes, works on those planes, then writes them back in the target layout with
 * write. The handle argument is never read, startYuvEngine returns a fixed 1, stopYuvEngine does
 * nothing, and getSpecYuvBuffer always throws. Rotation turns each plane separately, swaps width
 * and height for 90 and 270 degrees, and fills stride and offset with the output layout. Any type
 * other than YV12 or YUV_420_888 is read as NV21. Chroma planes are sized (w/2)*(h/2), so a 5x3
 * frame gets 2x1 chroma planes.
 */
public final class YuvEngineNative {
    private static final int I420 = 0, NV12 = 1, NV21 = 2, YV12 = 3;

    private YuvEngineNative() {
    }

    public static long startYuvEngine() {
        return 1;
    }

    public static void stopYuvEngine(long handle) {
    }

    private static int format(int type) {
        if (type == ImageFormat.YV12) return YV12;
        if (type == ImageFormat.YUV_420_888) return I420;
        return NV21;
    }

    /** Splits a frame into its Y, U and V planes. */
    private static byte[][] planes(int fmt, byte[] src, int w, int h) {
        int ySize = w * h, cSize = (w / 2) * (h / 2);
        byte[] y = new byte[ySize], u = new byte[cSize], v = new byte[cSize];
        System.arraycopy(src, 0, y, 0, ySize);
        for (int i = 0; i < cSize; i++) {
            switch (fmt) {
                case I420: u[i] = src[ySize + i]; v[i] = src[ySize + cSize + i]; break;
                case YV12: v[i] = src[ySize + i]; u[i] = src[ySize + cSize + i]; break;
                case NV12: u[i] = src[ySize + 2 * i]; v[i] = src[ySize + 2 * i + 1]; break;
                default: v[i] = src[ySize + 2 * i]; u[i] = src[ySize + 2 * i + 1]; break;
            }
        }
        return new byte[][]{y, u, v};
    }

    /** Writes Y, U and V planes of a w x h frame into dst in the given format. */
    private static void write(int fmt, byte[][] p, int w, int h, byte[] dst) {
        int ySize = w * h, cSize = (w / 2) * (h / 2);
        System.arraycopy(p[0], 0, dst, 0, ySize);
        for (int i = 0; i < cSize; i++) {
            switch (fmt) {
                case I420: dst[ySize + i] = p[1][i]; dst[ySize + cSize + i] = p[2][i]; break;
                case YV12: dst[ySize + i] = p[2][i]; dst[ySize + cSize + i] = p[1][i]; break;
                case NV12: dst[ySize + 2 * i] = p[1][i]; dst[ySize + 2 * i + 1] = p[2][i]; break;
                default: dst[ySize + 2 * i] = p[2][i]; dst[ySize + 2 * i + 1] = p[1][i]; break;
            }
        }
    }

    private static void convert(int from, int to, byte[] src, byte[] dst, int w, int h) {
        write(to, planes(from, src, w, h), w, h, dst);
    }

    /** Turns a w x h plane clockwise by 90, 180 or 270 degrees. */
    private static byte[] turn(byte[] plane, int w, int h, int degrees) {
        byte[] out = new byte[plane.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i;
                if (degrees == 90) i = x * h + (h - 1 - y);
                else if (degrees == 180) i = (h - 1 - y) * w + (w - 1 - x);
                else i = (w - 1 - x) * h + y;
                out[i] = plane[y * w + x];
            }
        }
        return out;
    }

    /** Rotates a frame; stride and offset get each output plane's row length and start. */
    private static void rotate(int fmt, byte[] src, int w, int h, byte[] dst, int[] stride, int[] offset, int degrees) {
        byte[][] p = planes(fmt, src, w, h);
        int cw = w / 2, ch = h / 2;
        byte[][] r = {turn(p[0], w, h, degrees), turn(p[1], cw, ch, degrees), turn(p[2], cw, ch, degrees)};
        int ow = degrees == 180 ? w : h, oh = degrees == 180 ? h : w;
        write(fmt, r, ow, oh, dst);
        boolean planar = fmt == I420 || fmt == YV12;
        int ySize = ow * oh, cSize = (ow / 2) * (oh / 2);
        int[] strides = planar ? new int[]{ow, ow / 2, ow / 2} : new int[]{ow, ow};
        int[] offsets = planar ? new int[]{0, ySize, ySize + cSize} : new int[]{0, ySize};
        for (int i = 0; stride != null && i < Math.min(stride.length, strides.length); i++) stride[i] = strides[i];
        for (int i = 0; offset != null && i < Math.min(offset.length, offsets.length); i++) offset[i] = offsets[i];
    }

    public static void I420ClockWiseRotate90(long handle, byte[] src, int w, int h, byte[] dst, int[] stride, int[] offset) {
        rotate(I420, src, w, h, dst, stride, offset, 90);
    }

    public static void Nv12ClockWiseRotate90(long handle, byte[] src, int w, int h, byte[] dst, int[] stride, int[] offset) {
        rotate(NV12, src, w, h, dst, stride, offset, 90);
    }

    public static void Nv21ClockWiseRotate90(long handle, byte[] src, int w, int h, byte[] dst, int[] stride, int[] offset) {
        rotate(NV21, src, w, h, dst, stride, offset, 90);
    }

    public static void Nv21ClockWiseRotate180(long handle, byte[] src, int w, int h, byte[] dst, int[] stride, int[] offset) {
        rotate(NV21, src, w, h, dst, stride, offset, 180);
    }

    public static void Nv21ClockWiseRotate270(long handle, byte[] src, int w, int h, byte[] dst, int[] stride, int[] offset) {
        rotate(NV21, src, w, h, dst, stride, offset, 270);
    }

    public static void Yv12ClockWiseRotate90(long handle, byte[] src, int w, int h, byte[] dst, int[] stride, int[] offset) {
        rotate(YV12, src, w, h, dst, stride, offset, 90);
    }

    public static void I420ToNv21(long handle, byte[] src, byte[] dst, int w, int h) {
        convert(I420, NV21, src, dst, w, h);
    }

    public static void I420ToYv12(long handle, byte[] src, byte[] dst, int w, int h) {
        convert(I420, YV12, src, dst, w, h);
    }

    public static void Nv12ToNv21(long handle, byte[] src, byte[] dst, int w, int h) {
        convert(NV12, NV21, src, dst, w, h);
    }

    public static void Nv21ToI420(long handle, byte[] src, byte[] dst, int w, int h) {
        convert(NV21, I420, src, dst, w, h);
    }

    public static void Nv21ToNv12(long handle, byte[] src, byte[] dst, int w, int h) {
        convert(NV21, NV12, src, dst, w, h);
    }

    public static void Nv21ToYV12(long handle, byte[] src, byte[] dst, int w, int h) {
        convert(NV21, YV12, src, dst, w, h);
    }

    public static void Yv12ToI420(long handle, byte[] src, byte[] dst, int w, int h) {
        convert(YV12, I420, src, dst, w, h);
    }

    public static void YV12ToNv21(long handle, byte[] src, byte[] dst, int w, int h) {
        convert(YV12, NV21, src, dst, w, h);
    }

    /** Copies the out_w x out_h block at (x, y) of an in_w x in_h frame. */
    public static void cutCommonYuv(long handle, int x, int y, int type, byte[] in, int inW, int inH, byte[] out, int outW, int outH) {
        int fmt = format(type);
        byte[][] p = planes(fmt, in, inW, inH);
        byte[][] c = {new byte[outW * outH], new byte[(outW / 2) * (outH / 2)], new byte[(outW / 2) * (outH / 2)]};
        copyBlock(p[0], inW, x, y, c[0], outW, outH);
        copyBlock(p[1], inW / 2, x / 2, y / 2, c[1], outW / 2, outH / 2);
        copyBlock(p[2], inW / 2, x / 2, y / 2, c[2], outW / 2, outH / 2);
        write(fmt, c, outW, outH, out);
    }

    private static void copyBlock(byte[] src, int srcW, int x, int y, byte[] dst, int w, int h) {
        for (int row = 0; row < h; row++) {
            System.arraycopy(src, (y + row) * srcW + x, dst, row * w, w);
        }
    }

    /**
     * The vendor's engine gives no description of this call's layout, so the stand-in can't
     * make it.
     */
    public static void getSpecYuvBuffer(long handle, int type, byte[] in, byte[] out, int panelW, int panelH, int x, int y) {
        throw new UnsupportedOperationException("getSpecYuvBuffer needs the vendor's native YUV engine");
    }

    /** Draws the yuv_w x yuv_h frame extra over the src_w x src_h frame src with its corner at (x, y). */
    public static void yuvAddWaterMark(long handle, int x, int y, int type, byte[] src, int srcW, int srcH, byte[] extra, int extraW, int extraH) {
        int fmt = format(type);
        byte[][] p = planes(fmt, src, srcW, srcH);
        byte[][] e = planes(fmt, extra, extraW, extraH);
        for (int row = 0; row < extraH && y + row < srcH; row++) {
            System.arraycopy(e[0], row * extraW, p[0], (y + row) * srcW + x, Math.min(extraW, srcW - x));
        }
        for (int row = 0; row < extraH / 2 && y / 2 + row < srcH / 2; row++) {
            int n = Math.min(extraW / 2, srcW / 2 - x / 2);
            System.arraycopy(e[1], row * (extraW / 2), p[1], (y / 2 + row) * (srcW / 2) + x / 2, n);
            System.arraycopy(e[2], row * (extraW / 2), p[2], (y / 2 + row) * (srcW / 2) + x / 2, n);
        }
        write(fmt, p, srcW, srcH, src);
    }
}
