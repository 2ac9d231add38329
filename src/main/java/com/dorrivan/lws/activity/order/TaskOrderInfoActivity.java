/*
 * Shows one public task order, whose number arrives in the "orderNo" intent extra, with its text
 * details, a horizontal photo strip and its location on a Tencent map. initView asks the presenter
 * for the order and sets up the photo list and map, and loadTaskOrderPublic then fills the text
 * views, replaces the photos and moves the marker and camera to the order's coordinates. Until
 * that response arrives, the camera centres on AppConstants.currentLatLng. Apply sends the order
 * number to loadTaskOrderDetail, and refreshTaskOrders then opens OrderDetailActivity and
 * finishes. The map view follows the activity's resume, pause and destroy calls, and the compass
 * helper runs from initMap until onDestroy.
 */
package com.dorrivan.lws.activity.order;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.BrowsePhotoAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.HisOrderPageModel;
import com.dorrivan.lws.model.OrderBean;
import com.dorrivan.lws.model.TaskOrderPageModel;
import com.dorrivan.lws.model.order.TaskOrderPublicModel;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.network.base.HttpResult;
import app.presenter.TaskOrderPresenter;
import app.ui.dialog.ImageBrowseDialog;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CompassSensor;
import app.util.RouteOverlay;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.TaskOrderView;

import java.util.ArrayList;
import java.util.List;

