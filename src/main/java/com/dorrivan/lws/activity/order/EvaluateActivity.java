/*
 * Screen for rating an order: it loads the worker's name and avatar, lets the user pick a star
 * score, write text and attach up to five pictures, then sends the evaluation. Picked pictures are
 * compressed through ImageCompressTask on a thread pool, and the success consumer turns the
 * pending add slot into a picture and appends a new slot. On submit each picture path is uploaded
 * with a policy from the presenter, a shared counter tracks uploads still running, and a waiting
 * thread submits the evaluation once the counter reaches zero, with the uploaded keys gathered in
 * uploadedUrls.
 */
package com.dorrivan.lws.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.order.OrderEvaluateModel;
import com.dorrivan.lws.model.order.OrderInfoModel;
import com.dorrivan.lws.model.order.OrderNoModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.network.base.HttpResult;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.PhotoSelectorDialog;
import app.presenter.order.OrderInfoPresenter;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.Logger;
import app.util.OssUploader;
import app.util.PermissionUtils;
import app.common.core.util.PhotoUtils;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.order.OrderInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Response;
import okhttp3.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EvaluateActivity extends BaseActivity<OrderInfoPresenter> implements OrderInfoView {
    public static final String EVALUATE_TYPE = "evaluate";

    @BindView(R.id.worker_head)
    public CircleImageView ivWorkerHead;
    @BindView(R.id.worker_name)
    public TextView tvWorkerName;
    @BindView(R.id.et_content)
    public EditText etContent;
    /**
     * Add slot last tapped; the compression success consumer fills this view with the chosen
     * picture.
     */
    public ImageView pendingPicView;
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_count_word)
    public TextView tvCountWord;
    @BindView(R.id.gl_pics)
    public GridLayout glPics;
    @BindView(R.id.gl_stars)
    public GridLayout glStars;
    @BindView(R.id.tv_evaluate)
    public TextView tvEvaluate;
    public String orderNo;
    /**
     * Every slot in the picture grid, the add slot included, so while the add slot exists its size
     * is the picture count plus one.
     */
    public Collection<ImageView> picViews;
    /**
     * Local paths of compressed pictures in the order they were added; these are what submitAll
     * uploads.
     */
    public List<String> picPaths;
    public String cachedText;
    /**
     * Set once the text reaches 199 characters; see editTextDetailChange.
     */
    public boolean wordLimitReached;
    /**
     * Chosen star index from 0 to 4, sent as the score; starts at 3.
     */
    public int score = 3;

    /**
     * Fixed pool of five threads that only starts compression subscriptions; shut down in
     * onDestroy.
     */
    public ExecutorService executor;
    public List<OssPolicyModel> ossPolicies;
    public RequestOptions options;
    /**
     * Folder of the last compressed file, emptied in onDestroy.
     */
    public File cacheDir;
    public PhotoSelectorDialog photoDialog;
    public static final int REQUEST_GALLERY = 25;
    /**
     * Photo file path set when the camera is launched and read again when its result comes back.
     */
    public String imagePath;
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_EXTRA = 32;
    public OrderInfoModel orderInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    /**
     * Reads the order number from the launch extras, which must be present, builds Glide options
     * with the add-picture placeholder and rounded corners, draws the default score and asks the
     * presenter for order info; the first add slot appears only when that info arrives in
     * loadOrderInfo.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this,true,true,-1);
        orderNo = getIntent().getExtras().getString("orderNo");
        setPresenter(new OrderInfoPresenter(this));
        tvTitle.setText("评价");
        linBack.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.add_picture);
        options = requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20));
        executor = Executors.newFixedThreadPool(5);
        picViews = new ArrayList<>();
        picPaths = new ArrayList<>();
        // Synchronized because upload callbacks add to it off the main thread.
        uploadedUrls = Collections.synchronizedList(new ArrayList<String>());
        ossPolicies = new ArrayList<>();
        // Draws the default score of 3, which lights four stars.
        updateScore(score);
        OrderNoModel orderNoModel = new OrderNoModel();
        orderNoModel.setOrderNo(orderNo);
        presenter.loadOrderInfo(orderNoModel);
    }

    /**
     * Lights every star whose index is at most the score and dims the rest, so score 2 lights
     * stars 0, 1 and 2 and dims 3 and 4; the label and the stored score are set inside the loop,
     * so with no star views neither changes.
     */
    private void updateScore(int score){
        for (int i=0;i<glStars.getChildCount();i++){
            ImageView view = (ImageView) glStars.getChildAt(i);
            if (i <= score) {
                view.setImageResource(R.mipmap.stara);
            } else {
                view.setImageResource(R.mipmap.starb);
            }
            if (score == 4){
                tvEvaluate.setText("非常好");
            } else if (score == 3){
                tvEvaluate.setText("好");
            }else if (score == 2){
                tvEvaluate.setText("一般");
            }else if (score == 1){
                tvEvaluate.setText("差");
            }else if (score == 0){
                tvEvaluate.setText("非常差");
            }
            this.score = score;
        }
    }

    /**
     * Appends one slot to the picture grid: its image opens the photo source dialog after the
     * camera permission check, and its close button removes the picture whose path is in its tag.
     * The image's tag holds its close button, which the success consumer reads.
     */
    void addPicView() {
        final View itemView = getLayoutInflater().inflate(R.layout.layout_add_pic, null);
        final ImageView iv = itemView.findViewById(R.id.iv_pic);
        final ImageView iv_shut = itemView.findViewById(R.id.iv_shut);
        iv.setTag(iv_shut);
        // Slots are 55 dp square, and every slot after the first gets a 10 dp left margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPx(this, 55), AppUtils.dpToPx(this, 55));
        if (picViews.size() > 0) {
            params.leftMargin = AppUtils.dpToPx(this, 10);
        }
        itemView.setLayoutParams(params);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembered so the compressed result lands in this slot.
                pendingPicView = (ImageView) v;
                // When the permission call returns false no dialog is shown for this tap.
                if (PermissionUtils.requestCameraPermissions(EvaluateActivity.this)) {
                    // The dialog is built once and reused.
                    if (photoDialog != null) {
                        photoDialog.show();
                    } else {
                        showPhotoDialog();
                    }
                }
            }
        });
        iv_shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = (String) v.getTag();
                // The close button's tag is set to the path only once a picture has loaded into
                // the slot.
                picPaths.remove(path);
                glPics.removeView(itemView);
                picViews.remove(iv);
                // Five slots left means four pictures plus the hidden add slot, so the last child,
                // the add slot, is shown again.
                if (picViews.size() == 5) {
                    glPics.getChildAt(glPics.getChildCount()-1).setVisibility(View.VISIBLE);
                }
            }
        });
        picViews.add(iv);
        glPics.addView(itemView);
        // A sixth slot is the add slot after five pictures, so it is hidden; e.g. picking a fifth
        // picture appends a sixth slot, which stays gone.
        if (picViews.size() == 6) {
            itemView.setVisibility(View.GONE);
        }
    }

    private void compressImage(String path) {
        // The executor only starts the task; compression itself runs on the RxJava io scheduler
        // and results arrive on the main thread.
        executor.execute(new ImageCompressTask(this,path));
    }

    private void showPhotoDialog() {
        photoDialog = new PhotoSelectorDialog(this);
        photoDialog.show();
        photoDialog.setListener(new PhotoSelectorDialog.OnPhotoSourceListener() {
            @Override
            public void onAlbumSelected() {
                PhotoUtils.pickFromGallery(EvaluateActivity.this,REQUEST_GALLERY);
            }

            @Override
            public void onTakePhotoSelected() {
                // The path is kept so onActivityResult can compress the photo taken.
                imagePath = PhotoUtils.takePhoto(EvaluateActivity.this, REQUEST_CAMERA);
            }
        });
    }

    public LoadingDialog uploadLoadingDialog;
    /**
     * Reuses one loading dialog, updating its message and showing it only if it is hidden.
     */
    public void showUploadLoading(String msg) {
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = new LoadingDialog(this);
        }
        uploadLoadingDialog.setMessage(msg);
        if (!uploadLoadingDialog.isShowing()) {
            uploadLoadingDialog.show();
        }
    }

    public void dismissUploadLoading() {
        if (uploadLoadingDialog != null) {
            uploadLoadingDialog.dismiss();
        }
    }

    /**
     * Sends the trimmed text, score, order number and whatever keys uploadedUrls holds; a picture
     * whose upload failed is simply absent from the list.
     */
    private void submitEvaluate(){
        String content = etContent.getText().toString().trim();
        OrderEvaluateModel orderEvaluateModel = new OrderEvaluateModel();
        orderEvaluateModel.setContent(content);
        orderEvaluateModel.setScores(score);
        orderEvaluateModel.setOrderNo(orderNo);
        orderEvaluateModel.setImage(uploadedUrls);
        presenter.evaluateOrder(orderEvaluateModel);
    }

    /**
     * Thread that polls pendingUploads; kept so a new submit or onDestroy can interrupt it.
     */
    public Thread waitThread;
    /**
     * Uploads started but not yet reported; each branch of uploadOssFile and of the upload
     * callbacks lowers it once.
     */
    public final java.util.concurrent.atomic.AtomicInteger pendingUploads = new java.util.concurrent.atomic.AtomicInteger();
    /**
     * Holds compression subscriptions so onDestroy can cancel any still running.
     */
    public final io.reactivex.disposables.CompositeDisposable compressDisposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Object keys of pictures that uploaded with status 200.
     */
    public List<String> uploadedUrls;

    /**
     * Double taps are ignored through ThrottleUtils. With no pictures the evaluation is sent at
     * once; otherwise the counter is raised before each upload starts, so a fast callback never
     * drives it below the uploads still pending, e.g. three pictures raise it to 3 and each
     * callback lowers it by one.
     */
    private void submitAll() {
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        uploadedUrls.clear();
        if (picPaths.size() == 0) {
            submitEvaluate();
            return;
        }
        int size = picPaths.size();
        showUploadLoading("图片上传中...");
        // Reset so a count left by an earlier round does not carry over.
        pendingUploads.set(0);
        for (int i=0;i<size;i++){
            pendingUploads.incrementAndGet();
            uploadFile(picPaths.get(i));
            try {
                // Starts are spaced 100 ms apart; this sleep runs on the calling thread.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // An interrupted waiter returns from its sleep without submitting, so the earlier round's
        // waiter does not submit as well.
        if (waitThread != null) {
            waitThread.interrupt();
            waitThread = null;
        }
        // Waits until every started upload has reported back, then submits on the UI thread.
        waitThread = new Thread(){
            @Override
            public void run() {
                while (pendingUploads.get() > 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Submission and dialog dismissal must run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitEvaluate();
                        dismissUploadLoading();
                    }
                });

            }
        };
        waitThread.start();
    }

    /**
     * Receives the upload policy fetched for one picture path and hands it to uploadToOss.
     */
    @Override
    public void uploadOssFile(HttpResult<OssPolicyModel> response, String path) {
        // With no policy data, no upload is started and the picture counts as done.
        if (response.getData() != null){
            uploadToOss(response.getData(),path);
        } else {
            pendingUploads.decrementAndGet();
        }
    }

    /**
     * Shows the length out of 200 after every edit. The flag is set at 199 or more, so it is
     * already set when the count is 200, and the toast shows on each edit that leaves exactly 200
     * characters.
     */
    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable editable) {
        int count = editable.toString().length();
        tvCountWord.setText(count + "/200");
        if (count >= 199) {
            wordLimitReached = true;
        }
        if (count == 200 && wordLimitReached == true) {
            ToastUtil.showToast(this, "已达输入上限200字", 1000);
            wordLimitReached = false;
        }
    }

    /**
     * Ignores cancelled or failed results. Gallery picks are resolved from their URI to a file
     * path; camera shots use the path stored at launch and are announced to the media scanner
     * before compression.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
                imagePath = FileUtils.getRealPathFromUri(this, data.getData());
                compressImage(imagePath);
                break;
            case REQUEST_CAMERA:
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
                compressImage(imagePath);
                break;
            default:
                break;
        }
    }

    /**
     * Star views map to scores 0 to 4; submit starts submitAll.
     */
    @OnClick({R.id.lin_back, R.id.tv_submit,R.id.iv_start0,R.id.iv_start1,R.id.iv_start2,R.id.iv_start3,R.id.iv_start4})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_submit:
                submitAll();
                break;
            case R.id.iv_start0:
                updateScore(0);
                break;
            case R.id.iv_start1:
                updateScore(1);
                break;
            case R.id.iv_start2:
                updateScore(2);
                break;
            case R.id.iv_start3:
                updateScore(3);
                break;
            case R.id.iv_start4:
                updateScore(4);
                break;
        }
    }

    /**
     * Uploads one file under the key built from the policy's directory and file name plus the
     * path's extension, through OkHttp's asynchronous call whose callbacks run off the main
     * thread. Success adds the key to uploadedUrls, any status other than 200 shows a toast on the
     * main thread, and every outcome lowers pendingUploads once.
     */
    private void uploadToOss(OssPolicyModel response, String path) {
        final String extName = FileUtils.getFileExtension(path, "png");
        final String fileName = response.getDir() + response.getFileName() + "." + extName;
        OssUploader.upload(path, fileName, response).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                Logger.logInfo("----uploadImage_onFailure:", e.getMessage());
                pendingUploads.decrementAndGet();
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull Response response) {
                Logger.logInfo("----uploadImage_onResponse:", response.message() + "--" + response.code());
                // The status code stays readable after the response is closed.
                response.close();
                if (response.code() == 200) {
                    uploadedUrls.add(fileName);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(EvaluateActivity.this, "图片上传失败", 1000);
                        }
                    });
                }
                pendingUploads.decrementAndGet();
            }
        });
    }

    public void uploadFile(String path) {
        String extName = FileUtils.getFileExtension(path, "png");
        // Asks the presenter for an upload policy for this path and its extension.
        presenter.uploadImage(30, extName,path);
    }

    /**
     * Deletes every file in the compression folder, stops the waiting thread, cancels running
     * compressions and interrupts the pool's threads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cacheDir != null && cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
        if (waitThread != null) {
            waitThread.interrupt();
            waitThread = null;
        }
        compressDisposables.dispose();
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * Opens EvaluateSuccessActivity, returns RESULT_OK to the caller and closes this screen.
     */
    @Override
    public void showUploadError(String msg) {
        navigateTo(EvaluateSuccessActivity.class);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills in the worker's name and avatar and adds the first add slot; with no data nothing is
     * shown and no slot is added, so no picture can be attached.
     */
    @Override
    public void loadOrderInfo(HttpResult<OrderInfoModel> orderInfoModel) {
        orderInfo = orderInfoModel.getData();
        if (orderInfo != null){
            tvWorkerName.setText(orderInfo.getWorkerName());
            Glide.with(this).load(orderInfo.getWorkerAvatar()).placeholder(R.mipmap.img_head).into(ivWorkerHead);
            addPicView();
        }
    }
}
