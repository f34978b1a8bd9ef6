// Stand-in for the app's backend API (every api/ endpoint of network/ServiceApi.kt), over an in-memory store.
package com.dorrivik.lifeinall.server;

import com.dorrivik.lifeinall.server.Model.Folder;
import com.dorrivik.lifeinall.server.Model.Item;
import com.dorrivik.lifeinall.server.Model.Num;
import com.dorrivik.lifeinall.server.Model.Rec;
import com.dorrivik.lifeinall.server.Model.User;
import com.dorrivik.lifeinall.server.Model.Work;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/** The api/ endpoints over the in-memory store. One call at a time (the object's lock). */
final class Api {
    private static final long DAY = 86400000L;
    private final Model.Seed seed;
    private final List<User> users = new ArrayList<>();
    private final List<Folder> folders = new ArrayList<>();
    private final List<Work> works = new ArrayList<>();
    private final List<Rec> recs = new ArrayList<>();
    private final List<Num> nums = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random rnd = new Random();
    private long next = 1000;

    Api(Model.Seed s) {
        seed = s;
        for (User u : s.users) {
            fill(u);
            u.password = hash(u.password);
            prepare(u);
            users.add(u);
        }
        for (Folder f : s.folders) folders.add(fill(f));
        for (Work w : s.works) {
            fill(w);
            if (w.checkStatus.isEmpty()) w.checkStatus = "1";
            if (w.isRecommend.isEmpty()) w.isRecommend = "0";
            works.add(w);
        }
        for (Rec r : s.recs) {
            if (r.date == null) r.date = now();
            recs.add(r);
        }
        for (Num n : s.numbers) nums.add(fill(n));
    }

    /** A failure reply: code other than "0" and a message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    /** Request fields, read leniently (numbers and strings alike). */
    static final class Req {
        final JsonObject j;

        Req(JsonObject j) {
            this.j = j;
        }

        String s(String k) {
            JsonElement e = j.get(k);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw fail("数值不正确");
            }
        }
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized String page(String name) {
        String[] p = seed.h5.get(name);
        String title = p == null ? name : p[0], text = p == null ? "" : p[1];
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3><p>" + esc(text) + "</p></body></html>";
    }

    /** The reply envelope for endpoint name, or null when there is no such endpoint. */
    synchronized Object call(String name, JsonObject body) {
        try {
            return route(name, new Req(body));
        } catch (Fail f) {
            return env(f.code, f.getMessage(), null);
        }
    }

