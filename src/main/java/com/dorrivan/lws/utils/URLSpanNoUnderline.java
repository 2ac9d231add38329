/*
 * URLSpan that draws links in the normal link color but without an underline, plus a helper that
 * swaps every URLSpan in a TextView's text for this type over the same range.
 */
package com.dorrivan.lws.utils;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    public void stripUnderlines(TextView tv) {
        if (tv == null) {
            return;
        }

        CharSequence text = tv.getText();

        if (text instanceof Spannable) {
            Spannable s = (Spannable) text;
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);

                s.removeSpan(span);

                URLSpanNoUnderline noUnderline = new URLSpanNoUnderline(span.getURL());

                s.setSpan(noUnderline, start, end, 0);
            }
            // Clearing the auto-link mask keeps setText from re-linking the text with underlined
            // spans; text that is not Spannable is left untouched.
            tv.setAutoLinkMask(0);
            tv.setText(s);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
