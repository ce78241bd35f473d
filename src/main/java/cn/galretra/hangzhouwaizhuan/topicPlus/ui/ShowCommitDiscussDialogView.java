/*
 * Shows a bottom sheet where the user writes a reply to a topic, optionally with up to nine
 * images, and submits it. A host creates it through Builder and calls showTopicDiscussCommitView
 * to inflate and wire the layout before showing it. Permission outcomes and picked or edited image
 * lists come back through selectedImagesForDiscuss and setUpdateDiscussImages. discussImagesList
 * is shared with the images adapter and can end with the marker string "show_add_new_image_btn",
 * which stands for the add tile. Sending with images runs compress, then upload, then the text
 * post through presenter callbacks; without images it posts directly, and one progress dialog is
 * reused for every stage.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.comment.ui.MyBottomSheetDialog;
import cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun.AlbumActivity;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.TopicDiscussCommitImagesAdapter;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.CompressUploadImagesPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.DetailTopicPlusPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.CompressUploadView;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.DetailTopicDiscussCommitView;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.DividerGridItemDecoration;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Des:显示topic评论提交的BottomDialog
 */
public class ShowCommitDiscussDialogView implements DetailTopicDiscussCommitView, CompressUploadView,
        TopicDiscussCommitImagesAdapter.OnRecyclerViewItemClickListener, TopicDiscussCommitImagesAdapter.TopicDiscussDeleteOnClickListener {

    /**
     * The constructor casts the context to Activity, so a non-Activity context throws
     * ClassCastException there. The Activity is needed for dialogs, runOnUiThread and
     * startActivityForResult.
     */
    private Activity activity;

    public Context mContext;
    private Account account = null;
    private MaterialDialog materialDialog;
    /**
     * These are set by showTopicDiscussContentCommit. topicID is written again by
     * commitTopicDiscuss with the value it is passed.
     */
    private String topicTitle, topicID, topicCommntTalkAbout;
    private MyBottomSheetDialog.Builder mAskBarMyBottomSheetDialog;
    private SoftInputManager softInputManagerAskBar;

    private ViewHolder viewHolder;
    private int dialogColor;
    /**
     * The adapter shares this list. setDiscussImages replaces it with the caller's list and hands
     * that same list to the adapter, so both keep working on one instance.
     */
    private ArrayList<String> discussImagesList = new ArrayList<>();

    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * themeGray 1 selects the grey colour, 0 parses the themeColor string, and any other value
     * selects R.color.theme_color. The same three-way choice is repeated wherever dialogColor is
     * set below.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private DetailTopicPlusPresenterIml detailTopicPlusPresenterIml;
    private CompressUploadImagesPresenterIml compressUploadImagesPresenterIml;
    private CheckPemission checkPemission;
    private TopicDiscussCommitImagesAdapter topicDiscussCommitImagesAdapter;
    /**
     * These fields keep the arguments of commitTopicDiscuss. onEndUploadedImages receives only the
     * uploaded image map, so it reads the rest of the post from here.
     */
    private String askContent, uid, publishStatus;
    /**
     * The listener is told true when the server reply parses as JSON. It is told false when
     * parsing throws or when the request fails.
     */
    private CommitTopicDiscussSuccessListener commitTopicDiscussSuccessListener;

    public interface CommitTopicDiscussSuccessListener {
        void isUpdateTopicList(boolean isUpdate);
    }

    /**
     * The host implements this to ask for permission. It then reports the result through
     * Builder.selectedImagesForDiscuss.
     */
    public interface CheckPemission {
        void checkPemission();
    }


    /**
     * This is a non-static inner class, so its click handling reads the outer discussImagesList,
     * themeData and dialog methods directly.
     */
    class ViewHolder {

        @Bind(R.id.bottom_sheet_dialog_layout_topic_discuss) LinearLayout bottomSheetDialogLayouttopicDiscuss;

        @Bind(R.id.comment_btn_left) TypefaceTextView commentBtnLeft;
        @Bind(R.id.comment_title_text) TypefaceTextView commentTitleText;
        @Bind(R.id.comment_btn_right) TypefaceTextView commentBtnRight;
        @Bind(R.id.edit_topic_discuss_content) TypefaceEditText editTopicDicussContent;
        @Bind(R.id.img_topic_discuss_add_image) ImageView imgTopicDiscussAddImage;
        @Bind(R.id.view_topic_discuss_add_pisc_lines)View viewTopicDiscussAddPiscLines;
        @Bind(R.id.rv_topic_discuss_images) RecyclerView rvTopicDiscussImages;

        ViewHolder(View view) {
            // This must run before any field below is used, because it is what fills them.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.comment_btn_left, R.id.comment_title_text, R.id.comment_btn_right, R.id.img_topic_discuss_add_image})
        public void onClick(View view) {

            switch (view.getId()) {

                // The left button works as cancel. It closes the sheet at once when nothing would
                // be lost, and asks for confirmation otherwise.
                case R.id.comment_btn_left:
                    /* 如果编辑框内没有内容并且没有添加图片，则直接关闭对话框
                    * */
                    if (editTopicDicussContent.getText().toString().trim().equals("") &&
                            (discussImagesList == null || discussImagesList.size() <= 0)) {
                        dismiss();
                    } else if (editTopicDicussContent.getText().toString().trim().equals("") &&
                            discussImagesList.size() == 1 && discussImagesList.contains("show_add_new_image_btn")) {
                        // A list holding only the add-tile marker counts as having no images. For
                        // example, blank text with ["show_add_new_image_btn"] closes the sheet
                        // without a prompt.
                        dismiss();
                    } else {

                        /*  取消评论提交,给出提示
                        * */
                        if (themeData.themeGray == 1) {
                            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
                        } else {
                            if (themeData.themeGray == 0) {
                                dialogColor = Color.parseColor(themeData.themeColor);
                            } else {
                                dialogColor = mContext.getResources().getColor(R.color.theme_color);
                            }
                        }
                        // The negative button discards the draft by dismissing the sheet. The
                        // positive button closes only this prompt, so the user keeps editing.
                        new MaterialDialog.Builder(activity)
                                .content(R.string.topic_discuss_commit_cancel_commit)
                                .canceledOnTouchOutside(false)
                                .negativeText(R.string.topic_discuss_commit_cancel_commit_ok).negativeColor(dialogColor)
                                .positiveText(R.string.topic_discuss_commit_cancel_commit_cancel).positiveColor(dialogColor)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dismiss();
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
                    }

                    break;
                // Sending requires trimmed text that is not blank, so images alone cannot be sent.
                case R.id.comment_btn_right:
                    if (editTopicDicussContent.getText().toString().trim().equals("")) {
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_input_discuss_content));
                        // This break leaves the switch without sending; the toast is the only
                        // feedback.
                        break;
                    }
                    /* 如果网络离线，给出提示
                    * */
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.network_error));
                        // This return has the same effect as a break here, since nothing follows
                        // the switch in onClick.
                        return;
                    } else {
                        //如果含有图片数据，并且不是WiFi网络的时候，给出网络状态提示
                        if (discussImagesList != null && discussImagesList.size() > 0 && !NetworkUtils.isWifi(mContext)) {

                            // This branch prompts when images are present on a non-Wi-Fi network.
                            // The size check also counts the add-tile marker, so a list holding
                            // only the marker prompts too.
                            if (themeData.themeGray == 1) {
                                dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
                            } else {
                                if (themeData.themeGray == 0) {
                                    dialogColor = Color.parseColor(themeData.themeColor);
                                } else {
                                    dialogColor = mContext.getResources().getColor(R.color.theme_color);
                                }
                            }
                            // The negative button confirms and sends; the positive button closes
                            // the prompt without sending.
                            new MaterialDialog.Builder(activity)
                                    .content(R.string.topic_discuss_commit_content)
                                    .canceledOnTouchOutside(false)
                                    .negativeText(R.string.topic_discuss_commit_ok).negativeColor(dialogColor)
                                    .positiveText(R.string.topic_discuss_commit_cancel).positiveColor(dialogColor)
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            // publishStatus is always passed as "0" from this
                                            // class. The uid comes from the cached login account.
                                            commitTopicDiscuss(editTopicDicussContent.getText().toString().trim(),
                                                    String.valueOf(getAccountInfo().getUid()), "0", topicID, discussImagesList);
                                        }
                                    })
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
                            break;
                        } else {
                            // On Wi-Fi, or when there are no images, the reply is sent without a
                            // prompt.
                            commitTopicDiscuss(editTopicDicussContent.getText().toString().trim(),
                                    String.valueOf(getAccountInfo().getUid()), "0", topicID, discussImagesList);
                        }


                        break;
                    }

                // The icon opens the picker only while the list is empty. Once images exist, the
                // add tile inside the list takes over through onItemClick.
                case R.id.img_topic_discuss_add_image:
                    /*
                    *   还没有图片时，先检查权限再选择图片
                    * */

                    if (discussImagesList.size() == 0) {
                        checkPemission.checkPemission();
                    }

                    break;
            }
        }

    }


    /**
     * Recolours the send button as the text changes. It uses the theme colour while the field has
     * any character and text_color_666 when the field is empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length is not trimmed. Text made only of spaces colours the button, yet the
            // blank check in onClick still refuses to send it.
            if (s.length() > 0) {
                if (themeData.themeGray == 1) {
                    dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
                } else {
                    if (themeData.themeGray == 0) {
                        dialogColor = Color.parseColor(themeData.themeColor);
                    } else {
                        dialogColor = mContext.getResources().getColor(R.color.theme_color);
                    }
                }
                viewHolder.commentBtnRight.setTextColor(dialogColor);
            } else {
                viewHolder.commentBtnRight.setTextColor(mContext.getResources().getColor(R.color.text_color_666));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Builder holds one view instance and only passes calls on to it. showTopicDiscussCommitView
     * must come before setUpdateDiscussImages, canBackData and dismiss, which use the holder and
     * keyboard helper it creates; show does nothing before that call.
     */
    public static class Builder {
        public ShowCommitDiscussDialogView showCommitDiscussDialog;

        public Builder(Context context, CheckPemission checkPemission, CommitTopicDiscussSuccessListener commitTopicDiscussSuccessListener) {
            showCommitDiscussDialog = new ShowCommitDiscussDialogView(context, checkPemission, commitTopicDiscussSuccessListener);
        }

        public void showTopicDiscussCommitView(String topicTitle, String topicID, String topicCommntTalkAbout) {
            showCommitDiscussDialog.showTopicDiscussContentCommit(topicTitle, topicID, topicCommntTalkAbout);
        }

        public void setUpdateDiscussImages(ArrayList<String> discussImages) {
            // size() is called on the list, so discussImages must not be null.
            Loger.i("setDiscussImages", "discussImages-0:" + discussImages.size());
            showCommitDiscussDialog.setDiscussImages(discussImages);
        }

        public void selectedImagesForDiscuss(boolean hasPremission) {
            showCommitDiscussDialog.selectedImagesForDiscuss(hasPremission);
        }

        public boolean isShowing() {
            return showCommitDiscussDialog.isShowing();
        }

        public void show() {
            showCommitDiscussDialog.show();
        }

        public void dismiss() {
            showCommitDiscussDialog.dismiss();
        }

        public boolean canBackData() {
            return showCommitDiscussDialog.canBackData();
        }

    }

    /**
     * Both presenters receive this object as their view. Their results return through the
     * DetailTopicDiscussCommitView and CompressUploadView callbacks below.
     */
    public ShowCommitDiscussDialogView(Context context, CheckPemission checkPemission, CommitTopicDiscussSuccessListener commitTopicDiscussSuccessListener) {
        activity = (Activity) context;
        mContext = context;
        detailTopicPlusPresenterIml = new DetailTopicPlusPresenterIml(this);
        compressUploadImagesPresenterIml = new CompressUploadImagesPresenterIml(context, this);
        this.checkPemission = checkPemission;
        this.commitTopicDiscussSuccessListener = commitTopicDiscussSuccessListener;
    }

    /**
     * Each call builds a new layout, holder, adapter and sheet, but discussImagesList is not
     * reset. Images from an earlier showing therefore carry over into the new adapter.
     */
    public void showTopicDiscussContentCommit(String topicTitle, String topicID, String topicCommntTalkAbout) {
        this.topicID = topicID;
        this.topicTitle = topicTitle;
        this.topicCommntTalkAbout = topicCommntTalkAbout;
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_sheet_dialog_topic_discuss, null);
        viewHolder = new ViewHolder(contentView);

        // The title row is hidden when topicTitle is blank.
        if (!StringUtils.isBlank(topicTitle)) {
            viewHolder.commentTitleText.setText(topicTitle);
            viewHolder.commentTitleText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentTitleText.setVisibility(View.GONE);
        }

        viewHolder.editTopicDicussContent.setFocusable(true);
        viewHolder.editTopicDicussContent.setFocusableInTouchMode(true);
        // Focus is given to the editor first, and then showSoftInput is asked to open the keyboard
        // for that view.
        viewHolder.editTopicDicussContent.requestFocus();

        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(viewHolder.editTopicDicussContent, 0);
        viewHolder.editTopicDicussContent.setHint(topicCommntTalkAbout);
        viewHolder.editTopicDicussContent.addTextChangedListener(textWatcher);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.rvTopicDiscussImages.setLayoutManager(layoutManager);
        // The adapter gets this object both as the item click listener and as the delete listener.
        topicDiscussCommitImagesAdapter = new TopicDiscussCommitImagesAdapter(mContext, discussImagesList, this, this);
        viewHolder.rvTopicDiscussImages.addItemDecoration(new DividerGridItemDecoration(mContext, mContext.getResources().getDrawable(R.drawable.topic_discuss_comment_image_show_divider)));
        viewHolder.rvTopicDiscussImages.setAdapter(topicDiscussCommitImagesAdapter);
        // The images row starts hidden, and the divider starts INVISIBLE, which keeps its space in
        // the layout. setDiscussImages makes them visible once the list is non-empty.
        viewHolder.rvTopicDiscussImages.setVisibility(View.GONE);
        viewHolder.viewTopicDiscussAddPiscLines.setVisibility(View.INVISIBLE);
        softInputManagerAskBar = SoftInputManager.from(viewHolder.editTopicDicussContent);
        mAskBarMyBottomSheetDialog = new MyBottomSheetDialog.Builder(mContext, contentView, viewHolder.bottomSheetDialogLayouttopicDiscuss);
        mAskBarMyBottomSheetDialog.setCanceledOnTouchOutside(true);

    }


    /*
    *  设置修改的图片到话题评论提交页
    *
    *
    * */
    private void setDiscussImages(ArrayList<String> discussImages) {

        Loger.i("setDiscussImages", "discussImages-1:" + discussImages.size() + "," + discussImages.toString());
        // The caller's list itself is adopted rather than copied, and the marker may be appended
        // to it below.
        this.discussImagesList = discussImages;

        viewHolder.rvTopicDiscussImages.setVisibility(discussImagesList.size() > 0 ? View.VISIBLE : View.GONE);
        viewHolder.viewTopicDiscussAddPiscLines.setVisibility(discussImagesList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The marker is added only when there are 1 to 8 entries and none of them is already the
        // marker. For example, 3 paths become 4 entries with the tile last, while 9 paths get no
        // tile, so no more images can be added.
        if (discussImagesList.size() > 0 && discussImagesList.size() < 9 && !discussImagesList.contains("show_add_new_image_btn")) {
            discussImagesList.add("show_add_new_image_btn");
        }
        topicDiscussCommitImagesAdapter.setDataList(discussImagesList);
        topicDiscussCommitImagesAdapter.notifyDataSetChanged();

        // discussImages and discussImagesList are now the same list, so the size includes any
        // appended tile. For example, 3 images plus the tile scroll to position 3.
        if (discussImages.size() > 0)
            viewHolder.rvTopicDiscussImages.smoothScrollToPosition(discussImages.size() - 1);

    }


    @Override
    public void onItemClick(int position) {
        String path = discussImagesList.get(position);
        if (!StringUtils.isBlank(path)) {
            if (path.contains("show_add_new_image_btn")) {
                // The tile stays in the list, so it is still there when the permission is denied
                // or the album is left without a pick. The album gets a copy without it.
                checkPemission.checkPemission();
            } else {
                // The tile is dropped before the preview opens, so the preview gets only real
                // paths. remove(size - 1) relies on the marker being the last entry.
                if (discussImagesList.contains("show_add_new_image_btn")) {
                    discussImagesList.remove(discussImagesList.size() - 1);
                }
                Intent discussImageShowIntent = new Intent(mContext, TopicDiscussImageShowActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("topic_discuss_images_list", discussImagesList);
                // position is still valid after the tile is removed, because the tile always sits
                // after every real image.
                bundle.putInt("current_image_positon", position);
                bundle.putBoolean("isDelete", true);
                discussImageShowIntent.putExtras(bundle);
                // The preview and the album both use request code 200.
                activity.startActivityForResult(discussImageShowIntent, 200);
            }
        }
    }


    @Override
    public void onDiscussDelete(int position) {
        discussImagesList.remove(position);
        // After a removal, the tile is re-added when fewer than 9 entries remain and the last one
        // is not already the marker. For example, 9 images with no tile minus one become 8 images
        // plus the tile.
        if (discussImagesList.size() < 9 && !discussImagesList.get(discussImagesList.size() - 1).equals("show_add_new_image_btn"))
            discussImagesList.add("show_add_new_image_btn");
        topicDiscussCommitImagesAdapter.setDataList(discussImagesList);
        topicDiscussCommitImagesAdapter.notifyDataSetChanged();
    }

    private void show() {
        // Nothing happens until showTopicDiscussContentCommit has created the sheet.
        if (mAskBarMyBottomSheetDialog != null) {
            mAskBarMyBottomSheetDialog.show();
            softInputManagerAskBar.show();
        }
    }

    private boolean isShowing() {
        if (mAskBarMyBottomSheetDialog != null)
            return mAskBarMyBottomSheetDialog.isShowing();
        return false;
    }


    private void dismiss() {
        // The keyboard is hidden before the sheet closes. softInputManagerAskBar exists only after
        // showTopicDiscussContentCommit has run.
        softInputManagerAskBar.hide();
        if (mAskBarMyBottomSheetDialog != null)
            mAskBarMyBottomSheetDialog.dismiss();
    }


    /*  有权限时打开相册选择话题评论的图片，否则给出提示
    * */
    private void selectedImagesForDiscuss(boolean hasPremission) {


        // The album gets the current paths, without the add tile, and a cap of 9. modifyPosition
        // -1 and isAddChangeSingleImage false mean the pick is a multi-add, not a single
        // replacement.
        if (hasPremission) {
            Intent albumIntent = new Intent(mContext, AlbumActivity.class);
            Bundle bundle = new Bundle();
            ArrayList<String> albumImages = new ArrayList<>(discussImagesList);
            albumImages.remove("show_add_new_image_btn");
            bundle.putStringArrayList("dataList", albumImages);
            bundle.putString("activityType", "LivingAddContentActivity");
            bundle.putString("whoCalled", "picture");
            bundle.putInt("modifyPosition", -1);
            bundle.putInt("selectedImgNum", 9);
            bundle.putBoolean("isAddChangeSingleImage", false);
            albumIntent.putExtras(bundle);
            // The same request code 200 is used as for the image preview.
            activity.startActivityForResult(albumIntent, 200);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "没有获取到权限");
        }
    }

    private void commitTopicDiscuss(String askContent, String uid, String publishStatus, String topicID, ArrayList<String> discussImages) {

        // These values are stored so the later upload callbacks can finish the post with the same
        // text, user and topic.
        this.askContent = askContent;
        this.uid = uid;
        this.publishStatus = publishStatus;
        this.topicID = topicID;

        if (discussImages != null && discussImages.size() > 0) {
            // The map is keyed and valued by path, so duplicate paths collapse into one upload.
            // The add-tile marker is left out.
            HashMap<String, String> allImagesMap = new HashMap<>();
            for (String image : discussImages) {
                if (!image.equals("show_add_new_image_btn")) {
                    allImagesMap.put(image, image);
                }
            }
            compressUploadImagesPresenterIml.compressImages(allImagesMap);
        } else {
            // With no images, the text is posted at once without compressing or uploading.
            commitTopicDiscussContent(askContent, uid, publishStatus, topicID, discussImages);
        }
    }

    private void commitTopicDiscussContent(String askContent, String uid, String publishStatus, String topicID, ArrayList<String> discussImages) {
        detailTopicPlusPresenterIml.commitTopicDiscussContent(askContent, uid, publishStatus, topicID, discussImages, new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                // The reply is read as JSON with success, publishStatus and msg. The toast appears
                // only when success is true, but the listener is told true whenever the JSON
                // parses, whatever success says.
                boolean success = false;
                int publishStatus;
                String msg = "";
                if (!StringUtils.isBlank(response)) {
                    try {
                        JSONObject jsonStr = new JSONObject(response);
                        success = jsonStr.optBoolean("success");
                        publishStatus = jsonStr.optInt("publishStatus");
                        msg = jsonStr.optString("msg");
                        if (success) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), msg);
                        }
                        commitTopicDiscussSuccessListener.isUpdateTopicList(true);
                    } catch (Exception e) {
                        commitTopicDiscussSuccessListener.isUpdateTopicList(false);
                    }

                }

                // After any success callback, even one with a blank response, the progress dialog,
                // the keyboard and the sheet all close. onFail below leaves the sheet open.
                dimissMdDialog(true);
                softInputManagerAskBar.hide();
                mAskBarMyBottomSheetDialog.dismiss();


            }

            @Override
            public void onFail(String message) {
                dimissMdDialog(true);
                softInputManagerAskBar.hide();
                commitTopicDiscussSuccessListener.isUpdateTopicList(false);
            }
        });

    }


    /**
     * The account is read from the cached "login" string. It returns null when that string is
     * missing or blank.
     */
    public Account getAccountInfo() {

        String accountString = ReaderApplication.getInstace().mCache.getAsString("login");
        Loger.i("ShowCommitDiscussDialogView", "ShowCommitDiscussDialogView-baseActivity-get-" + accountString);
        if (accountString != null && !accountString.trim().equals("")) {
            return Account.objectFromData(accountString);
        } else {
            return null;
        }
    }

    @Override
    public void onStartCompressImages() {
        // This is the first callback in the compress, upload and post chain.
        showMdDialog("准备压缩图片");
        Loger.i("onStartCompressImages", "onStartCompressImages-1234-onStartCompressImages");
    }

    @Override
    public void onCompressImagesProgress(final int progress) {

        Loger.i("onCompressImagesProgress", "onCompressImagesProgress-onCompressImagesProgress--progress:" + progress);
        // The dialog update is wrapped in runOnUiThread, so it reaches the dialog on the UI thread
        // whichever thread calls this.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMdDialog("正在压缩图片,压缩进度:" + progress + "%");
            }
        });
    }

    @Override
    public void onEndCompressImages(HashMap<String, String> compressedImages) {
        Loger.i("ShowCommitDiscussDialogView", "ShowCommitDiscussDialogView-1234--onEndCompressImages:" + compressedImages);
        // The compressed map is passed straight into the upload step.
        compressUploadImagesPresenterIml.UploadImagesToOSS(compressedImages);
    }

    @Override
    public void onStartUploadedImages() {
        showMdDialog("开始上传图片");
    }

    @Override
    public void onUploadImagesProgress(final int progress) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMdDialog("正在上传图片,上传进度:" + progress + "%");
            }
        });

    }

    @Override
    public void onEndUploadedImages(HashMap<String, String> uploadedImages) {
        // The progress dialog is dismissed here and then shown again with new text through
        // runOnUiThread. The images are collected from the map's values in HashMap iteration
        // order, which need not match the order they were picked.
        dimissMdDialog(true);
        Loger.i("onEndUploadedImages", "onEndUploadedImages-onEndUploadedImages-" + uploadedImages);
        final ArrayList<String> commitImages = new ArrayList<>();
        for (Map.Entry<String, String> entry : uploadedImages.entrySet()) {
            commitImages.add(entry.getValue());
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMdDialog("正在提交内容");
            }
        });
        // The text, uid, publishStatus and topicID come from the fields that commitTopicDiscuss
        // stored.
        commitTopicDiscussContent(askContent, uid, publishStatus, topicID, commitImages);

    }

    @Override
    public void commitTopicDiscussSucess() {
        dimissMdDialog(true);
    }

    /**
     * The progress dialog is created once, as an indeterminate spinner; later calls only replace
     * its text and show it again. Its colour is fixed when it is first created.
     */
    public void showMdDialog(String show) {

        if (materialDialog == null) {
            if (themeData.themeGray == 1) {
                dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
            } else {
                if (themeData.themeGray == 0) {
                    dialogColor = Color.parseColor(themeData.themeColor);
                } else {
                    dialogColor = mContext.getResources().getColor(R.color.theme_color);
                }
            }
            materialDialog = new MaterialDialog.Builder(activity)
                    .content(show)
                    .canceledOnTouchOutside(false)
                    .widgetColor(dialogColor)
                    .progress(true, 0)
                    .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                    .show();
        } else {
            materialDialog.setContent(show);
            materialDialog.show();
        }

    }

    public void dimissMdDialog(boolean isDimiss) {

        // With isDimiss false, or when no dialog is showing, this does nothing.
        if (materialDialog != null && materialDialog.isShowing() && isDimiss) {
            materialDialog.dismiss();
        }

    }

    /*
    * 判断是否可以退出页面
    *
    *
    * */

    public boolean canBackData() {

        // canExit starts false, so any text or any real image keeps it false.
        boolean canExit = false;

        // Uses the same rule as the left button: blank text with no images, or with only the add
        // tile, allows leaving without a prompt.
        if (viewHolder.editTopicDicussContent.getText().toString().trim().equals("") && (discussImagesList == null || discussImagesList.size() <= 0)) {
            canExit = true;
        } else if (viewHolder.editTopicDicussContent.getText().toString().trim().equals("")
                && discussImagesList.size() == 1 && discussImagesList.contains("show_add_new_image_btn")) {
            canExit = true;
        }

        return canExit;
    }

}
