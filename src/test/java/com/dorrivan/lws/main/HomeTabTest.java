package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrivan.lws.activity.login.RegisterStepOneActivity;
import com.dorrivan.lws.activity.recruit.JobCategoryActivity;
import com.dorrivan.lws.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Home tab's data from the stand-in (the recruits of the located city) and its category grid's login gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends MainTestBase {

    private HomeFragment loadedHome() throws Exception {
        System.setProperty("lws.location", "22.54,113.93");
        startMain();
        HomeFragment home = main.homeFragment;
        waitFor(() -> home.bannerImageUrls.size() == 2 && home.generalOrders.size() == 3
                && home.skillItems.size() > 0 && home.orderDealTexts.size() == 2 && home.recruitList.size() == 1);
        return home;
    }

    private Intent tapFirstCategory(HomeFragment home) throws Exception {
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
        assertEquals("banner/1.png", home.bannerImageUrls.get(0));
        assertEquals("张师傅成交了一单", home.orderDealTexts.get(0));
        assertEquals(View.VISIBLE, home.linOrderDeal.getVisibility());
        assertEquals(View.VISIBLE, home.linRecruit.getVisibility());
        assertEquals("R0001", home.recruitList.get(0).getRecruitNo());
        assertTrue(home.pageFragments.size() > 0);
        assertEquals(3, home.rcyRecruitOrder.getAdapter().getItemCount());

        Intent intent = tapFirstCategory(home);
        assertEquals(JobCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("typeId", 0));
    }

    @Test
    public void aLoggedOutTapOnACategoryAsksForLogin() throws Exception {
        HomeFragment home = loadedHome();
        Intent intent = tapFirstCategory(home);
        assertTrue(intent.getComponent().getClassName().equals(RegisterStepOneActivity.class.getName()));
    }
}
