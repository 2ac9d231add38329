/*
 * Shows one work order to the worker, combining a map of the route to the order with a bottom
 * sheet of order details and actions. onResume asks OrderPresenter for the details, and the
 * presenter calls back loadOrderDetail, which stores orderModel and currentLocation and ends in
 * updateStatusView; that call sets the progress steps and the label of the main action button, and
 * onClickView chooses its action by matching that label. While the status is below 21,
 * messageHandler reposts message 18 every 3 s, and each run writes the order location into
 * routePoints and calls updateRoute to plan a walking or driving route from the device location.
 * Other actions (quote, start code, cancel, remind) go through presenter calls whose callbacks
 * reload the status or finish the activity. initView must run before anything else because it
 * creates the presenter, orderBean, timer, map and receiver, and onDestroy undoes the event bus,
 * timer, handler loop and receiver registrations.
 */
package com.dorrivan.lws.activity.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.BrowsePhotoAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.OrderBean;
import com.dorrivan.lws.model.OrderModel;
import com.dorrivan.lws.widget.CustomRelativeLayout;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;
import com.tencent.tencentmap.mapsdk.vector.utils.animation.MarkerTranslateAnimator;

import app.network.base.HttpResult;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ImageBrowseDialog;
import app.ui.dialog.VerifyPasswordDialog;
import app.ui.dialog.QuoteDialog;
import app.listener.DataChangeListener;
import app.presenter.OrderPresenter;
import app.util.ThrottleUtils;
import app.util.PermissionUtils;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.StatusBarUtils;
import app.util.RouteOverlay;
import app.util.ToastUtil;
import app.util.MapUtils;
import app.view.OrderActionView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderPresenter> implements OrderActionView, TencentMapGestureListener {
    @BindView(R.id.head_image)
    CircleImageView ivHead;
    @BindView(R.id.iv_start0)
    ImageView ivStart0;
    @BindView(R.id.iv_start1)
    ImageView ivStart1;
    @BindView(R.id.iv_start2)
    ImageView ivStart2;
    @BindView(R.id.iv_start3)
    ImageView ivStart3;
    @BindView(R.id.iv_start4)
    ImageView ivStart4;
    @BindView(R.id.tv_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_right)
    TextView tvRightTitle;
    @BindView(R.id.tv_theme)
    TextView tvTitle;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_diff_price)
    TextView tvDiffPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detail)
    TextView tvDesc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_appointment_date)
    TextView tvAppointmentDate;
    @BindView(R.id.tv_evalu_content)
    TextView tvEvaluContent;
    @BindView(R.id.rcy_work_order)
    RecyclerView recyOrderView;
    @BindView(R.id.rcy_comments)
    RecyclerView recyCommentView;
    @BindView(R.id.rly_price)
    RelativeLayout rlyPrice;
    @BindView(R.id.rly_diff_price)
    RelativeLayout rlyDiffPrice;
    @BindView(R.id.rly_info)
    RelativeLayout rlyInfo;
    @BindView(R.id.rl_appointment)
    RelativeLayout rlAppointment;
    @BindView(R.id.rly_repeat_price)
    RelativeLayout rlyRepeatPrice;
    @BindView(R.id.rly_bottom)
    RelativeLayout rlyBottom;
    @BindView(R.id.lin_describle)
    LinearLayout linDescrible;
    @BindView(R.id.lin_evalu)
    LinearLayout linEvalu;
    @BindView(R.id.lin_evalu_content)
    LinearLayout linEvaluContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_quote_price)
    TextView tvQuotePrice;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_quote_state)
    TextView tvQuoteState;
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.lin_order_detail)
    LinearLayout linOrderDetail;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_finish_job)
    TextView tvFinishJob;
    @BindView(R.id.lin_content)
    CustomRelativeLayout rlContent;
    @BindView(R.id.iv_tep_one)
    ImageView ivTepOne;
    @BindView(R.id.iv_tep_two)
    ImageView ivTepTwo;
    @BindView(R.id.iv_tep_three)
    ImageView ivTepThree;
    @BindView(R.id.iv_tep_four)
    ImageView ivTepFour;
    @BindView(R.id.iv_tep_five)
    ImageView ivTepFive;
    @BindView(R.id.tv_settled)
    TextView tvSettled;
    @BindView(R.id.tv_working)
    TextView tvWorking;
    @BindView(R.id.ling_one)
    View lingOne;
    @BindView(R.id.ling_two)
    View lingTwo;
    @BindView(R.id.ling_three)
    View lingThree;
    @BindView(R.id.ling_four)
    View lingFour;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_agree_price)
    TextView tvAgreePrice;
    @BindView(R.id.map_view_order)
    TextureMapView mapView;

    /**
     * Taken from mapView in initMap; this activity registers itself on it as the gesture listener,
     * so touching the map collapses the sheet.
     */
    private TencentMap tencentMap;
    /**
     * Draws the start marker and the walking or driving route on tencentMap; it receives
     * routePoints once in initMap.
     */
    private RouteOverlay routeHelper;
    private MarkerTranslateAnimator markerAnimator;
    private Marker startMarker, endMarker;

    /**
     * Two route endpoints. Index 0 is the device location, refreshed at the start of each
     * updateRoute. Index 1 is the order location, written by message 18 just before updateRoute
     * runs.
     */
    private LatLng[] routePoints;
    /**
     * Starts as the "workId" intent extra and is replaced by the server's order number on every
     * detail load; every action builds a fresh OrderBean from it.
     */
    private String orderNo;
    private BottomSheetBehavior sheetBehavior;
    private ConfirmDialog cancelDialog;
    private Dialog mapDialog;
    private Dialog callDialog;
    private VerifyPasswordDialog codeDialog;
    private List<String> imageList;
    private BrowsePhotoAdapter imageAdapter;
    /**
     * Holds only the order number from the intent and is reused for every detail and status
     * reload.
     */
    private OrderBean orderBean;
    /**
     * Null until the first detail response with data arrives; the click paths that need it check
     * for null first.
     */
    private OrderModel orderModel;
    /**
     * Two-minute countdown shown in place of the remind icon after a reminder is sent.
     */
    private CountDownTimer remindTimer;
    private List<String> evaluateImageList;
    private BrowsePhotoAdapter evaluateAdapter;
    /**
     * True from an ACTION_DOWN seen while the sheet was expanded until the matching ACTION_UP; see
     * dispatchTouchEvent.
     */
    private boolean touchActive;
    private boolean infoExpanded = false;
    private ImageBrowseDialog listDialog;
    private QuoteDialog priceDialog;
    private String priceInput;
    /**
     * The "type" intent extra (0 when absent); only values above 0 enable the socket work in
     * onResume.
     */
    private int workType;
    private OrderMessageReceiver messageReceiver;
    /**
     * The "state" intent extra (0 when absent), read once in onResume.
     */
    private int workState;
    private View mapPickerView;  // 地图选择弹窗视图
    private LatLng currentLocation;  // 订单坐标，初始为当前定位
    private boolean firstCameraMove = true;  // 记录是否为首次移动地图
    /**
     * Arrival state returned by the route planner. It is passed back into each planning call, and
     * updateRoute clears it when the two points are under 100 apart.
     */
    private boolean arrivalFlag = false;
    private boolean autoRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order2;
    }

    @Override
    public void initView() {
        // 设置状态栏样式
        StatusBarUtils.setStatusBar(this, true, true, 0xFFFFFFFF);
        // 注册事件总线
        org.simple.eventbus.EventBus.getDefault().register(this);
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("我的工作");
        tvRightTitle.setText("导航");
        tvRightTitle.setTextColor(getResources().getColor(R.color.white));
        tvRightTitle.setBackgroundResource(R.drawable.shape_publish);
        // 初始化一次并复用
        mapPickerView = getLayoutInflater().inflate(R.layout.dialog_map, null);
        //底部隐藏导航栏
        sheetBehavior = BottomSheetBehavior.from(rlContent);
        // Both the detail request and the order number fall back to null here if the extra is
        // missing.
        orderNo = getIntent().getStringExtra("workId");
        workType = getIntent().getIntExtra("type", 0);
        workState = getIntent().getIntExtra("state", 0);
        // These two lists are later cleared and refilled in place, with notifyDataSetChanged,
        // rather than replaced, so the adapters built from them keep showing current data.
        imageList = new ArrayList<>();
        evaluateImageList = new ArrayList<>();
        imageAdapter = new BrowsePhotoAdapter(imageList, this);
        evaluateAdapter = new BrowsePhotoAdapter(evaluateImageList, this);
        LinearLayoutManager orderlayoutManager = new LinearLayoutManager(this);
        orderlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager commentlayoutManager = new LinearLayoutManager(this);
        commentlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyOrderView.setLayoutManager(orderlayoutManager);
        recyCommentView.setLayoutManager(commentlayoutManager);
        recyOrderView.setAdapter(imageAdapter);
        recyCommentView.setAdapter(evaluateAdapter);
        // The presenter must exist before onResume, which runs after initView and immediately
        // calls presenter.loadOrderDetail.
        setPresenter(new OrderPresenter(this));
        orderBean = new OrderBean();
        orderBean.setOrderNo(orderNo);
        // Order matters: the timer must exist before the remind icon can be tapped, bindListeners
        // needs the adapters created above, and initMap needs the bound mapView.
        initRemindTimer();
        bindListeners();
        initMap();
        registerMessageReceiver();
    }

    private void toggleInfo() {
        infoExpanded = !infoExpanded;
        linOrderDetail.setVisibility(infoExpanded ? View.VISIBLE : View.GONE);
    }

    /** 初始化地图 */
    private void initMap() {
        tencentMap = mapView.getMap();
        tencentMap.addTencentMapGestureListener(this);

        // Both endpoints start at the device's last known location, so the route has zero length
        // until the first detail response supplies the order coordinates.
        routePoints = new LatLng[2];
        routePoints[0] = AppConstants.currentLatLng;
        routePoints[1] = AppConstants.currentLatLng;
        // 初始化当前位置
        currentLocation = AppConstants.currentLatLng;
        // 初始化 RouteOverlay
        routeHelper = new RouteOverlay(this, tencentMap);
        routeHelper.setEndpoints(routePoints);
        // 移动地图到当前位置
        moveCameraToCurrent();
    }

    /** 提醒按钮的倒计时 */
    private void initRemindTimer() {
        // 120000 ms total with a tick each 1000 ms. The label assumes a single-digit minute. For
        // example, 95000 ms left gives minutes 1 and seconds 35, shown as "01:35", and 65000 ms
        // gives 1 and 5, shown as "01:05".
        remindTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long minutes = millisUntilFinished / 60000;
                long seconds = (millisUntilFinished - minutes * 60 * 1000) / 1000;
                if (seconds < 10) {
                    tvTimer.setText("0" + minutes + ":" + "0" + seconds);
                } else {
                    tvTimer.setText("0" + minutes + ":" + seconds);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the remind icon comes back so another reminder can be
                // sent.
                tvTimer.setVisibility(View.GONE);
                ivRemind.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * 通过当前经纬度设置地图中心
     */
    private void moveCameraToCurrent() {
        // currentLocation is the device location until the first detail load, and the order
        // location afterwards. Moving the center south by 0.003 degrees places that point above
        // the middle of the screen.
        if (currentLocation != null) {
            // 中心点纬度下移 0.003
            final LatLng centerPoint = new LatLng(currentLocation.getLatitude() - 0.003, currentLocation.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(centerPoint, 16f, 0, 0)  // 缩放级别、倾角、旋转角
            );
            tencentMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Created on the main thread as a field, so its messages run on the UI thread and may touch
     * views and the map directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 16 is posted by updateStatusView and message 18 by loadOrderDetail; message
            // 18 also reposts itself.
            if (msg.what == 16) {
                // 展开底部面板
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else if (msg.what == 18) {
                // 刷新路线
                routePoints[1] = currentLocation == null ? AppConstants.currentLatLng : currentLocation;
                updateRoute();
                // Removing before reposting keeps at most one pending 18, so the 3-second loop
                // never multiplies when loadOrderDetail also posts 18 on each refresh.
                messageHandler.removeMessages(18);
                messageHandler.sendEmptyMessageDelayed(18, 3000);
            }
        }
    };

    /** 更新订单状态视图 */
    private void updateStatusView(int status) {
        // 折叠状态时延时展开底部面板
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            // Removing first means several refreshes in a row cause only one expand, 1.5 s after
            // the last of them.
            messageHandler.removeMessages(16);
            messageHandler.sendEmptyMessageDelayed(16, 1500);
        }

        // 进度步骤
        tvAgreePrice.setTextColor(status >= 12 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.text_grey0));
        tvPayment.setTextColor(status >= 13 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.text_grey0));
        tvWorking.setTextColor(status >= 20 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.text_grey0));
        tvFinishJob.setTextColor(status >= 21 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.text_grey0));
        tvSettled.setTextColor(status >= 30 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.text_grey0));

        ivTepOne.setImageResource(status >= 12 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
        ivTepTwo.setImageResource(status >= 13 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
        ivTepThree.setImageResource(status >= 20 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
        ivTepFour.setImageResource(status >= 21 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
        ivTepFive.setImageResource(status >= 30 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);

        lingOne.setBackgroundColor(status >= 13 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.color_line4));
        lingTwo.setBackgroundColor(status >= 20 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.color_line4));
        lingThree.setBackgroundColor(status >= 21 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.color_line4));
        lingFour.setBackgroundColor(status >= 30 ? getResources().getColor(R.color.text_green3) : getResources().getColor(R.color.color_line4));

        // 状态20及以后隐藏取消订单按钮
        tvCancelOrder.setVisibility(status >= 20 ? View.GONE : View.VISIBLE);
        // The labels set here decide what onClickView does, since it matches on text: "开始工作" opens
        // the code dialog, "查看交易详情" opens settlement, and "完成工作" falls through to payOrder. Status
        // values not listed only update the steps and the cancel button.
        switch (status) {
            case 11:
                // Status 11 shows the state label without setting its text, so the text stays
                // whatever the layout or an earlier call left there.
                tvQuotePrice.setVisibility(View.GONE);
                tvQuoteState.setVisibility(View.VISIBLE);
                break;
            case 12:
                tvQuotePrice.setVisibility(View.GONE);
                tvQuoteState.setVisibility(View.VISIBLE);
                tvQuoteState.setText("正在确认报价请耐心等候...");
                break;
            case 13:
                tvQuoteState.setVisibility(View.GONE);
                tvQuotePrice.setVisibility(View.VISIBLE);
                tvQuotePrice.setText("开始工作");
                // orderModel is non-null here because updateStatusView is only called at the end
                // of loadOrderDetail, after its null check. The supplement-price row shows only
                // while getSpreadCount() is 0.
                if (orderModel.getSpreadCount() == 0) {
                    rlyRepeatPrice.setVisibility(View.VISIBLE);
                } else {
                    rlyRepeatPrice.setVisibility(View.GONE);
                }
                break;
            case 20:
                tvQuoteState.setVisibility(View.GONE);
                tvQuotePrice.setVisibility(View.VISIBLE);
                tvQuotePrice.setText("完成工作");
                if (orderModel.getSpreadCount() == 0) {
                    rlyRepeatPrice.setVisibility(View.VISIBLE);
                } else {
                    rlyRepeatPrice.setVisibility(View.GONE);
                }
                break;
            case 21:
                tvRightTitle.setVisibility(View.GONE);
                tvQuotePrice.setVisibility(View.GONE);
                tvQuoteState.setVisibility(View.VISIBLE);
                rlyRepeatPrice.setVisibility(View.GONE);
                tvQuoteState.setText("已确认完成工作请等待结算...");
                break;
            case 30:
                tvRightTitle.setVisibility(View.GONE);
                tvContract.setVisibility(View.GONE);
                tvQuoteState.setVisibility(View.GONE);
                tvQuotePrice.setVisibility(View.VISIBLE);
                tvQuotePrice.setText("查看交易详情");
                break;
            case 40:
                // After the toast, status 40 closes the page; no break is needed because this is
                // the last case.
                ToastUtil.showFreshToast(this, "该订单已取消", 1000);
                finish();
        }

    }

    private void bindListeners() {
        // Consuming every touch on the sheet keeps taps from reaching the map under it.
        rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //防止底部导航栏，点击后穿透效应影响下层视图
                return true;
            }
        });
        // A drag-up on the sheet reloads with requestCode 0, so the full header rebinding and
        // route restart in loadOrderDetail run again.
        rlContent.setCallListener(new CustomRelativeLayout.OnDragUpListener() {
            @Override
            public void onDragUp() {
                //抬起刷新订单状态
                presenter.loadOrderDetail(orderBean, 0);
            }
        });
        // Tapping any thumbnail opens the browser with the whole list; the tapped position is not
        // passed on.
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showListDialog(imageList);
            }
        });
        evaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showListDialog(evaluateImageList);
            }
        });
    }

    /**
     * Presenter callback for detail loads. requestCode 0, the only code this class passes, rebinds
     * the header, photos and route. Any other code only stops the route once status reaches 21.
     * Both paths then refresh the address, prices, contact, evaluation and status.
     */
    @Override
    public void loadOrderDetail(HttpResult<OrderModel> result, int requestCode) {
        orderModel = result.getData();
        // A response without data leaves the screen as it was.
        if (orderModel == null) {
            return;
        }
        orderNo = orderModel.getOrderNo();
        // Coordinates arrive as strings. From here on currentLocation is the order location, used
        // as the route end and the camera center.
        currentLocation = new LatLng(Double.parseDouble(orderModel.getLat()), Double.parseDouble(orderModel.getLon()));
        if (requestCode == 0) {
            tvTitle.setText(orderModel.getWorkType());
            tvPublishName.setText(orderModel.getNickName());
            if (!TextUtils.isEmpty(orderModel.getDescr())) {
                tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
                tvDesc.setText(orderModel.getDescr());
            }
            String date = AppUtils.formatDateTime(orderModel.getCreateTime());
            tvDate.setText(date);
            com.bumptech.glide.Glide.with(this).load(orderModel.getAvatar()).into(ivHead);
            // The appointment row is shown only when getDateBegin() exceeds 1000; otherwise its
            // visibility is left untouched.
            if (orderModel.getDateBegin() > 1000) {
                rlAppointment.setVisibility(View.VISIBLE);
                String appointmentTime = AppUtils.formatDateTime(orderModel.getDateBegin());
                tvAppointmentDate.setText(appointmentTime);
            }
            // A null image list keeps the previously shown photos.
            if (orderModel.getImage() != null) {
                imageList.clear();
                imageList.addAll(orderModel.getImage());
                imageAdapter.notifyDataSetChanged();
            }
            // Below status 21, the route loop starts 1 s from now. From 21 on, the loop is
            // stopped, route markers are cleared and the camera centers on the order.
            if (orderModel.getStatus() < 21) {
                messageHandler.removeMessages(18);
                messageHandler.sendEmptyMessageDelayed(18, 1000);
            } else {
                messageHandler.removeMessages(18);
                routeHelper.clearMarkers();
                moveCameraToCurrent();
            }
            // Runs after any clearMarkers call above, so the order location keeps its marker even
            // when the route is removed.
            routeHelper.showStartMarker(currentLocation);
        } else if (orderModel.getStatus() >= 21) {
            messageHandler.removeMessages(18);
            routeHelper.clearMarkers();
            moveCameraToCurrent();
        }
        // City, area and street are joined with no separator.
        StringBuilder address = new StringBuilder();
        address.append(orderModel.getCity())
                .append(orderModel.getArea())
                .append(orderModel.getAddr());
        tvAddress.setText(address);

        // A quoted price or price spread of zero or less hides its row.
        if (orderModel.getQuotedPrice() > 0) {
            rlyPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("¥" + AppUtils.formatAmount(orderModel.getQuotedPrice()));
        } else {
            rlyPrice.setVisibility(View.GONE);
        }
        if (orderModel.getPriceSpread() > 0) {
            rlyDiffPrice.setVisibility(View.VISIBLE);
            tvDiffPrice.setText("¥" + AppUtils.formatAmount(orderModel.getPriceSpread()));
        } else {
            rlyDiffPrice.setVisibility(View.GONE);
        }
        // 有联系电话时才显示联系按钮
        if (TextUtils.isEmpty(orderModel.getPhone())) {
            tvContract.setVisibility(View.GONE);
        } else {
            tvContract.setVisibility(View.VISIBLE);
        }

        // Only the value 1 shows the evaluation block; any other value hides all four evaluation
        // views.
        if (orderModel.getIsEvaluate() == 1) {
            recyCommentView.setVisibility(View.VISIBLE);
            linEvaluContent.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            linEvalu.setVisibility(View.VISIBLE);
            //显示好评星星
            updateStars(orderModel.getScores());
            if (!TextUtils.isEmpty(orderModel.getEvaluateContent())) {
                tvEvaluContent.setText(orderModel.getEvaluateContent());
            }
            if (orderModel.getEvaluateImage() != null) {
                evaluateImageList.clear();
                evaluateImageList.addAll(orderModel.getEvaluateImage());
                evaluateAdapter.notifyDataSetChanged();
            }
        } else {
            recyCommentView.setVisibility(View.GONE);
            linEvaluContent.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            linEvalu.setVisibility(View.GONE);
        }
        // Runs last so that the branches reading getSpreadCount() see this response's orderModel.
        updateStatusView(orderModel.getStatus());
    }

    /**
     * Callback for the presenter.cancelOrder call made by the code dialog; it only asks for the
     * order status again.
     */
    @Override
    public void cancelOrder(HttpResult result, int requestCode) {
        // 刷新订单状态
        presenter.loadOrderStatus(orderBean, 0);
    }

    @Override
    public void confirmOrder(HttpResult result, int requestCode) {
        // requestCode 1 posts 18 on the "w_state" bus tag and closes the page; any other code only
        // hides the cancel button.
        if (requestCode == 1) {
            ToastUtil.showFreshToast(this, "订单已取消", 1000);
            org.simple.eventbus.EventBus.getDefault().post(18, "w_state");
            finish();
        } else {
            tvCancelOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadOrderStatus(HttpResult result) {
        // 刷新订单状态
        presenter.loadOrderStatus(orderBean, 0);
    }

    /**
     * Touches are passed on to the sheet's own handler. While the sheet is expanded, only
     * ACTION_DOWN is forwarded, and it sets touchActive. Once the sheet has left the expanded
     * state, ACTION_MOVE and ACTION_UP are forwarded until the ACTION_UP clears the flag. Every
     * event still goes on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchActive = true;
                rlContent.handleTouch(ev);
            }
        } else if (touchActive) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                touchActive = false;
                rlContent.handleTouch(ev);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                rlContent.handleTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 拨打电话
     */
    public void callPhone(String number) {
        // ACTION_CALL dials straight away and needs the phone-call permission; the contact click
        // checks PermissionUtils.requestPhonePermissions before this dialog can appear.
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    /**
     * 接收订单状态变更事件
     */
    @org.simple.eventbus.Subscriber(tag = "state")
    public void onWorkStateChanged(int status) {
        // Codes 24109, 24116 and 24105 reload the status; 24102 and 24104 show a toast and close;
        // 24113 shows the refusal notice and brings back the cancel button; 24114 closes silently.
        // Any other code is ignored.
        switch (status) {
            case 24102:
                ToastUtil.showToast(this, "对方已取消该订单", 1000);
                finish();
                break;
            case 24109:
            case 24116:
            case 24105:
                // 刷新订单状态
                presenter.loadOrderStatus(orderBean, 0);
                break;
            case 24104:
                ToastUtil.showToast(this, "对方已换人", 1000);
                finish();
                break;
            case 24113:
                rlyInfo.setVisibility(View.VISIBLE);
                tvInfo.setText("对方不同意取消");
                tvCancelOrder.setVisibility(View.VISIBLE);
                break;
            case 24114:
                finish();
                break;
        }
    }

    /**
     * 显示提示并关闭页面
     */
    @Override
    public void showToastAndFinish(String toast) {
        ToastUtil.showFreshToast(this, toast, 1000);
        finish();
    }

    @OnClick({R.id.lin_back, R.id.tv_quote_price, R.id.tv_right, R.id.tv_cancel_order, R.id.iv_location,
            R.id.iv_remind, R.id.tv_contract, R.id.iv_close, R.id.rly_repeat_price, R.id.tv_more})
    public void onClickView(View v) {
        // A click rejected by ThrottleUtils.isDoubleClick does nothing at all.
        if (ThrottleUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.iv_location:
                //点击重新定位
                if (!routeHelper.drawRoute(false, true)) {
                    moveCameraToCurrent();
                }
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_quote_price:
                // The action follows the current label text in this order: contains "报" opens the
                // quote dialog, "开始" opens the code dialog, "交易" opens settlement, and anything
                // else calls payOrder.
                String name = tvQuotePrice.getText().toString();
                if (name.contains("报")) {
                    //判断是否有弹窗
                    if (priceDialog != null) {
                        priceDialog.show();
                    } else {
                        showPriceDialog(0);
                    }
                } else if (name.contains("开始")) {
                    showCodeDialog();
                } else if (name.contains("交易")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("workId", orderNo);
                    navigateToWithBundle(SettlementActivity.class, bundle);
                } else {
                    OrderBean bean = new OrderBean();
                    bean.setOrderNo(orderNo);
                    presenter.payOrder(bean, 0);
                }
                break;
            case R.id.tv_right:
                //打开地图
                if (orderModel == null) break;
                if (mapDialog != null) {
                    mapDialog.show();
                } else {
                    showMapNavDialog();
                }
                break;
            case R.id.tv_contract:
                //拨打电话
                if (orderModel != null && PermissionUtils.requestPhonePermissions(this)) {
                    showCallDialog(orderModel.getPhone());
                }
                break;
            case R.id.tv_cancel_order:
                //取消工作
                if (orderModel == null) break;
                int status = orderModel.getStatus();
                // From status 12 on, the dialog offers both an application to cancel and a direct
                // cancel; below 12 it is a plain confirm.
                if (status >= 12) {
                    showCancelDialog(1);
                } else {
                    showCancelDialog(0);
                }
                break;
            case R.id.tv_more:
                //查看更多
                if (linOrderDetail.getVisibility() == View.GONE) {
                    tvMore.setText("收起内容...");
                    linOrderDetail.setVisibility(View.VISIBLE);
                } else {
                    tvMore.setText("展开查看更多...");
                    linOrderDetail.setVisibility(View.GONE);
                }
                break;
            case R.id.rly_repeat_price:
                //补差价
                showPriceDialog(1);
                break;
            case R.id.iv_remind:
                // Sends the reminder through presenter.deleteOrder and hides the icon for the
                // 120-second countdown; the icon returns in the timer's onFinish.
                OrderBean bean = new OrderBean();
                bean.setOrderNo(orderNo);
                presenter.deleteOrder(bean, 0);
                ivRemind.setVisibility(View.GONE);
                tvTimer.setVisibility(View.VISIBLE);
                remindTimer.start();
                break;
            case R.id.iv_close:
                rlyInfo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 回到页面时刷新订单详情
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Only when a type extra above 0 was passed: socketAction is set to "location", and event
        // 17 is posted on "w_state" only while the state is below 21, the user is logged in and
        // socketOpen is 0.
        if (workType > 0) {
            AppConstants.socketAction = "location";
            if (workState < 21 && AppUtils.isLoggedIn(this) && AppConstants.socketOpen == 0) {
                org.simple.eventbus.EventBus.getDefault().post(17, "w_state");
            }
        }
        // 刷新订单详情
        presenter.loadOrderDetail(orderBean, 0);
    }

    /**
     * 工作完成，已提交结算
     */
    @Override
    public void loadOrderList(HttpResult result) {
        ToastUtil.showFreshToast(this, "工作完成,已提交结算", 1000);
        org.simple.eventbus.EventBus.getDefault().post(18, "w_state");
        finish();
    }

    @Override
    public void onPause() {
        // The map view is paused before the activity's own onPause.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed first; then the bus subscription, the countdown, the route loop
        // (message 18) and the local receiver are all torn down, so none of them touch views after
        // destruction.
        mapView.onDestroy();
        super.onDestroy();
        // 注销事件总线
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        remindTimer.cancel();
        //销毁handler
        messageHandler.removeMessages(18);
        // 注销广播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onMapStable() {

    }

    /**
     * Any local broadcast with this action shows its "message" extra in the info bar, shows a
     * fixed toast and closes the page. Any exception thrown while handling is caught and ignored.
     */
    public class OrderMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("MESSAGE_RECEIVED_ACTION")) {
                    // 获取消息内容
                    String message = intent.getStringExtra("message");
                    rlyInfo.setVisibility(View.VISIBLE);
                    tvInfo.setText(message);
                    ToastUtil.showToast(OrderDetailActivity.this, "对方已取消该订单", 1000);
                    finish();
                }
            } catch (Exception e) {
            }
        }
    }

    /** 创建广播 */
    public void registerMessageReceiver() {
        // Registered once from initView; onDestroy unregisters it from the same
        // LocalBroadcastManager.
        messageReceiver = new OrderMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    /**
     * A new dialog is built on each call, and its texts are set after show. In mode 0, confirming
     * sends type 1 and the cancel button only closes the dialog. In mode 1, confirming sends type
     * 0 and the cancel button sends type 1. Both paths use the same OrderBean captured here.
     */
    private void showCancelDialog(int mode) {
        cancelDialog = new ConfirmDialog(this);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
        if (mode == 0) {
            cancelDialog.setSureText("确定");
            cancelDialog.setCancelText("取消");
            cancelDialog.setDescText("确定取消该订单吗?");
        } else {
            cancelDialog.setShutVisibility(View.VISIBLE);
            cancelDialog.setSureText("申请取消");
            cancelDialog.setCancelText("直接取消");
            cancelDialog.setDescText(getResources().getString(R.string.order_detail_desc));
        }
        OrderBean bean = new OrderBean();
        bean.setOrderNo(orderNo);
        cancelDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                //type 1直接取消 0申请取消
                if (mode == 0) {
                    bean.setType(1);
                } else {
                    bean.setType(0);
                }
                presenter.applyOrder(bean, 0);
            }

            @Override
            public void onCancel() {
                if (mode == 1) {
                    bean.setType(1);
                    presenter.applyOrder(bean, 0);
                }
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so the dialog shows whichever list the
     * caller passed. The window animation is set after show.
     */
    private void showListDialog(List<String> imageList) {
        listDialog = new ImageBrowseDialog(this, R.style.normal_dialog, imageList);
        listDialog.show();
        Window window = listDialog.getWindow();
        window.setWindowAnimations(R.style.AnimationFromButtom);
    }

    /**
     * 拨打电话弹窗
     */
    private void showCallDialog(String number) {
        // Built anew on each call and pinned to the bottom at full width, with a height of one
        // fifth of the display; for example, a 2000 px display gives 400 px. The dialog shows the
        // masked number, but a tap dials the full one.
        callDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        callDialog.setContentView(R.layout.dialog_call_phone);
        callDialog.setCanceledOnTouchOutside(true);
        Window window = callDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        @SuppressWarnings("deprecation")
        int height_temp = getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;
        wl.height = height_temp;
        window.setAttributes(wl);
        //对话框布局
        LinearLayout linCall = callDialog.findViewById(R.id.lin_call);
        TextView tvCancel = callDialog.findViewById(R.id.tv_cancel);
        TextView tvPhone = callDialog.findViewById(R.id.tv_phone);
        String phone = AppUtils.maskPhoneNumber(number);
        tvPhone.setText(phone);
        linCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(number);
                callDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    /**
     * 显示评价星级
     */
    private void updateStars(int count) {
        // Star i uses stara when count is at least i, otherwise starb. For example, count 2 gives
        // stara on stars 0 to 2 and starb on stars 3 and 4.
        ivStart0.setImageResource(count >= 0 ? R.mipmap.stara : R.mipmap.starb);
        ivStart1.setImageResource(count >= 1 ? R.mipmap.stara : R.mipmap.starb);
        ivStart2.setImageResource(count >= 2 ? R.mipmap.stara : R.mipmap.starb);
        ivStart3.setImageResource(count >= 3 ? R.mipmap.stara : R.mipmap.starb);
        ivStart4.setImageResource(count >= 4 ? R.mipmap.stara : R.mipmap.starb);
    }

    /**
     * mapPickerView is inflated only once in initView, so this dialog is built once, cached in
     * mapDialog and only re-shown afterwards. Each map button dismisses it, checks that its app is
     * installed, and launches navigation from the device location to the order coordinates, with
     * empty names for both places.
     */
    private void showMapNavDialog() {
        if (mapDialog != null) {
            mapDialog.show();
            return;
        }
        mapDialog = new Dialog(this, R.style.normal_dialog);
        mapDialog.setContentView(mapPickerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mapDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // The window is placed full width at a y offset equal to the display height, and
        // onWindowAttributesChanged applies these values.
        params.y = getWindowManager().getDefaultDisplay().getHeight();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mapDialog.onWindowAttributesChanged(params);
        mapDialog.setCanceledOnTouchOutside(true);

        TextView tvGaodeMap = mapPickerView.findViewById(R.id.tv_gaode_map);
        TextView tvBaiduMap = mapPickerView.findViewById(R.id.tv_baidu_map);
        TextView tvTencentMap = mapPickerView.findViewById(R.id.tv_tencent_map);
        TextView tvCancel = mapPickerView.findViewById(R.id.tv_cancel);
        tvGaodeMap.setOnClickListener(v -> {
            mapDialog.dismiss();
            // 检查高德地图是否安装
            if (MapUtils.isGaodeInstalled()) {
                // 跳转高德地图
                MapUtils.openGaodeMap(this,
                        AppConstants.currentLatLng.latitude, AppConstants.currentLatLng.longitude,
                        "",
                        Double.parseDouble(orderModel.getLat()), Double.parseDouble(orderModel.getLon()),
                        "");
            } else {
                ToastUtil.showFreshToast(this, "当前尚未安装高德地图", 1000);
            }
        });
        tvBaiduMap.setOnClickListener(v -> {
            mapDialog.dismiss();
            // 检查百度地图是否安装
            if (MapUtils.isBaiduInstalled()) {
                // 跳转百度地图
                MapUtils.openBaiduMap(this, AppConstants.currentLatLng.latitude, AppConstants.currentLatLng.longitude,
                        "",
                        Double.parseDouble(orderModel.getLat()), Double.parseDouble(orderModel.getLon()), "");
            } else {
                ToastUtil.showFreshToast(this, "当前尚未安装百度地图", 1000);
            }
        });
        tvTencentMap.setOnClickListener(v -> {
            mapDialog.dismiss();
            if (MapUtils.isTencentInstalled()) {
                // 跳转腾讯地图
                MapUtils.openTencentMap(this, AppConstants.currentLatLng.latitude, AppConstants.currentLatLng.longitude,
                        "",
                        Double.parseDouble(orderModel.getLat()), Double.parseDouble(orderModel.getLon()), "");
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
     * Built once and re-shown afterwards. The verified code is sent with presenter.cancelOrder,
     * and the cancelOrder callback then reloads the status.
     */
    private void showCodeDialog() {
        if (codeDialog == null) {
            codeDialog = new VerifyPasswordDialog(this);
            codeDialog.setCanceledOnTouchOutside(false);
            codeDialog.show();
            codeDialog.setListener(new VerifyPasswordDialog.OnPasswordVerifyListener() {
                @Override
                public void onPasswordVerified(String password) {
                    OrderBean bean = new OrderBean();
                    bean.setOrderNo(orderNo);
                    bean.setCode(password);
                    presenter.cancelOrder(bean, 0);
                }
            });
        } else {
            codeDialog.show();
        }
    }

    /**
     * A new dialog is built on each call, with the start price plus the distance price as the base
     * amount. Type 0 is the quote and sends evaluateOrder; type 1 is the price supplement and
     * sends startOrder. The typed amount is parsed with Double.parseDouble.
     */
    private void showPriceDialog(int type) {
        if (orderModel == null) return;
        priceDialog = new QuoteDialog(this, orderModel.getStartPrice() + orderModel.getDistancePrice());
        priceDialog.setCanceledOnTouchOutside(false);
        priceDialog.show();
        if (type == 1) {
            priceDialog.setTipText("补差价金额");
            priceDialog.setStartPriceVisibility(View.GONE);
        } else {
            priceDialog.setTipText("报价金额");
            priceDialog.setStartPriceVisibility(View.VISIBLE);
        }
        priceDialog.setMode(type);
        priceDialog.setListener(new QuoteDialog.QuoteListener() {
            @Override
            public void onQuote(String input) {
                priceInput = input;
                OrderBean bean = new OrderBean();
                bean.setOrderNo(orderNo);
                bean.setPrice(Double.parseDouble(priceInput));
                if (type == 0) {
                    presenter.evaluateOrder(bean, 0);
                } else {
                    presenter.startOrder(bean, 0);
                }
            }
        });
    }

    /** 动态刷新路径 */
    private void updateRoute() {
        // Index 1 was already set by message 18, so both ends are current before planning.
        routePoints[0] = AppConstants.currentLatLng;
        // Only the first run fits the camera around both points, with 150 px padding; later runs
        // leave the camera where the user put it.
        if (firstCameraMove) {
            firstCameraMove = false;
            //第一次更新路径，移动相机，自动缩放到合适位置
            tencentMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                            LatLngBounds.builder().include(Arrays.asList(routePoints)).build(),
                            150 // padding
                    )
            );
        }
        double distance = TencentLocationUtils.distanceBetween(currentLocation.latitude, currentLocation.longitude, AppConstants.currentLatLng.latitude, AppConstants.currentLatLng.longitude);
        // The distance is compared against 1000 and 100. For example, 1500 plans a driving route,
        // 600 plans a walking route with the current arrivalFlag, and 50 first clears arrivalFlag
        // and then plans a walking route.
        if (distance > 1000) {
            // 超过1公里，使用驾车路线
            routeHelper.planDrivingRoute(distance, routePoints, new DataChangeListener() {
                @Override
                public void onValueChanged(double distance, long duration, boolean arrivalFlag) {
                    // The planner's arrival result is stored so the next 3-second run passes it
                    // back in.
                    OrderDetailActivity.this.arrivalFlag = arrivalFlag;
                }
            }, false, arrivalFlag);
        } else {
            // 小于等于1公里，使用步行路线
            if (distance < 100) {
                arrivalFlag = false;
            }
            routeHelper.planWalkingRoute(distance, routePoints, new DataChangeListener() {
                @Override
                public void onValueChanged(double distance, long duration, boolean arrivalFlag) {
                    OrderDetailActivity.this.arrivalFlag = arrivalFlag;
                }
            }, false, arrivalFlag);
        }
    }

    /**
     * The gesture callbacks other than onDown do nothing and return false.
     */
    @Override
    public boolean onSingleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onFling(float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onDown(float x, float y) {
        //触摸地图时底部导航栏收起
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Returns false like the other callbacks after collapsing the sheet, so the touch still
        // reaches the map.
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        return false;
    }

    @Override
    public boolean onScroll(float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return false;
    }
}
