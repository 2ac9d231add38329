/*
 * Checks that the Home tab fills its banners, general orders, skill pages, deal texts and recruit
 * list from the backend once a location is set. It also checks that the category grid starts
 * JobCategoryActivity for a logged-in worker and the registration screen otherwise.
 * othersActivity() seeds two orders and a recruitment before the screen starts. loadedHome() sets
 * the location, starts the main screen, and waits for every list to reach its expected size.
 */
package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.view.View;

import com.dorrivan.lws.activity.login.RegisterStepOneActivity;
import com.dorrivan.lws.activity.recruit.JobCategoryActivity;
import com.dorrivan.lws.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.SoftReference;

import backend.Backend;
import backend.RecruitEndpoints;
import backend.WorkOrderEndpoints;

/** The Home tab's data from the stand-in (the recruits of the located city) and its category grid's login gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends MainTestBase {

    /** Two settled orders and one open recruitment in the located district, as other users left them. */
    private void othersActivity() {
        Backend.User worker = backend.newUser("13900000001", "x", null);
        // The nickname feeds the deal texts, giving one text per order in the form
        // "<nickname>成交了一单".
        worker.nickName = "张师傅";
        WorkOrderEndpoints.Store orders = (WorkOrderEndpoints.Store) backend.state.get("orders");
        // Both orders get status 30 and the same worker, and the tab shows two deal texts for
        // them.
        for (String no : new String[]{"W1", "W2"}) {
            WorkOrderEndpoints.Order o = new WorkOrderEndpoints.Order();
            o.orderNo = no;
            o.workerId = worker.id;
            o.status = 30;
            orders.orders.put(no, o);
        }
        RecruitEndpoints.Recruit r = new RecruitEndpoints.Recruit();
        r.recruitNo = "ru100000";
        r.typeName = "普工";
        r.areaId = 440305;
        ((RecruitEndpoints.Store) backend.state.get("recruit")).recruits.put(r.recruitNo, r);
    }

    private HomeFragment loadedHome() throws Exception {
        othersActivity();
        System.setProperty("lws.location", "22.54,113.93");
        startMain();
        HomeFragment home = main.homeFragment;
        // The five lists fill separately, so one wait checks all of them together.
        waitFor(() -> home.bannerImageUrls.size() == 2 && home.generalOrders.size() == 3
                && home.skillItems.size() > 0 && home.orderDealTexts.size() == 2 && home.recruitList.size() == 1);
        return home;
    }

    private Intent tapFirstCategory(HomeFragment home) throws Exception {
        // The RecyclerView is measured and laid out by hand, 720 by 2000, so it creates the child
        // view the test taps.
        home.rcyRecruitOrder.measure(0, 0);
        home.rcyRecruitOrder.layout(0, 0, 720, 2000);
        tap(home.rcyRecruitOrder.getChildAt(0));
        settle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheStandInsBannersDealsCategoriesAndRecruitsAndOpensACategory() throws Exception {
        login(1);
        HomeFragment home = loadedHome();
        // Banner urls point at the backend's img/banner path, and the first ImageView in
        // loopLayout gets a drawable once its image loads.
        assertEquals(backend.baseUrl() + "img/banner/1.png", home.bannerImageUrls.get(0));
        ImageView banner = (ImageView) home.loopLayout.getChildAt(0);
        waitFor(() -> banner.getDrawable() != null);
        assertEquals("张师傅成交了一单", home.orderDealTexts.get(0));
        assertEquals(View.VISIBLE, home.linOrderDeal.getVisibility());
        assertEquals(View.VISIBLE, home.linRecruit.getVisibility());
        assertEquals("ru100000", home.recruitList.get(0).getRecruitNo());
        assertTrue(home.pageFragments.size() > 0);
        // The grid holds three categories, and tapping the first one passes typeId 11.
        assertEquals(3, home.rcyRecruitOrder.getAdapter().getItemCount());

        Intent intent = tapFirstCategory(home);
        assertEquals(JobCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("typeId", 0));
    }

    @Test
    public void cachesClearedByTheCollectorLoadTheHomeTabAgain() throws Exception {
        login(1);
        // Emptying all four SoftReference caches imitates the collector clearing them, and
        // loadedHome must then fill every list again.
        HomeFragment.cachedBannerImages = new SoftReference<>(null);
        HomeFragment.cachedBannerBgs = new SoftReference<>(null);
        HomeFragment.cachedOrders = new SoftReference<>(null);
        HomeFragment.cachedSkills = new SoftReference<>(null);
        loadedHome();
    }

    @Test
    public void aLoggedOutTapOnACategoryAsksForLogin() throws Exception {
        // login() is not called, so the category tap starts RegisterStepOneActivity instead.
        HomeFragment home = loadedHome();
        Intent intent = tapFirstCategory(home);
        assertTrue(intent.getComponent().getClassName().equals(RegisterStepOneActivity.class.getName()));
    }
}
