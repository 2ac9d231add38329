/*
 * Builds and submits a recruitment post from a form and a map-picked location. Job type, gender
 * and age come from picker dialogs, and address detail, pay and head count are typed. The location
 * starts at the last known position or the camera centre and is reverse-geocoded into poiListener.
 * That listener places a labelled marker, sets the address text and sets selectedLatLng. Dragging
 * the map swaps that marker for one pinned to the screen centre, and when the drag settles the new
 * centre is geocoded the same way; a search-screen result goes through onActivityResult instead.
 * initView must run first, since it creates the presenter, orderList and bottomSheet that the
 * click, gesture and presenter callbacks rely on.
 */
package com.dorrivan.lws.activity.recruit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.activity.SearchPOIActivity;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.recruit.CreateRecruitModel;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import app.network.base.HttpResult;
import app.listener.MapEventListener;
import app.ui.dialog.AgePickerDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.GenderPickerDialog;
import app.ui.dialog.WorkTypeDialog;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.CompassSensor;
import app.util.LoginHelper;
import app.util.MapUtils;
import app.util.PermissionUtils;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.common.core.view.recruit.RecruitCreateView;
import app.presenter.recruit.CreateRecruitPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving onCreateSuccess and onOrderListLoaded, and also as the
 * map's gesture and marker-click listener, registered in initMap.
 */
