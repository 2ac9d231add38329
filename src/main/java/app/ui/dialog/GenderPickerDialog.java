/*
 * Bottom-anchored single-column picker with three fixed entries that reports the choice to a
 * listener as an integer code. onCreate lays out a full-width window at the bottom of the screen,
 * initViews rebuilds the entry list and hands it to the picker, and bindListeners sends both
 * buttons to onClick, which turns the picked text into a code before dismissing.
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

import java.util.ArrayList;
import java.util.List;

public class GenderPickerDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public TextView sureButton;
    public TextView cancelButton;
    public TextView titleView;
    public AutoRecyclerView genderList;
    public List<String> genders;
    public OnGenderSelectedListener listener;

    public GenderPickerDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    /**
     * Clears before adding, so the list holds exactly these three entries in this order no matter
     * how often it runs.
     */
    private void populateGenders(){
        if(genders == null){
            genders = new ArrayList<>();
        }
        genders.clear();
        genders.add("不限");
        genders.add("女");
        genders.add("男");
    }

    private void initViews(){
        populateGenders();
        sureButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        genderList = findViewById(R.id.rcy_left);
        titleView.setText("选择性别");
        genderList.setItems(genders);
    }

    private void bindListeners(){
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setListener(OnGenderSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_sure){
            String gender = genderList.getTextStr();
            int genderDB = 2;
            if(gender != null){
                if(gender.equals("女")){
                    genderDB = 0;
                } else if(gender.equals("男")){
                    genderDB = 1;
                }
            }
            listener.onGenderSelected(genderDB);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_auto_array);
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

    public interface OnGenderSelectedListener{

        /**
         * gender is 0, 1 or 2, as mapped in onClick.
         */
        void onGenderSelected(int gender);
    }
}
