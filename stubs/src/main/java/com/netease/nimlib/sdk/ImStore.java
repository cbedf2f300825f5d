// Stand-in for the NIM SDK's services (not served here): one in-process store behind AuthService, MsgService,
// TeamService, UserService and their observers. Each account has its own message box and recent list; a
// message sent is stored, copied (through the attachment parsers) into its receivers' boxes and observers
// fire. The shared store is the backend stand-in's IM paths (ImRemote); with no server it works locally.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ImStore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, TeamService,
        TeamServiceObserver, UserService {
    static final ImStore STORE = new ImStore();

    /** For the UIKit stand-in: its caches read the store. */
    public static ImStore get() {
        return STORE;
    }

    private final ScheduledExecutorService io = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "nim-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, List<TeamMember>> members = new HashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final List<MsgAttachmentParser> parsers = new ArrayList<>();
    private final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private final ImRemote remote = new ImRemote(this);
    private Context context;
    private String chattingKey;
    volatile String account;
    volatile StatusCode status = StatusCode.UNLOGIN;
    private long teamSeq;
    private boolean polling;

    /** One account's local database: its messages and its recent sessions. */
    static final class Box {
        final List<IMMessage> msgs = new ArrayList<>();
        final Map<String, RecentContact> recents = new LinkedHashMap<>();
    }

    /** A failure with an SDK code. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code) {
            super("code " + code);
            this.code = code;
        }
    }

    /** Result of a call, delivered to its callback on the main thread. */
    static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private int code;
        private T value;
        private Throwable error;

        synchronized void complete(int code, T value, Throwable error) {
            this.code = code;
            this.value = value;
            this.error = error;
            done = true;
            deliver();
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            deliver();
        }

        private void deliver() {
            final RequestCallback<T> c = callback;
            if (!done || c == null) {
                return;
            }
            callback = null;
            main(() -> {
                if (error != null) {
                    c.onException(error);
                } else if (code == ResponseCode.RES_SUCCESS) {
                    c.onSuccess(value);
                } else {
                    c.onFailed(code);
                }
            });
        }

        /**
         * abort never stops the task and always returns false, whereas the NIM SDK's abort cancels
         * the request or transfer still in progress.
         */
        @Override
        public boolean abort() {
            return false;
        }
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs a call off the main thread (it may reach the server) and delivers its result. */
    private <T> Future<T> run(Callable<T> call) {
        Future<T> f = new Future<>();
        io.execute(() -> {
            try {
                f.complete(ResponseCode.RES_SUCCESS, call.call(), null);
            } catch (Fail e) {
                f.complete(e.code, null, null);
            } catch (Throwable e) {
                f.complete(ResponseCode.RES_EXCEPTION, null, e);
            }
        });
        return f;
    }

    synchronized void init(Context context, SDKOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        remote.init(this.context);
        if (polling) {
            return;
        }
        polling = true;
        io.scheduleWithFixedDelay(() -> {
            if (status == StatusCode.LOGINED) {
                remote.pull(account);
            }
        }, 1500, 1500, TimeUnit.MILLISECONDS);
    }

    String storageRoot() {
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "nim").getPath();
    }

    private synchronized Box box(String acc) {
        Box b = boxes.get(acc);
        if (b == null) {
            boxes.put(acc, b = new Box());
        }
        return b;
    }

    // ---------------------------------------------------------------- observers

    private synchronized void observe(String key, Observer<?> o, boolean register) {
        List<Observer<?>> list = observers.get(key);
        if (list == null) {
            observers.put(key, list = new ArrayList<>());
        }
        list.remove(o);
        if (register) {
            list.add(o);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private synchronized void fire(String key, Object event) {
        List<Observer<?>> list = observers.get(key);
        if (list == null) {
            return;
        }
        for (Observer o : new ArrayList<>(list)) {
            main(() -> o.onEvent(event));
        }
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe("status", observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe("receive", observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe("msgStatus", observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe("recent", observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        observe("recentDeleted", observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        observe("revoke", observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe("custom", observer, register);
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        observe("team", observer, register);
    }

    private void setStatus(StatusCode code) {
        status = code;
        fire("status", code);
    }

    // ---------------------------------------------------------------- auth

    /** Checks the account and IM token with the server; with no server a non-empty token is taken. */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        setStatus(StatusCode.LOGINING);
        return run(() -> {
            Integer code = remote.login(info.getAccount(), info.getToken());
            int c = code != null ? code : TextUtils.isEmpty(info.getToken()) ? ResponseCode.RES_EUIDPASS : ResponseCode.RES_SUCCESS;
            if (c != ResponseCode.RES_SUCCESS) {
                account = null;
                setStatus(c == ResponseCode.RES_EUIDPASS ? StatusCode.PWD_ERROR : StatusCode.FORBIDDEN);
                throw new Fail(c);
            }
            remote.fetchTeam(null);
            setStatus(StatusCode.LOGINED);
            remote.pull(info.getAccount());
            return info;
        });
    }

    @Override
    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    /** The server says another device took the account. */
    void kickOut() {
        account = null;
        setStatus(StatusCode.KICKOUT);
    }

    // ---------------------------------------------------------------- messages

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        synchronized (this) {
            parsers.add(parser);
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage m, boolean resend) {
        final String me = account;
        if (m.fromAccount == null) {
            m.fromAccount = me;
        }
        m.status = MsgStatusEnum.sending;
        if (me != null && (!resend || queryMessageListByUuidBlock(Collections.singletonList(m.uuid)).isEmpty())) {
            store(me, m, false);
        }
        return run(() -> {
            deliver(me, m);
            return null;
        });
    }

    /** Sends a message already in the sender's box: to the server, else into each receiver's box. */
    private void deliver(String me, IMMessage m) throws Exception {
        try {
            if (me == null || m.sessionType == SessionTypeEnum.Team && !isMember(m.sessionId, me)) {
                throw new Fail(ResponseCode.RES_FORBIDDEN);
            }
            if (m.attachment instanceof FileAttachment) {
                upload((FileAttachment) m.attachment);
            }
            if (!remote.send(toJson(m))) {
                for (String to : receivers(m)) {
                    if (!to.equals(me)) {
                        store(to, copy(m, to), true);
                    }
                }
            }
            m.status = MsgStatusEnum.success;
        } catch (Exception e) {
            m.status = MsgStatusEnum.fail;
            throw e;
        } finally {
            touch(me, m, false);
            fire("msgStatus", m);
        }
    }

    /** A team notification from the signed-in account, sent at once (called on the store's thread). */
    private void notify(String tid, NotificationType type, List<String> targets) throws Exception {
        IMMessage n = new IMMessage();
        n.sessionId = tid;
        n.sessionType = SessionTypeEnum.Team;
        n.msgType = MsgTypeEnum.notification;
        n.fromAccount = account;
        n.attachment = new NotificationAttachment(type, targets);
        store(account, n, false);
        deliver(account, n);
    }

    /** Puts the file where receivers can fetch it: on the server, else into the store's own folder. */
    private void upload(FileAttachment a) throws Exception {
        String path = a.getPath();
        if (!TextUtils.isEmpty(a.getUrl()) || path == null) {
            return;
        }
        String url = remote.upload(new File(path));
        if (url == null) {
            File dest = new File(storageRoot(), "upload/" + java.util.UUID.randomUUID() + "-" + new File(path).getName());
            copyFile(new File(path), dest);
            url = android.net.Uri.fromFile(dest).toString();
        }
        a.setUrl(url);
    }

    static void copyFile(File from, File to) throws java.io.IOException {
        to.getParentFile().mkdirs();
        java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    private synchronized List<String> receivers(IMMessage m) {
        List<String> to = new ArrayList<>();
        if (m.sessionType == SessionTypeEnum.Team) {
            for (TeamMember tm : members(m.sessionId)) {
                to.add(tm.account);
            }
        } else {
            to.add(m.sessionId);
        }
        return to;
    }

    /** A message the server delivered to the signed-in account. */
    void received(JSONObject json) {
        String me = account;
        if (me == null) {
            return;
        }
        IMMessage m = fromJson(json, me);
        if (!queryMessageListByUuidBlock(Collections.singletonList(m.uuid)).isEmpty()) {
            return;
        }
        store(me, m, !me.equals(m.fromAccount));
        if (m.msgType == MsgTypeEnum.notification) {
            remote.fetchTeam(m.sessionId);
            Team t = team(m.sessionId);
            if (t != null) {
                fire("team", new ArrayList<>(Collections.singletonList(t)));
            }
        }
    }

    /** Adds a message to an account's box and recent list; observers fire when that account is signed in. */
    private void store(String acc, IMMessage m, boolean incoming) {
        synchronized (this) {
            box(acc).msgs.add(m);
        }
        touch(acc, m, incoming);
        if (incoming && acc.equals(account)) {
            fire("receive", new ArrayList<>(Collections.singletonList(m)));
        }
    }

    private static String key(String id, SessionTypeEnum type) {
        return type + "/" + id;
    }

    private void touch(String acc, IMMessage m, boolean incoming) {
        if (acc == null || m.msgType == MsgTypeEnum.undef) {
            return;
        }
        RecentContact r;
        synchronized (this) {
            Map<String, RecentContact> recents = box(acc).recents;
            String k = key(m.sessionId, m.sessionType);
            r = recents.remove(k);
            if (r == null) {
                r = new RecentContact();
                r.contactId = m.sessionId;
                r.sessionType = m.sessionType;
            }
            recents.put(k, r);
            r.fromAccount = m.fromAccount;
            r.recentMessageId = m.uuid;
            r.msgType = m.msgType;
            r.msgStatus = m.status;
            r.content = m.content;
            r.time = m.time;
            r.attachment = m.attachment;
            if (incoming && !(acc.equals(account) && k.equals(chattingKey))) {
                r.unreadCount++;
            }
        }
        if (acc.equals(account)) {
            fire("recent", new ArrayList<>(Collections.singletonList(r)));
        }
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return run(this::queryRecentContactsBlock);
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = account == null ? new ArrayList<>() : new ArrayList<>(box(account).recents.values());
        Collections.sort(list, (a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum type) {
        return account == null ? null : box(account).recents.get(key(contactId, type));
    }

    @Override
    public synchronized void updateRecent(RecentContact recent) {
        if (account != null) {
            box(account).recents.put(key(recent.contactId, recent.sessionType), recent);
        }
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        synchronized (this) {
            if (account == null || box(account).recents.remove(key(recent.contactId, recent.sessionType)) == null) {
                return;
            }
        }
        fire("recentDeleted", recent);
    }

    @Override
    public void clearUnreadCount(String id, SessionTypeEnum type) {
        RecentContact r = queryRecentContact(id, type);
        if (r != null && r.unreadCount > 0) {
            r.unreadCount = 0;
            fire("recent", new ArrayList<>(Collections.singletonList(r)));
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (RecentContact r : queryRecentContactsBlock()) {
            n += r.unreadCount;
        }
        return n;
    }

    @Override
    public void setChattingAccount(String id, SessionTypeEnum type) {
        chattingKey = id == null ? null : key(id, type);
        if (id != null) {
            clearUnreadCount(id, type);
        }
    }

    /** The signed-in account's messages of one session, oldest first. */
    private synchronized List<IMMessage> session(String id, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        if (account != null) {
            for (IMMessage m : box(account).msgs) {
                if (m.sessionType == type && TextUtils.equals(m.sessionId, id)) {
                    list.add(m);
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(a.time, b.time));
        return list;
    }

    /** Messages of the anchor's session older (or newer) than the anchor; an anchor of time 0 means "from the end". */
    private List<IMMessage> around(IMMessage anchor, boolean older) {
        List<IMMessage> all = session(anchor.sessionId, anchor.sessionType);
        int at = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).uuid.equals(anchor.uuid)) {
                at = i;
            }
        }
        List<IMMessage> out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            IMMessage m = all.get(i);
            boolean before = at >= 0 ? i < at : anchor.time == 0 || m.time < anchor.time;
            boolean after = at >= 0 ? i > at : m.time > anchor.time;
            if (older ? before : after) {
                out.add(m);
            }
        }
        return out;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return run(() -> {
            boolean older = direction == QueryDirectionEnum.QUERY_OLD;
            List<IMMessage> list = around(anchor, older);
            list = older ? list.subList(Math.max(0, list.size() - limit), list.size()) : list.subList(0, Math.min(limit, list.size()));
            list = new ArrayList<>(list);
            if (!asc) {
                Collections.reverse(list);
            }
            return list;
        });
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> list = new ArrayList<>();
        if (account != null) {
            for (IMMessage m : box(account).msgs) {
                if (uuids.contains(m.uuid)) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** Full-text search in the anchor's session: text containing the keyword, or sent by one of the accounts; newest first. */
    @Override
    public InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit) {
        return run(() -> {
            List<IMMessage> list = around(anchor, true);
            Collections.reverse(list);
            List<IMMessage> out = new ArrayList<>();
            String k = keyword == null ? "" : keyword.toLowerCase();
            for (IMMessage m : list) {
                boolean text = !k.isEmpty() && m.content != null && m.content.toLowerCase().contains(k);
                if ((text || fromAccounts != null && fromAccounts.contains(m.fromAccount)) && out.size() < limit) {
                    out.add(m);
                }
            }
            return out;
        });
    }

    @Override
    public synchronized void clearChattingHistory(String id, SessionTypeEnum type) {
        if (account != null) {
            box(account).msgs.removeAll(session(id, type));
        }
    }

    /** No local word list is set up, so nothing matches (operator 0). */
    @Override
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return new LocalAntiSpamResult(0, content);
    }

    /** Fetches the attachment's stored file to its save path; status observers see the transfer. */
    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage m, boolean thumb) {
        // The thumb argument is never read, so the full file is fetched even when thumb is true;
        // the NIM SDK fetches only the thumbnail in that case.
        if (!(m.attachment instanceof FileAttachment)) {
            Future<Void> f = new Future<>();
            f.complete(ResponseCode.RES_EPARAM, null, null);
            return f;
        }
        FileAttachment a = (FileAttachment) m.attachment;
        m.attachStatus = AttachStatusEnum.transferring;
        fire("msgStatus", m);
        return run(() -> {
            try {
                File dest = new File(a.getPathForSave());
                String url = a.getUrl();
                if (url == null) {
                    throw new Fail(ResponseCode.RES_ENONEXIST);
                }
                if (url.startsWith("file:")) {
                    copyFile(new File(android.net.Uri.parse(url).getPath()), dest);
                } else if (!remote.download(url, dest)) {
                    throw new Fail(ResponseCode.RES_ENONEXIST);
                }
                a.setPath(dest.getPath());
                m.attachStatus = AttachStatusEnum.transferred;
                return null;
            } catch (Exception e) {
                m.attachStatus = AttachStatusEnum.fail;
                throw e;
            } finally {
                fire("msgStatus", m);
            }
        });
    }

    /** A message kept only on this device (the UIKit's revoke tips). */
    public void saveLocal(IMMessage m) {
        if (account != null) {
            store(account, m, false);
        }
    }

    /** A revoke the server reports: the message leaves the box and revoke observers fire. */
    void revoked(String uuid, String by) {
        List<IMMessage> found = queryMessageListByUuidBlock(Collections.singletonList(uuid));
        if (!found.isEmpty()) {
            synchronized (this) {
                box(account).msgs.remove(found.get(0));
            }
            fire("revoke", new RevokeMsgNotification(found.get(0), by));
        }
    }

    void customNotification(JSONObject json) {
        CustomNotification n = new CustomNotification();
        n.sessionId = json.optString("sessionId", null);
        n.fromAccount = json.optString("from", null);
        n.content = json.optString("content", null);
        n.time = json.optLong("time", System.currentTimeMillis());
        fire("custom", n);
    }

    // ---------------------------------------------------------------- message <-> JSON

    JSONObject toJson(IMMessage m) throws Exception {
        JSONObject o = new JSONObject().put("uuid", m.uuid).put("to", m.sessionId).put("sessionType", m.sessionType.name())
                .put("from", m.fromAccount).put("type", m.msgType.name()).put("content", m.content).put("time", m.time)
                .put("pushContent", m.pushContent);
        if (m.attachment != null) {
            o.put("attach", m.attachment.toJson(true));
        }
        if (m.remoteExtension != null) {
            o.put("ext", new JSONObject(m.remoteExtension));
        }
        return o;
    }

    /** A message as the account sees it: a one-to-one message's session is the other side. */
    IMMessage fromJson(JSONObject o, String viewer) {
        IMMessage m = new IMMessage();
        m.uuid = o.optString("uuid");
        m.sessionType = SessionTypeEnum.valueOf(o.optString("sessionType", "P2P"));
        m.fromAccount = o.optString("from", null);
        m.sessionId = m.sessionType == SessionTypeEnum.P2P && !viewer.equals(m.fromAccount) ? m.fromAccount : o.optString("to", null);
        m.msgType = MsgTypeEnum.valueOf(o.optString("type", "text"));
        m.content = o.optString("content", null);
        m.pushContent = o.optString("pushContent", null);
        m.time = o.optLong("time");
        m.status = MsgStatusEnum.success;
        m.attachment = parseAttach(m.msgType, o.optString("attach", null));
        JSONObject ext = o.optJSONObject("ext");
        if (ext != null) {
            m.remoteExtension = toMap(ext);
        }
        return m;
    }

    private IMMessage copy(IMMessage m, String viewer) throws Exception {
        return fromJson(toJson(m), viewer);
    }

    private MsgAttachment parseAttach(MsgTypeEnum type, String attach) {
        if (attach == null) {
            return null;
        }
        switch (type) {
            case file:
            case image:
            case video:
            case audio:
                return FileAttachment.fromJson(attach);
            case notification:
                return NotificationAttachment.fromJson(attach);
            default:
                List<MsgAttachmentParser> list;
                synchronized (this) {
                    list = new ArrayList<>(parsers);
                }
                for (MsgAttachmentParser p : list) {
                    MsgAttachment a = p.parse(attach);
                    if (a != null) {
                        return a;
                    }
                }
                return null;
        }
    }

    static Map<String, Object> toMap(JSONObject o) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = o.opt(k);
            map.put(k, v instanceof JSONObject ? toMap((JSONObject) v) : v == JSONObject.NULL ? null : v);
        }
        return map;
    }

    // ---------------------------------------------------------------- teams

    private synchronized List<TeamMember> members(String tid) {
        List<TeamMember> list = members.get(tid);
        if (list == null) {
            members.put(tid, list = new ArrayList<>());
        }
        return list;
    }

    synchronized boolean isMember(String tid, String acc) {
        for (TeamMember m : members(tid)) {
            if (m.account.equals(acc)) {
                return true;
            }
        }
        return false;
    }

    /** The team as the signed-in account sees it (myTeam), or null. */
    public synchronized Team team(String tid) {
        Team t = teams.get(tid);
        if (t != null) {
            t.memberCount = members(tid).size();
            t.myTeam = account != null && isMember(tid, account);
        }
        return t;
    }

    /** The teams the signed-in account belongs to. */
    public synchronized List<Team> myTeams() {
        List<Team> list = new ArrayList<>();
        for (String tid : teams.keySet()) {
            if (team(tid).myTeam) {
                list.add(teams.get(tid));
            }
        }
        return list;
    }

    public synchronized List<TeamMember> teamMembers(String tid) {
        return new ArrayList<>(members(tid));
    }

    private static TeamMember member(String tid, String acc, TeamMemberType type) {
        TeamMember m = new TeamMember();
        m.tid = tid;
        m.account = acc;
        m.type = type;
        m.joinTime = System.currentTimeMillis();
        return m;
    }

    /** A team the server holds, kept here as it says. */
    synchronized void putTeam(JSONObject o) {
        Team t = teams.get(o.optString("id"));
        if (t == null) {
            t = new Team();
            t.id = o.optString("id");
            teams.put(t.id, t);
        }
        t.name = o.optString("name", null);
        t.icon = o.optString("icon", null);
        t.creator = o.optString("owner", null);
        t.extension = o.optString("extension", null);
        t.extServer = o.optString("extServer", null);
        t.announcement = o.optString("announcement", null);
        t.introduce = o.optString("introduce", null);
        t.type = TeamTypeEnum.valueOf(o.optString("type", "Normal"));
        t.createTime = o.optLong("createTime");
        JSONArray accs = o.optJSONArray("members");
        List<TeamMember> list = members(t.id);
        list.clear();
        for (int i = 0; accs != null && i < accs.length(); i++) {
            String acc = accs.optString(i);
            list.add(member(t.id, acc, acc.equals(t.creator) ? TeamMemberType.Owner : TeamMemberType.Normal));
        }
    }

    synchronized JSONObject teamJson(String tid) throws Exception {
        Team t = teams.get(tid);
        JSONArray accs = new JSONArray();
        for (TeamMember m : members(tid)) {
            accs.put(m.account);
        }
        return new JSONObject().put("id", t.id).put("name", t.name).put("icon", t.icon).put("owner", t.creator)
                .put("extension", t.extension).put("extServer", t.extServer).put("announcement", t.announcement)
                .put("introduce", t.introduce).put("type", t.type.name()).put("createTime", t.createTime).put("members", accs);
    }

    /** Saves the team on the server and tells the team a notification message. */
    private Team changed(String tid, NotificationType type, List<String> targets) throws Exception {
        remote.saveTeam(teamJson(tid));
        notify(tid, type, targets);
        Team t = team(tid);
        fire("team", new ArrayList<>(Collections.singletonList(t)));
        return t;
    }

    @Override
    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> accounts) {
        final String me = account;
        return run(() -> {
            if (me == null) {
                throw new Fail(ResponseCode.RES_FORBIDDEN);
            }
            Team t = new Team();
            synchronized (this) {
                t.id = String.valueOf(System.currentTimeMillis() / 1000 * 100 + teamSeq++ % 100);
                t.type = type;
                t.creator = me;
                t.createTime = System.currentTimeMillis();
                teams.put(t.id, t);
                for (Map.Entry<TeamFieldEnum, Serializable> e : fields.entrySet()) {
                    set(t, e.getKey(), e.getValue());
                }
                members(t.id).add(member(t.id, me, TeamMemberType.Owner));
                for (String acc : accounts) {
                    if (!acc.equals(me)) {
                        members(t.id).add(member(t.id, acc, TeamMemberType.Normal));
                    }
                }
            }
            changed(t.id, NotificationType.InviteMember, accounts);
            return new CreateTeamResult(t, new ArrayList<>());
        });
    }

    private static void set(Team t, TeamFieldEnum field, Serializable value) {
        String s = value instanceof String ? (String) value : null;
        switch (field) {
            case Name: t.name = s; break;
            case Icon: t.icon = s; break;
            case Introduce: t.introduce = s; break;
            case Announcement: t.announcement = s; break;
            case Extension: t.extension = s; break;
            case Ext_Server: t.extServer = s; break;
            default: break;
        }
    }

    private Team known(String tid) throws Fail {
        if (team(tid) == null) {
            remote.fetchTeam(tid);
        }
        Team t = team(tid);
        if (t == null) {
            throw new Fail(ResponseCode.RES_ENONEXIST);
        }
        return t;
    }

    @Override
    public InvocationFuture<Team> queryTeam(String tid) {
        return run(() -> known(tid));
    }

    @Override
    public InvocationFuture<Team> searchTeam(String tid) {
        return run(() -> {
            remote.fetchTeam(tid);
            return known(tid);
        });
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        return run(() -> {
            known(tid);
            List<String> accs = new ArrayList<>();
            for (TeamMember m : teamMembers(tid)) {
                accs.add(m.account);
            }
            remote.fetchUsers(accs); // members' user info comes with the list, as the UIKit's member cache has it
            return teamMembers(tid);
        });
    }

    /** Adds the accounts; the answer lists the ones that could not be added (none here). */
    @Override
    public InvocationFuture<List<String>> addMembers(String tid, List<String> accounts) {
        return run(() -> {
            Team t = known(tid);
            if (!t.myTeam) {
                throw new Fail(ResponseCode.RES_FORBIDDEN);
            }
            List<String> added = new ArrayList<>();
            synchronized (this) {
                for (String acc : accounts) {
                    if (!isMember(tid, acc)) {
                        members(tid).add(member(tid, acc, TeamMemberType.Normal));
                        added.add(acc);
                    }
                }
            }
            changed(tid, NotificationType.InviteMember, added);
            return new ArrayList<>();
        });
    }

    @Override
    public InvocationFuture<Void> updateTeam(String tid, TeamFieldEnum field, Serializable value) {
        return run(() -> {
            if (!known(tid).myTeam) {
                throw new Fail(ResponseCode.RES_FORBIDDEN);
            }
            synchronized (this) {
                set(teams.get(tid), field, value);
            }
            changed(tid, NotificationType.UpdateTeam, null);
            return null;
        });
    }

    @Override
    public InvocationFuture<Void> quitTeam(String tid) {
        final String me = account;
        return run(() -> {
            if (!known(tid).myTeam) {
                throw new Fail(ResponseCode.RES_FORBIDDEN);
            }
            notify(tid, NotificationType.LeaveTeam, Collections.singletonList(me));
            synchronized (this) {
                members(tid).removeIf(m -> m.account.equals(me));
            }
            remote.saveTeam(teamJson(tid));
            fire("team", new ArrayList<>(Collections.singletonList(team(tid))));
            return null;
        });
    }

    // ---------------------------------------------------------------- users

    @Override
    public synchronized NimUserInfo getUserInfo(String acc) {
        return users.get(acc);
    }

    synchronized void putUser(JSONObject o) {
        NimUserInfo u = new NimUserInfo();
        u.account = o.optString("accid");
        u.name = o.optString("name", null);
        u.avatar = o.optString("icon", null);
        u.email = o.optString("email", null);
        u.mobile = o.optString("mobile", null);
        users.put(u.account, u);
    }

    /** Fetches the users from the backend's user list; with no server, an account stands for itself. */
    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return run(() -> {
            remote.fetchUsers(accounts);
            List<NimUserInfo> list = new ArrayList<>();
            synchronized (this) {
                for (String acc : accounts) {
                    NimUserInfo u = users.get(acc);
                    if (u == null && !remote.online()) {
                        u = new NimUserInfo();
                        u.account = acc;
                        users.put(acc, u);
                    }
                    if (u != null) {
                        list.add(u);
                    }
                }
            }
            return list;
        });
    }
}