public class SendRecruitActivity extends BaseActivity<CreateRecruitPresenter> implements RecruitCreateView, TencentMapGestureListener, TencentMap.OnMarkerClickListener {
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.lin_recruit_content)
    public LinearLayout linContent;
    @BindView(R.id.map_view_order)
    public TextureMapView mapView;

    @BindView(R.id.cl_bottom)
    public View clBottom;

    /**
     * 工种
     */
    @BindView(R.id.tv_jobs)
    public TextView tvJobs;

    /**
     * 性别
     */
    @BindView(R.id.tv_gender)
    public TextView tvGender;

    /**
     * 年龄
     */
    @BindView(R.id.tv_age)
    public TextView tvAge;

    /**
     * 地址
     */
    @BindView(R.id.et_address_detail)
    public EditText etAddressDetail;

    /**
     * 人数
     */
    @BindView(R.id.et_num)
    public EditText etNum;

    @BindView(R.id.tv_address)
    public TextView tvAddress;

    @BindView(R.id.et_lowest_pay)
    public EditText etLowestPay;




    /**
     * Set from orderList by the job picker and sent as the type id on submit; it stays 0 until a
     * job is picked.
     */
    public int jobId;
    /**
     * Null until a job is picked, and submitRecruit refuses to send while it is null or empty.
     */
    public String jobName;
    /**
     * The picker maps 2 to the unrestricted label, 0 to female and any other value to male. The
     * default of 2 is sent unless the picker changes it, but submit still needs tvGender to be
     * filled.
     */
    public int gender = 2;
    /**
     * Read from the launching intent's "typeId" extra, default 0, and used to load the job list.
     */
    public int typeId;
    public WorkTypeDialog jobDialog;
    public ConfirmDialog realNameDialog;

    /**
     * Used for both ways into the search screen (address tap and marker tap) and matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SEARCH_POI=0;

    public TencentMap tencentMap;
    public BottomSheetBehavior bottomSheet;


    /**
     * Holds the address argument of onPlaceSelected, not the place name shown in tvAddress.
     */
    public String selectedPoiName;
    /**
     * The coordinates sent on submit and the point used for city-name lookups. Set in initMap,
     * then replaced by each showPoiMarker call.
     */
    public com.tencent.tencentmap.mapsdk.maps.model.LatLng selectedLatLng;
    public CompassSensor locationTracker;
    /**
     * centerMarker is the labelled marker at the chosen place, fixedMarker stays at the screen
     * centre while the map pans, and locateMarker marks the device position and is created at most
     * once.
     */
    public Marker centerMarker;
    public Marker fixedMarker;
    public Marker locateMarker;
    /**
     * Set by a fling and cleared on touch-down; locateRunnable reads it to wait for a fling to
     * finish before geocoding.
     */
    public boolean mapDragging;

    /**
     * Touch-down coordinates that onUp compares against to tell a drag from a tap.
     */
    public float touchDownX;

    public float touchDownY;
    public boolean locateEnabled=true;

    /**
     * Estimates the keyboard height as the root view height minus the bottom of the visible window
     * frame. For example, a root of 2400 px with the frame ending at 1500 gives 900, which counts
     * as shown: the sheet expands and clBottom moves below the header. Under 200 px, such as a
     * navigation bar, counts as hidden and clBottom returns above lin_bottom.
     */
    private void setupKeyboardListener() {
        final View decorView = getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int keyboardHeight = 0; // Store keyboard height to track changes

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                int keypadHeight = screenHeight - rect.bottom;

                // Avoid redundant processing if keyboard height hasn't changed
                if (keyboardHeight == keypadHeight) {
                    return;
                }

                keyboardHeight = keypadHeight;

                // Casting to RelativeLayout.LayoutParams requires clBottom's parent to be a
                // RelativeLayout; any other parent throws ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)clBottom.getLayoutParams();
                if (keypadHeight < 200) { // Keyboard hidden
                    params.removeRule(RelativeLayout.BELOW);
                    params.addRule(RelativeLayout.ABOVE, R.id.lin_bottom);
                } else { // Keyboard visible
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    params.removeRule(RelativeLayout.ABOVE);
                    params.addRule(RelativeLayout.BELOW, R.id.include);
                }
                clBottom.setLayoutParams(params);
            }
        };
        clBottom.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }


    /**
     * Called from onMapLoaded so the projection can turn the camera target into a valid screen
     * pixel. setFixingPoint pins the unlabelled marker to that pixel, so it stays put while the
     * map moves beneath it. It starts hidden, and onScroll shows it.
     */
    private void createCenterMarker() {
        com.tencent.tencentmap.mapsdk.maps.model.LatLng mapCenter = tencentMap.getCameraPosition().target;
        // 获取地图中心点对应的屏幕坐标
        Point screenPoint = tencentMap.getProjection().toScreenLocation(mapCenter);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(MapUtils.createMarkerBitmap(this,"",false));

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(markerIcon);
        // 设置Marker的锚点
        markerOptions.anchor(0.5f, 0.5f);
        // 设置Marker的位置
        markerOptions.position(mapCenter);

        fixedMarker = tencentMap.addMarker(markerOptions);
        // 设置Marker在屏幕上的固定位置
        fixedMarker.setFixingPoint(screenPoint.x, screenPoint.y);
        // Index 1 keeps it below centerMarker, which uses 2, when both are visible.
        fixedMarker.setZIndex(1);
        fixedMarker.setVisible(false);
    }

    /**
     * Does nothing for a null location or once the marker exists. Only the first call re-centres
     * the camera on the position.
     */
    private void showLocateMarker(com.tencent.tencentmap.mapsdk.maps.model.LatLng location){
        if (locateMarker==null&&location!=null){
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(location));
            MarkerOptions options=new MarkerOptions();
            Bitmap bm= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_locate_start);
            BitmapDescriptor bmDesc= BitmapDescriptorFactory.fromBitmap(bm);
            options.icon(bmDesc);
            // 设置Marker的锚点
            options.anchor(0.5f, 0.5f);
            // 设置Marker的位置
            options.position(location);
            locateMarker=tencentMap.addMarker(options);
        }
    }


    /**
     * The one sink for reverse-geocode results from initMap, the location button and the end of a
     * drag. The place name becomes the marker label and the address text.
     */
    public MapEventListener poiListener=new MapEventListener() {

        @Override
        public void onPlaceSelected(String placeName, String placeAddress, com.tencent.tencentmap.mapsdk.maps.model.LatLng location) {
            /*选中*/
            showPoiMarker(placeName,location);
            tvAddress.setText(placeName);
            selectedPoiName=placeAddress;
        }

        @Override
        public void onDataEvent(int eventType, String msg, Object objData) {

        }
    };


    /**
     * The permission request result is not checked here, so the map still loads without
     * permission. zoomTo(16) runs before the fallback reads the camera target. The first reverse
     * geocode runs right away, but fixedMarker waits for the map-loaded callback. The compass
     * sensor started here is stopped in onDestroy.
     */
    private void initMap() {
        PermissionUtils.requestLocationPermissions(this);
        tencentMap = mapView.getMap();
        tencentMap.setMyLocationEnabled(true);
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        tencentMap.setOnMarkerClickListener(this);
        tencentMap.addTencentMapGestureListener(this);
        if (AppConstants.currentLatLng!=null) {
            selectedLatLng=AppConstants.currentLatLng;
        }else {
            selectedLatLng = tencentMap.getCameraPosition().target;
        }
        MapUtils.reverseGeocode(this,selectedLatLng,poiListener);
        tencentMap.setOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                createCenterMarker();
            }
        });
        locationTracker=new CompassSensor(this);
        if (locationTracker!=null){
            locationTracker.startListening();
        }

    }


    /**
     * Both 0 means no age limit and is sent unchanged. Both stay 0 until the picker reports a
     * range.
     */
    public int ageLow;
    public int ageHigh;
    public AgePickerDialog ageDialog;

    /**
     * Does nothing for null. Otherwise it pans to the point and makes the labelled marker the
     * visible one, hiding the screen-fixed one. It is called from onResume and before
     * showPoiMarker in onActivityResult.
     */
    private void moveToPoint(com.tencent.tencentmap.mapsdk.maps.model.LatLng location){
        if(location==null){
            return;
        }
        // 移动到中心点
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        if(centerMarker!=null){
            centerMarker.setVisible(true);
        }
        if(fixedMarker!=null){
            fixedMarker.setVisible(false);
        }
    }

    /**
     * Checks run in this order: double tap, login, real-name flag, address, job, pay, age, gender,
     * count, location permission. The first failure shows a toast, a dialog or the login screen
     * and returns, so nothing is sent.
     */
    private void submitRecruit() {
        if (ThrottleUtils.isDoubleClick()){
            return;
        }
        if (!AppUtils.isLoggedIn(this)) {
            // 跳转到登录页面
            LoginHelper.getInstance().startLogin(this);
            return;
        }
        // A stored "isReal" of 0 blocks submission with the verification dialog; any other value
        // proceeds.
        if (SpUtils.getInt(this, "isReal") == 0) {
            showRealNameDialog();
            return;
        }

        String address = etAddressDetail.getText().toString().trim();
        if(address==null||address.isEmpty()){
            ToastUtil.showFreshToast(this,"请填写详细地址",1000);
            return;
        }
        if(jobName==null||jobName.isEmpty()){
            ToastUtil.showFreshToast(this,"未选择工种",1000);
            return;
        }
        String low = etLowestPay.getText().toString().trim();
        if(low==null||low.isEmpty()||low.equals(".")){
            ToastUtil.showFreshToast(this,"未选择薪酬",1000);
            return;
        }else {
            // The field takes decimals (numberDecimal), so a lone "." is the only text that is no
            // number. Only 0 is rejected here.
            double salary=Double.parseDouble(low);
            if(salary==0){
                ToastUtil.showFreshToast(this,"薪酬不能小于0",1000);
                return;
            }
        }
        // Age and gender are checked by their displayed text, because the fields behind them
        // already hold defaults (0/0 and 2) before any picker is used.
        String age = tvAge.getText().toString().trim();
        if(age==null||age.isEmpty()){
            ToastUtil.showFreshToast(this,"请选择年龄范围",1000);
            return;
        }
        String genderString = tvGender.getText().toString().trim();
        if(genderString==null||genderString.isEmpty()){
            ToastUtil.showFreshToast(this,"请选择性别",1000);
            return;
        }
        String num = etNum.getText().toString().trim();
        if(num.isEmpty()){
            ToastUtil.showFreshToast(this,"请填写招聘人数",1000);
            return;
        }
        // Comes last, so when requestLocationPermissions returns false the user fills nothing
        // again but must tap send again.
        if (!PermissionUtils.requestLocationPermissions(this)) {
            return;
        }
        CreateRecruitModel recruitModel=new CreateRecruitModel();
        recruitModel.setAddr(address);
        recruitModel.setAgeLow(0);
        recruitModel.setAgeHigh(0);
        // DISTRICT_CODE must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        recruitModel.setAreaId(Integer.parseInt(AppConstants.DISTRICT_CODE));
        recruitModel.setAgeHigh(ageHigh);
        recruitModel.setAgeLow(ageLow);
        recruitModel.setGender(gender);
        // etNum takes digits only (number) and is not empty here.
        recruitModel.setNum(Integer.parseInt(num));
        // The coordinates are sent as strings built from selectedLatLng, which is the last
        // geocoded or searched place.
        recruitModel.setLat(String.valueOf(selectedLatLng.getLatitude()));
        recruitModel.setLon(String.valueOf(selectedLatLng.getLongitude()));
        recruitModel.setSalary(Double.parseDouble(low));
        recruitModel.setTypeId(jobId);
        presenter.createRecruit(recruitModel);

    }

    /**
     * Android offers a touch to child views first, so this listener only sees touches that no
     * child handled. Consuming those keeps them from falling through to the map under the sheet.
     */
    private void blockTouchOnContent() {

        // 拦截linContent的触摸事件
        linContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // 返回true表示消费事件，不继续向下传递
                return true;
            }
        });
    }



    /**
     * The dialog is built once and reused, so its listener and state persist between openings. A
     * range of 0 and 0 shows the unrestricted label, and otherwise, for example, 18 and 45 shows
     * "18~45岁".
     */
    private void showAgePicker() {
        if(ageDialog==null){
            ageDialog=new AgePickerDialog(this);
            ageDialog.setCanceledOnTouchOutside(false);
            ageDialog.setListener(new AgePickerDialog.OnAgeRangeListener() {
                @Override
                public void onAgeRangeSelected(int low, int high) {
                    ageLow=low;
                    ageHigh=high;
                    tvAge.setText(ageLow==0&&ageHigh==0?"不限":ageLow + "~" + ageHigh+"岁");
                }
            });
            ageDialog.show();
        }else {
            ageDialog.show();
        }
    }

    /**
     * A new dialog is built on every call, and its texts are set after show(). Confirming opens
     * AuthActivity and cancelling does nothing; either way the submission is not retried, so the
     * user must tap send again.
     */
    private void showRealNameDialog() {
        realNameDialog=new ConfirmDialog(this);
        realNameDialog.setCanceledOnTouchOutside(false);
        realNameDialog.show();
        realNameDialog.setSureText("立即认证");
        realNameDialog.setCancelText("稍后");
        realNameDialog.setDescText("您还没有实名认证");
        realNameDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                startActivity(new Intent(SendRecruitActivity.this, AuthActivity.class));
            }
            @Override
            public void onCancel() {
            }
        });
    }

    public GenderPickerDialog genderDialog;

    /**
     * Built once and reused like the age picker. For example, a pick of 0 stores 0 and shows the
     * female label, and a pick of 2 shows the unrestricted label.
     */
    private void showGenderPicker() {
        if(genderDialog==null){
            genderDialog=new GenderPickerDialog(this);
            genderDialog.setCanceledOnTouchOutside(false);
            genderDialog.setListener(new GenderPickerDialog.OnGenderSelectedListener() {
                @Override
                public void onGenderSelected(int gender) {
                    SendRecruitActivity.this.gender = gender;
                    tvGender.setText(SendRecruitActivity.this.gender==2?"不限":SendRecruitActivity.this.gender==0?"女":"男");
                }
            });
            genderDialog.show();
        }else {
            genderDialog.show();
        }
    }

    // 处理POI选中事件
    private void showPoiMarker(String placeName,LatLng poiLocation) {
        // Updating selectedLatLng here makes every place shown on the map the place that submit
        // sends.
        selectedLatLng=poiLocation;
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(MapUtils.createMarkerBitmap(this, placeName,true));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(markerIcon);

        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(poiLocation);

        // The old labelled marker is removed before a new one is added, so only one labelled
        // marker is ever on the map.
        if(centerMarker!=null){
            centerMarker.remove();
        }
        centerMarker = tencentMap.addMarker(markerOptions);
        centerMarker.setZIndex(2);
        centerMarker.setClickable(true);
        centerMarker.setVisible(true);
        if(fixedMarker!=null){
            fixedMarker.setVisible(false);
        }

        // Scales from 1.2 to 1.0 with a bounce over 700 ms, so the marker visibly lands on the new
        // place.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
        android.view.animation.Interpolator interpolator = AnimationUtils.loadInterpolator(this, android.R.anim.bounce_interpolator);
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(700);
        centerMarker.setAnimation(scaleAnimation);
        centerMarker.startAnimation();
    }



    /**
     * Only called when a current position exists, so showLocateMarker has created locateMarker
     * before it is handed to the compass tracker.
     */
    private void refreshLocateMarker(){
        showLocateMarker(AppConstants.currentLatLng);
        if (locationTracker!=null){
            locationTracker.setMarker(locateMarker);
        }
    }

    /**
     * The dialog is built once around orderList, and the selected position indexes that same list
     * for the id. The list must therefore still match the dialog's rows when a job is picked.
     */
    private void showJobPicker() {
        if(jobDialog==null){
            jobDialog=new WorkTypeDialog(this,orderList);
            jobDialog.setCanceledOnTouchOutside(false);
            jobDialog.setItemSelectListener(new WorkTypeDialog.ItemSelectListener() {
                @Override
                public void onItemSelected(int position, String name) {
                    jobId=orderList.get(position).getId();
                    jobName = name;
                    tvJobs.setText(jobName);
                }
            });
            jobDialog.show();
        }else {
            jobDialog.show();
        }
    }


    /**
     * Created in initView and refilled in place by onOrderListLoaded. A tap on the job row reloads
     * it when it is still empty.
     */
    public List<GeneralOrderModel> orderList;


    /**
     * Created with the main thread's looper during construction, so what it runs can touch the
     * views and the map. What 16 expands the sheet, and the same handler schedules locateRunnable.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler=new Handler(){
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 16:
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
            }
        };
    };


    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true,true, Color.WHITE);
        setPresenter(new CreateRecruitPresenter(this));
        typeId = getIntent().getIntExtra("typeId", 0);
        tvTitle.setText("急招发布");
        linBack.setVisibility(View.VISIBLE);
        orderList = new ArrayList<>();
        bottomSheet = BottomSheetBehavior.from(linContent);
        blockTouchOnContent();
        initMap();
        presenter.loadGeneralOrders(typeId);
    }

    @Override
    public void onCreateSuccess(HttpResult httpResult) {
        ToastUtil.showFreshToast(this,"发布成功",1000);
        String recruitNo= (String) httpResult.getData();
        Bundle bundle=new Bundle();
        bundle.putString("recruitNo", recruitNo);
        navigateToWithBundle(RecruitDetailsActivity.class,bundle);
        finish();
    }

    @Override
    public void onOrderListLoaded(List<GeneralOrderModel> orderTypeList) {
        if (orderTypeList!=null&&orderTypeList.size()>0){
            orderList.clear();
            orderList.addAll(orderTypeList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断请求码和结果码是否匹配
        if (resultCode!=RESULT_OK){
            return;
        }
        if (requestCode == REQUEST_CODE_SEARCH_POI&& data != null) {
            // 获取传递的数据
            Bundle bundle = data.getExtras();
            if(bundle!=null){
                // 获取传递的数据中的特定键值对的值
                String poiName=bundle.getString("name");
                String address=bundle.getString("address");
                double latitude=bundle.getDouble("latitude");
                double longitude=bundle.getDouble("longitude");
                LatLng position= new LatLng(latitude,longitude);
                moveToPoint(position);
                showPoiMarker(poiName,position);
                tvAddress.setText(poiName);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_recruit;
    }

    @OnClick({R.id.lin_back,R.id.lin_first,R.id.tv_send_immediately,R.id.lin_gender,R.id.lin_age,R.id.tv_address,R.id.iv_location,R.id.tv_reduce,R.id.tv_plus})
    public void onClick(View v) {
        etAddressDetail.clearFocus();
        etLowestPay.clearFocus();
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            // Needs both permission and a known position. The camera re-centres, and the geocode
            // result then moves the labelled marker and address through poiListener.
            case R.id.iv_location:
                if (PermissionUtils.requestLocationPermissions(this)){
                    if (AppConstants.currentLatLng!=null){
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(AppConstants.currentLatLng));
                        MapUtils.reverseGeocode(this,AppConstants.currentLatLng,poiListener);
                    }
                }
                break;
            // The count never goes below 1. An emptied count is left for the user to type.
            case R.id.tv_reduce:
                if (etNum.getText().toString().trim().isEmpty()) break;
                int num=Integer.parseInt(etNum.getText().toString().trim());
                if (num>1){
                    etNum.setText(String.valueOf(--num));
                }
                break;
            // Only counts of 1 or more go up, so "3" becomes "4" while "0" stays as typed.
            case R.id.tv_plus:
                if (etNum.getText().toString().trim().isEmpty()) break;
                int cnt=Integer.parseInt(etNum.getText().toString().trim());
                if (cnt>=1){
                    etNum.setText(String.valueOf(++cnt));
                }
                break;
            // With no job list yet, the tap reloads it and the picker opens only on a later tap.
            case R.id.lin_first://工种
                if (orderList!=null&&orderList.size()>0){
                    showJobPicker();
                }else {
                    presenter.loadGeneralOrders(typeId);
                }
                break;
            case R.id.lin_gender:
                showGenderPicker();
                break;
            case R.id.tv_address:
                // The search screen gets the city of the current selection, and its result returns
                // through onActivityResult.
                Intent intent = new Intent(SendRecruitActivity.this, SearchPOIActivity.class);
                intent.putExtra("city_name",tencentMap.getCityName(selectedLatLng));
                // 传递地图资讯信息到寻址活动
                // 启动寻址活动
                Intent searchIntent = new Intent(intent);
                startActivityForResult(searchIntent, REQUEST_CODE_SEARCH_POI);

                break;
            case R.id.tv_send_immediately:
                submitRecruit();
                break;
            case R.id.lin_age:
                showAgePicker();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationTracker!=null){
            locationTracker.stopListening();
        }
        mapView.onDestroy();
    }


    @Override
    public boolean onDown(float x, float y) {
        touchDownX=x;
        touchDownY=y;
        mapDragging=false;
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        // 处理地图拖动结束后的逻辑，例如更新数据或执行其他操作
        if(fixedMarker!=null){
            if(fixedMarker.isVisible()){
                if(x!=touchDownX&&y!=touchDownY){
                    handler.removeCallbacks(locateRunnable);
                    handler.postDelayed(locateRunnable,10);
                }
            }
        }
        return false;
    }

    @Override
    public boolean onScroll(float distanceX, float distanceY) {
        if(centerMarker!=null){
            centerMarker.setVisible(false);
        }
        if(fixedMarker!=null){
            fixedMarker.setVisible(true);
        }
        return false;
    }

    @Override
    public boolean onFling(float velocityX, float velocityY) {
        mapDragging=true;
        return false;
    }

    @Override
    public void onMapStable() {

    }

    @Override
    public boolean onSingleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return false;
    }
    // 地图拖动停止后，按当前中心点重新逆地址解析
    public Runnable locateRunnable = new Runnable() {
        @Override
        public void run() {
            if (mapDragging){
                mapDragging=false;
                handler.postDelayed(this,500);
            }else {
                CameraPosition cameraPosition = tencentMap.getCameraPosition();
                MapUtils.reverseGeocode(SendRecruitActivity.this,cameraPosition.target,poiListener);
            }
        }
    };

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == centerMarker){
            // 处理标记点点击事件
            Intent intent = new Intent(SendRecruitActivity.this, SearchPOIActivity.class);
            intent.putExtra("city_name", tencentMap.getCityName(selectedLatLng));
            startActivityForResult(new Intent(intent), REQUEST_CODE_SEARCH_POI);

        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        moveToPoint(selectedLatLng);
        if (AppConstants.currentLatLng!=null){
            refreshLocateMarker();
        }
        // 刷新线性布局
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)clBottom.getLayoutParams();
        params.removeRule(RelativeLayout.BELOW);
        params.addRule(RelativeLayout.ABOVE,R.id.lin_bottom);
        clBottom.setLayoutParams(params);
    }
}
