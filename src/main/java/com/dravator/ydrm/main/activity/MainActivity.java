/*
 * Serves as the app's home screen: a bottom navigator drives a pager of five tab fragments, and
 * incoming NIM events are turned into on-screen notices, calls or saved files. Data arrives from
 * three sources: NIM observers (custom notifications and message-status changes), EventBus events
 * (unread counts, photo and video events), and AppVersionPresenter callbacks for version and tag
 * data. A system notice is shown as a floating overlay bar when the app is in the foreground and
 * may draw overlays. Otherwise it is posted as a status-bar notification whose tap comes back
 * through SplashActivity with a "push_msg" extra, which handleIntentSession then routes to a
 * detail screen. initData must fill the fragment list before initView builds the pager adapter
 * over it, and onDestroy undoes the NIM and EventBus registrations made in initData and onStart.
 */
package com.dravator.ydrm.main.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.editor.bean.VideoEditCompleteEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.StatusBarUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BasePushActivity;
import com.dravator.ydrm.core.utils.DownloadFileUtils;
import com.dravator.ydrm.core.widget.AppVersionUpdateFragment;
import com.dravator.ydrm.core.widget.GapMagicIndicator;
import com.dravator.ydrm.core.widget.popup.ProcessInfoPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.events.BeginDownloadEvent;
import com.dravator.ydrm.dao.model.events.DownloadedEvent;
import com.dravator.ydrm.dao.model.events.MainPhotoSelectEvents;
import com.dravator.ydrm.dao.model.events.UnReadCountEvent;
import com.dravator.ydrm.dao.model.events.VideoTypeEvents;
import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.params.main.SiteIdParams;
import com.dravator.ydrm.dao.model.response.im.IncommingCallMessage;
import com.dravator.ydrm.dao.model.response.im.NotificationMessage;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;
import com.dravator.ydrm.dao.presenter.user.AppVersionPresenter;
import com.dravator.ydrm.dao.wrapper.user.AppVersionWrapper;
import com.dravator.ydrm.im.activity.ChatDetailActivity;
import com.dravator.ydrm.im.activity.GroupChatDetailActivity;
import com.dravator.ydrm.main.R;
import com.dravator.ydrm.main.R2;
import com.dravator.ydrm.main.adapter.FootNavAdapter;
import com.dravator.ydrm.main.fragment.NotifyMessageFragment;
import com.ixbero.rtc.RtcClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The ARouter route path lets other modules open this screen by path instead of by class.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BasePushActivity implements View.OnClickListener, AppVersionWrapper.View, AppVersionUpdateFragment.DownloadSuccessListener {

    @BindView(R2.id.magicIndicator_main)
    GapMagicIndicator magicIndicatorMain;
    /**
     * Pages change only through navigatorListener and the indicator binding. The navigator never
     * moves the pager to index 2.
     */
    @BindView(R2.id.viewPager_main)
    NoScrollViewPager viewPagerMain;

    /**
     * The order of this list fixes the tab indices. It is shared by pagerAdapter and by
     * onActivityResult, which forwards results to the fragment at the current pager index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;

    private FootNavAdapter navigatorAdapter;

    /**
     * Created in initFragments. It is refreshed on tab 0 selection, on later resumes and on every
     * system notice, so those paths assume initData has already run.
     */
    public NotifyMessageFragment messageFragment;

    private AppVersionPresenter versionPresenter;

    private AppVersionParams versionParams;
    /**
     * Set by handleVersionUpdateResult and read by installApk, which takes the APK file name from
     * its last path segment.
     */
    private String downloadUrl;

    /**
     * Updated by VideoTypeEvents. It decides which file source handleVideoOutPath records for an
     * edited video.
     */
    private boolean isMaterialVideo;

    /**
     * Set to true by BeginDownloadEvent. Nothing in this class sets it back to false, so
     * dispatchKeyEvent keeps consuming keys from then on.
     */
    private boolean isDownloading = false;

    public  WindowManager wm;
    /**
     * The inflated overlay bar. It is reused across notices and set to null only by
     * removeViewRunnable, so the next notice inflates a new one.
     */
    public View view;
    private WindowManager.LayoutParams layoutParams;
    /**
     * True while the overlay view is not attached to wm. showFloatingNotification uses it to
     * choose addView for the first show and updateViewLayout for later shows.
     */
    public boolean showWm = true;
    /**
     * Created with the looper of the thread that builds the activity. removeViewRunnable therefore
     * runs there, on the same thread as the addView calls made from the main-thread handlers.
     */
    private Handler handler= new Handler();

    /**
     * Created lazily on the first notice that finds the overlay permission missing, then reused.
     */
    public ProcessInfoPopup popOpenPermission;
    /** 是否第一次，不是第一次的时候需要刷新消息列表 */
    private boolean firstResume = true;

    /**
     * Index 2 is the placeholder tab, so selecting it leaves the pager where it is. For example,
     * tapping it while on tab 3 keeps tab 3 shown. Selecting tab 0, including re-selecting it,
     * also refreshes the message list.
     */
    private FootNavAdapter.TabListener navigatorListener = new FootNavAdapter.TabListener() {
        @Override
        public void onTabSelected(int position) {
            if (position != 2)
                viewPagerMain.setCurrentItem(position);
            if (position == 0) {
                messageFragment.onRefresh();
            }
        }
    };

    /**
     * Subscribes on the picture library's RxBus, not on EventBus. It marks an update download as
     * started so that key events are blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBack(BeginDownloadEvent event) {
        isDownloading = true;
    }

    /**
     * Returning true reports every key event as handled, the back key included. While a download
     * runs, onBackPressed is therefore never reached.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isDownloading) {
            return isDownloading;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Reads the "id" field from the notification's JSON content. A value of "2" is a system notice
     * and "3" is an incoming call; any other id is ignored. Empty content or a missing id also
     * ends processing before any parsing into a model.
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(final CustomNotification customNotification) {
            if (customNotification != null) {
                String content = customNotification.getContent();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                final String id = JSON.parseObject(content).getString("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }

                switch (id) {
                    case "2":
                        // getContent() returns the same string already held in content, so this
                        // parse sees the same JSON as the id lookup above.
                        NotificationMessage message = JsonUtils.fromJson(customNotification.getContent(), NotificationMessage.class);
                        handleSystemNotification(message);
                        break;
                    case "3":
                        IncommingCallMessage callMessage = JsonUtils.fromJson(content, IncommingCallMessage.class);
                        handleIncomingCall(callMessage);
                        break;
                }
            }
        }
    };

    /**
     * Joins the call as the logged-in user: identity and token come from the reloaded LoginBean,
     * while host, room, call type, single-or-group and call time come from the message. Calling
     * build().rtc() starts the answering flow.
     */
    @SuppressLint("WrongConstant")
    public void handleIncomingCall(IncommingCallMessage message){
        LoginBean login = UserSession.getInstance().reloadLoginBean();
        RtcClient.answer(this).userId(login.getUserId()).userName(login.getUserName()).userToken(login.getToken())
                .hostId(message.getCallId()).hostName(message.getCallName()).roomId(message.getRoomId()).callType(message.getCallType())
                .isSingleCall(message.isSingle()).callTime(message.getCallTime()).build().rtc();
    }

    /**
     * Called on message status changes. It acts only on file-type messages with a FileAttachment
     * whose transfer has finished and whose local path is non-empty. Such a file is copied by
     * DownloadFileUtils.saveFile, then a DownloadedEvent is posted. The isDestroyed check stops
     * this work if the observer fires after the activity is gone.
     */
    private Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            MsgAttachment attachment = message.getAttachment();

            if (!isDestroyed() && attachment != null && attachment instanceof FileAttachment
                    && message.getAttachStatus() ==  AttachStatusEnum.transferred){
                FileAttachment fileAttachment = (FileAttachment)attachment;
                if (TextUtils.isEmpty(fileAttachment.getPath()))
                    return;
                if (message.getMsgType() == MsgTypeEnum.file){
                    DownloadFileUtils.saveFile(new File(fileAttachment.getPath()), attachmentFileName(fileAttachment), false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadedEvent(message, true));
                }
            }
        }
    };

    /**
     * Keeps only the part of the display name after the last '/'. For example, "docs/report.pdf"
     * gives "report.pdf". When that part is empty, "." or "..", as in "dir/" or "a/..", the name
     * of the local attachment file is used instead. A null display name gives null.
     */
    private static String attachmentFileName(FileAttachment attachment) {
        String name = attachment.getDisplayName();
        if (name == null) {
            return null;
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return new File(attachment.getPath()).getName();
        }
        return name;
    }

    @Override
    protected int getContentView() {
        // The status bar is configured here, before the layout id is returned, so it is set up
        // before the content view.
        StatusBarUtils.setStatusBar(this, 1, null);
        StatusBarUtils.initStatusBar(this);
        return R.layout.activity_main;
    }

    /**
     * The order matters: NIM observers are registered first, then the navigator is built.
     * initFragments must fill the list before initView hands it to the pager adapter. The intent
     * is handled last, once the fragments and pager exist.
     */
    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        registerNimObservers();
        initNavigator();
        initFragments();
        initView();
        // The presenter may already be set through setPresenter. The version check and the site
        // tag request are sent only when it is still null.
        if (versionPresenter == null) {
            versionPresenter = new AppVersionPresenter(mContext, this);
            versionParams = new AppVersionParams();
            versionParams.setVersion(AppUtils.getVersionName(mContext));
            versionPresenter.checkVersion(versionParams);

            SiteIdParams params = new SiteIdParams();
            params.setId(UserSession.getInstance().getSiteId());
            versionPresenter.getContentExtendedInfo(params);

        }
        // Handles the launch intent's chat or notice payload. After that, the tab badge is seeded
        // from NIM's total unread count, and UnReadCountEvent keeps it current.
        handleIntentSession();
        navigatorAdapter.setBadgeCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    /**
     * Skips the first resume on tab 0, because initData has only just built the list. Later
     * resumes on tab 0 refresh it; for example, returning from a chat while on the message tab
     * reloads the messages. firstResume is cleared only when the pager is on tab 0 with the
     * fragment attached.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (viewPagerMain != null && viewPagerMain.getCurrentItem() == 0 && messageFragment != null && !messageFragment.isDetached()) {
            if (!firstResume) {
                messageFragment.onRefresh();
            }
            firstResume = false;
        }
    }

    /**
     * Opens a multi-select gallery of the given media type, allowing 1 to 9 items. The result
     * comes back to onActivityResult under request code 188.
     */
    private void openPictureSelector(int type) {
        PictureSelector
                .create(MainActivity.this)
                .openGallery(type)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(com.netease.nim.uikit.R.style.picture_default_style)//主题样式
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(1000)// 小于该大小的图片不压缩
                .recordVideoSecond(60)//视频录制秒数
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Results that are not RESULT_OK are ignored. Request code 188 carries the picture selection.
     * Any other code is forwarded to the fragment of the current tab, which only works because
     * each tab's fragment sits at the same index in fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection does not navigate. A non-empty one goes to
                // PhotoMaterialActivity in a bundle under "extra_selected".
                if (!selectList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList needs an ArrayList, so this cast requires the
                    // selector's result list to be one.
                    ArrayList<LocalMedia> tempMedia = (ArrayList<LocalMedia>) selectList;
                    bundle.putParcelableArrayList("extra_selected", tempMedia);
                    ARouter.getInstance().build("/video/PhotoMaterialActivity").withInt("manus_from", 666).withBundle("bundle", bundle).navigation();
                }
            }else {
                fragments.get(viewPagerMain.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Fixes the tab order: 0 messages, 1 team work, 2 an empty Fragment standing in for the
     * navigator tab that doesn't switch pages, 3 work, 4 me. clear() prevents duplicate pages if
     * this runs again. The routed fragments are cast from ARouter's navigation() result.
     */
    private void initFragments() {
        messageFragment = new NotifyMessageFragment();
        fragments.clear();
        //消息
        fragments.add(messageFragment);
        fragments.add((Fragment) ARouter.getInstance().build("/im/teamworkFragment").navigation());
        //占位fragment
        fragments.add(new Fragment());
        //工作
        fragments.add((Fragment) ARouter.getInstance().build("/work/WorkFragment").navigation());
        //我
        fragments.add((Fragment) ARouter.getInstance().build("/user/meFragment").navigation());
    }

    /**
     * Always registers. The matching unregistration is observeNimMessages(false) in onDestroy.
     */
    private void registerNimObservers() {
        observeNimMessages(true);
    }

    /**
     * Receives unread totals posted on EventBus and shows them on the navigator badge, on the main
     * thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void changeBack(UnReadCountEvent event) {
        if (event != null) {
            navigatorAdapter.setBadgeCount(event.getNum());
        }
    }

    /**
     * Adjust mode spreads the tabs evenly across the width instead of scrolling them. The adapter
     * reports tab selections to navigatorListener.
     */
    private void initNavigator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);
        navigatorAdapter = new FootNavAdapter(navigatorListener);
        mCommonNavigator.setAdapter(navigatorAdapter);
        magicIndicatorMain.setNavigator(mCommonNavigator);
    }

    /**
     * onStart runs each time the activity becomes visible again. The isRegistered check keeps
     * EventBus from registering this subscriber twice, while onDestroy unregisters it once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * The offscreen limit equals the page count (5), so every tab fragment stays alive instead of
     * being rebuilt when the user switches tabs. ViewPagerHelper keeps the indicator in step with
     * the pager.
     */
    private void initView() {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPagerMain.setAdapter(pagerAdapter);
        viewPagerMain.setOffscreenPageLimit(fragments.size());
        ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain);
        //初始化 wm
        initWindowParams();
    }
    
    /**
     * Looks up the platform dimension named status_bar_height. It returns 0 when no such resource
     * exists, which puts the overlay at the very top.
     */
    private int getStatusBarHeight(){
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0){
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    
    /**
     * Prepares, once, the layout for the floating notice bar: the full display width, 200 px high,
     * at the top and pushed down by the status bar height. FLAG_NOT_TOUCH_MODAL lets touches
     * outside the bar pass to the windows behind it. The window type depends on the API level.
     */
    private void initWindowParams(){
        wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // 设置LayoutParams(全局变量）相关参数
        layoutParams = new WindowManager.LayoutParams();

        layoutParams.type = getOverlayWindowType();
        layoutParams.format = PixelFormat.TRANSPARENT; //背景透明
        // 设置Window flag
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.width = wm.getDefaultDisplay().getWidth();// 系统获取。
        layoutParams.height = 200;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.y = getStatusBarHeight();
    }
    
    /**
     * Opens the screen that matches the notice's detail type. A null detail does nothing, as do
     * "systemMsg" and any type not listed. A "manu" notice whose operation type is "manu-recall"
     * is dropped. "cmsManu" goes to the picture detail screen when contentType is 2, and to the
     * manuscript detail screen with that content type otherwise.
     */
    public void startDetail(final NotificationMessage message){
        NotificationMessage.DetailBean detailBean = message.getDetail();
        if(detailBean == null){
            return ;
        }
        switch (detailBean.getType()){
            case "task":
                ARouter.getInstance().build("/work/interviewActivity")
                        .withString("id", detailBean.getId())
                        .navigation();
                break;
            case "manu":
                String spActionTypeStr = detailBean.getOperationType();
                if (!TextUtils.isEmpty(spActionTypeStr) && "manu-recall".equals(spActionTypeStr)){
                    return;
                }
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", detailBean.getId())
                        .navigation();
                break;
            case "topic":
                ARouter.getInstance().build("/work/TopicDetailActivity")
                        .withString("topicId", detailBean.getId())
                        .navigation();
                break;
            case "cmsManu":
                if(message.getDetail().getContentType() == 2){
                    Bundle bundle = new Bundle();
                    bundle.putString("MANUS_ID",detailBean.getId());
                    ARouter.getInstance().build("/work/PicturesDetailsActivity")
                            .withBundle("item_data", bundle)
                            .navigation();
                }else {
                    ARouter.getInstance().build("/work/ManusDetailActivity")
                            .withInt("contentType", detailBean.getContentType())
                            .withString("manuscript", message.getDetail().getId())
                            .navigation();
                }

                break;
            case "systemMsg":
                break;
            case "live":
                ARouter.getInstance().build("/work/LiveDetailActivity")
                        .withString("SKIP_ID", detailBean.getId())
                        .navigation();
                break;
        }
    }

    /**
     * The same observer instances are passed for both register and unregister. NIM matches them by
     * instance, so replacing these fields would leave the old observers registered.
     */
    private void observeNimMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(this.messageObserver, register);

        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(this.customNotificationObserver, register);
    }

    /**
     * setIntent makes the new intent the one that handleIntentSession reads through getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntentSession();
    }

    /**
     * 点击通知进入聊天界面后需要处理对应逻辑
     *
     */
    private void handleIntentSession() {
        // Handles three payloads. "push_msg" is put by showPushNotification and comes back through
        // SplashActivity. "sessionID" extras come from chat notification taps. The NIM
        // notify-content extra carries a message list. push_msg is removed once used, so handling
        // the same intent again does not reopen the detail screen.
        if (getIntent() == null)
            return;
        // a system notice tapped in the status bar (showPushNotification) comes back through Splash
        NotificationMessage pushMsg = getIntent().getParcelableExtra("push_msg");
        if (pushMsg != null) {
            getIntent().removeExtra("push_msg");
            startDetail(pushMsg);
        }
        // 判断是不是由通知的点击，传过来的 intent 中包含 sessionID ,包含的话直接跳转到聊天页面就可以了
        if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("sessionID"))) {
            // sessionType is stored as an int and mapped back to the enum. P2P opens a one-to-one
            // chat titled with the user's display name, while Team first checks membership in
            // requestTeamInfo.
            Bundle bundle = getIntent().getExtras();
            String id = null;
            if (!TextUtils.isEmpty(bundle.getString("sessionID"))) {
                id = bundle.getString("sessionID");
            }
            SessionTypeEnum sessionType = SessionTypeEnum.typeOfValue(bundle.getInt("sessionType"));
            if (sessionType == SessionTypeEnum.P2P && !TextUtils.isEmpty(id)) {
                ChatDetailActivity.start(activity, id, UserInfoHelper.getUserTitleName(id, sessionType));
            } else if (sessionType == SessionTypeEnum.Team && !TextUtils.isEmpty(id)) {
                requestTeamInfo(id);
            }
        } else  if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            // 判断 NimIntent.EXTRA_NOTIFY_CONTENT 是否有值
            ArrayList<IMMessage> messages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // Only the first message in the list decides which chat opens.
            if (messages.size() > 0) {
                IMMessage message = messages.get(0);
                if (message.getSessionType() == SessionTypeEnum.P2P){
                    ChatDetailActivity.start(activity, message.getSessionId(), UserInfoHelper.getUserTitleName(message.getSessionId(), message.getSessionType()));
                }else if (message.getSessionType() == SessionTypeEnum.Team) {
                    requestTeamInfo(message.getSessionId());
                }
            }
        }
    }

    /**
     * Checks the local team cache first and opens the group chat only when the user is a member,
     * otherwise showing a toast. On a cache miss it fetches the team from the server: a successful
     * fetch where the user is not a member does nothing, and a failed fetch shows the not-in-group
     * toast.
     */
    private void requestTeamInfo(String teamId) {
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (team != null) {
            if (team.isMyTeam()){
                GroupChatDetailActivity.start(activity, teamId);
            }else {
                ToastUtils2.showShortRes(com.dravator.ydrm.im.R.string.no_in_group);
            }
        } else {
            // 从服务器获取讨论组信息
            NimUIKit.getTeamProvider().fetchTeamById(teamId, (success, t, code) -> {
                if (success && t != null) {
                    if (t.isMyTeam()){
                        GroupChatDetailActivity.start(activity, teamId);
                    }
                } else {
                    ToastUtils2.showShortRes(com.dravator.ydrm.im.R.string.no_in_group);
                }
            });
        }
    }



    /**
     * Called by AppVersionUpdateFragment when the APK download finishes.
     */
    @Override
    public void downLoadSuccess() {
        installApk();
    }

    private void installApk(){
        // Builds the APK path from the external cache directory plus the last URL segment, slash
        // included. For example, ".../pkg/app-2.apk" becomes "<cache>/app-2.apk", so the
        // downloader must have saved the file at that same path.
        String downLoadFilePath = getExternalCacheDir().getPath() + downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        File file = new File(downLoadFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // The activity finishes once the installer has been launched.
        finish();
    }

    @Override
    public void handleVersionUpdateResult(VersionUpdateResult versionUpdateResult) {
        // The URL is stored even when no update is offered. Only isUpdate values 2 or 3 show the
        // update dialog; the value is passed along as its mode, and any other value does nothing
        // more.
        downloadUrl = versionUpdateResult.getDownUrl();
        int i = versionUpdateResult.getIsUpdate();
        if (i == 2 || i == 3) {
            AppVersionUpdateFragment updateFragment = AppVersionUpdateFragment.newInstance(getSupportFragmentManager(),
                    downloadUrl,
                    versionUpdateResult.getContent(),
                    i);
            updateFragment.setDownloadListener(MainActivity.this);
        }
    }

    @Override
    public void setPresenter(AppVersionWrapper.Presenter presenter) {
        this.versionPresenter = (AppVersionPresenter) presenter;
    }

    @Override
    public void handleContentExtendedInfo(ContentExtendedInfoResponse response) {
        // A null or empty label list returns early, so any tag list already saved is left as it
        // was.
        if (response == null || response.getLabelList() == null || response.getLabelList().size() == 0) {
            return;
        }
        List<ContentExtendedInfoResponse.LabelListBean> list = response.getLabelList();
        List<ContentExtendedInfoResponse.LabelListBean> tagList = new ArrayList<>();
        for (ContentExtendedInfoResponse.LabelListBean bean : list) {
            // Keeps only labels whose isAble and isHide are both 0. For example, labels with flags
            // (0,0), (1,0) and (0,1) leave only the first. The survivors are saved as JSON under
            // "sp_tag_list".
            if (bean.getIsAble() == 0 && bean.getIsHide() == 0) {
                tagList.add(bean);
            }
        }
        // 保存标签
        SpUtil.putString2(MainActivity.this, "sp_tag_list", JsonUtils.toJsonString(tagList));
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int i, String s) {
        // Any presenter error is shown as a short toast of the message, whichever request failed.
        ToastUtils2.showShort(s);
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of finishing, so this activity and its tabs
        // stay in the back stack.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * 判断应用进程是否在后台
     */
    private boolean isAppInBackground(Context context) {
        // Starts by assuming the app is in the background. Above KITKAT_WATCH it looks for a
        // foreground-importance process whose package list holds this package. On older versions
        // it compares the package of the top activity in the most recent task.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activeProcesses = processInfo.pkgList;
                    for (String activeProcess : activeProcesses) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }
        return isInBackground;
    }

    /**
     * API 26 and up require TYPE_APPLICATION_OVERLAY for overlay windows. API 23 to 25 use
     * TYPE_PHONE, and older versions use TYPE_TOAST.
     */
    private int getOverlayWindowType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            return WindowManager.LayoutParams.TYPE_TOAST;
        }
    }

    /**
     * Detaches the overlay and clears view so the next notice inflates and adds a fresh one.
     * showWm is set back to true even if removal throws, so the next show calls addView again.
     */
    private Runnable removeViewRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                wm.removeViewImmediate(view);
                view = null;
                showWm = true;
                view = null;
                showWm = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            showWm = true;
        }
    };

    /**
     * The message list is refreshed for every system notice, even one with empty content. A
     * non-empty notice in the background is posted to the status bar. In the foreground it shows
     * as a floating bar, except on API 23 and up without overlay permission. In that case the
     * permission popup is shown, at most once per activity instance, and the notice itself is not
     * shown.
     */
    public void handleSystemNotification(final NotificationMessage message) {
        messageFragment.onRefresh();
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            if (!isAppInBackground(mContext)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(mContext)) {
                        if (shouldShowPermissionPopup) {
                            if (popOpenPermission == null) {
                                popOpenPermission = new ProcessInfoPopup(mContext, this);
                                // Before each show, the popup is set to ignore outside touches but
                                // still close on back.
                                popOpenPermission.setOnBeforeShowCallback(new razerdp.basepopup.BasePopupWindow.OnBeforeShowCallback() {
                                    @Override
                                    public boolean onBeforeShow(View popupView, View anchorView, boolean isAnimate) {
                                        popOpenPermission.setAllowDismissWhenTouchOutside(false);
                                        popOpenPermission.setBackPressEnable(true);
                                        return true;
                                    }
                                });
                            }
                            popOpenPermission.showPopupWindow();
                            // The popup's delete view opens this package's overlay permission
                            // settings page and then closes the popup.
                            popOpenPermission.getDeleteView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                            Intent intent = new Intent( Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + AppUtils.getContext().getPackageName()));
                                            mContext.startActivity(intent);
                                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                            startActivityForResult(intent,101);
                                        }
                                    popOpenPermission.dismiss();
                                }
                            });
                            // Cleared after the first prompt, so later notices without permission
                            // are dropped silently until the activity is recreated.
                            shouldShowPermissionPopup = false;
                        }
                    } else {
                        showFloatingNotification(message);
                    }
                } else {
                        showFloatingNotification(message);
                }
            } else {
                showPushNotification(message);
            }
        }
    }

    /**
     * Reuses the inflated view, so only the title text changes between notices. Each call posts
     * another removal 3000 ms later without cancelling earlier ones. A second notice shown 1000 ms
     * after the first is therefore taken down by the first removal, at 3000 ms.
     */
    private void showFloatingNotification(final NotificationMessage message) {
        if (view == null) view = LayoutInflater.from(this).inflate(R.layout.item_notify, null);
        view.setEnabled(true);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(message.getContent());
        if (showWm) {
            wm.addView(view, layoutParams);
            showWm = false;
        } else {
            wm.updateViewLayout(view, layoutParams);
        }
        handler.postDelayed(removeViewRunnable, 3000);
        // The click disables the bar before opening the detail screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setEnabled(false);
                startDetail(message);
            }
        });
    }

    /**
     * Uses the notice's detail id as the channel id, or the package name when there is no detail.
     * On API 26 and up, a channel is created the first time an id is seen and reused afterwards.
     */
    private void showPushNotification(NotificationMessage message) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = message.getDetail() != null ? message.getDetail().getId() : getPackageName();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel importantChannel = manager.getNotificationChannel(channelId);
            if (importantChannel == null) {
                importantChannel = new NotificationChannel(
                        channelId, "PDMI Notifications", NotificationManager.IMPORTANCE_DEFAULT);
                importantChannel.setDescription(getResources().getString(R.string.app_name));
                importantChannel.enableLights(true);
                importantChannel.setLightColor(Color.RED);
                importantChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                importantChannel.enableVibration(true);
                manager.createNotificationChannel(importantChannel);
            }
        }

        // Tapping the notification starts SplashActivity with the message as "push_msg".
        // handleIntentSession later reads that extra to open the detail screen.
        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("push_msg", message);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses a single PendingIntent. A newer notice
        // replaces the extras of an older one, so a tap on the shown notification opens the latest
        // message.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification();
        notification.icon = R.mipmap.ic_launcher;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true).setPriority(1)
                    .setContentTitle(mContext.getResources().getString(R.string.app_name))
                    .setContentText(message.getContent());
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message.getContent()));
            Notification msgNotify = builder.build();
            // Notification id 1 is fixed, so each new notice replaces the previous one in the
            // status bar instead of stacking.
            manager.notify(1, msgNotify);
        } else {
            notification.defaults = Notification.DEFAULT_SOUND;
            if (pendingIntent != null) {
                notification.contentIntent = pendingIntent;
            }
            // The legacy path uses the bare Notification built above, with auto-cancel, the
            // default sound and the same tap intent.
            manager.notify(1, notification);
        }
    }

    /**
     * ProcessInfoPopup is built with this activity as its listener. A click on del_tv opens
     * overlay permission settings for this package and closes the popup.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.del_tv){
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + AppUtils.getContext().getPackageName()));
            mContext.startActivity(intent);
            popOpenPermission.dismiss();
        }
    }

    /**
     * True until the overlay permission popup has been shown once. See handleSystemNotification.
     */
    private boolean shouldShowPermissionPopup = true;

    @Override
    protected void onDestroy() {
        // Removes both NIM observers and the EventBus subscription, so no callbacks reach this
        // destroyed activity.
        super.onDestroy();
        observeNimMessages(false);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(MainPhotoSelectEvents event) {
        // Opens the gallery in image-only mode. The selection later returns to onActivityResult
        // with code 188.
        openPictureSelector(PictureMimeType.ofImage());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(VideoTypeEvents event) {
        isMaterialVideo = event.isMaterial();
    }

    /**
     * Receives the editor's output file path and passes it on to handleVideoOutPath.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onVideoEditCompleteEvent(VideoEditCompleteEvent videoEditCompleteEvent) {
        String path = videoEditCompleteEvent.getFilePath();
        handleVideoOutPath(path);
    }

    /**
     * A null path does nothing. Otherwise the video goes to QuickAudioActivity with FILE_TYPE 2.
     * FILE_SOURCE is 3 for material videos and 1 otherwise, and the same values are also written
     * to shared preferences as IS_SOURCE and FILE_SOURCE.
     */
    private void handleVideoOutPath(String path) {
        if (path != null) {
            Log.e("MainActivity", "生成短视频文件回调onVideoOutPath：" + path);
            Bundle bundle = new Bundle();
            bundle.putString("FILE_PATH", path);
            //置文件类型
            bundle.putInt("FILE_TYPE", 2);
            SpUtil.putBoolean2(AppUtils.getContext(), "IS_SOURCE", isMaterialVideo);
            if (isMaterialVideo) {
                //置文件来源
                bundle.putInt("FILE_SOURCE", 3);
                bundle.putBoolean("IS_SOURCE", true);
                SpUtil.putInt2(AppUtils.getContext(), "FILE_SOURCE", 3);
            } else {
                bundle.putInt("FILE_SOURCE", 1);
                SpUtil.putBoolean2(AppUtils.getContext(), "IS_SOURCE", false);
                SpUtil.putInt2(AppUtils.getContext(), "FILE_SOURCE", 1);
            }
            ARouter.getInstance().build("/video/QuickAudioActivity").withBundle("bundle", bundle).navigation(mContext);
        }
    }
}
