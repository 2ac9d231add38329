/*
 * Checks the help centre and the web page screen. Question rows open AnswerActivity with the
 * question's id, and the answer screen loads its text or toasts the server's message. The hotline
 * and customer rows start dial and view intents. H5Activity loads its url and hands payment links
 * to another app. Each test opens one screen, taps or calls into it, and reads the started intents
 * from Robolectric's shadow.
 */
package com.dorrivan.lws.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.H5Activity;
import com.dorrivan.lws.activity.HelpActivity;
import com.dorrivan.lws.activity.setting.AnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import testsupport.AppTest;

/** The help centre (questions, answers, hotline, customer service) and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AppTest {

    @Test
    public void questionOpensItsAnswer() throws Exception {
        HelpActivity help = open(HelpActivity.class);
        // Rows arrive from the backend, so the test waits until the question's row exists before
        // tapping it.
        waitFor(() -> row(help.rcyQuestion, "如何提现？") != null);
        tap(row(help.rcyQuestion, "如何提现？"));
        Intent next = started(help, AnswerActivity.class);
        // The question's id travels as the "id" extra, and AnswerActivity is opened with that same
        // intent.
        assertEquals(2, next.getIntExtra("id", 0));
        AnswerActivity answer = open(AnswerActivity.class, next);
        assertEquals("如何提现？", text(answer, R.id.tv_question));
        waitFor(() -> answer.tvAnswer.getText().toString().contains("绑定银行卡"));
    }

    @Test
    public void unknownQuestionShowsTheServerMessage() throws Exception {
        AnswerActivity answer = open(AnswerActivity.class,
                new Intent(app, AnswerActivity.class).putExtra("id", 99).putExtra("title", "?"));
        waitFor(() -> "问题不存在".equals(lastToast()));
        assertEquals("", answer.tvAnswer.getText().toString());
    }

    @Test
    public void hotlineDialsAndCustomerServiceOpensItsPage() throws Exception {
        HelpActivity help = open(HelpActivity.class);
        tap(help, R.id.rey_hotline);
        // getNextStartedActivity takes intents in order, so the dial intent has to be read before
        // the customer row is tapped.
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        tap(help, R.id.rey_customer);
        Intent web = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("https://"));
    }

    @Test
    public void pageLoadsAndHandsPaymentLinksToTheirApp() throws Exception {
        String url = backend.baseUrl() + "pay/page";
        H5Activity h5 = open(H5Activity.class, new Intent(app, H5Activity.class).putExtra("url", url).putExtra("title", "支付"));
        assertEquals("支付", h5.tvCenterTitle.getText().toString());
        ShadowWebView web = shadowOf(h5.webView);
        assertEquals(url, web.getLastLoadedUrl());

        // Links under the backend's own base url stay inside the WebView: the client returns false
        // and shouldFinish stays unset.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(h5.webView, backend.baseUrl() + "pay/next"));
        assertFalse(h5.shouldFinish);
        String pay = "weixin://wap/pay?prepayid=wx1";
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(h5.webView, pay));
        Intent wx = shadowOf(h5).getNextStartedActivity();
        assertEquals(pay, wx.getDataString());
        // After the payment link has been handed off, pausing and stopping the screen finishes it.
        controllers.get(0).pause().stop();
        assertTrue(h5.isFinishing());
    }
}
