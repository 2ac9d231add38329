/*
 * Counts a TextView's number up from zero to a target in equal steps, formatted with a
 * DecimalFormat. animateTo resets the state and posts the first step from a worker thread. The
 * Handler then adds the step, shows the value and reposts itself until the target is reached,
 * ending on the exact target. A generation counter ties each message chain to one animateTo call,
 * so a newer call ends the older chain.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.Logger;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数字滚动显示的TextView
 * 设置目标值,可以设置帧数,可以设置数字格式(必须得对),
 */
public class RunningTextView extends AppCompatTextView {
    /**
     * currentValue 初始化时为0,之后不断递增,
     */
    public double currentValue = 0;
    /**
     * targetValue为需要达到的目标值
     */
    public double targetValue;
    /**
     * frames 为滑动完成需要的帧数
     */
    public int frames = 25;
    /**
     * decimalFormat 数字格式
     */
    public DecimalFormat decimalFormat;
    public ExecutorService executor;
    /**
     * Incremented by each animateTo call. Messages carry it in what and are dropped once it no
     * longer matches.
     */
    private int generation;

    public Handler handler;

    //===========构造=============================================================================================

    public RunningTextView(Context context) {
        super(context);
        init();
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        executor = Executors.newFixedThreadPool(2);
        decimalFormat = new DecimalFormat(",##0.00");
        // The no-argument Handler binds to the Looper of the thread that constructs the view, so
        // text updates run there rather than on the executor.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what != generation) return;
                //设置新的值
                currentValue += Double.parseDouble(msg.obj.toString());
                Logger.logDebug("nowNumber增加之后的值", "" + currentValue);
                // Steps are sent with no delay, so the pace depends on the message queue, not on a
                // frame clock. For a target of 100 and 25 frames the step is 4; after 25 messages
                // currentValue reaches 100, fails this test and the exact target is shown.
                if (currentValue < targetValue) {
                    //增加值
                    setText(decimalFormat.format(currentValue));
                    Message next = handler.obtainMessage();
                    next.obj = msg.obj;
                    next.what = msg.what;
                    handler.sendMessage(next);
                } else {
                    //结束前补一个目标值
                    setText(decimalFormat.format(targetValue));
                }
            }
        };
    }

    /**
     * 根据需要设置输出方式
     *
     * @param format :例如：",##0.00"
     */
    public void setFormat(String format) {
        this.decimalFormat = new DecimalFormat(format);
    }

    /**
     * 需要滑动的帧数
     */
    public void setFrames(int frames) {
        this.frames = frames;
    }

    /**
     * 获取帧数
     */
    public int getFrames() {
        return frames;
    }


    /**
     * 跑到目标值, 如果值为0,直接设置为0.00
     *
     * @param targetValue 目标值
     */
    public void animateTo(double targetValue) {
        // Taking a new generation before the zero check means a call with 0 also stops any running
        // count.
        final int gen = ++generation;
        if (targetValue == 0) {
            setText("0.00");
            return;
        }
        this.targetValue = targetValue;
        this.currentValue = 0;
        // onDetachedFromWindow shuts the executor down, so a reattached view gets a fresh pool
        // here.
        if (executor.isShutdown()) executor = Executors.newFixedThreadPool(2);
        executor.execute(new Runnable() {
            public void run() {
                Message msg = handler.obtainMessage();
                double addValue = RunningTextView.this.targetValue / frames;
                //增加值始终不变,最小取0.01
                if (addValue < 0.01) addValue = 0.01;
                msg.obj = addValue;
                msg.what = gen;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        executor.shutdown();
    }

}
