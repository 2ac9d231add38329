/*
 * Shows the given list of WoCaSubItemModel entries in a vertical, divided RecyclerView inside a
 * dialog with a transparent background. A tapped entry's id goes to a SkillSelectListener. The
 * constructor keeps the list by reference, and onCreate binds it to the adapter, so the list is
 * read when the dialog is first created. When a listener is set, a tap passes the entry's id and
 * closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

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

public class AddSkillDialog extends Dialog  {

    public RecyclerView recyclerView;
    public WorkChildAdapter adapter;
    public SkillSelectListener listener;
    public List<WoCaSubItemModel> skills;
    public Context context;

    /**
     * Stores the list that both builds the adapter and supplies the id of a tapped row.
     */
    public AddSkillDialog(@NonNull Context context, List<WoCaSubItemModel> list) {
        super(context, R.style.normal_dialog);
        this.context = context;
        this.skills = list;
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyv_add_skill);
        adapter = new WorkChildAdapter(R.layout.layout_category, skills, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleview_div));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index straight into skills because the adapter was built from that
                // same list.
                String selectId = skills.get(position).getId();
                // With no listener set, the tap is ignored and the dialog stays open.
                if (listener != null) {
                    listener.onSkillSelected(selectId);
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AddSkillDialog setSkillSelectListener(SkillSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_add_skill);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initListener();
    }

    public AddSkillDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface SkillSelectListener {
        void onSkillSelected(String selectId);
    }

}
