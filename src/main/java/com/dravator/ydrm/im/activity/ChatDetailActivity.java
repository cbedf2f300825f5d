/*
 * One-to-one chat screen. It sets its title from a name passed in the intent or from the contact's
 * profile. It hides the chat settings button when the cached profile carries a true isCenter
 * extension value. It hosts a ChatDetailFragment in P2P mode, with a session customization that
 * creates sticker attachments and runs a local anti-spam check before each send. initData does the
 * setup in order: read the extras, set the title, inspect the cached profile, then build the
 * customization before the fragment so the fragment receives it.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;
import com.dravator.ydrm.im.attachment.CatalogAttachment;
import com.dravator.ydrm.im.fragment.ChatDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 个人聊天页面
 */
public class ChatDetailActivity extends BaseMessageActivity {

    @BindView(R2.id.name_tv)
    TextView nameTv;

    @BindView(R2.id.chat_config)
    ImageView chat_config;

    /**
     * This field hides the inherited contactId. Both are filled from the same "contact_id" extra,
     * but this one is set later, in initData.
     */
    public String contactId;

    private String name;

    NimUserInfo userInfo;

    /**
     * Stays false unless the cached profile's extension map contains the isCenter key.
     */
    boolean isCenter;


    /**
     * 显示联系人名称，本地没有缓存时从服务器获取
     */
    private void showContactName(String account) {
        // Checks the SDK's local user cache first. Only when it has no entry does the method ask
        // the server.
        final UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo != null) {
            nameTv.setText(userInfo.getName());
        } else {
            NIMClient.getService(UserService.class).fetchUserInfo(new ArrayList<String>(Arrays.asList(account))).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> users, Throwable throwable) {
                    // Only the first returned user's name is used; the loop breaks after one pass.
                    // A failed call or an empty list falls back to showing the account.
                    if (code == ResponseCode.RES_SUCCESS && users != null && !users.isEmpty()) {
                        for (NimUserInfo u : users) {
                            UserInfo userInfo = u;
                            nameTv.setText(userInfo.getName());
                            break;
                        }
                    } else {
                        // Uses the contactId field rather than the account parameter. The two are
                        // equal when this method is called from initData.
                        nameTv.setText(contactId);
                    }
                }
            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_detail;
    }

    @Override
    protected void initData() {
        contactId = getIntent().getStringExtra("contact_id");

        name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            showContactName(contactId);
        }
        /**
         * 聊天界面标题：有传入的名称则显示该名称，否则先显示账号
         */
        nameTv.setText(TextUtils.isEmpty(name) ? contactId : name);

        // Returns null for a contact not yet in the local cache. The isCenter check is then
        // skipped and the settings button stays visible.
        userInfo = NIMClient.getService(UserService.class).getUserInfo(contactId);

        if (userInfo != null) {
            Map<String, Object> extensionMap = userInfo.getExtensionMap();
            if (extensionMap != null && !extensionMap.isEmpty()) {
                if (extensionMap.containsKey("isCenter")) {
                    // The stored value must be a non-null Boolean, or this unboxing cast throws.
                    isCenter = (boolean) extensionMap.get("isCenter");
                }
                if (isCenter) {
                    chat_config.setVisibility(View.GONE);
                }
            }
        }

        // 以下添加定制第三方表情
        sessionCustomization = new SessionCustomization() {
            @Override
            public MsgAttachment createStickerAttachment(String category, String item) {
                return new CatalogAttachment(category, item);
            }

            @Override
            public boolean isAllowSendMessage(IMMessage message) {
                // Returning false stops the message from being sent. The check may also rewrite
                // the message content before it is sent.
                return checkLocalAntiSpam(message);
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                super.onActivityResult(activity, requestCode, resultCode, data);
            }
        };
        // The customization is attached before the fragment is shown, so the fragment has it from
        // its first use.
        chatDetailFragment = ChatDetailFragment.newInstance(contactId, SessionTypeEnum.P2P);
        chatDetailFragment.setCustomization(sessionCustomization);
        showFragment(R.id.container, chatDetailFragment);
    }

    /**
     * 本地反垃圾：发送前检查文本是否违规
     */
    public static boolean checkLocalAntiSpam(IMMessage message) {
        // Passes "**" as the replacement text the SDK uses when it substitutes flagged words. A
        // null result lets the message through unchanged.
        LocalAntiSpamResult result = NIMClient.getService(MsgService.class).checkLocalAntiSpam(message.getContent(), "**");
        if (result == null) {
            return true;
        }
        // Operator 1 swaps in the replaced text and sends, 2 blocks the send, and 3 marks the
        // message with the client anti-spam flag and still sends it. Any other operator value lets
        // the message through as it is.
        switch (result.getOperator()) {
            case 1:
                // 用替换后的文本发送
                message.setContent(result.getContent());
                return true;
            case 2:
                // 禁止发送
                return false;
            case 3:
                message.setClientAntiSpam(true);
                return true;
            default:
                return true;
        }
    }


    @Override
    protected boolean enableSensor() {
        // The proximity sensor is never used on this screen, so audio does not switch to the
        // earpiece here.
        return false;
    }

    public static void start(Activity context, String id, String name) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("contact_id", id);
        // An empty name is left out of the intent, so initData sees it as missing and looks the
        // name up.
        if(!TextUtils.isEmpty(name)){
            intent.putExtra("name", name);
        }
        context.startActivity(intent);
    }

    public static void start(Activity context, String id) {
        start(context, id, null);
    }

    /**
     * The annotation uses R2 ids, while the comparisons below use R ids. Both refer to the same
     * views.
     */
    @OnClick({R2.id.back_rl, R2.id.chat_config})
    public void OnClick(View v) {
        int i = v.getId();
        if (i == R.id.back_rl) {
            finish();
        } else if (i == R.id.chat_config) {
            // Opens the settings screen for this contact in P2P mode, passing null as the last
            // argument.
            ChatConfigActivity.start(ChatDetailActivity.this, contactId, SessionTypeEnum.P2P, null);

        }
    }
}
