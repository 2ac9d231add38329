/*
 * Records camera frames as an H.264 MP4 in the cache directory. start sets up the encoder and
 * muxer, encode feeds one NV21 frame as NV12 and moves ready output into the file, and finish ends
 * the stream and releases both. The public methods are synchronized over shared codec, muxer and
 * track state; start must come first, and a failed start leaves codec null, so later calls do
 * nothing.
 */
package app.sdk.core.face.media.encoder;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.sdk.core.common.frame.Frame;

/**
 * Encodes NV21 camera frames to an H.264 mp4 in the cache directory.
 */
public class FrameEncoder {
    private final Context context;
    private MediaCodec codec;
    private MediaMuxer muxer;
    private File output;
    /**
     * Stays -1 until the codec's output format arrives; a valid track also means the muxer has
     * started.
     */
    private int track = -1;
    private int width;
    private int height;
    private int fps;
    private long frameIndex;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public FrameEncoder(Context context) {
        this.context = context;
    }

    public synchronized void start(int width, int height, int fps, int orientation) {
        release();
        this.width = width;
        this.height = height;
        this.fps = fps;
        frameIndex = 0;
        try {
            output = new File(context.getCacheDir(), "liveness_" + System.currentTimeMillis() + ".mp4");
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // Four bits per pixel per second, so 640x480 gives 1,228,800 bits per second.
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(orientation);
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    /**
     * nv21 is one frame of the size given to start; it is fed as NV12 (the codec's layout).
     */
    public synchronized void encode(byte[] nv21) {
        // One NV21 frame needs width*height*3/2 bytes, e.g. 460,800 for 640x480; shorter arrays
        // are skipped.
        if (codec == null || nv21 == null || nv21.length < width * height * 3 / 2) {
            return;
        }
        // Waits up to 10 ms for an input buffer; without one this frame is dropped.
        int in = codec.dequeueInputBuffer(10000);
        if (in >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(in);
            byte[] nv12 = nv21.clone();
            // Swaps each V,U pair after the luma plane into U,V order.
            for (int i = width * height; i + 1 < width * height * 3 / 2; i += 2) {
                nv12[i] = nv21[i + 1];
                nv12[i + 1] = nv21[i];
            }
            buffer.clear();
            buffer.put(nv12, 0, width * height * 3 / 2);
            // Microsecond timestamps come from the frame count: at 30 fps, frame 3 is at 100,000.
            codec.queueInputBuffer(in, 0, width * height * 3 / 2, frameIndex++ * 1000000L / fps, 0);
        }
        drain(false);
    }

    /**
     * Ends the stream, closes the file and tells frame where it is.
     */
    public synchronized void finish(Frame frame) {
        if (codec == null) {
            return;
        }
        int in = codec.dequeueInputBuffer(10000);
        if (in >= 0) {
            // End of stream is queued and drained only if an input buffer is free within 10 ms.
            codec.queueInputBuffer(in, 0, 0, frameIndex * 1000000L / fps, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drain(true);
        }
        // Read before release resets track, so the path is set only when a track was added.
        boolean written = track >= 0;
        release();
        if (frame != null && written) {
            frame.videoPath = output.getPath();
        }
    }

    private void drain(boolean untilEnd) {
        int waits = 0;
        while (true) {
            int out = codec.dequeueOutputBuffer(info, untilEnd ? 10000 : 0);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
            } else if (out >= 0) {
                ByteBuffer data = codec.getOutputBuffer(out);
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // Config buffers are skipped because the track's format already holds them; output
                // that arrives before the track exists is dropped.
                if (track >= 0 && !config && info.size > 0) {
                    muxer.writeSampleData(track, data, info);
                }
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else if (out == MediaCodec.INFO_TRY_AGAIN_LATER && (!untilEnd || ++waits > 50)) {
                return;
            }
        }
    }

    private void release() {
        try {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
            if (muxer != null && track >= 0) {
                muxer.stop();
            }
            if (muxer != null) {
                muxer.release();
            }
        } catch (RuntimeException ignored) {
        }
        codec = null;
        muxer = null;
        track = -1;
    }
}
