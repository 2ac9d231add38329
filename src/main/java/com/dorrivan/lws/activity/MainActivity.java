/*
 * Runs the main five-tab screen of the worker app and keeps a WebSocket link to the order server
 * open. initView builds the tab fragments, starts Tencent location updates and posts the
 * heartbeat. Every 5 s the heartbeat either asks the presenter for a socket sign, whose reply in
 * loadVersionText opens the socket, or sends the current location over the open socket. Server
 * text frames and JPush extras become Messages on messageHandler, which turns each numeric code
 * into EventBus posts, screen launches, dialogs and sound cues. AppConstants holds the state these
 * parts share: socketOpen, socketAction, currentLatLng, cityName and DISTRICT_CODE.
 */
package com.dorrivan.lws.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.OrderDetailActivity;
import com.dorrivan.lws.activity.order.SettlementActivity;
import com.dorrivan.lws.activity.recruit.JobDetailsActivity;
import com.dorrivan.lws.adapter.ViewPageAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.fragment.GrabOrderFragment;
import com.dorrivan.lws.fragment.HistoryApplyFragment;
import com.dorrivan.lws.fragment.HomeFragment;
import com.dorrivan.lws.fragment.MineFragment;
import com.dorrivan.lws.fragment.SendOrderFragmentNew;
import com.dorrivan.lws.fragment.WelfareFragment;
import com.dorrivan.lws.model.HisOrderModel;
import com.dorrivan.lws.model.VersionDetailModel;
import com.dorrivan.lws.model.VersionModel;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import app.network.base.HttpResult;
import app.presenter.VersionPresenter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.VersionUpdateDialog;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.LoginHelper;
import app.util.Logger;
import app.util.PermissionUtils;
import app.util.SoundPlayer;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.view.VersionHistoryView;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import org.json.JSONObject;

/**
 * Serves as the map's location source, the Tencent location listener and the presenter's view, so
 * location fixes, version replies and socket sign replies all arrive at this class.
 */
