/*
 * Wires custom messages into the NIM UI kit and builds short text previews of messages.
 * registerRenderers installs CustomAttachmentParser and maps attachment classes to their view
 * holders. registerCustomizations installs a session listener, forward and revoke filters, and a
 * revoke observer. Both methods set process-wide state in NIMClient and NimUIKit and return
 * nothing. The filters test attachments with instanceof, so they only match custom messages once
 * the parser is registered. summarizeRecent and summarizeIndexRecord turn a recent contact or a
 * search hit into a one-line label.
 */
package com.dravator.ydrm.im.attachment;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.im.holder2.BlueFileMessageViewHolder;
import com.dravator.ydrm.im.holder2.FileMessageViewHolder;
import com.dravator.ydrm.im.holder2.MaterialMessageViewHolder;
import com.dravator.ydrm.im.attachment.holder.TipMessageViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static-only helper that holds no state of its own.
 */
public class ImAttachmentHelper {

    /**
     * 注册自定义消息的解析器
     */
    public static void registerRenderers() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
        // 注册文件、素材、稿件及提示消息的ViewHolder
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, FileMessageViewHolder.class);
        // Material and manuscript attachments are created by CustomAttachmentParser for type codes
        // 102 and 101, so these two mappings depend on that parser being registered.
        NimUIKit.registerMsgItemViewHolder(MaterialAttachment.class, MaterialMessageViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ManusAttachment.class, BlueFileMessageViewHolder.class);
        // All tip messages use one holder, regardless of their attachment class.
        NimUIKit.registerTipMsgViewHolder(TipMessageViewHolder.class);
    }

    /**
     * 设置会话中点击头像和转发过滤等
     */
    public static void registerCustomizations() {
        // 设置会话的其他监听器
        setupSessionListener();

        // 设置转发、撤回过滤器
        setupForwardFilter();
        setupRevokeFilter();

        // 消息撤回监听
        observeRevoke();
    }


    private static void setupForwardFilter() {
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Returning true excludes the message from forwarding. Custom URL-file and flag
                // messages are excluded, and so are robot messages whose attachment says the robot
                // sent them.
                if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                    if (message.getAttachment() instanceof UrlFileAttachment ||
                            message.getAttachment() instanceof FlagAttachment) {
                        return true;
                    }
                } else if (message.getMsgType() == MsgTypeEnum.robot && message.getAttachment() != null) {
                    // The cast assumes every robot-type message carries a RobotAttachment.
                    RobotAttachment robotAttachment = (RobotAttachment) message.getAttachment();
                    if (robotAttachment.isRobotSend()) {
                        return true;
                    }
                }

                // Everything else can be forwarded, including custom messages with other
                // attachment classes.
                return false;
            }
        });
    }

    private static void setupRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Flag messages are never revocable.
                if (message.getAttachment() != null && message.getAttachment() instanceof FlagAttachment) {
                    return true;
                }

                // Messages in a session whose id equals the logged-in user's id are also excluded
                // from revoking.
                String account = UserSession.getInstance().getUserId();
                if(account.equals(message.getSessionId())){
                    return true;
                }

                return false;
            }
        });
    }

    private static void observeRevoke(){
        // The second argument, true, registers the observer with the message service.
        Observer<RevokeMsgNotification> revokeObserver = new NimMessageRevokeObserver();
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, true);
    }

    private static void setupSessionListener() {
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // Avatar clicks on incoming messages that a robot sent do nothing; the cast
                // assumes a RobotAttachment as in the forward filter.
                if (message.getMsgType() == MsgTypeEnum.robot && message.getDirect() == MsgDirectionEnum.In) {
                    RobotAttachment robotAttachment = (RobotAttachment) message.getAttachment();
                    if (robotAttachment.isRobotSend()) {
                        return;
                    }
                }

                // Messages tagged in their remote extension with type "group", "manu" or "cmsManu"
                // also open nothing. For example, {"type":"manu"} returns at the check below.
                Map<String, Object> map = message.getRemoteExtension();
                if (null != map && !map.isEmpty() && map.containsKey("type")) {
                    // The cast assumes the "type" value is a String; any other value class would
                    // throw ClassCastException here.
                    String value = (String) map.get("type");

                    if (TextUtils.equals(value, "group") || TextUtils.equals(value, "manu") || TextUtils.equals(value, "cmsManu")) {
                        return;
                    }

                }

                // In every other case, the sender's account is passed as contactId to the contact
                // info screen through ARouter.
                ARouter.getInstance().build("/im/ContactInfoActivity")
                        .withString("contactId", message.getFromAccount())
                        .navigation();
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }
        });
    }

    /**
     * 根据最近联系人的消息类型返回摘要文本
     * 提示消息根据消息的Uuid查询短文本内容
     */
    public static String summarizeRecent(RecentContact recent) {
        //根据recent的消息类型展示不同的内容
        switch (recent.getMsgType()) {
            // Only text returns the message body. Media types map to fixed bracketed labels.
            case text:
                return recent.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case tip:
                // A RecentContact does not hold the tip text, so the full message is fetched by
                // its id. If nothing comes back, the generic notice label is shown instead.
                List<String> uuids = new ArrayList<>();
                uuids.add(recent.getRecentMessageId());
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && msgs.size() > 0) {
                    return msgs.get(0).getContent();
                } else {
                    return "[通知提醒]";
                }
            case notification:
                // Team notifications are rendered from the contact id, the sender and the
                // attachment. The cast assumes notification messages carry a
                // NotificationAttachment.
                return TeamNotificationHelper.getTeamNotificationText(recent.getContactId(), recent.getFromAccount(), (NotificationAttachment) recent.getAttachment());
            case robot:
                return "[机器人消息]";
            // Custom messages and any other unlisted type share one generic label.
            default:
                return "[自定义消息] ";
        }
    }

    /**
     *
     * 搜索页中搜索的消息内容
     * 提示消息根据消息的Uuid查询短文本内容
     */
    public static String summarizeIndexRecord(MsgIndexRecord record) {
        //根据Record的消息类型展示不同的内容
        switch (record.getMessage().getMsgType()) {
            // Same mapping as summarizeRecent, but every value is read from the search hit's
            // message.
            case text:
                return record.getMessage().getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case tip:
                // The tip lookup uses the hit message's own uuid, falling back to the generic
                // notice label when nothing is found.
                List<String> uuids = new ArrayList<>();
                uuids.add(record.getMessage().getUuid());
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if(msgs != null && msgs.size() > 0) {
                    return msgs.get(0).getContent();
                } else {
                    return "[通知提醒]";
                }
            case notification:
                // Here the session id stands in for the contact id that summarizeRecent takes from
                // the RecentContact.
                return TeamNotificationHelper.getTeamNotificationText(record.getMessage().getSessionId(), record.getMessage().getFromAccount(), (NotificationAttachment) record.getMessage().getAttachment());
            case robot:
                return "[机器人消息]";
            default:
                return "[自定义消息] ";
        }
    }
}
