/*
 * Drives the customer's screen for one running order. It loads the order by number through
 * OrderActionPresenter, receives it in onOrderInfo, and redraws the map, progress steps, price,
 * buttons and prompts from the order's integer status in updateStatusUi. Worker positions and
 * state pushes arrive over EventBus and either redraw the route or trigger another detail load, so
 * most actions end by reloading the order. Payment is made from the wallet with a digested trade
 * password, or through a third-party request whose pay number is confirmed in onResume after the
 * user returns. Most handlers read orderNoModel and orderInfo, so the first detail load has to
 * complete before buttons and dialogs can act on the order.
 */
package com.dorrivan.lws.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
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
import com.dorrivan.lws.activity.H5Activity;
import com.dorrivan.lws.activity.setting.PaySettingActivity;
import com.dorrivan.lws.adapter.BrowsePhotoAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.order.OrderAuditCancelModel;
import com.dorrivan.lws.model.order.OrderInfoModel;
import com.dorrivan.lws.model.order.OrderNoModel;
import com.dorrivan.lws.model.order.OrderPayInfoModel;
import com.dorrivan.lws.model.order.OrderPayThirdModel;
import com.dorrivan.lws.model.order.OrderPayWalletModel;
import com.dorrivan.lws.model.order.QuotedPriceStatusModel;
import com.dorrivan.lws.model.order.WaitingPayBean;
import com.dorrivan.lws.widget.CustomRelativeLayout;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import com.bumptech.glide.Glide;
import app.network.base.HttpResult;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ImageBrowseDialog;
import app.ui.dialog.PayPasswordDialog;
import app.ui.dialog.PaymentDialog;
import app.listener.DataChangeListener;
import app.presenter.order.OrderActionPresenter;
import app.util.WeChatHelper;
import app.util.ThrottleUtils;
import app.util.PermissionUtils;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.RouteOverlay;
import app.util.ToastUtil;
import app.view.order.OrderPayView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class OrderRunningActivity extends BaseActivity<OrderActionPresenter> implements OrderPayView, TencentMapGestureListener {
    /**
     * Appended in each of the first three rounds of the trade-password digest in
     * showWalletPayDialog; changing it changes every digest sent to payByWallet.
     */
    private static final String PASSWORD_SALT = "laowusan";

    @BindView(R.id.iv_run)
    ImageView ivRun;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view_order)
    TextureMapView mapView;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.rcy_work_order)
    RecyclerView recyOrderView;
    @BindView(R.id.tv_waiting_tips)
    TextView tvWaitingTips;
    @BindView(R.id.lin_first)
    LinearLayout linFirst;
    @BindView(R.id.worker_head)
    CircleImageView workerHead;
    @BindView(R.id.worker_name)
    TextView tvWorkerName;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_tep_one)
    ImageView ivTepOne;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.ling_one)
    View lingOne;
    @BindView(R.id.iv_tep_two)
    ImageView ivTepTwo;
    @BindView(R.id.tv_working)
    TextView tvWorking;
    @BindView(R.id.ling_two)
    View lingTwo;
    @BindView(R.id.iv_tep_three)
    ImageView ivTepThree;
    @BindView(R.id.tv_finish_job)
    TextView tvFinishJob;
    @BindView(R.id.ling_three)
    View lingThree;
    @BindView(R.id.iv_tep_four)
    ImageView ivTepFour;
    @BindView(R.id.tv_settled)
    TextView tvSettled;
    @BindView(R.id.ling_four)
    View lingFour;
    @BindView(R.id.iv_tep_five)
    ImageView ivTepFive;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.lin_button)
    View linButton;
    @BindView(R.id.lin_button2)
    View linButton2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_next_one)
    TextView tvNextOne;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_agree_price)
    TextView tvAgreePrice;
    @BindView(R.id.rly_info)
    RelativeLayout rlyInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_appointment)
    LinearLayout linAppointment;
    @BindView(R.id.tv_time_create)
    TextView tvCreateTime;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.lin_second)
    CustomRelativeLayout rlContent;

    /**
     * Customer location, taken from the launching intent or the shared current position until
     * bindOrderInfo replaces it with the order's own coordinates; it is the route's end point and
     * the camera's target.
     */
    private LatLng userLatLng;
    /**
     * Worker's last known position, seeded from the order's last location and overwritten by every
     * worker_location event.
     */
    private LatLng workerLatLng;
    /**
     * Lets only the first route update of this activity instance fit the camera to the
     * worker-to-user bounds; nothing sets it back to true.
     */
    private boolean firstRouteFit = true;
    /**
     * Passed to the route planners and rewritten by their callbacks; it is also forced to false
     * when the worker is under 100 m away.
     */
    private boolean followWorker = true;

    /**
     * Posts delayed UI steps on the main thread: what 0 updates the waiting tip and what 1 expands
     * the bottom sheet.
     */
    private Handler timeoutHandler;
    private TencentMap tencentMap;
    private RouteOverlay mapHelper;
    /**
     * Two-slot endpoint array given to RouteOverlay in initMap; once updateWorkerRoute has run,
     * slot 0 holds the worker and slot 1 the user.
     */
    private LatLng[] routeLatLngs;
    private OrderInfoModel orderInfo;
    /**
     * Carries the order number used by nearly every presenter call; built in loadOrder and reused
     * while orderInfo is non-null.
     */
    private OrderNoModel orderNoModel;

    private BrowsePhotoAdapter photoAdapter;
    private ImageBrowseDialog pickerDialog;

    private BottomSheetBehavior bottomSheetBehavior;
    private List<String> photoList;

    private ConfirmDialog
            cancelAuditDialog, cancelOrderDialog, penaltyDialog,
            complementDialog, finishDialog, setPasswordDialog;
    private PayPasswordDialog passwordDialog;
    private PaymentDialog walletPayDialog;
    private Dialog callPhoneDialog;
    private CountDownTimer countDownTimer;

    /**
     * Set by onPayInfo for third-party payments and consumed once in onResume to confirm the
     * payment; thirdId also becomes the partner id of the WeChat pay request.
     */
    private String orderPayNo;
    private String payInfo;
    private String thirdId;

    /**
     * 0 for the main payment (status 12 or the pay button) and 1 for a supplementary amount
     * accepted in the complement dialog; sent as the type of both wallet and third-party pay
     * requests.
     */
    private int payType;

    /**
     * Lets bindOrderInfo bind static details and markers once per loadOrder call, since loadOrder
     * resets it to false.
     */
    private boolean mapInitialized;

    /**
     * Set by an ACTION_DOWN while the sheet is expanded and cleared by the next ACTION_UP, so
     * dispatchTouchEvent keeps forwarding that gesture after the sheet leaves the expanded state.
     */
    private boolean dragging;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_running2;
    }

    /**
     * Builds the screen without requesting the order; the first detail request comes from
     * onResume, which calls loadOrder when no payment confirmation is pending.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, Color.WHITE);

        // Registered here and unregistered in onDestroy, so the state and worker_location
        // subscribers only fire while this activity exists.
        org.simple.eventbus.EventBus.getDefault().register(this);

        setPresenter(new OrderActionPresenter(this));

        String typeName = "";
        // Without extras the user point falls back to the app-wide current position; with extras,
        // a missing lat or lon reads as 0.0.
        if (getIntent().getExtras() != null) {
            typeName = getIntent().getExtras().getString("skill_name");

            double lat = getIntent().getExtras().getDouble("lat");
            double lon = getIntent().getExtras().getDouble("lon");
            userLatLng = new LatLng(lat, lon);
        } else {
            userLatLng = AppConstants.currentLatLng;
        }

        tvTitle.setText(typeName);

        linBack.setVisibility(View.VISIBLE);

        bottomSheetBehavior = BottomSheetBehavior.from(rlContent);

        photoList = new ArrayList<>();
        photoAdapter = new BrowsePhotoAdapter(photoList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyOrderView.setLayoutManager(layoutManager);
        recyOrderView.setAdapter(photoAdapter);

        Resources resources = getResources();
        // Builds an android.resource URI from the drawable's package, type and entry names so
        // Glide can load the loading drawable through a URI.
        Uri uri = Uri.parse("android.resource://" + resources.getResourcePackageName(R.drawable.loading)
                + "/" + resources.getResourceTypeName(R.drawable.loading)
                + "/" + resources.getResourceEntryName(R.drawable.loading));

        Glide.with(this).load(uri).into(ivRun);

        // Order matters: bindListeners uses photoAdapter, and initMap creates tencentMap and
        // mapHelper, which moveCameraToUser and updateStatusUi rely on.
        bindListeners();
        initMap();
        initHandler();
        initCountDown();
    }

    /**
     * Copies the order's static details into the views and places the start marker.
     * Double.parseDouble and Long.parseLong throw on a missing or non-numeric lat, lon, dateBegin
     * or createTime. City, area and addr are joined without separators into one address line.
     */
    private void bindOrderInfo() {
        if (mapInitialized) return;

        mapInitialized = true;

        // Replaces the intent-supplied location with the order's own coordinates, so the camera
        // and route use the place where the order was made.
        double userLat = Double.parseDouble(orderInfo.getLat());
        double userLon = Double.parseDouble(orderInfo.getLon());
        userLatLng = new LatLng(userLat, userLon);

        mapHelper.showStartMarker(userLatLng);
        moveCameraToUser();

        // With a last location, the worker route is drawn at once instead of waiting for the first
        // worker_location event.
        if (orderInfo.getLastLocation() != null) {
            double workerLat = Double.parseDouble(orderInfo.getLastLocation().getLat());
            double workerLon = Double.parseDouble(orderInfo.getLastLocation().getLon());
            workerLatLng = new LatLng(workerLat, workerLon);
            updateWorkerRoute();
        }

        tvWorkerName.setText(orderInfo.getWorkerName());
        Glide.with(this).load(orderInfo.getWorkerAvatar())
                .placeholder(R.mipmap.img_head).into(workerHead);

        tvTitle.setText(orderInfo.getWorkType());

        StringBuilder sb = new StringBuilder();
        sb.append(orderInfo.getCity()).append(orderInfo.getArea()).append(orderInfo.getAddr());
        tvAddress.setText(sb);

        if (!TextUtils.isEmpty(orderInfo.getDescr())) {
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvContent.setText(orderInfo.getDescr());
        }

        // Only type 1 orders show the appointment row, filled by passing dateBegin as epoch time
        // to formatDateTime.
        if (orderInfo.getType() == 1) {
            tvTime.setText(AppUtils.formatDateTime(Long.parseLong(orderInfo.getDateBegin())));
            linAppointment.setVisibility(View.VISIBLE);
        } else {
            linAppointment.setVisibility(View.GONE);
        }
        tvCreateTime.setText(AppUtils.formatDateTime(Long.parseLong(orderInfo.getCreateTime())));

        List<String> images = orderInfo.getImage();
        // A null image list leaves the previous photos in place; a non-null one replaces them.
        if (images != null) {
            photoList.clear();
            photoList.addAll(images);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later onResume reloads use the new order, and clearing orderInfo makes
        // loadOrder build a fresh OrderNoModel from the new extra.
        setIntent(intent);
        orderInfo = null;
        loadOrder(intent);
    }

    /**
     * Resets mapInitialized so the next onOrderInfo rebinds the details. With orderInfo null it
     * reads the orderNo extra; a missing extra only shows a failure toast and leaves orderNoModel
     * without a number. Otherwise it reloads with the existing model.
     */
    private void loadOrder(Intent intent) {
        mapInitialized = false;
        if (orderInfo == null) {
            orderNoModel = new OrderNoModel();
            String orderNo = intent.getStringExtra("orderNo");
            if (orderNo != null) {
                orderNoModel.setOrderNo(orderNo);
                presenter.loadOrderDetail(orderNoModel);
            } else {
                ToastUtil.showToast(this, "订单打开失败", 1000);
            }
        } else {
            presenter.loadOrderDetail(orderNoModel);
        }
    }

    /**
     * Both endpoints start at the shared current position, so RouteOverlay gets a complete array
     * before any worker location exists. Registering as gesture listener lets onDown collapse the
     * sheet.
     */
    private void initMap() {
        routeLatLngs = new LatLng[2];
        routeLatLngs[0] = routeLatLngs[1] = AppConstants.currentLatLng;

        tencentMap = mapView.getMap();
        tencentMap.setMyLocationEnabled(true);
        tencentMap.addTencentMapGestureListener(this);

        mapHelper = new RouteOverlay(this, tencentMap);
        mapHelper.setEndpoints(routeLatLngs);
        moveCameraToUser();
    }

    private void initCountDown() {
        // Two minutes, ticking every second. Example: 65000 ms left gives 1 minute and 5000 ms, so
        // 5 seconds and "01:05"; 90000 ms gives "01:30". The fixed leading "0" assumes fewer than
        // 10 minutes.
        long millisInFuture = 60 * 2 * 1000L;
        long countDownInterval = 1000L;
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                long showMinute = millisUntilFinished / (60 * 1000);
                long restMillsseconde = millisUntilFinished - (showMinute * 60 * 1000);
                long showSecond = restMillsseconde / 1000;
                if (showSecond < 10) {
                    tvTimer.setText("0" + showMinute + ":0" + showSecond);
                } else {
                    tvTimer.setText("0" + showMinute + ":" + showSecond);
                }
            }

            @Override
            public void onFinish() {
                tvTimer.setVisibility(View.GONE);
                ivRemind.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Targets a point 0.003 degrees of latitude south of the user at zoom 16 with no tilt or
     * rotation, so the user's marker sits above the screen centre. Does nothing while userLatLng
     * is null.
     */
    private void moveCameraToUser() {
        if (userLatLng != null) {
            LatLng lastUserLatLng = new LatLng(userLatLng.getLatitude() - 0.003, userLatLng.getLongitude());
            CameraUpdate cameraSigma = CameraUpdateFactory.newCameraPosition(new CameraPosition(lastUserLatLng, 16f, 0f, 0f));
            tencentMap.moveCamera(cameraSigma);
        }
    }

    private void initHandler() {
        // Created on the UI thread, so its messages run there; both branches touch views.
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0:
                        tvWaitingTips.setText("附近工人较少，预计匹配时间较长，\n请耐心等待...");
                        break;
                    case 1:
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                }
            }
        };
    }

    /**
     * The dialog keeps the list given on its first creation, and later calls only reshow it. This
     * relies on photoList being the same list, updated in place.
     */
    private void showPickerList(final List<String> imageList) {
        if (pickerDialog == null) {
            pickerDialog = new ImageBrowseDialog(this, R.style.normal_dialog, imageList);
            pickerDialog.show();
            pickerDialog.getWindow().setWindowAnimations(R.style.AnimationFromButtom);
        } else {
            pickerDialog.show();
        }
    }

    private void bindListeners() {
        // Any photo opens the browser over the whole list; the position is not used.
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPickerList(photoList);
            }
        });

        // Returning true consumes every touch on the waiting panel and the sheet, so taps don't
        // reach the map beneath.
        linFirst.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Dragging the sheet up triggers a fresh detail load.
        rlContent.setCallListener(new CustomRelativeLayout.OnDragUpListener() {
            @Override
            public void onDragUp() {
                presenter.loadOrderDetail(orderNoModel);
            }
        });
    }

    /**
     * Central redraw, called from onOrderInfo. Status 0 shows the waiting panel and returns early.
     * Status 40 skips the progress block and swaps button rows. Other values colour five steps by
     * the thresholds 12, 13, 20, 21 and 30; for example, status 20 greens the first three labels
     * and dots and lines one and two, leaving finish and settled grey.
     */
    private void updateStatusUi(int status) {
        bindOrderInfo();

        linFirst.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        rlContent.setVisibility(status > 0 ? View.VISIBLE : View.GONE);
        linBottom.setVisibility(status > 0 ? View.VISIBLE : View.GONE);
        // Shown only at status 13 on each redraw, overriding whatever the countdown last set.
        ivRemind.setVisibility(status == 13 ? View.VISIBLE : View.GONE);

        if (status == 0) {
            //等待接单
            tvWaitingTips.setText("正在等待接单...");
            // Removing before resending keeps a single pending tip update; after 10 s without a
            // status change, the longer-wait tip appears.
            timeoutHandler.removeMessages(0);
            timeoutHandler.sendEmptyMessageDelayed(0, 10000);
            tencentMap.clearAllOverlays();
            mapHelper.showStartMarker(userLatLng);
            moveCameraToUser();
            return;
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            timeoutHandler.removeMessages(1);
            timeoutHandler.sendEmptyMessageDelayed(1, 1500);
        }

        // The actual price wins over the quoted price; when neither is positive, the price row is
        // hidden.
        if (orderInfo.getActualPrice() > 0) {
            linPrice.setVisibility(View.VISIBLE);
            tvOffer.setText("支付金额");
            tvPrice.setText("¥" + AppUtils.formatAmount(orderInfo.getActualPrice()));
        } else if (orderInfo.getQuotedPrice() > 0) {
            linPrice.setVisibility(View.VISIBLE);
            tvOffer.setText("报价金额");
            tvPrice.setText("¥" + AppUtils.formatAmount(orderInfo.getQuotedPrice()));
        } else {
            linPrice.setVisibility(View.GONE);
        }

        // The call buttons appear only when the order has a non-empty phone number.
        if (orderInfo.getPhone() == null || TextUtils.isEmpty(orderInfo.getPhone())) {
            ivCallPhone.setVisibility(View.GONE);
            tvCallPhone.setVisibility(View.GONE);
        } else {
            ivCallPhone.setVisibility(View.VISIBLE);
            tvCallPhone.setVisibility(View.VISIBLE);
        }

        if (status != 40) {

            // Each label, dot and connecting line turns green once status reaches its threshold.
            // Lines follow the next step's dot; for example, line one turns green with step two at
            // 13.
            tvAgreePrice.setTextColor(status >= 12 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.text_grey0));
            tvPayment.setTextColor(status >= 13 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.text_grey0));
            tvWorking.setTextColor(status >= 20 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.text_grey0));
            tvFinishJob.setTextColor(status >= 21 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.text_grey0));
            tvSettled.setTextColor(status >= 30 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.text_grey0));
            ivTepOne.setImageResource(status >= 12 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
            ivTepTwo.setImageResource(status >= 13 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
            ivTepThree.setImageResource(status >= 20 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
            ivTepFour.setImageResource(status >= 21 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
            ivTepFive.setImageResource(status >= 30 ? R.drawable.shape_circle3 : R.drawable.shape_circle4);
            lingOne.setBackgroundColor(status >= 13 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.color_line4));
            lingTwo.setBackgroundColor(status >= 20 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.color_line4));
            lingThree.setBackgroundColor(status >= 21 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.color_line4));
            lingFour.setBackgroundColor(status >= 30 ? getResources().getColor(R.color.text_green3)
                    : getResources().getColor(R.color.color_line4));

            // From 30 the secondary button offers evaluation unless the order is already
            // evaluated. From 13 it offers a complaint or its revocation. Below 13 it reads "换人",
            // and its visibility is left as it was.
            if (status >= 30) {
                if (orderInfo.getIsEvaluate() == 1) {
                    tvNextOne.setVisibility(View.INVISIBLE);
                    tvNextOne.setClickable(false);
                    tvNextOne.setText("已评价");
                } else {
                    tvNextOne.setVisibility(View.VISIBLE);
                    tvNextOne.setClickable(true);
                    tvNextOne.setText("去评价");
                }
            } else {
                if (status >= 13) {
                    tvNextOne.setVisibility(View.VISIBLE);
                    tvNextOne.setClickable(true);
                    tvNextOne.setText(orderInfo.getIsComplain() == 1 ? "撤销投诉" : "投诉反馈");
                } else {
                    tvNextOne.setText("换人");
                }
            }

            // Cancelling is possible only below 21; INVISIBLE keeps the button's layout space.
            tvCancel.setVisibility(status >= 21 ? View.INVISIBLE : View.VISIBLE);
            tvCancel.setClickable(status < 21);

            // cancelStatus 0 shows the cancel-request dialog on every redraw, closing the payment
            // dialog first so the two don't stack.
            if (orderInfo.getCancelStatus() == 0) {
                if (walletPayDialog != null && walletPayDialog.isShowing()) {
                    walletPayDialog.dismiss();
                }
                showCancelAuditDialog();
            }

            // From 13 through 20, a pending supplementary payment is offered; showComplementDialog
            // returns when none is waiting.
            if (status > 12 && status < 21) {
                showComplementDialog();
            }

            // From 21 the route markers are cleared; updateWorkerRoute also stops drawing from
            // this status on.
            if (status >= 21) {
                mapHelper.clearMarkers();
                moveCameraToUser();
            }
        }

        // Sets the main button's look and text. onClick dispatches on this text, so the wording
        // here and the substrings tested there must stay in step.
        switch (status) {
            case 11:
            case 12:
                tvAgree.setBackgroundResource(R.drawable.shape_publish);
                tvAgree.setTextColor(getResources().getColor(R.color.white));
                tvAgree.setText(status == 11 ? "同意报价" : "去支付");

                // While a cancel request awaits an answer, the automatic payment prompt is
                // suppressed.
                if (orderInfo.getCancelStatus() == 0) {
                    break;
                }

                // At status 12 the payment dialog opens on every redraw unless the cancel-audit
                // dialog is showing. A showing password dialog is closed first, so only the method
                // choice stays open.
                if (status == 12) {
                    tvNextOne.setVisibility(View.INVISIBLE);
                    tvNextOne.setClickable(false);

                    if (cancelAuditDialog != null && cancelAuditDialog.isShowing()) {
                        break;
                    }

                    if (passwordDialog != null && passwordDialog.isShowing()) {
                        passwordDialog.dismiss();
                    }

                    showPayMethodDialog(0);
                }
                break;
            case 13:
                tvAgree.setBackground(null);
                tvAgree.setTextColor(getResources().getColor(R.color.textColorGrey));
                tvAgree.setText("工人正在赶来 请耐心等候...");
                break;
            case 20:
                tvAgree.setBackground(null);
                tvAgree.setTextColor(getResources().getColor(R.color.textColorGrey));
                tvAgree.setText("工作中...");
                break;
            case 21:
                tvAgree.setBackgroundResource(R.drawable.shape_publish);
                tvAgree.setTextColor(getResources().getColor(R.color.white));
                tvAgree.setText("确认完成");
                break;
            case 30:
                tvAgree.setVisibility(View.VISIBLE);
                tvAgree.setClickable(true);
                tvAgree.setTextColor(getResources().getColor(R.color.white));
                tvAgree.setText("查看交易详情");

                tvAgree.setTextColor(getResources().getColor(R.color.white));
                tvAgree.setBackgroundResource(R.drawable.shape_publish);
                break;
            // Status 40 hides the normal button row and shows the second one instead.
            case 40:
                linButton.setVisibility(View.GONE);
                linButton2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 申请取消审核弹窗
     */
    private void showCancelAuditDialog() {
        // Built and wired once, then only reshown. Answering sends auditCancel with agree set to 1
        // or 0, and the same number as the presenter's second argument.
        if (cancelAuditDialog == null) {
            cancelAuditDialog = new ConfirmDialog(this);
            cancelAuditDialog.setCanceledOnTouchOutside(false);
            cancelAuditDialog.show();
            cancelAuditDialog.setSureText("同意").setCancelText("拒绝").setDescText("对方请求取消该订单，你是否同意？");
            cancelAuditDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    OrderAuditCancelModel model = new OrderAuditCancelModel();
                    model.setOrderNo(orderNoModel.getOrderNo());
                    model.setAgree(1);
                    presenter.auditCancel(model, 1);
                }

                @Override
                public void onCancel() {
                    OrderAuditCancelModel model = new OrderAuditCancelModel();
                    model.setOrderNo(orderNoModel.getOrderNo());
                    model.setAgree(0);
                    presenter.auditCancel(model, 0);
                }
            });
        } else {
            cancelAuditDialog.show();
        }
    }

    /**
     * 取消订单确认弹窗
     */
    private void showCancelConfirmDialog() {
        // Penalty warning used from tv_cancel at status 20 and above. Its fixed title announces a
        // fee of 50.00, and confirming calls the same cancelOrder as the plain dialog.
        if (penaltyDialog == null) {
            penaltyDialog = new ConfirmDialog(this);
            penaltyDialog.setCanceledOnTouchOutside(false);
            penaltyDialog.show();
            penaltyDialog.setSureText("是").setSureTextColor(Color.RED).setSureTextSize(16)
                    .setCancelText("否").setCancelTextColor(Color.BLACK).setCancelTextSize(16)
                    .setTitleText("现在取消订单将会产生\n违约金 ¥50.00").setTitleTextColor(Color.GRAY).setTitleTextSize(16)
                    .setDescText("确定要取消吗？");
            penaltyDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    presenter.cancelOrder(orderNoModel);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            penaltyDialog.show();
        }
    }

    /**
     * 余下支付弹窗
     */
    private void showComplementDialog() {
        // Needs a non-empty waitingPay list; only the first entry's total is shown, here and later
        // in the payment dialog.
        List<WaitingPayBean> list = orderInfo.getWaitingPay();
        if (list == null || list.size() == 0) {
            return;
        }

        if (complementDialog == null) {
            complementDialog = new ConfirmDialog(this);
            complementDialog.setCanceledOnTouchOutside(false);
            complementDialog.show();
            complementDialog.setSureText("同意").setSureTextColor(Color.RED).setSureTextSize(16)
                    .setCancelText("拒绝").setCancelTextColor(Color.BLACK).setCancelTextSize(16)
                    .setTitleText("对方要求补差价").setTitleTextColor(Color.BLACK).setTitleTextSize(18)
                    .setDescTextSize(25).setDescTextColor(getResources().getColor(R.color.text_red1));
            complementDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    showPayMethodDialog(1);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            complementDialog.show();
        }
        // Runs on every call, so a reshown dialog shows the current amount rather than the one
        // from its first showing.
        complementDialog.setDescText("¥" + AppUtils.formatAmount(orderInfo.getWaitingPay().get(0).getTotalPay()));
    }

    /**
     * 取消订单弹窗
     */
    private void showCancelOrderDialog() {
        // Plain cancellation confirm, used below status 20 and from the tv_cancel_order control.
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
                    presenter.cancelOrder(orderNoModel);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            cancelOrderDialog.show();
        }
    }

    private ConfirmDialog revokeComplaintDialog;

    /**
     * Built once; confirming calls presenter.confirmReceipt with the current order number.
     */
    private void showRevokeComplaintDialog() {
        if (revokeComplaintDialog == null) {
            revokeComplaintDialog = new ConfirmDialog(this);
            revokeComplaintDialog.setCanceledOnTouchOutside(false);
            revokeComplaintDialog.show();
            revokeComplaintDialog.setSureText("确定");
            revokeComplaintDialog.setCancelText("取消");
            revokeComplaintDialog.setDescText("你确定要撤销投诉吗？");
            revokeComplaintDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    presenter.confirmReceipt(orderNoModel);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            revokeComplaintDialog.show();
        }
    }

    /**
     * 联系工人弹框
     */
    private void showCallPhoneDialog(final String phone) {
        // Builds a new Dialog on every call and stores it in the field that the click handlers
        // dismiss. It sits at the bottom, full width, at one fifth of the display height; a 2000
        // px display gives 400 px.
        callPhoneDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        callPhoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        callPhoneDialog.setContentView(R.layout.dialog_call_phone);
        callPhoneDialog.setCanceledOnTouchOutside(true);
        Window window = callPhoneDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        int fullWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.width = fullWidth;
        wl.height = getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;
        window.setAttributes(wl);
        LinearLayout linCall = callPhoneDialog.findViewById(R.id.lin_call);
        TextView tvCancel = callPhoneDialog.findViewById(R.id.tv_cancel);
        TextView tvPhone = callPhoneDialog.findViewById(R.id.tv_phone);

        // Shows the masked number, while the call itself uses the full number.
        tvPhone.setText(AppUtils.maskPhoneNumber(phone));

        linCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phone);
                callPhoneDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
            }
        });
        callPhoneDialog.show();
    }

    /**
     * ACTION_CALL dials directly, so it depends on the phone permission checked in onClick before
     * the dialog opens.
     */
    public void callPhone(String phoneNumber) {
        // 用intent启动拨打电话
        Uri uri = Uri.parse("tel:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    /**
     * Only the six listed state codes reload the order. 24112 also shows the info banner with a
     * toast that the other side cancelled; the others hide the banner.
     */
    @org.simple.eventbus.Subscriber(tag = "state")
    public void onStateChanged(int state) {
        if (state == 24103 || state == 24118 || state == 24107 || state == 24108
                || state == 24111 || state == 24112) {

            presenter.loadOrderDetail(orderNoModel);

            if (state == 24112) {
                rlyInfo.setVisibility(View.VISIBLE);
                ToastUtil.showToast(this, "对方取消了订单", 1500);
            } else {
                rlyInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 选择支付方式弹窗
     */
    private void showPayMethodDialog(int type) {
        // payType is recorded before the empty check, so it changes even when no dialog appears.
        // The dialog is built once, and its listener reads payType when a method is chosen, so the
        // latest call decides the type.
        payType = type;

        List<WaitingPayBean> list = orderInfo.getWaitingPay();
        if (list == null || list.size() == 0) {
            return;
        }
        if (walletPayDialog == null) {
            walletPayDialog = new PaymentDialog(this);
            walletPayDialog.setCanceledOnTouchOutside(false);
            walletPayDialog.show();

            walletPayDialog.setListener(new PaymentDialog.OnPaymentSelectedListener() {
                @Override
                public void onPaymentSelected(String payType) {
                    // This parameter shadows the payType field. "W02" and "A01" go to payByThird,
                    // "M03" to wallet payment, and other codes are ignored.
                    switch (payType) {
                        case "W02":
                        case "A01":
                            payByThird(payType);
                            break;
                        case "M03":
                            //钱包支付 根据是否有只付密码再次弹出显示
                            if (SpUtils.getInt(OrderRunningActivity.this, "tradePwd") == 1) {
                                showWalletPayDialog();
                            } else {
                                showSetPasswordDialog();
                            }
                            break;
                    }
                }
            });
        } else {
            walletPayDialog.show();
        }

        // Refreshes the amount from the first waiting entry on every call; the reply to loadWallet
        // fills in the balance through onWalletFee.
        walletPayDialog.setAmount(orderInfo.getWaitingPay().get(0).getTotalPay());
        presenter.loadWallet();
    }

    /**
     * Built once; every entered password is digested and sent with the order number and the
     * current payType. The digest is md5 of password plus salt, then md5 of that result plus salt
     * twice more, then a final unsalted md5.
     */
    private void showWalletPayDialog() {
        if (passwordDialog == null) {
            passwordDialog = new PayPasswordDialog(this);
            passwordDialog.setCanceledOnTouchOutside(false);
            passwordDialog.show();

            passwordDialog.setListener(new PayPasswordDialog.OnPasswordEnteredListener() {
                @Override
                public void onPasswordEntered(String password) {
                    // 交易密码加盐后多轮摘要
                    String md5Password = AppUtils.md5Hex(password + PASSWORD_SALT);
                    md5Password = AppUtils.md5Hex(md5Password + PASSWORD_SALT);
                    md5Password = AppUtils.md5Hex(md5Password + PASSWORD_SALT);
                    md5Password = AppUtils.md5Hex(md5Password);

                    OrderPayWalletModel payWalletModel = new OrderPayWalletModel();
                    payWalletModel.setOrderNo(orderNoModel.getOrderNo());
                    payWalletModel.setType(payType);
                    payWalletModel.setPassword(md5Password);
                    presenter.payByWallet(payWalletModel);
                }
            });
        } else {
            passwordDialog.show();
        }
    }

    private void showSetPasswordDialog() {
        if (setPasswordDialog == null) {
            setPasswordDialog = new ConfirmDialog(this);
            setPasswordDialog.setCanceledOnTouchOutside(false);
            setPasswordDialog.show();

            setPasswordDialog.setSureText("去设置");
            setPasswordDialog.setCancelText("取消");
            setPasswordDialog.setDescText("您当前还未设置交易密码");

            setPasswordDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    navigateTo(PaySettingActivity.class);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            setPasswordDialog.show();
        }
    }

    /**
     * Confirming sends finishOrder; success reaches onPayResult as POST_Finish, which opens the
     * settlement screen.
     */
    private void showFinishDialog() {
        if (finishDialog == null) {
            finishDialog = new ConfirmDialog(this);
            finishDialog.setCanceledOnTouchOutside(false);
            finishDialog.show();
            finishDialog.setSureText("是").setSureTextColor(Color.RED).setSureTextSize(16)
                    .setCancelText("否").setCancelTextColor(Color.BLACK).setCancelTextSize(16)
                    .setDescText("确定已经完成工作了吗？");
            finishDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    presenter.finishOrder(orderNoModel);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            finishDialog.show();
        }
    }

    private void onInvoice() {

    }

    /**
     * Stops at status 21 or above. Otherwise it writes worker and user into the shared endpoint
     * array, fits the camera once, and picks a planner by straight-line metres: over 1000 plans
     * driving, otherwise walking, and under 100 also turns following off. For example, 1500 m
     * plans driving and 60 m plans walking with followWorker false.
     */
    private void updateWorkerRoute() {
        if (orderInfo.getStatus() >= 21) {
            return;
        }

        routeLatLngs[0] = workerLatLng;
        routeLatLngs[1] = userLatLng;

        if (firstRouteFit) {
            firstRouteFit = false;
            // Uses a padding of 150 around the bounds of both endpoints.
            tencentMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.builder().include(Arrays.asList(routeLatLngs)).build(), 150));
        }

        double distance = TencentLocationUtils.distanceBetween(workerLatLng.latitude, workerLatLng.longitude,
                userLatLng.latitude, userLatLng.longitude);
        if (distance > 1000) {
            mapHelper.planDrivingRoute(distance, routeLatLngs, new DataChangeListener() {
                @Override
                public void onValueChanged(double pitch, long duration, boolean direction) {
                    followWorker = direction;
                }
            }, true, followWorker);
        } else {
            if (distance < 100) {
                followWorker = false;
            }
            mapHelper.planWalkingRoute(distance, routeLatLngs, new DataChangeListener() {
                @Override
                public void onValueChanged(double pitch, long duration, boolean direction) {
                    followWorker = direction;
                }
            }, true, followWorker);
        }
    }

    @org.simple.eventbus.Subscriber(tag = "worker_location")
    public void onWorkerLocation(JSONObject json) {
        try {
            String orderNo = json.getString("orderNo");
            JSONObject data = json.getJSONObject("data");
            double lat = Double.parseDouble(data.getString("lat"));
            double lon = Double.parseDouble(data.getString("lon"));
            workerLatLng = new LatLng(lat, lon);
            if (orderNo.equals(orderInfo.getOrderNo())) {
                updateWorkerRoute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                dragging = true;
                rlContent.handleTouch(ev);
            }
        } else {
            if (dragging && ev.getAction() == MotionEvent.ACTION_UP) {
                dragging = false;
                rlContent.handleTouch(ev);
            } else if (dragging && ev.getAction() == MotionEvent.ACTION_MOVE) {
                rlContent.handleTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.lin_back, R.id.iv_remind, R.id.iv_location, R.id.tv_agree, R.id.tv_cancel, R.id.tv_next_one, R.id.iv_close, R.id.tv_cancel_order,
            R.id.tv_restart, R.id.tv_call_phone, R.id.iv_call_phone})
    public void onClick(View view) {
        // Quick repeat clicks are dropped before any branch runs.
        if (ThrottleUtils.isDoubleClick()) return;

        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.iv_remind:
                // Sends closeOrder and restarts the two-minute countdown, hiding the remind button
                // until onFinish shows it again.
                presenter.closeOrder(orderNoModel);
                tvTimer.setVisibility(View.VISIBLE);
                ivRemind.setVisibility(View.GONE);
                countDownTimer.start();
                break;
            case R.id.iv_location:
                // Falls back to centring on the user when drawRoute returns false.
                if (!mapHelper.drawRoute(true, true)) {
                    moveCameraToUser();
                }
                break;
            case R.id.tv_agree:
                // Branches test substrings in this order, so a text matching two keys takes the
                // first branch. For example, "同意报价" agrees to the quote, "去支付" opens payment type
                // 0, "确认完成" asks to finish, and "查看交易详情" opens settlement.
                String agree = tvAgree.getText().toString().trim();
                if (agree.contains("同意")) {
                    QuotedPriceStatusModel quotedPriceStatusModel = new QuotedPriceStatusModel();
                    quotedPriceStatusModel.setStatus(1);
                    quotedPriceStatusModel.setOrderNo(orderNoModel.getOrderNo());
                    presenter.agreeQuote(quotedPriceStatusModel);
                } else if (agree.contains("完成")) {
                    // Colours line two green before the finish confirmation opens; the next redraw
                    // resets it according to status.
                    lingTwo.setBackgroundColor(getResources().getColor(R.color.text_green));
                    showFinishDialog();
                } else if (agree.contains("支付")) {
                    showPayMethodDialog(0);
                } else if (agree.contains("交易")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("workId", orderInfo.getOrderNo());
                    bundle.putString("worker_name", orderInfo.getWorkerName());
                    bundle.putInt("is_evaluate", orderInfo.getIsEvaluate());
                    navigateToWithBundle(SettlementActivity.class, bundle);
                } else if (agree.contains("发票")) {
                    onInvoice();
                }
                break;
            case R.id.iv_close:
                rlyInfo.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel_order:
                showCancelOrderDialog();
                break;
            case R.id.tv_cancel:
                String cancel = tvCancel.getText().toString().trim();
                // Acts only when the cancel text contains "取消". From status 20 the penalty warning
                // is shown instead of the plain confirm.
                if (cancel.contains("取消")) {
                    if (orderInfo.getStatus() >= 20) {
                        showCancelConfirmDialog();
                    } else {
                        showCancelOrderDialog();
                    }
                }
                break;
            case R.id.tv_next_one:
                // Dispatches on the label set by updateStatusUi: replace worker, revoke complaint,
                // file a complaint, or evaluate.
                String next_one = tvNextOne.getText().toString().trim();
                if (next_one.contains("换人")) {
                    presenter.replaceOrder(orderNoModel);
                } else if (next_one.contains("撤销投诉")) {
                    showRevokeComplaintDialog();
                } else if (next_one.contains("投诉反馈")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderInfo.getOrderNo());
                    navigateToWithBundle(ComplaintActivity.class, bundle);
                } else if (next_one.contains("去评价")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderInfo.getOrderNo());
                    navigateToWithBundle(EvaluateActivity.class, bundle);
                }
                break;
            case R.id.tv_restart:
                String typeName = orderInfo.getWorkType();
                String typeId = String.valueOf(orderInfo.getWorkTypeId());

                // Passes the order's work type, coordinates as strings, description and address to
                // SendOrderActivity to place a new order, then closes this screen.
                Bundle bundle = new Bundle();
                bundle.putString("type_id", typeId);
                bundle.putString("skill_name", typeName);
                bundle.putString("lat", orderInfo.getLat());
                bundle.putString("lon", orderInfo.getLon());
                bundle.putString("descr", orderInfo.getDescr());
                bundle.putString("address", orderInfo.getAddr());
                navigateToWithBundle(SendOrderActivity.class, bundle);
                finish();
                break;
            case R.id.iv_call_phone:
            case R.id.tv_call_phone:
                // The dialog opens only when requestPhonePermissions returns true and the order
                // has loaded.
                if (PermissionUtils.requestPhonePermissions(this)) {
                    if (orderInfo != null)
                        showCallPhoneDialog(orderInfo.getPhone());
                }
                break;
        }
    }

    @Override
    public boolean onDown(float x, float y) {
        // Any map touch collapses the sheet. Returning false here and in the other gesture
        // callbacks leaves the map's own gesture handling in place.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        return false;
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
    public boolean onScroll(float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return false;
    }

    @Override
    public boolean onFling(float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onMapStable() {

    }

    @Override
    public void onRequestFailed(HttpResult result) {
        presenter.loadOrderDetail(orderNoModel);
        ToastUtil.showFreshToast(this, result.getMsg(), 1000);
    }

    @Override
    public void onOrderInfo(HttpResult<OrderInfoModel> result) {
        // A null payload sets orderInfo to null and skips the redraw.
        orderInfo = result.getData();
        if (orderInfo != null)
            updateStatusUi(orderInfo.getStatus());
    }

    @Override
    public void onWalletFee(HttpResult<WalletModel> result) {
        // Fills in the balance of the payment dialog, which showPayMethodDialog creates before it
        // sends loadWallet.
        walletPayDialog.setWalletBalance(result.getData().getFee());
    }

    @Override
    public void onPayResult(AppConstants.OrderAction action) {
        // Every non-null action reloads the order. Only cancel, wallet pay and finish get a toast,
        // and finish also opens settlement with the current orderInfo.
        if (action != null) {
            String tips = null;
            switch (action) {
                case POST_Cancel:
                    tips = "取消成功";
                    break;
                case POST_WalletPay:
                    tips = "支付成功";
                    break;
                case POST_Finish:
                    Bundle bundle = new Bundle();
                    bundle.putString("workId", orderInfo.getOrderNo());
                    bundle.putString("worker_name", orderInfo.getWorkerName());
                    bundle.putInt("is_evaluate", orderInfo.getIsEvaluate());
                    navigateToWithBundle(SettlementActivity.class, bundle);
                    tips = "结算成功";
                    break;
            }
            presenter.loadOrderDetail(orderNoModel);
            if (tips != null) {
                ToastUtil.showFreshToast(this, tips, 1000);
            }
        }
    }

    @Override
    public void onPayInfo(HttpResult<OrderPayInfoModel> result) {
        // The pay number and thirdId stay stored for onResume. A payInfo containing "http" opens
        // as a web page in H5Activity; anything else is parsed as JSON into a WeChat PayReq. Its
        // prepay id is the second segment of the "package" value split on "=" ("k=v" gives "v"),
        // while packageValue is fixed. Parse failures are printed and no request is sent.
        OrderPayInfoModel workPayInfo = result.getData();
        if (workPayInfo != null) {
            orderPayNo = workPayInfo.getOrderPayNo();
            payInfo = workPayInfo.getPayInfo();
            thirdId = workPayInfo.getThirdId();
            if (payInfo.contains("http")) {
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", payInfo);
                intent.putExtra("title", "支付宝");
                startActivity(intent);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(payInfo);
                    String packageValue = jsonObject.getString("package");
                    String[] strings = packageValue.split("=");

                    PayReq payReq = new PayReq();
                    payReq.appId = jsonObject.getString("appId");
                    payReq.partnerId = thirdId;
                    payReq.prepayId = strings[1];
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = jsonObject.getString("nonceStr");
                    payReq.timeStamp = jsonObject.getString("timeStamp");
                    payReq.sign = jsonObject.getString("paySign");
                    WeChatHelper.getApi().sendReq(payReq);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses orderInfo's number rather than orderNoModel, and the payType of the last
     * showPayMethodDialog call; the reply arrives in onPayInfo.
     */
    private void payByThird(String orderType) {
        OrderPayThirdModel orderPayThirdModel = new OrderPayThirdModel();
        orderPayThirdModel.setOrderNo(orderInfo.getOrderNo());
        orderPayThirdModel.setThirdPayModel(orderType);
        orderPayThirdModel.setType(payType);
        presenter.payByThird(orderPayThirdModel);
    }

    /**
     * Returning from a third-party payment confirms it once with the stored pay number and
     * thirdId, then clears them. Any other resume reloads the order, which also rebinds details
     * because loadOrder resets mapInitialized.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (orderPayNo != null && thirdId != null) {
            presenter.payOrder(orderPayNo, thirdId);
            orderPayNo = null;
            thirdId = null;
        } else {
            loadOrder(getIntent());
        }
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
