/*
 * Exercises the worker side of recruitment under Robolectric. Each test logs in a worker, seeds
 * recruitments and applications straight into the recruit store, and opens one screen with the
 * extras it reads. It then waits on the screen's fields, the last toast or the store to see the
 * outcome. When a screen would start another screen, the test reads the started intent instead of
 * running it. matching builds the job list and lowest pay that JobMatchingActivity expects.
 */
package com.dorrivan.lws.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.recruit.JobCategoryActivity;
import com.dorrivan.lws.activity.recruit.JobDetailsActivity;
import com.dorrivan.lws.activity.recruit.JobMatchingActivity;
import com.dorrivan.lws.activity.recruit.JobSelectionActivity;
import com.dorrivan.lws.model.GeneralOrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.RecruitEndpoints;

/** The worker's recruit screens: types, selection, matching, details and the History tab's recruit page. */
@RunWith(RobolectricTestRunner.class)
public class RecruitWorkerTest extends RecruitTestBase {

    /**
     * Wraps one job, id 1101, the type most tests publish with, in a serializable list under
     * jobs_choice. The lowest pay goes under lowest_pay as an int.
     */
    private Intent matching(int lowestPay) {
        GeneralOrderModel job = new GeneralOrderModel();
        job.id = 1101;
        job.name = "搬运工";
        ArrayList<GeneralOrderModel> jobs = new ArrayList<>();
        jobs.add(job);
        return new Intent(app, JobMatchingActivity.class).putExtra("jobs_choice", jobs).putExtra("lowest_pay", lowestPay);
    }

    @Test
    public void jobCategoryListsTypesAndCancelsTheApplicationInProgress() throws Exception {
        login(1);
        // The worker already holds an application here. The category screen is expected to show
        // its apply dialog for it.
        RecruitEndpoints.Apply apply = applyFor(publish(1101, 2, 30), user);
        final JobCategoryActivity screen = open(JobCategoryActivity.class, new Intent(app, JobCategoryActivity.class).putExtra("typeId", 11));
        waitFor(() -> screen.categoryList.size() == 3 && screen.applyDialog != null && screen.applyDialog.isShowing());
        assertEquals("装卸工", screen.categoryList.get(1).getName());
        tap(screen.applyDialog.cancelTv);
        waitFor(() -> "取消成功".equals(lastToast()));
        // Cancelling through the dialog changes the seeded application object itself, leaving
        // status 40.
        assertEquals(40, apply.status);

        RecyclerView grid = screen.findViewById(R.id.job_category_two);
        // Child 1 of the grid is the second category, id 1102. After confirming, the started
        // JobSelectionActivity carries it as the first chosen job.
        tap(grid.getChildAt(1).findViewById(R.id.tv_name));
        tap(screen.findViewById(R.id.tv_sure));
        ArrayList<?> chosen = (ArrayList<?>) started(screen, JobSelectionActivity.class).getSerializableExtra("jobs_choice");
        assertEquals(1102, ((GeneralOrderModel) chosen.get(0)).getId());
    }

    @Test
    public void jobSelectionOpensMatchingWithTheJobsAndPay() throws Exception {
        login(1);
        // Only the job list is reused from the matching intent. The lowest pay comes from the edit
        // text instead.
        Intent intent = matching(0);
        final JobSelectionActivity screen = open(JobSelectionActivity.class, new Intent(app, JobSelectionActivity.class)
                .putExtra("jobs_choice", intent.getSerializableExtra("jobs_choice")));
        screen.etLowestPay.setText("25");
        tap(screen.findViewById(R.id.tv_sure));
        Intent next = started(screen, JobMatchingActivity.class);
        // The 0 default would only appear if the started intent carried no lowest_pay.
        assertEquals(25, next.getIntExtra("lowest_pay", 0));
    }

