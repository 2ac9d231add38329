/*
 * First-run guide screen. initView saves the current version code, then shows a privacy dialog
 * that cannot be cancelled unless "isFirst" is already "YES". It fills the ViewPager with one
 * full-screen image for each entry in guideImages. Accepting the dialog saves "isFirst" = "YES",
 * runs AppInitializer, and requests all permissions through PermissionUtils. Declining finishes
 * the activity. The start button opens MainActivity and finishes. initDots and selectPage keep the
 * dot indicators in step with currentIndex.
 */
package com.dorrivan.lws.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.GuidePageAdapter;
import com.dorrivan.lws.base.BaseActivity;

import app.ui.dialog.PrivacyDialog;
import app.util.AppInitializer;
import app.util.AppUtils;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.util.ThrottleUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, EasyPermissions.PermissionCallbacks {
	/**
	 * Each entry becomes one pager page and one indicator dot.
	 */
	public static final int[] guideImages = new int[]{
			R.mipmap.img_guide};
	@BindView(R.id.viewpager)
	public ViewPager viewPager;
	@BindView(R.id.lin_dot)
	public LinearLayout linDote;
	@BindView(R.id.btn_start)
	public Button btnStart;

	public List<View> pageViews;
	/**
	 * dots[i] is child i of linDote, so the layout must have at least as many children as
	 * guideImages has entries.
	 */
	public ImageView[] dots;
	public int currentIndex;

	public GuidePageAdapter pageAdapter;
	public PrivacyDialog privacyDialog;
	
	/**
	 * Disables every dot and tags it with its index, then marks dot 0 as selected and current.
	 */
	private void initDots() {
		dots = new ImageView[guideImages.length];
		for (int i = 0; i < guideImages.length; i++) {
			dots[i] = (ImageView) linDote.getChildAt(i);
			dots[i].setEnabled(false);
			dots[i].setTag(i);
		}
		currentIndex = 0;
		dots[0].setImageResource(R.mipmap.page_selected);
		dots[currentIndex].setEnabled(true);
	}
	
	private void enterAppNow(){
		PermissionUtils.requestAllPermissions(this);
	}
	
	/**
	 * Returns early when the position is out of range or already current. With the single image
	 * here, only 0 is valid, and it equals the initial currentIndex, so nothing changes.
	 */
	private void selectPage(int position) {
		if (position < 0 || position > guideImages.length - 1 || currentIndex == position) {
			return;
		}

		System.out.println("positon=" + position);
		dots[position].setImageResource(R.mipmap.page_selected);
		dots[position].setEnabled(true);
		System.out.println("currentIndex=" + currentIndex);
		// The old dot is reset after the new one is set, and currentIndex changes last, so it
		// still names the previous page here.
		dots[currentIndex].setImageResource(R.mipmap.page_unselected);
		dots[currentIndex].setEnabled(false);
		currentIndex = position;

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	public void initView() {
		pageViews = new ArrayList<View>();
		// The version code is saved every time this screen builds its view.
		SpUtils.putInt(this, "version", AppUtils.getVersionCode(this));
		// Only the exact string "YES" skips the dialog.
		String first = SpUtils.getString(this, "isFirst");
		if(!first.equals("YES")){
			//弹窗显示隐私政策
			showPrivacyDialog();
		}
		
		// FILL_PARENT is the older name for MATCH_PARENT, so each image fills the pager.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// 增加viewpager的引导页面
		for (int i = 0; i < guideImages.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(guideImages[i]);
			imageView.setLayoutParams(lp);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			pageViews.add(imageView);
		}

		pageAdapter = new GuidePageAdapter(pageViews);
		viewPager.setAdapter(pageAdapter);
		// The page-change callbacks below have empty bodies, so paging does not update the dots.
		viewPager.setOnPageChangeListener(this);

	}
	
	@OnClick(R.id.btn_start)
    public void onClick() {
		// A quick second tap is ignored, so MainActivity is not opened twice.
		if(ThrottleUtils.isDoubleClick()){
			return;
		}
		navigateTo(MainActivity.class);
		finish();
    }

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated views and the start-button click after super.onCreate.
		ButterKnife.bind(this);
	}

	/**
	 * Permission results are received but not acted on.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

	}

	@Override
	public void onPermissionsDenied(int requestCode,  @NonNull List<String> list) {

	}
	
	/**
	 * Lets the dialog listener reach the private enterAppNow through the activity instance it is
	 * given.
	 */
	public static void enterApp(GuideActivity context) {
		context.enterAppNow();
	}
	
	private void showPrivacyDialog(){
		privacyDialog = new PrivacyDialog(this);
		// Back and outside touches cannot dismiss the dialog, so the user must pick one of its two
		// buttons.
		privacyDialog.setCanceledOnTouchOutside(false);
		privacyDialog.setCancelable(false);
		privacyDialog.show();
		privacyDialog.setListener(new PrivacyDialog.ActionListener() {
			@Override
			public void onAction(View v) {
				switch (v.getId()){
					case R.id.cancel_tv://不同意隐私政策，退出APP
						finish();
						break;
					case R.id.ensure_tv://同意隐私政策
						// The flag is saved first, so later launches skip the dialog even before
						// initialization finishes.
						SpUtils.putString(GuideActivity.this,"isFirst","YES");
						AppInitializer.initApp(GuideActivity.this);
						GuideActivity.enterApp(GuideActivity.this);
						break;
				}
			}
		});
	}
	
}
