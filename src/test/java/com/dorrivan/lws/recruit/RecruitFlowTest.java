/*
 * Follows one recruitment across both roles in the same app, switching the identity with as(). The
 * employer publishes, the worker's match opens its details, and the employer accepts the
 * applicant. The worker's main screen is started first, so its socket is already open for the
 * pushes that the later steps wait on.
 */
package com.dorrivan.lws.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.recruit.ApplicantActivity;
import com.dorrivan.lws.activity.recruit.JobDetailsActivity;
import com.dorrivan.lws.activity.recruit.JobMatchingActivity;
import com.dorrivan.lws.activity.recruit.RecruitDetailsActivity;
import com.dorrivan.lws.activity.recruit.SendRecruitActivity;
import com.dorrivan.lws.model.GeneralOrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.RecruitEndpoints;

/** A recruitment from publishing to an accepted applicant, each step on its screen. */
@RunWith(RobolectricTestRunner.class)
public class RecruitFlowTest extends RecruitTestBase {

    @Test
    public void publishedRecruitmentIsMatchedAppliedAndAccepted() throws Exception {
        login(1);
        startMain();
        waitFor(() -> backend.sockets.containsKey(user.id));

        // The employer publishes: job type, gender, age, place, address and pay.
        as(employer);
        final SendRecruitActivity send = fillRecruitForm();
        assertEquals("搬运工", send.tvJobs.getText().toString());
        send.etLowestPay.setText("30");
        tap(send.findViewById(R.id.tv_send_immediately));
        waitFor(() -> send.isFinishing());
        assertEquals("发布成功", lastToast());
        String recruitNo = started(send, RecruitDetailsActivity.class).getStringExtra("recruitNo");
        RecruitEndpoints.Recruit recruit = store.recruits.get(recruitNo);
        assertEquals(1101, recruit.typeId);
        // The store keeps what the form sent: job type 1101 for the chosen job and a salary of 30
        // from the pay field.
        assertEquals(30, recruit.salary, 0);

        // The worker's match pairs with it; the socket's 24300 closes matching and opens the details.
        as(user);
        GeneralOrderModel job = new GeneralOrderModel();
        job.id = 1101;
        job.name = "搬运工";
        ArrayList<GeneralOrderModel> jobs = new ArrayList<>();
        jobs.add(job);
        // The worker's only choice is job 1101, with a lowest pay of 20, below the published 30.
        final JobMatchingActivity matching = open(JobMatchingActivity.class, new Intent(app, JobMatchingActivity.class)
                .putExtra("jobs_choice", jobs).putExtra("lowest_pay", 20));
        waitFor(() -> matching.isFinishing());
        assertEquals("匹配成功", matching.tvMatchTips.getText().toString());
        // The details screen is started from the main activity, not from the matching screen, so
        // its Intent is read from main.
        Intent details = started(main, JobDetailsActivity.class);
        assertEquals(recruitNo, details.getStringExtra("recruitNo"));
        final JobDetailsActivity worker = open(JobDetailsActivity.class, details);
        waitFor(() -> "搬运工".equals(worker.tvTypeName.getText().toString()));
        // The contract view is visible once the details load for this matched worker.
        assertEquals(View.VISIBLE, worker.tvContract.getVisibility());

        // The employer sees the applicant and accepts; the worker's details show the answer.
        as(employer);
        final RecruitDetailsActivity own = open(RecruitDetailsActivity.class, with(RecruitDetailsActivity.class, "recruitNo", recruitNo));
        waitFor(() -> own.tvViewWorkers.getVisibility() == View.VISIBLE);
        tap(own.tvViewWorkers);
        final ApplicantActivity applicants = open(ApplicantActivity.class, started(own, ApplicantActivity.class));
        waitFor(() -> applicants.matchFragment.applyList.size() == 1);
        assertEquals(user.nickName, applicants.matchFragment.applyList.get(0).getName());
        // The agree button sits in the first row of the applicants list, which holds only this
        // worker.
        tap(((android.view.ViewGroup) applicants.matchFragment.getView().findViewById(R.id.rcy_order_apply)).getChildAt(0).findViewById(R.id.tv_agree));
        // The server takes the answer before the worker's phone (this same app) handles the push.
        for (int i = 0; i < 250 && store.applies.values().iterator().next().status != 10; i++) {
            // Each pass waits 20 ms, for up to 250 passes or about 5 s. The loop ends without
            // failing if the status never reaches 10, which leaves the waits below to decide.
            Thread.sleep(20);
        }
        as(user);
        // The worker's details screen opened earlier updates in place, so the same activity is
        // checked again.
        waitFor(() -> "已完成".equals(worker.tvMsg.getText().toString()));
        assertEquals(View.GONE, worker.tvCancel.getVisibility());
        // An accepted applicant leaves the recruitment at status 20.
        assertEquals(20, recruit.status);
    }
}