    private Object route(String n, Req r) {
        User u;
        Work w;
        switch (n) {
            // ---- account
            case "get-code": {
                String phone = r.s("phone");
                if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
                String code = String.format("%06d", rnd.nextInt(1000000));
                codes.put(phone, code);
                // Prints the six-digit code to the server's standard output and sends no text
                // message, where a real SMS endpoint delivers it to the phone.
                System.out.println("SMS code for " + phone + ": " + code);
                return done("验证码已发送");
            }
            case "register": {
                String acc = r.s("account"), pwd = r.s("password");
                if (acc.isEmpty() || acc.length() > 20) throw fail("用户名/ID不能为空且不超过20位");
                checkPwd(pwd);
                if (byAccount(acc) != null) throw fail("该用户名已被注册");
                u = fill(new User());
                u.id = id();
                u.userName = acc;
                u.password = hash(pwd);
                prepare(u);
                u.name = acc;
                users.add(u);
                sysMsg(u.id, "欢迎", "欢迎加入LifeInAll");
                return done("注册成功");
            }
            case "login": {
                u = byAccount(r.s("account"));
                if (u == null || !u.password.equals(hash(r.s("password")))) throw fail("账号或密码错误");
                if (!u.lastLoginTime.isEmpty() && older(u.lastLoginTime, 730)) u.isFreeze = "1";
                u.lastLoginTime = now();
                u.token = r.s("token");
                u.online = true;
                return ok(o("isFreeze", u.isFreeze, "lightFreeze", lightFreeze(u), "uid", u.id));
            }
            case "logout":
                me(r).online = false;
                return done("退出成功");
            case "forget": {
                String phone = r.s("phone");
                u = null;
                for (User x : users) if (x.phone.equals(phone) && !phone.isEmpty()) u = x;
                if (u == null) throw fail("该手机号未绑定账号");
                checkCode(phone, r.s("code"));
                checkPwd(r.s("password"));
                u.password = hash(r.s("password"));
                codes.remove(phone);
                return done("密码重置成功");
            }
            case "change-password":
                u = me(r);
                if (!u.password.equals(hash(r.s("oldPassword")))) throw fail("原密码不正确");
                checkPwd(r.s("password"));
                u.password = hash(r.s("password"));
                return done("修改密码成功");
            case "change-phone-check":
                u = me(r);
                if (u.phone.isEmpty()) throw fail("尚未绑定手机号");
                checkCode(u.phone, r.s("code"));
                return done("校验成功");
            case "change-phone": {
                u = me(r);
                String phone = r.s("phone");
                if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
                checkCode(phone, r.s("code"));
                for (User x : users) if (x != u && x.phone.equals(phone)) throw fail("该手机号已绑定其他账号");
                u.phone = phone;
                codes.remove(phone);
                return done("修改成功");
            }
            case "real-auth": {
                u = me(r);
                String name = r.s("realName"), card = r.s("idNum").toUpperCase();
                if (!"1".equals(u.realAuth) && !name.isEmpty() && idCardOk(card)) {
                    u.realAuth = "1";
                    u.realName = name;
                    u.idCard = card;
                }
                return ok(o("status", u.realAuth));
            }
            case "user-info":
                return ok(userJson(me(r)));
            case "edit": {
                u = act(r);
                String g = r.s("gander"), b = r.s("birthday"), bg = r.s("background");
                if (!g.isEmpty() && !g.matches("[01]")) throw fail("性别不正确");
                if (!b.isEmpty() && time(b) == 0) throw fail("生日格式不正确");
                if (!bg.isEmpty() && !bg.equals(u.background) && !"1".equals(u.lightStatus) && !ownsBg(u, bg))
                    throw fail("该背景尚未购买");
                if (r.s("name").length() > 20) throw fail("昵称不能超过20个字");
                String[] keys = {"name", "icon", "gander", "birthday", "signature", "workAddress", "occupation", "background"};
                for (String k : keys) if (!r.s(k).isEmpty()) set(u, k, r.s(k));
                return done("修改成功");
            }
            case "need-gift": {
                u = me(r);
                double d = r.d("needGift");
                if (d < 0) throw fail("数值不正确");
                u.needGift = fmt(d);
                return done("设置成功");
            }
            case "close-light":
                u = me(r);
                if ("0".equals(u.lightStatus)) throw fail("长生灯已熄灭");
                u.lightStatus = "0";
                u.lightOffTime = now();
                return done("关闭成功");
            case "info-other": {
                u = other(r);
                String me = r.s("uid");
                Map<String, Object> m = pick(userJson(u), "age", "background", "belongAddress", "birthday", "circleCount",
                        "content", "focusCount", "gander", "signature", "gift1", "gift2", "gift3", "giftCount", "icon",
                        "idNum", "isFocus", "lightStatus", "likeCount", "name", "occupation", "phone", "userName",
                        "viewCount", "workAddress");
                m.put("isFocus", flag(follows(me, u.id)));
                if (!canView(me, u)) m.put("phone", "");
                return ok(m);
            }
            case "view-phone": {
                u = other(r);
                String me = me(r).id;
                return ok(o("already", fmt(given(me, u.id)), "canView", flag(canView(me, u)), "need", u.needGift));
            }
            // ---- follows and notices
            case "focus": {
                u = act(r);
                User o = other(r);
                if (o == u) throw fail("不能关注自己");
                Rec x = find("follow", u.id, o.id, null);
                if (x != null) {
                    recs.remove(x);
                    return done("已取消关注");
                }
                add("follow", u.id, o.id, null, null, 0);
                return done("关注成功");
            }
            case "my-focus": {
                u = me(r);
                List<Object> l = new ArrayList<>();
                for (Rec x : newest(of("follow", u.id, null, null))) {
                    User b = user(x.to);
                    l.add(o("beBelongAddress", b.belongAddress, "beGander", b.gander, "beIcon", b.icon, "beAge", age(b),
                            "createDate", x.date, "beIdNum", idNum(b), "beLightStatus", b.lightStatus, "beName", b.name,
                            "beSignature", b.signature, "beU", o("id", b.id), "id", x.id,
                            "status", flag(follows(b.id, u.id))));
                }
                return ok(page(l, r));
            }
            case "my-funs": {
                u = me(r);
                List<Object> l = new ArrayList<>();
                for (Rec x : newest(of("follow", null, u.id, null))) {
                    User b = user(x.from);
                    l.add(o("belongAddress", b.belongAddress, "gander", b.gander, "icon", b.icon, "id", x.id,
                            "idNum", idNum(b), "age", age(b), "createDate", x.date, "lightStatus", b.lightStatus,
                            "name", b.name, "signature", b.signature, "status", flag(follows(u.id, b.id)),
                            "u", o("id", b.id)));
                }
                return ok(page(l, r));
            }
            case "focus-msg-list":
            case "like-msg-list":
            case "gift-msg-list": {
                u = me(r);
                String kind = n.startsWith("focus") ? "follow" : n.startsWith("like") ? "like" : "gift";
                List<Rec> all = newest(notices(kind, u.id));
                List<Object> l = new ArrayList<>();
                for (Rec x : all) {
                    User b = user(x.from);
                    Work c = work(x.circle);
                    Map<String, Object> m = o("beUid", u.id, "circleId", c == null ? "" : c.id, "createDate", x.date,
                            "icon", b.icon, "id", x.id, "isRead", flag(x.read), "name", b.name, "u", o("id", b.id));
                    m.put("circleIcon", c == null ? "" : c.icon);
                    m.put("circleContent", c == null ? "" : c.content);
                    m.put("count", fmt(x.count));
                    m.put("idNum", idNum(b));
                    m.put("type", x.type == null ? "" : x.type);
                    l.add(kind.equals("gift") ? pick(m, "beUid", "circleContent", "circleId", "count", "createDate",
                            "icon", "id", "idNum", "isRead", "name", "type", "u") : pick(m, "beUid", "circleIcon",
                            "circleId", "createDate", "icon", "id", "isRead", "name", "u"));
                }
                Map<String, Object> p = page(l, r);
                for (Object m : (List<?>) p.get("list")) find(((Map<?, ?>) m).get("id")).read = true;
                return ok(p);
            }
            case "other-msg-count":
                u = me(r);
                return ok(o("count1", unread("like", u.id), "count2", unread("gift", u.id), "count3", unread("follow", u.id)));
            case "msg-list": {
                u = me(r);
                List<Object> l = new ArrayList<>();
                List<Rec> mine = newest(of("msg", null, u.id, null));
                for (Rec x : mine)
                    l.add(o("content", x.data.get("content").getAsString(), "detail", x.data.get("detail").getAsString(),
                            "time", x.date, "id", x.id, "isRead", flag(x.read), "name", x.text, "type", x.type));
                Map<String, Object> p = page(l, r);
                for (Object m : (List<?>) p.get("list")) find(((Map<?, ?>) m).get("id")).read = true;
                return ok(p);
            }
            // ---- works
            case "jl-list":
                return ok(page(feed(r, x -> "0".equals(location(x))), r));
            case "gr-list":
                return ok(page(feed(r, x -> "2".equals(location(x))), r));
            case "ys-list":
                return ok(page(feed(r, x -> "1".equals(location(x))), r));
            case "focus-circle-list": {
                String me = r.s("uid");
                return ok(page(feed(r, x -> follows(me, x.uid)), r));
            }
            case "recommend-circle-list": {
                List<Work> l = visibleWorks(r.s("uid"), x -> true);
                l.sort(Comparator.comparing((Work x) -> x.isRecommend).thenComparing(x -> of("like", null, null, x.id).size())
                        .thenComparing(x -> x.createDate).reversed());
                return ok(page(jsonWorks(l, r.s("uid")), r));
            }
            case "search-circle-list": {
                String key = r.s("key");
                if (!key.isEmpty()) seed.hot.merge(key, 1, Integer::sum);
                return ok(page(feed(r, x -> matches(x, r)), r));
            }
            case "hot-search": {
                List<Map.Entry<String, Integer>> l = new ArrayList<>(seed.hot.entrySet());
                l.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
                List<Object> out = new ArrayList<>();
                for (Map.Entry<String, Integer> e : l.subList(0, Math.min(10, l.size())))
                    out.add(o("id", String.valueOf(out.size() + 1), "name", e.getKey()));
                return ok(page(out, r));
            }
            case "circle-detial":
                return ok(workJson(visible(r.s("id"), r.s("uid")), r.s("uid")));
            case "do-view": {
                w = visible(r.s("circleId"), r.s("uid"));
                w.views++;
                User v = user(r.s("uid"));
                if (v != null) {
                    Rec h = find("hist", v.id, null, w.id);
                    if (h != null) recs.remove(h);
                    add("hist", v.id, w.uid, w.id, null, 0);
                }
                return done("");
            }
            case "like": {
                u = act(r);
                w = visible(r.s("circleId"), u.id);
                Rec x = find("like", u.id, null, w.id);
                if (x != null) {
                    recs.remove(x);
                    return done("已取消点赞");
                }
                add("like", u.id, w.uid, w.id, null, 0);
                return done("点赞成功");
            }
            case "collect": {
                u = act(r);
                w = visible(r.s("circleId"), u.id);
                Rec x = find("collect", u.id, null, w.id);
                if (x != null) {
                    recs.remove(x);
                    return done("已取消收藏");
                }
                add("collect", u.id, w.uid, w.id, null, 0);
                return done("收藏成功");
            }
            case "share":
                u = act(r);
                w = visible(r.s("circleId"), u.id);
                add("share", u.id, w.uid, w.id, null, 0);
                return done("转发成功");
            case "my-collect":
            case "view-history": {
                u = me(r);
                List<Object> l = new ArrayList<>();
                for (Rec x : newest(of(n.equals("my-collect") ? "collect" : "hist", u.id, null, null))) {
                    Work c = work(x.circle);
                    if (c == null || !canSee(c, u.id)) continue;
                    l.add(o("circle", o("id", c.id, "content", c.content, "video", c.video), "icon", c.icon, "id", x.id,
                            "likeCount", String.valueOf(of("like", null, null, c.id).size()), "type", c.type, "uid", c.uid));
                }
                return ok(page(l, r));
            }
            case "del-history":
                u = me(r);
                recs.removeAll(of("hist", u.id, null, null));
                return done("清空成功");
            case "create-video":
            case "create-voice":
            case "create-text": {
                u = act(r);
                if (!"1".equals(u.realAuth)) throw fail("只有实名认证后的用户才能发布作品");
                if ("1".equals(isSend(u))) throw fail("长生灯熄灭用户只允许上传一个作品");
                Folder f = folder(r.s("fileId"));
                if (f == null || !f.uid.equals(u.id)) throw fail("请选择发布的文件夹");
                if (r.s("content").isEmpty()) throw fail("请输入文本内容");
                String type = n.equals("create-video") ? "0" : n.equals("create-voice") ? "1" : "2";
                String media = r.s(type.equals("0") ? "video" : type.equals("1") ? "voice" : "pic");
                if (media.isEmpty()) throw fail("请上传作品文件");
                w = fill(new Work());
                w.id = id();
                w.uid = u.id;
                w.type = type;
                w.fileId = f.id;
                w.content = r.s("content");
                w.icon = r.s("icon");
                w.video = r.s("video");
                w.voice = r.s("voice");
                w.pic = r.s("pic");
                w.checkStatus = "1"; // no reviewer here: works pass review at once
                w.isRecommend = "0";
                w.createDate = w.updateDate = now();
                works.add(w);
                sysMsg(u.id, "作品审核通过", "您的作品已通过审核");
                return done("发布成功");
            }
            case "report-circle":
            case "report-user": {
                u = me(r);
                boolean circle = n.equals("report-circle");
                if (circle ? work(r.s("id")) == null : user(r.s("id")) == null) throw fail("举报对象不存在");
                if (r.s("reason").isEmpty()) throw fail("请先选择举报理由");
                Rec x = add("report", u.id, circle ? null : r.s("id"), circle ? r.s("id") : null, null, 0);
                x.text = r.s("reason");
                x.read = true;
                return done("举报已提交");
            }
            case "opinion": {
                u = me(r);
                if (r.s("content").isEmpty()) throw fail("请增加问题反馈内容");
                Rec x = add("opinion", u.id, null, null, r.s("phone"), 0);
                x.text = r.s("content");
                x.read = true;
                return done("反馈提交成功");
            }
            // ---- folders
            case "my-file":
            case "other-file": {
                String me = r.s("uid");
                User owner = n.equals("my-file") ? me(r) : other(r);
                List<Folder> fs = new ArrayList<>();
                for (Folder f : folders) if (f.uid.equals(owner.id) && folderOpen(f, me)) fs.add(f);
                fs.sort(Comparator.comparing(f -> f.startTime));
                List<Object> l = new ArrayList<>();
                for (Folder f : fs) {
                    List<Work> in = visibleWorks(me, x -> f.id.equals(x.fileId));
                    l.add(o("createDate", f.createDate, "endTime", f.endTime, "id", f.id, "list", jsonWorks(in, me),
                            "name", f.name, "role", f.role, "startTime", f.startTime, "uid", f.uid,
                            "updateDate", f.updateDate));
                }
                return ok(page(l, r));
            }
            case "add-file-check": {
                u = me(r);
                String min = null, max = null;
                for (Folder f : folders) {
                    if (!f.uid.equals(u.id)) continue;
                    if (min == null || f.startTime.compareTo(min) < 0) min = f.startTime;
                    if (max == null || f.endTime.compareTo(max) > 0) max = f.endTime;
                }
                return ok(o("isFir", flag(min == null), "maxEndTime", max, "minStartTime", min));
            }
            case "add-file": {
                u = act(r);
                String name = r.s("name"), s = day(r.s("startTime")), e = day(r.s("endTime")), role = r.s("role");
                if (name.isEmpty()) throw fail("请填写文件夹名称");
                if (time(s) == 0 || time(e) == 0) throw fail("请选择开始和结束时间");
                if (e.compareTo(s) <= 0) throw fail("结束时间应该大于开始时间");
                for (Folder f : folders)
                    if (f.uid.equals(u.id) && e.compareTo(f.startTime) > 0 && s.compareTo(f.endTime) < 0)
                        throw fail("时间段与已有文件夹重叠");
                Folder f = fill(new Folder());
                f.id = id();
                f.uid = u.id;
                f.name = name;
                f.startTime = s;
                f.endTime = e;
                f.role = role.matches("[012]") ? role : "0";
                f.createDate = f.updateDate = now();
                folders.add(f);
                return done("创建成功");
            }
            case "change-file-role": {
                u = me(r);
                Folder f = folder(r.s("id"));
                if (f == null || !f.uid.equals(u.id)) throw fail("文件夹不存在");
                if (!r.s("role").matches("[012]")) throw fail("权限不正确");
                f.role = r.s("role");
                f.updateDate = now();
                return done("权限修改成功");
            }
            // ---- ranks and gifts
            case "all-view-rank":
                return rank(r, 0);
            case "all-like-rank":
                return rank(r, 1);
            case "all-gift-rank":
                return rank(r, 2);
            case "my-gift-rank": {
                u = me(r);
                Map<String, Object[]> by = new LinkedHashMap<>();
                for (Rec x : newest(of("gift", null, u.id, null))) {
                    Object[] a = by.computeIfAbsent(x.from, k -> new Object[] {0.0, x.date});
                    a[0] = (Double) a[0] + x.count;
                }
                List<String> ids = new ArrayList<>(by.keySet());
                ids.sort(Comparator.comparing(k -> -(Double) by.get(k)[0]));
                List<Object> l = new ArrayList<>();
                for (String k : ids) {
                    User b = user(k);
                    l.add(o("count", fmt((Double) by.get(k)[0]), "createDate", by.get(k)[1], "icon", b.icon, "id", b.id,
                            "idNum", idNum(b), "name", b.name, "u", o("id", b.id)));
                }
                return ok(page(l, r));
            }
            case "gift-record": {
                u = me(r);
                List<Object> l = new ArrayList<>();
                for (Rec x : newest(of("gift", null, u.id, null))) {
                    if (!r.s("type").isEmpty() && !r.s("type").equals(x.type)) continue;
                    User b = user(x.from);
                    Work c = work(x.circle);
                    l.add(o("circleContent", c == null ? "" : c.content, "count", fmt(x.count), "createDate", x.date,
                            "icon", b.icon, "id", x.id, "idNum", idNum(b), "io", "0", "name", b.name, "type", x.type,
                            "u", o("id", b.id)));
                }
                return ok(page(l, r));
            }
            // ---- wallet
            case "withdraw": {
                u = act(r);
                String bt = r.s("balanceType"), type = r.s("type");
                if (!bt.matches("[0-3]")) throw fail("请选择提现钱包");
                if (r.s("realName").isEmpty()) throw fail("姓名不能为空");
                if ("1".equals(type) ? r.s("account").isEmpty() : r.s("openId").isEmpty()) throw fail("请填写提现账号");
                double count = r.d("count");
                if (count <= 0) throw fail("请输入提现数量");
                if (count > wallet(u)[Integer.parseInt(bt)] + 1e-9) throw fail("提现数量不能大于余额");
                double money = bt.equals("3") ? count : count * Double.parseDouble(text("8")) / 100;
                boolean first = of("withdraw", u.id, null, null).isEmpty();
                if (first && money < Double.parseDouble(text("9"))) throw fail("提现金额小于满足提现条件，不能提现");
                Rec x = add("withdraw", u.id, null, null, bt, count);
                x.status = "0";
                x.read = true;
                x.data = r.j;
                x.data.addProperty("money", fmt(money));
                if ("1".equals(type)) {
                    u.alipayAccount = r.s("account");
                    u.alipayName = r.s("realName");
                }
                sysMsg(u.id, "提现申请", "提现申请已提交，等待管理员审核");
                return done("提现申请成功");
            }
            case "withdraw-show":
                u = me(r);
                return ok(o("id", u.alipayAccount.isEmpty() ? "" : u.id, "account", u.alipayAccount, "realName", u.alipayName));
            case "is_first_withdraw":
                return ok(o("status", flag(of("withdraw", me(r).id, null, null).isEmpty())));
            case "withdraw-record": {
                u = me(r);
                List<Object> l = new ArrayList<>();
                for (Rec x : newest(of("withdraw", u.id, null, null))) {
                    if (!r.s("type").isEmpty() && !r.s("type").equals(x.type)) continue;
                    l.add(o("count", fmt(x.count), "createDate", x.date, "id", x.id, "money", x.data.get("money").getAsString(),
                            "name", "1".equals(new Req(x.data).s("type")) ? "支付宝提现" : "微信提现", "status", x.status,
                            "balanceType", x.type));
                }
                return ok(page(l, r));
            }
            // ---- special numbers
            case "special-list-platform": {
                List<Object> l = new ArrayList<>();
                for (Num x : nums)
                    if (x.uid.isEmpty() && (r.s("type").isEmpty() || r.s("type").equals(x.type)))
                        l.add(o("id", x.id, "name", "", "num", x.num, "price", x.price, "type", x.type, "uid", ""));
                return ok(page(l, r));
            }
            case "special-list-user": {
                List<Object> l = new ArrayList<>();
                for (Num x : nums)
                    if ("2".equals(x.status))
                        l.add(o("id", x.id, "name", user(x.uid).name, "num", x.num, "price", x.sell, "type", x.type, "uid", x.uid));
                return ok(page(l, r));
            }
            case "special-list-search": {
                String key = r.s("key");
                if (key.isEmpty()) throw fail("请输入号码");
                List<Object> l = new ArrayList<>();
                for (Num x : nums)
                    if (x.num.contains(key) && (x.uid.isEmpty() || "2".equals(x.status)))
                        l.add(o("id", x.id, "name", x.uid.isEmpty() ? "" : user(x.uid).name, "num", x.num,
                                "price", x.uid.isEmpty() ? x.price : x.sell));
                return ok(l);
            }
            case "my-special-list": {
                u = me(r);
                String canUse = flag(inUse(u) == null);
                List<Object> l = new ArrayList<>();
                for (Num x : nums)
                    if (x.uid.equals(u.id) && (r.s("status").isEmpty() || r.s("status").equals(x.status)))
                        l.add(o("buy", x.buy, "buyTime", x.buyTime, "id", x.id, "num", x.num, "canUse", canUse,
                                "sell", x.sell, "sellTime", x.sellTime, "status", x.status));
                return ok(page(l, r));
            }
            case "special-use": {
                Num x = myNum(r, "1");
                if (inUse(user(x.uid)) != null) throw fail("请先取消正在使用的靓号");
                x.status = "0";
                return done("使用成功");
            }
            case "special-cancel":
                myNum(r, "0").status = "1";
                return done("取消成功");
            case "special-sell": {
                Num x = myNum(r, "1");
                double p = r.d("price");
                if (p <= 0) throw fail("请输入出售价格");
                x.status = "2";
                x.sell = fmt(p);
                x.sellTime = now();
                return done("售卖成功");
            }
            case "special-sell-cancel": {
                Num x = myNum(r, "2");
                x.status = "1";
                x.sell = x.sellTime = "";
                return done("取消成功");
            }
            // ---- payments: recorded, never paid
            case "ys-pay":
            case "light-off-pay":
            case "background-pay":
            case "buy-special-pay":
            case "send-gift-pay":
            case "freeze-pay":
            case "freeze-pay-other": {
                u = me(r);
                Rec x = add("order", u.id, null, null, n, price(n, u, r));
                x.status = "unpaid";
                x.read = true;
                x.data = r.j;
                x.data.addProperty("price", fmt(x.count));
                // Returns the field names of a WeChat Pay app-pay reply, but appid, partnerid and
                // sign are empty and the record id stands in for prepayid and noncestr, where a
                // real payment service returns a signed prepay order.
                return env("0", "订单已记录，未支付", o("body", o("appid", "", "codeurl", "", "mweb_url", "", "noncestr", x.id,
                        "package", "Sign=WXPay", "partnerid", "", "prepayid", x.id, "sign", "",
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "body", "")));
            }
            case "apply-ys": {
                u = act(r);
                for (String k : new String[] {"reason", "name", "phone", "type"})
                    if (r.s(k).isEmpty()) throw fail("请填写完整申请信息");
                Rec x = add("ys", u.id, null, null, r.s("ysType"), 0);
                x.status = "unpaid";
                x.read = true;
                x.data = r.j;
                return ok(o("ysId", x.id));
            }
            // ---- reference data
            case "background-list": {
                u = me(r);
                List<Object> l = new ArrayList<>();
                for (Item it : seed.backgrounds) {
                    Map<String, Object> m = item(it, "name", "icon", "id", "title", "price");
                    m.put("isGet", flag(ownsBg(u, it.icon)));
                    l.add(m);
                }
                return ok(page(l, r));
            }
            case "question":
                return ok(page(items(seed.questions, "answerUrl", "id", "question"), r));
            case "notice":
                return ok(page(items(seed.notices, "detail", "detailUrl", "id", "title"), r));
            case "occupation-list":
                return ok(page(items(seed.occupations, "id", "name"), r));
            case "user-report-reason":
                return ok(page(items(seed.userReasons, "id", "name"), r));
            case "circle-report-reason":
                return ok(page(items(seed.circleReasons, "id", "name"), r));
            case "circle-make-type":
                return ok(page(items(seed.ceremonyTypes, "id", "name"), r));
            case "buy-ys-list":
                return ok(page(items(seed.ysPackages, "content", "id", "name", "price"), r));
            case "light-off-activate":
                return ok(page(items(seed.activate, "days", "id", "name", "price"), r));
            case "send-oil-list":
            case "send-hq-list":
            case "send-jb-list":
                return ok(page(items(seed.giftLists.get(n.substring(5, n.length() - 5)), "count", "id", "price"), r));
            case "version":
                return ok(seed.version);
            case "text":
                return ok(o("content", text(r.s("type"))));
            case "pic": {
                String p = seed.pics.get(r.s("type"));
                if (p == null) throw fail("没有该图片");
                return ok(o("pic", p));
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- replies

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> env(String code, String note, Object data) {
        return o("result", code, "resultNote", note, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return env("0", "成功", data);
    }

    private static Map<String, Object> done(String note) {
        return env("0", note, null);
    }

    /** One page: count = all items, last = number of the last page, list = the page pageNo of pageSize. */
    private static Map<String, Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), no = Math.max(1, r.i("pageNo", 1));
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        return o("count", all.size(), "last", (all.size() + size - 1) / size, "list", new ArrayList<>(all.subList(from, to)));
    }

    private static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, m.get(k));
        return out;
    }

