// Stand-in for the app's backend gateway (mtwgateway/..., rmcontentapi/..., sceneapi/...; not available here):
// a localhost server that keeps what the app saves in memory, seeded from seed.json. Paths, params and
// reply shapes are taken from dao/api*, dao/model/params and dao/model/response. Also an IM store (stub/im/...).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendStub {
    interface Op {
        JsonObject run(Req r) throws Exception;
    }

    /** Token lifetime; LoginBean.timestamp is the expiry in ms (TokenAwareClient re-logins once a request is newer). */
    static final long TTL = 7L * 24 * 3600 * 1000;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private RoomSockets sockets;
    private final Map<String, Op> routes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), keys = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private static final String RTC_APP = "stub-rtc";
    private final String rtcKey = UUID.randomUUID().toString();
    private long seq = 50000;

    public static void main(String[] args) throws Exception {
        BackendStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("backend stand-in on " + s.url());
    }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded afresh from seed.json. */
    public static BackendStub start(int port) throws Exception {
        return new BackendStub(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with trailing slash, e.g. http://127.0.0.1:8686/ (value for gateway.url / ydrm.gateway). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        sockets.close();
    }

    private BackendStub(int port) throws Exception {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                BackendStub.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> l = t(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) l.add(x.getAsJsonObject());
        }
        routes();
        files.put("app.apk", "stand-in apk".getBytes(StandardCharsets.UTF_8));
        // the legal pages the app opens at <gateway>html/... (Splash consent, login links)
        for (String[] p : new String[][]{{"serviceSummary", "用户服务协议"}, {"serviceSummary-rmcb", "用户服务协议"}, {"privacy", "隐私政策"}})
            files.put(p[0] + ".html", ("<html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head><body><h3>" + p[1]
                    + "</h3><p>本页由后端替身提供。</p><a href=\"privacy.html\">隐私政策</a></body></html>").getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        sockets = new RoomSockets(id -> { synchronized (this) { return byId("users", id); } });
        server.createContext("/", this::handle);
        server.start();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            byte[] out;
            String type = "application/json;charset=utf-8";
            int code = 200;
            if (ex.getRequestURI().getPath().contains("yxim/websocket/room/")) { // the RTC sockets: RoomSockets
                ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + sockets.port() + ex.getRequestURI().getPath());
                ex.sendResponseHeaders(307, -1);
                return;
            }
            if (ex.getRequestMethod().equals("PUT")) { // OSS PutObject, path style /<bucket>/<key> (signature not checked)
                byte[] body = ex.getRequestBody().readAllBytes();
                synchronized (this) {
                    // Real OSS returns a stored object on a GET to the same /<bucket>/<key> path.
                    // Here the body is only put in the files map under that path without its
                    // leading slash, and handle reads that map only for files/ and html/ paths, so
                    // a GET on the upload path itself gets the route table's 404.
                    files.put(ex.getRequestURI().getPath().substring(1), body);
                }
                // OSS answers a simple PutObject with the body's MD5 in uppercase hex as its ETag.
                // This ETag is instead a name-based UUID made from the bytes: it is equal for
                // equal bodies but has another form.
                ex.getResponseHeaders().set("ETag", "\"" + UUID.nameUUIDFromBytes(body) + "\"");
                ex.sendResponseHeaders(200, -1);
                return;
            }
            synchronized (this) {
                Req r = new Req(ex);
                if (r.path.startsWith("files/") || r.path.startsWith("html/")) {
                    out = files.get(URLDecoder.decode(r.path.substring(r.path.indexOf('/') + 1), "UTF-8"));
                    code = out == null ? 404 : 200;
                    if (out == null) out = new byte[0];
                    else type = String.valueOf(URLConnection.guessContentTypeFromName(r.path));
                } else {
                    Op op = routes.get(r.path);
                    JsonObject res;
                    if (op == null) {
                        code = 404;
                        res = fail(404, "no such path: " + r.path);
                    } else {
                        String uid = tokens.get(r.get("token"));
                        r.user = uid == null ? null : byId("users", uid);
                        boolean open = r.path.startsWith("mtwApi/login/") || r.path.startsWith("stub/")
                                || r.path.startsWith("sceneapi/api/scene/live/live") || r.path.endsWith("getLiveFlowList")
                                || r.path.contains("appVersion") || r.path.contains("feedback") || r.path.contains("doMThird");
                        res = r.user == null && !open ? fail(403, "登录已失效，请重新登录") : op.run(r);
                    }
                    out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                byte[] b = GSON.toJson(fail(500, String.valueOf(t))).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- the path table

    private void r(String path, Op op) {
        routes.put(path, op);
    }

    private void routes() {
        // users / login (dao/api2/UserApi, dao/api/LoginApi)
        r("mtwApi/login/multi-stage/pre/login", r -> accounts(r, checkPass(r)));
        r("mtwApi/login/multi-stage/start/login", r -> { // keeps the device's push client id
            JsonObject u = userByKey(r);
            return login(u == null ? null : copy(u, r, "getuiId"));
        });
        r("mtwApi/login/login", r -> login(first(checkPass(r))));
        r("mtwApi/login/sendMessage", this::sendCode);
        r("mtwApi/login/sendMessageOfThird", this::sendCode);
        r("mtwApi/login/checkMessage", r -> checkCode(r, false) ? ok() : fail(500, "验证码错误"));
        r("mtwApi/login/checkMessageOfReporter", r -> !checkCode(r, true) ? fail(500, "验证码错误")
                : login(first(where(t("users"), u -> s(u, "telephone").equals(r.get("telephone"))))));
        r("mtwApi/login/multi-stage/pre/changePwd", r -> checkCode(r, true) ? accounts(r, where(t("users"),
                u -> s(u, "telephone").equals(r.get("telephone")))) : fail(500, "验证码错误"));
        r("mtwApi/login/multi-stage/start/changePwd", r -> setPass(userByKey(r) == null ? List.of() : List.of(userByKey(r)), r));
        r("mtwApi/login/changePassWord", r -> checkCode(r, true) ? setPass(where(t("users"),
                u -> s(u, "telephone").equals(r.get("telephone"))), r) : fail(500, "验证码错误"));
        r("mtwApi/login/checkFirstPass", this::firstPass);
        r("mtwApi/login/logOut", r -> {
            tokens.remove(r.get("token"));
            return ok();
        });
        r("mtwApi/api/member/v2/doMThirdLoginout", r -> {
            tokens.remove(r.get("token"));
            return ok();
        });
        r("mtwApi/feedback/doFeedback", r -> ok("id", save("feedback", copy(new JsonObject(), r, "contactInfo", "siteId", "type", "content", "userId"))));
        r("rmcbConfigApi/center/mail/getPersonalInformation", r -> {
            JsonObject u = byId("users", r.any("id", "userId"));
            JsonObject o = ok("userInfo", u == null ? null : view(u));
            o.addProperty("company", s(r.user, "lesseeName"));
            o.addProperty("isContacts", u != null && has(r.user, "contacts", s(u, "id")));
            return o;
        });
        r("rmcbConfigApi/center/mail/uploadHeadimg", r -> {
            if (r.files.isEmpty()) return fail(500, "请选择图片");
            String url = store(r).get(0);
            r.user.addProperty("headimg", url);
            return ok("headimg", url);
        });
        // location (map)
        r("rmcbConfigApi/center/map/isCloseLocation", r -> set(r.user, r, "isClose"));
        r("rmcbConfigApi/center/map/addLocation", r -> set(r.user, r, "longitude", "latitude", "addr", "type"));
        r("rmcbConfigApi/center/map/updateTimePeriod", r -> {
            r.user.addProperty("starttime", r.get("beginStr"));
            r.user.addProperty("endtime", r.get("endStr"));
            return ok();
        });
        r("rmcbConfigApi/center/map/getReporterMap", r -> merge(merge(ok(), pick(r.user, "addr", "endtime", "isClose", "starttime")), "userId", s(r.user, "id")));
        // ReporterBean.position is "longitude,latitude"; type 3 (area) searches the address
        r("rmcbGroupApi/center/map/reporterPosition", r -> list(views(where(mates(r), u -> !s(u, "addr").isEmpty()
                && like(u, r.get("keyword"), "3".equals(r.get("type")) ? "addr" : "username"))).stream()
                .peek(v -> v.addProperty("position", s(v, "longitude") + "," + s(v, "latitude"))).collect(Collectors.toList())));

        // departments / contacts / people
        r("rmcbConfigApi/center/mail/maliList", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject d : where(t("depts"), d -> s(d, "lesseeId").equals(s(r.user, "lesseeId")))) {
                JsonObject g = new JsonObject();
                g.addProperty("deptName", s(d, "name"));
                g.add("list", arr(views(where(mates(r), u -> s(u, "deptId").equals(s(d, "id"))))));
                groups.add(g);
            }
            return ok("list", groups);
        });
        Op depts = r -> list(where(t("depts"), d -> s(d, "lesseeId").equals(s(r.user, "lesseeId"))));
        r("rmcbConfigApi/center/mail/showDepts", depts);
        r("rmcbEditorApi/manuscript/manusDeptList", depts);
        r("rmcbPlanApi/pub/allDept", depts);
        r("rmcbPlanApi/pub/allUser", r -> list(views(mates(r))));
        r("rmcbPlanApi/task/allReporter", r -> list(views(where(mates(r), u -> n(u, "isReporter") == 1))));
        r("rmcbPlanApi/pub/trafficway", r -> list(t("trafficways")));
        // with id (the top-contacts tab sends the user's own): that user's top contacts; without (contact search): everyone
        r("rmcbConfigApi/center/mail/getUserContacts", r -> list(views(where(mates(r), u -> (r.get("id") == null || r.get("id").isEmpty()
                || has(r.user, "contacts", s(u, "id"))) && like(u, r.get("keyword"), "username", "telephone")))));
        r("rmcbConfigApi/center/mail/addUserContacts", r -> addIds(r.user, "contacts", r.ids("ids")));
        r("rmcbConfigApi/center/mail/delUserContacts", r -> delIds(r.user, "contacts", r.ids("ids")));
        r("rmcbEditorApi/manuscript/auditUserList", r -> {
            JsonObject o = list(views(where(mates(r), u -> u != r.user && like(u, r.get("keyword"), "username"))));
            o.add("commAuditList", arr(views(where(mates(r), u -> u != r.user && n(u, "isAdmin") == 1))));
            o.add("cur", view(r.user));
            return o;
        });
        r("rmcbEditorApi/manuscript/basicUsers", r -> {
            Collection<String> ids = t("ops").stream().filter(o -> s(o, "cid").equals(r.get("manusId")))
                    .map(o -> s(o, "operatorId")).collect(Collectors.toCollection(LinkedHashSet::new));
            ids.remove(s(r.user, "id"));
            return list(views(where(t("users"), u -> ids.contains(s(u, "id")))));
        });
        r("configapi/mtw/config/getUserListByAccessCode", r -> list(views(where(mates(r), u -> u != r.user))));
        r("contentapi/mtw/content/getCommonCheckUserList", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject c : t("contents"))
                if (!s(c, "reviewerIds").isEmpty() && s(c, "userId").equals(s(r.user, "id")))
                    groups.put(s(c, "reviewerIds"), pick(c, "reviewerIds:userIds", "reviewerNames:userNames"));
            return list(groups.values());
        });
        r("mtwApi/communication/residueTime", r -> { // flag 1 time left, 2 none left, 3 little left (callTimes, in minutes)
            JsonObject admin = first(where(mates(r), u -> n(u, "isAdmin") == 1 && u != r.user));
            JsonObject time = first(where(t("callTimes"), c -> s(c, "userId").equals(s(r.user, "id"))));
            int left = time == null ? 0 : Math.max(0, n(time, "minutes") - n(time, "used"));
            JsonObject o = ok();
            o.addProperty("residueTime", String.valueOf(left));
            o.addProperty("prompt", "剩余通话时长" + left + "分钟");
            o.addProperty("flag", left == 0 ? 2 : left <= 10 ? 3 : 1);
            o.addProperty("type", r.get("type"));
            if (admin != null) o.add("imUser", merge(pick(view(admin), "accid", "headimg", "id", "imToken", "username:name"), "type", "1"));
            return o;
        });

        // clues
        r("rmcbPlanApi/clue/planClueTypes", r -> merge(list(t("clueTypes")), "sourceList", arr(t("clueSources"))));
        r("rmcbPlanApi/clue/clueList", r -> page(r, filter(r, "my".equals(r.get("tag")) ? mine(r, "clues", "creatorId") : t("clues"),
                "keyWord~title,content", "type", "state", "significance", "source=sourceName", "begin>occurtime", "end<occurtime")));
        Op clue = r -> {
            JsonObject c = byId("clues", r.get("clueId"));
            if (c != null) {
                c = c.deepCopy();
                c.add("attaches", arr(where(t("attaches"), a -> s(a, "clueId").equals(r.get("clueId")))));
                c.add("source", arr(t("clueSources")));
                c.addProperty("operated", s(c, "creatorId").equals(s(r.user, "id")));
            }
            return merge(merge(ok("clue", c), "clueType", arr(t("clueTypes"))), "source", arr(t("clueSources")));
        };
        r("rmcbPlanApi/clue/clueDetail", clue);
        r("rmcbPlanApi/clue/jumpAddAndEdit", r -> {
            if (r.get("clueId") != null) return clue.run(r);
            String id = nid(); // a new clue: a draft id that attachments and the save then use
            return merge(clue.run(r), "clue", obj("id", id, "clueId", id, "significance", 1, "attaches", new JsonArray()));
        });
        r("rmcbPlanApi/clue/saveClue", r -> {
            JsonObject c = upsert("clues", r, "title", "occurtime", "type", "significance", "content", "sourceName", "lng", "lat", "address");
            if (!c.has("state")) {
                if (r.get("id") != null) c.addProperty("id", r.get("id"));
                c.addProperty("state", 0);
                c.addProperty("stateName", "待处理");
                c.addProperty("reporttime", now());
                c.addProperty("sourceDept", s(byId("depts", s(r.user, "deptId")), "name"));
                c.addProperty("sourceId", s(r.user, "deptId"));
                c.addProperty("clueId", s(c, "id"));
            }
            return ok("id", s(c, "id"));
        });
        r("rmcbPlanApi/clue/deleClue", r -> del("clues", r.ids("clueIds", "ids")));
        r("rmcbPlanApi/clue/upload", r -> {
            JsonArray out = new JsonArray();
            for (Req.Part f : r.files) {
                String url = store(f);
                out.add(save("attaches", obj("clueId", r.get("clueId"), "type", r.get("type"), "name", f.name,
                        "title", f.name, "path", url, "cover", url, "thumbnail", url)));
            }
            return ok("list", out);
        });
        r("rmcbPlanApi/clue/delAttach", r -> del("attaches", r.ids("attachIds")));

        // topics
        r("rmcbPlanApi/topics/topicsList", r -> page(r, topicViews(filter(r, "my".equals(r.get("tag")) ? where(t("topics"), x -> involved(x, r))
                : t("topics"), "keyword~title,description", "state"))));
        r("rmcbPlanApi/topics/detail", r -> {
            JsonObject x = byId("topics", r.get("id"));
            if (x == null) return fail(500, "选题不存在");
            JsonObject o = rights(ok(), x, r);
            o.addProperty("state", n(x, "state"));
            JsonObject d = topicViews(List.of(x)).get(0);
            JsonArray tasks = new JsonArray();
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject k : where(t("tasks"), k -> s(k, "topicId").equals(s(x, "id")))) {
                List<JsonObject> ps = planViews(where(t("plans"), p -> s(p, "taskId").equals(s(k, "id"))), r);
                plans.addAll(ps);
                tasks.add(obj("taskId", s(k, "id"), "taskName", s(k, "name"), "planInterviewPlanVos", arr(ps)));
            }
            d.add("interviewPlanVo", arr(plans));
            d.add("interviewTasks", tasks);
            d.addProperty("isAbleEdit", s(x, "creatorId").equals(s(r.user, "id")));
            o.add("topics", d);
            return o;
        });
        r("rmcbPlanApi/topics/jumpAddAndEdit", r -> {
            JsonObject x = byId("topics", r.get("id"));
            JsonObject d = x == null ? obj("isTask", 1, "isShare", 1) : topicViews(List.of(x)).get(0);
            String clueId = x == null ? r.get("clueId") : s(x, "clueId");
            d.add("topicsClues", arr(where(t("clues"), c -> s(c, "id").equals(clueId))));
            d.add("topicsManuscripts", arr(manusViews(where(t("manuscripts"), m -> x != null && s(m, "topicId").equals(s(x, "id"))))));
            d.add("interviewPlanVo", arr(planViews(where(t("plans"), p -> x != null && s(p, "topicId").equals(s(x, "id"))), r)));
            JsonObject o = x == null ? ok() : rights(ok(), x, r);
            o.add("topics", d);
            o.add("reporter", arr(views(where(mates(r), u -> n(u, "isReporter") == 1))));
            return o;
        });
        r("rmcbPlanApi/topics/saveTopics", r -> {
            JsonObject x = upsert("topics", r, "title", "description", "begintime", "endtime", "chargerId", "chargerName",
                    "deptId", "deptName", "type", "state", "isShare", "isTask");
            JsonObject k = r.get("param") == null ? null : JsonParser.parseString(r.get("param")).getAsJsonObject();
            if (k != null) {
                JsonArray clues = k.has("clue") && k.get("clue").isJsonArray() ? k.getAsJsonArray("clue") : new JsonArray();
                if (clues.size() > 0) x.addProperty("clueId", s(clues.get(0).getAsJsonObject(), "clueId"));
                JsonObject used = byId("clues", s(x, "clueId"));
                if (used != null) merge(merge(used, "state", 1), "stateName", "已报题");
                for (String m : split(s(k, "manuIds"))) if (byId("manuscripts", m) != null) byId("manuscripts", m).addProperty("topicId", s(x, "id"));
                if (k.has("plans") && k.get("plans").isJsonArray() && k.getAsJsonArray("plans").size() > 0) {
                    JsonObject task = first(where(t("tasks"), z -> s(z, "topicId").equals(s(x, "id"))));
                    saveTask(task == null ? null : s(task, "id"), s(x, "title"), x, k.getAsJsonArray("plans"), r);
                }
            }
            if (n(x, "state") == 1 && !s(x, "chargerId").isEmpty()) notify(s(x, "chargerId"), "topic", "选题《" + s(x, "title") + "》待审核", x);
            return ok("id", s(x, "id"));
        });
        r("rmcbPlanApi/topics/delTopics", r -> del("topics", r.ids("ids", "id")));
        r("rmcbPlanApi/topics/doCheck", r -> {
            for (String id : r.ids("ids", "id")) {
                JsonObject x = byId("topics", id);
                if (x == null) continue;
                x.addProperty("state", r.num("state", 2));
                op(x, "topics", "审核选题", r, r.get("opinion"), s(x, "creatorId"));
                notify(s(x, "creatorId"), "topic", "选题《" + s(x, "title") + "》已审核", x);
            }
            return ok();
        });
        r("rmcbPlanApi/topics/topicsTaskList", r -> {
            JsonObject o = page(r, taskViews(where(t("tasks"), k -> s(k, "topicId").equals(r.get("id"))), r));
            o.addProperty("isAdmin", n(r.user, "isAdmin") == 1);
            return o;
        });
        r("rmcbPlanApi/topics/manuscripts", r -> page(r, manusViews(where(t("manuscripts"), m -> s(m, "topicId").equals(r.get("id"))))));
        r("avmapi/api/avm/topicMaterials", r -> page(r, mediaViews(where(t("materials"), m -> has(m, "topicIds", r.get("id"))))));
        r("avmapi/api/avm/updateTopics", r -> {
            JsonObject m = byId("materials", r.get("materialId"));
            if (m == null) return fail(500, "素材不存在");
            m.add("topicIds", strs(r.ids("topicIds")));
            return ok();
        });

        // interview tasks and plans
        r("rmcbPlanApi/center/task/addInterviewTask", r -> {
            JsonObject k = r.get("param") == null ? new JsonObject() : JsonParser.parseString(r.get("param")).getAsJsonObject();
            JsonObject topic = byId("topics", s(k, "topicId"));
            JsonObject task = saveTask(r.get("id"), r.any("name") != null ? r.get("name") : s(k, "name"), topic,
                    k.has("plans") && k.get("plans").isJsonArray() ? k.getAsJsonArray("plans") : new JsonArray(), r);
            return ok("id", s(task, "id"));
        });
        r("rmcbPlanApi/center/task/interviewTaskList", r -> {
            JsonObject o = page(r, taskViews(filter(r, where(t("tasks"), k -> s(k, "lesseeId").equals(s(r.user, "lesseeId"))),
                    "begin>createtime", "end<createtime"), r));
            o.addProperty("isAdmin", n(r.user, "isAdmin") == 1);
            return o;
        });
        r("rmcbPlanApi/center/task/reportPlanList", r -> reporterPlans(r, mates(r)));
        r("rmcbPlanApi/center/task/myPlanList", r -> reporterPlans(r, List.of(r.user)));
        r("rmcbPlanApi/center/task/taskRelatedDetail", r -> {
            List<JsonObject> plans = where(t("plans"), p -> s(p, "taskId").equals(r.get("taskId")));
            JsonObject o = ok("manus", arr(manusViews(where(t("manuscripts"), m -> has(m, "taskIds", r.get("taskId"))
                    || plans.stream().anyMatch(p -> has(p, "manuIds", s(m, "id")))))));
            o.add("materials", arr(attachViews(where(t("materials"), m -> plans.stream().anyMatch(p -> has(p, "materialIds", s(m, "id")))))));
            return o;
        });
        r("rmcbPlanApi/center/task/taskDetail", r -> {
            JsonObject k = byId("tasks", r.get("id"));
            return k == null ? fail(500, "任务不存在") : merge(ok(), taskViews(List.of(k), r).get(0));
        });
        r("rmcbPlanApi/center/task/planDetail", r -> {
            JsonObject p = byId("plans", r.get("id"));
            if (p == null) return fail(500, "计划不存在");
            JsonObject o = merge(ok(), planViews(List.of(p), r).get(0));
            o.add("manus", arr(manusViews(where(t("manuscripts"), m -> has(p, "manuIds", s(m, "id"))))));
            o.add("materials", arr(attachViews(where(t("materials"), m -> has(p, "materialIds", s(m, "id"))))));
            return o;
        });
        r("rmcbPlanApi/center/task/delPlan", r -> del("plans", r.ids("id")));
        r("rmcbPlanApi/center/task/delPlanTask", r -> {
            t("plans").removeIf(p -> s(p, "taskId").equals(r.get("id")));
            return del("tasks", r.ids("id"));
        });
        Op planState = r -> {
            JsonObject p = byId("plans", r.get("id"));
            if (p == null) return fail(500, "计划不存在");
            p.addProperty("state", r.num("state", 1));
            op(p, "plans", "更新状态", r, null, s(p, "sendId"));
            return ok();
        };
        r("rmcbPlanApi/center/task/editPlanState", planState);
        r("rmcbPlanApi/center/task/confirmReceive", r -> {
            JsonObject p = byId("plans", r.get("id"));
            if (p == null) return fail(500, "计划不存在");
            p.addProperty("state", 1);
            p.addProperty("readed", 1);
            op(p, "plans", "接收任务", r, null, s(p, "sendId"));
            notify(s(p, "sendId"), "task", s(r.user, "username") + "已接收采访任务", p);
            return ok();
        });
        r("rmcbPlanApi/center/task/saveOnePlan", r -> {
            JsonObject p = byId("plans", r.get("id"));
            if (p == null) return fail(500, "计划不存在");
            set(p, r, "needCar", "content", "times");
            if (r.get("materialIds") != null) p.add("materialIds", strs(r.ids("materialIds")));
            if (r.get("manuIds") != null) p.add("manuIds", strs(r.ids("manuIds")));
            return ok();
        });
        r("rmcbPlanApi/center/task/plans", r -> page(r, filter(r, planViews("1".equals(r.get("all")) ? t("plans")
                : where(t("plans"), p -> s(p, "executorId").equals(s(r.user, "id")) || s(p, "sendId").equals(s(r.user, "id"))), r),
                "keyword~content,name", "begin>times", "end<times")));

        // manuscripts (rmcbEditorApi/manuscript)
        String ed = "rmcbEditorApi/manuscript/";
        r(ed + "detail", this::manusDetail);
        r(ed + "editorSave", r -> {
            JsonObject m = upsert("manuscripts", r, "title", "content", "description");
            if (r.get("paramJson") != null && r.get("paramJson").trim().startsWith("{"))
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.get("paramJson")).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) m.add(e.getKey(), e.getValue());
                    else if (e.getKey().equals("picList")) for (JsonElement p : e.getValue().getAsJsonArray()) // captions (PictureManusEditActivity)
                        for (JsonElement at : arrOf(m, "manuscriptAttachesList")) if (s(at.getAsJsonObject(), "id").equals(s(p.getAsJsonObject(), "id")))
                            at.getAsJsonObject().addProperty("description", s(p.getAsJsonObject(), "description"));
            m.addProperty("manuscriptId", s(m, "id"));
            m.addProperty("contentHtml", s(m, "content"));
            m.addProperty("txt", s(m, "content").replaceAll("<[^>]+>", ""));
            if (!m.has("state")) {
                m.addProperty("state", 0);
                m.addProperty("deptId", s(r.user, "deptId"));
                m.addProperty("deptName", s(byId("depts", s(r.user, "deptId")), "name"));
            }
            m.addProperty("editor", s(r.user, "username"));
            if (r.get("nextAuditorId") != null) submit(m, r, r.get("nextAuditorId"), "提交审核", 1);
            return ok("id", s(m, "id"));
        });
        r(ed + "deptManuscriptList", r -> page(r, manusViews(filter(r, t("manuscripts"), "keyword~title", "types=type", "deptIds=deptId"))));
        r(ed + "myAudit", r -> page(r, manusViews(filter(r, where(t("manuscripts"), "2".equals(r.get("flag"))
                ? m -> t("ops").stream().anyMatch(o -> s(o, "cid").equals(s(m, "id")) && s(o, "operatorId").equals(s(r.user, "id")) && s(o, "operation").contains("审"))
                : m -> auditing(m, r)), "keyword~title"))));
        r(ed + "pubManuscriptList", r -> page(r, manusViews(filter(r, where(t("manuscripts"), m -> n(m, "isPub") == 1), "keyword~title", "types=type"))));
        r(ed + "userManuscriptList", r -> page(r, manusViews(filter(r, mine(r, "manuscripts", "creatorId"), "keyword~title", "types=type", "state"))));
        r(ed + "flowManuscriptList", r -> page(r, manusViews(filter(r, where(t("manuscripts"), m -> has(m, "receiveIds", s(r.user, "id"))), "keyword~title", "types=type"))));
        r(ed + "getTopicManuList", r -> page(r, manusViews(filter(r, where(t("manuscripts"), m -> s(m, "topicId").isEmpty()
                && (s(m, "creatorId").equals(s(r.user, "id")) || n(m, "isPub") == 1)), "keyword~title", "types=type"))));
        r(ed + "getInterviewManuList", r -> page(r, manusViews(filter(r, where(t("manuscripts"), m -> s(m, "creatorId").equals(s(r.user, "id"))
                || n(m, "isPub") == 1), "keyword~title", "types=type"))));
        r(ed + "aitMyManuscriptList", r -> page(r, manusViews(filter(r, where(t("manuscripts"), m -> has(m, "aitIds", s(r.user, "id"))), "keyword~title", "types=type"))));
        r(ed + "upload", r -> {
            JsonObject m = byId("manuscripts", r.any("manusId", "id"));
            JsonArray out = new JsonArray();
            for (Req.Part f : r.files) {
                String url = store(f);
                JsonObject a = obj("id", nid(), "name", f.name, "description", "", "path", url, "thumbnailPath", url, "cover", url);
                if (m != null) arrOf(m, "manuscriptAttachesList").add(a);
                out.add(a);
            }
            return ok("list", out);
        });
        r(ed + "uploadImags", r -> {
            JsonObject m = save("manuscripts", obj("title", "图片稿", "type", 2, "state", 0, "creatorId", s(r.user, "id"),
                    "creator", s(r.user, "username"), "tally", r.get("tally"), "deptName", s(byId("depts", s(r.user, "deptId")), "name")));
            m.addProperty("manuscriptId", s(m, "id"));
            JsonArray pics = r.get("picParams") != null && r.get("picParams").trim().startsWith("[") ? JsonParser.parseString(r.get("picParams")).getAsJsonArray() : new JsonArray();
            for (int i = 0; i < r.files.size(); i++) {
                String url = store(r.files.get(i));
                JsonObject a = obj("id", nid(), "name", r.files.get(i).name, "path", url, "thumbnailPath", url);
                if (i < pics.size() && pics.get(i).isJsonObject()) a.addProperty("description", s(pics.get(i).getAsJsonObject(), "description"));
                arrOf(m, "manuscriptAttachesList").add(a);
            }
            return ok("id", s(m, "id"));
        });
        r(ed + "shareTaskList", r -> list(teamViews(where(t("teams"), k -> member(k, s(r.user, "id"))))));
        r(ed + "addShare", r -> {
            for (String tid : r.ids("taskIds")) {
                JsonObject k = byId("teams", tid);
                if (k != null) addIds(k, "2".equals(r.get("source")) ? "contentIds" : "manuIds", r.ids("id"));
            }
            return ok();
        });
        r(ed + "manuscriptSign", r -> {
            JsonObject m = byId("manuscripts", r.get("id"));
            if (m == null) return fail(500, "稿件不存在");
            dispense(s(m, "id"), s(m, "title"), r);
            if (n(m, "state") != 3) return fail(500, "稿件未终审");
            m.addProperty("isPub", 1);
            m.addProperty("publishtime", now());
            op(m, "manuscript", "签发", r, null, s(m, "creatorId"));
            return ok();
        });
        r(ed + "addTransmit", r -> {
            JsonObject m = byId("manuscripts", r.get("id"));
            if (m == null) return fail(500, "稿件不存在");
            List<String> to = new ArrayList<>(r.ids("receiveIds"));
            for (String d : r.ids("deptIds")) for (JsonObject u : where(t("users"), u -> s(u, "deptId").equals(d))) to.add(s(u, "id"));
            addIds(m, "receiveIds", to);
            m.addProperty("sender", s(r.user, "username"));
            for (String u : to) op(m, "manuscript", "传稿", r, r.get("opinion"), u);
            return ok();
        });
        r(ed + "OperationsList", r -> list(where(t("ops"), o -> s(o, "cid").equals(r.get("id")))));
        r(ed + "cancleCheck", r -> manusState(r, r.get("id"), 0, null, "撤回"));
        // type (ManuscriptDetailActivity, TransferTrialActivity): 1 submit, 2 send on for review, 3 pass, 4 return
        r(ed + "doCheck", r -> r.num("type", 0) == 4 ? manusState(r, r.get("id"), 4, null, "审核退回")
                : r.get("nextAuditorId") != null ? manusState(r, r.get("id"), r.num("type", 0) == 1 ? 1 : 2, r.get("nextAuditorId"), r.num("type", 0) == 1 ? "提交审核" : "审核通过并送审")
                : manusState(r, r.get("id"), 3, null, "终审通过"));
        r(ed + "cancelFinal", r -> manusState(r, r.get("id"), 2, r.any("nextauditorId", "nextAuditorId"), "取消终审"));
        r(ed + "giveBack", r -> manusState(r, r.get("manusId"), 4, r.get("nextId"), "退回"));

        // CMS contents
        String cms = "contentapi/mtw/content/";
        r(cms + "getSubmitContentList", r -> page(r, contentViews(r, filter(r, where(t("contents"), c -> n(c, "state") >= 2
                && (s(c, "userId").equals(s(r.user, "id")) || has(c, "reviewerIds", s(r.user, "id")) || s(c, "reviewerIds").isEmpty())),
                "channelId", "state"))));
        // state 0 is 全部 (ManuscriptStatusPopup)
        r(cms + "getUserContentList", r -> page(r, contentViews(r, filter(r, mine(r, "contents", "userId"), "channelId", "0".equals(r.get("state")) ? "channelId" : "state"))));
        r(cms + "getContentDetail", r -> contentDetail(r, r.get("id")));
        r("rmcontentapi/mp/content/getContentInfo", r -> contentDetail(r, r.any("contentId", "contentIds")));
        r(cms + "submitContent", r -> contentState(r, r.ids("contentIds", "contentId"), 2, "提交审核"));
        r("mtwApi/mtw/content/refuseCheckContent", r -> contentState(r, r.ids("contentId", "contentIds"), 1, "审核退回"));
        r("mtwApi/mtw/content/doPublish", r -> contentState(r, r.ids("contentIds", "contentId"), 3, "发布"));
        r("mtwApi/mtw/content/unPublish", r -> contentState(r, r.ids("contentIds", "contentId"), 4, "撤稿"));
        r("rmcontentapi/mp/content/auditContent", r -> contentState(r, r.ids("contentIds", "contentId"), 3, "审核通过"));
        r("mtwApi/mtw/content/contentReview", r -> {
            JsonObject c = byId("contents", r.get("contentId"));
            if (c == null) return fail(500, "稿件不存在");
            c.addProperty("reviewerIds", r.get("reviewerIds"));
            c.addProperty("reviewerId", r.get("reviewerIds"));
            c.addProperty("reviewerNames", r.get("reviewerNames"));
            c.addProperty("state", 5);
            for (String u : r.ids("reviewerIds")) {
                op(c, "content", "送审", r, null, u);
                notify(u, "cmsManu", "稿件《" + s(c, "title") + "》待审核", c);
            }
            return ok();
        });
        r(cms + "getCirculationRecordByContentId", r -> list(where(t("ops"), o -> s(o, "cid").equals(r.get("contentId")))));
        r("contentapi/server/content/contentDistribution", r -> {
            for (String id : r.ids("contentIds")) {
                JsonObject c = byId("contents", id);
                if (c != null) dispense(id, s(c, "title"), r);
            }
            return ok();
        });
        r("contentapi/server/content/saveContentPicList", r -> {
            JsonObject c = obj("contentType", 2, "state", 1, "userId", s(r.user, "id"), "userName", s(r.user, "username"),
                    "tally", r.get("tally"), "title", "图集", "siteId", s(r.user, "siteId"));
            if (r.get("picParams") != null && r.get("picParams").trim().startsWith("{"))
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.get("picParams")).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) c.add(e.getKey(), e.getValue());
            if (c.has("contentTitle")) c.addProperty("title", s(c, "contentTitle"));
            JsonArray pics = new JsonArray();
            for (Req.Part f : r.files) {
                String url = store(f);
                if (f.field.equals("coverImgFile")) c.addProperty("mCoverImg", url);
                else pics.add(url);
            }
            c.add("picList", pics);
            c.addProperty("pics", pics.size());
            save("contents", c);
            return ok("id", s(c, "id"));
        });
        r("contentapi/mtw/content/getContentExtendedInfo", r -> {
            JsonObject o = ok("labelList", arr(t("labels")));
            o.add("availableLabelList", strs(t("labels").stream().filter(l -> n(l, "isAble") == 0).map(l -> s(l, "codeName")).collect(Collectors.toList())));
            return o;
        });
        r("rmcontentapi/mp/content/getMediaList", r -> list(where(t("medias"), m -> r.get("siteId") == null || s(m, "siteId").equals(r.get("siteId")))));
        r("rmcontentapi/mp/content/getContentList", r -> page(r, filter(r, where(t("contents"), c -> !s(c, "mediaId").isEmpty()), "mediaId", "siteId")));
        r("mtwApi/fast/entry", r -> {
            JsonObject c = copy(new JsonObject(), r, "title", "content", "txt", "pub", "type", "channel", "operate", "approve", "org", "tally", "contentLabelStr");
            c.addProperty("contentType", r.num("type", 1));
            c.addProperty("state", "1".equals(r.get("pub")) ? 3 : 2);
            fillContent(c, r);
            c.add("picList", strs(uploadsUrls(r.ids("picListArr"))));
            c.add("relationFiles", strs(uploadsUrls(r.ids("relationFileArr"))));
            if (r.get("topicIds") != null) c.add("topicIds", strs(r.ids("topicIds")));
            if (r.get("taskIds") != null) c.add("taskIds", strs(r.ids("taskIds")));
            save("contents", c);
            return ok("id", s(c, "id"));
        });
        r("mtwApi/fast/newMedia", r -> {
            JsonObject c = copy(new JsonObject(), r, "type", "fileName:title", "channel", "operate", "describe:description", "org", "tally", "contentLabelStr", "pub", "topicIds", "taskIds");
            c.addProperty("contentType", r.num("type", 3));
            c.addProperty("state", 2);
            fillContent(c, r);
            List<String> urls = store(r);
            if (!urls.isEmpty()) c.addProperty("moVideoPath", urls.get(0));
            c.add("picList", strs(urls));
            save("contents", c);
            return ok("id", s(c, "id"));
        });
        r("mtwApi/fast/upload", r -> {
            List<String> urls = store(r);
            JsonObject u = save("uploads", obj("path", urls.isEmpty() ? "" : urls.get(0), "cover", urls.isEmpty() ? "" : urls.get(0), "userId", s(r.user, "id")));
            return merge(ok(), u);
        });
        r("mtwApi/fast/deletePic", r -> del("uploads", r.ids("id")));

        // materials / media (avmapi)
        String avm = "avmapi/api/avm/";
        r(avm + "queryMyMediaListWithoutType", r -> page(r, mediaViews(mine(r, "materials", "creatorId"))));
        r(avm + "queryMyMediaList", r -> page(r, filter(r, mine(r, "materials", "creatorId"), "type", "tag~tags", "keyword~title")));
        r(avm + "queryPublicMediaList", r -> page(r, filter(r, where(t("materials"), m -> n(m, "isPublic") == 1), "type", "tag~tags", "keyword~title")));
        r(avm + "queryAtMeMediaList", r -> page(r, filter(r, where(t("materials"), m -> has(m, "sharedIds", s(r.user, "id"))), "type", "tag~tags", "keyword~title")));
        r(avm + "searchAll", r -> page(r, filter(r, where(t("materials"), m -> n(m, "isPublic") == 1 || s(m, "creatorId").equals(s(r.user, "id"))
                || has(m, "sharedIds", s(r.user, "id"))), "type", "tag~tags", "keyword~title,txt")));
        r(avm + "queryPubTags", r -> tags(where(t("materials"), m -> n(m, "isPublic") == 1), r));
        r(avm + "queryMyTags", r -> tags(mine(r, "materials", "creatorId"), r));
        r(avm + "queryFrequencyList", r -> list(mine(r, "tags", "creatorId")));
        r(avm + "addMaterialClassify", r -> ok("id", s(save("tags", obj("name", r.any("name", "tag"), "creatorId", s(r.user, "id"),
                "lesseeId", s(r.user, "lesseeId"), "frequency", 0, "type", r.num("type", 0))), "id")));
        r(avm + "delete", r -> del("materials", r.ids("ids", "id")));
        r(avm + "updateMaterial", r -> {
            for (String id : r.ids("ids", "id")) {
                JsonObject m = byId("materials", id);
                if (m != null) set(m, r, "title", "txt");
            }
            return ok();
        });
        r(avm + "fileUploadBatch", r -> {
            JsonArray meta = r.get("paramJson") != null && r.get("paramJson").trim().startsWith("[") ? JsonParser.parseString(r.get("paramJson")).getAsJsonArray() : new JsonArray();
            JsonArray out = new JsonArray();
            for (int i = 0; i < r.files.size(); i++) {
                Req.Part f = r.files.get(i);
                String url = store(f);
                // photo uploads (UploadPhotoName) name the title fileName and the description describe
                JsonObject m = i < meta.size() && meta.get(i).isJsonObject() ? meta.get(i).getAsJsonObject() : new JsonObject();
                String title = !s(m, "title").isEmpty() ? s(m, "title") : !s(m, "fileName").isEmpty() ? s(m, "fileName") : f.name;
                // SourceInfo types: 0 picture, 1 video, 2 audio, 3 file
                out.add(save("materials", obj("title", title, "txt", s(m, "describe"), "type", new int[]{0, 1, 2, 0, 3}[mediaType(f.name)], "creatorId", s(r.user, "id"), "creator", s(r.user, "username"),
                        "path", url, "url", url, "thumbnail", url, "fileSize", f.bytes.length, "duration", 0, "isPublic", 0,
                        "lesseeId", s(r.user, "lesseeId"), "topicIds", strs(r.ids("topicIds")), "entryState", 1, "format", f.name.replaceAll(".*\\.", ""))));
            }
            return ok("list", out);
        });
        r(avm + "indexMedia", r -> {
            for (String id : r.ids("ids", "id", "materialId")) if (byId("materials", id) != null) copy(byId("materials", id), r, "tags").addProperty("isIndex", 1);
            return ok();
        });
        r(avm + "getShareUserList", r -> {
            JsonObject m = byId("materials", r.get("materialId"));
            return list(views(mates(r)).stream().map(u -> merge(u, "isShared", m != null && has(m, "sharedIds", s(u, "id")) ? 1 : 0)).collect(Collectors.toList()));
        });
        r(avm + "shareUsers", r -> {
            JsonObject m = byId("materials", r.any("id", "materialId"));
            if (m == null) return fail(500, "素材不存在");
            m.add("sharedIds", strs(r.ids("userIds")));
            for (String u : r.ids("userIds")) notify(u, "material", s(r.user, "username") + "向你分享了素材" + s(m, "title"), m);
            return ok();
        });

        // channels / columns / sites
        String cfg = "configapi/mtw/config/";
        r(cfg + "getChannelListByUserId", r -> list(channels(r)));
        r(cfg + "getChannelTreeByUserId", r -> merge(list(channels(r)), "level", 1));
        r(cfg + "getPermissionSiteByUserId", r -> list(where(t("sites"), x -> s(x, "lesseeId").equals(s(r.user, "lesseeId")))));
        r(cfg + "getNewSiteInfo", r -> merge(ok(), first(where(t("sites"), x -> s(x, "lesseeId").equals(r.get("lesseeId")) || s(x, "id").equals(r.get("siteId"))))));
        r("dis/api/getAvailableChannelList", r -> list(where(channels(r), c -> !s(c, "type").equals(r.get("excludeType")) && like(c, r.get("keyword"), "name"))));
        r("dis/api/queryCloumnsByUser", r -> {
            JsonObject c = byId("channels", r.get("channelId"));
            List<JsonObject> cols = new ArrayList<>();
            // a channel's top-level columns are answered with pid "root", as IssueActivity reads them
            if (c != null && c.has("columns")) for (JsonElement e : c.getAsJsonArray("columns"))
                cols.add(merge(merge(merge(e.getAsJsonObject().deepCopy(), "channelType", n(c, "type")), "chkDisabled", false),
                        "pid", s(e.getAsJsonObject(), "pid").equals(s(c, "id")) ? "root" : s(e.getAsJsonObject(), "pid")));
            return list(cols);
        });
        r("dis/api/dispenseRecord", r -> list(where(t("dispenses"), d -> s(d, "sourceId").equals(r.get("sourceId")))));
        r("dis/server/diffchannels", r -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject d : where(t("dispenses"), d -> s(d, "sourceId").equals(r.get("sourceId")))) {
                JsonObject c = by.computeIfAbsent(s(d, "channelId"), k -> obj("channelId", k, "channelName", s(d, "name"), "subChannels", new JsonArray()));
                // a channel without columns (type 1) is its own sub-channel: RevokeActivity sends sub-channel ids only
                c.getAsJsonArray("subChannels").add(s(d, "columnId").isEmpty() ? obj("subChannelId", s(d, "channelId"), "subChannelName", s(d, "name"))
                        : obj("subChannelId", s(d, "columnId"), "subChannelName", s(d, "columnName")));
            }
            return list(by.values());
        });
        r("dis/server/revoke", r -> {
            List<String> chans = r.ids("channelIds");
            t("dispenses").removeIf(d -> s(d, "sourceId").equals(r.get("sourceId")) && (chans.isEmpty() || chans.contains(s(d, "channelId")) || chans.contains(s(d, "columnId"))));
            JsonObject src = byId("manuscripts", r.get("sourceId")) != null ? byId("manuscripts", r.get("sourceId")) : byId("contents", r.get("sourceId"));
            if (src != null) op(src, "dispense", "撤回分发", r, null, null);
            return ok();
        });
        r("dis/api/dyPic", r -> list(where(t("papers"), x -> r.get("date") == null || s(x, "pubdate").startsWith(r.get("date")))));

        // notices
        r("mtwApi/mtw/noticeMsgList", r -> page(r, filter(r, mine(r, "notices", "userId"), "read=isread")));
        r("mtwApi/mtw/notice", r -> {
            String me = s(r.user, "id");
            Map<String, List<JsonObject>> due = new HashMap<>();
            due.put("index-clue", where(t("clues"), c -> n(c, "state") == 0 && s(c, "lesseeId").equals(s(r.user, "lesseeId"))));
            due.put("index-topic", where(t("topics"), x -> n(x, "state") == 1 && involved(x, r)));
            due.put("index-plan", where(t("plans"), p -> n(p, "state") == 0 && s(p, "executorId").equals(me)));
            due.put("index-trial", where(t("manuscripts"), m -> auditing(m, r)));
            due.put("index-flow", where(t("manuscripts"), m -> has(m, "receiveIds", me)));
            due.put("index-fast", where(t("contents"), c -> (n(c, "state") == 2 || n(c, "state") == 5) && s(c, "mediaId").isEmpty() && mayPublish(c, r)));
            due.put("index-media", where(t("contents"), c -> n(c, "state") == 2 && !s(c, "mediaId").isEmpty()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : t("noticeTypes")) {
                List<JsonObject> l = due.getOrDefault(s(k, "key"), new ArrayList<>());
                JsonObject b = k.deepCopy();
                b.addProperty("num", l.size());
                b.add("list", arr(l.stream().limit(3).map(x -> obj("id", s(x, "id"), "title",
                        s(x, "title").isEmpty() ? s(x, "content") : s(x, "title"))).collect(Collectors.toList())));
                out.add(b);
            }
            return list(out);
        });
        r("mtwApi/mtw/read", r -> {
            JsonObject x = byId("notices", r.get("id"));
            if (x != null) x.addProperty("isread", 1);
            return ok();
        });
        r("mtwApi/mtw/allread", r -> {
            mine(r, "notices", "userId").forEach(x -> x.addProperty("isread", 1));
            return ok();
        });
        r("mtwApi/mtw/allclear", r -> {
            t("notices").removeIf(x -> s(x, "userId").equals(s(r.user, "id")));
            return ok();
        });
        r("mtwApi/mtw/allUnread", r -> ok("num", mine(r, "notices", "userId").stream().filter(x -> n(x, "isread") == 0).count()));

        // teams and team tasks (rmcbGroupApi); each team has a NIM team (tid) in the IM store
        String grp = "rmcbGroupApi/center/";
        r(grp + "task/taskList", r -> page(r, teamViews(filter(r, where(t("teams"), k -> member(k, s(r.user, "id"))), "keyword~name"))));
        r(grp + "task/taskIsTop", r -> set(byId("teams", r.get("taskId")), r, "topStatus:isTop"));
        r(grp + "task/saveTask", r -> {
            JsonObject k = r.get("id") != null ? byId("teams", r.get("id")) : null;
            List<String> members = new ArrayList<>(r.ids("executors"));
            String charger = r.get("chargerId") != null ? r.get("chargerId") : s(r.user, "id");
            if (!members.contains(charger)) members.add(0, charger);
            if (k == null) {
                JsonObject im = imTeam(r.get("name"), charger, members);
                k = save("teams", obj("name", r.get("name"), "chargerId", charger, "creatorId", s(r.user, "id"), "tid", s(im, "tid"),
                        "deptId", s(r.user, "deptId"), "isTop", 0, "executors", strs(members)));
                im.addProperty("extServer", "{\"content\":{\"data\":{\"taskId\":\"" + s(k, "id") + "\"}}}"); // NIM team's server ext: its task
                for (String u : members) notify(u, "group", "你已加入团队任务" + r.get("name"), k);
            } else {
                set(k, r, "name");
                addIds(k, "executors", members);
                addIds(byId("imTeams", s(k, "tid")), "members", members);
            }
            return ok("id", s(k, "id"));
        });
        r(grp + "task/addTaskExecutor", r -> {
            JsonObject k = byId("teams", r.get("taskId"));
            if (k == null) return fail(500, "任务不存在");
            addIds(byId("imTeams", s(k, "tid")), "members", r.ids("ids"));
            return addIds(k, "executors", r.ids("ids"));
        });
        r(grp + "task/delTaskExecutor", r -> {
            JsonObject k = byId("teams", r.get("taskId"));
            if (k == null) return fail(500, "任务不存在");
            delIds(byId("imTeams", s(k, "tid")), "members", r.ids("userIds"));
            return delIds(k, "executors", r.ids("userIds"));
        });
        r(grp + "task/updateTeam", r -> {
            JsonObject k = byId("teams", r.get("taskId"));
            if (k == null) return fail(500, "任务不存在");
            k.addProperty("name", r.get("name"));
            byId("imTeams", s(k, "tid")).addProperty("name", r.get("name"));
            return ok();
        });
        r(grp + "resource/manuscriptCmsAndEditorList", r -> {
            JsonObject k = byId("teams", r.get("taskId"));
            return page(r, k == null ? new ArrayList<>() : manusViews(where(t("manuscripts"), m -> has(k, "manuIds", s(m, "id")))));
        });
        r(grp + "resource/attachList", r -> page(r, filter(r, where(t("resources"), x -> s(x, "taskId").equals(r.get("taskId"))
                && ("0".equals(r.get("all")) ? s(x, "userId").equals(s(r.user, "id")) : true)), "type")));
        r(grp + "resource/uploadTaskResource", r -> {
            for (Req.Part f : r.files) {
                String url = store(f);
                save("resources", obj("taskId", r.get("taskId"), "name", f.name, "title", f.name, "path", url, "cover", url,
                        "type", mediaType(f.name), "userId", s(r.user, "id"), "userName", s(r.user, "username")));
            }
            return ok();
        });

        // lives and live push (sceneapi, mtwApi/quk, push module)
        r("sceneapi/api/scene/live/getMyLiveList", r -> {
            List<JsonObject> all = mine(r, "lives", "memberId");
            JsonObject o = page(r, all);
            JsonArray data = o.remove("list").getAsJsonArray();
            JsonObject value = obj("pageIndex", n(o, "pageNum"), "pageSize", n(o, "pageSize"), "pageTotal", n(o, "pages"), "amount", all.size(), "startIndex", 0);
            value.add("data", data);
            o.add("value", value);
            JsonArray list = new JsonArray();
            for (JsonElement e : data) list.add(obj("id", s(e.getAsJsonObject(), "id"), "contentType", 5, "data", liveItem(e.getAsJsonObject())));
            o.add("list", list);
            o.addProperty("code", 0);
            return o;
        });
        r("mtwApi/quk/saveActivity", r -> {
            String code = Long.toHexString(random.nextLong() & 0xffffffffL);
            JsonObject urls = obj("pushUrl", "rtmp://localhost/live/" + code, "rtmpUrl", "rtmp://localhost/live/" + code,
                    "hlsUrl", url() + "live/" + code + ".m3u8", "playUrl", url() + "live/" + code + ".flv");
            JsonObject l = save("lives", obj("name", r.get("name"), "capture", r.get("capture"), "startTime", time(r.get("startTime")),
                    "endTime", time(r.get("endTime")), "state", 1, "memberId", s(r.user, "id"), "userName", s(r.user, "username"),
                    "liveCode", code, "urlGroup", urls));
            copy(l, r, "isWatermark", "watermarkUrl", "watermarkPosition"); // a live the console sets up may carry a watermark
            return liveDetail(l);
        });
        r("sceneapi/api/scene/live/getLiveDetail", r -> liveDetail(byId("lives", r.get("id"))));
        r("mtwApi/quk/updateActivity", r -> {
            JsonObject l = byId("lives", r.get("id"));
            if (l == null) return fail(500, "直播不存在");
            set(l, r, "name", "capture", "state");
            if (r.get("startTime") != null) l.addProperty("startTime", time(r.get("startTime")));
            if (r.get("endTime") != null) l.addProperty("endTime", time(r.get("endTime")));
            return ok();
        });
        r("mtwApi/quk/checkCanLive", r -> {
            JsonObject l = byId("lives", r.get("id"));
            if (l == null) return fail(500, "直播不存在");
            JsonObject o = merge(ok(), l);
            o.addProperty("canLive", n(l, "state") != 3 && (l.get("endTime").getAsLong() == 0 || l.get("endTime").getAsLong() > System.currentTimeMillis()));
            o.addProperty("isLive", n(l, "state") == 2);
            return o;
        });
        r("mtwApi/quk/cutOffLive", r -> {
            for (String id : r.ids("ids", "id")) if (byId("lives", id) != null) byId("lives", id).addProperty("state", 3);
            return ok();
        });
        r("sceneapi/api/scene/live/liveStart", r -> {
            JsonObject u = byId("users", r.get("reporterId"));
            JsonObject f = save("flows", copy(obj("flowState", 1, "userName", s(u, "username")), r, "pushUrl", "liveStyle", "liveType",
                    "id:objId", "showType", "reporterId:userId", "siteId"));
            JsonObject l = byId("lives", r.get("id"));
            if (l != null) l.addProperty("state", 2);
            return ok("objid", s(f, "id"));
        });
        r("sceneapi/api/scene/live/liveStop", r -> {
            JsonObject f = byId("flows", r.get("id"));
            if (f == null) f = first(where(t("flows"), x -> s(x, "objId").equals(r.get("id")) && n(x, "flowState") == 1));
            if (f == null) return fail(500, "推流不存在");
            f.addProperty("flowState", 2);
            if (byId("lives", s(f, "objId")) != null) byId("lives", s(f, "objId")).addProperty("state", 3);
            return ok();
        });
        r("sceneapi/api/scene/live/getLiveFlowList", r -> page(r, filter(r, t("flows"), "reporterId=userId", "siteId")));

        // work items (rmcbPlanApi/work)
        r("rmcbPlanApi/work/my/save", r -> {
            JsonObject w = upsert("works", r, "userName", "startTime", "theme", "content");
            w.addProperty("workTime", s(w, "startTime"));
            w.addProperty("createTime", s(w, "createtime"));
            w.addProperty("updateTime", now());
            w.addProperty("isDel", "0");
            w.addProperty("lesseeId", s(r.user, "lesseeId"));
            return ok("id", s(w, "id"));
        });
        r("rmcbPlanApi/work/detail", r -> {
            JsonObject w = byId("works", r.get("id"));
            return w == null ? fail(500, "工作不存在") : merge(ok(), w);
        });
        r("rmcbPlanApi/work/my/page", r -> page(r, filter(r, mine(r, "works", "creatorId"), "keyword~theme,content", "startTime>startTime", "endTime<startTime")));
        r("rmcbPlanApi/work/arrange/page", r -> page(r, filter(r, where(t("works"), w -> s(w, "lesseeId").equals(s(r.user, "lesseeId"))),
                "keyword~theme,content", "startTime>startTime", "endTime<startTime")));

        // versions
        r("rmcbConfigApi/appVersion/getVersionUpdate", r -> {
            JsonObject v = first(where(t("versions"), x -> r.get("terminalType") == null || s(x, "terminalType").equals(r.get("terminalType"))));
            JsonObject o = ok();
            boolean newer = v != null && compare(s(v, "version"), r.get("version")) > 0;
            o.addProperty("isUpdate", newer ? 2 : 0); // the app offers an update on 2 (3 = forced)
            if (newer) {
                o.addProperty("downUrl", s(v, "downUrl").startsWith("http") ? s(v, "downUrl") : url() + s(v, "downUrl"));
                o.addProperty("content", s(v, "content"));
                o.addProperty("version", s(v, "version"));
            }
            return o;
        });

        // RTC common host (mtwgateway/rmcbGroupApi): rooms, call pushes, join auth (ids in rooms are app_<userId>)
        r("rmcbGroupApi/rtc/room/create", r -> {
            JsonObject room = save("rooms", copy(obj("state", 1, "hostId", s(r.user, "id")), r, "roomId", "roomName", "callType",
                    "userId", "userName", "userHead", "callId", "callName", "callHead"));
            if (!room.has("roomId")) room.addProperty("roomId", s(room, "id"));
            return ok("data", room);
        });
        r("rmcbGroupApi/rtc/room/get", r -> {
            JsonObject room = first(where(t("rooms"), x -> s(x, "roomId").equals(r.get("roomId")) && n(x, "state") == 1));
            return room == null ? fail(404, "房间不存在") : ok("data", room);
        });
        r("rmcbGroupApi/rtc/room/close", r -> {
            where(t("rooms"), x -> s(x, "roomId").equals(r.get("roomId"))).forEach(x -> x.addProperty("state", 0));
            return ok();
        });
        r("rmcbGroupApi/rtc/push", r -> call(r, 1, r.get("userName") + "来电"));
        r("rmcbGroupApi/rtc/push/hangUp", r -> call(r, 0, r.get("userName") + "的未接来电"));
        r("rmcbGroupApi/rtc/push/web", r -> r.get("userId") == null ? fail(500, "缺少userId") // the centre accepts at once
                : ok(invite(r.get("userId")), save("webCalls", copy(obj("state", 1, "time", now()), r, "tenantId", "userId", "callType"))));
        // STS credentials for OSS uploads (xinhuasdk ossUpload; the OSS PUTs themselves are served in handle)
        r("mtwApi/oss/sts", r -> {
            JsonObject o = ok("accessKeyId", "STS." + s(r.user, "id"));
            // Real STS issues a secret and a token that OSS checks on every signed request. These
            // are random on each call, and nothing in this server checks them.
            o.addProperty("accessKeySecret", UUID.randomUUID().toString());
            o.addProperty("securityToken", UUID.randomUUID().toString());
            o.addProperty("expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            return o;
        });
        r("rmcbGroupApi/rtc/auth", r -> {
            if (r.get("roomId") == null || r.get("userId") == null) return fail(500, "缺少roomId或userId");
            String nonce = "AK-" + UUID.randomUUID(), ts = String.valueOf(System.currentTimeMillis() / 1000 + 48 * 3600);
            return ok("data", obj("appid", RTC_APP, "channelId", r.get("roomId"), "userId", r.get("userId"), "nonce", nonce,
                    "timestamp", Long.parseLong(ts), "token", sha256(RTC_APP + rtcKey + r.get("roomId") + r.get("userId") + nonce + ts)));
        });

        // test helpers and the IM store (README, "Stand-ins")
        r("stub/sms", r -> ok("code", codes.get(r.get("telephone"))));
        r("stub/im/send", r -> {
            JsonObject m = copy(obj("time", System.currentTimeMillis()), r, "from", "to", "sessionType", "type", "content", "attach", "uuid");
            if (!m.has("sessionType")) m.addProperty("sessionType", "P2P");
            m.addProperty("msgId", nid());
            t("imMessages").add(m);
            return ok("data", m);
        });
        r("stub/im/messages", r -> {
            String acc = r.get("account");
            long since = r.get("since") == null ? 0 : Long.parseLong(r.get("since"));
            JsonObject o = list(where(t("imMessages"), m -> m.get("time").getAsLong() > since && (acc == null || s(m, "from").equals(acc)
                    || ("Team".equals(s(m, "sessionType")) ? member(byId("imTeams", s(m, "to")), acc) : s(m, "to").equals(acc)))));
            List<JsonObject> due = where(t("imNotices"), x -> s(x, "to").equals(acc));
            t("imNotices").removeAll(due);
            o.add("notifications", arr(due));
            String last = s(byId("users", acc), "imClient"); // kicked: the account signed in on another client since
            o.addProperty("kicked", r.get("client") != null && !last.isEmpty() && !last.equals(r.get("client")));
            return o;
        });
        r("stub/im/login", r -> {
            JsonObject u = byId("users", r.get("account"));
            if (!s(u, "imToken").equalsIgnoreCase(String.valueOf(r.get("token")))) return fail(302, "IM token错误");
            if (r.get("client") != null) u.addProperty("imClient", r.get("client"));
            return ok();
        });
        r("stub/im/file", r -> r.files.isEmpty() ? fail(500, "请选择文件") : ok("data", obj("url", store(r).get(0))));
        r("stub/im/team/save", r -> {
            JsonObject k = byId("imTeams", r.get("id"));
            if (k == null) t("imTeams").add(0, k = obj("id", r.get("id"), "tid", r.get("id")));
            copy(k, r, "name", "icon", "owner", "extension", "extServer", "announcement", "introduce", "type", "createTime");
            k.add("members", strs(r.ids("members")));
            return ok("data", k);
        });
        r("stub/im/team/create", r -> ok("data", imTeam(r.get("name"), r.get("owner"), r.ids("members"))));
        r("stub/im/team/list", r -> list(where(t("imTeams"), k -> r.get("account") == null || member(k, r.get("account")))));
        r("stub/im/team/members", r -> {
            JsonObject k = byId("imTeams", r.get("tid"));
            return k == null ? fail(404, "群不存在") : ok("list", k.get("members"));
        });
        r("stub/im/team/add", r -> addIds(byId("imTeams", r.get("tid")), "members", r.ids("accounts")));
        r("stub/im/team/remove", r -> delIds(byId("imTeams", r.get("tid")), "members", r.ids("accounts")));
        r("stub/im/team/update", r -> set(byId("imTeams", r.get("tid")), r, "name", "announcement", "icon"));
        r("stub/im/users", r -> {
            List<String> want = r.ids("accounts");
            return list(where(t("users"), u -> want.isEmpty() || want.contains(s(u, "id"))).stream()
                    .map(u -> obj("accid", s(u, "id"), "name", s(u, "username"), "icon", s(u, "headimg"), "mobile", s(u, "telephone"),
                            "email", s(u, "email"))).collect(Collectors.toList()));
        });
    }

    // ---------------------------------------------------------------- login helpers

    private List<JsonObject> checkPass(Req r) {
        return where(t("users"), u -> s(u, "telephone").equals(r.get("telephone")) && s(u, "password").equals(r.get("password")));
    }

    private JsonObject accounts(Req r, List<JsonObject> users) {
        if (users.isEmpty()) return fail(500, "账号或密码错误");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            String key = UUID.randomUUID().toString().replace("-", "");
            keys.put(key, s(u, "id"));
            out.add(obj("id", s(u, "id"), "username", s(u, "username"), "headimg", s(u, "headimg"), "lesseeName", s(u, "lesseeName"), "accessToken", key));
        }
        return list(out);
    }

    private JsonObject userByKey(Req r) {
        String id = keys.get(r.get("accessToken"));
        return id == null || (r.get("userId") != null && !id.equals(r.get("userId"))) ? null : byId("users", id);
    }

    private JsonObject login(JsonObject u) {
        if (u == null) return fail(500, "账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        JsonObject o = merge(ok(), pick(u, "id:userId", "username:userName", "telephone:phone", "lesseeName:orgname", "lesseeId:orgId",
                "lesseeId", "siteId", "headimg", "code", "imToken", "isNewMedia", "isRmcb", "isReporter", "isReporterAdmin", "publishRight", "submitRight"));
        o.addProperty("userUid", Long.parseLong(s(u, "id").replaceAll("\\D", "0")));
        o.addProperty("token", token);
        o.addProperty("expires", TTL / 1000);
        o.addProperty("timestamp", System.currentTimeMillis() + TTL);
        // ThirdLoginResponse reads these names
        o.addProperty("username", s(u, "username"));
        o.addProperty("state", n(u, "state"));
        o.addProperty("telephone", s(u, "telephone"));
        o.add("dept", byId("depts", s(u, "deptId")));
        o.addProperty("deptName", s(byId("depts", s(u, "deptId")), "name"));
        o.add("userInfo", view(u));
        o.add("siteInfo", byId("sites", s(u, "siteId")));
        return o;
    }

    private JsonObject firstPass(Req r) {
        JsonObject u = r.user != null ? r.user : first(where(t("users"), x -> s(x, "telephone").equals(r.get("telephone"))));
        if (u == null) return fail(500, "用户不存在");
        JsonObject o = merge(ok(), pick(u, "telephone", "state", "isReporter", "isReporterAdmin", "headimg"));
        o.add("dept", byId("depts", s(u, "deptId")));
        o.add("siteInfo", byId("sites", s(u, "siteId")));
        o.add("operation", pick(u, "isNewMedia", "isRmcb"));
        return o;
    }

    private JsonObject sendCode(Req r) {
        if (where(t("users"), u -> s(u, "telephone").equals(r.get("telephone"))).isEmpty()) return fail(500, "手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(r.get("telephone"), code);
        System.out.println("[backend stand-in] SMS code for " + r.get("telephone") + ": " + code);
        return ok();
    }

    private boolean checkCode(Req r, boolean consume) {
        String c = codes.get(r.get("telephone"));
        boolean good = c != null && c.equals(r.get("code"));
        if (good && consume) codes.remove(r.get("telephone"));
        return good;
    }

    private JsonObject setPass(List<JsonObject> users, Req r) {
        if (users.isEmpty() || r.get("password") == null) return fail(500, "修改失败");
        for (JsonObject u : users) {
            u.addProperty("password", r.get("password"));
            u.addProperty("state", 1);
        }
        return ok();
    }

    // ---------------------------------------------------------------- entity helpers

    /** Items rendered as users in any of the person beans (ReporterBean, OrgContactBean, UserInfo, ShareUserBean...). */
    private JsonObject view(JsonObject u) {
        if (u == null) return null;
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("contacts");
        String id = s(u, "id"), name = s(u, "username");
        for (String k : new String[]{"userId", "uid", "accid"}) v.addProperty(k, id);
        for (String k : new String[]{"userName", "name"}) v.addProperty(k, name);
        v.addProperty("headImg", s(u, "headimg"));
        v.addProperty("phone", s(u, "telephone"));
        v.addProperty("account", s(u, "telephone"));
        v.addProperty("deptName", s(byId("depts", s(u, "deptId")), "name"));
        return v;
    }

    private List<JsonObject> views(List<JsonObject> users) {
        return users.stream().map(this::view).collect(Collectors.toList());
    }

    /** Users of the caller's institution. */
    private List<JsonObject> mates(Req r) {
        return where(t("users"), u -> s(u, "lesseeId").equals(s(r.user, "lesseeId")));
    }

    private List<JsonObject> mine(Req r, String table, String field) {
        return where(t(table), x -> s(x, field).equals(s(r.user, "id")));
    }

    private boolean involved(JsonObject x, Req r) {
        String me = s(r.user, "id");
        return s(x, "creatorId").equals(me) || s(x, "chargerId").equals(me) || split(s(x, "executors")).contains(me);
    }

    private JsonObject rights(JsonObject o, JsonObject x, Req r) {
        boolean own = s(x, "creatorId").equals(s(r.user, "id"));
        o.addProperty("canDel", own);
        o.addProperty("canEdit", own || s(x, "chargerId").equals(s(r.user, "id")));
        o.addProperty("canCheck", n(x, "state") == 1 && (n(r.user, "isAdmin") == 1 || s(x, "chargerId").equals(s(r.user, "id"))));
        return o;
    }

    private JsonObject saveTask(String id, String name, JsonObject topic, JsonArray plans, Req r) {
        JsonObject k = id == null ? null : byId("tasks", id);
        if (k == null) k = save("tasks", obj("creatorId", s(r.user, "id"), "lesseeId", s(r.user, "lesseeId")));
        k.addProperty("name", name);
        if (topic != null) {
            k.addProperty("topicId", s(topic, "id"));
            k.addProperty("topicTitle", s(topic, "title"));
        }
        for (JsonElement e : plans) {
            JsonObject in = e.getAsJsonObject();
            JsonObject p = byId("plans", s(in, "id"));
            if (p == null) p = save("plans", obj("state", 0, "readed", 0, "sendId", s(r.user, "id"), "sendName", s(r.user, "username")));
            for (String f : new String[]{"content", "executor", "executorId", "times", "needCar", "trafficWay"})
                if (in.has(f)) p.add(f, in.get(f));
            if (s(p, "executor").isEmpty()) p.addProperty("executor", s(byId("users", s(p, "executorId")), "username"));
            p.addProperty("taskId", s(k, "id"));
            p.addProperty("topicId", s(k, "topicId"));
            notify(s(p, "executorId"), "task", "你有新的采访任务：" + name, p);
        }
        return k;
    }

    /** Topic states: 1 awaiting check, 2 approved; topicsState is the text TopicHolder shows. */
    private List<JsonObject> topicViews(List<JsonObject> topics) {
        String now = now();
        return topics.stream().map(x -> merge(x.deepCopy(), "topicsState", n(x, "state") != 2 ? "未生效"
                : now.compareTo(s(x, "begintime")) < 0 ? "待执行" : !s(x, "endtime").isEmpty() && now.compareTo(s(x, "endtime")) > 0
                ? "已完成" : "执行中")).collect(Collectors.toList());
    }

    private List<JsonObject> planViews(List<JsonObject> plans, Req r) {
        List<JsonObject> out = new ArrayList<>();
        String me = s(r.user, "id");
        for (JsonObject p : plans) {
            JsonObject v = p.deepCopy(), k = byId("tasks", s(p, "taskId"));
            v.addProperty("canDel", s(p, "sendId").equals(me));
            v.addProperty("canEditor", s(p, "executorId").equals(me));
            v.addProperty("canFinal", s(p, "executorId").equals(me) && n(p, "state") == 1);
            v.addProperty("isSame", s(p, "executorId").equals(me));
            v.addProperty("executorName", s(p, "executor"));
            v.addProperty("taskName", s(k, "name"));
            v.addProperty("name", s(k, "name"));
            v.addProperty("topicTitle", s(k, "topicTitle"));
            v.addProperty("needCars", s(p, "needCar"));
            v.addProperty("avmNum", p.has("materialIds") ? p.getAsJsonArray("materialIds").size() : 0);
            v.addProperty("manuNum", p.has("manuIds") ? p.getAsJsonArray("manuIds").size() : 0);
            v.remove("materialIds");
            v.remove("manuIds");
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> taskViews(List<JsonObject> tasks, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : tasks) {
            JsonObject v = k.deepCopy();
            List<JsonObject> ps = planViews(where(t("plans"), p -> s(p, "taskId").equals(s(k, "id"))), r);
            v.add("plans", arr(ps));
            v.add("listPlan", arr(ps));
            v.addProperty("isAdmin", n(r.user, "isAdmin") == 1);
            v.addProperty("isDeleTask", s(k, "creatorId").equals(s(r.user, "id")));
            v.addProperty("avmNum", ps.stream().mapToInt(p -> n(p, "avmNum")).sum());
            v.addProperty("manuNum", ps.stream().mapToInt(p -> n(p, "manuNum")).sum());
            out.add(v);
        }
        return out;
    }

    private JsonObject reporterPlans(Req r, List<JsonObject> users) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            List<JsonObject> ps = planViews(filter(r, where(t("plans"), p -> s(p, "executorId").equals(s(u, "id"))), "begin>times", "end<times"), r);
            if (ps.isEmpty() && users.size() > 1) continue;
            JsonObject v = view(u);
            v.add("planList", arr(ps));
            v.add("listPlan", arr(ps));
            v.addProperty("showMore", ps.size() > 3);
            out.add(v);
        }
        JsonObject o = page(r, out);
        o.addProperty("isAdmin", n(r.user, "isAdmin") == 1);
        return o;
    }

    private List<JsonObject> manusViews(List<JsonObject> ms) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : ms) {
            JsonObject v = m.deepCopy();
            v.addProperty("manuscriptId", s(m, "id"));
            JsonArray at = m.has("manuscriptAttachesList") ? m.getAsJsonArray("manuscriptAttachesList") : new JsonArray();
            if (at.size() > 0) v.addProperty("coverUrl", s(at.get(0).getAsJsonObject(), "path"));
            if (!v.has("auditflowList")) v.add("auditflowList", new JsonArray());
            for (String k : new String[]{"receiveIds", "aitIds", "taskIds"}) v.remove(k);
            out.add(v);
        }
        return out;
    }

    private JsonObject manusDetail(Req r) {
        JsonObject m = byId("manuscripts", r.get("id"));
        if (m == null) return fail(500, "稿件不存在");
        String me = s(r.user, "id");
        boolean own = s(m, "creatorId").equals(me), auditing = auditing(m, r);
        int st = n(m, "state");
        JsonObject o = ok("manus", manusViews(List.of(m)).get(0));
        o.addProperty("editor", (own && (st == 0 || st == 4)) || auditing);
        o.addProperty("commit", own && (st == 0 || st == 4));
        o.addProperty("check", auditing);
        o.addProperty("finals", auditing);
        o.addProperty("goback", auditing);
        o.addProperty("giveBack", auditing);
        o.addProperty("recall", own && st == 1);
        o.addProperty("cancelFinal", st == 3 && n(r.user, "isAdmin") == 1);
        o.addProperty("onKeyRecall", own && n(m, "isPub") == 1);
        o.addProperty("transmit", true);
        o.addProperty("shareManus", true);
        o.addProperty("flow", true);
        return o;
    }

    /** Manuscript states: 0 draft, 1 submitted, 2 in review, 3 final, 4 returned (as ManusHolder shows them). */
    private boolean auditing(JsonObject m, Req r) {
        return (n(m, "state") == 1 || n(m, "state") == 2) && s(m, "auditorId").equals(s(r.user, "id"));
    }

    private void submit(JsonObject m, Req r, String next, String what, int state) {
        m.addProperty("state", state);
        m.addProperty("auditorId", next);
        m.addProperty("submittime", now());
        m.addProperty("sender", s(r.user, "username"));
        arrOf(m, "auditflowList").add(s(byId("users", next), "username"));
        op(m, "manuscript", what, r, r.get("opinion"), next);
        notify(next, "manu", "稿件《" + s(m, "title") + "》待审核", m);
    }

    private JsonObject manusState(Req r, String id, int state, String next, String what) {
        JsonObject m = byId("manuscripts", id);
        if (m == null) return fail(500, "稿件不存在");
        if ((state == 1 || state == 2) && next != null) {
            submit(m, r, next, what, state);
            return ok();
        }
        m.addProperty("state", state);
        m.addProperty("opinion", r.get("opinion"));
        String to = next != null ? next : s(m, "creatorId");
        if (state == 4) m.addProperty("auditorId", to);
        if (state == 3) m.addProperty("finalOne", s(r.user, "username"));
        op(m, "manuscript", what, r, r.get("opinion"), to);
        notify(to, state == 0 ? "manu:manu-recall" : "manu", "稿件《" + s(m, "title") + "》" + what, m);
        return ok();
    }

    private List<JsonObject> contentViews(Req r, List<JsonObject> cs) {
        return cs.stream().map(c -> obj("id", s(c, "id"), "contentType", n(c, "contentType"), "data", contentItem(c, r))).collect(Collectors.toList());
    }

    /** CMS content states: 1 draft, 2 submitted, 3 published, 4 offline, 5 sent to reviewers (as ManusDetailActivity reads them). */
    private boolean mayPublish(JsonObject c, Req r) {
        return n(r.user, "isAdmin") == 1 || has(c, "reviewerIds", s(r.user, "id"));
    }

    private JsonObject contentItem(JsonObject c, Req r) {
        JsonObject v = c.deepCopy();
        int st = n(c, "state");
        v.addProperty("isAblePublish", mayPublish(c, r) ? 1 : 0);
        v.addProperty("isAbleUnPublish", st == 3 && mayPublish(c, r) ? 1 : 0);
        v.addProperty("ischeck", st >= 3 ? 1 : 0);
        v.addProperty("url", url() + "content/" + s(c, "id"));
        JsonArray pics = new JsonArray();
        if (c.has("picList") && c.get("picList").isJsonArray()) for (JsonElement e : c.getAsJsonArray("picList"))
            pics.add(e.isJsonObject() ? e : obj("imgPath", e.getAsString(), "title", "", "description", ""));
        for (String k : new String[]{"picList", "relationFiles", "topicIds", "taskIds"}) if (v.has(k) && !v.get(k).isJsonPrimitive()) v.remove(k);
        if (pics.size() > 0) v.add("picList", pics);
        return v;
    }

    private JsonObject contentDetail(Req r, String id) {
        JsonObject c = byId("contents", id);
        return c == null ? fail(500, "稿件不存在") : merge(ok(), contentItem(c, r));
    }

    private JsonObject contentState(Req r, List<String> ids, int state, String what) {
        for (String id : ids) {
            JsonObject c = byId("contents", id);
            if (c == null) continue;
            c.addProperty("state", state);
            if (state == 3) c.addProperty("publishTime", now());
            if (state == 4) c.addProperty("offlineTime", now());
            op(c, "content", what, r, r.get("opinion"), s(c, "userId"));
            if (!s(c, "userId").equals(s(r.user, "id"))) notify(s(c, "userId"), "cmsManu", "稿件《" + s(c, "title") + "》" + what, c);
        }
        return ok();
    }

    private void fillContent(JsonObject c, Req r) {
        c.addProperty("userId", s(r.user, "id"));
        c.addProperty("userName", s(r.user, "username"));
        c.addProperty("author", s(r.user, "username"));
        c.addProperty("siteId", s(r.user, "siteId"));
        JsonObject ch = byId("channels", r.get("channel"));
        if (ch != null) {
            c.addProperty("channelId", s(ch, "id"));
            c.addProperty("channelName", s(ch, "name"));
        }
    }

    private List<String> uploadsUrls(List<String> ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) out.add(byId("uploads", id) != null ? s(byId("uploads", id), "path") : id);
        return out;
    }

    private List<JsonObject> mediaViews(List<JsonObject> ms) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : ms) {
            JsonObject v = m.deepCopy();
            v.add("topicList", arr(where(t("topics"), x -> has(m, "topicIds", s(x, "id")))));
            v.remove("topicIds");
            v.remove("sharedIds");
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> attachViews(List<JsonObject> ms) {
        return ms.stream().map(m -> obj("id", s(m, "id"), "type", n(m, "type"), "name", s(m, "title"), "title", s(m, "title"),
                "path", s(m, "path"), "cover", s(m, "thumbnail"), "thumbnail", s(m, "thumbnail"))).collect(Collectors.toList());
    }

    private JsonObject tags(List<JsonObject> ms, Req r) {
        LinkedHashSet<String> tags = new LinkedHashSet<>();
        for (JsonObject m : ms)
            if (r.get("type") == null || s(m, "type").equals(r.get("type"))) tags.addAll(split(s(m, "tags")));
        return list(tags.stream().map(x -> obj("tag", x)).collect(Collectors.toList()));
    }

    private List<JsonObject> channels(Req r) {
        return where(t("channels"), c -> (r.get("siteId") == null ? s(c, "lesseeId").equals(s(r.user, "lesseeId")) : s(c, "siteId").equals(r.get("siteId")))
                && (r.get("contentType") == null || s(c, "contentType").isEmpty() || split(s(c, "contentType")).contains(r.get("contentType"))))
                .stream().map(c -> {
                    JsonObject v = c.deepCopy();
                    v.remove("columns");
                    v.addProperty("chkDisabled", false);
                    return v;
                }).collect(Collectors.toList());
    }

    private void dispense(String sourceId, String title, Req r) {
        JsonObject ch = byId("channels", r.get("channelId"));
        save("dispenses", obj("sourceId", sourceId, "title", title, "channelId", r.get("channelId"), "name", s(ch, "name"),
                "channelType", r.num("channelType", n(ch, "type")), "columnId", r.get("columnId"), "columnName", r.get("columnName"),
                "paperDate", r.get("paperDate"), "creator", r.get("userName") != null ? r.get("userName") : s(r.user, "username"),
                "time", now(), "publishTime", now()));
        JsonObject src = byId("manuscripts", sourceId) != null ? byId("manuscripts", sourceId) : byId("contents", sourceId);
        if (src != null) op(src, "dispense", "分发到" + s(ch, "name"), r, null, null);
    }

    private List<JsonObject> teamViews(List<JsonObject> teams) {
        return teams.stream().map(k -> {
            JsonObject v = k.deepCopy();
            v.addProperty("towner", s(k, "chargerId"));
            v.addProperty("executors", String.join(",", split(s(k, "executors"))));
            v.remove("manuIds");
            v.remove("contentIds");
            return v;
        }).collect(Collectors.toList());
    }

    private boolean member(JsonObject team, String user) {
        return team != null && (has(team, "executors", user) || has(team, "members", user) || s(team, "owner").equals(user));
    }

    private JsonObject imTeam(String name, String owner, List<String> members) {
        List<String> all = new ArrayList<>(members);
        if (owner != null && !all.contains(owner)) all.add(0, owner);
        JsonObject k = save("imTeams", obj("name", name, "owner", owner, "members", strs(all), "type", "Advanced"));
        k.addProperty("tid", s(k, "id"));
        return k;
    }

    private JsonObject liveItem(JsonObject l) {
        JsonObject u = l.getAsJsonObject("urlGroup");
        return obj("id", s(l, "id"), "title", s(l, "name"), "cover", s(l, "capture"), "mCoverImg", s(l, "capture"), "state", n(l, "state"),
                "begintime", s(l, "startTime"), "endtime", s(l, "endTime"), "userName", s(l, "userName"), "userId", s(l, "memberId"),
                "liveAddress", s(u, "playUrl"), "m3u8Path", s(u, "hlsUrl"), "url", s(u, "playUrl"), "type", 1,
                "pushUrl", s(u, "pushUrl"), "playUrlHls", s(u, "hlsUrl"),
                "isWatermark", n(l, "isWatermark"), "watermarkUrl", s(l, "watermarkUrl"), "watermarkPosition", n(l, "watermarkPosition"));
    }

    private JsonObject liveDetail(JsonObject l) {
        if (l == null) return fail(500, "直播不存在");
        JsonObject o = ok("value", l);
        o.add("data", liveItem(l));
        return o;
    }

    /** Records an operation on an item (the history paths return these) for the given target user. */
    private void op(JsonObject item, String table, String what, Req r, String opinion, String toUserId) {
        JsonObject to = toUserId == null ? null : byId("users", toUserId);
        String last = t("ops").stream().filter(o -> s(o, "cid").equals(s(item, "id"))).reduce((a, b) -> b).map(o -> s(o, "operation")).orElse("");
        save("ops", obj("cid", s(item, "id"), "contentId", s(item, "id"), "sourceId", s(item, "id"), "tablename", table,
                "operation", what, "operationtime", now(), "operationTime", now(), "operator", s(r.user, "username"),
                "operatorId", s(r.user, "id"), "opinion", opinion, "toUser", s(to, "username"), "toOperator", s(to, "username"),
                "toOperatorId", toUserId, "previousNode", last));
    }

    /** A notice (news flash) for a user; the notices paths list it. key is the json_url type, "type:operationType" for both. */
    private void notify(String userId, String key, String content, JsonObject about) {
        if (userId == null || userId.isEmpty()) return;
        String[] kt = key.split(":");
        JsonObject x = save("notices", obj("userId", userId, "content", content, "isread", 0, "json_url", obj("id", s(about, "id"), "type", kt[0],
                "operationType", kt[kt.length - 1], "contentType", n(about, "contentType"))));
        // and the live NIM custom notification (id "2") the main screen shows; stub/im/messages hands it out once
        t("imNotices").add(obj("to", userId, "from", "system", "time", System.currentTimeMillis(),
                "content", GSON.toJson(obj("id", "2", "content", content, "detail", x.get("json_url")))));
    }

    private String invite(String userId) {
        sockets.invite(userId.startsWith("app_") ? userId : "app_" + userId);
        return "data";
    }

    /** A 1:1 call push: state 1 rings the callee (callId, app_<id>), 0 = the caller gave up; the callee gets a notice, and when
     *  rung the NIM custom notification (id "3") the main screen answers from. */
    private JsonObject call(Req r, int state, String content) {
        if (r.get("roomId") == null || r.get("callId") == null) return fail(500, "缺少roomId或callId");
        JsonObject c = first(where(t("calls"), x -> s(x, "roomId").equals(r.get("roomId"))));
        if (c == null) c = save("calls", copy(new JsonObject(), r, "roomId", "userId", "userName", "userHead", "callId", "callCid", "tenantId"));
        c.addProperty("state", state);
        notify(r.get("callId").replaceFirst("^app_", ""), "call", content, obj("id", r.get("roomId"), "type", "call"));
        if (state == 1) t("imNotices").add(obj("to", r.get("callId").replaceFirst("^app_", ""), "from", r.get("userId"), "time", System.currentTimeMillis(),
                "content", GSON.toJson(obj("id", "3", "roomId", r.get("roomId"), "callId", r.get("userId"), "callName", r.get("userName"), "callType",
                n(first(where(t("rooms"), x -> s(x, "roomId").equals(r.get("roomId")))), "callType"), "single", true, "callTime", System.currentTimeMillis()))));
        return ok("data", c);
    }

    private static String sha256(String v) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    // ---------------------------------------------------------------- generic store

    private List<JsonObject> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private JsonObject byId(String table, String id) {
        if (id == null) return null;
        for (JsonObject o : t(table)) if (id.equals(s(o, "id"))) return o;
        return null;
    }

    private JsonObject save(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nid());
        if (!o.has("createtime")) o.addProperty("createtime", now());
        if (!o.has("createTime")) o.addProperty("createTime", s(o, "createtime"));
        t(table).add(0, o);
        return o;
    }

    /** Creates (no id) or updates the item named by the request's id from the given fields. */
    private JsonObject upsert(String table, Req r, String... fields) {
        JsonObject o = byId(table, r.get("id"));
        if (o == null) o = save(table, obj("creatorId", s(r.user, "id"), "creator", s(r.user, "username"), "lesseeId", s(r.user, "lesseeId")));
        copy(o, r, fields);
        return o;
    }

    private JsonObject del(String table, List<String> ids) {
        int before = t(table).size();
        t(table).removeIf(o -> ids.contains(s(o, "id")));
        return before == t(table).size() ? fail(500, "记录不存在") : ok();
    }

    private JsonObject set(JsonObject o, Req r, String... fields) {
        if (o == null) return fail(500, "记录不存在");
        copy(o, r, fields);
        return ok();
    }

    /** Copies request fields into o; "a:b" copies field a under the name b. */
    private static JsonObject copy(JsonObject o, Req r, String... fields) {
        for (String f : fields) {
            String[] ab = f.split(":");
            String v = r.get(ab[0]);
            if (v != null) o.addProperty(ab.length > 1 ? ab[1] : ab[0], v);
        }
        return o;
    }

    private static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        if (src == null) return o;
        for (String f : fields) {
            String[] ab = f.split(":");
            if (src.has(ab[0])) o.add(ab.length > 1 ? ab[1] : ab[0], src.get(ab[0]));
        }
        return o;
    }

    private JsonObject addIds(JsonObject o, String field, List<String> ids) {
        if (o == null) return fail(500, "记录不存在");
        List<String> cur = split(s(o, field));
        for (String id : ids) if (!cur.contains(id)) cur.add(id);
        o.add(field, strs(cur));
        return ok();
    }

    private JsonObject delIds(JsonObject o, String field, List<String> ids) {
        if (o == null) return fail(500, "记录不存在");
        List<String> cur = split(s(o, field));
        cur.removeAll(ids);
        o.add(field, strs(cur));
        return ok();
    }

    /**
     * Filters by request params: "p" (field p equals one of the comma values), "p=f" (field f), "p~f1,f2" (text
     * contains), "p>f" / "p<f" (field f at or after / before the date or time in p). Empty params don't filter.
     */
    private static List<JsonObject> filter(Req r, List<JsonObject> items, String... specs) {
        List<JsonObject> out = new ArrayList<>(items);
        for (String spec : specs) {
            String[] ab = spec.split("[=~<>]");
            String v = r.get(ab[0]);
            if (v == null || v.equals("-1")) continue;
            String f = ab.length > 1 ? ab[1] : ab[0];
            if (spec.contains("~")) out.removeIf(o -> !like(o, v, f.split(",")));
            else if (spec.contains(">")) out.removeIf(o -> s(o, f).compareTo(v) < 0);
            else if (spec.contains("<")) out.removeIf(o -> s(o, f).compareTo(v.length() == 10 ? v + " 23:59:59" : v) > 0);
            else out.removeIf(o -> !split(v).contains(s(o, f)));
        }
        return out;
    }

    private static boolean like(JsonObject o, String q, String... fields) {
        if (q == null || q.isEmpty()) return true;
        for (String f : fields) if (s(o, f).contains(q)) return true;
        return false;
    }

    private JsonObject page(Req r, List<JsonObject> items) {
        int size = Math.max(1, r.num("pageSize", 10)), num = Math.max(1, r.get("currentPage") != null ? r.num("currentPage", 1) : r.num("pageNum", 1));
        int pages = (items.size() + size - 1) / size;
        JsonObject o = list(items.subList(Math.min(items.size(), (num - 1) * size), Math.min(items.size(), num * size)));
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.addProperty("pages", pages);
        o.addProperty("total", items.size());
        o.addProperty("navigateFirstPage", 1);
        o.addProperty("navigateLastPage", pages);
        return o;
    }

    private static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    private static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    // ---------------------------------------------------------------- JSON / misc

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "操作成功");
        return o;
    }

    private static JsonObject ok(String k, Object v) {
        return merge(ok(), k, v);
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject list(Collection<JsonObject> items) {
        return ok("list", arr(items));
    }

    private static JsonArray arr(Collection<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static JsonArray strs(Collection<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    private static JsonArray arrOf(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) merge(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject merge(JsonObject o, String k, Object v) {
        o.add(k, v == null ? null : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        return o;
    }

    private static JsonObject merge(JsonObject o, JsonObject more) {
        if (more != null) for (Map.Entry<String, JsonElement> e : more.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** A field as text ("" when absent); arrays as comma lists. */
    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        if (e.isJsonArray()) {
            List<String> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            return String.join(",", l);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean has(JsonObject o, String k, String id) {
        return id != null && split(s(o, k)).contains(id);
    }

    private static List<String> split(String v) {
        List<String> l = new ArrayList<>();
        for (String s : v.split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    private String nid() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Millis from a millis or "yyyy-MM-dd HH:mm[:ss]" value (0 when absent). */
    private static long time(String v) {
        if (v == null) return 0;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat(v.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(v).getTime();
            } catch (Exception x) {
                return 0;
            }
        }
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = (b == null ? "0" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int mediaType(String name) {
        String m = String.valueOf(URLConnection.guessContentTypeFromName(name));
        return m.startsWith("video") ? 1 : m.startsWith("audio") ? 2 : m.startsWith("image") ? 3 : 4;
    }

    /** Stores the bytes and returns the URL this server serves them under. */
    private String store(Req.Part f) throws Exception {
        String key = nid() + "/" + URLEncoder.encode(f.name, "UTF-8").replace("+", "%20");
        files.put(URLDecoder.decode(key, "UTF-8"), f.bytes);
        return url() + "files/" + key;
    }

    private List<String> store(Req r) throws Exception {
        List<String> out = new ArrayList<>();
        for (Req.Part f : r.files) out.add(store(f));
        return out;
    }
}
