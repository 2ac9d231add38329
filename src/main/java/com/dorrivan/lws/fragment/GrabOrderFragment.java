/*
 * Runs a map screen on which the user switches between taking orders and not taking them, and it
 * shows nearby orders as map markers and recent posts as a scrolling notice. View binding and
 * initViews set up the presenter, the map and the compass helper. Presenter results come back
 * through the NearOrderView callbacks, which redraw markers and the notice. Taps either ask the
 * presenter or post 18/19 under the "w_state" event tag. Integer codes arriving under the "state"
 * tag drive onEventState, which swaps the two ripple views and the button label. The mute flag and
 * the "isReal" status are kept in SpUtils.
 */
package com.dorrivan.lws.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.TaskOrderActivity;
import com.dorrivan.lws.activity.skill.SkillManageActivity;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.NearOrderModel;
import com.dorrivan.lws.model.SkillItemModel;
import com.dorrivan.lws.widget.MarqueeTextView;
import com.skyfishjy.library.RippleBackground;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.network.base.HttpResult;
import app.presenter.HomePresenter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.LoadingDialog;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CompassSensor;
import app.util.LoginHelper;
import app.util.MapUtils;
import app.util.PermissionUtils;
import app.util.SoundPlayer;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.NearOrderView;

import app.modules.verify.AuthResultListener;
import app.modules.verify.RealNameVerifier;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GrabOrderFragment extends BaseFragment<HomePresenter> implements NearOrderView {

    // --- UI 组件 ---
    @BindView(R.id.lin_back) public LinearLayout linBack;
    @BindView(R.id.tv_left) public TextView tvLeft;
    @BindView(R.id.tv_right) public TextView tvRightTitle;
    /**
     * The two ripples are kept in opposite states: rippRoundStart runs while orders are being
     * taken and rippRoundStop while idle; only resetAnimations stops both.
     */
    @BindView(R.id.rip_round) public RippleBackground rippRoundStart;
    @BindView(R.id.rip_round1) public RippleBackground rippRoundStop;
    @BindView(R.id.tv_take_order) public TextView tvTakeOrder;
    @BindView(R.id.map_view) public MapView mMapView;
    @BindView(R.id.rly_info) public RelativeLayout rlyInfo;
    @BindView(R.id.tv_info) public TextView tvInfo;
    @BindView(R.id.lin_marquee) public LinearLayout linMarquee;
    @BindView(R.id.tv_marquee) public MarqueeTextView tvMarquee;
    @BindView(R.id.iv_open) public ImageView ivOpen;

    // --- 地图相关 ---
    public TencentMap tencentMap;
    /**
     * Starts listening only in setRefreshing(true) and receives startMarker through setMarker, so
     * it must exist before updateLocationMarker runs.
     */
    public CompassSensor locationHelper;
    /**
     * nearMarkers holds one marker per entry of nearOrders, in the same order, and is emptied
     * before each redraw.
     */
    public List<NearOrderModel> nearOrders;
    public List<Marker> nearMarkers;
    /**
     * Created at most once; addStartMarker returns early when it already exists.
     */
    public Marker startMarker;
    public List<GeneralOrderModel> generalOrders;

    // --- 状态与工具 ---
    public boolean rippling, grabbing, muted;
    public LoadingDialog loadingDialog;
    /**
     * Filled by loadTip just before startRealNameVerify passes it on.
     */
    public String verifyToken = "";
    public Handler handler;
    /**
     * A single Runnable instance, so hideLoading can cancel every pending auto-hide with
     * removeCallbacks.
     */
    public Runnable dismissRunnable;
    /**
     * Kept so that a second request while the dialog is showing is ignored.
     */
    public ConfirmDialog authDialog;

    // --- 生命周期 ---
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroy; while registered, onEventState receives "state"
        // events.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must happen here, because initViews in onActivityCreated uses the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != locationHelper) locationHelper.stopListening();
        // hideLoading dereferences handler, so it runs only once initHandler has created it.
        if (null != handler) hideLoading();
        if (null != mMapView) mMapView.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops both ripples; setRefreshing(true) restarts whichever one rippling selects.
        resetAnimations();
    }

    /**
     * 初始化UI和资源
     */
    private void initViews() {
        linBack.setVisibility(View.VISIBLE);
        tvLeft.setText("一键找工做");
        tvRightTitle.setText("预约单");
        tvRightTitle.setTextColor(getActivity().getResources().getColor(R.color.orange1));
        tvRightTitle.setTextSize(14);
        tvRightTitle.setBackgroundResource(R.drawable.shape_orange1);

        // The screen starts idle, so only the idle ripple runs.
        rippRoundStop.startRippleAnimation();

        nearOrders = new ArrayList<>();
        nearMarkers = new ArrayList<>();
        generalOrders = new ArrayList<>();

        // setRefreshing skips order loading while presenter is null, so it is set before any
        // refresh can load.
        setPresenter(new HomePresenter(this));
        initMap();
        initHandler();

        // 静音状态初始化
        muted = SpUtils.getBoolean(getActivity(), "isMute", false);
        // Same three updates as toggleMute; INVISIBLE hides the notice but keeps its space in the
        // layout.
        ivOpen.setImageResource(muted ? R.mipmap.icon_shut_off : R.mipmap.icon_shut_on);
        ivOpen.setBackgroundResource(muted ? R.drawable.shape_black : R.color.transparent);
        linMarquee.setVisibility(muted ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 初始化地图组件
     */
    private void initMap() {
        tencentMap = mMapView.getMap();
        // Fixed starting zoom; later camera moves change only the center.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
        locationHelper = new CompassSensor(getActivity());
    }

    /**
     * 初始化 Handler 和 Runnable
     */
    private void initHandler() {
        handler = new Handler();
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        };
    }

    // --- 动画与声音控制 ---
    private void startRipples() {
        rippling = true;
        rippRoundStart.startRippleAnimation();
        rippRoundStop.stopRippleAnimation();
    }

    private void stopRipples() {
        rippling = false;
        rippRoundStart.stopRippleAnimation();
        rippRoundStop.startRippleAnimation();
    }

    private void resetAnimations() {
        rippRoundStart.stopRippleAnimation();
        rippRoundStop.stopRippleAnimation();
        linMarquee.clearFocus();
    }

    // --- 地图标记与定位 ---
    private void addStartMarker(LatLng position) {
        // Returns early so repeated refreshes never stack duplicate start markers.
        if (startMarker != null) return;
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_locate_start)));
        // Centers the icon on the coordinate instead of hanging it from its bottom edge.
        options.anchor(0.5f, 0.5f);
        options.position(position);
        startMarker = tencentMap.addMarker(options);
    }

    private void addNearMarkers() {
        // Latitude and longitude come as strings; Double.parseDouble throws on null or non-numeric
        // text, which would abort the whole loop.
        for (int i = 0; i < nearOrders.size(); i++) {
            LatLng position = new LatLng(
                    Double.parseDouble(nearOrders.get(i).getLat()),
                    Double.parseDouble(nearOrders.get(i).getLon()));

            Bitmap bitmap = MapUtils.createNearMarkerBitmap(getContext(), nearOrders.get(i).getTitle());
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

            MarkerOptions options = new MarkerOptions();
            options.icon(descriptor);
            options.anchor(0.5f, 0.5f);
            options.position(position);
            nearMarkers.add(tencentMap.addMarker(options));
        }
    }

    private void updateLocationMarker() {
        addStartMarker(AppConstants.currentLatLng);
        // The compass helper needs the marker, so the marker is created first.
        if (locationHelper != null) locationHelper.setMarker(startMarker);
    }

    /**
     * 状态切换为往单状态 (逻辑复用)
     * @param triggerSound 是否立即播放声音 (false表示暂不播放/不准备播放)
     */
    private void onGrabStarted(boolean triggerSound) {
        // No-op when already grabbing. Example: code 90001 starts silently and sets grabbing; a
        // following 23115 then returns here with no sound and no second ripple start.
        if (grabbing) return;
        // The sound plays only when it is requested and mute is off; the state change happens
        // either way.
        if (!muted && triggerSound) {
            SoundPlayer.getInstance().play(getActivity(), "start_grab.mp3");
        }
        startRipples();
        updateOrderButton(true);
    }

    /**
     * 状态切换为停单状态
     * @param triggerSound 是否立即播放声音
     */
    private void onGrabStopped(boolean triggerSound) {
        // Mirror of onGrabStarted: it does nothing unless grabbing is true.
        if (!grabbing) return;
        if (!muted && triggerSound) {
            SoundPlayer.getInstance().play(getActivity(), "stop_grab.mp3");
        }
        stopRipples();
        updateOrderButton(false);
    }

    /**
     * 刷新订单按钮状态
     * @param isGrabbing 是否处于往单状态
     */
    private void updateOrderButton(boolean isGrabbing) {
        grabbing = isGrabbing;
        // The label set here is what handleTakeOrderClick tests to choose the next action.
        if (isGrabbing) {
            tvTakeOrder.setText("取消");
            tvTakeOrder.setBackgroundResource(R.drawable.shape_lay_item);
        } else {
            tvTakeOrder.setText("接单");
            tvTakeOrder.setBackgroundResource(R.drawable.round_take_order_bg);
        }
    }

    // --- 对话框与Loading ---
    private void showAuthDialog(int type) {
        // One dialog at a time; a repeat request while it is visible is dropped.
        if (null != authDialog && authDialog.isShowing()) return;

        authDialog = new ConfirmDialog(getContext());
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.show();

        // Type 0 prompts for real-name verification; any other type prompts to enable skills.
        if (type == 0) {
            authDialog.setSureText("立即认证");
            authDialog.setCancelText("稍后");
            authDialog.setDescText("您还没有实名认证");
        } else {
            authDialog.setSureText("确定");
            authDialog.setCancelText("取消");
            authDialog.setDescText("请先开启相关技能");
        }

        authDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                // type is the captured method argument, so each dialog keeps the action it was
                // built for.
                if (type == 0) {
                    presenter.loadBanner();
                } else {
                    startActivity(new Intent(getContext(), SkillManageActivity.class));
                }
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        });
    }

    /**
     * 实名认证流程
     */
    private void startRealNameVerify() {
        // Result codes other than 1, 2 and -1 are ignored silently.
        RealNameVerifier.verify(getActivity(), verifyToken, new AuthResultListener() {
            @Override
            public void onAuthResult(int code) {
                // 1 成功, 2 失败, -1 取消
                if (code == 1) {
                    presenter.loadNoticeSeller();
                } else if (code == 2) {
                    ToastUtil.showFreshToast(getActivity(), "认证失败", 1000);
                } else if (code == -1) {
                    ToastUtil.showFreshToast(getActivity(), "认证取消", 1000);
                }
            }
        });
    }

    /**
     * 切换静音状态
     */
    private void toggleMute() {
        muted = !muted;
        // Saved at once so initViews restores the same state next time.
        SpUtils.putBoolean(getActivity(), "isMute", muted);
        ivOpen.setImageResource(muted ? R.mipmap.icon_shut_off : R.mipmap.icon_shut_on);
        ivOpen.setBackgroundResource(muted ? R.drawable.shape_black : R.color.transparent);
        linMarquee.setVisibility(muted ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 处理接单按钮点击逻辑
     */
    private void handleTakeOrderClick() {
        // "接单" contains "接", so the idle label checks skills through the presenter; "取消" does not,
        // so the active label posts 18 under "w_state".
        if (tvTakeOrder.getText().toString().contains("接")) {
            presenter.loadSkill();
        } else {
            // 发送取消往单指令
            EventBus.getDefault().post(18, "w_state");
        }
    }

    // --- 事件总线订阅 ---
    @Subscriber(tag = "state")
    public void onEventState(int state) {
        // Codes not listed are ignored. 24104 and 24102 call startRipples and updateOrderButton
        // directly, which bypasses the grabbing guard and never plays a sound.
        switch (state) {
            // 开始往单
            case 90001:
                onGrabStarted(false); // 不播放提示音
                break;

            // 往单状态清除
            case 90002:
                onGrabStopped(false); // 不播放提示音
                break;

            // 开启成功
            case 23115:
                hideLoading();
                onGrabStarted(true); // 播放提示音
                break;

            // 开启失败
            case 23114:
                // Hides loading only; ripple and button state are left unchanged.
                hideLoading();
                break;

            // 关闭成功
            case 23117:
                hideLoading();
                onGrabStopped(true); // 播放提示音
                break;

            // 关闭失败
            case 23116:
                hideLoading();
                ToastUtil.showToast(getActivity(), "关闭失败", 1000);
                break;

            case 24104:
                rlyInfo.setVisibility(View.VISIBLE);
                tvInfo.setText("该订单已换人");
                startRipples();
                updateOrderButton(true);
                break;

            case 24102:
                rlyInfo.setVisibility(View.VISIBLE);
                tvInfo.setText("对方已取消订单");
                startRipples();
                updateOrderButton(true);
                break;

            case 24114:
                rlyInfo.setVisibility(View.VISIBLE);
                // Shows the notice only; ripple and button state are left as they were.
                tvInfo.setText("对方已同意取消订单");
                break;

            // 关闭信息窗
            case 24101:
                rlyInfo.setVisibility(View.GONE);
                stopRipples();
                updateOrderButton(false);
                break;

            case 20036:
                // The skills prompt comes with a forced return to idle.
                showAuthDialog(1);
                stopRipples();
                updateOrderButton(false);
                break;
        }
    }

    // --- UI 交互点击事件 ---
    @OnClick({R.id.iv_location, R.id.iv_close, R.id.iv_open, R.id.lin_back, R.id.tv_take_order, R.id.tv_right})
    public void onClickView(View view) {
        // A repeat tap is dropped here, on top of the debouncing listener installed by the view
        // binding.
        if (ThrottleUtils.isDoubleClick()) return;

        switch (view.getId()) {
            case R.id.lin_back:
                AppUtils.startHomeActivity(getActivity());
                break;
            case R.id.tv_right:
                if (!AppUtils.isLoggedIn(getActivity())) {
                    LoginHelper.getInstance().startLogin(getActivity());
                } else {
                    startActivity(new Intent(getContext(), TaskOrderActivity.class));
                }
                break;
            case R.id.tv_take_order:
                if (!AppUtils.isLoggedIn(getActivity())) {
                    LoginHelper.getInstance().startLogin(getActivity());
                } else {
                    // A stored value of 0 blocks order taking until verification; loadNotice sets
                    // it to 1.
                    if (SpUtils.getInt(getActivity(), "isReal") == 0) {
                        showAuthDialog(0);
                    } else {
                        handleTakeOrderClick();
                        // Loading is cleared by a later state code, by showSkill, or by the 3000
                        // ms auto-hide.
                        showLoading("");
                    }
                }
                break;
            case R.id.iv_location:
                // No location fix yet means the tap does nothing.
                if (AppConstants.currentLatLng != null) {
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(AppConstants.currentLatLng));
                }
                break;
            case R.id.iv_close:
                rlyInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_open:
                toggleMute();
                break;
        }
    }

    // --- 通用Loading控制 ---
    public void showLoading(String msg) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        // 0 is the fully transparent ARGB color.
        loadingDialog.setMessage(msg).setContentBackgroundColor(0);

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Every call schedules another auto-hide 3000 ms later, so the dialog never stays up
        // longer than that after the last call.
        handler.postDelayed(dismissRunnable, 3000);
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void hideLoading() {
        // Removes all pending posts of dismissRunnable before dismissing.
        handler.removeCallbacks(dismissRunnable);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // --- 回调实现 ---
    @Override
    public void setRefreshing(boolean isRefreshing) {
        // false stops the compass and both ripples but keeps rippling and grabbing for the next
        // refresh.
        if (!isRefreshing) {
            if (null != locationHelper) locationHelper.stopListening();
            resetAnimations();
            return;
        }

        // Refreshing start
        if (!AppUtils.isLoggedIn(getActivity())) {
            // A logged-out user is forced to idle whatever rippling held.
            stopRipples();
            updateOrderButton(false);
        } else {
            // stopRipples also clears rippling, so idle stays idle on later refreshes.
            if (rippling) startRipples();
            else stopRipples();

            if (presenter != null) {
                presenter.loadNearOrders();
                presenter.loadGeneralOrders();
            }
        }

        // The compass runs whether or not the user is logged in.
        if (locationHelper != null) locationHelper.startListening();

        if (AppConstants.currentLatLng != null) {
            updateLocationMarker();
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(AppConstants.currentLatLng));
        }

        // That is API 23 and above.
        if (Build.VERSION.SDK_INT > 22) {
            PermissionUtils.checkNotificationPermission(getContext());
        }
    }

    @Override
    public void showNearOrderList(HttpResult<List<NearOrderModel>> result) {
        // Old markers come off the map first, so a redraw never doubles them.
        if (null != nearMarkers && nearMarkers.size() > 0) {
            for (Marker marker : nearMarkers) {
                marker.remove();
            }
            nearMarkers.clear();
        }

        // Null data keeps the previous nearOrders, so the same markers are redrawn from them.
        if (null != result.getData()) {
            nearOrders.clear();
            nearOrders.addAll(result.getData());
        }

        if (nearOrders.size() > 0) {
            addNearMarkers();
        }
    }

    @Override
    public void showSkill(HttpResult<List<SkillItemModel>> result) {
        // The first child skill whose status is non-zero posts 19 under "w_state" and returns,
        // leaving loading for the auto-hide or a state code. A null or empty list, or no such
        // child, ends in the skills prompt.
        List<SkillItemModel> models = result.getData();
        if (models != null && models.size() > 0) {
            for (SkillItemModel m : models) {
                for (SkillItemModel e : m.getChild()) {
                    if (e.getStatus() != 0) {
                        // 技能已设置，继续流程
                        EventBus.getDefault().post(19, "w_state");
                        return;
                    }
                }
            }
        }
        // 无有效技能
        hideLoading();
        showAuthDialog(1);
    }

    @Override
    public void showNearGeneralOrderList(List<GeneralOrderModel> list) {
        // A null or empty list falls to the else branch and leaves generalOrders as it was.
        if (list != null && list.size() > 0) {
            generalOrders.clear();
            generalOrders.addAll(list);

            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < generalOrders.size(); i++) {
                // 用户内容转义后再拼入 HTML
                String nickname = "\"" + TextUtils.htmlEncode(String.valueOf(generalOrders.get(i).getNickName())) + "\"";
                String msg = "发布了" + TextUtils.htmlEncode(String.valueOf(generalOrders.get(i).getTypeName())) + "工作。\t";

                String hl = "<font color=\"#efefef\">" + nickname + "</font>";
                buffer.append(hl);
                buffer.append(msg);
            }
            String content = buffer.toString();
            linMarquee.setBackgroundResource(R.drawable.shape_black);
            tvMarquee.setText(Html.fromHtml(content));
            // Selected state follows the content: true when text is set, false in the else branch
            // where text is cleared.
            tvMarquee.setSelected(true);
        } else {
            linMarquee.setBackgroundColor(Color.TRANSPARENT);
            tvMarquee.setText(null);
            tvMarquee.setSelected(false);
        }
    }

    @Override
    public void loadTip(HttpResult<String> result) {
        // The token is stored before verification starts, because startRealNameVerify reads the
        // field.
        verifyToken = result.getData();
        startRealNameVerify();
    }

    @Override
    public void loadNotice(HttpResult<String> result) {
        ToastUtil.showFreshToast(getActivity(), "认证成功", 1000);
        // With "isReal" set to 1, the next take-order tap skips the verification prompt.
        SpUtils.putInt(getActivity(), "isReal", 1);
        SpUtils.putString(getActivity(), "token", result.getData());
    }
}