    private static List<Object> items(List<Item> l, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Item it : l) out.add(item(it, keys));
        return out;
    }

    private static Map<String, Object> item(Item it, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, get(it, k));
        return m;
    }

    private Map<String, Object> userJson(User u) {
        double[] g = wallet(u);
        int views = 0, likes = 0;
        double gifts = 0;
        int count = 0;
        for (Work w : works) {
            if (!w.uid.equals(u.id)) continue;
            count++;
            views += w.views;
            likes += of("like", null, null, w.id).size();
        }
        for (Rec x : of("gift", null, u.id, null)) gifts += x.count;
        int unread = 0;
        for (String k : new String[] {"msg", "like", "gift", "follow"}) unread += Integer.parseInt(unread(k, u.id));
        String fans = String.valueOf(of("follow", null, u.id, null).size());
        return o("id", u.id, "age", age(u), "background", u.background, "balance", fmt(g[3]), "belongAddress", u.belongAddress,
                "birthday", u.birthday, "circleCount", String.valueOf(count), "content", u.content,
                "f", String.valueOf(of("follow", u.id, null, null).size()), "f1", fans, "focusCount", fans,
                "gander", u.gander, "gift1", fmt(g[0]), "gift2", fmt(g[1]), "gift3", fmt(g[2]), "giftCount", fmt(gifts),
                "icon", u.icon, "idNum", idNum(u), "isFreeze", u.isFreeze, "isSend", isSend(u),
                "lastLoginTime", u.lastLoginTime, "lightFreeze", lightFreeze(u), "lightStatus", u.lightStatus,
                "lightValidity", u.lightValidity, "likeCount", String.valueOf(likes), "msgCount", String.valueOf(unread),
                "name", u.name, "needGift", u.needGift, "occupation", u.occupation, "openId", u.openId, "phone", u.phone,
                "provinceSimple", u.provinceSimple, "randomIdNum", u.randomIdNum, "realAuth", u.realAuth,
                "signature", u.signature, "userName", u.userName, "viewCount", String.valueOf(views),
                "workAddress", u.workAddress, "createDate", u.createDate, "updateDate", u.createDate);
    }

    private Map<String, Object> workJson(Work w, String viewer) {
        User a = user(w.uid);
        Folder f = folder(w.fileId);
        double[] g = new double[3];
        for (Rec x : of("gift", null, null, w.id)) g[Integer.parseInt(x.type)] += x.count;
        return o("checkStatus", w.checkStatus, "collectCount", String.valueOf(of("collect", null, null, w.id).size()),
                "content", w.content, "createDate", w.createDate,
                "file", f == null ? o("endTime", "", "id", "", "name", "", "startTime", "")
                        : o("endTime", f.endTime, "id", f.id, "name", f.name, "startTime", f.startTime),
                "pic", w.pic, "gift1", fmt(g[0]), "gift2", fmt(g[1]), "gift3", fmt(g[2]), "giftCount", fmt(g[0] + g[1] + g[2]),
                "icon", w.icon, "id", w.id, "isCollect", flag(find("collect", viewer, null, w.id) != null),
                "isFocus", flag(follows(viewer, w.uid)), "isLike", flag(find("like", viewer, null, w.id) != null),
                "isRecommend", w.isRecommend, "likeCount", String.valueOf(of("like", null, null, w.id).size()),
                "location", location(w), "shareCount", String.valueOf(of("share", null, null, w.id).size()),
                "type", w.type, "u", o("id", a.id, "name", a.name), "updateDate", w.updateDate, "userIcon", a.icon,
                "userName", a.name, "video", w.video, "voice", w.voice, "viewCount", String.valueOf(w.views));
    }

    private List<Object> jsonWorks(List<Work> l, String viewer) {
        List<Object> out = new ArrayList<>();
        for (Work w : l) out.add(workJson(w, viewer));
        return out;
    }

    private Object rank(Req r, int kind) {
        Map<String, double[]> score = new HashMap<>();
        for (User u : users) score.put(u.id, new double[3]);
        for (Work w : works) score.get(w.uid)[0] += w.views;
        for (Rec x : recs) {
            if (x.kind.equals("like") && user(x.to) != null) score.get(x.to)[1]++;
            if (x.kind.equals("gift") && user(x.to) != null) score.get(x.to)[2] += x.count;
        }
        List<User> l = new ArrayList<>(users);
        l.sort(Comparator.comparing((User u) -> -score.get(u.id)[kind]).thenComparing(u -> u.id));
        String me = r.s("uid");
        List<Object> out = new ArrayList<>();
        String myRank = "0";
        for (User u : l) {
            Map<String, Object> m = userJson(u);
            String rank = String.valueOf(out.size() + 1);
            if (u.id.equals(me)) myRank = rank;
            else {
                m.put("phone", "");
                m.put("balance", "0");
            }
            double[] s = score.get(u.id);
            m.put("viewCount", fmt(s[0]));
            m.put("likeCount", fmt(s[1]));
            m.put("giftCount", fmt(s[2]));
            m.put("rank", rank);
            m.put("f2", "0");
            m.put("createBy", by());
            m.put("updateBy", by());
            out.add(m);
        }
        double[] s = score.containsKey(me) ? score.get(me) : new double[3];
        return ok(o("page", page(out, r), "rank", myRank, "viewCount", fmt(s[0]), "likeCount", fmt(s[1]),
                "giftCount", fmt(s[2])));
    }

    private static Map<String, Object> by() {
        return o("admin", false, "id", "", "media", false, "roleIdList", new ArrayList<>(), "roleIds", "", "roleNames", "");
    }

    // ---------------------------------------------------------------- store

    private String id() {
        return String.valueOf(++next);
    }

    private Rec add(String kind, String from, String to, String circle, String type, double count) {
        Rec x = new Rec();
        x.id = id();
        x.kind = kind;
        x.from = from;
        x.to = to;
        x.circle = circle;
        x.type = type;
        x.count = count;
        x.date = now();
        x.read = from != null && from.equals(to);
        recs.add(x);
        return x;
    }

    private void sysMsg(String to, String name, String content) {
        Rec x = add("msg", null, to, null, "1", 0);
        x.text = name;
        x.data = new JsonObject();
        x.data.addProperty("content", content);
        x.data.addProperty("detail", content);
    }

    private static boolean eq(String want, String have) {
        return want == null || want.equals(have);
    }

    /** Records of a kind; a null argument matches anything. */
    private List<Rec> of(String kind, String from, String to, String circle) {
        List<Rec> l = new ArrayList<>();
        for (Rec x : recs)
            if (x.kind.equals(kind) && eq(from, x.from) && eq(to, x.to) && eq(circle, x.circle)) l.add(x);
        return l;
    }

    private Rec find(String kind, String from, String to, String circle) {
        List<Rec> l = of(kind, from, to, circle);
        return l.isEmpty() ? null : l.get(0);
    }

    private Rec find(Object id) {
        for (Rec x : recs) if (x.id.equals(id)) return x;
        return null;
    }

    private List<Rec> notices(String kind, String to) {
        List<Rec> l = of(kind, null, to, null);
        l.removeIf(x -> to.equals(x.from));
        return l;
    }

    private String unread(String kind, String to) {
        int n = 0;
        for (Rec x : notices(kind, to)) if (!x.read) n++;
        return String.valueOf(n);
    }

    private static List<Rec> newest(List<Rec> l) {
        Collections.reverse(l);
        l.sort(Comparator.comparing((Rec x) -> x.date).reversed());
        return l;
    }

    private User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    private User me(Req r) {
        User u = user(r.s("uid"));
        if (u == null) throw new Fail("2", "请先登录");
        return u;
    }

    /** The caller, who must not be frozen. */
    private User act(Req r) {
        User u = me(r);
        if ("1".equals(u.isFreeze) || "1".equals(lightFreeze(u))) throw new Fail("3", "账号已冻结，请先激活");
        return u;
    }

    private User other(Req r) {
        User u = user(r.s("otherId"));
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private User byAccount(String acc) {
        if (acc.isEmpty()) return null;
        for (User u : users) if (acc.equals(u.userName) || acc.equals(idNum(u)) || acc.equals(u.phone)) return u;
        return null;
    }

    private void prepare(User u) {
        if (u.lightStatus.isEmpty()) u.lightStatus = "1";
        if (u.realAuth.isEmpty()) u.realAuth = "0";
        if (u.isFreeze.isEmpty()) u.isFreeze = "0";
        if (u.needGift.isEmpty()) u.needGift = "0";
        if (u.createDate.isEmpty()) u.createDate = now();
        while (u.randomIdNum.isEmpty() || byAccount(u.randomIdNum) != null)
            u.randomIdNum = String.valueOf(10000000 + rnd.nextInt(90000000));
    }

    private Work work(String id) {
        for (Work w : works) if (w.id.equals(id)) return w;
        return null;
    }

    private Folder folder(String id) {
        for (Folder f : folders) if (f.id.equals(id)) return f;
        return null;
    }

    private boolean follows(String a, String b) {
        return a != null && find("follow", a, b, null) != null;
    }

    private boolean folderOpen(Folder f, String viewer) {
        return f == null || f.uid.equals(viewer) || "0".equals(f.role)
                || ("1".equals(f.role) && follows(viewer, f.uid) && follows(f.uid, viewer));
    }

    private boolean canSee(Work w, String viewer) {
        return w.uid.equals(viewer) || ("1".equals(w.checkStatus) && folderOpen(folder(w.fileId), viewer));
    }

    private Work visible(String id, String viewer) {
        Work w = work(id);
        if (w == null || !canSee(w, viewer)) throw fail("作品不存在");
        return w;
    }

    private List<Work> visibleWorks(String viewer, Predicate<Work> p) {
        List<Work> l = new ArrayList<>();
        for (Work w : works) if (canSee(w, viewer) && p.test(w)) l.add(w);
        Collections.reverse(l);
        l.sort(Comparator.comparing((Work w) -> w.createDate).reversed());
        return l;
    }

    private List<Object> feed(Req r, Predicate<Work> p) {
        return jsonWorks(visibleWorks(r.s("uid"), p), r.s("uid"));
    }

    private String location(Work w) {
        return w.ceremony ? "1" : "0".equals(user(w.uid).lightStatus) ? "2" : "0";
    }

    private boolean matches(Work w, Req r) {
        User a = user(w.uid);
        String key = r.s("key"), loc = r.s("location"), g = r.s("gander"), age = age(a);
        if (!key.isEmpty() && !w.content.contains(key) && !a.name.contains(key) && !a.userName.contains(key)
                && !key.equals(idNum(a))) return false;
        if (!loc.isEmpty() && !loc.equals(location(w))) return false;
        if (!g.isEmpty() && !g.equals("2") && !g.equals(a.gander)) return false;
        if (!r.s("ageMin").isEmpty() && (age.isEmpty() || Integer.parseInt(age) < r.i("ageMin", 0))) return false;
        if (!r.s("ageMax").isEmpty() && (age.isEmpty() || Integer.parseInt(age) > r.i("ageMax", 200))) return false;
        String place = a.workAddress + " " + a.belongAddress;
        for (String k : new String[] {"province", "city", "county"})
            if (!r.s(k).isEmpty() && !place.contains(r.s(k))) return false;
        return r.s("occupation").isEmpty() || r.s("occupation").equals(a.occupation);
    }

    /** Available oil, wreaths, gold leaf and balance: gifts received less withdrawals not refused. */
    private double[] wallet(User u) {
        double[] g = new double[4];
        for (Rec x : of("gift", null, u.id, null)) g[Integer.parseInt(x.type)] += x.count;
        g[3] = u.balance;
        for (Rec x : of("withdraw", u.id, null, null)) if (!"2".equals(x.status)) g[Integer.parseInt(x.type)] -= x.count;
        return g;
    }

    /** Oil given by a to b's works. */
    private double given(String a, String b) {
        double d = 0;
        for (Rec x : of("gift", a, b, null)) if ("0".equals(x.type)) d += x.count;
        return d;
    }

    private boolean canView(String viewer, User u) {
        return u.id.equals(viewer) || given(viewer, u.id) >= Double.parseDouble(u.needGift);
    }

    private String lightFreeze(User u) {
        return flag("0".equals(u.lightStatus) && older(u.lightOffTime, 90));
    }

    private String isSend(User u) {
        if (!"0".equals(u.lightStatus)) return "0";
        for (Work w : works) if (w.uid.equals(u.id) && w.createDate.compareTo(u.lightOffTime) >= 0) return "1";
        return "0";
    }

    private boolean ownsBg(User u, String icon) {
        for (Item b : seed.backgrounds)
            if (icon.endsWith(b.icon.replace(Server.BASE, "")) && (Double.parseDouble(b.price) == 0 || u.bgs.contains(b.id)))
                return true;
        return false;
    }

    private Num inUse(User u) {
        for (Num x : nums) if (x.uid.equals(u.id) && "0".equals(x.status)) return x;
        return null;
    }

    private String idNum(User u) {
        Num n = inUse(u);
        return n == null ? u.randomIdNum : n.num;
    }

    private Num myNum(Req r, String status) {
        User u = act(r);
        for (Num x : nums)
            if (x.id.equals(r.s("id")) && x.uid.equals(u.id)) {
                if (!status.equals(x.status)) throw fail("该靓号当前状态不支持此操作");
                return x;
            }
        throw fail("靓号不存在");
    }

    /** The store's price of what a pay endpoint sells; fails when that item is missing. */
    private double price(String n, User u, Req r) {
        switch (n) {
            case "ys-pay": {
                Rec y = find(r.s("ysId"));
                if (y == null || !"ys".equals(y.kind) || !u.id.equals(y.from)) throw fail("仪式申请不存在");
                return price(seed.ysPackages, "name", new Req(y.data).s("type"), "仪式套餐不存在");
            }
            case "background-pay":
                return price(seed.backgrounds, "id", r.s("id"), "背景不存在");
            case "buy-special-pay":
                for (Num x : nums)
                    if (x.num.equals(r.s("num"))) {
                        if (!x.uid.isEmpty() && !"2".equals(x.status)) throw fail("该靓号已售出");
                        return Double.parseDouble(x.uid.isEmpty() ? x.price : x.sell);
                    }
                throw fail("靓号不存在");
            case "send-gift-pay": {
                visible(r.s("circleId"), u.id);
                if ("1".equals(r.s("isCustom"))) return r.d("count") * Double.parseDouble(text("4")) / 100;
                String t = r.s("giftType");
                List<Item> l = seed.giftLists.get(t.equals("0") ? "oil" : t.equals("1") ? "hq" : t.equals("2") ? "jb" : "");
                return price(l == null ? new ArrayList<>() : l, "count", r.s("count"), "礼物不存在");
            }
            case "freeze-pay-other":
                if (users.stream().noneMatch(x -> idNum(x).equals(r.s("idNum")))) throw fail("用户不存在");
                // fall through: the activation package
            default: // light-off-pay, freeze-pay
                return price(seed.activate, "id", r.s("id"), "激活套餐不存在");
        }
    }

    private static double price(List<Item> l, String key, String value, String missing) {
        for (Item it : l) if (value.equals(get(it, key))) return Double.parseDouble(it.price);
        throw fail(missing);
    }

    private String text(String type) {
        String t = seed.texts.get(type);
        if (t == null) throw fail("没有该文本");
        return t;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw fail("验证码错误");
    }

    private static void checkPwd(String p) {
        if (p.length() < 8 || p.length() > 16) throw fail("密码须为8-16位");
    }

    /** Mainland resident ID: 17 digits and an ISO 7064 check character. */
    private static boolean idCardOk(String c) {
        if (!c.matches("\\d{17}[0-9X]")) return false;
        int[] wt = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (c.charAt(i) - '0') * wt[i];
        return "10X98765432".charAt(s % 11) == c.charAt(17);
    }

    // ---------------------------------------------------------------- small helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String day(String s) {
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    /** Millis of "yyyy-MM-dd[ HH:mm:ss]", or 0 when it is no date. */
    private static long time(String s) {
        for (String p : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                if (s.length() == p.length()) return f.parse(s).getTime();
            } catch (Exception ignored) {
                // try the next pattern
            }
        }
        return 0;
    }

    private static boolean older(String date, int days) {
        long t = time(date);
        return t != 0 && System.currentTimeMillis() - t > days * DAY;
    }

    private static String age(User u) {
        long t = time(u.birthday);
        if (t == 0) return "";
        Calendar b = Calendar.getInstance(), n = Calendar.getInstance();
        b.setTimeInMillis(t);
        int a = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) a--;
        return String.valueOf(Math.max(a, 0));
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String fmt(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String hash(String p) {
        try {
            return Server.hex(MessageDigest.getInstance("SHA-256").digest(p.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Sets every null String field to "", so replies never carry null where the app wants text. */
    private static <T> T fill(T t) {
        for (Field f : t.getClass().getDeclaredFields()) {
            try {
                if (f.getType() == String.class && f.get(t) == null) f.set(t, "");
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return t;
    }

    private static Object get(Object o, String k) {
        try {
            Object v = o.getClass().getDeclaredField(k).get(o);
            return v == null ? "" : v;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object o, String k, String v) {
        try {
            o.getClass().getDeclaredField(k).set(o, v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
