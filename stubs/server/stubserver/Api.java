/*
 * Stand-in replacement for the app's server, used by the tests and the start command.
 * This part keeps the data of seed.json in memory (users, home entries, argument lists, forms,
 * records, pick lists) and answers the protocol's functions on it: plogin, pfun, parg, pform,
 * pcode and, for each form N, pl<N> (list), pt<N> (read), pu<N> (update), pa<N> (add), pd<N> (delete).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Api {
    /** Prefix for values starting with "/img/", set from the real listening port at start. */
    static String base = "http://127.0.0.1:" + System.getProperty("prirotra.port", "18080");

    private static final Pattern FORM_FUNCTION = Pattern.compile("(pl|pd|pt|pu|pa)(\\d+)");
    private static final String[] COLOURS = {"#e57373", "#64b5f6", "#81c784", "#ffb74d", "#ba68c8"};

    private static JsonObject seed;
    /** form id → its records; a record maps c1..c36 (c1 = record id) and "uid" (owner). */
    private static Map<String, List<Map<String, String>>> records;

    static void load(JsonObject s) {
        seed = s;
        records = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> form : s.getAsJsonObject("records").entrySet()) {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement r : form.getValue().getAsJsonArray()) {
                Map<String, String> rec = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : r.getAsJsonObject().entrySet()) rec.put(e.getKey(), e.getValue().getAsString());
                list.add(rec);
            }
            records.put(form.getKey(), list);
        }
    }

    static JsonObject call(JsonObject req) {
        if (!"cenco_ycm".equals(str(req, "db"))) return err("未知数据库");
        String f = str(req, "function");
        if (f == null) return err("缺少参数: function");
        switch (f) {
            case "plogin": return plogin(req);
            case "pfun": return pfun(req);
            case "parg": return parg(req);
            case "pform": return pform(req);
            case "pcode": return pcode(req);
            default:
                Matcher m = FORM_FUNCTION.matcher(f);
                String n = m.matches() ? m.group(2) : null;
                if (n == null || !records.containsKey(n) || !seed.getAsJsonObject("args").has(f)) return err("未知函数: " + f);
                switch (m.group(1)) {
                    case "pl": return list(req, n);
                    case "pt": return read(req, n);
                    case "pu": return update(req, n, f);
                    case "pa": return add(req, n, f);
                    default: return delete(req, n, f);
                }
        }
    }

    private static JsonObject plogin(JsonObject req) {
        String uid = str(req, "uid"), pwd = str(req, "pwd");
        if (uid == null || pwd == null) return err("缺少参数: uid/pwd");
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            if (uid.equals(str(o, "uid")) && pwd.equals(str(o, "pwd"))) return ok(row("uid", uid, "hcss", str(o, "hcss")));
        }
        return err("用户名或密码错误");
    }

    private static JsonObject pfun(JsonObject req) {
        if (str(req, "uid") == null) return err("缺少参数: uid");
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("funs")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("icon", abs(str(r, "icon")));
            rows.add(r);
        }
        return ok(rows);
    }

    private static JsonObject parg(JsonObject req) {
        String api = str(req, "api");
        if (api == null) return err("缺少参数: api");
        JsonArray a = seed.getAsJsonObject("args").getAsJsonArray(api);
        return a == null ? err("未知接口: " + api) : ok(a.deepCopy());
    }

    private static JsonObject pform(JsonObject req) {
        String funid = str(req, "funid");
        if (funid == null) return err("缺少参数: funid");
        JsonObject form = seed.getAsJsonObject("forms").getAsJsonObject(funid);
        if (form == null) return err("未知表单: " + funid);
        return ok(form.getAsJsonArray("fields").deepCopy());
    }

    private static JsonObject pcode(JsonObject req) {
        String typ = str(req, "lnktyp"), id = str(req, "lnkid");
        if (typ == null || id == null) return err("缺少参数: lnktyp/lnkid");
        for (JsonElement e : seed.getAsJsonArray("codes")) {
            JsonObject c = e.getAsJsonObject();
            if (typ.equals(str(c, "lnktyp")) && id.equals(str(c, "lnkid"))) {
                JsonArray rows = new JsonArray();
                for (JsonElement v : c.getAsJsonArray("avol")) rows.add(row("avol", v.getAsString()));
                return ok(rows);
            }
        }
        return err("无此代码表: " + typ + "/" + id);
    }

    /** pl<N>: the form's records (only the caller's when uid is given) as display rows. */
    private static JsonObject list(JsonObject req, String n) {
        String uid = str(req, "uid");
        JsonArray cols = seed.getAsJsonObject("forms").getAsJsonObject(n).getAsJsonArray("list");
        JsonArray rows = new JsonArray();
        for (Map<String, String> rec : records.get(n)) {
            if (uid != null && !uid.isEmpty() && !uid.equals(rec.get("uid"))) continue;
            String id = rec.get("c1");
            JsonObject r = row("id", id, "funid", n);
            for (int i = 0; i < cols.size(); i++) r.addProperty("c" + (i + 1), abs(rec.getOrDefault(cols.get(i).getAsString(), "")));
            r.addProperty("rgb", COLOURS[(int) (Long.parseLong(id) % COLOURS.length)]);
            rows.add(r);
        }
        return ok(rows);
    }

    /** pt<N>: the record's non-empty columns c1..c36 (an empty 日期 value would break the app). */
    private static JsonObject read(JsonObject req, String n) {
        String id = str(req, "id");
        if (id == null) return err("缺少参数: id");
        Map<String, String> rec = find(n, id);
        if (rec == null) return err("记录不存在: " + id);
        JsonObject r = new JsonObject();
        for (int i = 1; i <= 36; i++) {
            String v = rec.get("c" + i);
            if (v != null && !v.isEmpty()) r.addProperty("c" + i, abs(v));
        }
        return ok(r);
    }

    /** pu<N>: sets the declared columns that the request gives on the record whose id is c1. */
    private static JsonObject update(JsonObject req, String n, String f) {
        String id = str(req, "c1");
        if (id == null) return err("缺少参数: c1");
        Map<String, String> rec = find(n, id);
        if (rec == null) return err("记录不存在: " + id);
        for (String col : declared(f)) {
            String v = str(req, col);
            if (v != null && col.matches("c([2-9]|[12]\\d|3[0-6])")) rec.put(col, v);
        }
        return ok(row("", "修改成功"));
    }

    /** pa<N>: a new record (id = max id + 1) owned by uid; "0" when a declared argument is missing. */
    private static JsonObject add(JsonObject req, String n, String f) {
        Map<String, String> rec = new LinkedHashMap<>();
        for (String col : declared(f)) {
            String v = str(req, col);
            if (v == null || v.isEmpty()) return ok(row("", "0"));
            if (col.matches("c([2-9]|[12]\\d|3[0-6])")) rec.put(col, v);
        }
        long max = 0;
        for (Map<String, String> r : records.get(n)) max = Math.max(max, Long.parseLong(r.get("c1")));
        String id = String.valueOf(max + 1);
        rec.put("c1", id);
        rec.put("uid", str(req, "uid") == null ? "" : str(req, "uid"));
        records.get(n).add(rec);
        return ok(row("", id));
    }

    /** pd<N>: deletes the record whose id is given under the declared argument (e.g. "id"). */
    private static JsonObject delete(JsonObject req, String n, String f) {
        String id = null;
        for (String col : declared(f)) {
            if (col.equals("uid")) continue;
            id = str(req, col);
            if (id == null) return err("缺少参数: " + col);
        }
        Map<String, String> rec = id == null ? null : find(n, id);
        if (rec == null) return err("记录不存在: " + id);
        records.get(n).remove(rec);
        return ok(row("", "1"));
    }

    private static List<String> declared(String f) {
        List<String> cols = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("args").getAsJsonArray(f)) cols.add(str(e.getAsJsonObject(), "col"));
        return cols;
    }

    private static Map<String, String> find(String n, String id) {
        for (Map<String, String> r : records.get(n)) if (id.equals(r.get("c1"))) return r;
        return null;
    }

    /** A string argument; JSON numbers count as their text, JSON null or a missing key as null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String abs(String v) {
        return v != null && v.startsWith("/img/") ? base + v : v;
    }

    private static JsonObject row(String... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.addProperty(kv[i], kv[i + 1]);
        return r;
    }

    private static JsonObject ok(JsonElement rows) {
        JsonArray a;
        if (rows.isJsonArray()) a = rows.getAsJsonArray();
        else { a = new JsonArray(); a.add(rows); }
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.add("resultset", a);
        return o;
    }

    static JsonObject err(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "false");
        o.addProperty("err", text);
        return o;
    }
}
