/*
 * Full-width centered popup offering a reward, shown either as a cash amount or as a coupon
 * depending on rewardType. The constructor stores the type and amount. onCreate blocks
 * outside-touch closing and sizes the window. initViews then picks which of the two layouts is
 * visible, and bindClicks ties the close, receive and confirm buttons to RewardListener callbacks
 * followed by dismiss.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

public class RewardDialog extends Dialog {
    public int rewardType;  //0金额红包 1福利券
    public ImageView closeIv;
    public View rewardLayout;  //金额布局
    public View receiveLayout;  //福利券布局
    public View receiveBtn;    //领取优惠
    public View sureBtn;
    public TextView rewardTv;  //红包金额

    public RewardListener listener;
    public double rewardAmount;

    public RewardDialog(@NonNull Context context, int rewardType, double rewardAmount) {
        // Uses the transparent frame style rather than the normal dialog style used by the other
        // dialogs here.
        super(context, R.style.transparentFrameWindowStyle);
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
    }

    private void initViews() {
        receiveLayout = findViewById(R.id.rl_receive);
        closeIv = findViewById(R.id.iv_cancel);
        rewardLayout = findViewById(R.id.rl_reward);
        receiveBtn = findViewById(R.id.btn_receiver);
        sureBtn = findViewById(R.id.btn_sure);
        rewardTv = findViewById(R.id.tv_reward);
        // Concatenation uses Java's default double text, so an amount of 5 displays as 5.0.
        rewardTv.setText(rewardAmount+"");
        // Only 0 selects the cash layout. Every other value falls to the coupon layout, so the two
        // are never visible together.
        if (rewardType==0){   //金额
            rewardLayout.setVisibility(View.VISIBLE);
            receiveLayout.setVisibility(View.GONE);
        }else {   //福利券
            rewardLayout.setVisibility(View.GONE);
            receiveLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindClicks() {
        // Each handler calls the listener without a check, so setListener has to come before the
        // user can tap any button.
        closeIv.setOnClickListener(v -> {
            listener.onClose();
            dismiss();
        });
        receiveBtn.setOnClickListener(v -> {
            listener.onReceive();
            dismiss();
        });
        sureBtn.setOnClickListener(v -> {
            listener.onSure();
            dismiss();
        });
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_reward);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        initViews();
        bindClicks();
    }

    public interface RewardListener {
        void onClose();

        void onReceive();

        void onSure();
    }
}
