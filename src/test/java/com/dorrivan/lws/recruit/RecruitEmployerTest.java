/*
 * Runs the employer's recruit screens in the app: publishing without a verified name, the input
 * checks on pay and head count, cancelling from the details, and the applicants list. applicants()
 * prepares a published recruitment that the logged-in worker has applied to. It keeps that
 * application in the apply field for the assertions and switches back to the employer before
 * launching the screen.
 */
package com.dorrivan.lws.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.recruit.ApplicantActivity;
import com.dorrivan.lws.activity.recruit.RecruitDetailsActivity;
import com.dorrivan.lws.activity.recruit.SendRecruitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.RecruitEndpoints;

/** The employer's recruit screens: the real-name gate, the recruitment's details and its applicants. */
@RunWith(RobolectricTestRunner.class)
public class RecruitEmployerTest extends RecruitTestBase {

    @Test
    public void publishingWithoutRealNameOpensTheRealNameDialog() throws Exception {
        // isReal is set to 0 before as(employer), so the screen works with an unverified employer.
        employer.isReal = 0;
        as(employer);
        final SendRecruitActivity screen = open(SendRecruitActivity.class, new Intent(app, SendRecruitActivity.class).putExtra("typeId", 11));
        tap(screen.findViewById(R.id.tv_send_immediately));
        assertTrue(screen.realNameDialog.isShowing());
        assertEquals("您还没有实名认证", screen.realNameDialog.descView.getText().toString());
        assertTrue(store.recruits.isEmpty());
    }

    @Test
    public void aHeadCountOrPayThatIsNoNumberIsAskedForAgain() throws Exception {
        as(employer);
        SendRecruitActivity send = fillRecruitForm();
        // A lone "." is not a number, so the form answers with the pay toast and publishes
        // nothing.
        send.etLowestPay.setText(".");
        tap(send.findViewById(R.id.tv_send_immediately));
        assertEquals("未选择薪酬", lastToast());
        send.etLowestPay.setText("30");
        send.etNum.setText("");
        // With the count empty, the minus and plus buttons leave it empty instead of starting from
        // a number.
        tap(send.findViewById(R.id.tv_reduce));
        tap(send.findViewById(R.id.tv_plus));
        assertEquals("", send.etNum.getText().toString());
        tap(send.findViewById(R.id.tv_send_immediately));
        assertEquals("请填写招聘人数", lastToast());
        assertTrue(store.recruits.isEmpty());
    }

    @Test
    public void recruitmentDetailsShowTheStatusAndCancel() throws Exception {
        as(employer);
        String recruitNo = publish(1101, 2, 30);
        final RecruitDetailsActivity screen = open(RecruitDetailsActivity.class, with(RecruitDetailsActivity.class, "recruitNo", recruitNo));
        waitFor(() -> "正在匹配中...".equals(screen.tvTips.getText().toString()));
        tap(screen.tvCancel);
        tap(screen.dialog.sureButton);
        waitFor(() -> screen.isFinishing());
        assertEquals("取消成功", lastToast());
        // Cancelling through the dialog leaves the recruitment at status 40 in the store.
        assertEquals(40, store.recruits.get(recruitNo).status);
    }

    /**
     * Set by applicants(), so a test can read the application's status after acting on the screen.
     */
    private RecruitEndpoints.Apply apply;

    /** The employer's applicants screen, its list loaded, for a recruitment that the worker has applied to. */
    private ActivityController<ApplicantActivity> applicants() throws Exception {
        login(1);
        String recruitNo = publish(1101, 2, 30);
        apply = applyFor(recruitNo, user);
        as(employer);
        ActivityController<ApplicantActivity> controller = launch(ApplicantActivity.class, with(ApplicantActivity.class, "recruitNo", recruitNo));
        // Returning only after one applicant is listed lets each test tap the first row straight
        // away.
        waitFor(() -> controller.get().matchFragment.applyList.size() == 1);
        return controller;
    }

    private static View inFirstRow(ApplicantActivity screen, int id) {
        return ((ViewGroup) screen.matchFragment.getView().findViewById(R.id.rcy_order_apply)).getChildAt(0).findViewById(id);
    }

    @Test
    public void anApplicantIsRefused() throws Exception {
        final ApplicantActivity screen = applicants().get();
        tap(inFirstRow(screen, R.id.tv_refuse));
        waitFor(() -> screen.matchFragment.applyList.isEmpty());
        // Refusing removes the row from the list and leaves the application at status 20.
        assertEquals(20, apply.status);
    }

    @Test
    public void callingAnApplicantAsksForThePhonePermissionFirst() throws Exception {
        ApplicantActivity screen = applicants().get();
        tap(inFirstRow(screen, R.id.iv_call_phone));
        // Without the permission the first tap opens no call dialog; once the permission is
        // granted, the second tap opens it, and its call row starts an ACTION_CALL intent.
        assertNull(screen.matchFragment.callDialog);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(inFirstRow(screen, R.id.iv_call_phone));
        tap(screen.matchFragment.callDialog.findViewById(R.id.lin_call));
        assertEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void applicantsAreListedAgainAfterTheSystemRecreatesTheScreen() throws Exception {
        ActivityController<ApplicantActivity> controller = applicants();
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // new instance's fragment must load the list again.
        controller.recreate();
        waitFor(() -> controller.get().matchFragment.applyList.size() == 1);
    }
}
