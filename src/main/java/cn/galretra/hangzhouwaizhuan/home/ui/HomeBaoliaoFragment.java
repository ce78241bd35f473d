/*
 * Runs a report form that collects text, a contact name and phone, and either up to nine pictures
 * or one video. A popup starts gallery pickers or the camera. onActivityResult rebuilds mDataList,
 * which always ends with a "camera_default" add tile while there is room, and then rebuilds the
 * grid adapter. On submit, the form is validated first. Pictures are compressed on a worker
 * thread; for a video, its thumbnails and the file are compressed instead. Workers report through
 * arg1 codes sent to the handler stored in ReminderProgressUtils, and that handler calls
 * uploadInfo to pass the data to the presenter. The presenter answers through submitBaoliaoResilt,
 * which resets the form or restores it.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.model.BaoliaoPostBean;
import cn.galretra.hangzhouwaizhuan.home.model.BaoliaoResponse;
import cn.galretra.hangzhouwaizhuan.home.presenter.BaoliaoPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.view.BaoliaoView;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.AlbumActivity;
import cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.ImageDelActivity;
import cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.adpter.GridImageAdapter;
import cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.util.ImageUtils;
import cn.galretra.hangzhouwaizhuan.widget.MarQueeTextView;
import cn.galretra.hangzhouwaizhuan.widget.MyGridView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceButton;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.antimage.videocompress.utils.videoconverter.IVideoCompress;
import com.antimage.videocompress.utils.videoconverter.VideoCompressTask;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.iceteck.silicompressorr.videocompression.MediaController;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HomeBaoliaoFragment extends BaseFragment implements BaoliaoView {
    /**
     * Only the radio group listener sets this, to one of the first three entries of types. It
     * starts empty and stays empty until a button is checked.
     */
    private String type = "";
    /**
     * Index 0 to 2 match the three radio buttons in order. No button in the shown listener selects
     * index 3.
     */
    private String[] types = {"线索", "投诉", "举报", "求助"};
    /**
     * The application context cast to ThemeData. A themeGray of 1 selects grey styling; otherwise
     * themeColor is parsed as a color string.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * The view fields are package-visible so that the generated ViewBinder can assign them. They
     * are null before bind and after unbind.
     */
    RadioButton radioBtn01Bl;
    RadioButton radioBtn02Bl;
    RadioButton radioBtn03Bl;
    RadioGroup rgTopTypeBl;
    TypefaceEditText etBaoliaoContent;
    MyGridView grideviewImagesBl;
    TypefaceEditText etBaoliaoName;
    TypefaceEditText etBaoliaoPhone;
    AppCompatCheckBox cbAgreement;
    TypefaceTextView tvAgreement;
    TypefaceButton btnCommitBl;
    MaterialProgressBar progressBar;
    LinearLayout layoutError;
    ImageView errorIv;
    LinearLayout llBaoLiaoMarquee;
    MarQueeTextView tvBaoLiaoMarquee;
    ImageView ivBaoLiaoMarquee;
    TextView tvBaoliao1;
    TextView tvBaoliao2;
    TextView tvBaoliao3;
    TextView tvBaoliao4;
    TextView tvBaoliao5;
    /**
     * Computed once in initViewsAndEvents. It tints text, the checkbox, cursors, the submit button
     * and every dialog built here.
     */
    private int dialogColor;
    public static final Object lockObject = new Object();
    /**
     * Indeterminate progress dialog shown while pictures are compressed. It is built in
     * initViewsAndEvents, rebuilt by submit if null, and cancelled by submitBaoliaoResilt and
     * onDetach.
     */
    public MaterialDialog dialog;
    /**
     * Shown while a video thumbnail is written to storage. Handler codes 3 and 6 dismiss it after
     * the grid is rebuilt.
     */
    private MaterialDialog dialogBitmap;
    /**
     * Set to true only after submitCheck passes. submitBaoliaoResilt, onDetach and the compression
     * dialog's cancel listener clear it. While it is true, the submit button shows a wait toast
     * instead of submitting.
     */
    private boolean isSubmit = false;
    private GridImageAdapter gridImageAdapter;
    /**
     * Null until media are chosen and reset to null after a successful submit. It decides which
     * compression path submit takes; submit copies it to uploadType for uploadInfo.
     */
    private String mediaType;//用于标示图片或者视频，即当前选中的是图片还是视频
    /**
     * submit fills the first three from the trimmed form text before validation. uploadInfo then
     * copies them into the post bean.
     */
    private String phoneStr, nameStr, contentStr, topicStr;
    private BaoliaoPresenterIml baoliaoPresenterIml;
    /**
     * Paths shown in the grid. For pictures it holds each picture path, then "camera_default" as
     * the add button while fewer than nine pictures are held; three pictures give size 4. For a
     * video the video path comes first.
     */
    private ArrayList<String> mDataList = new ArrayList<String>();
    /**
     * What a video or text-only submit sends and the media type it was made with, copied from the
     * form at submit, as "后台上传" resets the form while the video may still be compressed. The
     * compressed thumbnail path is appended after the video path, so index 0 stays the video.
     */
    private ArrayList<String> uploadList = new ArrayList<String>();
    private String uploadType;
    /**
     * Saved thumbnail image paths for the chosen video, aligned with mDataList so that position 0
     * is the video. getBaoliaoFialMap compresses each one for upload, and the grid adapter shows
     * them in place of the video.
     */
    private ArrayList<String> videoThumbnails = new ArrayList<>();
    /**
     * File names appended next to each entry added to mDataList. Only a successful submit clears
     * it.
     */
    private ArrayList<String> mDataListName = new ArrayList<String>();
    /**
     * On Android Q and above, this is passed back to the picker as its preselection, and the
     * camera result at 188 is appended to it. The picture count limit therefore counts it.
     */
    private ArrayList<LocalMedia> selectPicList;//选中的相册图片的地址
    private ArrayList<LocalMedia> selectVideoList;//选中的相册视频
    /**
     * Paths returned by a picker or camera result before they are copied into mDataList.
     */
    private ArrayList<String> inComingDataList = new ArrayList<String>();
    BaoliaoPostBean postBean;

    /**
     * Set just before the camera intent on the pre-Q path. Result 100 decodes the photo from this
     * path, so the two must pair up.
     */
    private String cameraFilePath;//通过照相得到图片的路径
    private SoftInputManager softInputManager;
    /**
     * The picture-compression worker from submit. submitBaoliaoResilt interrupts it and drops it.
     */
    public Thread thread;
    private boolean isupload = false;
    private boolean isAgree;//投诉建议协议
    /**
     * Passed to FileProvider.getUriForFile when recording video. It has to match a provider
     * authority declared for the app, or getUriForFile throws.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "cn.galretra.hangzhouwaizhuan.compressvideo.provider";

    private static final String CONSTRAINT_VIDEO_WIDTH = "1280";//拍摄视频的宽度
    private static final String CONSTRAINT_VIDEO_HEIGHT = "720";//拍摄视频的高度

    /**
     * The video file to compress and upload. createMediaFile, result 909 and result 200 set it,
     * and compressVideo reads it.
     */
    private String videoPath = "";
    Uri capturedUri = null;
    /**
     * Number of real pictures held, with the add tile excluded. The Q gallery picker uses it to
     * work out how many more may be picked.
     */
    private int currentPicSizeQ = 0;//已选择的照片数量

    private static final String TYPE_PICTURE = "picture";

    private static final String TYPE_VIDEO = "video";

    private String tempVideoPath = "";

    private boolean isTakePhoto;//是否通过照相获取照片

    /**
     * When this is true, a successful submit finishes the activity instead of resetting the form.
     */
    private boolean isHomeLeft;//首页左上角进入爆料比较特殊

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_baoliao_fragment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            isHomeLeft = extras.getBoolean("isHomeLeft");
        }
        initBaoliaoHandler();
    }

    /**
     * 初始化Handler
     */
    private void initBaoliaoHandler() {

        // Bound to the main looper, so handleMessage runs on the UI thread even when workers send
        // to it and may touch views. The codes are: 0 marks the button as submitted; 1 replaces
        // mDataList with the compressed paths in obj and uploads; 2 uploads; 3 and 6 rebuild the
        // grid with thumbnails; 4 and 5 drive the progress dialog.
        ReminderProgressUtils.getInstance().handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.arg1 == 1) {
                    btnCommitBl.setText(getString(R.string.baoliao_now_tijiao));
                    //重新赋值，图片或者视频压缩后，原先选中的图片或视频不用了
                    mDataList.clear();
                    // With a null obj, mDataList stays empty and the upload still goes ahead.
                    if (msg.obj != null) {
                        mDataList.addAll((ArrayList<String>) msg.obj);
                    }
                    // By now mDataList holds compressed paths, not the originals. uploadInfo sends
                    // mDataList on the picture path.
                    uploadInfo();
                } else if (msg.arg1 == 0) {
                    btnCommitBl.setText(getString(R.string.baoliao_already_tijiao));
                } else if (msg.arg1 == 2) {
                    //压缩结束后上传
                    uploadInfo();
                } else if (msg.arg1 == 3) {
                    //视频赋值
                    gridImageAdapter = new GridImageAdapter(mContext, mDataList, videoThumbnails);
                    grideviewImagesBl.setAdapter(gridImageAdapter);
                    if (dialogBitmap != null)
                        dialogBitmap.dismiss();
                } else if (msg.arg1 == 4) {
                    // Code 4 switches the ReminderProgressUtils dialog to indeterminate mode,
                    // hides the percent label and shows obj as its text.
                    ReminderProgressUtils.getInstance().dialog.getProgressBar().setIndeterminate(true);
                    ReminderProgressUtils.getInstance().dialog.getProgressLabel().setVisibility(View.INVISIBLE);
                    ReminderProgressUtils.getInstance().dialog.setContent(msg.obj + "");

                } else if (msg.arg1 == 5) {
                    // Code 5 shows determinate progress out of 100, with arg2 as the percent. For
                    // example, arg2 = 42 draws 42 of 100, and the full secondary progress fills
                    // the track behind it.
                    ReminderProgressUtils.getInstance().dialog.getProgressBar().setIndeterminate(false);
                    ReminderProgressUtils.getInstance().dialog.getProgressBar().setMax(100);
                    ReminderProgressUtils.getInstance().dialog.getProgressBar().setSecondaryProgress(100);
                    ReminderProgressUtils.getInstance().dialog.getProgressLabel().setVisibility(View.VISIBLE);
                    ReminderProgressUtils.getInstance().dialog.setProgress(msg.arg2);
                    ReminderProgressUtils.getInstance().dialog.setContent(msg.obj + "");
                } else if (msg.arg1 == 6) {
                    //处理临时图片
                    gridImageAdapter = new GridImageAdapter(mContext, mDataList, videoThumbnails);
                    grideviewImagesBl.setAdapter(gridImageAdapter);
                    if (dialogBitmap != null)
                        dialogBitmap.dismiss();
                }
            }
        };
    }

    /**
     * These BaoliaoView callbacks do nothing here. The form reports its state through
     * setLoadingShow, setLayoutErrorShow and submitBaoliaoResilt.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showException(String msg) {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    /**
     * The bar is tinted again from the current theme on every call: grey for themeGray 1,
     * otherwise the parsed themeColor. Nothing happens before the view is bound or once the
     * fragment is detached.
     */
    public void setLoadingShow(boolean flag) {
        if (progressBar != null && !isDetached()) {
            if (themeData.themeGray == 1) {
                progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
            } else {
                progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
            }
            progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);


        }
    }

    /**
     * Greys out the error image on the grey theme only while the layout is shown. A saturation of
     * 0 turns the image to greyscale, and the filter is not removed later.
     */
    public void setLayoutErrorShow(boolean flag) {
        if (layoutError != null) {
            layoutError.setVisibility(flag ? View.VISIBLE : View.GONE);
            if (errorIv != null && flag) {
                if (themeData.themeGray == 1) {
                    ColorMatrix ma = new ColorMatrix();
                    ma.setSaturation(0);
                    ColorMatrixColorFilter cf = new ColorMatrixColorFilter(ma);
                    errorIv.setColorFilter(cf);
                }
            }
        }

    }

    /**
     * These visibility hooks from BaseFragment are left empty.
     */
    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Picks dialogColor. themeGray 1 gives the grey resource, 0 gives the parsed themeColor,
        // and any other value falls back to the theme_color resource.
        if (themeData.themeGray == 1) {
            //黑白
            if (themeData.themeGray == 1)
                ColorFilterUtils.setImageView2Gray(ivBaoLiaoMarquee);
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else {
            //彩色
            if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }
        tvBaoliao1.setTextColor(dialogColor);
        tvBaoliao2.setTextColor(dialogColor);
        tvBaoliao3.setTextColor(dialogColor);
        tvBaoliao4.setTextColor(dialogColor);
        tvBaoliao5.setTextColor(dialogColor);
        tvAgreement.setTextColor(dialogColor);
        // A rounded background in the theme color for the submit button. setCornerRadius takes
        // pixels, so 15 is in px, not dp.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(dialogColor);
        drawable.setCornerRadius(15);
        btnCommitBl.setBackgroundDrawable(drawable);
        // Starts with empty selections each time the views are set up, so the picker has nothing
        // preselected at first.
        selectPicList = new ArrayList<>();
        selectVideoList = new ArrayList<>();
        // Built ahead of time so that submit's picture path can show it at once.
        // canceledOnTouchOutside(false) keeps a tap from hiding it during compression.
        dialog = new MaterialDialog.Builder(getActivity()).progress(true, 0)
                .title(getString(R.string.uploadfile_waiting_title))
                .widgetColor(dialogColor)
                .canceledOnTouchOutside(false)
                .content(getString(R.string.uploadfile_waiting_content))
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .build();

        // The presenter is created here. Its initialized call is retried from the error layout.
        baoliaoPresenterIml = new BaoliaoPresenterIml(this);
        baoliaoPresenterIml.initialized();
        //投诉建议类型
        rgTopTypeBl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to types 0, 1 or 2. Any other id leaves type unchanged.
                switch (checkedId) {
                    case R.id.radio_btn01_bl:
                        type = types[0];
                        break;
                    case R.id.radio_btn02_bl:
                        type = types[1];
                        break;
                    case R.id.radio_btn03_bl:
                        type = types[2];
                        break;
                }
            }
        });

        // isAgree starts from the checkbox state in the layout, and the listener keeps it in step.
        // submitCheck reads isAgree, not the checkbox itself.
        isAgree = cbAgreement.isChecked();
        cbAgreement.setSupportButtonTintList(BitmapUtil.createColorStateList(dialogColor, dialogColor, dialogColor,
                dialogColor));
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
                // Only the first color goes grey while unchecked; the other three stay
                // dialogColor.
                cbAgreement.setSupportButtonTintList(BitmapUtil.createColorStateList(isAgree ? dialogColor : Color.GRAY,
                        dialogColor, dialogColor, dialogColor));
            }
        });

        // The list starts empty, so this adds the add tile and the grid shows a single add cell.
        if (mDataList.size() < 9) {
            //初始化第一个
            mDataList.add("camera_default");
        }

        CursorUtil.setCursorDrawableColor(etBaoliaoContent, dialogColor);
        CursorUtil.setCursorDrawableColor(etBaoliaoName, dialogColor);
        CursorUtil.setCursorDrawableColor(etBaoliaoPhone, dialogColor);
        // Used to hide the keyboard before the popup opens and before submit validates.
        softInputManager = SoftInputManager.from(etBaoliaoContent);
        gridImageAdapter = new GridImageAdapter(mContext, mDataList);
        grideviewImagesBl.setAdapter(gridImageAdapter);
        grideviewImagesBl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The add tile opens the popup only if it is the last entry and fewer than nine
                // entries come before it. For example, three pictures plus the tile give size 4,
                // and tapping position 3 opens the popup. Any other cell opens ImageDelActivity
                // for request 300.
                if (mDataList.get(position).contains("default") && position == mDataList.size() - 1 && mDataList.size() - 1 != 9) {
                    softInputManager.hide();//隐藏键盘
                    MyPopupWindw myPopupWindw = new MyPopupWindw(mContext);
                    myPopupWindw.setOutsideTouchable(true);
                } else {
                    //去查看图片和删除
                    Intent intent = new Intent(mContext, ImageDelActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("mediaType", mediaType);
                    Loger.e("AAA", "AAA----deleteiamgepath:" + mDataList.get(position));
                    // Pictures pass their path from mDataList. A video passes the thumbnail at the
                    // same position, because the video path itself is not an image. If mediaType
                    // is neither, no path extra is sent.
                    if (TYPE_PICTURE.equals(mediaType) && position < mDataList.size()) {
                        intent.putExtra("path", mDataList.get(position));
                    } else if (TYPE_VIDEO.equals(mediaType) && position < videoThumbnails.size()) {
                        intent.putExtra("path", videoThumbnails.get(position));
                    }
                    startActivityForResult(intent, 300);
                }
            }
        });
        //提交
        btnCommitBl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses the click while this fragment or ReminderProgressUtils reports a submit
                // in progress. This covers a video still compressing after "后台上传" has reset the
                // form.
                if (isSubmit || ReminderProgressUtils.getInstance().getisSubmiting()) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                            getResources().getString(R.string.baoliao_uploading_waiting));
                } else {
                    submit();
                }
            }
        });
        layoutError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error layout. It recreates the presenter if needed and runs
                // initialized again.
                if (baoliaoPresenterIml == null) {
                    baoliaoPresenterIml = new BaoliaoPresenterIml(HomeBaoliaoFragment.this);
                }
                baoliaoPresenterIml.initialized();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in LinkWebViewActivity, with the url and title passed
                // in a bundle.
                Intent intent = new Intent(mContext, LinkWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://news.example/UserAgreement.html");
                bundle.putString("title", getResources().getString(R.string.baoliao_user_rule));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //初始化用户已经登录的信息
        if (getAccount() != null) {
            // Pre-fills name and phone from the logged-in account. The user can still edit both.
            etBaoliaoName.setText(getAccount().getNickName());
            etBaoliaoPhone.setText(getAccount().getMobile());
        }
    }

    /**
     * 提交前检查
     *
     * @return
     */
    private boolean submitCheck() {
        // Checks run in this order: content, name, phone blank, agreement, then phone length. The
        // first failure shows its toast and returns false, so the user sees one message at a time.
        if (StringUtils.isBlank(contentStr)) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_content_tips));
            return false;
        }

        if (StringUtils.isBlank(nameStr)) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_lianxiren_tips));
            return false;
        }

        if (StringUtils.isBlank(phoneStr)) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_mobile_tijiao));
            return false;
        }

        if (!isAgree) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_fuwutiaokuan));
            return false;
        }

        // Counts the trimmed characters. For example, a 10-character entry is rejected and an
        // 11-character one passes.
        if (phoneStr == null || phoneStr.length() < 11) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_mobile_right_tijiao));
            return false;
        }

        return true;
    }


    /**
     * 提交爆料
     * 先压缩图片或视频,再上传
     */
    private void submit() {
        //防止重复点击
        if (ViewUtil.isFastDoubleClick()) {
            // A second tap within the fast-click window is dropped before any state changes.
            return;
        }
        // Replaces the shared handler with one bound to the caller's looper, which is the main
        // thread since this runs from a click. Unlike the handler from initBaoliaoHandler, its
        // code 1 also clears selectPicList. Code 6, as there, does what code 3 does.
        ReminderProgressUtils.getInstance().handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.arg1 == 1) {
                    btnCommitBl.setText(getString(R.string.baoliao_now_tijiao));

                    //重新赋值，图片或者视频压缩后，原先选中的图片或视频不在使用
                    mDataList.clear();
                    if (selectPicList != null)
                        selectPicList.clear();
                    if (msg.obj != null) {
                        mDataList.addAll((ArrayList<String>) msg.obj);
                    }
                    uploadInfo();
                } else if (msg.arg1 == 0) {
                    btnCommitBl.setText(getString(R.string.baoliao_already_tijiao));
                } else if (msg.arg1 == 2) {
                    //压缩结束后上传
                    uploadInfo();
                } else if (msg.arg1 == 3 || msg.arg1 == 6) {
                    //视频赋值
                    gridImageAdapter = new GridImageAdapter(mContext, mDataList, videoThumbnails);
                    grideviewImagesBl.setAdapter(gridImageAdapter);
                    if (dialogBitmap != null)
                        dialogBitmap.dismiss();
                } else if (msg.arg1 == 4) {
                    ReminderProgressUtils.getInstance().dialog.getProgressBar().setIndeterminate(true);
                    ReminderProgressUtils.getInstance().dialog.getProgressLabel().setVisibility(View.INVISIBLE);
                    ReminderProgressUtils.getInstance().dialog.setContent(msg.obj + "");

                } else if (msg.arg1 == 5) {
                    ReminderProgressUtils.getInstance().dialog.getProgressBar().setIndeterminate(false);
                    ReminderProgressUtils.getInstance().dialog.getProgressBar().setMax(100);
                    ReminderProgressUtils.getInstance().dialog.getProgressBar().setSecondaryProgress(100);
                    ReminderProgressUtils.getInstance().dialog.getProgressLabel().setVisibility(View.VISIBLE);
                    ReminderProgressUtils.getInstance().dialog.setProgress(msg.arg2);
                    ReminderProgressUtils.getInstance().dialog.setContent(msg.obj + "");
                }
            }
        };
        // The fields are read after the handler swap and before validation. submitCheck and
        // uploadInfo both use these trimmed copies.
        contentStr = etBaoliaoContent.getText().toString().trim();
        nameStr = etBaoliaoName.getText().toString().trim();
        phoneStr = etBaoliaoPhone.getText().toString().trim();
        Loger.e("AAA", "AAA-mDataList-size-1:" + mDataList.size());
        Loger.e("AAA", "AAA-mDataListName-size-1:" + mDataListName.size());
        // Hides the keyboard first so that a validation toast is not covered.
        softInputManager.hide();
        if (!submitCheck()) {
            return;
        }


        // Takes the add tile out so that it is neither compressed nor uploaded. After this,
        // mDataList holds only real media paths.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).contains("camera_default")) {
                mDataList.remove(i);
            }
        }
        // Snapshots the paths and type for the video and text-only upload. "后台上传" resets mDataList
        // and mediaType while compression is still running.
        uploadList = new ArrayList<String>(mDataList);
        uploadType = mediaType;
        // Set only after validation, so a rejected form leaves the button usable.
        isSubmit = true;

        // Picture path. A worker sends code 0, shows the dialog on the UI thread, compresses each
        // path in list order and sends code 1 with the results. For example, three pictures give
        // three compressed paths in the same order, and the handler then uploads them.
        if (TYPE_PICTURE.equalsIgnoreCase(mediaType)) {
            Loger.i(TAG_LOG, TAG_LOG + "-0");
            final List<String> myPaths = new ArrayList<String>();
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Loger.i(TAG_LOG, TAG_LOG + "-0-1");
                    Message msg = new Message();
                    msg.arg1 = 0;
                    ReminderProgressUtils.getInstance().handler.sendMessage(msg);
                    // Dialogs must be shown on the UI thread, so this part is posted from the
                    // worker.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                            } else {
                                // Rebuilt if the dialog from initViewsAndEvents is gone.
                                // Cancelling is turned off after build, which keeps the dialog up
                                // during compression.
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity()).progress(true, 0)
                                        .title(getString(R.string.uploadfile_waiting_title))
                                        .widgetColor(dialogColor)
                                        .content(getString(R.string.uploadfile_waiting_content))
                                        .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface());
                                dialog = builder.build();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    });
                    for (String content : mDataList) {
                        String filePath = ImageUtils.compressImage(content);
                        myPaths.add(filePath);
                    }
                    Message msg2 = new Message();
                    msg2.arg1 = 1;
                    msg2.obj = myPaths;
                    ReminderProgressUtils.getInstance().handler.sendMessage(msg2);
                }
            });
            thread.start();
        } else if (TYPE_VIDEO.equalsIgnoreCase(mediaType)) {
            Loger.i(TAG_LOG, TAG_LOG + "-1");
            if (VersionJudgeUtils.isQversion()) {
                //当手机是QVersion及以上版本时的处理逻辑
                getBaoliaoFialMap();//压缩封面
            } else {
                //小于QVersion版本的处理逻辑
                getBaoliaoFialMap();
            }
        } else {
            // Neither pictures nor video, for example text only. The form is uploaded at once, and
            // uploadInfo's non-picture branch sends the empty uploadList.
            Loger.i(TAG_LOG, TAG_LOG + "-2");
            //如果没有需要压缩的直接上传
            uploadInfo();
        }
    }

    /**
     * 上传投稿
     */
    public void uploadInfo() {
        // A fresh bean for each call, filled from the fields set by submit. topic and content both
        // get the content text.
        postBean = new BaoliaoPostBean();
        postBean.userName = nameStr;
        postBean.phone = phoneStr;
        postBean.topic = postBean.content = contentStr;
        // The picture upload uses mDataList, which by now holds the compressed paths, and runs on
        // the calling thread. Everything else goes through uploadVideoInfo on a new thread with
        // uploadList, video first and then the thumbnails.
        if (TYPE_PICTURE.equalsIgnoreCase(uploadType)) {
            baoliaoPresenterIml.submitBaoliao(postBean, mDataList, mediaType);
        } else {
            //视频上传
            new Thread(new Runnable() {
                @Override
                public void run() {
                    baoliaoPresenterIml.uploadVideoInfo(postBean, uploadList, mediaType);
                }
            }).start();
        }
    }


    /**
     * 压缩视频封面和视频后上传
     */
    private void getBaoliaoFialMap() {
        // Needs at least one thumbnail; with none it starts nothing and sends no message.
        // Otherwise it shows a progress dialog, compresses each thumbnail and appends the result
        // to uploadList after the video path. It then calls compressVideo on the same worker
        // thread.
        Loger.i(TAG_LOG, TAG_LOG + "-getBaoliaoFialMap-" + mDataList.toString());
        if (videoThumbnails != null && videoThumbnails.size() > 0) {
            // The copy lets the worker keep its thumbnail paths even if a form reset clears
            // videoThumbnails while it runs.
            final ArrayList<String> thumbnails = new ArrayList<String>(videoThumbnails);
            //开启线程，来压缩封面
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A determinate dialog out of 100, updated by compression progress.
                            // Its "后台上传" button starts a notification and hands
                            // submitBaoliaoResilt a success result with msg submitVideoing. The
                            // form then resets without the success toast while the worker keeps
                            // compressing and later uploads.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext).progress(false, 100)
                                    .title(getString(R.string.uploadfile_waiting_title))
                                    .widgetColor(dialogColor)
                                    .content(getString(R.string.uploadfile_waiting_content))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            ReminderProgressUtils.getInstance().showNotificationwithProgressBar(ReminderProgressUtils.getInstance().createUuid(), "正在提交", "压缩中");
                                            submitBaoliaoResilt("{\"success\":true, \"msg\":\"submitVideoing\"}");
                                        }
                                    })
                                    .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface());
                            ReminderProgressUtils.getInstance().dialog = builder.build();
                            ReminderProgressUtils.getInstance().dialog.setActionButton(DialogAction.POSITIVE, "后台上传");
                            ReminderProgressUtils.getInstance().dialog.setCanceledOnTouchOutside(false);
                            ReminderProgressUtils.getInstance().dialog.setCancelable(false);
                            // The dialog is not cancelable by the user, so this runs only when
                            // cancel() is called in code. submitBaoliaoResilt, onDetach and a
                            // missing video file in compressVideo do so, which also detaches the
                            // presenter.
                            ReminderProgressUtils.getInstance().dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    btnCommitBl.setText(getString(R.string.submit));
                                    baoliaoPresenterIml.detachView();
                                    isSubmit = false;
                                }
                            });
                            ReminderProgressUtils.getInstance().dialog.show();
                            // Also shows the ReminderProgressUtils progress view with the
                            // compressing text, before any percent arrives.
                            ReminderProgressUtils.getInstance().showDialogwithProgressBar("正在努力压缩中...");
                        }
                    });
                    // Each compressed thumbnail is appended after the video path. This keeps index
                    // 0 of uploadList for the video, which compressVideo replaces.
                    for (String content : thumbnails) {
                        String filePath = ImageUtils.compressImage(content);
                        uploadList.add(filePath);
                    }
                    // Runs on the same worker, so video compression only starts after every
                    // thumbnail is done.
                    compressVideo();
                }
            }).start();
        }

    }

    /**
     * 视频压缩
     */
    private void compressVideo() {
        // Creates the cache directory that the compressed output is written into.
        File mVideoCacheDirectory = new File(FileUtils.VideoCacheSD);
        if (!mVideoCacheDirectory.exists()) {
            mVideoCacheDirectory.mkdirs();
        }
        //判断视频大小:大于10M才会进行压缩

        File videoFile = new File(videoPath);
        // A missing file shows a toast and cancels the progress dialog on the UI thread. The
        // dialog's cancel listener then resets the button and clears isSubmit.
        if (videoFile.exists()) {
            // 10 MB is 1024 × 1024 × 10 = 10,485,760 bytes.
            long uploadSize = 1024 * 1024 * 10;
            boolean mNeedCompressVideo = VersionJudgeUtils.isQversion() ? new File(videoPath).length() > uploadSize : videoFile.length() > uploadSize;
            // Uploads without compressing when the file is at most 10 MB, and on Q and above
            // whatever its size. For example, an 8 MB file sends code 2 at once, while a 50 MB
            // file below Q goes on to be compressed.
            if (!mNeedCompressVideo || VersionJudgeUtils.isQversion()) {
                Message msg = new Message();
                msg.arg1 = 2;
                ReminderProgressUtils.getInstance().handler.sendMessage(msg);
            } else {
                // API 21 and above use VideoCompressTask. The output is VIDEO_ followed by a
                // timestamp formatted with Locale.US, ending in .mp4, inside the cache directory.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    new VideoCompressTask(videoPath, mVideoCacheDirectory.getAbsolutePath() + File.separator + "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4", new IVideoCompress() {
                        @Override
                        public void onSuccess(String oldPath, String newVideoPath) {
                            // Swaps the compressed file in at index 0 and keeps the thumbnails
                            // after it, then uploads. With an empty uploadList, nothing is sent.
                            if (uploadList.size() > 0) {
                                uploadList.remove(0);
                                uploadList.add(0, newVideoPath);
                                Message msg = new Message();
                                msg.arg1 = 2;
                                ReminderProgressUtils.getInstance().handler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void onFail() {
                            Message msg = new Message();
                            msg.arg1 = 2;
                            ReminderProgressUtils.getInstance().handler.sendMessage(msg);
                            Loger.e("test55", "压缩失败 onFail");
                        }

                        @Override
                        public void onPrePared() {
                        }

                        @Override
                        public void onProgress(float percent) {
                            // Each percent updates both the notification and the progress dialog.
                            ReminderProgressUtils.getInstance().setNotificationwithProgressBar("压缩中", percent);
                            ReminderProgressUtils.getInstance().setDialogwithProgressBar("正在努力压缩中...", percent);
                        }
                    }).execute();
                } else {
                    // API 18 to 20 read the video's own width and height and pass them, with a bit
                    // rate of 1500000, as strings to VideoCompressAsyncTask. Older versions upload
                    // uncompressed.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(new File(videoPath).getAbsolutePath());
                        String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        try { retriever.release(); } catch (IOException e) { e.printStackTrace(); } // release() throws since API 29
                        //适配5.0以下手机,对video进行压缩
                        new VideoCompressAsyncTask(mContext).execute(videoPath, mVideoCacheDirectory.getAbsolutePath(), w, h, "1500000");
                    } else {
                        Message msg = new Message();
                        msg.arg1 = 2;
                        ReminderProgressUtils.getInstance().handler.sendMessage(msg);
                    }
                }
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "文件不存在,请重新选择.");
                    ReminderProgressUtils.getInstance().dialog.cancel();
                }
            });
        }
    }

    /**
     * 提交结果处理
     *
     * @param submitReuslt
     */
    @Override
    public void submitBaoliaoResilt(String submitReuslt) {
        Loger.i(TAG_LOG, TAG_LOG + "-submitBaoliaoResilt-" + submitReuslt);
        // Cleared first so that the submit button works again whatever the outcome.
        isSubmit = false;
        BaoliaoResponse data = null;
        // A parse failure leaves data null, which takes the failure branch.
        try {
            data = BaoliaoResponse.objectFromData(submitReuslt);
        } catch (Exception e) {

        }
        // Both dialogs are cancelled. Cancelling the ReminderProgressUtils dialog also runs its
        // cancel listener, which detaches the presenter.
        if (dialog != null) {
            dialog.cancel();
        }
        if (ReminderProgressUtils.getInstance().dialog != null) {
            ReminderProgressUtils.getInstance().dialog.cancel();
        }
        if (data != null && data.success) {
            // A submitVideoing result comes from "后台上传", where the upload is still pending, so no
            // success toast is shown.
            if (!StringUtils.isBlank(data.msg) && data.msg.equals("submitVideoing")) {
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.ask_submint_success));
            }

            // A success either finishes the hosting activity or resets the form: lists cleared
            // back to a single add tile, content emptied, mediaType null and the picture count 0.
            // Name and phone are kept.
            if (isHomeLeft) {
                getActivity().finish();
            } else {
                inComingDataList.clear();
                mDataList.clear();
                videoThumbnails.clear();
                mDataListName.clear();
                mDataList.add("camera_default");
                mDataListName.add("camera_default");
                gridImageAdapter = new GridImageAdapter(mContext, mDataList, videoThumbnails);
                grideviewImagesBl.setAdapter(gridImageAdapter);
                etBaoliaoContent.setText("");
                btnCommitBl.setText(getString(R.string.submit));
                mediaType = null;
                currentPicSizeQ = 0;
            }
        } else {
            // On failure, the chosen media stay. The add tile is put back only if the list was
            // left empty, so the grid always has a cell to tap.
            if (mDataList != null && mDataList.size() == 0) {
                mDataList.add("camera_default");
                mDataListName.add("camera_default");
            }
            btnCommitBl.setText(getString(R.string.submit));
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_upload_fail));
        }
        try {
            // Stops the picture worker if it is still held.
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
            // The shared handler is dropped only when mDataList is empty. After a success reset
            // the list holds the add tile, so the handler stays. Result 909 recreates the handler
            // when it is null.
            if (ReminderProgressUtils.getInstance() != null && ReminderProgressUtils.getInstance().handler != null && mDataList.size() <= 0) {
                ReminderProgressUtils.getInstance().handler.removeCallbacks(null);
                ReminderProgressUtils.getInstance().handler = null;
            }
        } catch (Exception e) {
        }
    }


    /**
     * A full-screen bottom popup that shows itself as soon as it is constructed. It offers five
     * actions: pick pictures, pick a video, take a photo, record a video, and cancel.
     */
    public class MyPopupWindw extends PopupWindow {

        public MyPopupWindw(Context mContext) {
            View view = View.inflate(mContext, R.layout.see_select_images_popupwindow, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.see_select_images_popupwindow_ll);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            showAtLocation(HomeBaoliaoFragment.this.getView(), Gravity.BOTTOM, 0, 0);
            this.update();

            Button bt1 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_1);
            Button bt2 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_2);
            Button bt3 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_3);
            Button bt4 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_4);
            Button bt5 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_5);


            //mediaType = null是初始状态，"picture"是图片，“video”是视频
            if (mediaType != null && !mediaType.equals("") && TYPE_PICTURE.equals(mediaType)) {
                if (mDataList.size() > 1) {
                    bt2.setVisibility(View.GONE);
                    bt3.setVisibility(View.GONE);
                }
            }
            //选择照片
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断app拥有的权限
                    isTakePhoto = false;
                    PermissionActivity permissionActivity = (PermissionActivity) getActivity();
                    permissionActivity.checkPermissions(new PermissionActivity.CheckPermListener() {
                        @Override
                        public void superPermission() {
                            if (VersionJudgeUtils.isQversion()) {
                                // The maximum is 9 minus the pictures held, plus selectPicList,
                                // because the picker counts its preselection. For example, with
                                // two pictures both preselected, 9 − 2 + 2 = 9, so nine may be
                                // ticked including those two. With no pictures the maximum stays
                                // 9.
                                int maxSelectNum = 9;
                                int currentSelectNum = maxSelectNum - currentPicSizeQ;
                                if (currentSelectNum != 9) {
                                    currentSelectNum = currentSelectNum + selectPicList.size();
                                }
                                PictureSelector.create(HomeBaoliaoFragment.this)
                                        .openGallery(PictureMimeType.ofImage())//显示图片、视频、音频(PictureMimeType.ofAll()、ofImage()、ofVideo()ofAudio())
                                        .theme(R.style.picture_default_style)
                                        .maxSelectNum(currentSelectNum)// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(4)// 每行显示个数
                                        .selectionMode(2)// 多选
                                        .previewImage(true)// 是否可预览图片
                                        .previewVideo(true)// 是否可预览视频
                                        .isCamera(false)// 是否显示拍照按钮
                                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                        .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                                        .setOutputCameraPath(VersionJudgeUtils.getAbsolutePath(mContext))// 自定义拍照保存路径
                                        .enableCrop(false)// 是否裁剪
                                        .compress(false)// 是否压缩
                                        .compressSavePath(VersionJudgeUtils.getAbsolutePath(mContext))//压缩图片保存地址
                                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                        .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                                        .isGif(false)// 是否显示gif图片
                                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                        .circleDimmedLayer(false)// 是否圆形裁剪
                                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                        .openClickSound(false)// 是否开启点击声音
                                        .selectionMedia(selectPicList)// 是否传入已选图片
                                        .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .cropWH(400, 400)// 裁剪输出大小
                                        .rotateEnabled(true) // 裁剪是否可旋转图片
                                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                        .forResult(188);//结果回调onActivityResult code
                            } else {
                                // Before Q, AlbumActivity receives the current paths without the
                                // tile and returns through request 200.
                                Intent photoPickerIntent = new Intent(mContext, AlbumActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("dataList", getIntentArrayList(mDataList));
                                bundle.putString("activityType", "BaoLiaoActivity");
                                bundle.putString("whoCalled", "picture");
                                photoPickerIntent.putExtras(bundle);
                                startActivityForResult(photoPickerIntent, 200);
                            }
                            MyPopupWindw.this.dismiss();
                        }

                        @Override
                        public void onPermissionsDenied() {
                            // When permission is denied, the popup closes and the user is sent
                            // toward the settings prompt.
                            MyPopupWindw.this.dismiss();
                            PermissionActivity permissionActivity = (PermissionActivity) getActivity();
                            permissionActivity.onPermissionsGoSetting(getString(R.string.permission_picture_selected));
                        }
                    }, getString(R.string.storage), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            });
            //选择视频
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断app有无权限
                    PermissionActivity permissionActivity = (PermissionActivity) getActivity();
                    permissionActivity.checkPermissions(new PermissionActivity.CheckPermListener() {
                        @Override
                        public void superPermission() {
                            // Nothing is launched, and the popup stays open, if mDataList is
                            // empty.
                            if (mDataList.size() > 0) {
                                if (VersionJudgeUtils.isQversion()) {
                                    // Single selection of one video, preselected from
                                    // selectVideoList. The result arrives as 909.
                                    int maxSelectNum = 1;
                                    PictureSelector.create(HomeBaoliaoFragment.this)
                                            .openGallery(PictureMimeType.ofVideo())// 显示图片、视频、音频(PictureMimeType.ofAll()、ofImage()、ofVideo()ofAudio())
                                            .theme(R.style.picture_default_style)//主题样式(不设置为默认样式)
                                            .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                            .minSelectNum(1)// 最小选择数量
                                            .imageSpanCount(4)// 每行显示个数
                                            .selectionMode(1)// 单选
                                            .previewImage(true)// 是否可预览图片
                                            .previewVideo(true)// 是否可预览视频
                                            .isCamera(false)// 是否显示拍照按钮
                                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                            .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                                            .setOutputCameraPath(VersionJudgeUtils.getAbsolutePath(mContext))// 自定义拍照保存路径
                                            .enableCrop(false)// 是否裁剪
                                            .compress(false)// 是否压缩
                                            .compressSavePath(VersionJudgeUtils.getAbsolutePath(mContext))//压缩图片保存地址
                                            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                            .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                                            .isGif(false)// 是否显示gif图片
                                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                            .circleDimmedLayer(false)// 是否圆形裁剪
                                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                            .openClickSound(false)// 是否开启点击声音
                                            .selectionMedia(selectVideoList)// 是否传入已选视频
                                            .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                                            .cropWH(400, 400)// 裁剪输出大小
                                            .rotateEnabled(true) // 裁剪是否可旋转图片
                                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                            .forResult(909);//结果回调onActivityResult code
                                } else {
                                    // Before Q, AlbumActivity runs in video mode and returns
                                    // through request 200. No current list is passed.
                                    Intent photoPickerIntent = new Intent(mContext, AlbumActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("activityType", "BaoLiaoActivity");
                                    bundle.putString("whoCalled", "video");
                                    photoPickerIntent.putExtras(bundle);
                                    startActivityForResult(photoPickerIntent, 200);
                                }
                                MyPopupWindw.this.dismiss();
                            }
                        }

                        @Override
                        public void onPermissionsDenied() {
                            MyPopupWindw.this.dismiss();
                            PermissionActivity permissionActivity = (PermissionActivity) getActivity();
                            permissionActivity.onPermissionsGoSetting(getString(R.string.permission_video_selected));
                        }
                    }, getString(R.string.storage), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            });
            //调用相机-拍摄照片
            bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // True makes result 188 append the new photo to selectPicList instead of
                    // replacing the gallery selection.
                    isTakePhoto = true;
                    //判断app有无权限
                    PermissionActivity permissionActivity = (PermissionActivity) getActivity();
                    permissionActivity.checkPermissions(new PermissionActivity.CheckPermListener() {
                        @Override
                        public void superPermission() {
                            if (VersionJudgeUtils.isQversion()) {
                                // On Q, the picker's camera returns through 188 like a gallery
                                // choice.
                                PictureSelector.create(HomeBaoliaoFragment.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .forResult(188);
                            } else {
                                // Before Q, the photo goes to a timestamped file under
                                // DCIM/Camera. Missing directories are created and a same-named
                                // file is deleted. A MediaStore entry for that path supplies the
                                // output Uri, and result 100 reads cameraFilePath.
                                String acquisition_picture_name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                                cameraFilePath = VersionJudgeUtils.getAbsolutePath(readApp) + "/DCIM/Camera/" + acquisition_picture_name;
                                File file = new File(cameraFilePath);
                                if (!file.exists()) {
                                    file.getParentFile().mkdirs();
                                } else if (file.exists()) {
                                    file.delete();
                                }

                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                HomeBaoliaoFragment.this.startActivityForResult(intent, 100);
                            }
                            MyPopupWindw.this.dismiss();
                        }

                        @Override
                        public void onPermissionsDenied() {
                            MyPopupWindw.this.dismiss();
                            PermissionActivity permissionActivity = (PermissionActivity) getActivity();
                            permissionActivity.onPermissionsGoSetting(getString(R.string.permission_camera_rationale));
                        }
                    }, getString(R.string.permission_storage_rationale), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            });

            //调用相机-拍摄视频
            bt4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断app有无权限
                    PermissionActivity permissionActivity = (PermissionActivity) getActivity();
                    permissionActivity.checkPermissions(new PermissionActivity.CheckPermListener() {
                        @Override
                        public void superPermission() {
                            if (VersionJudgeUtils.isQversion()) {
                                // On Q, the picker records video at quality 0 for up to 300
                                // seconds and returns through 909.
                                PictureSelector.create(HomeBaoliaoFragment.this)
                                        .openCamera(PictureMimeType.ofVideo())
                                        .videoQuality(0)// 视频录制质量 0 or 1
                                        .recordVideoSecond(300)// 视频录制秒数
                                        .forResult(909);
                            } else {
                                // Before Q, a capture is only started if some app can handle it.
                                // The size limit is 500 × 1024 × 1024 = 524,288,000 bytes, and the
                                // duration limit of 300 seconds is skipped for one manufacturer.
                                Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                if (videoCaptureIntent.resolveActivity(mContext.getPackageManager()) != null) {
                                    try {
                                        //华为摄像头兼容
                                        if (!"Huawei".equalsIgnoreCase(Build.MANUFACTURER)) { // 华为手机不支持录像长度
                                            videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 300); //param : seconds
                                        }
                                        videoCaptureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 500L * 1024L * 1024L);    // param : bytes
                                        videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                        // 通过FileProvider传入EXTRA_OUTPUT的Uri
                                        capturedUri = FileProvider.getUriForFile(mContext, FILE_PROVIDER_AUTHORITY, createMediaFile());
                                        videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
                                        videoCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        videoCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        Loger.d("test55", "VideoUri: " + capturedUri.toString());
                                        startActivityForResult(videoCaptureIntent, 500);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            MyPopupWindw.this.dismiss();
                        }

                        @Override
                        public void onPermissionsDenied() {
                            MyPopupWindw.this.dismiss();
                            PermissionActivity permissionActivity = (PermissionActivity) getActivity();
                            permissionActivity.onPermissionsGoSetting(getString(R.string.permission_camera_rationale));
                        }
                    }, getString(R.string.permission_storage_rationale), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                }
            });

            // Cancel just closes the popup.
            bt5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPopupWindw.this.dismiss();
                }
            });

            //点击弹窗空白处关闭
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPopupWindw.this.dismiss();
                }
            });
            //传递到相册中去的 mDataList , 需要去除“camera_default”
        }

        /**
         * Drops every entry that contains "default", meaning the add tile. For example, [a, b,
         * camera_default] becomes [a, b].
         */
        private ArrayList<String> getIntentArrayList(ArrayList<String> arrayList) {
            ArrayList<String> strings = new ArrayList<>();
            for (String s : arrayList) {
                if (!s.contains("default"))
                    strings.add(s);
            }
            return strings;
        }
    }


    /**
     * Compresses a video with SiliCompressor. The string arguments are, in order: source path,
     * output directory, width, height, bit rate. Progress updates the notification and the dialog.
     * The result replaces the video at index 0 of uploadList and triggers the upload.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, Float, String> {
        Context mContext;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;
        }

        long startTime, endTime;
        String sourcePath = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... paths) {
            // Arguments 2 to 4 are parsed as width, height and bit rate. On URISyntaxException the
            // result stays null, and onPostExecute then uploads the original.
            String filePath = null;
            try {
                sourcePath = paths[0];
                new File(sourcePath);
                int width = Integer.parseInt(paths[2]);
                int height = Integer.parseInt(paths[3]);
                int bitrate = Integer.parseInt(paths[4]);
                startTime = System.currentTimeMillis();
                filePath = SiliCompressor.with(mContext).compressVideo(sourcePath, paths[1], width, height, bitrate, new MediaController.CompressProgressListener() {
                    @Override
                    public void onProgress(float percent) {
                        // Progress reaches onProgressUpdate on the UI thread through
                        // publishProgress.
                        publishProgress(percent);
                    }
                });
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            ReminderProgressUtils.getInstance().setNotificationwithProgressBar("压缩中", values[0]);
            ReminderProgressUtils.getInstance().setDialogwithProgressBar("正在努力压缩中...", values[0]);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Loger.e("test55", "onCancelled: ");
        }

        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            endTime = System.currentTimeMillis();
            // Splits the elapsed time into minutes and seconds. For example, 150000 ms gives 2
            // minutes and 150 − 120 = 30 seconds.
            long min = (endTime - startTime) / 60000;
            long second = (endTime - startTime) / 1000 - 60 * min;
            if (compressedFilePath == null) {
                Message msg = new Message();
                msg.arg1 = 2;
                ReminderProgressUtils.getInstance().handler.sendMessage(msg);
                return;
            }
            File sFile = new File(sourcePath);
            File mFile = new File(compressedFilePath);
            // Sizes are in KB, and switch to MB from 1024 KB. For example, 2048 KB becomes "2.0
            // MB".
            float f1 = (float) sFile.length() / (1024);
            float f2 = (float) mFile.length() / (1024);
            String oldSize = "";
            String newSize = "";
            if (f1 >= 1024) {
                oldSize = (f1 / 1024) + " MB";
            } else {
                oldSize = f1 + " KB";
            }

            if (f2 >= 1024) {
                newSize = (f2 / 1024) + " MB";
            } else {
                newSize = f2 + " KB";
            }
            Loger.e("test55", "onPostExecute=============Path: " + compressedFilePath);
            // The compressed file replaces the video at index 0, then code 2 uploads. If
            // uploadList is empty, nothing is sent.
            if (uploadList.size() > 0) {
                uploadList.remove(0);
                uploadList.add(0, compressedFilePath);
                Message msg = new Message();
                msg.arg1 = 2;
                ReminderProgressUtils.getInstance().handler.sendMessage(msg);
            }
        }
    }

    public boolean isBack() {
        // Returns true only when the content is blank and mDataList holds at most the add tile.
        // For example, any text returns false, and so does one picture plus the tile, which is
        // size 2.
        contentStr = etBaoliaoContent.getText().toString().trim();
        //詢問要不要退出编辑或刪除图片
        //从编辑页面退出
        if (contentStr != null && !StringUtils.isBlank(contentStr)) {
            return false;
        } else {
            //从已有数据的页面退出
            if (mDataList != null && mDataList.size() > 1) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 是否正在提交
     *
     * @return
     */
    public boolean isSubmit() {

        return isSubmit;
    }

    /**
     * Builds a file named VID_ plus a timestamp plus _.mp4 in the public DCIM/Camera directory,
     * creating the directory if needed and deleting a same-named file. Setting videoPath here
     * links the recording to the later compression.
     */
    private File createMediaFile() throws IOException {
        // Create a video file name
        final String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File videodir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile() + File.separator + "Camera");
        if (!videodir.exists()) {
            videodir.mkdirs();
        }
        File videoFile = new File(videodir, fileName + ".mp4");
        if (videoFile.exists()) {
            videoFile.delete();
        }
        videoPath = videoFile.getAbsolutePath();
        Loger.d("test55", "createMediaFile=====videoPath: " + videoPath);
        return videoFile;
    }

    //content://-->file://
    public String getAndroidQVideoPath(Uri uri, Context context) {
        // Returns an empty string for a non-content Uri, for a null cursor and for a query with no
        // rows. The cursor is closed in finally.
        String path = "";
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                } finally {
                cursor.close();
                }
            }
        }
        return path;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The final notifyDataSetChanged still runs for every
        // result except result 100 returning early.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 909://视频相册
                    if (data != null) {
                        // Only the first picked video is used. Its Q-mode path becomes videoPath.
                        selectVideoList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        LocalMedia media = selectVideoList.get(0);
                        videoPath = media.getAndroidQToPath();
                        Loger.e("test55", "androidQVideoPath:" + videoPath);
                        mediaType = TYPE_VIDEO;
                        //获得视频缩略图
                        try {
                            // The MediaStore id is the last path segment. For example, a path
                            // ending in /57 gives id 57. A non-numeric segment throws, the
                            // Throwable handler catches it, and no thumbnail dialog is shown.
                            String[] split1 = media.getPath().split("/");
                            String ids = split1[split1.length - 1];
                            Long id = Long.valueOf(ids);
                            final Bitmap thumbnail = getThumbnail(mContext.getContentResolver(), id.longValue());

                            final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            dialogBitmap = new MaterialDialog.Builder(getActivity()).progress(true, 0)
                                    .title(getString(R.string.uploadfile_waiting_title))
                                    .widgetColor(dialogColor)
                                    .canceledOnTouchOutside(false)
                                    .content("正在生成缩略图...")
                                    .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                                    .build();
                            dialogBitmap.setCanceledOnTouchOutside(false);
                            dialogBitmap.setCancelable(false);
                            dialogBitmap.show();
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The url is built whether or not a thumbnail was saved.
                                    if (thumbnail != null) {
                                        BitmapUtil.saveBmpToSd(thumbnail, "tempVideoThumbnail" + timeStamp + ".jpg", 80);
                                    }
                                    String url = BitmapUtil.ImagePictures + "/" + "tempVideoThumbnail" + timeStamp + ".jpg";
                                    Loger.e("test55", "临时缩略图path : " + url);
                                    // The list update is posted to the main looper before code 6
                                    // is sent. Both handlers use the main looper's queue, so the
                                    // lists are updated before the grid is rebuilt.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            videoThumbnails.clear();
                                            videoThumbnails.add(url);
                                            inComingDataList.clear();
                                            inComingDataList.add(videoPath);
                                            if (inComingDataList != null) {
                                                mDataList.clear();
                                                for (int i = 0; i < inComingDataList.size(); i++) {
                                                    String stringPatn = inComingDataList.get(i);
                                                    mDataList.add(stringPatn);
                                                    String name = new File(stringPatn).getName();
                                                    mDataListName.add(name);
                                                    Loger.e("test55", "mDataList :" + mDataList.get(0));
                                                    Loger.e("test55", "mDataListName :" + mDataListName.get(0));
                                                }
                                            }
                                        }
                                    });
                                    // The shared handler may have been dropped by
                                    // submitBaoliaoResilt, so it is recreated before sending.
                                    if (ReminderProgressUtils.getInstance().handler == null) {
                                        initBaoliaoHandler();
                                    }
                                    Message msg = new Message();
                                    msg.arg1 = 6;
                                    ReminderProgressUtils.getInstance().handler.sendMessage(msg);
                                }
                            });
                            thread.start();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 500://拍摄视频
                    // A recorded video takes its first frame as the thumbnail. The handler from
                    // ReminderProgressUtils rebuilds the grid on code 3.
                    mediaType = TYPE_VIDEO;
                    if (data.getData() != null) {
                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                        retr.setDataSource(mContext, data.getData());
                        retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        Bitmap bitmap = retr.getFrameAtTime();
                        try { retr.release(); } catch (IOException e) { e.printStackTrace(); }
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        dialogBitmap = new MaterialDialog.Builder(getActivity()).progress(true, 0)
                                .title(getString(R.string.uploadfile_waiting_title))
                                .widgetColor(dialogColor)
                                .canceledOnTouchOutside(false)
                                .content("正在生成缩略图...")
                                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                                .build();
                        dialogBitmap.setCanceledOnTouchOutside(false);
                        dialogBitmap.setCancelable(false);
                        dialogBitmap.show();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (bitmap != null) {
                                    BitmapUtil.saveBmpToSd(bitmap, "tempVideoThumbnail" + timeStamp + ".jpg", 80);
                                }
                                String url = BitmapUtil.ImagePictures + "/" + "tempVideoThumbnail" + timeStamp + ".jpg";
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoThumbnails.add(url);
                                        inComingDataList.clear();
                                        inComingDataList.add(videoPath);
                                        if (inComingDataList != null) {
                                            mDataList.clear();
                                            for (int i = 0; i < inComingDataList.size(); i++) {
                                                String stringPatn = inComingDataList.get(i);
                                                mDataList.add(stringPatn);
                                                String name = new File(stringPatn).getName();
                                                mDataListName.add(name);
                                            }
                                        }
                                    }
                                });
                                Message msg = new Message();
                                msg.arg1 = 3;
                                ReminderProgressUtils.getInstance().handler.sendMessage(msg);
                            }
                        });
                        thread.start();
                    }
                    break;
                case 300:
                    try {
                        // ImageDelActivity returns the position, mediaType and path of the removed
                        // item. The local mediaType shadows the field here.
                        int position = data.getIntExtra("position", -1);
                        String mediaType = data.getStringExtra("mediaType");
                        String path = data.getStringExtra("path");
                        if (mediaType.equals("picture")) {
                            // After a picture is removed, the Q preselection drops the matching
                            // entry and the count is recomputed without the tile. If the tile is
                            // missing and fewer than nine remain, it is appended. For example,
                            // nine pictures minus one leaves 8, so the tile comes back.
                            mDataList.remove(position);
                            if (VersionJudgeUtils.isQversion()) {
                                for (int i = 0; i < selectPicList.size(); i++) {
                                    if (selectPicList.get(i).getAndroidQToPath().equals(path)) {
                                        selectPicList.remove(i);
                                        break;
                                    }
                                }
                            }
                            currentPicSizeQ = mDataList.contains("camera_default") ? mDataList.size() - 1 : mDataList.size();//当删除图片后更新最新的图片数量
                            if (mDataList.size() < 9 && !mDataList.contains("camera_default")) {
                                mDataList.add(mDataList.size(), "camera_default");//不足9张时在末尾补上添加按钮
                            }
                        } else if (mediaType.equals(TYPE_VIDEO)) {
                            //摄像或相册
                            mDataList.clear();
                            selectVideoList.clear();
                            videoThumbnails.clear();
                            mDataList.add("camera_default");
                            this.mediaType = null;
                        }
                        gridImageAdapter = new GridImageAdapter(mContext, mDataList);
                        grideviewImagesBl.setAdapter(gridImageAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 200:
                    // Result from AlbumActivity. For pictures, mDataList becomes the returned
                    // paths plus a tile if there are fewer than nine. For a video, the returned
                    // thumbnails are used and videoPath becomes the last returned path.
                    Bundle extras = data.getExtras();
                    mediaType = extras.getString("mediaType");
                    if (("picture").equals(mediaType)) {
                        inComingDataList = (ArrayList<String>) extras.getSerializable("dataList");
                        if (inComingDataList != null) {
                            mDataList.clear();
                            for (int i = 0; i < inComingDataList.size(); i++) {
                                String stringPatn = inComingDataList.get(i);
                                mDataList.add(stringPatn);
                                String name = new File(stringPatn).getName();
                                mDataListName.add(name);
                            }
                            if (mDataList.size() < 9) {
                                mDataList.add("camera_default");
                                mDataListName.add("camera_default");
                            }
                            gridImageAdapter = new GridImageAdapter(mContext, mDataList);
                            grideviewImagesBl.setAdapter(gridImageAdapter);
                        }
                    } else if ((TYPE_VIDEO).equals(mediaType)) {
                        videoThumbnails = (ArrayList<String>) extras.getSerializable("videoThumbnails");
                        inComingDataList = (ArrayList<String>) extras.getSerializable("dataList");
                        if (inComingDataList != null) {
                            mDataList.clear();
                            for (int i = 0; i < inComingDataList.size(); i++) {
                                String stringPatn = inComingDataList.get(i);
                                mDataList.add(stringPatn);
                                String name = new File(stringPatn).getName();
                                mDataListName.add(name);
                                videoPath = stringPatn;
                            }
                            gridImageAdapter = new GridImageAdapter(mContext, mDataList, videoThumbnails);
                            grideviewImagesBl.setAdapter(gridImageAdapter);
                        }
                    }
                    break;
                case 100://照相后保存的地址
                    // Photo taken before Q. Without mounted external storage, this returns before
                    // the grid is touched.
                    mediaType = TYPE_PICTURE;
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        return;
                    }
                    String fileName = System.currentTimeMillis() + ".jpg";
                    // The photo at cameraFilePath is decoded with the bounds 400, 400 and saved
                    // under a millisecond-based name.
                    String path = cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.util.FileUtils.saveBitToSD(ImageUtils.getStrBitmap(mContext, cameraFilePath, 400, 400), fileName);
                    // Drops the trailing add tile before the new photo is appended.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).contains("camera_default")) {
                            mDataList.remove(mDataList.size() - 1);
                        }
                    }
                    mDataList.add(path);
                    mDataListName.add("CameraName.jpg");
                    // Counted before the tile is re-added. For example, two pictures plus one new
                    // photo give 3, and the list becomes size 4 with the tile.
                    currentPicSizeQ = mDataList.size();//当拍摄照片后更新最新的图片数量
                    if (mDataList.size() < 9) {
                        mDataList.add("camera_default");//添加拍摄按钮
                        mDataListName.add("camera_default");//添加拍摄按钮
                    }
                    gridImageAdapter = new GridImageAdapter(mContext, mDataList);
                    grideviewImagesBl.setAdapter(gridImageAdapter);
                    break;
                case 188://选择或拍摄照片
                    if (data != null) {
                        // A gallery result replaces the selection and a camera result is appended
                        // to it. mDataList is then rebuilt from every selected path, so picker and
                        // grid stay in step.
                        if (!isTakePhoto) {
                            selectPicList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        } else {
                            selectPicList.addAll((ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data));
                        }
                        mediaType = TYPE_PICTURE;
                        if (inComingDataList != null) {
                            inComingDataList.clear();
                            for (LocalMedia localMedia : selectPicList) {
                                inComingDataList.add(localMedia.getAndroidQToPath());
                            }
                            mDataList.clear();
                            for (int i = 0; i < inComingDataList.size(); i++) {
                                String stringPatn = inComingDataList.get(i);
                                mDataList.add(stringPatn);
                                String name = new File(stringPatn).getName();
                                mDataListName.add(name);
                            }
                            currentPicSizeQ = mDataList.size();//当选择照片后更新最新的图片数量
                            // With fewer than nine pictures the tile is appended. With exactly
                            // nine there is no tile, so every cell opens the viewer.
                            if (mDataList.size() < 9) {
                                mDataList.add("camera_default");//添加拍摄按钮
                                mDataListName.add("camera_default");//添加拍摄按钮
                            } else if (mDataList.size() > 9 && mDataList.contains("camera_default")) {
                                mDataList.remove("camera_default");//移除拍摄按钮
                            }
                            gridImageAdapter = new GridImageAdapter(mContext, mDataList);
                            grideviewImagesBl.setAdapter(gridImageAdapter);
                        }
                    }
                    break;
            }
        }
        gridImageAdapter.notifyDataSetChanged();
    }

    private Bitmap getThumbnail(ContentResolver cr, long id) throws Throwable {
        // Returns the MINI_KIND thumbnail that MediaStore holds for the video id.
        return MediaStore.Video.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    /**
     * 判断Uri地址对应的文件是否存在
     *
     * @param context
     * @param uri
     * @return
     */
    public boolean isContentUriExists(Context context, Uri uri) {
        // Returns false for a null context, a null descriptor or FileNotFoundException. Otherwise
        // it closes the opened descriptor and returns true.
        if (context == null) {
            return false;
        }
        ContentResolver cr = context.getContentResolver();
        try {
            AssetFileDescriptor afd = cr.openAssetFileDescriptor(uri, "r");
            if (afd == null) {
                return false;
            } else {
                try {
                    afd.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only acts when a presenter exists. It detaches the presenter, cancels both dialogs and
        // clears isSubmit so that a new submit is allowed.
        if (baoliaoPresenterIml != null) {
            baoliaoPresenterIml.detachView();
            if (dialog != null) {
                dialog.cancel();
            }
            if (ReminderProgressUtils.getInstance().dialog != null) {
                ReminderProgressUtils.getInstance().dialog.cancel();
            }
            isSubmit = false;
        }
    }

    public void getBaoLiaoMarQuee(String marqueeTip) {
        // Non-blank text shows the marquee row with that text. A blank or null value hides the
        // whole row.
        if (!StringUtils.isBlank(marqueeTip)) {
            tvBaoLiaoMarquee.setText(marqueeTip);
            tvBaoLiaoMarquee.setFocusable(true);
            llBaoLiaoMarquee.setVisibility(View.VISIBLE);
        } else {
            llBaoLiaoMarquee.setVisibility(View.GONE);
        }
    }
}
