/*
 * Bottom payment-method dialog where three check boxes (wechatCheck, aliCheck, walletCheck) act as
 * one radio group, and a submit button passes the chosen pay type code to the listener.
 * selectedPayType holds the current code and previousPayType the one before the last check; the
 * click handlers restore it when a choice is refused. Views exist only after onCreate, and
 * setAmount has to run before setWalletBalance, because setAmount clears every box and
 * setWalletBalance compares the balance with the stored amount to choose the default.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtil;

import java.util.ArrayList;

public class PaymentDialog extends Dialog {

    public Context context;
    public TextView moneyView;
    public ImageView closeButton;
    public TextView submitButton;
    public TextView walletLabel;
    public TextView walletBalanceView;
    public CheckBox wechatCheck;
    public CheckBox aliCheck;
    public CheckBox walletCheck;
    public double amount;
    public double walletBalance;
    /**
     * Starts as the wallet code; setWalletBalance overwrites it with that code or with null.
     */
    public String selectedPayType = "M03";
    private String previousPayType;
    /**
     * Order matters: indexes 0, 1 and 2 map to "W02", "A01" and "M03" in the checked-change
     * listener.
     */
    public ArrayList<CheckBox> payChecks;
    public OnPaymentSelectedListener listener;
    public String payTitle;

    public PaymentDialog(@NonNull Context context) {
        super(context, R.style.PayBottomDialog);
        this.context = context;
    }

    private void initViews(){
        moneyView = findViewById(R.id.tv_money_num);
        closeButton = findViewById(R.id.iv_shut);
        submitButton = findViewById(R.id.tv_submit);
        walletLabel = findViewById(R.id.tv_wallet);
        walletBalanceView = findViewById(R.id.tv_wallet_balance);
        wechatCheck = findViewById(R.id.cb_wechat);
        aliCheck = findViewById(R.id.cb_ali);
        walletCheck = findViewById(R.id.cb_wallet);
        payChecks = new ArrayList<>();
        payChecks.add(wechatCheck);
        payChecks.add(aliCheck);
        payChecks.add(walletCheck);
    }

    private void bindListeners(){
        closeButton.setOnClickListener(view -> dismiss());
        submitButton.setOnClickListener(view -> {
            if(listener != null){
                // A null type, left when the balance did not cover the amount and nothing else was
                // picked, shows a toast and keeps the dialog open.
                if(selectedPayType == null){
                    ToastUtil.showToast(context, "请选择支付方式", 1000);
                    return;
                }
                listener.onPaymentSelected(selectedPayType);
                dismiss();
            }
        });
        for(int j = 0; j < payChecks.size(); j++){
            CheckBox checkBox = payChecks.get(j);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click has already toggled the box. A refused choice unchecks it and
                    // restores previousPayType: wechatCheck is refused when the stored "wxBind"
                    // value is 0, and walletCheck when, say, the balance is 50 against an amount
                    // of 80. An accepted click unchecks every other box, so only one stays
                    // checked.
                    if(view.getId() == R.id.cb_wechat){
                        if(SpUtils.getInt(getContext(), "wxBind") == 0){
                            ((CheckBox)view).setChecked(false);
                            selectedPayType = previousPayType;
                            ToastUtil.showToast(getContext(), "请先绑定微信", 1000);
                            return;
                        }
                    } else if(view.getId() == R.id.cb_wallet){
                        if(walletBalance < amount){
                            ((CheckBox)view).setChecked(false);
                            selectedPayType = previousPayType;
                            ToastUtil.showToast(context, "余额不足,请选择其它支付方式", 1200);
                            return;
                        }
                    }
                    for(CheckBox check : payChecks){
                        if(view.getId() != check.getId()){
                            check.setChecked(false);
                        }
                    }
                }
            });
            // Copies the loop index into an effectively final local for use in the listener.
            int position = j;
            // Checking a box saves the old code to previousPayType before switching and makes the
            // box unclickable, so tapping a checked box cannot clear it; unchecking makes it
            // clickable again.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        previousPayType = selectedPayType;
                        if(position == 0){
                            selectedPayType = "W02";
                        } else if(position == 1){
                            selectedPayType = "A01";
                        } else if(position == 2){
                            selectedPayType = "M03";
                        }
                        checkBox.setClickable(false);
                    } else {
                        checkBox.setClickable(true);
                    }
                }
            });
        }
    }

    public void setAmount(double amount){
        // Unchecking makes every box clickable again but leaves selectedPayType unchanged.
        for(CheckBox check : payChecks){
            check.setChecked(false);
        }
        this.amount = amount;
        moneyView.setText(AppUtils.formatAmount(amount));
    }

    public PaymentDialog setListener(OnPaymentSelectedListener listener){
        this.listener = listener;
        return this;
    }

    public void setWalletBalance(double walletBalance){

        this.walletBalance = walletBalance;
        // Strictly greater: with an amount of 80, a balance of 100 preselects the wallet and its
        // code, while 80 or less unchecks it, greys the label and sets selectedPayType to null, so
        // submit asks for a method.
        if(walletBalance > amount){
            walletCheck.setChecked(true);
            walletCheck.setClickable(false);
            walletLabel.setTextColor(context.getResources().getColor(R.color.textColor3));
            walletBalanceView.setText(String.format("（余额：%s）", AppUtils.formatAmount(this.walletBalance)));
            selectedPayType = "M03";
        } else {
            walletCheck.setChecked(false);
            walletLabel.setTextColor(context.getResources().getColor(R.color.textColorGrey1));
            walletBalanceView.setText(String.format("（余额不足：%s）", AppUtils.formatAmount(this.walletBalance)));
            selectedPayType = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_payment);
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
     * payType is "W02", "A01" or "M03"; submit stops before calling this when no type is chosen.
     */
    public interface OnPaymentSelectedListener{

        void onPaymentSelected(String payType);
    }
}