public class TaskOrderInfoActivity extends BaseActivity<TaskOrderPresenter> implements TaskOrderView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_address)
    public TextView tvAddress;

    @BindView(R.id.tv_order_number)
    public TextView tvOrderNumber;
    // 预约时间
    @BindView(R.id.tv_time_appointment)
    public TextView tvTimeAppointment;
    // 创建时间
    @BindView(R.id.tv_time_create)
    public TextView tvTimeCreate;

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.rcy_work_order)
    public RecyclerView recyOrderView;

    @BindView(R.id.lin_content)
    public LinearLayout linContent;
    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    @BindView(R.id.map_view_order)
    public TextureMapView mapView;

    /**
     * Created on the first photo tap with this.photos and reused on later taps.
     */
    public ImageBrowseDialog dialog;
    /**
     * Backing list of photoAdapter, cleared and refilled in place when the order loads.
     */
    public ArrayList<String> photos;
    public BrowsePhotoAdapter photoAdapter;

    /**
     * Null until loadTaskOrderPublic returns data, and apply does nothing while it is null.
     */
    public TaskOrderPublicModel order;
    /**
     * Camera target: first the device location, which may be null, then the order's coordinates.
     */
    public LatLng location;
    public RouteOverlay mapHelper;

    public TencentMap map;
    public CompassSensor locationHelper;
    public Marker locationMarker;


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_order_info;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, Color.WHITE);
        setPresenter(new TaskOrderPresenter(this));

        // Without extras or an orderNo, no request is made and the screen keeps its layout
        // defaults.
        String orderNo = null;
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
        }
        if (orderNo != null) {
            presenter.loadTaskOrderPublic(orderNo);
        }

        linBack.setVisibility(View.VISIBLE);
        photos = new ArrayList<>();
        photoAdapter = new BrowsePhotoAdapter(photos, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyOrderView.setLayoutManager(layoutManager);
        recyOrderView.setAdapter(photoAdapter);

        initListeners();
        initMap();
    }

    private void initListeners() {
        // Returning true consumes every touch on the content panel, so touches there do not reach
        // the views behind it.
        linContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any photo tap opens the browser with the whole list.
                showImageDialog(photos);
            }
        });
    }

    private void showImageDialog(List<String> photos) {
        // The dialog's window is read after show() to set the slide animation, and later calls
        // just show the same dialog again.
        if (dialog == null) {
            this.dialog = new ImageBrowseDialog(this, R.style.normal_dialog, photos);
            dialog.show();
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.AnimationFromButtom);
        } else {
            dialog.show();
        }
    }

    private void initMap() {
        // When no current location is known, moveCameraToLocation below leaves the camera where it
        // is.
        location = AppConstants.currentLatLng;
        map = mapView.getMap();
        map.setMyLocationEnabled(true);
        mapHelper = new RouteOverlay(this, map);
        locationHelper = new CompassSensor(TaskOrderInfoActivity.this);
        if (null != locationHelper) {
            locationHelper.startListening();
        }
        // The device marker is added only when a current location is known.
        if (AppConstants.currentLatLng != null) {
            showCurrentLocation();
        }
        moveCameraToLocation();
    }

    private void addLocationMarker(LatLng pointLatLng) {
        // Only one location marker is ever added, so later calls are ignored.
        if (locationMarker != null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_locate_start)));
        // Anchoring at 0.5, 0.5 centres the icon on the point rather than placing its corner
        // there.
        options.anchor(0.5f, 0.5f);
        options.position(pointLatLng);
        locationMarker = map.addMarker(options);
    }

    @OnClick({R.id.lin_back, R.id.tv_back, R.id.iv_location, R.id.tv_apply})
    public void onClick(View view) {
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_apply:
                // A tap before the order has loaded is ignored.
                if (order == null) {
                    break;
                }
                OrderBean orderBean = new OrderBean();
                orderBean.setOrderNo(order.getOrderNo());
                presenter.loadTaskOrderDetail(orderBean);
                break;
            case R.id.lin_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_location:
                moveCameraToLocation();
                break;
            default:
                break;
        }
    }

    private void moveCameraToLocation() {
        if (location != null) {
            // Shifts the target 0.003 degrees south so the point shows above the screen centre,
            // for example latitude 30.000 becomes 29.997, at zoom level 15.
            LatLng ll = new LatLng(location.getLatitude() - 0.003, location.getLongitude());
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(ll, 15, 0, 0));
            map.moveCamera(cu);
        }
    }

    private void showCurrentLocation() {
        addLocationMarker(AppConstants.currentLatLng);
        if (null != locationHelper) {
            // The compass helper is given the marker that was just created.
            locationHelper.setMarker(locationMarker);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must be forwarded the activity's lifecycle calls.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the activity's own onPause runs.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed first and the compass listener stopped last, after super.onDestroy.
        mapView.onDestroy();
        super.onDestroy();
        if (null != locationHelper) {
            locationHelper.stopListening();
        }
    }

    @Override
    public void refreshTaskOrders(HttpResult httpResult) {
        // Opens the order detail for the applied order number and closes this screen.
        ToastUtil.showFreshToast(this, "申请成功", 1000);
        Intent intent = new Intent(TaskOrderInfoActivity.this, OrderDetailActivity.class);
        intent.putExtra("type", 17);
        intent.putExtra("state", 10);
        intent.putExtra("workId", order.getOrderNo());
        startActivity(intent);
        finish();
    }

    /**
     * Required by TaskOrderView but unused here; this screen only loads a single order.
     */
    @Override
    public void loadTaskOrderPage(HttpResult<TaskOrderPageModel> result) {

    }

    @Override
    public void loadHisOrderPageList(HttpResult<HisOrderPageModel> result) {

    }

    @Override
    public void loadTaskOrderPublic(HttpResult<TaskOrderPublicModel> result) {
        // The field is replaced even with null, which makes apply a no-op again.
        order = result.getData();
        if (order != null) {
            tvTitle.setText(order.getTypeName());
            // City and area are joined with no separator.
            tvAddress.setText(order.getCity() + order.getArea());
            // Both times arrive as numeric strings; Long.parseLong throws NumberFormatException if
            // either is null or non-numeric.
            tvTimeAppointment.setText(AppUtils.formatDateTime(Long.parseLong(order.getDateBegin())));
            tvTimeCreate.setText(AppUtils.formatDateTime(Long.parseLong(order.getCreateTime())));
            tvOrderNumber.setText(order.getOrderNo());

            // An empty description keeps the layout's default text.
            if (!TextUtils.isEmpty(order.getDescr())) {
                tvContent.setText(order.getDescr());
            }

            List<String> photos = order.getImage();
            // Photos are replaced only when the response includes a list; a null list keeps the
            // current ones.
            if (photos != null) {
                this.photos.clear();
                this.photos.addAll(photos);
                photoAdapter.notifyDataSetChanged();
            }

            // Double.parseDouble throws on a null or non-numeric coordinate, and the camera then
            // moves to the order's point rather than the device location.
            location = new LatLng(Double.parseDouble(order.getLat()), Double.parseDouble(order.getLon()));
            mapHelper.showStartMarker(location);
            moveCameraToLocation();
        }
    }

}
