/*
 * Shows the details of one recruitment order, identified by the number passed in the intent
 * extras, on a map with a status and info panel. initView sets the presenter, reads that number
 * and centres the map on the last known current location. Each onResume asks the presenter to load
 * the details. onDetailLoaded stores them in jobDetail, which the map marker, the field filling in
 * updateStatus and the click handlers all read. Cancelling goes through a confirm dialog to the
 * presenter, and onCancelSuccess closes the screen.
 */
package com.dorrivan.lws.activity.recruit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.recruit.RecruitNoModel;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.listener.MapEventListener;
import app.network.base.HttpResult;
import app.presenter.recruit.RecruitDetailPresenter;
import app.ui.dialog.ConfirmDialog;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.MapUtils;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.recruit.RecruitDetailView;

/**
 * @Description: 招聘工作详情
 */
public class RecruitDetailsActivity extends BaseActivity<RecruitDetailPresenter> implements RecruitDetailView{
    @BindView(R.id.map_view_order)
    public TextureMapView mapView;
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    public TextView tvAddressDetail;
    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;
    @BindView(R.id.tv_salary)
    public TextView tvSalary;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_view_workers)
    public TextView tvViewWorkers;
    @BindView(R.id.rl_bottom_menu)
    public RelativeLayout rlBottomMenu;
    @BindView(R.id.lin_button)
    public View linButton;

    /**
     * Read once from the extras in initView and sent to the presenter on every resume.
     */
    public String recruitNo;
    /**
     * Null until the first detail response arrives; the location button and the dialog's confirm
     * callback check for that.
     */
    public JobRecruitDetailModel jobDetail;
    /**
     * Starts as the app-wide current location, then is replaced by the job's own coordinates on
     * each detail load.
     */
    public LatLng position;
    public Marker marker;
    public TencentMap tencentMap;
    /**
     * Created once here; its recruit number is filled in by onDetailLoaded, so it is only complete
     * after a detail load.
     */
    public RecruitNoModel recruitNoModel;

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true,true, Color.WHITE);
        setPresenter(new RecruitDetailPresenter(this));
        linBack.setVisibility(View.VISIBLE);
        tvTitle.setText("急招订单");
        recruitNoModel=new RecruitNoModel();
        Bundle bundle = getIntent().getExtras();
        recruitNo=bundle.getString("recruitNo");
        // Returning true consumes every touch on the bottom menu, so touches there are not handled
        // by views beneath it.
        rlBottomMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        initMap();
    }
    private void initMap() {
        tencentMap = mapView.getMap();
        tencentMap.setMyLocationEnabled(true);
        // The zoom is applied even when no current location is known yet; centring only happens
        // when one is.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        position= AppConstants.currentLatLng;
        if (position != null) {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_details;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so status and applicant counts refresh when
        // the user comes back to this screen.
        presenter.loadRecruitDetail(recruitNo);
    }

    @Override
    public void onDestroy() {
        // The map view is told to release its resources before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
    @Override
    public void onDetailLoaded(HttpResult<JobRecruitDetailModel> res) {
        if (res != null) {
            jobDetail=res.getData();
            // The coordinates arrive as strings; parseDouble throws NumberFormatException if
            // either is not a number.
            position=new LatLng(Double.parseDouble(jobDetail.getWorkLat()),Double.parseDouble(jobDetail.getWorkLon()));
            recruitNoModel.setRecruitNo(jobDetail.getRecruitNo());
            // The lookup reports back through mapListener, whose onPlaceSelected writes the place
            // name into tvAddress.
            MapUtils.reverseGeocode(this,position,mapListener);
            addMarker("",position);
            updateStatus(jobDetail.getRecruitStatus());
        }
    }

    @Override
    public void onCancelSuccess(HttpResult res) {
        ToastUtil.showFreshToast(this, "取消成功", 1000);
        finish();
    }

    public MapEventListener mapListener = new MapEventListener() {
        @Override
        public void onPlaceSelected(String name, String address, LatLng latLng) {
            tvAddress.setText(name);
        }

        @Override
        public void onDataEvent(int state, String message, Object obj) {

        }
    };

    private void addMarker(String name, LatLng latLng) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MapUtils.createMarkerBitmap(this, "", false));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(bitmapDescriptor);
        markerOption.anchor(0.5f, 0.5f);
        markerOption.position(latLng);

        // Each resume reloads the details and calls this again, so the old marker is removed to
        // keep a single one on the map.
        if (marker != null) {
            marker.remove();
        }
        marker = tencentMap.addMarker(markerOption);
        marker.setZIndex(2);
        marker.setClickable(false);

        // The camera centre is 0.002 degrees of latitude south of the job, so the marker appears
        // above the screen centre; a job at latitude 31.230 centres the camera at 31.228.
        LatLng center=new LatLng(Double.parseDouble(jobDetail.getWorkLat())-0.002,Double.parseDouble(jobDetail.getWorkLon()));
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(center));
    }
    @OnClick({
            R.id.lin_back,
            R.id.tv_cancel,
            R.id.tv_view_workers,
            R.id.iv_location
    })
    public void onClick(View view) {
        // Drops rapid repeat taps. The generated binding also wraps each listener in a debouncing
        // listener.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_cancel:
                showCancelDialog();
                break;
            case R.id.iv_location:
                if(jobDetail!=null) {
                    // Uses the same 0.002-degree southward offset as addMarker, returning the view
                    // to the job's marker.
                    LatLng center = new LatLng(Double.parseDouble(jobDetail.getWorkLat()) - 0.002, Double.parseDouble(jobDetail.getWorkLon()));
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(center));
                }
                break;
            case R.id.tv_view_workers:
                bundle=new Bundle();
                bundle.putString("recruitNo",jobDetail.getRecruitNo());
                navigateToWithBundle(ApplicantActivity.class,bundle);
                break;
        }
    }

    /**
     * Built on the first cancel tap and reused after that; later taps only show it again.
     */
    public ConfirmDialog dialog;
    private void showCancelDialog() {
        if(dialog==null) {
            dialog = new ConfirmDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setSureText("确定");
            dialog.setCancelText("取消");
            dialog.setDescText("确定取消该订单吗?");
            dialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSure() {
                    if (jobDetail != null) {
                        // The presenter sends the cancel request; on success onCancelSuccess shows
                        // a toast and finishes the activity.
                        presenter.submitRecruitNo(recruitNoModel);
                    }
                }
            });
        }else{
            dialog.show();
        }
    }
    private void updateStatus(int status){
        // Status codes 10, 20, 30 and 40 each set a tip text. Only 40 hides the button row. Any
        // other code leaves the tip text as it was.
        switch (status){
            case 10:
                tvTips.setText("正在匹配中...");
                break;
            case 20:
                tvTips.setText("满人");
                break;
            case 30:
                tvTips.setText("完成");
                break;
            case 40:
                linButton.setVisibility(View.GONE);
                tvTips.setText("订单已取消");
                break;
        }
        tvAddressDetail.setText(jobDetail.getWorkAddr());
        tvTypeName.setText(jobDetail.getTypeName());
        // The amount is coloured through an HTML font tag and followed by a non-breaking space
        // (&#160;) before the unit text.
        tvSalary.setText(Html.fromHtml("<font color='#F93F39'>"+ AppUtils.formatAmount(jobDetail.getDetailSalary())+"&#160;"+"</font>"+"元/小时"));
        tvNum.setText(String.valueOf(jobDetail.getRecruitNum()));
        int low = jobDetail.getDetailAgeLow();
        int high = jobDetail.getDetailAgeHigh();
        String age = "";
        // A zero means that side of the age range has no bound. For example, low 18 and high 0
        // gives the lower-bound text with 18, and low 18 and high 45 gives "18~45岁".
        if (low == 0 && high == 0) {
            age = "不限";
        } else if (low == 0 && high != 0) {
            age = "不大于" + high + "岁";
        } else if (low != 0 && high == 0) {
            age = "不小于" + low + "岁";
        } else {
            age = low + "~" + high + "岁";
        }
        tvAge.setText(age);
        // Gender code 2 means no requirement and 0 selects the first label; any other value falls
        // through to the second.
        tvGender.setText(jobDetail.getDetailGender() == 2 ? "不限" : (jobDetail.getDetailGender() == 0 ? "女" : "男"));
        // Shown if there are applicants or enrollees, but the label counts only applicants.
        if(jobDetail.getRecruitApply()>0||jobDetail.getRecruitEnroll()>0){
            tvViewWorkers.setVisibility(View.VISIBLE);
            tvViewWorkers.setText("查看申请（"+ jobDetail.getRecruitApply()+ "）");
        } else {
            tvViewWorkers.setVisibility(View.GONE);
        }

    }
}
