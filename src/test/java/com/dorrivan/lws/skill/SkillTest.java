/*
 * Tests adding and managing a logged-in worker's skills. picker opens AddSkillActivityNew on
 * category 11 and waits for its first row. Tests then pick rows by their text, save through a
 * confirm dialog and check the backend's skill store. Saving starts SkillManageActivity with
 * success true, and that screen is opened from the same intent. There a switch turns a skill off
 * and edit mode deletes checked skills. Search is covered twice: no hit keeps the results hidden,
 * and a hit saves at once and records the search history.
 */
package com.dorrivan.lws.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import com.dorrivan.lws.R;
import com.dorrivan.lws.account.AccountTestBase;
import com.dorrivan.lws.activity.skill.AddSkillActivityNew;
import com.dorrivan.lws.activity.skill.SearchActivity;
import com.dorrivan.lws.activity.skill.SkillManageActivity;
import com.dorrivan.lws.model.WoCaItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.ConfirmDialog;
import app.util.SpUtils;
import backend.Backend;
import backend.SkillEndpoints;

/** Adding skills from the category picker and its search, then switching and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class SkillTest extends AccountTestBase {

    /**
     * Set by picker. Tests that skip picker leave it null.
     */
    private Backend.User user;

    private AddSkillActivityNew picker() throws Exception {
        user = loggedIn("13912345678", "abc123");
        // type_id, name and position are the extras the picker reads to show one category.
        Intent intent = new Intent(app, AddSkillActivityNew.class)
                .putExtra("type_id", "11").putExtra("name", "家政保洁").putExtra("position", 0);
        AddSkillActivityNew add = open(AddSkillActivityNew.class, intent);
        waitFor(() -> row(add.getWindow().getDecorView(), "日常保洁") != null);
        return add;
    }

    private SkillEndpoints.Store store() {
        return SkillEndpoints.store(backend);
    }

    @Test
    public void addedSkillsAreSwitchedOffAndDeleted() throws Exception {
        AddSkillActivityNew add = picker();
        // The first category is the hot list. Its first two children are checked by name below.
        WoCaItemModel hot = add.sendOrderFragment.categoryItems.get(0);
        assertEquals("热门", hot.getName());
        assertEquals("日常保洁", hot.getChild().get(0).getName());
        assertEquals("水管维修", hot.getChild().get(1).getName());
        tap(row(add.getWindow().getDecorView(), "日常保洁"));
        tap(row(add.getWindow().getDecorView(), "擦玻璃"));
        tap(add, R.id.tv_right2);
        // Saving asks for confirmation. Confirming stores both picked classes and finishes the
        // picker.
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).sureButton);
        waitFor(add::isFinishing);
        assertEquals(2, store().skillsOf(user.id).size());

        Intent next = started(add, SkillManageActivity.class);
        assertTrue(next.getBooleanExtra("success", false));
        SkillManageActivity manage = open(SkillManageActivity.class, next);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).dismiss();
        waitFor(() -> row(manage.rcySkills, "擦玻璃") != null);
        // Outside edit mode the add button starts the picker again.
        tap(manage, R.id.tv_add_skill);
        started(manage, AddSkillActivityNew.class);

        View glass = row(manage.rcySkills, "擦玻璃");
        Switch onOff = glass.findViewById(R.id.slide_btn);
        assertTrue(onOff.isChecked());
        onOff.performClick();
        // The second stored skill is taken as the glass one, following the order the skills were
        // saved in.
        int glassId = store().skillsOf(user.id).get(1).id;
        // Switching off sets that skill's status to 0 in the store.
        waitFor(() -> store().skills.get(glassId).status == 0);

        tap(manage, R.id.tv_right);
        // tv_right enters edit mode. Idling the main looper lets the rows rebind with their
        // checkboxes before one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox box = row(manage.rcySkills, "日常保洁").findViewById(R.id.checkbox);
        box.performClick();
        // In edit mode the same button deletes the checked skills once the dialog is confirmed.
        tap(manage, R.id.tv_add_skill);
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).sureButton);
        waitFor(() -> "技能删除成功".equals(lastToast()));
        assertEquals(1, store().skillsOf(user.id).size());
        assertEquals(glassId, store().skillsOf(user.id).get(0).id);
        waitFor(() -> row(manage.rcySkills, "日常保洁") == null && row(manage.rcySkills, "擦玻璃") != null);
    }

    @Test
    public void savingNoSkillSendsNothing() throws Exception {
        AddSkillActivityNew add = picker();
        // Saving with nothing picked shows a prompt, keeps the screen open and stores nothing.
        tap(add, R.id.tv_right2);
        assertEquals("请选择要添加的技能", lastToast());
        assertFalse(add.isFinishing());
        assertTrue(store().skills.isEmpty());
    }

    @Test
    public void searchSavesTheChosenClassAndRemembersIt() throws Exception {
        AddSkillActivityNew add = picker();
        type(add, R.id.et_search, "没有这个");
        // Idling runs the work the typed text queues before the result layout is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, add.sendOrderFragment.getSearchLayout().getVisibility());

        type(add, R.id.et_search, "空调");
        shadowOf(Looper.getMainLooper()).idle();
        View results = add.sendOrderFragment.getSearchLayout();
        assertEquals(View.VISIBLE, results.getVisibility());
        waitFor(() -> row(results, "空调维修") != null);
        // Tapping a hit saves that class straight away and finishes the picker. The class name
        // goes to the front of the search history.
        tap(row(results, "空调维修"));
        waitFor(add::isFinishing);
        assertEquals("2201", store().skillsOf(user.id).get(0).workId);
        assertEquals("空调维修", SpUtils.getSearchHistory(app).get(0));
    }

    @Test
    public void searchScreenCancels() throws Exception {
        SearchActivity search = open(SearchActivity.class);
        tap(search, R.id.tv_cancel);
        assertTrue(search.isFinishing());
    }
}
