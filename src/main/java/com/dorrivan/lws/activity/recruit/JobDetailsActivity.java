/*
 * Shows one job recruitment order on screen. It reads a recruit number or a public recruit number
 * from the launching intent and asks the presenter to load that order. When loadJobDetail delivers
 * the model, it stores it in recruitDetail, places a map marker at the work location, starts a
 * reverse geocode for the place name and fills the text views. The click handlers, the navigation
 * chooser and the event-bus handler all read recruitDetail, so most of them return early until it
 * is loaded. A "recruit_state" bus message for this order can trigger a reload, and the map view
 * receives the activity's lifecycle calls.
 */
package com.dorrivan.lws.activity.recruit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.model.RecruitApplyStatusModel;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.ui.dialog.ConfirmDialog;
import app.listener.MapEventListener;
import app.core.common.presenter.JobRecruitDetailPresenter;
import app.util.ThrottleUtils;
import app.util.PermissionUtils;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.MapUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.network.base.HttpResult;
import app.view.JobRecruitDetailView;

import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class JobDetailsActivity extends BaseActivity<JobRecruitDetailPresenter> implements JobRecruitDetailView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_right)
    public TextView tvRightTitle;
    @BindView(R.id.map_view_order)
    public TextureMapView mapView;
    @BindView(R.id.tv_salary)
    public TextView tvSalary;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_enroll)
    public TextView tvEnroll;
    @BindView(R.id.tv_apply)
    public TextView tvApply;
    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    public TextView tvAddressDetail;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_contract)
    public TextView tvContract;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_apply_order)
    public TextView tvApplyOrder;
    @BindView(R.id.rl_bottom_menu)
    public RelativeLayout rlBottomMenu;
    public TencentMap tencentMap;
    /**
     * Work location parsed in loadJobDetail; updateMapMarker places the marker at this point.
     */
    public LatLng latLng;
    /**
     * The current marker is removed before a new one is added, so reloads never leave stacked
     * markers on the map.
     */
    public Marker marker;
    /**
     * The private recruit number from the intent. When it is set it decides which load runs, and
     * it is the only key used for reloads after state events.
     */
    public String recruitNo;
    /**
     * Used for loading only when recruitNo is absent. Whenever it is non-null, fillRecruitInfo
     * hides the contact and cancel buttons.
     */
    public String recruitNoPublic;

    /**
     * Created on the first cancel tap and reused for every later tap.
     */
    public ConfirmDialog cancelOrderDialog;
    /**
     * Rebuilt on every showCallPhoneDialog call; its click listeners dismiss whichever instance
     * this field holds at that moment.
     */
    public Dialog callPhoneDialog;
    public Dialog mapDialog;
    /**
     * Inflated once in initView so that showMapChooser can attach it to the chooser dialog it
     * builds.
     */
    public View mapDialogView;

    /**
     * Null until the first successful load, which is why the click handlers check it before use.
     */
    public JobRecruitDetailModel recruitDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, -1);
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("急招订单");
        // Needed for the recruit_state subscriber below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvRightTitle.setText("导航");
        tvRightTitle.setTextColor(getColor(R.color.white));
        tvRightTitle.setBackgroundResource(R.drawable.shape_publish);

        // The presenter must be set before the load calls below use it.
        setPresenter(new JobRecruitDetailPresenter(this));
        recruitNo = getIntent().getExtras().getString("recruitNo");
        recruitNoPublic = getIntent().getExtras().getString("recruitNoPublic");
        tencentMap = mapView.getMap();
        mapDialogView = getLayoutInflater().inflate(R.layout.dialog_map, null);
        // If both numbers are present the private one wins; if neither is present, no load starts
        // and the screen stays empty.
        if (recruitNo != null) {
            presenter.loadRecruitByNo(recruitNo);
        } else if (recruitNoPublic != null) {
            presenter.loadRecruitByPublicNo(recruitNoPublic);
        }

        // Returning true consumes every touch on the bottom menu, so touches are not dispatched to
        // views behind it.
        rlBottomMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Turns recruitDetail into display text and chooses which bottom actions are visible. It is
     * called from loadJobDetail only after recruitDetail has been set.
     */
    private void fillRecruitInfo() {

        String genderStr;
        // Values below 2 pick a specific gender: 0 shows "女" (female) and any other value shows
        // "男" (male). Values of 2 or more show "不限" (no limit).
        if (recruitDetail.getDetailGender() < 2) {
            genderStr = recruitDetail.getDetailGender() == 0 ? "女" : "男";
        } else {
            genderStr = "不限";
        }

        String ageStr;
        // A zero bound means that side is open. For example, low 0 and high 45 give "小于45岁", low
        // 18 and high 0 give "不小于18岁", both 0 give "不限", and 18 with 45 gives "18-45岁".
        if (recruitDetail.getDetailAgeLow() == 0 || recruitDetail.getDetailAgeHigh() == 0) {
            if (recruitDetail.getDetailAgeLow() == 0 && recruitDetail.getDetailAgeHigh() != 0) {
                ageStr = "小于" + recruitDetail.getDetailAgeHigh() + "岁";
            } else if (recruitDetail.getDetailAgeLow() != 0 && recruitDetail.getDetailAgeHigh() == 0) {
                ageStr = "不小于" + recruitDetail.getDetailAgeLow() + "岁";
            } else {
                ageStr = "不限";
            }
        } else {
            ageStr = recruitDetail.getDetailAgeLow() + "-" + recruitDetail.getDetailAgeHigh() + "岁";
        }

        // A screen opened by public number never offers the contact or cancel actions, whatever
        // the apply status is.
        if (recruitNoPublic != null) {
            tvContract.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else {
            // Any non-zero apply status replaces the actions with a status label. Status 10 shows
            // the completed text in green, 20 and 30 show the rejected text, and every other value
            // shows the cancelled text.
            if (recruitDetail.getApplyStatus() != 0) {
                tvContract.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvMsg.setVisibility(View.VISIBLE);
                String msg = "";
                switch (recruitDetail.getApplyStatus()) {
                    case 10:
                        msg = "已完成";
                        tvMsg.setTextColor(getColor(R.color.text_green5));
                        break;
                    case 20:
                    case 30:
                        msg = "已拒绝";
                        break;
                    default:
                        msg = "订单已取消";
                        break;
                }
                tvMsg.setText(msg);
            } else {
                // With status 0 the contact button appears only when a phone number exists.
                if (TextUtils.isEmpty(recruitDetail.getPhone())) {
                    tvContract.setVisibility(View.GONE);
                } else {
                    tvContract.setVisibility(View.VISIBLE);
                }
            }
        }

        // The amount is shown in red, followed by a non-breaking space and then the per-hour unit
        // "元/小时" in the default color.
        Spanned salary = Html.fromHtml("<font color='#F93F39'>" + AppUtils.formatAmount(recruitDetail.getDetailSalary()) + "&#160;</font>" + "元/小时");
        tvSalary.setText(salary);
        tvAge.setText(ageStr);
        tvGender.setText(genderStr);

        // Each count is suffixed with "人" (people).
        tvNum.setText(recruitDetail.getRecruitNum() + "人");
        tvEnroll.setText(recruitDetail.getRecruitEnroll() + "人");
        tvApply.setText(recruitDetail.getRecruitApply() + "人");
        tvTypeName.setText(recruitDetail.getTypeName());
        // Concatenating with "" means a null address renders as the text "null".
        tvAddressDetail.setText(recruitDetail.getWorkAddr() + "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle step is forwarded to the map view. It is called after super on the way up
        // and before super on the way down.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void callPhone(String phone) {
        // ACTION_CALL dials immediately without the dialer's confirmation and needs the CALL_PHONE
        // permission at runtime.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    /**
     * The event bus calls this for messages tagged "recruit_state". It acts only when orderNo
     * matches the loaded recruit number. Any exception, such as a missing key or a recruitDetail
     * that is still null, is printed and swallowed.
     */
    @Subscriber(tag = "recruit_state")
    public void handleRecruitState(JSONObject jsonObject) {
        try {
            if (jsonObject.getString("orderNo").equals(recruitDetail.getRecruitNo())) {
                int code = jsonObject.getInt("code");
                handleOrderState(code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reloads the detail for these recruit state codes
    private void handleOrderState(int code) {
        switch (code) {
            case 24301:
            case 24302:
                // A reload can only use the private number, so a screen opened by public number
                // ignores these codes.
                if (recruitNo != null) {
                    presenter.loadRecruitByNo(recruitNo);
                }
                break;
        }
    }

    /**
     * Builds the confirm dialog on first use and re-shows the same instance afterwards. Confirming
     * sends a status model that carries only the apply number, and nothing is sent when no detail
     * is loaded.
     */
    private void showCancelOrderDialog() {
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new ConfirmDialog(this);
            cancelOrderDialog.setCanceledOnTouchOutside(false);
            cancelOrderDialog.show();
            cancelOrderDialog.setSureText("确定");
            cancelOrderDialog.setCancelText("取消");
            cancelOrderDialog.setDescText("确定取消该订单吗?");
            cancelOrderDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {

                    if (recruitDetail != null) {
                        RecruitApplyStatusModel recruitApplyStatusModel = new RecruitApplyStatusModel();
                        recruitApplyStatusModel.setApplyNo(recruitDetail.getApplyNo());
                        presenter.cancelOrder(recruitApplyStatusModel);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            cancelOrderDialog.show();
        }
    }

    /**
     * Builds a new bottom-anchored sheet that shows the masked number, with a call row and a
     * cancel row.
     */
    private void showCallPhoneDialog(String phone) {
        callPhoneDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        callPhoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        callPhoneDialog.setContentView(R.layout.dialog_call_phone);
        callPhoneDialog.setCanceledOnTouchOutside(true);
        Window window = callPhoneDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer arithmetic gives a fifth of the display height; for example, a 1920-pixel
        // display yields 384 pixels.
        lp.height = getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;
        window.setAttributes(lp);

        LinearLayout linCall = callPhoneDialog.findViewById(R.id.lin_call);
        TextView tvCancel = callPhoneDialog.findViewById(R.id.tv_cancel);
        TextView tvPhone = callPhoneDialog.findViewById(R.id.tv_phone);
        tvPhone.setText(AppUtils.maskPhoneNumber(phone));

        linCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phone);
                // Dismisses through the static accessor, which reads the field and so reaches the
                // dialog built most recently.
                getCallPhoneDialog(JobDetailsActivity.this).dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallPhoneDialog(JobDetailsActivity.this).dismiss();
            }
        });
        callPhoneDialog.show();
    }

    /**
     * Reads the activity's field at call time rather than capturing a dialog instance.
     */
    public static Dialog getCallPhoneDialog(JobDetailsActivity context) {
        return context.callPhoneDialog;
    }

    /**
     * Returns the currently loaded detail, or null before the first load.
     */
    public static JobRecruitDetailModel getRecruitDetail(JobDetailsActivity context) {
        return context.recruitDetail;
    }

    @OnClick({R.id.tv_contract, R.id.tv_cancel, R.id.lin_back, R.id.tv_right, R.id.iv_location})
    public void onClickView(View v) {
        // When ThrottleUtils reports a repeated tap, every action below is skipped.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_contract:
                if (recruitDetail == null) {
                    return;
                }
                // The call sheet opens only when the permission helper returns true.
                if (PermissionUtils.requestPhonePermissions(this)) {
                    showCallPhoneDialog(recruitDetail.getPhone());
                }
                break;
            case R.id.tv_cancel:
                showCancelOrderDialog();
                break;
            case R.id.tv_right:
                if (recruitDetail == null) {
                    return;
                }
                // Reuses the chooser if it was already built; otherwise builds it.
                if (mapDialog != null) {
                    mapDialog.show();
                } else {
                    showMapChooser();
                }
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.iv_location:
                if (recruitDetail == null) {
                    return;
                }
                // Applies the same southward offset as updateMapMarker, so latitude 30.000 centers
                // the camera at 29.998. parseDouble throws if the stored coordinate is null or not
                // numeric.
                LatLng target = new LatLng(Double.parseDouble(recruitDetail.getWorkLat()) - 0.002, Double.parseDouble(recruitDetail.getWorkLon()));
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(target));
                break;
        }
    }

    /**
     * Builds the navigation chooser once and shows it again on later calls. Each option reads
     * recruitDetail when clicked, not when built.
     */
    private void showMapChooser() {
        if (mapDialog != null) {
            mapDialog.show();
            return;
        }
        mapDialog = new Dialog(this, R.style.normal_dialog);
        mapDialog.setContentView(mapDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = mapDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the full display height pushes the dialog down to the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed attributes to the window.
        mapDialog.onWindowAttributesChanged(wl);
        mapDialog.setCanceledOnTouchOutside(true);
        TextView tvGaode = mapDialogView.findViewById(R.id.tv_gaode_map);
        TextView tvBaidu = mapDialogView.findViewById(R.id.tv_baidu_map);
        TextView tvTencent = mapDialogView.findViewById(R.id.tv_tencent_map);
        TextView tvCancel = mapDialogView.findViewById(R.id.tv_cancel);

        // Each map option first dismisses the chooser. It then routes in that app from
        // AppConstants.currentLatLng to the work coordinates with blank place names, or shows a
        // toast saying the app is not installed.
        tvGaode.setOnClickListener(v -> {
            mapDialog.dismiss();
            if (MapUtils.isGaodeInstalled()) {
                LatLng myLocation = AppConstants.currentLatLng;
                MapUtils.openGaodeMap(this, myLocation.latitude, myLocation.longitude, "",
                        Double.parseDouble(recruitDetail.getWorkLat()), Double.parseDouble(recruitDetail.getWorkLon()), "");
            } else {
                ToastUtil.showFreshToast(this, "当前尚未安装高德地图", 1000);
            }
        });

        tvBaidu.setOnClickListener(v -> {
            mapDialog.dismiss();
            if (MapUtils.isBaiduInstalled()) {
                LatLng myLocation = AppConstants.currentLatLng;
                MapUtils.openBaiduMap(this, myLocation.latitude, myLocation.longitude, "",
                        Double.parseDouble(recruitDetail.getWorkLat()), Double.parseDouble(recruitDetail.getWorkLon()), "");
            } else {
                ToastUtil.showFreshToast(this, "当前尚未安装百度地图", 1000);
            }
        });

        tvTencent.setOnClickListener(v -> {
            mapDialog.dismiss();
            if (MapUtils.isTencentInstalled()) {
                LatLng myLocation = AppConstants.currentLatLng;
                MapUtils.openTencentMap(this, myLocation.latitude, myLocation.longitude, "",
                        Double.parseDouble(recruitDetail.getWorkLat()), Double.parseDouble(recruitDetail.getWorkLon()), "");
            } else {
                ToastUtil.showFreshToast(this, "当前尚未安装腾讯地图", 1000);
            }
        });

        tvCancel.setOnClickListener(v -> {
            mapDialog.dismiss();
        });

        mapDialog.show();
    }

    /**
     * Requires latLng and recruitDetail to be set; loadJobDetail assigns both before calling this.
     */
    private void updateMapMarker() {
        if (marker != null) {
            marker.remove();
        }

        // The marker bitmap is created with an empty label.
        Bitmap bitmap = MapUtils.createMarkerBitmap(this, "", false);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(descriptor);
        // An anchor of 0.5, 0.5 centers the icon on the work location.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latLng);
        marker = tencentMap.addMarker(markerOptions);

        // The zoom is set first; the next move then changes only the center and keeps zoom 16.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // Camera target sits slightly south of the work location
        LatLng target = new LatLng(Double.parseDouble(recruitDetail.getWorkLat()) - 0.002, Double.parseDouble(recruitDetail.getWorkLon()));
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(target));
    }

    /**
     * Receives the reverse-geocode results started in loadJobDetail.
     */
    public MapEventListener locationCallback = new MapEventListener() {
        @Override
        public void onPlaceSelected(String name, String address, LatLng latLng) {
            // Only the place name is shown here, and it arrives after the reverse geocode finishes.
            // tvAddressDetail is filled from workAddr.
            tvAddress.setText(name);
        }

        // Data events are ignored on this screen.
        @Override
        public void onDataEvent(int eventType, String reason, Object data) {

        }
    };

    /**
     * Order matters here: recruitDetail and latLng must be set before updateMapMarker and
     * fillRecruitInfo read them. A null result is ignored.
     */
    @Override
    public void loadJobDetail(HttpResult<JobRecruitDetailModel> result) {
        if (result != null) {
            this.recruitDetail = result.getData();

            latLng = new LatLng(Double.parseDouble(recruitDetail.getWorkLat()), Double.parseDouble(recruitDetail.getWorkLon()));
            // The geocode answers later through locationCallback, which fills tvAddress.
            MapUtils.reverseGeocode(this, latLng, locationCallback);

            updateMapMarker();
            fillRecruitInfo();
        }
    }

    /**
     * Left empty; this screen renders only a single order.
     */
    @Override
    public void showJobRecruitList(List<JobRecruitModel> result) {

    }

    /**
     * Shows the cancelled-order toast and closes the screen.
     */
    @Override
    public void refreshJobRecruit() {
        ToastUtil.showToast(this, "订单已取消", 1000);
        finish();
    }

    /**
     * Left empty; this screen receives its detail through loadJobDetail.
     */
    @Override
    public void loadJobRecruitDetail(HttpResult<JobRecruitDetailModel> recruitDetailModel) {

    }

    /**
     * Left empty; no general orders are shown here.
     */
    @Override
    public void showGeneralOrders(List<GeneralOrderModel> result) {

    }

    /**
     * Left empty; no general order list is shown here.
     */
    @Override
    public void showGeneralOrderList(List<GeneralOrderModel> result) {

    }
}
