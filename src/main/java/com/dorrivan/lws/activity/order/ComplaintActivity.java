/*
 * Runs the complaint form for one order. Complaint tags load through the presenter and are laid
 * out two per row as checkbox and label pairs. Up to five pictures come from the Phoenix picker,
 * and any that lack an edited or compressed path are compressed on a thread pool first. The path
 * list and the media list are kept in step by position. Submitting needs at least one checked tag.
 * Each picture then gets an upload policy from the presenter and is sent with OkHttp, and a
 * polling thread submits the complaint with the uploaded object keys once a shared pending counter
 * falls to zero.
 */
package com.dorrivan.lws.activity.order;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.AddPhotoAdapter;
import com.dorrivan.lws.adapter.RvDividerItemDecoration;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.order.OrderComplaintModel;
import com.dorrivan.lws.model.order.OrderComplaintTagModel;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.network.base.HttpResult;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.PhotoSelectorDialog;
import app.presenter.order.ComplaintPresenter;
import app.view.order.OrderComplaintView;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.Logger;
import app.util.OssUploader;
import app.util.PermissionUtils;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.Call;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The presenter drives all network calls and answers through the OrderComplaintView callbacks
 * below: loadComplaintTags, uploadComplaintImage and showComplaintError.
 */
public class ComplaintActivity extends BaseActivity<ComplaintPresenter> implements OrderComplaintView {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count_word)
    TextView tvCountWord;

    @BindView(R.id.tl_tags)
    TableLayout tlTags;
    @BindView(R.id.rcy_picture)
    RecyclerView rcyPicture;

    /**
     * Runs CompressTask instances, which only start the compression; the work itself moves to the
     * RxJava io scheduler. onDestroy shuts it down.
     */
    private ExecutorService executor;
    private RequestOptions requestOptions;
    private AddPhotoAdapter photoAdapter;
    public static final int COLUMNS = 2;
    // 行间距
    public static final int ROW_MARGIN_DP = 32;

    /**
     * Filled in the same order as tagModels, so index i of both lists refers to the same tag;
     * onClick depends on this when it collects tag ids.
     */
    private List<CheckBox> tagCheckBoxes;

    private List<OrderComplaintTagModel> tagModels;

    private List<ImageView> imageViews;
    /**
     * Object keys of pictures whose upload answered HTTP 200. OkHttp callback threads append to it
     * while holding its lock, and startUpload clears it before every submission.
     */
    private List<String> uploadedImages;

    /**
     * Paths of the pictures shown and later uploaded. The adapter is handed this same list object,
     * so every change is followed by setNewData to refresh it.
     */
    private List<String> picturePaths;
    private List<OssPolicyModel> ossPolicies;

    /**
     * Current picker selection, passed back to the picker as its preselection. A pick result
     * replaces it completely, and removing a picture also removes its entry here.
     */
    private List<MediaEntity> mediaList;
    // Media entry behind each entry of picturePaths, at the same position.
    private List<MediaEntity> pictureMedia;
    private final CompositeDisposable compressDisposables = new CompositeDisposable();
    private PhotoSelectorDialog photoDialog;
    private ImageView selectedImage;
    private String imageName;
    private String imageUrl;
    private String orderNo;

    public static final int REQUEST_PICK = 25;
    /**
     * Parent folder of the most recent compressed file; onDestroy deletes the files in it.
     */
    private File cacheDir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, 0xFFFFFFFF);
        // The launching intent must carry extras, because getExtras() returning null would throw
        // here.
        orderNo = getIntent().getExtras().getString("orderNo");

        setPresenter(new ComplaintPresenter(this));
        tvTitle.setText("投诉反馈");
        linBack.setVisibility(View.VISIBLE);
        tagCheckBoxes = new ArrayList<>();
        imageViews = new ArrayList<>();
        uploadedImages = new ArrayList<>();
        picturePaths = new ArrayList<>();
        ossPolicies = new ArrayList<>();
        mediaList = new ArrayList<>();
        pictureMedia = new ArrayList<>();
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.add_picture);
        // Glide options with the add_picture placeholder and 20 px rounded corners.
        this.requestOptions = requestOptions.transform(new RoundedCorners(20));
        executor = Executors.newFixedThreadPool(5);

        photoAdapter = new AddPhotoAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyPicture.addItemDecoration(new RvDividerItemDecoration(AppUtils.dpToPx(this, 5), RecyclerView.HORIZONTAL));
        rcyPicture.setLayoutManager(linearLayoutManager);
        rcyPicture.setAdapter(photoAdapter);
        photoAdapter.setNewData(picturePaths);

        // The tags arrive later through loadComplaintTags; until then tlTags stays empty and no
        // tag can be checked.
        presenter.loadComplaintTags();

        bindPhotoListeners();
    }

    @Override
    public void loadComplaintTags(HttpResult<List<OrderComplaintTagModel>> httpResult) {
        tagModels = httpResult.getData();
        // With null or empty data no rows are built, so tagCheckBoxes stays empty and submit will
        // always ask for a reason.
        if (tagModels != null && tagModels.size() > 0) {
            TableRow.LayoutParams layoutParams;
            TableRow tableRow = null;
            int size = tagModels.size();
            for (int i = 0; i < size; i++) {
                OrderComplaintTagModel tagModel = tagModels.get(i);
                CheckBox checkBox = new CheckBox(this);
                checkBox.setButtonDrawable(R.drawable.check_selector);
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.textColor3));
                textView.setTextSize(18);
                textView.setText(tagModel.getTitle());
                // An even index opens a new row, so five tags give rows {0,1}, {2,3} and {4}.
                // Index 0 always takes this branch, which means tableRow is never null when it is
                // used below.
                if (i % 2 == 0) {
                    tableRow = new TableRow(this);
                    TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
                    tableLayoutParams.bottomMargin = AppUtils.dpToPx(this, ROW_MARGIN_DP);
                    tableRow.setLayoutParams(tableLayoutParams);
                    tlTags.addView(tableRow);
                    layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 2f);
                    textView.setLayoutParams(layoutParams);
                } else {
                    layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 1f);
                }
                // Both branches end here: the label gets a 10 dp left margin, and its weight is 2
                // in the first column and 1 in the second.
                layoutParams.leftMargin = AppUtils.dpToPx(this, 10);
                textView.setLayoutParams(layoutParams);
                tableRow.addView(checkBox);
                tableRow.addView(textView);
                tagCheckBoxes.add(checkBox);
            }
        }
    }

    /**
     * Results come back in onActivityResult under requestCode. The picker allows at most five
     * pictures, enables compression and preselects mediaList.
     */
    private void launchPicker(boolean enableCamera, int phoenixMode, int requestCode) {
        Phoenix.with()
                .theme(PhoenixOption.THEME_RED)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(5)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(false)// 是否开启预览
                .enableCamera(enableCamera)// 是否开启拍照
                .enableAnimation(false)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(300)
                .compressVideoFilterSize(2018)//显示多少kb以下的视频   不进行显示
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .pickedMediaList(mediaList)// 已选图片数据
                .videoFilterTime(0)//显示多少秒以内的视频
                .mediaFilterSize(0)//显示多少KB以下的图片/视频
                .start(ComplaintActivity.this, phoenixMode, requestCode);
    }


    // Compresses one picked image and adds the result to the picture list
    class CompressTask implements Runnable {
        final ComplaintActivity activity;
        final String path;

        public CompressTask(ComplaintActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        private Disposable disposable;

        @Override
        public void run() {
            // Executor thread only subscribes: compression runs on the io scheduler and the result
            // is delivered on the main thread, so the consumers may change the activity's lists
            // without locking. The subscription is kept in compressDisposables, so onDestroy
            // cancels any compression still running.
            disposable = new id.zelory.compressor.Compressor(activity)
                    .compressToFileAsFlowable(new File(path))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompressSuccessConsumer(this), new CompressErrorConsumer(this));
            activity.compressDisposables.add(disposable);
        }
    }

    static class CompressSuccessConsumer implements Consumer<File> {

        final CompressTask task;

        public CompressSuccessConsumer(CompressTask task) {
            this.task = task;
        }

        @Override
        public void accept(File file) {
            // Completion order decides where the picture lands, so compressed pictures may end up
            // in a different order than they were picked. The matching picker entry is looked up
            // by the original path; if none matches, null is stored so pictureMedia still stays
            // the same length as picturePaths.
            task.disposable.dispose();
            task.disposable = null;
            // Remembered so that onDestroy can remove the compressed copies.
            task.activity.cacheDir = file.getParentFile();
            String path = file.getAbsolutePath();
            MediaEntity source = null;
            for (MediaEntity entity : task.activity.mediaList) {
                if (task.path.equals(entity.getLocalPath())) {
                    source = entity;
                    break;
                }
            }
            task.activity.pictureMedia.add(source);
            task.activity.picturePaths.add(path);
            task.activity.photoAdapter.setNewData(task.activity.picturePaths);
        }
    }

    static class CompressErrorConsumer implements Consumer<Throwable> {
        final CompressTask task;

        public CompressErrorConsumer(CompressTask task) {
            this.task = task;
        }

        @Override
        public void accept(Throwable throwable) {
            // A picture that fails to compress is not added to any list, so it is neither shown
            // nor uploaded.
            throwable.printStackTrace();
            task.disposable.dispose();
            task.disposable = null;
        }
    }

    private void compressImage(String path) {
        // Entries without a local path are skipped.
        if (path == null) return;
        executor.execute(new CompressTask(this, path));
    }

    private void bindPhotoListeners() {
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    // The media entry behind the shown picture is removed from mediaList so the
                    // picker's preselection matches the shown list.
                    case R.id.iv_shut:
                        // Both lists are indexed by the adapter position, so removing from each at
                        // the same index keeps them aligned. The media entry can be null when a
                        // compressed picture had no matching picker entry.
                        MediaEntity source = pictureMedia.remove(position);
                        if (source != null) {
                            mediaList.remove(source);
                        }
                        picturePaths.remove(position);
                        photoAdapter.setNewData(picturePaths);
                        break;
                    case R.id.iv_pic:
                        // The picker opens only when the permission helper returns true; otherwise
                        // the tap does nothing.
                        if (PermissionUtils.requestCameraPermissions(ComplaintActivity.this)) {
                            launchPicker(true, 1, REQUEST_PICK);
                        }
                        break;
                }
            }
        });
    }

    private void submitComplaint() {
        // tagIds comes from the most recent submit click, and uploadedImages holds whatever keys
        // the uploads produced; failed pictures are simply missing from it.
        String content = etContent.getText().toString().trim();
        OrderComplaintModel model = new OrderComplaintModel();
        model.setContent(content);
        model.setImage(uploadedImages);
        model.setOrderNo(orderNo);
        model.setTagId(tagIds);
        presenter.submitComplaint(model);
    }

    private void uploadImage(OssPolicyModel model, String path) {
        // The object key joins the policy's dir and fileName with the file's extension, using
        // "png" as the fallback argument. For example, dir "c/" and fileName "k1" with extension
        // "jpg" give "c/k1.jpg".
        String fileFormat = FileUtils.getFileExtension(path, "png");
        String objectKey = model.getDir() + model.getFileName() + "." + fileFormat;

        // Both callbacks run on an OkHttp thread, and each decrements pendingUploads exactly once.
        // The waiting thread relies on that to know when every picture has concluded, whether it
        // succeeded or not.
        OssUploader.upload(path, objectKey, model).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.logInfo("----uploadImage_onFailure:", e.getMessage());
                pendingUploads.decrementAndGet();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                Logger.logInfo("----uploadImage_onResponse:", response.message() + "--" + response.code());
                response.close();
                if (response.code() == 200) {
                    synchronized (uploadedImages) {
                        uploadedImages.add(objectKey);
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(ComplaintActivity.this, "图片上传失败", 1000);
                        }
                    });
                }
                pendingUploads.decrementAndGet();
            }
        });
    }

    /**
     * Counts pictures whose upload has not concluded yet. startUpload increments it once per
     * picture, and it is decremented on failure, on a response, or when no policy was returned.
     */
    private final java.util.concurrent.atomic.AtomicInteger pendingUploads = new java.util.concurrent.atomic.AtomicInteger();
    private Thread uploadThread;

    private void startUpload() {
        uploadedImages.clear();
        // Without pictures the complaint is submitted at once with an empty image list.
        if (picturePaths.size() == 0) {
            submitComplaint();
            return;
        }

        int count = picturePaths.size();

        showUploadDialog("图片上传中...");
        // Each increment happens before its request starts, so a fast answer can never drive the
        // count below the number still pending. The 100 ms pause runs on the calling thread; five
        // pictures hold it for about half a second.
        pendingUploads.set(0);
        for (int i = 0; i < count; i++) {
            pendingUploads.incrementAndGet();
            uploadPicture(picturePaths.get(i));
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // A waiter left from an earlier submit is interrupted; it returns without submitting, so
        // only the newest waiter submits.
        if (uploadThread != null) {
            uploadThread.interrupt();
            uploadThread = null;
        }
        // Waits until every pending upload has finished, then submits
        uploadThread = new Thread() {
            @Override
            public void run() {
                // Polls every 100 ms. An interrupt makes it return without submitting and without
                // closing the dialog.
                while (pendingUploads.get() > 0) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Submitting and closing the dialog touch views and the presenter, so they are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitComplaint();
                        dismissUploadDialog();
                    }
                });
            }
        };
        uploadThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only direct entries of the folder are deleted, and a failed delete is ignored.
        if (cacheDir != null && cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
        // Stops the waiter so it cannot submit after the screen is gone.
        if (uploadThread != null) {
            uploadThread.interrupt();
            uploadThread = null;
        }

        // Cancels compression subscriptions that are still running; shutdownNow also interrupts
        // pool threads and drops queued tasks.
        compressDisposables.dispose();
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    private boolean limitWarned;

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable edt) {
        // Shows "n/200" after every edit. The flag is set at 199 or more, and that includes 200
        // itself. As a result, the toast appears on every change that leaves exactly 200
        // characters: typing the 199th only sets the flag, and reaching 200 shows the toast and
        // clears it.
        int wordNum = edt.length();//得到输入框内容的长度
        tvCountWord.setText(wordNum + "/200");//设置当前字数数
        if (wordNum >= 199) {
            limitWarned = true;
        }
        if (wordNum == 200 && limitWarned) {
            ToastUtil.showToast(this, "已达输入上限200字", 1000);
            limitWarned = false;
        }
    }

    public void showUploadDialog(String msg) {
        // One dialog is created on first use and reused; it is shown only if not already visible,
        // and only its message changes.
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog(this);
        }
        uploadDialog.setMessage(msg);
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    private LoadingDialog uploadDialog;

    public void dismissUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    public void uploadPicture(String path) {
        String fileFormat = FileUtils.getFileExtension(path, "png");
        // The presenter answers with uploadComplaintImage, passing this same path back so the
        // upload can use it.
        presenter.uploadImage(50, fileFormat, path);
    }

    @Override
    public void uploadComplaintImage(HttpResult<OssPolicyModel> httpResult, String path) {
        // Without policy data no upload is started and the picture counts as done.
        if (httpResult.getData() != null) {
            // On success, uploadImage takes over the decrement for this picture.
            uploadImage(httpResult.getData(), path);
        } else {
            pendingUploads.decrementAndGet();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK:
                // A pick result rebuilds the whole selection. An edited path is preferred over a
                // compressed one. Entries with neither are compressed and appear later through
                // CompressSuccessConsumer. For example, picking an edited, a compressed and a raw
                // picture shows two at once and the third after it has been compressed.
                mediaList.clear();
                mediaList.addAll(Phoenix.result(data));
                picturePaths.clear();
                pictureMedia.clear();
                for (MediaEntity mediaEntity : mediaList) {
                    String mLocalPath = mediaEntity.getLocalPath();
                    String mCompressPath = mediaEntity.getCompressPath();
                    String mEditPath = mediaEntity.getEditPath();
                    if (mEditPath != null) {
                        pictureMedia.add(mediaEntity);
                        picturePaths.add(mEditPath);
                        photoAdapter.setNewData(picturePaths);
                    } else if (mCompressPath != null) {
                        pictureMedia.add(mediaEntity);
                        picturePaths.add(mCompressPath);
                        photoAdapter.setNewData(picturePaths);
                    } else {
                        compressImage(mLocalPath);
                    }
                }
                break;
        }
    }

    private ArrayList<Integer> tagIds;

    @OnClick({R.id.lin_back, R.id.tv_submit})
    public void onClick(View view) {
        // Fast repeated taps are ignored, so one tap cannot start two uploads.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;

            case R.id.tv_submit:
                // Tag ids are read by index from tagModels, matching the order of tagCheckBoxes.
                // With nothing checked, a toast appears and no upload starts.
                tagIds = new ArrayList<>();
                for (int i = 0; i < tagCheckBoxes.size(); i++) {
                    CheckBox checkBox = tagCheckBoxes.get(i);
                    if (checkBox.isChecked()) {
                        tagIds.add(tagModels.get(i).getId());
                    }
                }
                if (tagIds.size() == 0) {
                    ToastUtil.showFreshToast(this, "请选择投诉原因", 1000);
                    return;
                }
                startUpload();
                break;
        }
    }

    public static final String COMPLAINT_TYPE = "complaint";

    @Override
    public void showComplaintError(String content) {
        ToastUtil.showFreshToast(this, content, 1000);
        finish();
    }


}
