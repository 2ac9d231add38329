/*
 * Presents a full-width picker at the bottom of the screen with day, hour and minute columns, and
 * hands the chosen appointment time to a TimeSelectListener as one string. onCreate places the
 * window and calls initView. initView fills the label lists through initData and binds them to the
 * three AutoRecyclerView columns. show() later scrolls the hour and minute columns, and a confirm
 * tap joins the day text with the hour and minute text.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.AutoRecyclerView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointmentTimeDialog extends Dialog implements View.OnClickListener {

    public TextView confirmButton; //确定按钮
    public TextView cancelButton; //取消按钮
    public TextView titleView;

    public AutoRecyclerView dayRecycler;
    public AutoRecyclerView hourRecycler;
    public AutoRecyclerView minuteRecycler;

    public List<String> hourLabels; //小时
    public List<String> minuteLabels; //分钟

    public List<String> dayLabels; //天
    public List<String> dayTexts; //天

    public Context context;
    public TimeSelectListener timeSelectListener;

    public AppointmentTimeDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    /**
     * Builds seven days starting with today. dayTexts keeps what AppUtils.getFutureDate returns
     * for each offset. dayLabels holds the shown text: offsets 0, 1 and 2 are prefixed by today,
     * tomorrow and the day after, with the month-day in full-width parentheses.
     */
    private void initData() {
        if (dayLabels == null) {
            dayLabels = new ArrayList<>();
        }
        if (dayTexts == null) {
            dayTexts = new ArrayList<>();
        }
        // Each offset adds one entry to both lists, so a position picked in the day column also
        // indexes dayTexts.
        for (int i = 0; i < 7; i++) {
            dayTexts.add(AppUtils.getFutureDate(i));
            if (i == 0) {
                dayLabels.add("今天（"+ AppUtils.getFutureDateMd(i)+"）");
            } else if (i == 1) {
                dayLabels.add("明天（"+ AppUtils.getFutureDateMd(i)+"）");
            } else if (i == 2) {
                dayLabels.add("后天（"+ AppUtils.getFutureDateMd(i)+"）");
            } else {
                dayLabels.add(AppUtils.getFutureDateMd(i));
            }
        }

        if (hourLabels == null) {
            hourLabels = new ArrayList<>();
        }
        // Zero-pads to two digits, giving 00 through 23; the minute loop below does the same for
        // 00 through 59.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourLabels.add("0" + String.valueOf(i));
            } else {
                hourLabels.add(String.valueOf(i));
            }
        }
        if (minuteLabels == null) {
            minuteLabels = new ArrayList<>();
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteLabels.add("0" + String.valueOf(i));
            } else {
                minuteLabels.add(String.valueOf(i));
            }
        }
    }

    private void initView() {
        initData();
        confirmButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        dayRecycler = findViewById(R.id.rcy_left);
        hourRecycler = findViewById(R.id.rcy_middle);
        minuteRecycler = findViewById(R.id.rcy_right);

        minuteRecycler.setVisibility(View.VISIBLE);

        titleView.setText("选择预约时间");
        dayRecycler.setItems(dayLabels);
        hourRecycler.setItems(hourLabels);
        minuteRecycler.setItems(minuteLabels);
    }

    private void initListener() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setTimeSelectListener(TimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            // Joins the day text, four HTML non-breaking-space entities, and the hour and minute
            // text. For example, day position 1, hour 09 and minute 05 give dayTexts[1], then the
            // spaces, then 09:05.
            String dateTime = dayTexts.get(dayRecycler.getPosition())  +
                    "&#160;&#160;&#160;&#160;" +
                    hourRecycler.getTextStr() + ":" +
                    minuteRecycler.getTextStr();
            // The listener must be set before confirm is tapped, as it is called without a null
            // check.
            timeSelectListener.onTimeSelected(dateTime);
        }
        // Cancel and confirm both close the dialog.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_time);
        Window dialogWindow = getWindow();
        // Clearing the decor padding and using MATCH_PARENT width lets the window span the full
        // screen width at the bottom.
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        initView();
        initListener();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which assigns the column views used below.
        super.show();
        hourRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hourRecycler.setTouch(true);
                // After 500 ms the columns scroll relative to the current clock. At 14:30, the
                // hour column goes to position 19 and the minute column to 36.
                hourRecycler.smoothScrollToPosition(AppUtils.getCurrentHour()+5);
            }
        }, 500L);
        minuteRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                minuteRecycler.setTouch(true);
                minuteRecycler.smoothScrollToPosition(AppUtils.getCurrentMinute()+6);
            }
        }, 500L);
    }

    public interface TimeSelectListener {
        void onTimeSelected(String finalDateStr);
    }
}
