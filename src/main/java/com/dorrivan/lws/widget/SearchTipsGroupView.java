/*
 * Lays out a list of tag items as clickable text tips in rows, wrapping at the screen width. The
 * view itself is vertical. addTipViews fills one horizontal row at a time, adds that row to this
 * view once the next tip would overflow it, and adds the final partly filled row after the loop.
 * Clicking a tip hands its list item to the supplied listener.
 */
package com.dorrivan.lws.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.model.TypeItemModel;

import app.view.TypeItemView;

import java.util.List;

/**
 * 把搜索的关键词以标签的形式显示
 */
public class SearchTipsGroupView extends LinearLayout {

    public Context context;
    /**测量宽度*/
    private int measureWidth(View view){
        // UNSPECIFIED specs let the view report its natural width, the whole text on one line,
        // with no parent limit.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(w, h);// 获取一个view的宽度
        return view.getMeasuredWidth();
    }

    /**获取屏幕的宽度*/
    private int getScreenWidth(){
        DisplayMetrics metrics = new DisplayMetrics();
        // The context must be an Activity; any other context makes this cast throw.
        Activity activity = (Activity) context;
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public SearchTipsGroupView(Context context) {
        super(context);
        this.context=context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public SearchTipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public SearchTipsGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        setOrientation(LinearLayout.VERTICAL);
    }

    //按照屏幕的宽度将tip一行一行添加
    public void addTipViews(List<TypeItemModel> listTips, TypeItemView listener) {
        // The limit is the full screen width, not this view's own width, so padding or margins
        // around the view are not subtracted.
        int screenW = getScreenWidth();
        LinearLayout layout = null;
        LinearLayout.LayoutParams lineParams = null;
        boolean newLine;// 是否需要新起一行
        newLine = true;
        // Running width of the current row, reset to 0 whenever a row is closed.
        int sumWidth = 0;
        int len = listTips.size();

        // Existing children are never removed, so a second call adds its rows below those of the
        // first.
        for (int i=0; i<len; i++){
            TypeItemModel item = listTips.get(i);
            if (newLine) {
                // A new row is created only after the previous one was added, so each row instance
                // is added to this view exactly once.
                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lineParams.topMargin = 10;
            }
            // The index is copied into a final local so that each click listener reads its own
            // item.
            final int position =i;
            // Each pass inflates a new tip, so a tip retried on a new row is inflated again and
            // the first copy is discarded.
            View view = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
            TextView tip = view.findViewById(R.id.text);
            tip.setText(item.getYSVALUE());
            tip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.showTypeItem(listTips.get(position));
                    }
                }
            });
            ViewGroup.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LayoutParams) params).leftMargin = 30;
            // Each tip counts its text width plus its 30 px left margin against the screen width.
            sumWidth += measureWidth(tip);
            sumWidth += 30;
            // 当前行为空时即使超宽也放入,避免无限换行
            if (sumWidth > screenW && !newLine) {
                newLine = true;
                sumWidth = 0;
                addView(layout, lineParams);
                // The same tip is retried on the fresh row. On a 1080 px screen, tips 500 wide
                // fill a row at 1060, and the third reaches 1590 and starts the next row.
                i--;
            } else {
                newLine = false;
                layout.addView(view, params);
            }

        }
        // layout stays null only for an empty list, in which case no row is added.
        if (layout != null) {
            addView(layout, lineParams);
        }
    }
}