    @Test
    public void matchingWaitsAndStopsOnCancel() throws Exception {
        login(1);
        // The single recruitment pays 10, under the lowest pay of 20 asked for. The worker is
        // registered in the matching map and no application is created.
        publish(1101, 1, 10);
        final JobMatchingActivity screen = open(JobMatchingActivity.class, matching(20));
        waitFor(() -> store.matching.containsKey(user.id));
        assertTrue(store.applies.isEmpty());
        tap(screen.findViewById(R.id.tv_cancel));
        // Confirming the cancel dialog is what removes the worker from matching and finishes the
        // screen.
        tap(screen.cancelDialog.sureTv);
        waitFor(() -> store.matching.isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void matchingWithAnApplicationInProgressOpensItsDetails() throws Exception {
        login(1);
        String recruitNo = publish(1101, 1, 30);
        // With an application already in progress, matching goes straight to that recruitment's
        // details and leaves the matching map empty.
        applyFor(recruitNo, user);
        final JobMatchingActivity screen = open(JobMatchingActivity.class, matching(20));
        waitFor(() -> screen.isFinishing());
        assertEquals(recruitNo, started(screen, JobDetailsActivity.class).getStringExtra("recruitNo"));
        assertTrue(store.matching.isEmpty());
    }

    @Test
    public void detailsByPublicNumberHideContactAndCancel() throws Exception {
        // No login here. Opened by recruitNoPublic, the details screen loads the recruitment but
        // hides contact and cancel.
        String recruitNo = publish(1201, 4, 50);
        final JobDetailsActivity screen = open(JobDetailsActivity.class, with(JobDetailsActivity.class, "recruitNoPublic", recruitNo));
        // tvNum shows the head count with a suffix, so a matching text means the details have
        // loaded.
        waitFor(() -> "4人".equals(screen.tvNum.getText().toString()));
        assertEquals(View.GONE, screen.tvContract.getVisibility());
        assertEquals(View.GONE, screen.tvCancel.getVisibility());
    }

    @Test
    public void detailsByRecruitNumberCancelTheApplication() throws Exception {
        login(1);
        String recruitNo = publish(1101, 1, 30);
        RecruitEndpoints.Apply apply = applyFor(recruitNo, user);
        final JobDetailsActivity screen = open(JobDetailsActivity.class, with(JobDetailsActivity.class, "recruitNo", recruitNo));
        // Contact becoming visible marks that the details loaded for the worker's own application,
        // opened by recruitNo.
        waitFor(() -> screen.tvContract.getVisibility() == View.VISIBLE);
        tap(screen.tvCancel);
        tap(screen.cancelOrderDialog.sureButton);
        waitFor(() -> screen.isFinishing());
        assertEquals("订单已取消", lastToast());
        assertEquals(40, apply.status);
    }

    @Test
    public void theHistoryTabsRecruitPageListsTheWorkersApplicationsUntilTheyAreGone() throws Exception {
        login(1);
        applyFor(publish(1101, 1, 30), user);
        // Opens Main, switches to the rel_msg tab and then to its recruit-apply page, which loads
        // the worker's applications.
        startMain();
        click(R.id.rel_msg);
        settle();
        tap(main.historyFragment.getView().findViewById(R.id.tv_recruit_apply));
        // One application and the list's footer row.
        waitFor(() -> main.historyFragment.recruitFragment.jobList.size() == 2);
        assertEquals("进行中", ((android.widget.TextView) main.historyFragment.recruitFragment.rcyOrderApply.getChildAt(0)
                .findViewById(R.id.tv_state)).getText().toString());
        // The row's recruit number comes from the list response, so the test only checks that it
        // is not empty.
        assertFalse(main.historyFragment.recruitFragment.jobList.get(0).getRecruitNo().isEmpty());

        // Back on the tab after the application is gone, the page empties.
        store.applies.clear();
        click(R.id.rel_mine);
        click(R.id.rel_msg);
        waitFor(() -> main.historyFragment.recruitFragment.jobList.isEmpty());
    }
}