public class MainActivity extends BaseActivity<VersionPresenter> implements LocationSource, TencentLocationListener, VersionHistoryView {

    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.tv_walf)
    public TextView tvWalf;
    @BindView(R.id.iv_walf)
    public ImageView ivWalf;
    @BindView(R.id.tv_grab)
    public TextView tvGrab;
    @BindView(R.id.iv_grab)
    public ImageView ivGrab;
    @BindView(R.id.tv_mine)
    public TextView tvMine;
    @BindView(R.id.iv_mine)
    public ImageView ivMine;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.iv_msg)
    public ImageView ivMsg;
    @BindView(R.id.iv_centre)
    public ImageView ivCentre;
    @BindView(R.id.view_bg)
    public View viewBg;
    @BindView(R.id.texture_map_view)
    public MapView mapView;
    @BindView(R.id.lin_bottom)
    public View linBottom;
    /**
     * Static, so it outlives this activity instance. onStop sets it to 1 when the app has left the
     * foreground and to 0 otherwise, and initView loads pending history orders only while it is 0.
     */
    public static int backgroundFlag = 0;

    public TencentMap tencentMap;
    /**
     * initLocation creates this and deactivate clears it, which is why onDestroy checks it for
     * null.
     */
    public TencentLocationManager locationManager;
    public TencentLocationRequest locationRequest;
    public OnLocationChangedListener onLocationChangedListener;

    /**
     * connectSocket builds one client the first time and reuses it for every reconnection;
     * onDestroy shuts down its dispatcher executor.
     */
    public okhttp3.OkHttpClient httpClient;
    public Request request;
    /**
     * Only SocketListener.onOpen sets this and disconnectSocket clears it. The heartbeat sends
     * location frames only while it is non-null and socketOpen is 1.
     */
    public WebSocket webSocket;
    /**
     * The current listener marks the live connection. disconnectSocket clears it, so a socket from
     * an older attempt that opens later sees a different listener and closes itself.
     */
    public SocketListener socketListener;

    /**
     * Pages are added in tab order: 0 home, 1 welfare, 2 grab, 3 mine, 4 history. This matches the
     * positions switchTab passes to the pager.
     */
    public ArrayList<Fragment> fragmentList;
    /**
     * switchTab and onResume use these two fields to decide which fragment has its refresh flag
     * on.
     */
    public BaseFragment currentFragment, previousFragment;
    public HomeFragment homeFragment;
    public WelfareFragment welfareFragment;
    public GrabOrderFragment grabFragment;
    public HistoryApplyFragment historyFragment;
    public MineFragment mineFragment;
    public SendOrderFragmentNew sendOrderFragment;
    public BroadcastReceiver locationReceiver;
    /**
     * Each field holds the last dialog of its kind, so the next one shown can dismiss it first
     * instead of stacking on top of it.
     */
    public ConfirmDialog orderDialog, settlementDialog, pendingDialog;
    public VersionUpdateDialog updateDialog;

    @BindView(R.id.view_page)
    public NoScrollViewPager viewPagerContain;

    /**
     * Starts at -1 so that the first switchTab(0, ...) call from initView is not skipped by the
     * same-tab check.
     */
    public int currentTab = -1;
    /**
     * lastBackPressTime drives the two-press exit in onKeyDown. lastHeartbeatTime limits heartbeat
     * work to once per 5000 ms.
     */
    public long lastBackPressTime = 0, lastHeartbeatTime = 0;

    /**
     * Receives the sign that the heartbeat requested through presenter.loadSocketSign. It builds
     * the URL from WORKER_WS_URL, the stored userId and the sign: userId "42" with sign "abc"
     * gives WORKER_WS_URL + "42?sign=abc".
     */
    @Override
    public void loadVersionText(HttpResult<String> textResult) {
        // Only opens a socket while socketOpen is 0. SocketListener.onOpen sets it to 1,
        // so a late sign response cannot start a second socket. disconnectSocket, SocketListener.onClosed
        // and SocketListener.onFailure put it back to 0.
        if (AppConstants.socketOpen == 0) {
            String userId = SpUtils.getString(this, "userId");
            String sign = textResult.getData();
            connectSocket(AppConstants.WORKER_WS_URL + userId + "?sign=" + sign);
        }
    }

    /**
     * Bottom-bar taps map to tab positions. The centre button and the grab tab share one branch,
     * and that tab opens only once AppConstants.currentLatLng holds a fix. Without a fix, location
     * permission is requested again, and a toast is shown when the permission helper returns true.
     */
    @OnClick({R.id.rel_home, R.id.rel_walf, R.id.rel_grab, R.id.rel_mine, R.id.rel_msg, R.id.iv_centre})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rel_home:
                switchTab(0, true);
                break;
            case R.id.rel_walf:
                switchTab(1, true);
                break;
            case R.id.iv_centre:
            case R.id.rel_grab:
                if (AppConstants.currentLatLng == null) {
                    if (PermissionUtils.requestLocationPermissions(this)) {
                        ToastUtil.showToast(this, "\u5b9a\u4f4d\u4e2d,\u8bf7\u7a0d\u540e...", 1000);
                    }
                } else switchTab(2, true);
                break;
            case R.id.rel_mine:
                switchTab(3, true);
                break;
            case R.id.rel_msg:
                switchTab(4, true);
                break;
            default:
                break;
        }
    }

    /**
     * Registers with EventBus so the subscribers tagged "w_state" and "login" receive posts;
     * onDestroy unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The order of steps here matters. tencentMap must be read before initLocation hands the map
     * this activity as its location source. The presenter must be set before onWorkStateEvent(17)
     * posts the heartbeat, because both the heartbeat and the delayed history-order load call it.
     */
    @Override
    public void initView() {
        tencentMap = mapView.getMap();
        fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        welfareFragment = new WelfareFragment();
        historyFragment = new HistoryApplyFragment();
        mineFragment = new MineFragment();
        updateDialog = new VersionUpdateDialog(this);
        updateDialog.setCanceledOnTouchOutside(false);
        fragmentList.add(homeFragment);
        fragmentList.add(welfareFragment);
        tvGrab.setText(R.string.navigation_text_order);
        ivGrab.setVisibility(View.VISIBLE);
        ivGrab.setImageResource(R.drawable.navigation_order);
        ivCentre.setVisibility(View.GONE);
        viewBg.setBackgroundResource(R.mipmap.bg_bottom2);
        grabFragment = new GrabOrderFragment();
        fragmentList.add(grabFragment);
        fragmentList.add(mineFragment);
        fragmentList.add(historyFragment);
        viewPagerContain.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragmentList));
        viewPagerContain.setScrollable(false);
        // With swiping turned off, only switchTab changes the page. One page is kept alive on each
        // side of the current one.
        viewPagerContain.setOffscreenPageLimit(1);
        switchTab(0, true);
        // Stores the JPush registration id under "jpush_id" so other code can read it from
        // preferences.
        SpUtils.putString(this, "jpush_id", JPushInterface.getRegistrationID(getApplicationContext()));
        LoginHelper.getInstance().init(MainActivity.this);
        setPresenter(new VersionPresenter(this));
        initLocation();
        registerLocationReceiver();
        // Starts the heartbeat one second from now, the same path a "w_state" post of 17 takes.
        onWorkStateEvent(17);
        PermissionUtils.requestLocationPermissions(this);
        // When the launch intent carries a push payload, that payload is handled instead.
        // Otherwise, for a logged-in user (non-empty token) while backgroundFlag is 0, pending
        // history orders are fetched after 1000 ms, and the result reaches loadHisOrder.
        if (!handlePushIntent(getIntent())) {
            String token = SpUtils.getString(this, "token");
            if (backgroundFlag == 0 && !TextUtils.isEmpty(token)) {
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadHisOrders();
                    }
                }, 1000);
            }
        }

    }

    // 17 starts the heartbeat, 16 closes the socket, 18 and 19 send the work status
    @org.simple.eventbus.Subscriber(tag = "w_state")
    public void onWorkStateEvent(int state) {
        // removeCallbacks before postDelayed keeps a single pending heartbeat. Repeated 17 events,
        // such as one after each login, restart the timer rather than start a second loop.
        if (state == 17) {
            messageHandler.removeCallbacks(heartbeatRunnable);
            messageHandler.postDelayed(heartbeatRunnable, 1000);
        } else if (state == 16) {
            disconnectSocket();
        } else if (state == 18) {
            sendWorkStatus(0);
        } else if (state == 19) {
            sendWorkStatus(1);
        }
    }

    /**
     * Sends one "work" frame at once with the given status, the last known coordinates as strings
     * and the area code found by reverse geocoding. lat and lon are left out when there is no fix.
     * With no socket held, nothing is sent and a toast is shown instead.
     */
    private void sendWorkStatus(int status) {
        if (webSocket != null) {
            Map<String, Object> stringMap = new HashMap<>();
            stringMap.put("action", "work");
            stringMap.put("status", status);
            if (AppConstants.currentLatLng != null) {
                stringMap.put("lat", String.valueOf(AppConstants.currentLatLng.getLatitude()));
                stringMap.put("lon", String.valueOf(AppConstants.currentLatLng.getLongitude()));
            }
            stringMap.put("areaId", AppConstants.DISTRICT_CODE);
            String sendText = toJson(stringMap);
            webSocket.send(sendText);
            Logger.logInfo("---onMessage", "sendData: " + sendText);
        } else {
            ToastUtil.showToast(this, "\u672a\u8fde\u63a5\u670d\u52a1\u5668,\u7a0d\u540e\u518d\u8bd5\uff01", 1000);
        }
    }

    /**
     * After a login event, the login helper runs and the heartbeat restarts, so the first tick one
     * second later requests a socket sign.
     */
    @org.simple.eventbus.Subscriber(tag = "login")
    public void onLoginEvent(String msg) {
        AppUtils.onLogin(this);
        onWorkStateEvent(17);
    }

    /**
     * Creates a new Gson on each call; every outgoing socket frame is serialised here.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Replaces any order dialog still showing with a new one. Confirming opens the order detail
     * with the order number as workId, the status as state and type 8, but only once a location
     * fix exists. Cancelling does nothing.
     */
    private void showOrderDialog(String orderNo, int state) {
        if (orderDialog != null && orderDialog.isShowing()) orderDialog.dismiss();
        orderDialog = new ConfirmDialog(this);
        orderDialog.setCanceledOnTouchOutside(true);
        orderDialog.show();
        orderDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                if (AppConstants.currentLatLng == null) {
                    ToastUtil.showToast(MainActivity.this, "\u5b9a\u4f4d\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5", 1000);
                    return;
                }
                Intent intent = new Intent(MainActivity.this, OrderDetailActivity.class);
                intent.putExtra("workId", orderNo);
                intent.putExtra("state", state);
                intent.putExtra("type", 8);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Works like showOrderDialog with its own texts. Confirming opens SettlementActivity with the
     * order number under "workId"; cancelling does nothing.
     */
    private void showSettlementDialog(String orderNo) {
        if (settlementDialog != null && settlementDialog.isShowing()) settlementDialog.dismiss();
        settlementDialog = new ConfirmDialog(this);
        settlementDialog.setCanceledOnTouchOutside(true);
        settlementDialog.show();
        settlementDialog.setDescText("\u4f60\u6709\u4e00\u4e2a\u8ba2\u5355\u5df2\u7ed3\u7b97\uff0c\n\u8bf7\u6ce8\u610f\u67e5\u6536");
        settlementDialog.setSureText("\u67e5\u770b");
        settlementDialog.setCancelText("\u7a0d\u540e");
        settlementDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                Bundle bundle = new Bundle();
                bundle.putString("workId", orderNo);
                navigateToWithBundle(SettlementActivity.class, bundle);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Handles the reply to presenter.loadHisOrders. A null data field means there is no order, so
     * no dialog is shown.
     */
    @Override
    public void loadHisOrder(HttpResult<HisOrderModel> httpResult) {
        if (httpResult.getData() != null) {
            showOrderDialog(httpResult.getData().getOrderNo(), httpResult.getData().getStatus());
        }
    }

    /**
     * Each call starts a new socket request on the shared client, with 5 s connect, read and write
     * timeouts. The connection becomes usable only in SocketListener.onOpen, which stores it in
     * webSocket. Until then the heartbeat still sees socketOpen as 0.
     */
    private void connectSocket(String url) {
        if (httpClient == null) {
            httpClient = new okhttp3.OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).connectTimeout(5, TimeUnit.SECONDS).build();
        }
        request = new Request.Builder().url(url).build();
        if (socketListener == null) {
            socketListener = new SocketListener();
        }
        httpClient.newWebSocket(request, socketListener);
    }

    /**
     * Closes the held socket with the normal close code 1000 and drops the listener and the
     * request. Any connection still opening is then closed by SocketListener.onOpen.
     */
    private void disconnectSocket() {
        // Resetting socketOpen and socketAction first makes the next heartbeat tick request a new sign
        // instead of writing to a dead socket.
        AppConstants.socketOpen = 0;
        AppConstants.socketAction = "location";
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        if (socketListener != null) {
            // This runs after webSocket is already null, so the listener's guard compares null
            // with null and passes, and socketOpen and socketAction are reset once more.
            socketListener.onClosed(webSocket, 5, "");
            socketListener = null;
        }
        if (request != null) {
            request = null;
        }
    }

    /**
     * Requests updates every 10000 ms with GPS, direction and indoor mode allowed.
     * setLocationSource makes the map call activate and deactivate. Enabling the my-location layer
     * starts updates through activate, so locationManager and locationRequest must exist before
     * that line.
     */
    private void initLocation() {
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setRequestLevel(1);
        locationRequest.setAllowGPS(true);
        locationRequest.setAllowDirection(true);
        locationRequest.setIndoorLocationMode(true);
        tencentMap.setLocationSource(this);
        tencentMap.setMyLocationEnabled(true);
    }

    /**
     * Each time the set of location providers changes, for example when location is switched off,
     * the permission helper runs again. onDestroy unregisters this receiver.
     */
    private void registerLocationReceiver() {
        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                    PermissionUtils.requestLocationPermissions(MainActivity.this);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(locationReceiver, filter);
    }

    /**
     * Built without a Looper argument while the activity is constructed, so it handles messages on
     * the main thread. SocketListener callbacks run on OkHttp threads and pass frames here, so
     * dialogs, screen launches and EventBus posts happen on the main thread. msg.what is the
     * payload's code and msg.obj the parsed JSONObject.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Names a sound file. Cases that set it have that cue played after the switch, under
            // the rules at the end.
            String tts = null;
            switch (msg.what) {
                // Most codes are forwarded unchanged, as an int on the "state" tag, to whatever
                // subscribes to that tag.
                case 23114:
                    EventBus.getDefault().post(23114, "state");
                    break;
                case 23115:
                    EventBus.getDefault().post(23115, "state");
                    break;
                case 23116:
                    EventBus.getDefault().post(23116, "state");
                    break;
                case 23117:
                    EventBus.getDefault().post(23117, "state");
                    break;
                // orderType and orderNo are read before the post, so a payload missing either
                // field causes only a stack trace: no post and no sound. Types 0 and 1 both open
                // the order detail; any other type only posts and sets the sound.
                case 24101:
                    try {
                        JSONObject json = (JSONObject) msg.obj;
                        int orderType = json.getInt("orderType");
                        String orderNo = json.getString("orderNo");
                        EventBus.getDefault().post(24101, "state");
                        if (orderType == 0) {
                            Intent intent = new Intent(MainActivity.this, OrderDetailActivity.class);
                            intent.putExtra("workId", orderNo);
                            startActivity(intent);
                        } else if (orderType == 1) {
                            Intent intent = new Intent(MainActivity.this, OrderDetailActivity.class);
                            intent.putExtra("workId", orderNo);
                            startActivity(intent);
                        }
                        tts = "baojia.mp3";
                    } catch (Exception tooe) {
                        tooe.printStackTrace();
                    }
                    break;
                case 24102:
                    EventBus.getDefault().post(24102, "state");
                    break;
                case 24103:
                    EventBus.getDefault().post(24103, "state");
                    tts = "tongyibaojia.mp3";
                    break;
                case 24104:
                    EventBus.getDefault().post(24104, "state");
                    break;
                case 24105:
                    EventBus.getDefault().post(24105, "state");
                    break;
                case 24107:
                    EventBus.getDefault().post(24107, "state");
                    break;
                case 24108:
                    EventBus.getDefault().post(24108, "state");
                    tts = "wancheng.mp3";
                    break;
                // When neither order screen is on top, a settlement dialog is shown; otherwise the
                // settlement screen opens directly. The "state" post, the status-0 frame and the
                // sound sit outside the try, so they run even when the payload cannot be parsed.
                case 24109:
                    try {
                        JSONObject json = (JSONObject) msg.obj;
                        int orderType = json.getInt("orderType");
                        String orderNo = json.getString("orderNo");
                        if (!AppUtils.getTopActivity(MainActivity.this).contains("OrderDetailActivity") && !AppUtils.getTopActivity(MainActivity.this).contains("OrderRunningActivity")) {
                            showSettlementDialog(orderNo);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("workId", orderNo);
                            navigateToWithBundle(SettlementActivity.class, bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(24109, "state");
                    // Sends work status 0 on the socket, or shows the not-connected toast when no
                    // socket is held.
                    sendWorkStatus(0);
                    tts = "wancheng.mp3";
                    break;
                case 24110:
                    EventBus.getDefault().post(24110, "state");
                    // falls through: 24111 is posted as well
                case 24111:
                    EventBus.getDefault().post(24111, "state");
                    break;
                case 20000:
                    AppUtils.startLogoutActivity(MainActivity.this);
                    ToastUtil.showToast(MainActivity.this, "\u60a8\u7684\u5e10\u53f7\u5728\u5176\u4ed6\u8bbe\u5907\u4e0a\u767b\u9646", 1000);
                    break;
                case 20036:
                    EventBus.getDefault().post(20036, "state");
                    break;
                case 24112:
                    EventBus.getDefault().post(24112, "state");
                    break;
                case 24113:
                    EventBus.getDefault().post(24113, "state");
                    break;
                case 24114:
                    EventBus.getDefault().post(24114, "state");
                    break;
                case 24115:
                    EventBus.getDefault().post(24115, "state");
                    // Also fetches history orders again, which can show the order dialog through
                    // loadHisOrder.
                    presenter.loadHisOrders();
                    break;
                case 24116:
                    EventBus.getDefault().post(24116, "state");
                    tts = "tongyiwancheng.mp3";
                    break;
                // Forwards the whole JSON payload, not the code, on the "worker_location" tag.
                case 24117:
                    try {
                        JSONObject json = (JSONObject) msg.obj;
                        EventBus.getDefault().post(json, "worker_location");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 24118:
                    EventBus.getDefault().post(24118, "state");
                    break;
                case 24119:
                    EventBus.getDefault().post(24119, "state");
                    break;

                // Only orderType 2 is acted on. The order number is posted as a String on
                // "recruit_state", and the job details screen opens with it as recruitNo.
                case 24300:
                    try {
                        JSONObject json = (JSONObject) msg.obj;
                        int orderType = json.getInt("orderType");
                        String orderNo = json.getString("orderNo");
                        //招聘单
                        if (orderType == 2) {
                            EventBus.getDefault().post(orderNo, "recruit_state");
                            Bundle bundle = new Bundle();
                            bundle.putString("recruitNo", orderNo);
                            navigateToWithBundle(JobDetailsActivity.class, bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // These three codes share one branch, which forwards the full JSON on
                // "recruit_state". Subscribers on that tag therefore get both String and
                // JSONObject posts.
                case 24301:
                case 24302:
                case 24303:
                    try {
                        JSONObject json = (JSONObject) msg.obj;
                        EventBus.getDefault().post(json, "recruit_state");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Any other code reads "code" and "data" from the payload. A data value of the
                // string "10" posts 90001; anything else posts 90002. A payload without those
                // fields, or a message whose obj is not a JSONObject, is caught and only logged.
                default:
                    try {
                        JSONObject json = (JSONObject) msg.obj;
                        int operateCode = json.getInt("code");
                        String data = json.getString("data");
                        if (data.equals("10")) {
                            EventBus.getDefault().post(90001, "state");
                        } else {
                            EventBus.getDefault().post(90002, "state");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // When the app is in the background, the cue plays. In the foreground it is skipped
            // while an order detail or running screen is on top, and for 24101, which has just
            // opened the order detail itself. For example, 24103 received on the home tab plays
            // tongyibaojia.mp3.
            if (tts != null) {
                if (!AppUtils.isAppForeground(MainActivity.this)) {
                    SoundPlayer.getInstance().play(MainActivity.this, tts);
                } else if (!AppUtils.getTopActivity(MainActivity.this).contains("OrderDetailActivity")
                        && !AppUtils.getTopActivity(MainActivity.this).contains("OrderRunningActivity")
                        && msg.what != 24101) {
                    SoundPlayer.getInstance().play(MainActivity.this, tts);
                }
            }
        }
    };

    /**
     * Once started, this runs on messageHandler and reschedules itself 5000 ms ahead at the end of
     * every run, whichever branch it took. When the user is logged out or offline it closes the
     * socket, so the first run after login and connectivity return requests a new sign.
     */
    public Runnable heartbeatRunnable = new Runnable() {
        // Counts runs spent without an open socket. It is a field of the runnable, so it keeps its
        // value between runs.
        int signTicks = 0;

        @Override
        public void run() {
            if (AppUtils.isLoggedIn(MainActivity.this) && AppUtils.isNetworkConnected(MainActivity.this)) {
                // The timestamp check stops early runs from doing work within 5000 ms of the last
                // one. Example: a tick at t=0 records the time, and a 17 event at t=2000 reposts
                // for t=3000. At t=3000 the gap is 3000 < 5000, so nothing is sent, and the next
                // run is at t=8000.
                if ((System.currentTimeMillis() - lastHeartbeatTime) >= 5000) {
                    // A new socket sign is requested only while the socket has not opened (socketOpen
                    // 0, set to 1 by SocketListener.onOpen) or no socket is held. signTicks spaces
                    // the requests: one on the first tick, then one every fifth tick. At 5 s per
                    // tick that is about one request every 25 s until the socket opens.
                    if (AppConstants.socketOpen == 0 || webSocket == null) {
                        if (signTicks >= 5 || signTicks == 0) {
                            signTicks = 0;
                            presenter.loadSocketSign();
                            Logger.logInfo("---onMessage", "\u5f00\u59cb\u8fde\u63a5...");
                        }
                        signTicks++;
                    } else {
                        // Once connected, every tick sends the location payload as the keep-alive.
                        // signTicks is reset so a later drop requests a sign on the next tick.
                        signTicks = 0;
                        String sendData = buildLocationPayload();
                        webSocket.send(sendData);
                        Logger.logInfo("---onMessage", "\u5fc3\u8df3\u5305: " + sendData);
                    }
                    lastHeartbeatTime = System.currentTimeMillis();
                }
            } else disconnectSocket();
            messageHandler.removeCallbacks(heartbeatRunnable);
            messageHandler.postDelayed(heartbeatRunnable, 5000);
        }
    };

    /**
     * Builds the keep-alive frame with keys action, lat, lon and areaId; lat and lon are left out
     * without a fix. When socketAction is "work", that one frame also carries status 1 and the
     * action falls back to "location", so the work flag goes out only once.
     */
    private String buildLocationPayload() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("action", AppConstants.socketAction);
        if ("work".equals(AppConstants.socketAction)) {
            stringMap.put("status", 1);
            AppConstants.socketAction = "location";
        }
        if (AppConstants.currentLatLng != null) {
            stringMap.put("lat", String.valueOf(AppConstants.currentLatLng.getLatitude()));
            stringMap.put("lon", String.valueOf(AppConstants.currentLatLng.getLongitude()));
        }
        stringMap.put("areaId", AppConstants.DISTRICT_CODE);
        String sendText = toJson(stringMap);
        Logger.logDebug("TAG", "sendData: " + sendText);
        return sendText;
    }

    /**
     * Builds a one-key frame whose "heart" key holds "heart", logged at debug level.
     */
    private String buildHeartPayload() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("heart", "heart");
        String sendText = toJson(stringMap);
        Logger.logDebug("TAG", "sendHeart\uff1a" + sendText);
        return sendText;
    }

    /**
     * One listener is reused across reconnections as long as socketListener stays set. OkHttp
     * calls these methods on its own threads. onClosed and onFailure compare the socket they are
     * given with the activity's current one, so events from an outdated connection do not change
     * the shared state.
     */
    public final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // socketListener differs from this after disconnectSocket cleared it or a new listener
            // replaced it. A connection that finishes opening after a disconnect is closed at once
            // instead of being kept.
            if (socketListener != this) {
                webSocket.close(1000, null);
                return;
            }
            AppConstants.socketOpen = 1;
            MainActivity.this.webSocket = webSocket;
            Logger.logInfo("---onMessage", "\u8fde\u63a5\u6210\u529f!");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Logger.logDebug("---onMessage", "\u670d\u52a1\u5668\u4fe1\u606f\uff1a" + text);
            if (!TextUtils.isEmpty(text)) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    int what = jsonObject.getInt("code");
                    Message message = new Message();
                    message.what = what;
                    message.obj = jsonObject;
                    messageHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Logger.logInfo("---onMessage", "receive bytes:" + bytes.hex());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            Logger.logInfo("--onMessage", "closing:" + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Logger.logInfo("---onMessage", "closed:" + reason);
            // A close from any connection other than the held one is ignored. disconnectSocket
            // also calls this method directly.
            if (webSocket != MainActivity.this.webSocket) return;
            AppConstants.socketOpen = 0;
            AppConstants.socketAction = "location";
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Logger.logInfo("---onMessage", "onFailure:" + t.getMessage());
            if (webSocket != MainActivity.this.webSocket) return;
            // Only socketOpen is reset here, not socketAction, so a pending "work" action
            // survives a failed connection.
            AppConstants.socketOpen = 0;
        }
    }

    /**
     * The map calls this once it has a location source and the my-location layer is on. Fixes then
     * arrive in onLocationChanged on the calling thread's looper. Return codes 1 to 3 are logged;
     * any other value is ignored.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        int error = locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
        switch (error) {
            case 1:
                Logger.logDebug("--location", "\u8bbe\u5907\u7f3a\u5c11\u4f7f\u7528\u817e\u8baf\u5b9a\u4f4d\u670d\u52a1\u9700\u8981\u7684\u57fa\u672c\u6761\u4ef6");
                break;
            case 2:
                Logger.logDebug("--location", "manifest \u4e2d\u914d\u7f6e\u7684 key \u4e0d\u6b63\u786e");
                break;
            case 3:
                Logger.logDebug("--location", "\u81ea\u52a8\u52a0\u8f7dlibtencentloc.so\u5931\u8d25");
                break;
            default:
                break;
        }
    }

    /**
     * Stops updates and clears the manager, the request and the map listener. onDestroy checks
     * locationManager for null because this method clears it.
     */
    @Override
    public void deactivate() {
        locationManager.removeUpdates(this);
        locationManager = null;
        locationRequest = null;
        onLocationChangedListener = null;
    }

    /**
     * Uses a fix only when it succeeded and the map listener is still attached. The fix is stored
     * in AppConstants.currentLatLng, which gates the grab tab and the order dialog and supplies
     * lat and lon for socket frames. It is then passed to the map's my-location layer, and the
     * city name is refreshed.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int code, String reason) {
        if (code == TencentLocation.ERROR_OK && onLocationChangedListener != null) {
            Location location = new Location(tencentLocation.getProvider());
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            AppConstants.currentLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            onLocationChangedListener.onLocationChanged(location);
            requestCityName();
        }
    }

    /**
     * Turns the status code into a text used only for the debug log; unknown codes log an empty
     * text.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        String statusDesc;
        switch (status) {
            case 0:
                statusDesc = "\u6a21\u5757\u5173\u95ed";
                break;
            case 1:
                statusDesc = "\u6a21\u5757\u5f00\u542f";
                break;
            case 2:
                statusDesc = "GPS\u53ef\u7528\uff0c\u4ee3\u8868GPS\u5f00\u5173\u6253\u5f00\uff0c\u4e14\u641c\u661f\u5b9a\u4f4d\u6210\u529f";
                break;
            case 3:
                statusDesc = "GPS\u4e0d\u53ef\u7528\uff0c\u53ef\u80fd gps \u6743\u9650\u88ab\u7981\u6b62\u6216\u65e0\u6cd5\u6210\u529f\u641c\u661f";
                break;
            case 4:
                statusDesc = "\u6743\u9650\u88ab\u7981\u6b62";
                break;
            case 5:
                statusDesc = "\u4f4d\u7f6e\u4fe1\u606f\u5f00\u5173\u5173\u95ed\uff0c\u5728android M\u7cfb\u7edf\u4e2d\uff0c\u6b64\u65f6\u7981\u6b62\u8fdb\u884cwifi\u626b\u63cf";
                break;
            default:
                statusDesc = "";
                break;
        }
        Logger.logDebug("location", "location status:" + name + ", " + desc + " " + statusDesc);
    }

    /**
     * Once a city is cached in AppConstants.cityName, it is shown on the home tab straight away;
     * reverse geocoding runs on each fix while no city is cached. The lookup uses currentLatLng
     * with POIs off, a 100 m radius and policy 2. On success the adcode becomes DISTRICT_CODE,
     * which is sent as areaId. The city is cached and shown. Empty values and the literal string
     * "null" are skipped.
     */
    private void requestCityName() {
        String cityName = AppConstants.cityName == null ? null : AppConstants.cityName;
        if (cityName != null) {
            homeFragment.setLocation(cityName);
        } else {
            /* 逆地址解析。 */
            TencentSearch tencentSearch = new TencentSearch(this);
            Geo2AddressParam geo2AddressParam = new Geo2AddressParam(AppConstants.currentLatLng).getPoi(false)
                    .setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(100).setPolicy(2));
            tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
                @Override
                public void onSuccess(int i, BaseObject baseObject) {
                    if (null == baseObject) {
                        return;
                    }
                    Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                    if (obj != null && obj.result != null && obj.result.ad_info != null) {
                        if (!TextUtils.isEmpty(obj.result.ad_info.adcode) && !obj.result.ad_info.adcode.equals("null")) {
                            AppConstants.DISTRICT_CODE = obj.result.ad_info.adcode;
                        }
                        if (!TextUtils.isEmpty(obj.result.ad_info.city) && !obj.result.ad_info.city.equals("null")) {
                            AppConstants.cityName = obj.result.ad_info.city;
                            homeFragment.setLocation(AppConstants.cityName);
                        }
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    Logger.logInfo("-----Geo2Address_onFailure", s);
                }
            });
        }
    }

    /**
     * On each resume the JPush badge count is reset to zero and the refresh flag moves back to the
     * visible fragment. The version check runs when the stored "date_of_today" differs from today.
     * Only loadVersionInfo stores that date, so a failed check is retried on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        JPushInterface.setBadgeNumber(this, 0);
        if (previousFragment != null) {
            previousFragment.setRefreshing(false);
        }
        if (currentFragment != null) {
            currentFragment.setRefreshing(true);
        }
        String dateOfLastVersion = SpUtils.getString(this, "date_of_today");
        if (!AppUtils.getTodayDate().equals(dateOfLastVersion)) {
            presenter.loadVersion(1);
        }
    }

    /**
     * A push payload in the new intent takes priority. Otherwise the "tag" extra picks a tab.
     * "logout" switches to the mine tab without a refresh and then logs out there; an empty or
     * unknown tag does nothing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!handlePushIntent(intent)) {
            String tag = intent.getStringExtra("tag");
            Logger.logInfo("TEEMO", "tag = " + tag);
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals("logout")) {
                    switchTab(3, false);
                    mineFragment.logout();
                } else if (tag.equals("goToOrder")) {
                    switchTab(2, true);
                } else if (tag.equals("goHome")) {
                    switchTab(0, true);
                } else if (tag.equals("goMine")) {
                    switchTab(3, true);
                }
            }
        }
    }

    /**
     * Choosing the tab already shown does nothing. Otherwise the old fragment stops refreshing and
     * becomes previousFragment, the labels and icons are recoloured, and the pager jumps without
     * animation. The new fragment's refresh flag is then set from isRefresh. Position 2 hides the
     * bottom bar and asks for location permission again; position 4 shows the history fragment
     * under the msg button.
     */
    public void switchTab(int position, boolean isRefresh) {
        if (position == currentTab) return;
        currentTab = position;
        if (currentFragment != null) {
            previousFragment = currentFragment;
            currentFragment.setRefreshing(false);
        }
        tvHome.setTextColor(position == 0 ? getResources().getColor(R.color.color_navigation) : getResources().getColor(R.color.colorSecondText));
        ivHome.setSelected(position == 0);
        tvWalf.setTextColor(position == 1 ? getResources().getColor(R.color.color_navigation) : getResources().getColor(R.color.colorSecondText));
        ivWalf.setSelected(position == 1);
        tvGrab.setTextColor(position == 2 ? getResources().getColor(R.color.color_navigation) : getResources().getColor(R.color.colorSecondText));
        ivGrab.setSelected(position == 2);
        tvMine.setTextColor(position == 3 ? getResources().getColor(R.color.color_navigation) : getResources().getColor(R.color.colorSecondText));
        ivMine.setSelected(position == 3);
        tvMsg.setTextColor(position == 4 ? getResources().getColor(R.color.color_navigation) : getResources().getColor(R.color.colorSecondText));
        ivMsg.setSelected(position == 4);
        viewPagerContain.setCurrentItem(position, false);
        linBottom.setVisibility(View.VISIBLE);
        if (position == 0) {
            StatusBarUtils.setStatusBar(MainActivity.this, true, true, Color.WHITE);
            homeFragment.setRefreshing(isRefresh);
            currentFragment = homeFragment;
        } else if (position == 1) {
            StatusBarUtils.setStatusBar(MainActivity.this, true, false, Color.WHITE);
            welfareFragment.setRefreshing(isRefresh);
            currentFragment = welfareFragment;
        } else if (position == 2) {
            StatusBarUtils.setStatusBar(MainActivity.this, true, true, Color.WHITE);
            grabFragment.setRefreshing(isRefresh);
            currentFragment = grabFragment;
            linBottom.setVisibility(View.GONE);
            PermissionUtils.requestLocationPermissions(this);
        } else if (position == 3) {
            StatusBarUtils.setStatusBar(MainActivity.this, true, true, Color.WHITE);
            mineFragment.setRefreshing(isRefresh);
            currentFragment = mineFragment;
        } else if (position == 4) {
            StatusBarUtils.setStatusBar(MainActivity.this, true, true, Color.WHITE);
            historyFragment.setRefreshing(isRefresh);
            currentFragment = historyFragment;
        }
    }

    /**
     * Returns true whenever the extras hold a non-empty JPush extra string, even if it fails to
     * parse, so callers skip their normal handling. The payload's operateCode goes to
     * messageHandler with the JSON as obj. For example, a push with operateCode 24103 is handled
     * as 24101 and opens the order detail when orderType is 0 or 1.
     */
    private boolean handlePushIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject json = new JSONObject(extra);
                    int operateCode = json.getInt("operateCode");
                    // every push other than 24109 is handled like 24101
                    if (operateCode != 24109) operateCode = 24101;
                    Message message = new Message();
                    message.obj = json;
                    message.what = operateCode;
                    messageHandler.sendMessage(message);
                } catch (Exception tooe) {
                    tooe.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Choosing a skill on the home tab switches to the grab tab with a refresh.
     */
    private void bindHomeListener() {
        homeFragment.setSkillSelectListener(new HomeFragment.SkillSelectListener() {
            @Override
            public void onSkillSelected(int skillPosition, String skillId, String skillName) {
                switchTab(2, true);
            }
        });
    }

    /**
     * Does nothing in this activity.
     */
    @Override
    public void dismissLoading() {
    }

    /**
     * A stopped activity may only be covered by another screen of the app, so backgroundFlag
     * becomes 1 only when the app itself is no longer in the foreground.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!AppUtils.isAppForeground(this)) backgroundFlag = 1;
        else backgroundFlag = 0;
    }

    /**
     * Unregisters from EventBus and closes the socket. It then removes every pending handler
     * message and callback, the heartbeat included, so nothing runs against the destroyed
     * activity. It also shuts down the OkHttp executor, unregisters the provider receiver, stops
     * location updates and destroys the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disconnectSocket();
        if (messageHandler != null) messageHandler.removeCallbacksAndMessages(null);
        if (httpClient != null)
            httpClient.dispatcher().executorService().shutdown();
        if (locationReceiver != null) unregisterReceiver(locationReceiver);
        if (locationManager != null) locationManager.removeUpdates(this);
        mapView.onDestroy();
    }

    /**
     * On the grab tab, Back returns to home. On other tabs, two presses within 2000 ms exit: a
     * press at t=0 shows a toast and records the time, and a second at t=1500 finishes the
     * activity. A second press at t=2500 instead shows the toast again and restarts the window.
     * Back key-downs are always consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentFragment == grabFragment) {
                switchTab(0, true);
            } else {
                long nowTime = System.currentTimeMillis();
                if ((nowTime - lastBackPressTime) > 2000) {
                    ToastUtil.showToast(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528", 1000);
                    lastBackPressTime = System.currentTimeMillis();
                } else finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the update dialog and loads its details only when the server version is higher than
     * the installed version code, for example 12 against 11. Today's date is stored in both cases,
     * so the check does not run again until the date changes.
     */
    @Override
    public void loadVersionInfo(HttpResult<VersionModel> versionModelHttpResult) {
        if (versionModelHttpResult != null) {
            VersionModel versionModel = versionModelHttpResult.getData();
            String sign = versionModel.getSign();
            int latestVersion = versionModel.getVersion();
            Logger.logVerbose("TEEMO", "sign = " + sign + ",version = " + latestVersion);
            if (latestVersion > AppUtils.getVersionCode(this)) {
                updateDialog.show();
                presenter.loadVersionDetail(1);
            }
            SpUtils.putString(this, "date_of_today", AppUtils.getTodayDate());
        }
    }

    /**
     * Fills the update dialog, already shown by loadVersionInfo, with the details it requested.
     */
    @Override
    public void loadVersionDetailInfo(HttpResult<VersionDetailModel> httpResult) {
        if (httpResult != null) {
            updateDialog.setVersionDetail(httpResult.getData());
        }
    }
}
