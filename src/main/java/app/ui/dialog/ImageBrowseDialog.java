/*
 * Full-screen dialog on a white background that pages through a list of image strings with a
 * ViewPager and shows a current/total counter. The caller supplies the theme and the image list;
 * onCreate removes the title, sizes the window and root layout to the display, attaches the
 * adapter and then registers the back button and page listener. Both counter texts call
 * images.size(), so the list has to be non-null before the dialog is shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.ImageBrowseAdapter;

import app.util.AppUtils;

import java.util.List;

public class ImageBrowseDialog extends Dialog {

    public Context context;
    public ViewPager pager;
    public LinearLayout backLayout;
    public TextView pageIndicator;
    public FrameLayout rootLayout;
    public ImageBrowseAdapter adapter;
    public List<String> images;

    public ImageBrowseDialog(@NonNull Context context, int themeResId, List<String> images) {
        super(context, themeResId);
        this.context = context;
        this.images = images;
    }

    private void initViews(){
        pager = findViewById(R.id.view_page);
        backLayout = findViewById(R.id.lin_back);
        pageIndicator = findViewById(R.id.tv_display);
        rootLayout = findViewById(R.id.layout_root);
        // The root layout is sized to the display's pixel width and height, not only to
        // MATCH_PARENT.
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        params.width = AppUtils.getDisplayWidth(context);
        params.height = AppUtils.getDisplayHeight(context);
        rootLayout.setLayoutParams(params);
        // Starts on page 1, e.g. "1/5" for five images; an empty list shows "1/0".
        pageIndicator.setText("1/" + images.size());
        adapter = new ImageBrowseAdapter(context, images);
        pager.setAdapter(adapter);
    }

    private void bindListeners(){

        backLayout.setOnClickListener(v -> dismiss());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third of five pages shows "3/5".
                pageIndicator.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes right after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_imge_browse);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initViews();
        bindListeners();
    }
}
