/*
 * Full-width picker at the bottom of the screen that lists the names of the given
 * GeneralOrderModel entries in one scrolling column. It reports the chosen position and name to an
 * ItemSelectListener. onCreate sizes the window and calls initView, which rebuilds the name list
 * from the models before binding it to the column. A confirm tap reads the column's current text
 * and position.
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
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.widget.AutoRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkTypeDialog extends Dialog implements View.OnClickListener {

    public TextView confirmButton; //确定按钮
    public TextView cancelButton; //取消按钮
    public TextView titleView;

    public AutoRecyclerView itemRecycler;

    public List<String> itemNames;

    public List<GeneralOrderModel> orderModels;

    public ItemSelectListener listener;

    public Context context;

    public WorkTypeDialog(@NonNull Context context, List<GeneralOrderModel> models) {
        super(context, R.style.normal_dialog);
        this.context = context;
        this.orderModels = models;
    }

    /**
     * Clears and refills the names in model order, so a position in the column matches the same
     * index in orderModels. A null or empty model list gives an empty column.
     */
    private void fillItemNames() {
        if (itemNames == null) {
            itemNames = new ArrayList<>();
        }
        itemNames.clear();
        if (orderModels != null && orderModels.size() > 0) {
            for (GeneralOrderModel model : orderModels) {
                itemNames.add(model.getName());
            }
        }
    }

    private void initView() {
        fillItemNames();
        confirmButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        itemRecycler = findViewById(R.id.rcy_left);
        titleView.setText("选择工种");
        itemRecycler.setItems(itemNames);
    }

    private void initListener() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            String label = itemRecycler.getTextStr();
            // A null label skips the callback, but the dialog still closes. Otherwise the
            // listener, which must be set, receives the position and text.
            if (label != null) {
                listener.onItemSelected(itemRecycler.getPosition(), label);
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_auto_array);
        Window dialogWindow = getWindow();
        // Removes decor padding and pairs MATCH_PARENT width with WRAP_CONTENT height, so the
        // window spans the screen width at the bottom.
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

    public interface ItemSelectListener {
        void onItemSelected(int position, String label);
    }

}
