/*
 * A screen for writing a post under a topic, with text and up to nine images, and for publishing
 * it. The chosen images live in discussImagesList as local paths. While fewer than nine are real
 * images, the list ends with the marker "show_add_new_image_btn", which the adapter shows as the
 * add cell. PictureSelector (request 188) and AlbumActivity or the preview screen (request 200)
 * report back through onActivityResult, which rebuilds the list and pushes it to the adapter.
 * Publishing is a chain of calls. insertTopicDiscuss starts compression, onEndCompressImages
 * starts the upload, and onEndUploadedImages hands the uploaded values to
 * insertTopicDiscussContent, which calls the publish presenter. One progress dialog is reused to
 * show the text of each stage.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseActivity
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.common.UploadOSSService
import cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun.AlbumActivity
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.TopicDiscussCommitImagesAdapter
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.CompressUploadImagesPresenterIml
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.TopicPublishPresenterImlK
import cn.galretra.hangzhouwaizhuan.topicPlus.view.CompressUploadView
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicPublishViewK
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.widget.DividerGridItemDecoration
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog
import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_my_topic_discuss_change.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Serves as its own image-grid listener for deletes and clicks, and as the view for both
 * presenters. Progress and results of compression, upload and publishing therefore all return to
 * methods of this class.
 */
class TopicPublishActivityK : BaseActivity(),TopicDiscussCommitImagesAdapter.TopicDiscussDeleteOnClickListener,TopicDiscussCommitImagesAdapter.OnRecyclerViewItemClickListener,CompressUploadView,TopicPublishViewK {


    /**
     * One progress dialog is shared by every stage. It is built on the first showMdDialog and
     * reused after that, and dismissing it keeps the instance.
     */
    var materialDialog: MaterialDialog? = null
    /**
     * Set from accountInfo just before a submit. It becomes an empty string, not null, when there
     * is no account.
     */
    var uid: String? = null
    /**
     * Stays null unless the launching bundle carries "topicid". Every submit path throws
     * NullPointerException while it is still null.
     */
    var topicID : String? = null
    /**
     * Every path that edits or replaces discussImagesList calls setDataList and then
     * notifyDataSetChanged on this adapter.
     */
    var topicPublishAdapter: TopicDiscussCommitImagesAdapter? = null
    /**
     * Local image paths in display order. The marker "show_add_new_image_btn" sits at the end
     * while fewer than nine entries are images. Example: two picks give [p1, p2, marker], and nine
     * picks give nine paths with no marker. Code that walks the list must skip the marker, as
     * insertTopicDiscuss and the preview branch of onItemClick do.
     */
    var discussImagesList : ArrayList<String> = ArrayList<String>()
    /**
     * A scratch list rebuilt on each preview click. It holds the image paths without the trailing
     * marker and is handed to the preview screen.
     */
    var scanList : ArrayList<String> = ArrayList<String>()

    /**
     * Accent colour chosen in initView. It is also used for the dialog buttons and the progress
     * widget.
     */
    var dialogColor = 0
    /**
     * Colour for the back icon and the finish text, chosen in initView.
     */
    var iconColor = 0
    /**
     * Hides the keyboard of the content field before a submit.
     */
    var softInputManager: SoftInputManager? = null

    /**
     * Created in initData. Every call on it is skipped while it is null.
     */
    var topicPublishImlK: TopicPublishPresenterImlK?=null
    /**
     * Compresses and uploads the images, reporting back through the CompressUploadView callbacks
     * below.
     */
    var compressUploadImagesPresenterIml: CompressUploadImagesPresenterIml? = null


    /**
     * Casts the application context. The `as` throws ClassCastException when the object is built
     * if that context does not implement ThemeData.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData
    /**
     * Launch extras are required: a null bundle throws NullPointerException. A missing "topicid"
     * key is not checked here and only shows up when submitting.
     */
    override fun getBundleExtras(extras: Bundle?) {
        if (extras == null)
            throw NullPointerException()
        if (extras.containsKey("topicid")) {
            topicID = extras.getString("topicid")
        }

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_topic_discuss_change
    }

    override fun ActivityTitle(): String? {
        return null
    }

    override fun ActivityIsBackUp(): Boolean {
        return false
    }

