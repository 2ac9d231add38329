/*
 * Lets the user build and send a work order: choose a place on the map, type a detail address and
 * a description, attach photos, optionally pick an appointment time, then upload the photos and
 * submit. initView reads the launching extras, creates the shared lists, then sets up the photo
 * list, the map and the listeners. Map clicks, POI clicks, map drags and the POI search result all
 * go through reverse geocoding, and its callback moves the selected marker and updates location
 * and address. On send, each photo asks the presenter for an upload policy and is then uploaded
 * over HTTP. A watcher thread waits for the pendingUploads counter to reach zero and then calls
 * submitOrder; the cancelOrderItem view callback opens OrderRunningActivity with the returned
 * order number.
 */
package com.dorrivan.lws.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.lcw.library.imagepicker.provider.ImagePickerProvider;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.SearchPOIActivity;
import com.dorrivan.lws.adapter.AddPhotoAdapter;
import com.dorrivan.lws.adapter.RvDividerItemDecoration;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.NearOrderModel;
import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.order.WorkOrderModel;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BaseAnimation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import app.network.base.HttpResult;
import app.listener.MapEventListener;
import app.presenter.order.NearOrderPresenter;
import app.ui.dialog.AppointmentTimeDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.PhotoSelectorDialog;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CompassSensor;
import app.util.FileUtils;
import app.util.Logger;
import app.util.MapUtils;
import app.util.OssUploader;
import app.util.PermissionUtils;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.order.OrderSelectionView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 发单页面
 */
public class SendOrderActivity extends BaseActivity<NearOrderPresenter> implements OrderSelectionView, TencentMap.OnMarkerClickListener, TencentMap.OnMapClickListener, TencentMap.OnMapPoiClickListener, TencentMapGestureListener {
    /**
     * Request codes that onActivityResult uses to tell its results apart, so each must be distinct
     * from the others.
     */
    public static final int REQUEST_SEARCH_POI = 0;
    public static final int REQUEST_CHOOSE_ITEM = 1;
    public static final int REQUEST_TAKE_PHOTO = 2;

    /**
     * REQUEST_PICK_IMAGE is used by the album intent that fills a grid slot; REQUEST_PICK_PHOTOS
     * is used by the multi-picker that fills the horizontal list.
     */
    public static final int REQUEST_PICK_IMAGE = 25;
    public static final int REQUEST_PICK_PHOTOS = 32;

