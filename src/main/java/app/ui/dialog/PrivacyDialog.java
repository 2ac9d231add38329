/*
 * Presents the user agreement and privacy notice with accept and decline buttons. onCreate
 * inflates the layout, looks up the views, builds the notice text with two tappable links, and
 * then binds the buttons. Both buttons report the tapped view to the ActionListener before
 * closing. Callers tell accept from decline by comparing the view they receive with ensureTv or
 * cancelTv.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;
import com.dorrivan.lws.utils.URLSpanNoUnderline;

/**
 * 用户协议 和 隐私协议
 */
public class PrivacyDialog extends Dialog {
    public TextView cancelTv;
    public TextView ensureTv;
    public TextView privacyTv;
    public TextView descTv;

    public ActionListener listener;
    public Context context;
    public URLSpanNoUnderline linkSpan;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    public PrivacyDialog  setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_privacy);
        linkSpan = new URLSpanNoUnderline("");
        cancelTv = findViewById(R.id.cancel_tv);
        ensureTv = findViewById(R.id.ensure_tv);
        descTv = findViewById(R.id.tv_desc);
        privacyTv = findViewById(R.id.tv_privacy);
        TextView headTv = findViewById(R.id.tv_desc_title);
        // Fake bold draws the title heavier through the paint rather than by switching typeface.
        headTv.getPaint().setFakeBoldText(true);
        setupPrivacyText();
        bindClicks();

    }

    //配置和链接协议
    private void setupPrivacyText() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("\t\t感谢您使劳务伞服务，为")
                .append("了提供更好的服务，我们可能会对您的")
                .append("个人信息进行收集、使用,共享和保护")
                .append("。为了您更好地了解我们对您的信息使")
                .append("用和保护，请您在使用前，务必仔细阅")
                .append("读《用户协议》和《隐私政策》。");
        descTv.setText(stringBuffer.toString());
        SpannableString string=new SpannableString("\t\t如您同意《用户协议》、《隐私政策》,请点击\"同意\"我们的产品和服务。");
        // Offsets are character indices into the string. The two leading tabs take 0 and 1, and
        // 如您同意《 takes 2 to 6, so 7 to 11 covers the four characters of the first title inside its
        // brackets. Likewise, 14 to 18 covers the second title after 、《.
        string.setSpan(new URLSpan("https://www.service.example/appinside/html/useragreet.html"),7,11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new URLSpan("https://www.service.example/appinside/html/privacy.html"),14,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD),0,string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTv.setText(string);
        // Without LinkMovementMethod the URLSpans render, but taps on them are not dispatched to
        // open the links.
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs after setText so that it acts on the spans already attached to the view's text.
        linkSpan.stripUnderlines(privacyTv);//去除下划线
    }


    private void bindClicks() {
        ensureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAction(ensureTv);
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAction(cancelTv);
                dismiss();
            }
        });
    }

    public interface ActionListener {
        void onAction(View v);
    }

}