    /**
     * themeGray picks the accent. A value of 1 gives grey, and 0 parses themeColor, where a
     * malformed colour string makes Color.parseColor throw IllegalArgumentException. Any other
     * value uses the theme_color resource.
     */
    override fun initView() {
        setSwipeBackEnable(false)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        if (themeData.themeGray == 1) {
            dialogColor = resources.getColor(R.color.one_key_grey)
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor)
        } else {
            dialogColor = resources.getColor(R.color.theme_color)
        }


        // Icons follow the accent only when the toolbar_icon_bg resource equals theme_color;
        // otherwise that fixed resource colour wins. The grey theme then forces white, so with
        // themeGray 1 the icons are always white.
        if (resources.getColor(R.color.toolbar_icon_bg) == resources.getColor(R.color.theme_color)) {
            iconColor = dialogColor
        } else {
            iconColor = resources.getColor(R.color.toolbar_icon_bg)
        }

        if (themeData.themeGray == 1) {
            iconColor = resources.getColor(R.color.white)
        }
        setStatusBar()

        // Both toolbar buttons get a state drawable built from these two: the toolbar colour when
        // idle and selector_press for the pressed states. The toolbar colour follows the same rule
        // as the icons, and under the grey theme it always takes the grey accent.
        val toolbarDrawable = GradientDrawable()
        val pressDrawable = GradientDrawable()
        if (resources.getColor(R.color.toolbar_bg) == resources.getColor(R.color.theme_color)) {
            toolbarDrawable.setColor(dialogColor)
        } else {
            toolbarDrawable.setColor(resources.getColor(R.color.toolbar_bg))
            if (themeData.themeGray == 1) {
                toolbarDrawable.setColor(dialogColor)
            }
        }
        pressDrawable.setColor(resources.getColor(R.color.selector_press))
        // The right toolbar view is a text button labelled as finish; its click handler below is
        // the submit action.
        img_right_galley.setVisibility(View.VISIBLE)
        tv_home_title.setText(resources.getString(R.string.topic_detail_i_take))
        img_right_galley.setText(resources.getString(R.string.ssdk_oks_finish))
        img_left_navagation_back.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, toolbarDrawable, pressDrawable, pressDrawable, pressDrawable))
        img_right_galley.setTextColor(iconColor)
        img_right_galley.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, toolbarDrawable, pressDrawable, pressDrawable, pressDrawable))
        img_left_navagation_back.setImageDrawable(BitmapUtil.tintDrawable(resources.getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(iconColor)))

        discuss_change_title_tv.setText(resources.getString(R.string.topic_publish_title))

    }


    /**
     * OSS is set up before any upload can start. Both presenters are created before the click
     * handlers are wired, because the handlers silently skip a null presenter.
     */
    override fun initData() {
        //上传图片需要的OSS初始化
        initOSS()
        topicPublishImlK = TopicPublishPresenterImlK(this)
        this.compressUploadImagesPresenterIml = CompressUploadImagesPresenterIml(mContext, this)

        softInputManager = SoftInputManager.from(discuss_change_content_et)

        // On a fresh activity the list is empty, so this leaves exactly one entry, the marker,
        // which becomes the add cell.
        if(null != discussImagesList && discussImagesList.size>0){
            discussImagesList.clear()
        }else{
            discussImagesList.add("show_add_new_image_btn")
        }
        topicPublishAdapter = TopicDiscussCommitImagesAdapter(mContext,discussImagesList,this,this)
        if(null != topicPublishAdapter){
            topicPublishAdapter!!.setDataList(discussImagesList)
        }
        if(null != topicPublishAdapter){
            topicPublishAdapter!!.notifyDataSetChanged()
        }
        discuss_change_url_rv.addItemDecoration(DividerGridItemDecoration(mContext, resources.getDrawable(R.drawable.topic_discuss_comment_image_show_divider)))
        discuss_change_url_rv.setAdapter(topicPublishAdapter)
        // Thumbnails scroll in one horizontal row. The orientation is set after the manager is
        // attached to the view.
        val manager = LinearLayoutManager(this)
        discuss_change_url_rv.setLayoutManager(manager)
        discuss_change_url_rv.setVisibility(View.VISIBLE)
        manager.orientation = LinearLayoutManager.HORIZONTAL

        discuss_change_lines_v.setVisibility(View.VISIBLE)


        // This icon opens a chooser only when the list has no entries at all, not even the marker.
        // Once the marker is present, adding images goes through onItemClick instead.
        discuss_change_url_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if(null == discussImagesList || discussImagesList.size == 0){
                    checkPermissions(object : PermissionActivity.CheckPermListener{
                        override fun superPermission() {

                            // When isQversion holds, PictureSelector opens for up to nine images
                            // with selectList preselected and answers on request 188. Otherwise
                            // AlbumActivity answers on request 200.
                            if(VersionJudgeUtils.isQversion()){
                                PictureSelector.create(this@TopicPublishActivityK)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles

                                    .maxSelectNum(9)// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .previewImage(true)// 是否可预览图片
                                    .previewVideo(true)// 是否可预览视频
                                    .isCamera(true)
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                    .setOutputCameraPath(VersionJudgeUtils.getAbsolutePath(mContext))
                                    .enableCrop(false)// 是否裁剪
                                    .compress(false)// 是否压缩
                                    .compressSavePath(VersionJudgeUtils.getAbsolutePath(mContext))//压缩图片保存地址
                                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .hideBottomControls(false)// 是否显示uCrop工具栏
                                    .isGif(false)// 是否显示gif图片
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                    .openClickSound(false)// 是否开启点击声音
                                    .selectionMedia(selectList)// 传入已选图片
                                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .cropWH(400,400) // 裁剪宽高比，设置如果大于图片本身宽高则无效
                                    .rotateEnabled(true) // 裁剪是否可旋转图片
                                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                    .forResult(188)
                            }else{
                                // The last entry, the marker when present, is dropped before the
                                // list goes to AlbumActivity as "dataList". Request 200 in
                                // onActivityResult puts the marker back.
                                if (discussImagesList.size > 0) {
                                    discussImagesList.removeAt(discussImagesList.size-1)
                                }
                                val intent11 = Intent(mContext, AlbumActivity::class.java)
                                val bundle11 = Bundle()
                                bundle11.putStringArrayList("dataList", discussImagesList)
                                bundle11.putString("activityType", "LivingAddContentActivity")
                                bundle11.putString("whoCalled", "picture") // picture video
                                bundle11.putInt("modifyPosition", -1)
                                bundle11.putInt("selectedImgNum", 9)
                                bundle11.putBoolean("isAddChangeSingleImage", false)
                                intent11.putExtras(bundle11)
                                startActivityForResult(intent11, 200)
                            }


                        }
                        // A refused camera or storage permission sends the user to the settings
                        // prompt, and no chooser opens.
                        override fun onPermissionsDenied() {
                            onPermissionsGoSetting(getString(R.string.permission_camera_rationale))
                        }
                    },resources.getString(R.string.permission_camera_rationale),android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

            }
        })
        // Checks run in order: non-blank text, then login, then network. With no network available
        // nothing happens and no message is shown.
        img_right_galley.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (StringUtils.isBlank(discuss_change_content_et.text.toString())) {
                        ToastUtils.showShort(applicationContext, resources.getString(R.string.please_input_discuss_content))
                        return
                }
                // When not logged in, this opens the login screen and stops, leaving the draft on
                // screen for a retry.
                if (!readApp.isLogins) {
                    val intent1 = Intent()
                    intent1.setClass(this@TopicPublishActivityK, NewLoginActivity::class.java)
                    startActivity(intent1)
                    ToastUtils.showShort(applicationContext, mContext.resources.getString(R.string.please_login))
                    return
                }
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    if (null != softInputManager) {
                        softInputManager!!.hide()
                    }
                    // On a network other than Wi-Fi with a non-empty list, a confirmation dialog
                    // comes first. The marker counts toward size, so a post with only text still
                    // gets the prompt. In this dialog the negative button submits and the positive
                    // button cancels.
                    if (null != discussImagesList && discussImagesList.size > 0 && !NetworkUtils.isWifi(mContext)) {
                        MaterialDialog.Builder(mContext)
                            .title(resources.getString(R.string.topic_discuss_commit_content))
                            .canceledOnTouchOutside(false)
                            .negativeText(resources.getString(R.string.topic_discuss_commit_ok))
                            .negativeColor(dialogColor)
                            .positiveText(resources.getString(R.string.topic_discuss_commit_cancel))
                            .positiveColor(dialogColor)
                            .onNegative(object : MaterialDialog.SingleButtonCallback{
                                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                    insertTopicDiscuss(discussImagesList)
                                }

                            })
                            .onPositive(object : MaterialDialog.SingleButtonCallback{
                                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                    dialog.dismiss()
                                }

                            }).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show()
                    } else {
                        // On Wi-Fi, or with an empty list, the post is submitted without asking.
                        insertTopicDiscuss(discussImagesList)
                    }
                }
            }
        })

        // The toolbar back button takes the same path as the hardware back key.
        img_left_navagation_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                checkBack()
            }
        })
    }

    /**
     * Leaves at once only when the text is blank and the image list holds no image; otherwise it asks
     * first. Here the negative button discards and closes, and the positive one returns to
     * editing.
     */
    fun checkBack() {
        val discussCommitContent = discuss_change_content_et.getText().toString()
        if (StringUtils.isBlank(discussCommitContent) && discussImagesList.all { it == "show_add_new_image_btn" }) {
            finish()
        } else {
            MaterialDialog.Builder(mContext)
                .title(resources.getString(R.string.topic_discuss_commit_cancel_commit))
                .canceledOnTouchOutside(false)
                .negativeText(resources.getString(R.string.topic_discuss_commit_cancel_commit_ok))
                .negativeColor(dialogColor)
                .positiveText(resources.getString(R.string.topic_discuss_commit_cancel_commit_cancel))
                .positiveColor(dialogColor)
                .onNegative(object : MaterialDialog.SingleButtonCallback{
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        dialog.dismiss()
                        finish()
                    }

                })
                .onPositive(object : MaterialDialog.SingleButtonCallback{
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        dialog.dismiss()
                    }

                }).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show()
        }
    }

    /**
     * Consumes the back key, so leaving always passes through the discard prompt in checkBack.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * These view callbacks do nothing, so a call to showLoading, showNetError, showError or
     * showException leaves the screen unchanged.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showNetError() {
    }

    override fun showError(errorMsg: String) {

    }

    override fun showException(message: String) {
    }

    /**
     * First step of the image chain, started by compressImages in insertTopicDiscuss. Unlike the
     * progress callbacks, it calls showMdDialog directly rather than through runOnUiThread.
     */
    override fun onStartCompressImages() {
        showMdDialog("准备压缩图片")
        Loger.i("onStartCompressImages", "onStartCompressImages-1234-onStartCompressImages")
    }

    /**
     * The dialog update is wrapped in runOnUiThread, so progress may be reported from any thread.
     * The value is shown as a percentage; for example, 40 shows as 40%.
     */
    override fun onCompressImagesProgress(progress: Int) {
        Loger.i("onCompressImagesProgress", "onCompressImagesProgress-onCompressImagesProgress--progress:$progress")
        runOnUiThread(object : Runnable{
            override fun run() {
                showMdDialog("正在压缩图片,压缩进度:$progress%")
            }
        })
    }

    /**
     * When compression ends, the same map, possibly null, goes straight to UploadImagesToOSS.
     * Nothing happens if the compress presenter is missing.
     */
    override fun onEndCompressImages(photosHashMap: HashMap<String, String>?) {
        Loger.i("ShowCommitDiscussDialogView", "ShowCommitDiscussDialogView-1234--onEndCompressImages:$photosHashMap")
        if (null != compressUploadImagesPresenterIml) {
            compressUploadImagesPresenterIml!!.UploadImagesToOSS(photosHashMap)
        }
    }

    /**
     * Second step: the upload begins, and the shared dialog switches to the upload text.
     */
    override fun onStartUploadedImages() {
        showMdDialog("开始上传图片")
    }

    /**
     * Same runOnUiThread pattern as the compression progress, with the upload text.
     */
    override fun onUploadImagesProgress(progress: Int) {
        runOnUiThread(object : Runnable{
            override fun run() {
                showMdDialog("正在上传图片,上传进度:$progress%")
            }
        })
    }

    /**
     * Collects the map's values in HashMap iteration order, which need not match the order of the
     * thumbnails. A null map submits with no images. The dialog is dismissed and then shown again
     * with the submitting text, reusing the same instance.
     */
    override fun onEndUploadedImages(photosHashMap: HashMap<String, String>?) {
        dimissMdDialog(true)
        val mapArray = ArrayList<String>()
        if (null != photosHashMap) {
            for ((_, value) in photosHashMap!!) {
                mapArray.add(value)
            }
        }
        runOnUiThread(object : Runnable{
            override fun run() {
                showMdDialog("正在提交内容")
            }
        })
        // After this assignment uid is never null, so the uid check below never throws; topicID is
        // the only value that can.
        if (accountInfo == null) {
            uid = ""
        } else {
            uid = accountInfo!!.uid.toString()
        }
        if(null == topicID){
            throw NullPointerException()
        }
        if(null == uid){
            throw NullPointerException()
        }
        // publishstatus is "0" here, as in every other call in this class.
        insertTopicDiscussContent(topicID!!, uid, discuss_change_content_et.getText().toString(), "0", mapArray)
    }

    /**
     * Presenter callback that only closes the progress dialog.
     */
    override fun insertDiscuss() {
        dimissMdDialog(true)
    }

    /**
     * 初始化OSS上传服务
     */
    private fun initOSS() {
        // Success and failure are only logged. Nothing here stops a later submit when
        // initialisation fails.
        UploadOSSService.getInstance().initialized(object : CallBackListener<Boolean>{
            override fun onSuccess(result: Boolean?) {
                Loger.i(TAG_LOG, TAG_LOG + "-UploadOSSService-initialized-onSuccess-" + result)
            }

            override fun onFail(result: Boolean?) {
                Loger.i(TAG_LOG, TAG_LOG + "-UploadOSSService-initialized-onFail-" + result)
            }

            override fun onStart() {
            }
        })
    }

    /**
     * Submits the post. Real paths, with the marker filtered out, go to compression keyed by their
     * own path, so a path listed twice is compressed once. Compression ends in
     * onEndCompressImages, which starts the upload, and the upload ends in onEndUploadedImages,
     * which submits. With no real path, the text is sent at once with a new empty image list, and
     * the list keeps its marker.
     */
    fun insertTopicDiscuss(discussImagesList:ArrayList<String>) {
        // A missing account gives an empty uid rather than null.
        if (accountInfo == null) {
            uid = ""
        } else {
            uid = accountInfo!!.uid.toString()
        }
        // The list size counts the marker. With only the marker present this branch still runs,
        // and the filter below leaves the map empty, which leads to the submit without images.
        if (null != discussImagesList && discussImagesList.size > 0) {
            val discussImageMap = HashMap<String, String>()
            for (dis in discussImagesList){
                if("show_add_new_image_btn" != dis){
                    discussImageMap.put(dis,dis)
                }
            }
            if (discussImageMap.size > 0) {
                if (null != compressUploadImagesPresenterIml) {
                    compressUploadImagesPresenterIml!!.compressImages(discussImageMap)
                }
            } else {
                val noImagesList = ArrayList<String>()
                if(null == topicID){
                    throw NullPointerException()
                }
                insertTopicDiscussContent(topicID!!, uid, discuss_change_content_et.getText().toString(), "0", noImagesList)
            }
        } else {
            // An empty list without a marker is sent as is, as the empty image list.
            if(null == topicID){
                throw NullPointerException()
            }
            insertTopicDiscussContent(topicID!!, uid, discuss_change_content_et.getText().toString(), "0", discussImagesList)
        }
    }


    /**
     * Sends the post through the publish presenter. A null uid shows the login toast instead,
     * though the callers in this class always pass a non-null uid, empty when there is no account.
     * If the presenter is null nothing is sent and any open progress dialog stays up.
     */
    fun insertTopicDiscussContent(topicID:String, uid: String?, content: String, publishstatus: String, discussImagesList: ArrayList<String>) {

        if (null != uid) {
            if(null != topicPublishImlK){
                topicPublishImlK!!.insertDiscuss(topicID,uid, content, publishstatus, discussImagesList, object : CallBackListener<String>{
                    override fun onSuccess(s: String?) {
                        // The activity finishes only when the reply parses as JSON with success
                        // true, and then msg is shown as a toast. A blank body, success false or a
                        // parse failure leaves the screen open, and a parse error is only printed.
                        if (!StringUtils.isBlank(s)) {
                            try {
                                val jsonobject = JSONObject(s)
                                val success = jsonobject.optBoolean("success")
                                val msg = jsonobject.optString("msg")
                                if (success) {
                                    ToastUtils.showShort(applicationContext, msg)
                                    finish()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                        // Runs for every reply that reaches onSuccess, whatever its content. The
                        // dialog closes and a sticky TopicPublishMessEvent for this topic is
                        // posted, so a subscriber that registers later still receives it.
                        dimissMdDialog(true)
                        EventBus.getDefault().postSticky(MessageEvent.TopicPublishMessEvent(true,topicID))
                    }

                    // On failure the dialog closes and a fixed message is shown; the draft stays
                    // so the user can submit again.
                    override fun onFail(s: String?) {
                        dimissMdDialog(true)
                        ToastUtils.showShort(applicationContext, "您新建的话题内容提交失败，请稍后等待")
                    }

                    override fun onStart() {

                    }
                })
            }

        } else {
            ToastUtils.showShort(applicationContext, resources.getString(R.string.please_login))
        }
    }

    /**
     * Creates the indeterminate progress dialog on first use, tinted with dialogColor. Later calls
     * only replace its text and show it again, so every stage shares one window.
     */
    fun showMdDialog(content: String) {
        if (materialDialog == null) {
            materialDialog = MaterialDialog.Builder(mContext)
                .content(content)
                .canceledOnTouchOutside(false)
                .widgetColor(dialogColor)
                .progress(true, 0)
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show()
        } else {
            materialDialog?.setContent(content)
            materialDialog?.show()
        }
    }

    /**
     * Dismisses only when the dialog exists, is showing and isDismiss is true; passing false does
     * nothing. The instance is kept for the next showMdDialog.
     */
    fun dimissMdDialog(isDismiss: Boolean) {
        if (materialDialog != null) {
            if (materialDialog!!.isShowing && isDismiss) {
                materialDialog?.dismiss()
            }
        }
    }

    /**
     * PictureSelector's current selection, passed back as selectionMedia so the picker reopens
     * with these items preselected. onDiscussDelete removes the same position from both this list
     * and discussImagesList, which assumes they line up by index.
     */
    var selectList : ArrayList<LocalMedia> = ArrayList<LocalMedia>()
    /**
     * Removes the image at position, then appends the marker when the list is under nine and its
     * last entry is an image. Example: nine images with index 3 deleted leave eight, and the
     * marker is appended, giving nine entries. Reading the last entry requires at least one entry
     * to remain.
     */
    override fun onDiscussDelete(position: Int) {
        discussImagesList.removeAt(position)
        if(null != selectList && position<selectList.size){
            selectList.removeAt(position)
        }
        if (discussImagesList.size < 9 ){
            if (discussImagesList.get(discussImagesList.size-1) != "show_add_new_image_btn" ){
                discussImagesList.add("show_add_new_image_btn")
            }
        }
        if(null != topicPublishAdapter){
            topicPublishAdapter!!.setDataList(discussImagesList)
        }
        if(null != topicPublishAdapter){
            topicPublishAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A position past the end reads the last entry instead, and a blank entry does nothing. Both
     * version branches ask for camera and storage permissions first; the add cell opens a chooser
     * and any other cell opens the preview.
     */
    override fun onItemClick(position: Int) {
        var item : String  = ""
        if (position >= discussImagesList.size) {
            item = discussImagesList.get(discussImagesList.size - 1)
        } else {
            item = discussImagesList.get(position)
        }
        if (!StringUtils.isBlank(item)) {
            if (!StringUtils.isBlank(item)) {
                if (VersionJudgeUtils.isQversion()) {
                    checkPermissions(object : PermissionActivity.CheckPermListener {
                        override fun superPermission() {
                            // The tapped cell is the add cell: the entry is the marker and the
                            // list still holds one.
                            if (item.contains("show_add_new_image_btn") && discussImagesList.contains("show_add_new_image_btn")) {
                            if(VersionJudgeUtils.isQversion()){
                                PictureSelector.create(this@TopicPublishActivityK)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles

                                    .maxSelectNum(9)// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .previewImage(true)// 是否可预览图片
                                    .previewVideo(true)// 是否可预览视频
                                    .isCamera(true)
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                .setOutputCameraPath(VersionJudgeUtils.getAbsolutePath(mContext))
                                    .enableCrop(false)// 是否裁剪
                                    .compress(false)// 是否压缩
                                    .compressSavePath(VersionJudgeUtils.getAbsolutePath(mContext))//压缩图片保存地址
                                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .hideBottomControls(false)// 是否显示uCrop工具栏
                                    .isGif(false)// 是否显示gif图片
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                    .openClickSound(false)// 是否开启点击声音
                                    .selectionMedia(selectList)// 传入已选图片
                                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .cropWH(400,400) // 裁剪宽高比，设置如果大于图片本身宽高则无效
                                    .rotateEnabled(true) // 裁剪是否可旋转图片
                                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                    .forResult(188)
                            }else{
                                discussImagesList.removeAt(discussImagesList.size-1)
                                val intent11 = Intent(mContext, AlbumActivity::class.java)
                                val bundle11 = Bundle()
                                bundle11.putStringArrayList("dataList", discussImagesList)
                                bundle11.putString("activityType", "LivingAddContentActivity")
                                bundle11.putString("whoCalled", "picture") // picture video
                                bundle11.putInt("modifyPosition", -1)
                                bundle11.putInt("selectedImgNum", 9)
                                bundle11.putBoolean("isAddChangeSingleImage", false)
                                intent11.putExtras(bundle11)
                                startActivityForResult(intent11, 200)
                            }

                            } else {
                                // Builds the preview list without the trailing marker. Example:
                                // [a, b, marker] copies indices 0..1 to give [a, b], while nine
                                // images with no marker are copied whole. The tapped position is
                                // passed unchanged, which still points at the same image because
                                // the marker is only ever last.
                                if (null != scanList) {
                                    scanList.clear()
                                }
                                if (null != discussImagesList && discussImagesList.size > 0) {
                                    if (discussImagesList.get(discussImagesList.size - 1) != "show_add_new_image_btn") {

                                        for (url in discussImagesList){
                                            scanList.add(url);
                                        }
                                    } else {
                                        for(i in 0..discussImagesList.size - 2){
                                            scanList.add(discussImagesList.get(i));
                                        }
                                    }
                                }
                                // The preview opens with deletion allowed and answers on request
                                // 200, the same code as AlbumActivity, so onActivityResult treats
                                // both alike.
                                val intent = Intent(mContext, TopicDiscussImageShowActivity::class.java)
                                val bundle = Bundle()
                                bundle.putStringArrayList("topic_discuss_images_list", scanList)
                                bundle.putInt("current_image_positon", position)
                                bundle.putBoolean("isDelete", true)
                                intent.putExtras(bundle)
                                startActivityForResult(intent, 200)
                            }
                        }

                        override fun onPermissionsDenied() {
                            onPermissionsGoSetting(getString(R.string.permission_camera_rationale))
                        }

                    }, resources.getString(R.string.permission_camera_rationale), android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    checkPermissions(object : PermissionActivity.CheckPermListener {

                        override fun superPermission() {
                            if (item.contains("show_add_new_image_btn") && discussImagesList.contains("show_add_new_image_btn")) {
                                // Without isQversion the add cell always goes to AlbumActivity.
                                // The marker is removed first and the remaining paths are sent as
                                // "dataList".
                                discussImagesList.removeAt(discussImagesList.size-1)
                                val intent11 = Intent(mContext, AlbumActivity::class.java)
                                val bundle11 = Bundle()
                                bundle11.putStringArrayList("dataList", discussImagesList)
                                bundle11.putString("activityType", "LivingAddContentActivity")
                                bundle11.putString("whoCalled", "picture") // picture video
                                bundle11.putInt("modifyPosition", -1)
                                bundle11.putInt("selectedImgNum", 9)
                                bundle11.putBoolean("isAddChangeSingleImage", false)
                                intent11.putExtras(bundle11)
                                startActivityForResult(intent11, 200)
                            } else {
                                // Same preview list rule as the other version branch: image paths
                                // only, with the trailing marker left out.
                                if (null != scanList) {
                                    scanList.clear()
                                }
                                if(null != discussImagesList && discussImagesList.size > 0){
                                    if (discussImagesList.get(discussImagesList.size - 1) != "show_add_new_image_btn") {

                                        for (url in discussImagesList){
                                            scanList.add(url);
                                        }
                                    } else {
                                        for(i in 0..discussImagesList.size - 2){
                                            scanList.add(discussImagesList.get(i));
                                        }
                                    }
                                }
                                val intent = Intent(mContext, TopicDiscussImageShowActivity::class.java)
                                val bundle = Bundle()
                                bundle.putStringArrayList("topic_discuss_images_list", scanList)
                                bundle.putInt("current_image_positon", position)
                                bundle.putBoolean("isDelete", true)
                                intent.putExtras(bundle)
                                startActivityForResult(intent, 200)
                            }
                        }

                        override fun onPermissionsDenied() {
                            onPermissionsGoSetting(getString(R.string.permission_camera_rationale))
                        }
                    }, resources.getString(R.string.permission_camera_rationale), android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
    }

     /**
      * Request 188 comes from PictureSelector, and 200 comes from AlbumActivity or the preview.
      * Every path ends by restoring the marker and pushing the list to the adapter.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
                if (data != null) {

                    // A new selection replaces the whole list with the returned getAndroidQToPath
                    // values instead of appending to it. Example: three picks give [p1, p2, p3,
                    // marker].
                    selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if(null != discussImagesList){
                        discussImagesList.clear()
                        for(i in 0..(selectList.size-1)){
                            Loger.e("onActivityResult","压缩---->" + selectList[i].getCompressPath())
                            Loger.i("onActivityResult","原图---->" + selectList[i].getAndroidQToPath())
                            Loger.i("onActivityResult","裁剪---->" + selectList[i].cutPath)
                            discussImagesList.add(selectList[i].getAndroidQToPath())
                        }
                        // The marker check reads the last entry, so at least one returned item is
                        // expected; the picker is opened with minSelectNum 1.
                        if (discussImagesList.size < 9 ){
                            if (discussImagesList.get(discussImagesList.size-1) != "show_add_new_image_btn" ){
                                discussImagesList.add("show_add_new_image_btn")
                            }
                        }
                        if(null != topicPublishAdapter){
                            topicPublishAdapter!!.setDataList(discussImagesList)
                        }
                        if(null != topicPublishAdapter){
                            topicPublishAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
        }else if (requestCode == 188) {
            // The picker was cancelled or returned no result. The list is left as it was, except
            // that an empty list gets its marker back.
            if (discussImagesList.size == 0) {
                // 没有图片的时候加一个添加图片按钮
                discussImagesList.add("show_add_new_image_btn")
            }
            if(null != topicPublishAdapter){
                topicPublishAdapter!!.setDataList(discussImagesList)
            }
            if(null != topicPublishAdapter){
                topicPublishAdapter!!.notifyDataSetChanged()
            }
        }else if (requestCode == 200) {
            // A result with no data leaves a list without the marker, for example when
            // AlbumActivity closes after the marker was removed before launch. The marker is
            // restored if fewer than nine entries remain.
            if (data == null && discussImagesList.size < 9 && !discussImagesList.contains("show_add_new_image_btn")) {
                discussImagesList.add("show_add_new_image_btn")
                topicPublishAdapter?.setDataList(discussImagesList)
                topicPublishAdapter?.notifyDataSetChanged()
            }
            data?.let {
                val extras = data.extras
                // Replaces the list object with the returned "dataList". selectList is then
                // trimmed to the paths still present, so the picker's preselection matches
                // whatever survived deletions made in the preview.
                discussImagesList = extras?.getSerializable("dataList") as ArrayList<String>
                selectList.retainAll { discussImagesList.contains(it.getAndroidQToPath()) }

                // The marker rule again: append it when there are fewer than nine entries and the
                // last one is an image, or add it alone to an empty list.
                if (!discussImagesList.isNullOrEmpty() && discussImagesList.size > 0) {
                    if (discussImagesList.size < 9 ){
                        if (discussImagesList.get(discussImagesList.size-1) != "show_add_new_image_btn" ){
                            discussImagesList.add("show_add_new_image_btn")
                        }
                    }
                } else if (discussImagesList.size == 0) {
                    // 没有图片的时候加一个添加图片按钮
                    discussImagesList.add("show_add_new_image_btn")
                }
                if(null != topicPublishAdapter){
                    topicPublishAdapter!!.setDataList(discussImagesList)
                }
                if(null != topicPublishAdapter){
                    topicPublishAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }
    /**
     * Calls detachView on the publish presenter; the compress presenter gets no such call here.
     */
    override fun onDestroy() {
        super.onDestroy()
        topicPublishImlK?.detachView()
    }


}
