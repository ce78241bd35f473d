/*
 * Lets a user edit an existing topic comment: the comment passed in the "discussBean" extra fills
 * the title, the editable text and a horizontal picture strip, and the confirm button submits the
 * change. Pictures live in discussImagesList, where a trailing "show_add_new_image_btn" marker
 * stands for the add-picture tile and is appended in several places while the list holds fewer
 * than 9 entries. On submit, modifyTopicDiscuss stores the text, uid and ids in fields, then
 * either sends the text at once or hands the pictures to the compress-and-upload presenter. That
 * presenter's callbacks drive one shared progress dialog and end in modifyTopicDiscussContent with
 * the uploaded paths. Album picking and image preview both return through onActivityResult under
 * request code 200, which replaces the picture list.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.common.UploadOSSService;
import cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun.AlbumActivity;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.TopicDiscussCommitImagesAdapter;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.CompressUploadImagesPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.TopicModifyDiscussPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.CompressUploadView;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicDiscussModifyView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.DividerGridItemDecoration;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 *  话题 - 修改内容
 */

public class TopicDiscussDetailChangeActivity extends BaseActivity
        implements TopicDiscussCommitImagesAdapter.TopicDiscussDeleteOnClickListener,
        TopicDiscussCommitImagesAdapter.OnRecyclerViewItemClickListener, CompressUploadView,
        TopicDiscussModifyView {

    /**
     * These view fields are assigned directly by the ViewBinder in the same package, so they must
     * stay non-private and keep these exact names.
     */
    TextView detailTitleTv;//话题标题
    EditText detailContentTv;//话题具体内容
    TextView detailHomeTitleTv;
    TextView detailSureTv;
    ImageView detailUrlIv;//图片获取点击
    RecyclerView detailUrlRv;//图片显示
    RadioButton detailNameRb;//使用马甲名称
    View detailLineV;
    ImageView detailBackIv;

    /**
     * discussID and topicID are first filled from listBean in initData. uid is only set when a
     * submit starts; modifyTopicDiscuss then overwrites all of them so the asynchronous upload
     * path can read them back later.
     */
    private String discussID;//评论ID
    private String topicID;//话题ID
    private String uid;//登录者ID
    /**
     * Holds the text captured at submit time; onEndUploadedImages sends this stored value rather
     * than the live EditText content.
     */
    private String topicContent;//话题内容
    /**
     * Paths or URLs of the pictures, plus at most one trailing marker entry. The adapter is built
     * on this very object, so it sees in-place edits until onActivityResult swaps in a new list
     * and setDataList is called.
     */
    private ArrayList<String> discussImagesList = new ArrayList<>();
    private TopicDiscussCommitImagesAdapter topicDiscussCommitImagesAdapter;//发表评论图片适配器
    private CompressUploadImagesPresenterIml compressUploadImagesPresenterIml;//图片压缩上传回调
    private MaterialDialog materialDialog;
    private SoftInputManager softInputManager;
    /**
     * Accent colour for the confirm button, the back-icon background and every dialog. It is only
     * assigned inside the Lollipop-and-above branch of initView.
     */
    int dialogColor;
    private TopicDetailDiscussListResponse.ListEntity  listBean;
    private TopicModifyDiscussPresenterIml topicModifyDiscussPresenterIml;
    /**
     * Mirrors the checked state of detailNameRb; it is flipped by hand on each click.
     */
    private boolean nameState = false;
    /**
     * Reusable buffer holding the pictures passed to the preview screen, with the marker left out.
     */
    private ArrayList<String> scanList = new ArrayList<>();
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_topic_discuss_change;
    }


    /**
     * Sets up window flags and the accent colour, styles the title bar, and creates both
     * presenters and the picture adapter. initData depends on the adapter and presenters created
     * here.
     */
    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // themeGray 1 selects the grey colour, 0 parses the theme's colour string with
            // Color.parseColor, and any other value falls back to the default theme colour.
            if (themeData.themeGray==1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray==0) {
                dialogColor= Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }

        setSwipeBackEnable(false);

        detailHomeTitleTv.setVisibility(View.GONE);
        detailSureTv.setVisibility(View.VISIBLE);
        detailSureTv.setText("完成");
        detailSureTv.setBackgroundColor(dialogColor);
        // Two plain-colour drawables form a state list: the accent colour when idle and the
        // pressed colour in the other three states.
        GradientDrawable gradientDrawable = new GradientDrawable();
        GradientDrawable gradientDrawablePress = new GradientDrawable();
        gradientDrawable.setColor(dialogColor);
        gradientDrawablePress.setColor(getResources().getColor(R.color.selector_press));
        if (detailBackIv != null) {
            detailBackIv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, gradientDrawable,gradientDrawablePress,gradientDrawablePress,gradientDrawablePress));
        }

        //设置上传图片回调
        compressUploadImagesPresenterIml = new CompressUploadImagesPresenterIml(this.mContext, this);
        //修改话题信息回调
        topicModifyDiscussPresenterIml = new TopicModifyDiscussPresenterIml(this);
        //设置图片适配器
        topicDiscussCommitImagesAdapter = new TopicDiscussCommitImagesAdapter(this.mContext, discussImagesList, this, this);
        // The adapter is attached here, but the horizontal layout manager is only set in initData.
        detailUrlRv.addItemDecoration(new DividerGridItemDecoration(this.mContext, mContext.getResources().getDrawable(R.drawable.topic_discuss_comment_image_show_divider)));
        detailUrlRv.setAdapter(topicDiscussCommitImagesAdapter);
        topicDiscussCommitImagesAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the upload service first, then copies the passed comment into the fields and views.
     * Nothing is filled when no "discussBean" extra was supplied.
     */
    @Override
    protected void initData() {
        //初始化UploadOSS服务
        initOSS();
        if (listBean != null) {
            topicContent = listBean.getContent();
            // The ids are turned into strings by concatenating them with an empty string, because
            // the modify request takes them as strings.
            topicID = listBean.getTopicID() + "";
            discussID = listBean.getDiscussID() + "";
            //设置话题标题
            detailTitleTv.setText(listBean.getTitle());
            detailContentTv.setText(topicContent);
            // Focuses the editor and places the caret after the last character, so the user can
            // keep typing at the end.
            detailContentTv.requestFocus();
            detailContentTv.setSelection(topicContent.length());
            //键盘控制管理
            softInputManager = SoftInputManager.from(detailContentTv);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TopicDiscussDetailChangeActivity.this);
            detailUrlRv.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            if (listBean.getAttUrls() != null && listBean.getAttUrls().getPics() != null && listBean.getAttUrls().getPics().size() > 0) {
                detailLineV.setVisibility(View.VISIBLE);
                // Clearing first means the list is never filled twice, even if initData runs
                // again.
                if (discussImagesList != null && discussImagesList.size() > 0) {
                    discussImagesList.clear();
                }
                for (int i = 0; i < listBean.getAttUrls().getPics().size(); i++) {
                    String url = listBean.getAttUrls().getPics().get(i).getUrl();
                    discussImagesList.add(url);
                }
                detailLineV.setVisibility(discussImagesList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                detailUrlRv.setVisibility(discussImagesList.size() > 0 ? View.VISIBLE : View.GONE);
                // Adds the add-picture tile only below the 9-picture limit. For example, 3 URLs
                // become 4 entries ending with the marker, while 9 URLs get none. The contains
                // check prevents a second marker.
                if (discussImagesList.size() > 0 && discussImagesList.size() < 9 && !discussImagesList.contains("show_add_new_image_btn")) {
                    discussImagesList.add("show_add_new_image_btn");
                }
                topicDiscussCommitImagesAdapter.notifyDataSetChanged();
            } else {
                detailLineV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }
    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    /**
     * Reads the comment to edit, which the caller put into the bundle as a Serializable under
     * "discussBean".
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        listBean = (TopicDetailDiscussListResponse.ListEntity) extras.getSerializable("discussBean");
    }

    /**
     * Removes the deleted entry and brings the add tile back once there is room. For example, with
     * 9 pictures and no marker, deleting one leaves 8 and then appends the marker, giving 9
     * entries.
     */
    @Override
    public void onDiscussDelete(int position) {
        discussImagesList.remove(position);
        if (discussImagesList.size() < 9) {
            if (!discussImagesList.get(discussImagesList.size() - 1).equals("show_add_new_image_btn"))
                discussImagesList.add("show_add_new_image_btn");
        }
        // setDataList is needed because onActivityResult may have replaced discussImagesList with
        // a different object than the one the adapter was built on.
        topicDiscussCommitImagesAdapter.setDataList(discussImagesList);
        topicDiscussCommitImagesAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the debounced clicks forwarded by the ViewBinder and dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_right_galley://完成
                //判断发表内容是否为空
                if (detailContentTv.getText().toString().trim().equals("")) {
                    if (discussImagesList == null || discussImagesList.size() <= 0) {
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), this.mContext.getResources().getString(R.string.please_input_discuss_content));
                        return;
                    }
                }
                //判断网络状况
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), this.mContext.getResources().getString(R.string.network_error));
                    return;
                }
                //隐藏键盘
                softInputManager.hide();
                // On a non-WiFi network the user must confirm before pictures are uploaded. Here
                // the negative button carries the confirm text and submits, while the positive
                // button only dismisses the dialog.
                if (discussImagesList != null && discussImagesList.size() > 0) {
                    if (!NetworkUtils.isWifi(mContext)) {
                        new MaterialDialog.Builder(mContext)
                                .title(getString(R.string.topic_discuss_commit_content))
                                .canceledOnTouchOutside(false)
                                .negativeText(getString(R.string.topic_discuss_commit_ok))
                                .negativeColor(dialogColor)
                                .positiveText(getString(R.string.topic_discuss_commit_cancel))
                                .positiveColor(dialogColor)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        modifyTopicDiscuss(detailContentTv.getText().toString().trim(), getAccountInfo().getUid() + "", discussID, topicID, discussImagesList);
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                                .show();
                    } else {
                        modifyTopicDiscuss(detailContentTv.getText().toString().trim(), getAccountInfo().getUid() + "", discussID, topicID, discussImagesList);
                    }
                } else {
                    modifyTopicDiscuss(detailContentTv.getText().toString().trim(), getAccountInfo().getUid() + "", discussID, topicID, discussImagesList);
                }
                break;
            case R.id.img_left_navagation_back://返回
                // Leaving asks first. The negative button closes the screen and throws the edits
                // away, while the positive one keeps the user here.
                new MaterialDialog.Builder(mContext)
                        .title(getString(R.string.topic_discuss_commit_cancel_commit))
                        .canceledOnTouchOutside(false)
                        .negativeText(getString(R.string.topic_discuss_commit_cancel_commit_ok))
                        .negativeColor(dialogColor)
                        .positiveText(getString(R.string.topic_discuss_commit_cancel_commit_cancel))
                        .positiveColor(dialogColor)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                TopicDiscussDetailChangeActivity.this.finish();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                        .show();
                break;
            case R.id.discuss_change_name_rb://使用马甲

                // The state is flipped by hand because clicking a RadioButton that is already
                // checked does not uncheck it.
                nameState = !nameState;

                detailNameRb.setChecked(nameState);
                break;
            case R.id.discuss_change_url_iv://发评论图片
                // The large picture button only opens the album while the list is empty. Once
                // pictures exist, more are added through the marker tile in onItemClick.
                if (discussImagesList.size() == 0) {
                    checkPermissions(new PermissionActivity.CheckPermListener() {
                        @Override
                        public void superPermission() {
                            Intent intent = new Intent(TopicDiscussDetailChangeActivity.this.mContext, AlbumActivity.class);
                            Bundle bundle = new Bundle();
                            // Passes the current list along with a limit of 9 selectable images,
                            // which matches the 9-entry limit used for the marker.
                            bundle.putStringArrayList("dataList", discussImagesList);
                            bundle.putString("activityType", "LivingAddContentActivity");
                            bundle.putString("whoCalled", "picture");
                            bundle.putInt("modifyPosition", -1);
                            bundle.putInt("selectedImgNum", 9);
                            bundle.putBoolean("isAddChangeSingleImage", false);
                            intent.putExtras(bundle);
                            // Request code 200 is shared with the preview screen; both results are
                            // handled in onActivityResult.
                            startActivityForResult(intent, 200);
                        }

                        @Override
                        public void onPermissionsDenied() {
                            TopicDiscussDetailChangeActivity.this.onPermissionsGoSetting(getString(R.string.permission_camera_rationale));
                        }
                    }, getString(R.string.permission_camera_rationale), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                break;
            default:
                break;
        }
    }

    /**
     * For request code 200, a returned "dataList" replaces the picture list, the marker is
     * restored when there is room, and the divider and strip are shown or hidden by the list size.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (data != null) {
                // Assigns a new list object, so the adapter has to be pointed at it through
                // setDataList further down.
                discussImagesList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
                if (discussImagesList != null && discussImagesList.size() > 0) {
                    detailLineV.setVisibility(View.VISIBLE);
                    // For example, picking 4 images returns 4 paths, which become 5 entries ending
                    // with the marker; picking 9 leaves the list unchanged.
                    if (discussImagesList.size() < 9) {
                        if (!discussImagesList.get(discussImagesList.size() - 1).equals("show_add_new_image_btn"))
                            discussImagesList.add("show_add_new_image_btn");
                    }
                } else {
                    detailLineV.setVisibility(View.GONE);
                }
                detailLineV.setVisibility(discussImagesList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                detailUrlRv.setVisibility(discussImagesList.size() > 0 ? View.VISIBLE : View.GONE);
                topicDiscussCommitImagesAdapter.setDataList(discussImagesList);
                topicDiscussCommitImagesAdapter.notifyDataSetChanged();
            }else{
                // When no data is returned (for example, the picker was cancelled), the divider is
                // hidden and the list keeps its pictures, with the placeholder put back.
                detailLineV.setVisibility(View.GONE);
                if (discussImagesList.size() > 0 && discussImagesList.size() < 9 && !discussImagesList.get(discussImagesList.size() - 1).equals("show_add_new_image_btn")) {
                    discussImagesList.add("show_add_new_image_btn");
                }
                topicDiscussCommitImagesAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The compression and upload callbacks all reuse the one progress dialog from showMdDialog,
     * changing only its text.
     */
    @Override
    public void onStartCompressImages() {
        showMdDialog("准备压缩图片");
        Loger.i("onStartCompressImages", "onStartCompressImages-1234-onStartCompressImages");
    }

    @Override
    public void onCompressImagesProgress(final int progress) {
        Loger.i("onCompressImagesProgress", "onCompressImagesProgress-onCompressImagesProgress--progress:" + progress);
        // The dialog update is posted to the UI thread, whichever thread reports the progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMdDialog("正在压缩图片,压缩进度:" + progress + "%");
            }
        });
    }

    @Override
    public void onEndCompressImages(final HashMap<String, String> photoedUrl) {
        Loger.i("ShowCommitDiscussDialogView", "ShowCommitDiscussDialogView-1234--onEndCompressImages:" + photoedUrl);
        // Passes the compressed results straight on to the upload step; the chain continues in
        // onEndUploadedImages.
        compressUploadImagesPresenterIml.UploadImagesToOSS(photoedUrl);
    }

    @Override
    public void onStartUploadedImages() {
        showMdDialog("开始上传图片");
    }

    @Override
    public void onUploadImagesProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMdDialog("正在上传图片,上传进度:" + progress + "%");
            }
        });
    }

    @Override
    public void onEndUploadedImages(HashMap<String, String> uploadedImagesResultMaps) {
        // The dialog is dismissed and then shown again with the "submitting" text through
        // runOnUiThread, since showMdDialog reuses the same instance.
        dimissMdDialog(true);
        Loger.i("onEndUploadedImages", "onEndUploadedImages-onEndUploadedImages-" + uploadedImagesResultMaps);
        ArrayList<String> imagesPathList = new ArrayList<>();
        // Only the map's values, the uploaded paths, are kept. Their order follows the HashMap's
        // iteration, not the order the pictures were listed in.
        Iterator iter = uploadedImagesResultMaps.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            imagesPathList.add((String) entry.getValue());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMdDialog("正在提交话题内容");
            }
        });
        // Uses topicContent and uid from the fields set by modifyTopicDiscuss, because this
        // callback receives only the upload results.
        modifyTopicDiscussContent(topicContent, uid, discussID, topicID, imagesPathList);
    }

    /**
     * The generic loading and error callbacks do nothing; this screen reports progress through its
     * own dialog and reports failures with toasts in the submit callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String msg) {

    }

    /**
     * 修改话题
     *
     * @param topicContent 话题内容
     * @param uid          登录用户的uid
     * @param discussID    评论id
     */
    private void modifyTopicDiscuss(String topicContent, String uid, String discussID, String topicID,
                                    ArrayList<String> discussImagesList) {
        // Stores the arguments in fields before any asynchronous work, so the upload callback can
        // finish the submit with the same values.
        this.topicContent = topicContent;
        this.uid = uid;
        this.discussID = discussID;
        this.topicID = topicID;
        // With no entries at all, the text is submitted directly without compressing anything.
        if (discussImagesList == null || discussImagesList.size() <= 0) {
            modifyTopicDiscussContent(topicContent, uid, discussID, topicID, discussImagesList);
        } else {
            // Each path is both key and value, so duplicate paths collapse into one entry, and the
            // marker is skipped.
            HashMap<String, String> imagesMaps = new HashMap<String, String>();
            for (String imgPath : discussImagesList) {
                if (!imgPath.equals("show_add_new_image_btn"))
                    imagesMaps.put(imgPath, imgPath);
            }
            // A list holding only the marker yields an empty map. For example, [marker] submits
            // the text with a null picture list instead of starting compression.
            if (imagesMaps.size() > 0) {
                compressUploadImagesPresenterIml.compressImages(imagesMaps);
            } else {
                modifyTopicDiscussContent(topicContent, uid, discussID, topicID, null);
            }
        }
    }

    /**
     * 提交修改后的话题内容
     */
    private void modifyTopicDiscussContent(String topicContent, String uid, String discussID, String topicID,
                                           ArrayList<String> discussImagesList) {
        // Sends the change through the modify presenter. The listener below decides between the
        // success path and the failure toast.
        topicModifyDiscussPresenterIml.modifyTopicDiscuss(topicContent, uid, discussID, topicID, discussImagesList, new CallBackListener<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // saved stays false for a blank result, unparsable JSON, or a response without
                // success true, and each of these ends in the failure toast.
                boolean saved = false;
                if (!StringUtils.isBlank(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optBoolean returns false when the key is missing, so a response without
                        // "success" counts as a failure.
                        if (jsonObject.optBoolean("success")) {
                            saved = true;
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),"您的话题修改内容已经提交，请等待审核");
                            Intent intent = new Intent();
                            intent.setClass(TopicDiscussDetailChangeActivity.this.mContext, MyTopicPlusActivity.class);
                            // With CLEAR_TOP, an instance of the topic list already in the task is
                            // brought forward and the activities above it are removed, before this
                            // screen finishes.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            TopicDiscussDetailChangeActivity.this.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dimissMdDialog(true);
                if (!saved) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),"您的话题修改内容提交失败，请稍后等待");
                }
            }

            @Override
            public void onFail(String result) {
                dimissMdDialog(true);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),"您的话题修改内容提交失败，请稍后等待");
            }
        });
    }


    /**
     * Keeps a single indeterminate progress dialog. The first call builds and shows it, and later
     * calls only replace its text and show it again.
     */
    public void showMdDialog(String content) {
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(mContext)
                    .content(content)
                    .canceledOnTouchOutside(false)
                    .widgetColor(dialogColor)
                    .progress(true, 0)
                    .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                    .show();
        } else {
            materialDialog.setContent(content);
            materialDialog.show();
        }
    }

    /**
     * Dismisses the dialog only when it exists, is showing, and needTint is true.
     */
    public void dimissMdDialog(boolean needTint) {
        if (materialDialog != null && materialDialog.isShowing() && needTint) {
            materialDialog.dismiss();
        }
    }

    /**
     * The modify-view callback just closes the progress dialog; toasts and navigation are handled
     * by the listener in modifyTopicDiscussContent.
     */
    @Override
    public void modifyTopicDiscuss() {

        dimissMdDialog(true);

    }
    /**
     * 初始化UploadOSS服务
     */
    private void initOSS() {
        // Called at the start of initData so the upload service can start initialising before any
        // submit. Success or failure here is only logged.
        UploadOSSService.getInstance().initialized(new CallBackListener<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Boolean result) {
                Loger.i(TAG_LOG, TAG_LOG + "-UploadOSSService-initialized-onSuccess-" + result);
            }

            @Override
            public void onFail(Boolean result) {
                Loger.i(TAG_LOG, TAG_LOG + "-UploadOSSService-initialized-onFail-" + result);
            }
        });
    }

    /**
     * A tap on the marker opens the album to add pictures, and a tap on a real picture opens the
     * preview at that index. Both require the camera and storage permissions first.
     */
    @Override
    public void onItemClick(final int positon) {
        final String imgUrl = discussImagesList.get(positon);
        if (!StringUtils.isBlank(imgUrl)) {
            checkPermissions(new PermissionActivity.CheckPermListener() {
                @Override
                public void superPermission() {
                    // Drops the last entry, which is the marker, so the album only receives real
                    // pictures; the marker is re-added when the result returns.
                    if (imgUrl.contains("show_add_new_image_btn") && TopicDiscussDetailChangeActivity.this.discussImagesList.contains("show_add_new_image_btn")) {
                        TopicDiscussDetailChangeActivity.this.discussImagesList.remove(TopicDiscussDetailChangeActivity.this.discussImagesList.size() - 1);
                        Intent intent = new Intent(TopicDiscussDetailChangeActivity.this.mContext, AlbumActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("dataList", discussImagesList);
                        bundle.putString("activityType", "LivingAddContentActivity");
                        bundle.putString("whoCalled", "picture");
                        bundle.putInt("modifyPosition", -1);
                        bundle.putInt("selectedImgNum", 9);
                        bundle.putBoolean("isAddChangeSingleImage", false);
                        intent.putExtras(bundle);

                        startActivityForResult(intent, 200);

                    } else {
                        if (scanList != null) {
                            scanList.clear();
                        }
                        // Copies every entry except a trailing marker. For example, [a, b, marker]
                        // becomes [a, b], and the tapped index stays valid because the marker is
                        // always last.
                        if(discussImagesList!=null&&discussImagesList.size()>0){
                            if (!discussImagesList.get(discussImagesList.size() - 1).equals("show_add_new_image_btn")) {
                                for (int i = 0; i < discussImagesList.size(); i++) {
                                    scanList.add(discussImagesList.get(i));
                                }
                            } else {
                                for (int i = 0; i < discussImagesList.size() - 1; i++) {
                                    scanList.add(discussImagesList.get(i));
                                }
                            }
                        }

                        Intent intent = new Intent(TopicDiscussDetailChangeActivity.this.mContext, TopicDiscussImageShowActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("topic_discuss_images_list", scanList);
                        bundle.putInt("current_image_positon", positon);
                        bundle.putBoolean("isDelete",true);
                        intent.putExtras(bundle);
                        // Uses the same request code 200, so any "dataList" the preview returns is
                        // handled by onActivityResult as the new picture list.
                        startActivityForResult(intent, 200);
                    }
                }

                @Override
                public void onPermissionsDenied() {
                    TopicDiscussDetailChangeActivity.this.onPermissionsGoSetting(getString(R.string.permission_camera_rationale));
                }
            }, getString(R.string.permission_camera_rationale), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }
}
