/*
 * Adds item spacing for a RecyclerView whose manager must be a LinearLayoutManager or a subclass;
 * any other manager fails the cast. Every item gets the leading edge and both side margins. Only
 * the last item also gets the trailing edge, so each gap between items is one spacing, not two.
 */
package com.dorrivan.lws.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RvDividerItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing;//list左右边距
    public int verticalSpacing;//list上下边距
    public RvDividerItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Throws ClassCastException if the manager is not a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //判断布局方向
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {   //线性纵向布局
            // With verticalSpacing 10 and 5 items, item 4 gets top 10 and bottom 10, while the
            // others get only top 10. Each gap is therefore 10.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;

            //item left right 等分
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;

        } else {                                                        //线性横向布局
            // Horizontal mirror of the case above: only the last item adds right spacing, while
            // top and bottom apply to every item.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }
}
