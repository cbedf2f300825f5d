// Stand-in for the RTC signalling websocket (yxim/websocket/room), which the JDK HttpServer cannot serve: a minimal
// RFC 6455 server (text frames) on its own port; the gateway redirects the socket paths here. Room socket
// <room>/<user> relays events to the room's other members; zero socket 0/<user> carries web invites.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

class RoomSockets {
    private final ServerSocket server;
    private final Function<String, JsonObject> users;
    private final Map<String, Peer> peers = new ConcurrentHashMap<>();
    private final Set<String> invited = ConcurrentHashMap.newKeySet();
    private int rooms;

    private static class Peer {
        String room, user;
        OutputStream out;
    }

    RoomSockets(Function<String, JsonObject> users) throws Exception {
        this.users = users;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) try {
                Socket s = server.accept();
                new Thread(() -> serve(s), "room-socket").start();
            } catch (Exception ignored) {
            }
        }, "room-sockets");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
        } catch (Exception ignored) {
        }
    }

    /** The command centre accepts a web invite of user (app_<id>): a new room goes to the user's zero socket. */
    synchronized void invite(String user) {
        invited.add(user);
        Peer zero = peers.get("0/" + user);
        if (zero != null && invited.remove(user))
            send(zero, event("SEND_ROOM_TO_CLIENT", obj("roomId", "web_" + (++rooms) + "_" + System.currentTimeMillis(), "userId", user)));
    }

    private void serve(Socket s) {
        Peer p = new Peer();
        String key = null;
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(sock.getInputStream()));
            String[] path = in.readLine().split(" ")[1].replaceFirst(".*yxim/websocket/room/", "").split("/");
            for (String l; (l = in.readLine()) != null && !l.isEmpty(); )
                if (l.toLowerCase().startsWith("sec-websocket-key:")) key = l.substring(18).trim();
            p.out = sock.getOutputStream();
            p.out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key
                    + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8))) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            p.room = path[0];
            p.user = path.length > 1 ? path[1] : "";
            peers.put(p.room + "/" + p.user, p);
            if (p.room.equals("0") && invited.contains(p.user)) invite(p.user);
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 127;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4], d = new byte[(int) len];
                if ((b1 & 128) != 0) in.readFully(mask);
                in.readFully(d);
                for (int i = 0; i < d.length; i++) d[i] ^= mask[i % 4];
                int op = b0 & 15;
                if (op == 8) {
                    frame(p, 8, d);
                    break;
                } else if (op == 9) frame(p, 10, d);
                else if (op == 1) received(p, new String(d, StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        } finally {
            if (p.room != null) peers.remove(p.room + "/" + p.user, p);
        }
    }

    private void received(Peer p, String text) {
        JsonObject e = JsonParser.parseString(text).getAsJsonObject();
        String name = e.get("event").getAsString();
        if (name.equals("SESSION_KEEPING") || p.room.equals("0")) return;
        if (name.equals("GET_USER_INFO")) {
            JsonArray list = new JsonArray();
            for (Peer o : peers.values())
                if (o.room.equals(p.room)) {
                    JsonObject u = users.apply(o.user.replaceFirst("^app_", ""));
                    list.add(obj("userId", o.user, "userName", u == null ? o.user : u.get("username").getAsString(),
                            "userHead", u == null || !u.has("headimg") ? "" : u.get("headimg").getAsString()));
                }
            JsonObject room = obj("roomId", p.room, "userId", p.user);
            room.add("userIds", list);
            JsonObject data = new JsonObject();
            data.add("roomResponse", room);
            send(p, event("RETURN_USER_INFO", data));
            return;
        }
        JsonObject data = e.has("data") && e.get("data").isJsonObject() ? e.getAsJsonObject("data") : new JsonObject();
        data.addProperty("userId", p.user);
        data.addProperty("roomId", p.room);
        for (Peer o : peers.values()) if (o != p && o.room.equals(p.room)) send(o, event(name, data));
    }

    private static JsonObject event(String name, JsonObject data) {
        JsonObject e = obj("event", name);
        e.add("data", data);
        return e;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private void send(Peer p, JsonObject e) {
        frame(p, 1, e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void frame(Peer p, int op, byte[] d) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x80 | op);
        if (d.length < 126) b.write(d.length);
        else {
            b.write(126);
            b.write(d.length >> 8);
            b.write(d.length);
        }
        b.write(d, 0, d.length);
        try {
            synchronized (p) {
                p.out.write(b.toByteArray());
                p.out.flush();
            }
        } catch (Exception ignored) {
        }
    }
}
