/*
 * Bottom-sheet dialog that collects a price quote. The caller passes the starting price and can
 * set a mode, tip text, start-price visibility and a QuoteListener. onCreate sizes the window;
 * initViews then shows the formatted starting price, and bindListeners wires the buttons and an
 * input filter. The filter keeps the text to at most two decimals with no leading zeros. The
 * confirm button hands the raw text to the listener only after it passes the empty and start-price
 * checks.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

import app.util.AppUtils;
import app.util.ToastUtil;

/**
 * 报价dialog
 */
public class QuoteDialog extends Dialog {
    public double startPrice;
    /**
     * Defaults to 0, so the start-price check is on unless setMode picks another value.
     */
    public int mode;
    public QuoteListener listener;
    public EditText quoteEt;
    public TextView sureTv,cancelTv;
    public View startPriceLayout;
    public TextView startPriceTv;
    public TextView quoteTipTv;
    public Context context;

    public QuoteDialog(@NonNull Context context, double startPrice) {
        super(context, R.style.normal_dialog);
        this.context = context;
        this.startPrice = startPrice;
    }

    private void initViews() {
        sureTv = findViewById(R.id.tv_sure);
        cancelTv = findViewById(R.id.tv_cancel);
        quoteEt = findViewById(R.id.etQuote);
        startPriceLayout = findViewById(R.id.lin_start_price);
        quoteTipTv = findViewById(R.id.tv_quote_tip);
        startPriceTv = findViewById(R.id.tv_start_price);
        startPriceTv.setText("¥" + AppUtils.formatAmount(startPrice));
    }

    private void bindListeners() {
        // When no listener is set, the input is not validated and the tap only dismisses.
        sureTv.setOnClickListener(v -> {
            if (listener != null) {
                String quote = quoteEt.getText().toString();
                if (TextUtils.isEmpty(quote)) {
                    ToastUtil.showFreshToast(context, "请输入金额", 1000);
                    return;
                }
                //只有模式等于 0 时才进行，报价和起步价比较
                if (Double.parseDouble(quote) < startPrice && mode == 0) {
                    ToastUtil.showFreshToast(context, "报价不能低于起步价", 1000);
                    return;
                }
                listener.onQuote( quote);
            }
            dismiss();
        });

        cancelTv.setOnClickListener(v -> dismiss());
        quoteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For 12.345 the point is at 2, so 6 - 1 -
                    // 2 = 3, which exceeds 2, and the text is cut to index 5, giving 12.34 with
                    // the cursor at the end. setText re-enters this watcher with the shortened
                    // text, which then passes unchanged.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        quoteEt.setText(s);
                        quoteEt.setSelection(s.length());
                    }
                }
                // A lone point becomes 0. and the cursor goes after it, at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    quoteEt.setText(s);
                    quoteEt.setSelection(2);
                }

                // A leading zero may only be followed by a point, so typing 05 collapses back to
                // 0, while 0.5 is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        quoteEt.setText(s.subSequence(0, 1));
                        quoteEt.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public QuoteDialog setListener(QuoteListener listener) {
        this.listener = listener;
        return this;
    }

    public QuoteDialog setTipText(String text) {
        // The view is looked up in onCreate, so this and setStartPriceVisibility work only once
        // the dialog has been shown.
        quoteTipTv.setText(text);
        return this;
    }

    /**
     * 设置模式 用于判定报价是否需要找起步价进行比较
     *
     * @param mode 模式 0 可比较 其它不可
     */
    public QuoteDialog setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public QuoteDialog setStartPriceVisibility(int visibility){
        startPriceLayout.setVisibility(visibility);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_quote2);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        // 设置dialog的进入动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 初始化控件
        initViews();
        bindListeners();
    }

    public interface QuoteListener {
        void onQuote(String text);
    }
}