    @BindView(R.id.map_view_order)
    public TextureMapView mapView;
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_address_detail)
    public EditText etAddressDetail;

    @BindView(R.id.tv_count_word)
    public TextView tvCountWord;

    @BindView(R.id.tv_appointment)
    public TextView tvAppointment;
    @BindView(R.id.tv_appointment_date)
    public TextView tvAppointmentDate;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_send_immediately)
    public TextView tvSendImmediately;
    @BindView(R.id.rl_bottom_menu)
    public LinearLayout linBottomMenu;
    @BindView(R.id.lin_bottom1)
    public View linBottom1;
    @BindView(R.id.gl_pics)
    public GridLayout glPics;
    @BindView(R.id.rcy_picture)
    public RecyclerView rcyPicture;

    /**
     * Shows picPaths in the horizontal RecyclerView, which is the visible photo area; initView
     * hides the grid path that addPicView builds.
     */
    public AddPhotoAdapter photoAdapter;
    /**
     * Image slots that addPicView adds to glPics. Its size decides whether a new slot gets a left
     * margin and when the sixth slot is hidden.
     */
    public List<ImageView> picViews;
    public TencentMap tencentMap;
    /**
     * Replaced as a whole by showNearOrderSelection and read only by refreshNearMarkers.
     */
    public List<NearOrderModel> nearOrders;
    public BottomSheetBehavior sheetBehavior;


    /**
     * At most one of centerMarker and selectedMarker is visible at a time: onScroll shows the
     * center one, while addSelectedMarker and moveToLocation show the selected one.
     */
    public Marker centerMarker; //中心点的动态marker
    public Marker selectedMarker; //中心点的静态marker
    public List<Marker> nearMarkers; //附近的动态marker
    /**
     * Set by a grid slot's click before the picker opens. CompressPicTask loads the compressed
     * picture into this view, so it must be set before compressAndAdd runs.
     */
    public ImageView currentPicView;
    public RequestOptions requestOptions;

    /**
     * The order's position. addSelectedMarker replaces it, and it is read by submitOrder,
     * cancelOrderItem, moveRunnable, onResume and the city lookup for POI search.
     */
    public LatLng location;
    /**
     * Starts as the "address" extra and is then replaced by each geocode result's address text.
     */
    public String address;

    public boolean autoLocate = true;
    public Marker locateMarker;
    /**
     * Press position recorded by onDown; onUp compares against it to decide whether the map was
     * dragged.
     */
    public float downX;
    public float downY;

    public String skillName; //传递的技能名称
    /**
     * Local file paths of the attached photos, in display order. The adapter holds this same list
     * instance, and uploadAllPics uploads each entry.
     */
    public List<String> picPaths;
    public PhotoSelectorDialog pickDialog;
    /**
     * Target file for the camera and path of the last album pick. It must still hold the capture
     * path when onActivityResult handles REQUEST_TAKE_PHOTO.
     */
    public String imagePath;
    public String typeId; //传递的技能ID

    /**
     * Object keys of uploads that returned HTTP 200. They are added from network callback threads
     * under this list's lock, and submitOrder sends the list as the order's images.
     */
    public List<String> uploadedImages;
    /**
     * Five worker threads that start the compression tasks; onDestroy shuts them down.
     */
    public ExecutorService executor;
    public Thread uploadThread;
    /**
     * Uploads still in flight. uploadAllPics increments it once per photo. It is decremented once
     * on each outcome shown here: no policy in uploadOrderFile, onFailure, or onResponse. The
     * watcher thread submits when it reaches zero.
     */
    public final java.util.concurrent.atomic.AtomicInteger pendingUploads = new java.util.concurrent.atomic.AtomicInteger();
    public LoadingDialog uploadDialog;
    public CompassSensor compassSensor;

    /**
     * Numeric text from the extras; initMap parses it with Double.parseDouble only when both
     * values are present.
     */
    public String lat; //传递的纬度
    public String lon; //传递的经度
    public String descr; //传递的发单描述信息
    /**
     * From the extras: 1 hides linBottom1, 2 shows it and also makes an appointment time required
     * before sending, and 0 or any other value leaves the layout as it is.
     */
    public int typeMatch = 0;
    /**
     * 0 until an appointment time is chosen, then 1; tv_clear sets it back to 0. It goes into the
     * model and is also passed separately to submitWorkOrder.
     */
    public int orderType = 0;
    /**
     * Chosen appointment as epoch milliseconds in text form, or null when no time is chosen.
     */
    public String appointTime;

    /**
     * Any text change at length 199 or more sets this flag. A change that lands on exactly 200
     * shows the limit toast and clears it, so every change ending at 200 toasts again.
     */
    public boolean limitWarned;

    public AppointmentTimeDialog appointDialog;


    /**
     * Multi-picker selection, passed back to the picker so earlier picks show as selected. It
     * stays index-aligned with picPaths, which lets the delete button remove the same position
     * from both.
     */
    public List<MediaEntity> pickedMedia;
    /**
     * Folder of the most recent compressed output; onDestroy deletes every file directly inside
     * it.
     */
    public File photoDir;

    /**
     * Set by onFling and cleared by onDown. While it is set, mapIdleRunnable postpones geocoding
     * by 500 ms.
     */
    public boolean flinging;

    /**
     * 地图中心点地址获取回调结果
     */
    public MapEventListener addressListener = new MapEventListener() {
        @Override
        public void onPlaceSelected(String name, String addr, LatLng latLng) {
            addSelectedMarker(name, latLng);
            tvAddress.setText(name);
            address=addr;
        }

        @Override
        public void onDataEvent(int state, String reason, Object object) {

        }

    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_order2;
    }


    /**
     * Runs the setup in order: extras, text fields, empty lists, picture list, bottom sheet, map,
     * grid slot, listeners. The lists must exist before initMap and addPicView run, because both
     * of them add to the lists.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, -1);
        setPresenter(new NearOrderPresenter(this));
        // The launching intent must carry an extras bundle, or this call throws. Missing keys give
        // null strings and 0 for typeMatch.
        skillName = getIntent().getExtras().getString("skill_name");
        typeId = getIntent().getExtras().getString("type_id");
        typeMatch = getIntent().getExtras().getInt("typeMatch");
        lat = getIntent().getExtras().getString("lat");
        lon = getIntent().getExtras().getString("lon");
        address = getIntent().getExtras().getString("address");
        descr = getIntent().getExtras().getString("descr");

        if (address != null) {
            etAddressDetail.setText(address);
        }

        if (descr != null) {
            etContent.setText(descr);
        }

        tvCenterTitle.setText(skillName);
        linBack.setVisibility(View.VISIBLE);
        etContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        picViews = new ArrayList<>();
        picPaths = new ArrayList<>();
        nearOrders = new ArrayList<>();
        uploadedImages = new ArrayList<>();
        pickedMedia = new ArrayList<>();
        nearMarkers = new ArrayList<>();

        // Placeholder and 20 px rounded corners used when CompressPicTask loads a compressed photo
        // into a grid slot.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.add_picture);
        requestOptions = options.transform(new RoundedCorners(20));
        executor = Executors.newFixedThreadPool(5);

        sheetBehavior = BottomSheetBehavior.from(linBottomMenu);
        // The grid stays hidden, but addPicView below still builds its first slot.
        glPics.setVisibility(View.GONE);
        rcyPicture.setVisibility(View.VISIBLE);
        photoAdapter = new AddPhotoAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyPicture.addItemDecoration(new RvDividerItemDecoration(AppUtils.dpToPx(this, 5), RecyclerView.HORIZONTAL));
        rcyPicture.setLayoutManager(layoutManager);
        rcyPicture.setAdapter(photoAdapter);
        // The adapter is given the picPaths instance itself, so later setNewData(picPaths) calls
        // show changes made to that list.
        photoAdapter.setNewData(picPaths);

        updateBottomVisibility();
        initMap();
        addPicView();
        bindListeners();
    }

    /**
     * Sets up the map and picks the starting location, first match wins: the lat/lon extras, then
     * the global current position, then the camera target. For example, extras "30.5" and "114.3"
     * give LatLng(30.5, 114.3).
     */
    private void initMap() {
        //地图初始化，gps获取并定位
        PermissionUtils.requestLocationPermissions(this);

        tencentMap = mapView.getMap();
        tencentMap.setMyLocationEnabled(true);
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        tencentMap.setOnMarkerClickListener(this);
        tencentMap.setOnMapClickListener(this);
        tencentMap.setOnMapPoiClickListener(this);
        tencentMap.addTencentMapGestureListener(this);


        if (lat != null && lon != null) {
            location = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        } else {
            LatLng latLng = AppConstants.currentLatLng;
            if (latLng != null) {
                location = latLng;
            } else {
                location = tencentMap.getCameraPosition().target;
            }
        }

        // Geocoding the start point right away places the selected marker and fills the address
        // label before the user touches the map.
        MapUtils.reverseGeocode(this, location, addressListener);


        // centerMarker is created only after the map has loaded, because it needs the screen
        // projection of the camera target.
        tencentMap.setOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                addCenterMarker();
            }
        });

        compassSensor = new CompassSensor(this);
        if (compassSensor != null) {
            compassSensor.startListening();
        }
    }

    /**
     * Recenters without animation and swaps to the selected marker. A null location is ignored.
     */
    private void moveToLocation(LatLng latLng) {
        if (latLng == null) return;
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        if (selectedMarker != null) {
            selectedMarker.setVisible(true);
        }
        if (centerMarker != null) {
            centerMarker.setVisible(false);
        }
    }

    /**
     * Registers listeners that cannot be bound through annotations.
     */
    private void bindListeners() {
        //屏蔽地图底栏的触摸事件
        linBottomMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // onClick clears focus from both text fields, and these listeners then hide the keyboard.
        etAddressDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etAddressDetail.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });


        // iv_pic opens the multi-picker with the camera enabled. iv_shut removes the same position
        // from pickedMedia and picPaths, which relies on the two lists staying index-aligned.
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_pic:
                        if (PermissionUtils.requestCameraPermissions(SendOrderActivity.this)) {
                            pickPhotos(true, 1, REQUEST_PICK_PHOTOS);
                        }
                        break;
                    case R.id.iv_shut:
                        pickedMedia.remove(position);
                        picPaths.remove(position);
                        photoAdapter.setNewData(picPaths);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Sets location first, then replaces any previous selected marker so that at most one exists.
     * The new marker gets a labelled bitmap and z-index 2, above centerMarker's 1. It hides
     * centerMarker and plays a bounce scaling from 1.2 to 1 over 700 ms.
     */
    private void addSelectedMarker(String text, LatLng latLng) {
        this.location = latLng;
        if (selectedMarker != null) {
            selectedMarker.remove();
        }

        Bitmap bitmap = MapUtils.createMarkerBitmap(this, text, true);
        BitmapDescriptor locationDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        MarkerOptions options = new MarkerOptions();
        options.icon(locationDescriptor);
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        selectedMarker = tencentMap.addMarker(options);
        selectedMarker.setZIndex(2);
        selectedMarker.setClickable(true);
        selectedMarker.setVisible(true);
        if (centerMarker != null) {
            centerMarker.setVisible(false);
        }
        BaseAnimation animation = new ScaleAnimation(1.2f, 1f, 1.2f, 1f);
        animation.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.bounce_interpolator));
        animation.setDuration(700);
        selectedMarker.setAnimation(animation);
        selectedMarker.startAnimation();
    }


    /**
     * Makes sure the device-position marker exists and hands it to the compass sensor.
     */
    private void refreshLocateMarker() {
        addLocateMarker(AppConstants.currentLatLng);
        if (compassSensor != null) {
            compassSensor.setMarker(locateMarker);
        }
    }


    private void addLocateMarker(LatLng latLng) {
        // The early return means the marker is created only once, at the first position given;
        // later calls do not move it.
        if (locateMarker != null) return;
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.icon_locate_start)));
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        locateMarker = tencentMap.addMarker(options);
    }

    /**
     * 开始更新附近单子的marker
     */
    private void refreshNearMarkers() {
        if (nearMarkers.size() > 0) {
            for (Marker marker : nearMarkers) {
                marker.remove();
            }
        }

        if (nearOrders.size() == 0) {
            return;
        }

        for (int i = 0; i < nearOrders.size(); i++) {
            // Each order's lat/lon strings are parsed as doubles, so non-numeric values throw
            // here.
            LatLng latLng = new LatLng(Double.parseDouble(nearOrders.get(i).getLat()), Double.parseDouble(nearOrders.get(i).getLon()));
            Bitmap bitmap = MapUtils.createNearMarkerBitmap(this, "");
            BitmapDescriptor locationDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

            MarkerOptions options = new MarkerOptions();
            options.icon(locationDescriptor);
            options.anchor(0.5f, 0.5f);
            options.position(latLng);
            Marker marker = tencentMap.addMarker(options);
            nearMarkers.add(marker);
        }
    }


    /**
     * Opens the multi-picker with pickedMedia as the current selection; the result comes back to
     * onActivityResult under requestCode.
     */
    private void pickPhotos(boolean showCamera, int num, int requestCode) {
        Phoenix.with()
                .theme(PhoenixOption.THEME_RED)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(5)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(false)// 是否开启预览
                .enableCamera(showCamera)// 是否开启点击相机
                .enableAnimation(false)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(300)// 多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)// 多少kb以下的视频不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .pickedMediaList(pickedMedia)// 已选图片数据
                .videoFilterTime(0)//显示多少秒以内的视频or音频也可适用
                .mediaFilterSize(0)//显示多少kb以下的图片/视频/音频
                .start(this, num, requestCode);// 请求码
    }

    /**
     * Creates the source dialog; addPicView reuses it afterwards. The album choice returns as
     * REQUEST_PICK_IMAGE and the camera choice goes through takePhoto.
     */
    private void showPhotoPicker() {
        pickDialog = new PhotoSelectorDialog(SendOrderActivity.this);
        pickDialog.show();
        pickDialog.setListener(new PhotoSelectorDialog.OnPhotoSourceListener() {
            @Override
            public void onAlbumSelected() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }

            @Override
            public void onTakePhotoSelected() {
                takePhoto();
            }
        });
    }


    /**
     * Adds an empty slot to glPics. iv_pic's tag holds its delete button, and CompressPicTask
     * later stores the photo path as the delete button's tag. When the sixth slot is added it is
     * hidden. A deletion that leaves five slots shows the last child again: five filled slots plus
     * a hidden sixth, minus one, gives five slots with the empty one visible.
     */
    private void addPicView() {
        // Inflated with no parent, so the size and margins come only from the layout params set
        // below.
        View itemView = getLayoutInflater().inflate(R.layout.layout_add_pic, null);
        ImageView iv_pic = itemView.findViewById(R.id.iv_pic);
        ImageView iv_shut = itemView.findViewById(R.id.iv_shut);
        iv_pic.setTag(iv_shut);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                AppUtils.dpToPx(this, 55), AppUtils.dpToPx(this, 55));
        // Every slot except the first gets a 10 dp left margin.
        if (picViews.size() > 0) {
            param.leftMargin = AppUtils.dpToPx(this, 10);

        }
        itemView.setLayoutParams(param);
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording the tapped slot before the dialog opens lets the compression callback
                // fill this slot.
                currentPicView = (ImageView) v;
                if (PermissionUtils.requestCameraPermissions(SendOrderActivity.this)) {
                    if (pickDialog != null)
                        pickDialog.show();
                    else
                        showPhotoPicker();
                }
            }
        });

        //处理删除图片
        iv_shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the compressed path that CompressPicTask set, so picPaths is searched
                // by value, not by position.
                String pic = (String) v.getTag();
                picPaths.remove(pic);
                glPics.removeView(itemView);
                picViews.remove(iv_pic);
                if (picViews.size() == 5) {
                    //重新显示添加按钮
                    glPics.getChildAt(glPics.getChildCount() - 1).setVisibility(View.VISIBLE);
                }
            }
        });
        picViews.add(iv_pic);
        glPics.addView(itemView);

        if (picViews.size() == 6) {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads one file under a key built from the policy: with suffix png, dir "img/" and file
     * name "123", the key is img/123.png. The callbacks run on network threads, so the list is
     * locked and the toast is posted to the UI thread.
     */
    private void uploadImage(OssPolicyModel model, String file) {
        String suffix = FileUtils.getFileExtension(file, "png");
        String key = model.getDir() + model.getFileName() + "." + suffix;
        Call call = OssUploader.upload(file, key, model);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.logInfo("----uploadImage_onFailure:", e.getMessage());
                // A failed request still counts as done, so the watcher thread does not wait
                // forever.
                pendingUploads.decrementAndGet();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Logger.logInfo("----uploadImage_onResponse:", response.message() + "--" + response.code());
                response.close();
                // Only HTTP 200 records the key. Any other code shows a toast and leaves the key
                // out, and the order is then submitted without that image.
                if (response.code() == 200) {
                    synchronized (uploadedImages) {
                        uploadedImages.add(key);
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(SendOrderActivity.this, "图片上传失败", 1000);
                        }
                    });
                }
                // The key is added before the decrement, so when the watcher sees zero, every
                // successful key is already in the list.
                pendingUploads.decrementAndGet();
            }
        });
    }

    /**
     * Uploads every photo and then submits. With no photos it submits at once. Otherwise it resets
     * the counter, starts one policy request per photo 100 ms apart, and starts a watcher that
     * polls every 100 ms. For example, three photos set the counter to 3; two successes and one
     * failure bring it to 0, and the order is sent with two keys.
     */
    private void uploadAllPics() {
        // Keys from an earlier attempt are cleared so that a resend does not carry them again.
        uploadedImages.clear();
        if (picPaths.size() == 0) {
            submitOrder();
            return;
        }

        int count = picPaths.size();
        showUploadDialog("图片上传中...");
        pendingUploads.set(0);
        for (int i = 0; i < count; i++) {
            // Each photo is counted before its request starts, so that request's decrement always
            // has a matching increment.
            pendingUploads.incrementAndGet();
            String file = picPaths.get(i);
            uploadPic(file);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        // Interrupting an earlier watcher makes it return without submitting, so only the newest
        // watcher can submit.
        if (uploadThread != null) {
            uploadThread.interrupt();
            uploadThread = null;
        }
        uploadThread = new Thread() {
            @Override
            public void run() {
                while (pendingUploads.get() > 0) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }

                // submitOrder and the dialog dismissal run on the UI thread, because they touch
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitOrder();
                        dismissUploadDialog();
                    }
                });
            }
        };
        uploadThread.start();
    }

    /**
     * Asks the presenter for an upload policy for this file. The presenter's answer arrives at
     * uploadOrderFile together with the same path.
     */
    public void uploadPic(String filePath) {
        String suffix = FileUtils.getFileExtension(filePath, "png");
        presenter.uploadImage(30, suffix, filePath);
    }

    /**
     * Builds the order from the current fields. DISTRICT_CODE and typeId must be integer text, or
     * parseInt throws. location must be set. appointTime stays null for an order without an
     * appointment.
     */
    private void submitOrder() {
        tvAddress.getText().toString().trim();
        String descr = etContent.getText().toString().trim();
        String detailAddress = etAddressDetail.getText().toString().trim();
        WorkOrderModel model = new WorkOrderModel();
        model.setAddr(detailAddress);
        model.setAreaId(Integer.parseInt(AppConstants.DISTRICT_CODE));
        model.setDescr(descr);
        model.setBegin(appointTime);
        // The list instance itself goes into the model, not a copy.
        model.setImage(uploadedImages);
        model.setLat(String.valueOf(location.latitude));
        model.setLon(String.valueOf(location.longitude));
        model.setTypeId(Integer.parseInt(typeId));
        model.setOrderType(orderType);
        Logger.logInfo("----startRunning:", "instantSendBill()");
        presenter.submitWorkOrder(model, orderType);
    }

    @Override
    public void showNearOrderSelection(HttpResult<List<NearOrderModel>> workOrder) {
        if (workOrder.getData() != null) {
            nearOrders.clear();
            nearOrders.addAll(workOrder.getData());
            refreshNearMarkers();
        }
    }

    @Override
    public void uploadOrderFile(HttpResult<OssPolicyModel> uoloadInfo, String filePath) {
        if (uoloadInfo.getData() != null) {
            uploadImage(uoloadInfo.getData(), filePath);
        } else {
            pendingUploads.decrementAndGet();
        }
    }

    @Override
    public void cancelOrderItem(HttpResult result, int position) {
        String orderNo = (String) result.getData();
        Bundle bundle = new Bundle();
        bundle.putString("skill_name", skillName);
        bundle.putString("orderNo", orderNo);
        bundle.putDouble("lat", location.latitude);
        bundle.putDouble("lon", location.longitude);
        navigateToWithBundle(OrderRunningActivity.class, bundle);
        finish();
    }


    /**
     * Cases 1 and 2 set the visibility of linBottom1; 0 and any other value leave it as the layout
     * defines it.
     */
    private void updateBottomVisibility() {
        switch (typeMatch) {
            case 0:
                break;
            case 1:
                linBottom1.setVisibility(View.GONE);
                break;
            case 2:
                linBottom1.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Creates the dialog and its listener once and reuses them afterwards. The chosen text is
     * parsed with a pattern that expects, between date and time, exactly the literal characters
     * shown in the pattern string. It is shown through Html.fromHtml, so those entity characters
     * display as spacing. A selection sets appointTime to the epoch milliseconds, sets orderType
     * to 1, and shows the date and the clear button.
     */
    private void showAppointDialog() {
        if (appointDialog == null) {
            appointDialog = new AppointmentTimeDialog(this);
            appointDialog.setCanceledOnTouchOutside(false);
            appointDialog.setTimeSelectListener(new AppointmentTimeDialog.TimeSelectListener() {
                @Override
                public void onTimeSelected(String timeText) {
                    long time = AppUtils.parseDateToMillis(timeText.trim(), "yyyy-MM-dd&#160;&#160;&#160;&#160;HH:mm");
                    appointTime = String.valueOf(time);
                    Spanned text = Html.fromHtml("<font color='#333333'>" + timeText + "</font>");
                    orderType = 1;
                    tvAppointment.setText("预约时间");
                    tvAppointmentDate.setText(text);
                    tvAppointmentDate.setVisibility(View.VISIBLE);
                    tvClear.setVisibility(View.VISIBLE);
                }
            });
            appointDialog.show();
        } else {
            appointDialog.show();
        }
    }

    /**
     * Puts a marker at the camera target and pins it to that screen point, so it stays in place on
     * screen while the map moves under it. It starts hidden with z-index 1, and onScroll shows it.
     */
    private void addCenterMarker() {
        LatLng latLng = tencentMap.getCameraPosition().target;
        Point screen = tencentMap.getProjection().toScreenLocation(latLng);

        Bitmap bitmap = MapUtils.createMarkerBitmap(this, "", false);
        BitmapDescriptor locationDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

        MarkerOptions options = new MarkerOptions();
        options.icon(locationDescriptor);
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        centerMarker = tencentMap.addMarker(options);
        centerMarker.setFixingPoint(screen.x, screen.y);
        centerMarker.setZIndex(1);
        centerMarker.setVisible(false);
    }

    /**
     * Grid path: compresses on the pool and then fills currentPicView. A null path is ignored.
     */
    private void compressAndAdd(String path) {
        if (path == null) return;
        executor.execute(new CompressPicTask(this, path));
    }

    /**
     * List path: compresses on the pool and then swaps the result into picPaths in place of the
     * original. A null path is ignored.
     */
    private void loadAndAdd(String path) {
        if (path == null) return;
        executor.execute(new CompressListTask(this, path));
    }

    /**
     * 压缩图片并显示在新增的图片位中
     */
    public static class CompressPicTask implements Runnable {
        private final String path;
        public Disposable task;
        private final SendOrderActivity activity;

        public CompressPicTask(SendOrderActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        @Override
        public void run() {
            task = new Compressor(activity)
                    .compressToFileAsFlowable(new File(path))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompressSuccess(), new CompressError());
        }

        public class CompressSuccess implements Consumer<File> {
            @Override
            public void accept(File file) {
                // The subscription is disposed after the first file arrives.
                task.dispose();
                task = null;
                // Remembered so that onDestroy can delete the compressed files.
                activity.photoDir = file.getParentFile();

                String pic = file.getAbsolutePath();
                // Adds the path, shows the photo in the tapped slot, disables that slot, and shows
                // its delete button with the path as the tag. addPicView then adds the next empty
                // slot.
                activity.picPaths.add(pic);
                Glide.with(activity).load(pic).apply(activity.requestOptions).into(activity.currentPicView);
                activity.currentPicView.setClickable(false);
                ((ImageView) activity.currentPicView.getTag()).setVisibility(View.VISIBLE);
                ((ImageView) activity.currentPicView.getTag()).setTag(pic);
                activity.addPicView();
            }
        }

        public class CompressError implements Consumer<Throwable> {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                task.dispose();
                task = null;
            }
        }
    }

    /**
     * 压缩图片并加入图片列表
     */
    public static class CompressListTask implements Runnable {
        private final String path;
        private final SendOrderActivity activity;
        public Disposable task;

        public CompressListTask(SendOrderActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        @Override
        public void run() {
            task = new Compressor(activity)
                    .compressToFileAsFlowable(new File(path))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadSuccess(), new LoadError());
        }

        public class LoadSuccess implements Consumer<File> {
            @Override
            public void accept(File file) {
                task.dispose();
                task = null;
                activity.photoDir = file.getParentFile();

                String pic = file.getAbsolutePath();
                int index = activity.picPaths.indexOf(path);
                if (index >= 0) {
                    activity.picPaths.set(index, pic);
                }
                activity.photoAdapter.setNewData(activity.picPaths);
            }
        }

        public class LoadError implements Consumer<Throwable> {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                task.dispose();
                task = null;
            }
        }
    }

    public void takePhoto() {
        File dir = new File(getExternalFilesDir("Pictures"), "Pictures");
        if (!dir.exists()) {
            // mkdir creates only the last level; getExternalFilesDir already creates its own
            // directory.
            dir.mkdir();
        }
        imagePath = dir.getAbsolutePath() + "/" + "IMG_" + System.currentTimeMillis() + ".png";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, ImagePickerProvider.getFileProviderName(this), new File(imagePath)));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        }
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_SEARCH_POI) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String name = bundle.getString("name");
                    bundle.getString("address");
                    final double lat = bundle.getDouble("latitude");
                    final double lon = bundle.getDouble("longitude");
                    LatLng latLng = new LatLng(lat, lon);
                    // Moves the camera first, then places the marker, which also updates location;
                    // the address field is not changed here.
                    moveToLocation(latLng);
                    addSelectedMarker(name, latLng);
                    tvAddress.setText(name);
                }
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            // The media scanner broadcast makes the new capture show up in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
            compressAndAdd(imagePath);
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            // A successful album result is expected to carry the image Uri in data.
            Uri uri = data.getData();
            imagePath = FileUtils.getRealPathFromUri(this, uri);
            compressAndAdd(imagePath);

        } else if (requestCode == REQUEST_PICK_PHOTOS) {
            // The picker returns the whole selection because it was given pickedMedia, so both
            // lists are rebuilt from scratch. Each entry is taken from its edited path first, then
            // its compressed path, then its original path.
            pickedMedia.clear();
            pickedMedia.addAll(Phoenix.result(data));
            picPaths.clear();
            for (MediaEntity entity : pickedMedia) {
                String local = entity.getLocalPath();
                String compress = entity.getCompressPath();
                String edit = entity.getEditPath();
                if (edit != null) {
                    picPaths.add(edit);
                    photoAdapter.setNewData(picPaths);
                } else if (compress != null) {
                    picPaths.add(compress);
                    photoAdapter.setNewData(picPaths);
                } else {
                    // Originals are compressed off-thread; the original path holds its place in
                    // the list until compression finishes and replaces it.
                    picPaths.add(local);
                    photoAdapter.setNewData(picPaths);
                    loadAndAdd(local);
                }
            }
        }
    }

    /**
     * Counts trimmed characters out of 200: "  abc " shows 3/200.
     */
    @OnTextChanged(value = R.id.et_address_detail, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable text) {
        int len = text.toString().trim().length();
        tvCountWord.setText(len + "/200");
        if (len >= 199) {
            limitWarned = true;
        }
        if (len == 200 && limitWarned) {
            ToastUtil.showToast(this, "已达输入上限200字", 1000);
            limitWarned = false;
        }
    }

    /**
     * Throttled against double taps. Clearing focus first hides the keyboard through the focus
     * listeners. Sending checks, in order: login, a non-empty detail address, and an appointment
     * when typeMatch is 2. Only then does it upload and submit.
     */
    @OnClick({R.id.lin_back, R.id.iv_location, R.id.tv_address, R.id.tv_appointment, R.id.tv_appointment_date,
            R.id.tv_clear, R.id.tv_send_immediately})
    public void onClick(View v) {
        int id = v.getId();
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        etAddressDetail.clearFocus();
        etContent.clearFocus();
        switch (id) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.iv_location:
                // When no current position is known, nothing happens even if permission is
                // granted.
                if (PermissionUtils.requestLocationPermissions(this)) {
                    if (AppConstants.currentLatLng != null) {
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(AppConstants.currentLatLng));
                        MapUtils.reverseGeocode(this, AppConstants.currentLatLng, addressListener);
                    }
                }
                break;
            case R.id.tv_address:
                Intent intent = new Intent(this, SearchPOIActivity.class);
                // The city of the current location scopes the POI search; its result returns as
                // REQUEST_SEARCH_POI.
                String cityName = tencentMap.getCityName(location);
                intent.putExtra("city_name", cityName);
                startActivityForResult(new Intent(intent), REQUEST_SEARCH_POI);
                break;
            case R.id.tv_appointment:
            case R.id.tv_appointment_date:
                showAppointDialog();
                break;
            // Removes the appointment and returns the order to type 0.
            case R.id.tv_clear:
                appointTime = null;
                orderType = 0;
                tvAppointment.setText("我要预约");
                tvAppointmentDate.setText(null);
                tvAppointmentDate.setVisibility(View.GONE);
                tvClear.setVisibility(View.GONE);
                break;
            case R.id.tv_send_immediately:
                if (!AppUtils.isLoggedIn(this)) {
                    ToastUtil.showFreshToast(this, "用户未登录", 1000);
                    return;
                }

                String addressDetail = etAddressDetail.getText().toString().trim();
                if (addressDetail == null || addressDetail.isEmpty()) {
                    ToastUtil.showFreshToast(this, "请填写详细地址", 1000);
                    return;
                }

                if (typeMatch == 2 && appointTime == null) {
                    ToastUtil.showFreshToast(this, "请选择预约时间", 1000);
                    return;
                }

                uploadAllPics();

                break;
        }
    }

    /**
     * Creates one dialog and reuses it; the message is updated even when the dialog is already
     * showing.
     */
    public void showUploadDialog(String msg) {
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog(this);
        }
        uploadDialog.setMessage(msg);
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }


    public void dismissUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MapUtils.reverseGeocode(this, latLng, addressListener);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == selectedMarker) {
            Intent intent = new Intent(this, SearchPOIActivity.class);
            String cityName = tencentMap.getCityName(location);
            intent.putExtra("city_name", cityName);
            startActivityForResult(new Intent(intent), REQUEST_SEARCH_POI);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (photoDir != null && photoDir.exists()) {
            File[] files = photoDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
        if (uploadThread != null) {
            uploadThread.interrupt();
            uploadThread = null;
        }
        moveHandler.removeCallbacksAndMessages(null);
        if (executor != null) executor.shutdownNow();

        if (compassSensor != null) {
            compassSensor.stopListening();
        }
    }

    @Override
    public boolean onDown(float x, float y) {
        downX = x;
        downY = y;
        flinging = false;
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED); //拖动地图，保持底栏收起
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {

        if (centerMarker != null && centerMarker.isVisible()) {
            if (x != downX && y != downY) {
                moveHandler.removeCallbacks(mapIdleRunnable);
                moveHandler.postDelayed(mapIdleRunnable, 10);
            }
        }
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
    public boolean onScroll(float x, float y) {
        if (selectedMarker != null) {
            selectedMarker.setVisible(false);
        }
        if (centerMarker != null) {
            centerMarker.setVisible(true);
        }
        return false;
    }

    @Override
    public boolean onFling(float x, float y) {
        flinging = true;
        return false;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return false;
    }


    @Override
    public void onClicked(MapPoi mapPoi) {
        MapUtils.reverseGeocode(this, mapPoi.position, addressListener);
    }

    @Override
    public void onMapStable() {
    }

    /**
     * Created on the UI thread, so its runnables can touch views and the map. It also runs
     * mapIdleRunnable and moveRunnable; a message with what 16 expands the bottom sheet.
     */
    @SuppressLint("HandlerLeak")
    public Handler moveHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED); //展开底栏
                    break;
            }
        }
    };

    /**
     * If a fling happened, it clears the flag and checks again 500 ms later. Otherwise it geocodes
     * the camera center and schedules a near-order reload 3000 ms later, replacing any pending
     * reload. Release at t=0 geocodes at about 10 ms and loads at about 3010 ms; a new drag
     * released at 1 s moves the load to about 4010 ms.
     */
    public Runnable mapIdleRunnable = new Runnable() {
        @Override
        public void run() {
            if (flinging) {
                flinging = false;
                moveHandler.postDelayed(this, 500);
            } else {
                //得到当前中心点
                CameraPosition p = tencentMap.getCameraPosition();
                //获取得到中心点的坐标值
                LatLng target = p.target;
                MapUtils.reverseGeocode(SendOrderActivity.this, target, addressListener);

                moveHandler.removeCallbacks(moveRunnable);
                moveHandler.postDelayed(moveRunnable, 3000);
            }
        }
    };

    /**
     * Uses location as it is when the runnable fires, which the geocode callback may have moved in
     * the meantime.
     */
    public Runnable moveRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.loadNearOrders(location);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        moveToLocation(location);
        if (selectedMarker != null) {
            selectedMarker.setPosition(location);
        }
        if (AppConstants.currentLatLng != null) {
            refreshLocateMarker();
            presenter.loadNearOrders(AppConstants.currentLatLng);
        }

    }

}
