/*
 * Drops down a filter list from the top-right corner. The constructor picks the string items for
 * the given WorkType. onCreate positions the window, sets the slide animation, fills a ListView
 * through SieveAdapter and binds item taps. A tap reports a key derived from the row position to
 * the SieveListener and closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

import app.adapter.SieveAdapter;
import app.util.AppUtils;
import app.util.WorkType;

public class SieveDialog extends Dialog {
    public Context context;
    public SieveAdapter adapter;
    public String[] sieveItems;
    public ListView sieveLv;
    public SieveListener listener;

    public SieveDialog(@NonNull Context context, WorkType workType) {
        super(context, R.style.normal_dialog);
        this.context = context;
        // Items are loaded in the constructor after context is stored, so they are ready before
        // onCreate builds the adapter.
        initItems(workType);
    }

    private void initItems(WorkType workType) {
        // Only USER_ORDER supplies items; other types leave sieveItems unset.
        switch (workType) {
            case USER_ORDER:
                sieveItems = context.getResources().getStringArray(R.array.user_order_sieve);
                break;
            default:
                break;
        }
    }

    private void initList() {
        sieveLv = findViewById(R.id.lv_sieve);
        adapter = new SieveAdapter(context, sieveItems);
        sieveLv.setAdapter(adapter);
    }

    private void bindItemClick() {
        sieveLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key is the row position times ten, so the third row, position 2, reports 20.
                listener.onSelect(position*10);
                dismiss();
            }
        });
    }

    public void setListener(SieveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_sieve);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Offsets are measured inward from the top-right corner set by the gravity below. They are
        // converted from dp so the gap of 5 dp horizontally and 40 dp vertically holds across
        // screen densities.
        lp.x = AppUtils.dpToPx(context, 5.0F);
        lp.y = AppUtils.dpToPx(context, 40.0F);
        lp.format = PixelFormat.RGBA_8888;
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.setAttributes(lp);

        // 设置dialog的进入动画
        window.setWindowAnimations(R.style.dialog_right_in_out);
        initList();
        bindItemClick();
    }

    /**
     * 回调接口
     */
    public interface SieveListener {
        void onSelect(int key);
    }
}
