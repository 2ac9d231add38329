/*
 * Lists the user's skills as groups with child items, lets each skill be switched on or off, and
 * offers an edit mode in which checked skills can be deleted. The presenter reloads the list on
 * every resume, and its callbacks showSkillItems, refreshSkills, clearSkills and showSkillTip
 * update the screen. Each switch toggle stores the button, its group and child positions and the
 * new state in fields, so a later clearSkills or showSkillTip call applies only to the most recent
 * toggle. Edit mode is tracked both by the adapter mode (0 normal, 1 delete) and by the text of
 * the labels, which onClickView reads to decide what a tap means.
 */
package com.dorrivan.lws.activity.skill;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.RecyclerAdapter;
import com.dorrivan.lws.adapter.SecondaryListAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.DelSkillBean;
import com.dorrivan.lws.model.SkillItemModel;
import com.dorrivan.lws.model.SkillOnOffBean;

import app.ui.dialog.ConfirmDialog;
import app.base.core.listener.OnSkillItemClickListener;
import app.network.base.HttpResult;
import app.presenter.SkillManagePresenter;
import app.util.AppUtils;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.SkillView;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能管理
 */
public class SkillManageActivity extends BaseActivity<SkillManagePresenter> implements SkillView, CompoundButton.OnCheckedChangeListener, OnSkillItemClickListener {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.tv_add_skill)
    public TextView tvSkill;

    @BindView(R.id.lay_empty)
    public View linEmpty;

    @BindView(R.id.rcy_skill)
    public RecyclerView rcySkills;

    /**
     * Rebuilt from each non-empty loaded list; the positions stored by onCheckedChanged and used
     * by onSkillItemClick index into it.
     */
    public List<SecondaryListAdapter.Group<SkillItemModel, SkillItemModel>> groups = new ArrayList<>();

    public RecyclerAdapter adapter;
    /**
     * This field and the three after it describe the last toggled switch and are overwritten on
     * every toggle.
     */
    public CompoundButton lastCheckedButton;
    public boolean checked;
    public int groupPosition;
    public int childPosition;
    public ConfirmDialog successDialog;
    public ConfirmDialog deleteDialog;
    /**
     * Read from the success extra; when true, the success dialog opens at the end of initView.
     */
    public boolean addSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_manage;
    }


    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, -1);

        if (getIntent().getExtras() != null) {
            addSuccess = getIntent().getExtras().getBoolean("success");
        }

        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("技能管理");

        tvRight.setText("编辑");
        tvRight.setTextColor(getResources().getColor(R.color.textColorGrey));

        rcySkills.setLayoutManager(new LinearLayoutManager(this));
        rcySkills.setHasFixedSize(true);

        adapter = new RecyclerAdapter(this);
        adapter.setCheckedChangeListener(this);
        adapter.setItemClickListener(this);
        rcySkills.setAdapter(adapter);


        setPresenter(new SkillManagePresenter(this));

        if (addSuccess) {
            showAddSkillDialog();
        }
    }

    @Override
    public void onSkillItemClick(RecyclerAdapter.SubItemViewHolder vh, int groupPosition, int childPosition) {
        // The name is looked up through groups, so the positions must match the list the adapter
        // was last given.
        ToastUtil.showToast(this, groups.get(groupPosition).getItems().get(childPosition).getName(), 1000);
    }

    @Override
    public void showSkillItems(HttpResult<List<SkillItemModel>> result) {
        List<SkillItemModel> list = result.getData();
        // On a missing or empty list, the empty layout is shown while groups and the adapter keep
        // their previous contents.
        if (list == null || list.size() == 0) {
            rcySkills.setVisibility(View.GONE);
            linEmpty.setVisibility(View.VISIBLE);
            return;
        }

        groups.clear();
        int size = list.size();
        SkillItemModel model;
        for (int i = 0; i < size; i++) {
            model = list.get(i);
            // Each top-level model becomes a group header, and its getChild list becomes the
            // group's items. For example, two models with three children and one child give two
            // groups holding four items.
            groups.add(new SecondaryListAdapter.Group(model, model.getChild()));
        }

        if (groups.size() > 0) {
            rcySkills.setVisibility(View.VISIBLE);
            linEmpty.setVisibility(View.GONE);
            adapter.setItems(groups);
        }
    }

    @Override
    public void showSkillTip(String msg) {
        // Reverts the last toggled switch to its state before the toggle. The listener is detached
        // during setChecked so that the revert does not re-enter onCheckedChanged and send another
        // switch request.
        if (lastCheckedButton != null) {
            lastCheckedButton.setOnCheckedChangeListener(null);
            lastCheckedButton.setChecked(!this.checked);
            lastCheckedButton.setOnCheckedChangeListener(this);
        }
        ToastUtil.showToast(this, msg, 1000);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        lastCheckedButton = buttonView;
        // Positions come from tags keyed by R.dimen.dp_10 and R.dimen.dp_12 and are unboxed to
        // int, so the adapter must set both tags on every switch it binds.
        groupPosition = (int) buttonView.getTag(R.dimen.dp_10);
        childPosition = (int) buttonView.getTag(R.dimen.dp_12);
        this.checked = isChecked;
        Object obj = buttonView.getTag();
        // The position and state fields are updated even when the plain tag is null, but no
        // request is sent in that case.
        if (obj == null) {
            return;
        }

        if (obj instanceof SkillItemModel) {
            SkillItemModel chooseBean = (SkillItemModel) obj;
            SkillOnOffBean bean = new SkillOnOffBean();
            bean.setSkillId(chooseBean.getId());
            // A checked switch maps to status 1 and an unchecked one to 0.
            bean.setStatus(this.checked ? 1 : 0);
            presenter.switchSkill(bean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume also refreshes the list after the user returns from
        // AddSkillActivityNew.
        presenter.loadSkills();
    }

    @Override
    public void refreshSkills(HttpResult result) {
        // Clearing the checked map before the reload drops any selections that point at deleted
        // skills.
        adapter.getCheckedMap().clear();
        presenter.loadSkills();
        ToastUtil.showToast(this, "技能删除成功",1000);
    }

    @OnClick({R.id.lin_back, R.id.tv_right, R.id.tv_add_skill})
    public void onClickView(View view) {

        // Taps that come within the throttle window of the previous one are ignored for all three
        // buttons.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_right:
                // The label text acts as the mode state: while it contains 编辑, a tap enters delete
                // mode 1; while it contains 取消, a tap returns to mode 0.
                String str = tvRight.getText().toString();
                if (str.contains("编辑")) {
                    tvRight.setText("取消");
                    tvSkill.setText("确认删除");
                    tvSkill.setTextColor(getResources().getColor(R.color.white));
                    tvSkill.setBackgroundResource(R.drawable.shape_publish);
                    adapter.setMode(1);
                } else if (str.contains("取消")) {
                    tvRight.setText("编辑");
                    tvSkill.setText("＋添加技能");
                    tvSkill.setTextColor(getResources().getColor(R.color.orange1));
                    tvSkill.setBackgroundResource(R.drawable.shape_orange1);
                    adapter.setMode(0);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_skill:
                // The bottom button's text decides the action: text containing 添加 opens
                // AddSkillActivityNew, and text containing 删除 asks the user to confirm deletion.
                String add = tvSkill.getText().toString();
                if (add.contains("添加")) {
                    navigateTo(AddSkillActivityNew.class);
                } else if (add.contains("删除")) {
                    confirmDeleteSkills();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In delete mode, back restores the normal labels and mode 0 and is consumed; in mode 0 it
        // falls through to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (adapter.getMode() == 1) {
                tvRight.setText("编辑");
                tvSkill.setText("＋添加技能");
                tvSkill.setTextColor(getResources().getColor(R.color.orange1));
                tvSkill.setBackgroundResource(R.drawable.shape_orange1);
                adapter.setMode(0);
                adapter.notifyDataSetChanged();
                return true;

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmDeleteSkills() {

        List<Integer> items = adapter.getCheckedValues();
        if (items == null || items.size() == 0) {
            ToastUtil.showFreshToast(this, "请选择要删除的技能", 1000);
            return;
        }

        // The dialog and its listener are built only once and then reused. onSure reads the
        // checked ids again at confirm time, so any selection changes made after the dialog was
        // first built are still sent.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this);
            deleteDialog.setCanceledOnTouchOutside(false);
            deleteDialog.show();
            deleteDialog.setSureText("确定");
            deleteDialog.setCancelText("取消");
            deleteDialog.setDescText("确定删除选中技能？");
            deleteDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    DelSkillBean bean = new DelSkillBean();
                    bean.setIds(adapter.getCheckedValues());
                    presenter.deleteSkill(bean);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            deleteDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * Both buttons finish this screen: one opens the order screen, and the other returns to
     * AddSkillActivityNew.
     */
    private void showAddSkillDialog() {
        if (successDialog == null) {
            successDialog = new ConfirmDialog(this);
            successDialog.setCanceledOnTouchOutside(true);
            successDialog.show();
            successDialog.setSureText("立即接单").setSureTextColor(0xFFFF0000).setSureTextSize(16)
                    .setCancelText("继续添加").setCancelTextColor(0xFF0000FF).setCancelTextSize(16)
                    .setDescText("你已添加了新的技能");

            successDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    AppUtils.startOrderActivity(SkillManageActivity.this);
                    finish();
                }

                @Override
                public void onCancel() {
                    navigateTo(AddSkillActivityNew.class);
                    finish();
                }
            });
        } else {
            successDialog.show();
        }
    }

    @Override
    public void clearSkills(HttpResult t) {
        // Applies the recorded toggle to the adapter's data, using the positions and state stored
        // by the last onCheckedChanged.
        adapter.setItemStatus(groups, groupPosition, childPosition, checked);
    }
}
