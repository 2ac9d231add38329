/*
 * Bottom-anchored dialog with two scrolling pickers, both listing the ages 18 through 65, that
 * reports the chosen lower and upper bound to a listener on confirm. onCreate sets the layout and
 * a full-width bottom window, then initViews fills the age list for both pickers and bindListeners
 * routes both buttons to onClick. Views are looked up only in onCreate, so the view fields stay
 * null until the dialog is first created.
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

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AgePickerDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public OnAgeRangeListener listener;
    public TextView sureButton;
    public TextView cancelButton;
    public TextView titleView;
    public AutoRecyclerView leftPicker;
    public AutoRecyclerView rightPicker;
    public List<String> ages;

    public AgePickerDialog(@NonNull Context context){
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    /**
     * Appends 48 entries, "18" up to "65", because the loop stops before 66; the list is created
     * on first use and is not cleared before appending.
     */
    private void populateAges(){
        if(ages == null){
            ages = new ArrayList<>();
        }
        for(int i = 18; i < 66; i++){
            ages.add(String.valueOf(i));
        }
    }

    private void initViews(){
        populateAges();
        sureButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        leftPicker = findViewById(R.id.rcy_left);
        rightPicker = findViewById(R.id.rcy_right);
        // The right picker is made visible explicitly because this dialog uses both columns.
        rightPicker.setVisibility(View.VISIBLE);
        titleView.setText("选择年龄");
        // Both pickers are given the same list instance.
        leftPicker.setItems(ages);
        rightPicker.setItems(ages);
    }

    private void bindListeners(){
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setListener(OnAgeRangeListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_sure){
            String left = leftPicker.getTextStr();
            String right = rightPicker.getTextStr();
            int ageLeft = 0;
            int ageRight = 0;
            if(left != null){
                ageLeft = Integer.parseInt(left);
            }
            if(right != null){
                ageRight = Integer.parseInt(right);
            }
            if(ageLeft > ageRight){
                ToastUtil.showFreshToast(context, "选择有误", 1000);
                return;
            }
            listener.onAgeRangeSelected(ageLeft, ageRight);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_age);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        initViews();
        bindListeners();
    }

    /**
     * Receives the left and right picker values as integers, with left never greater than right.
     */
    public interface OnAgeRangeListener{

        void onAgeRangeSelected(int leftAge, int rightAge);
    }
}
