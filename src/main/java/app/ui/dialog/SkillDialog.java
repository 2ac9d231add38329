/*
 * Bottom sheet listing the skills passed to the constructor so the user can pick one. onCreate
 * inflates the layout and docks the full-width window at the bottom. initViews then builds a
 * vertical RecyclerView with dividers around a WorkChildAdapter over that same list and binds the
 * taps. Picking a row hands its id to the SkillListener and closes the dialog; cancel and confirm
 * simply close it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.WorkChildAdapter;
import com.dorrivan.lws.model.WoCaSubItemModel;

import java.util.List;

/**
 * 技能 选择
 */
public class SkillDialog extends Dialog {
    public Context context;
    public TextView cancelTv, sureTv;
    public SkillListener listener;
    public WorkChildAdapter adapter;
    public List<WoCaSubItemModel> skills;
    public RecyclerView skillRv;

    public SkillDialog(@NonNull Context context, List<WoCaSubItemModel> skills) {
        super(context, R.style.normal_dialog);
        this.context = context;
        this.skills = skills;
    }

    private void applyWindowParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        // Outside touches do not close the sheet, so it closes through a pick or one of the two
        // buttons.
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        cancelTv = findViewById(R.id.tv_cancel);
        sureTv = findViewById(R.id.tv_sure);
        skillRv = findViewById(R.id.recyv_skill);
        // The adapter and the click handler share the skills list, so the position i from a tap
        // indexes the same item that was drawn.
        adapter = new WorkChildAdapter(R.layout.layout_category_child, skills, context);
        skillRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable replaces the default list divider between rows.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleview_div));
        skillRv.addItemDecoration(dividerItemDecoration);
        skillRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String skillId = skills.get(i).getId();
                // With no listener, the tap neither reports nor closes, leaving the sheet open.
                if (listener != null) {
                    listener.onSelect( skillId);
                    dismiss();
                }
            }
        });
        cancelTv.setOnClickListener(v -> dismiss());
        // Confirm does not report a choice; a selection is reported only through a row tap.
        sureTv.setOnClickListener(v -> dismiss());
    }

    public SkillDialog setListener(SkillListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_skill);
        applyWindowParams();
        initViews();
    }


    public interface SkillListener {
        void onSelect(String id);
    }
}
