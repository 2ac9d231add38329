/*
 * Checks the home screen's skill dialog end to end. The test fetches the sub work types of
 * category 21 through the app's own API client and hands them to HomeFragment.loadWoCaSubItems,
 * which shows the dialog. It taps one class and waits for the backend's skill store to hold it. It
 * then drains every activity Main started, because the skill manage screen need not be the last
 * one, and expects the dialog to be closed.
 */
package com.dorrivan.lws.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivan.lws.activity.skill.SkillManageActivity;
import com.dorrivan.lws.fragment.HomeFragment;
import com.dorrivan.lws.main.MainTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import backend.SkillEndpoints;

/** The home screen's work-class dialog: the classes of a category, one tap adds it as a skill. */
@RunWith(RobolectricTestRunner.class)
public class SkillDialogTest extends MainTestBase {

    @Test
    public void tappedClassBecomesASkill() throws Exception {
        login(1);
        startMain();
        HomeFragment home = main.homeFragment;
        // blockingFirst waits for the response on this thread, so the dialog's data is there
        // before settle runs the UI work.
        home.loadWoCaSubItems(ApiClient.getInstance().getService().loadSubWorkTypes("21").blockingFirst());
        settle();
        assertTrue(home.skillDialog.isShowing());
        waitFor(() -> row(home.skillDialog.recyclerView, "水管维修") != null);
        tap(row(home.skillDialog.recyclerView, "水管维修"));
        waitFor(() -> !SkillEndpoints.store(backend).skillsOf(user.id).isEmpty());
        settle();
        boolean managed = false;
        // Each call removes the next started intent, so the loop looks at all of them. Intents
        // without a component are skipped.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            managed |= i.getComponent() != null && SkillManageActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(managed);
        assertEquals("2101", SkillEndpoints.store(backend).skillsOf(user.id).get(0).workId);
        assertTrue(!home.skillDialog.isShowing());
    }
}
