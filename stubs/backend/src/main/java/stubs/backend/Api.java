// Stand-in for the app's backend (written from the app's callers, not from any real server code).
// Api: the main endpoints under /api/. Each method takes the parsed form and returns the response body
// in the exact shape of the app's model classes (JSON keys = Kotlin property names). Logical failures
// are HTTP 200 with the failure in the body's own status field and a readable message.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Api {
    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    // ------------------------------------------------------------------------------------------
    // helpers
    // ------------------------------------------------------------------------------------------

    static String f(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    private static int toInt(String v, int fallback) {
        try {
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Logs form keys the endpoint does not know (the app's field names are partly unknown). */
    static void logUnknown(String endpoint, Map<String, List<String>> form, String... known) {
        Set<String> k = new HashSet<>(Arrays.asList(known));
        for (String key : form.keySet()) {
            if (!k.contains(key)) {
                System.out.println("[backend]   " + endpoint + ": unknown form key '" + key + "' = " + form.get(key));
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // E1 login
    // ------------------------------------------------------------------------------------------

    Map<String, Object> login(Map<String, List<String>> form) {
        logUnknown("login", form, "user_id", "password", "fcm_token", "account_type", "user_type");
        synchronized (store) {
            try {
                Store.User u = store.login(f(form, "user_id"), f(form, "password"), f(form, "fcm_token"));
                Map<String, Object> data = obj(
                    "emp_id", u.empId, "id", u.id, "email", u.email, "user_phone", u.phone, "user_name", u.name,
                    "user_image", u.image, "user_rating", "0", "user_ranking", "0",
                    "user_department", store.unitName(u), "user_reportto", u.reportsTo, "login_user_type", u.role);
                return obj("login", obj("status", "true", "message", "Login successful.", "data", data));
            } catch (Store.Fail e) {
                return obj("login", obj("status", "false", "message", e.getMessage()));
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // E2 dashboard: every count is the length of the list its card opens (same predicate)
    // ------------------------------------------------------------------------------------------

    /** Dashboard field → (news_status, type) of the list it opens, per role (GetDashboardNewsData.kt). */
    static int[][] dashboardSelectors(int role, String field) {
        String[][] table;
        switch (role) {
            case Store.REPORTER:
                table = new String[][] {{"breaking_list", "6", "5"}, {"recent_list", "1", "5"},
                    {"approved_list", "2", "5"}, {"rejected_list", "5", "5"}, {"draft_list", "0", "5"}};
                break;
            case Store.RIC:
                table = new String[][] {{"userNews_Pending", "1", "1"}, {"userNews_Approved", "2", "1"},
                    {"userNews_Reject", "5", "1"}, {"breaking_list", "6", "5"}, {"recent_list", "2", "5"},
                    {"approved_list", "3", "5"}, {"draft_list", "0", "5"}, {"rejected_list", "5", "5"},
                    {"breaking_news", "6", "1"}};
                break;
            case Store.DESK:
                table = new String[][] {{"userNews_Pending", "2", "1"}, {"userNews_Approved", "3", "1"},
                    {"userNews_Reject", "5", "1"}, {"approved_list", "3", "5"}, {"draft_list", "0", "5"}};
                break;
            case Store.ADMIN:
                table = new String[][] {{"breaking_news", "1", "1"}, {"userNews_Pending", "2", "1"},
                    {"userNews_Approved", "4", "1"}, {"userNews_Reject", "5", "1"}};
                break;
            default:
                table = new String[0][];
        }
        for (String[] row : table) {
            if (row[0].equals(field)) {
                return new int[][] {{Integer.parseInt(row[1]), Integer.parseInt(row[2])}};
            }
        }
        return new int[0][];
    }

    private static int roleOf(Map<String, List<String>> form, Store.User u) {
        int r = toInt(f(form, "roleId"), -1);
        return r >= 0 && r <= 4 ? r : u.role;
    }

    Map<String, Object> dashboard(Map<String, List<String>> form) {
        logUnknown("dashboard", form, "user_id", "roleId");
        synchronized (store) {
            try {
                Store.User u = store.requireUser(f(form, "user_id"), "user_id");
                int role = roleOf(form, u);
                Map<String, Object> counts = new LinkedHashMap<>();
                for (String field : new String[] {"recent_list", "approved_list", "rejected_list", "breaking_list",
                    "draft_list", "userNews_Reject", "userNews_Pending", "userNews_Approved", "breaking_news"}) {
                    int[][] sel = dashboardSelectors(role, field);
                    counts.put(field, sel.length == 0 ? 0 : store.count(u, role, sel[0][0], sel[0][1]));
                }
                Map<String, Object> data = obj(
                    "emp_id", u.empId, "user_type", String.valueOf(u.role), "user_email", u.email,
                    "user_phone", u.phone, "user_name", u.name, "user_image", u.image, "user_rating", "0",
                    "user_ranking", "0", "dashboard_list_data", counts);
                return obj("dashboard", obj("status", "true", "message_status", "1", "message", "Dashboard data.",
                    "data", data));
            } catch (Store.Fail e) {
                return obj("dashboard", obj("status", "false", "message_status", "0", "message", e.getMessage()));
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // E3 check-in / check-out (JSON body)
    // ------------------------------------------------------------------------------------------

    /** On failure the body has no user_locations (the app flips its check-in state on any user_locations). */
    Map<String, Object> checkInOut(JsonObject body) {
        Store.Attendance a = new Store.Attendance();
        Function<String, String> s = k -> body.has(k) && !body.get(k).isJsonNull() ? body.get(k).getAsString() : null;
        a.empId = s.apply("emp_id");
        a.userName = s.apply("user_name");
        a.email = s.apply("email");
        a.unitName = s.apply("unit_name");
        a.dateTime = s.apply("current_date_time");
        a.type = s.apply("type");
        if (body.has("location") && body.get("location").isJsonArray()) {
            JsonArray arr = body.getAsJsonArray("location");
            for (JsonElement e : arr) {
                Map<String, String> loc = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    loc.put(en.getKey(), en.getValue().isJsonNull() ? null : en.getValue().getAsString());
                }
                a.location.add(loc);
            }
        }
        for (String key : body.keySet()) {
            if (!Set.of("emp_id", "user_name", "email", "unit_name", "current_date_time", "type", "location")
                .contains(key)) {
                System.out.println("[backend]   sendusercheckinout: unknown JSON key '" + key + "'");
            }
        }
        try {
            store.addAttendance(a);
            String what = "1".equals(a.type) ? "Checked in" : "Checked out";
            return obj("user_locations", obj("status", true, "message", what + " successfully."));
        } catch (Store.Fail e) {
            return obj("status", false, "message", e.getMessage());
        }
    }

    // ------------------------------------------------------------------------------------------
    // E4/E5 getbureauchiefdata and E6 addnewsurlencode
    // ------------------------------------------------------------------------------------------

    private static final String[] NEWS_KEYS = {"admin_id", "emp_id", "user_id", "roleId", "type", "news_status",
        "page_no", "news_id", "send_type", "breaking_News", "reject_note", "action", "caption[]", "images[]", "caption",
        "images", "news_image", "news_headline", "english_title", "news_summary", "news_description", "news_location",
        "news_tag", "user_location", "state", "city", "category", "sub_category", "selected_language", "news_key",
        "file_section", "page_name", "video_url", "news_video", "video_duration", "video_new_name", "video_path",
        "user_name", "status", "created", "approvedType", "userId"};

    private static final String[] CONTENT_KEYS = {"news_headline", "english_title", "news_summary",
        "news_description", "news_location", "news_tag", "user_location", "state", "city", "category", "sub_category",
        "selected_language", "news_key", "file_section", "page_name", "video_url", "news_video", "video_duration",
        "video_new_name", "video_path"};

    private static boolean isEditRequest(Map<String, List<String>> form) {
        if (form.containsKey("news_id") || form.containsKey("caption[]") || form.containsKey("images[]")
            || form.containsKey("send_type") || form.containsKey("reject_note") || form.containsKey("action")) {
            return true;
        }
        for (String k : CONTENT_KEYS) {
            if (form.containsKey(k)) {
                return true;
            }
        }
        return false;
    }

    Map<String, Object> newsJson(Store.News n) {
        Store.User a = store.user(n.author);
        String approved = n.newsKey == 1 ? "NewsPro" : n.newsKey == 2 ? "Auw.com" : n.newsKey == 3 ? "Auw & N.P" : "";
        return obj(
            "news_id", n.id, "status", n.status, "news_key", n.newsKey, "state", n.state, "city", n.city,
            "category", n.category, "sub_category", n.subCategory, "userId", a == null ? 0 : a.id,
            "user_id", n.author, "user_name", a == null ? "" : a.name, "user_location", n.userLocation,
            "created", n.created, "news_headline", n.headline, "english_title", n.englishTitle,
            "news_summary", n.summary, "news_description", n.description, "news_location", n.location,
            "news_tag", n.tag, "reject_note", n.rejectNote, "selected_language", n.language,
            "page_name", n.pageName, "file_section", n.fileSection, "breaking_News", n.breaking ? "1" : "0",
            // send_type is left empty so an approve/cancel-reject that re-sends it is not taken for a filing.
            "send_type", "", "news_image", new ArrayList<>(n.images), "caption", new ArrayList<>(n.captions),
            "news_video", n.video, "video_url", n.video, "video_duration", n.videoDuration,
            "video_new_name", n.videoNewName, "video_path", n.videoPath, "approvedType", approved);
    }

    /** getbureauchiefdata: the list variant (E4) or, when news/action fields are present, the edit variant (E5). */
    Map<String, Object> bureauChief(Map<String, List<String>> form) {
        logUnknown("getbureauchiefdata", form, NEWS_KEYS);
        if (isEditRequest(form)) {
            Map<String, Object> addNews = newsAction(form);
            Map<String, Object> newspro;
            if ("true".equals(addNews.get("status"))) {
                Object id = ((Map<?, ?>) addNews.get("data")).get("news_id");
                Store.News n = store.newsById((Integer) id);
                boolean toNewsPro = n != null && n.status >= 3 && n.status <= 4 && (n.newsKey == 1 || n.newsKey == 3);
                newspro = obj("status", "true", "message_status", "1", "message",
                    toNewsPro ? "News sent to NewsPro." : "News not sent to NewsPro.");
            } else {
                newspro = obj("status", "false", "message_status", "0", "message", addNews.get("message"));
            }
            return obj("newspro", newspro, "add_news", addNews);
        }
        synchronized (store) {
            try {
                String caller = f(form, "emp_id") != null ? f(form, "emp_id") : f(form, "admin_id");
                Store.User u = store.requireUser(caller, "emp_id");
                int role = roleOf(form, u);
                String code = f(form, "news_status");
                String type = f(form, "type");
                if (code == null || type == null) {
                    throw new Store.Fail("news_status and type are required.");
                }
                int page = Math.max(1, toInt(f(form, "page_no"), 1));
                List<Store.News> all = store.select(u, role, toInt(code, -1), toInt(type, -1));
                List<Map<String, Object>> pageItems = new ArrayList<>();
                for (int i = (page - 1) * Store.PAGE_SIZE; i < Math.min(all.size(), page * Store.PAGE_SIZE); i++) {
                    pageItems.add(newsJson(all.get(i)));
                }
                int totalPage = Math.max(1, (all.size() + Store.PAGE_SIZE - 1) / Store.PAGE_SIZE);
                Map<String, Object> data = obj("cityArr", store.cities, "news_data", pageItems,
                    "p_cat", store.categories, "s_cat", store.subCategories, "stateArr", store.states,
                    "total_page", totalPage);
                return obj("bureauData", obj("data", data, "message",
                    all.isEmpty() ? "No news found." : "News list.", "status", "true"));
            } catch (Store.Fail e) {
                return obj("bureauData", obj("message", e.getMessage(), "status", "false"));
            }
        }
    }

    /** addnewsurlencode: the start-up lookup (message "default") or a filing/edit/action. */
    Map<String, Object> addNews(Map<String, List<String>> form) {
        logUnknown("addnewsurlencode", form, NEWS_KEYS);
        if (!isEditRequest(form)) {
            synchronized (store) {
                return obj("add_news", obj("status", "true", "message_status", "1", "message", "default",
                    "data", obj("stateArr", store.states, "cityArr", store.cities, "images", List.of(),
                        "videos", List.of())));
            }
        }
        return obj("add_news", newsAction(form));
    }

    private static Store.Content content(Map<String, List<String>> form) {
        Store.Content c = new Store.Content();
        for (String k : CONTENT_KEYS) {
            String v = f(form, k);
            if (v != null) {
                c.fields.put(k, v);
            }
        }
        for (String k : new String[] {"images[]", "images", "news_image"}) {
            if (form.containsKey(k) && c.images == null) {
                c.images = form.get(k);
            }
        }
        for (String k : new String[] {"caption[]", "caption"}) {
            if (form.containsKey(k) && c.captions == null) {
                c.captions = form.get(k);
            }
        }
        return c;
    }

    /** The acting user when the request names one (admin_id / user_id / roleId); -1 if unknown. */
    private int actorRole(Map<String, List<String>> form, Store.News n) {
        for (String k : new String[] {"admin_id", "user_id"}) {
            Store.User u = store.user(f(form, k));
            if (u != null && !u.empId.equalsIgnoreCase(n.author)) {
                return u.role;
            }
        }
        int r = toInt(f(form, "roleId"), -1);
        return r >= 0 && r <= 4 && r != Store.REPORTER ? r : -1;
    }

    /**
     * Shared by addnewsurlencode and getbureauchiefdata (edit). Decides the action from the fields:
     * no news_id → fresh filing; send_type 50/51 → author edit/resubmit/draft; otherwise an in-charge action:
     * cancel-reject on a rejected item, reject when a reject_note is sent, else approve. An explicit
     * {@code action} field (submit, draft, approve, reject, cancel_reject) overrides the guess.
     */
    Map<String, Object> newsAction(Map<String, List<String>> form) {
        synchronized (store) {
            try {
                String action = f(form, "action");
                String sendType = f(form, "send_type");
                if ("submit".equals(action)) sendType = "50";
                if ("draft".equals(action)) sendType = "51";
                String breaking = f(form, "breaking_News");
                Store.Content c = content(form);
                int newsId = toInt(f(form, "news_id"), 0);
                Store.News n;
                String message;
                if (newsId <= 0) {
                    Store.User author = store.requireUser(f(form, "emp_id"), "emp_id");
                    n = store.file(author, sendType, breaking, c);
                    message = n.status == 0 ? "News saved as draft." : "News submitted successfully.";
                } else {
                    n = store.newsById(newsId);
                    if (n == null) {
                        throw new Store.Fail("News " + newsId + " not found.");
                    }
                    String sent = f(form, "news_status");
                    if (sent != null && !sent.equals(String.valueOf(n.status))) {
                        System.out.println("[backend]   news " + n.id + ": request says news_status=" + sent
                            + " but stored status is " + n.status);
                    }
                    String note = f(form, "reject_note");
                    boolean hasNote = note != null && !note.isBlank() && !note.trim().equals("Not Available")
                        && !note.trim().equals(n.rejectNote);
                    if ("50".equals(sendType) || "51".equals(sendType)) {
                        store.authorEdit(n, f(form, "emp_id"), sendType, breaking, c);
                        message = n.status == 0 ? "News saved as draft." : "News submitted successfully.";
                    } else if ("cancel_reject".equals(action) || (action == null && n.status == 5)) {
                        store.cancelReject(n);
                        message = "Rejection cancelled; news is back at \"" + Store.STATUS_NAMES[n.status] + "\".";
                    } else if ("reject".equals(action) || (action == null && hasNote)) {
                        store.reject(n, actorRole(form, n), note);
                        message = "News rejected.";
                    } else if (action == null || "approve".equals(action)) {
                        store.approve(n, actorRole(form, n), c);
                        message = "News approved: " + Store.STATUS_NAMES[n.status] + ".";
                    } else {
                        throw new Store.Fail("Unknown action " + action + ".");
                    }
                }
                List<String> videos = n.video.isEmpty() ? List.of() : List.of(n.video);
                return obj("status", "true", "message_status", "1", "message", message,
                    "data", obj("stateArr", store.states, "cityArr", store.cities, "images", new ArrayList<>(n.images),
                        "videos", videos, "news_id", n.id));
            } catch (Store.Fail e) {
                return obj("status", "false", "message_status", "0", "message", e.getMessage());
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // E7 change password
    // ------------------------------------------------------------------------------------------

    Map<String, Object> changePassword(Map<String, List<String>> form) {
        logUnknown("changeuserpassword", form, "emp_id", "password");
        try {
            store.changePassword(f(form, "emp_id"), f(form, "password"));
            return obj("password", obj("status", "true", "message", "Password changed successfully."));
        } catch (Store.Fail e) {
            return obj("password", obj("status", "false", "message", e.getMessage()));
        }
    }

    // ------------------------------------------------------------------------------------------
    // E8 user management (adduserbybureauchief)
    // ------------------------------------------------------------------------------------------

    private Map<String, Object> userRow(Store.User u) {
        String unit = store.subUnitName(u).isEmpty() ? store.unitName(u)
            : store.unitName(u) + " / " + store.subUnitName(u);
        return obj("userId", String.valueOf(u.id), "user_id", u.empId, "user_type", String.valueOf(u.role),
            "unit_name", unit, "user_name", u.name, "user_phone", u.phone, "email", u.email,
            "status", u.active ? 1 : 2, "user_image", u.image);
    }

    private Map<String, Object> userData(Store.User manager) {
        List<Object> active = new ArrayList<>();
        List<Object> inactive = new ArrayList<>();
        if (manager != null) {
            for (Store.User u : store.managedUsers(manager)) {
                (u.active ? active : inactive).add(userRow(u));
            }
        }
        List<Object> main = new ArrayList<>();
        List<Object> sub = new ArrayList<>();
        for (Store.Unit un : store.units) {
            (un.parentId == 0 ? main : sub).add(obj("id", un.id, "parent_id", un.parentId, "unit_name", un.name));
        }
        return obj("active_user", active, "deactive_user", inactive, "mainUnitArr", main, "subUnitArr", sub);
    }

    Map<String, Object> users(Map<String, List<String>> form) {
        logUnknown("adduserbybureauchief", form, "admin_id", "emp_id", "type", "user_name", "email", "password",
            "mobile", "gender", "unit_name", "unit_sub_name", "userId", "active_inactive");
        synchronized (store) {
            Store.User manager = null;
            try {
                String type = f(form, "type");
                String managerId = f(form, "admin_id") != null ? f(form, "admin_id") : f(form, "emp_id");
                manager = store.requireUser(managerId, "admin_id");
                if (!"5".equals(type) && Store.managedRole(manager.role) < 0) {
                    throw new Store.Fail("You do not manage any users.");
                }
                String message;
                if ("1".equals(type)) {
                    message = "User list.";
                } else if ("2".equals(type)) {
                    Store.User u = store.addUser(manager, f(form, "user_name"), f(form, "email"), f(form, "password"),
                        f(form, "mobile"), f(form, "gender"), f(form, "unit_name"), f(form, "unit_sub_name"));
                    message = "User added. Login id: " + u.empId;
                } else if ("3".equals(type)) {
                    Store.User u = store.setActive(manager, f(form, "userId"), f(form, "emp_id"),
                        f(form, "active_inactive"));
                    message = u.empId + (u.active ? " activated." : " deactivated.");
                } else if ("5".equals(type)) {
                    message = "Unit list.";
                } else {
                    throw new Store.Fail("Unknown type " + type + " (1 list, 2 add, 3 activate/deactivate, 5 units).");
                }
                return obj("getUser", obj("status", "true", "message", message, "data", userData(manager)));
            } catch (Store.Fail e) {
                return obj("getUser", obj("status", "false", "message", e.getMessage(), "data", userData(manager)));
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // E9 profile
    // ------------------------------------------------------------------------------------------

    Map<String, Object> profile(Map<String, List<String>> form) {
        logUnknown("getuserprofile", form, "user_id", "update", "user_name", "user_phone");
        synchronized (store) {
            try {
                String id = f(form, "user_id");
                if ("1".equals(f(form, "update"))) {
                    store.updateProfile(id, f(form, "user_name"), f(form, "user_phone"));
                    // No data.roleId on purpose: the app reads that as "updated".
                    return obj("user_profile", obj("status", "true", "message", "Profile updated successfully."));
                }
                Store.User u = store.requireUser(id, "user_id");
                String unit = store.subUnitName(u).isEmpty() ? store.unitName(u)
                    : store.unitName(u) + " / " + store.subUnitName(u);
                Map<String, Object> data = obj("id", u.id, "user_id", u.empId, "user_name", u.name,
                    "user_phone", u.phone, "email", u.email, "unit_name", unit, "roleId", u.role,
                    "user_image", u.image);
                return obj("user_profile", obj("status", "true", "message", "Profile loaded.", "data", data));
            } catch (Store.Fail e) {
                return obj("user_profile", obj("status", "false", "message", e.getMessage()));
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // E11 forgot password
    // ------------------------------------------------------------------------------------------

    Map<String, Object> forgetPassword(Map<String, List<String>> form) {
        logUnknown("forgetpasswordapi", form, "user_type", "phone_no", "otp", "newPassword");
        try {
            String step = f(form, "user_type");
            String phone = f(form, "phone_no");
            if ("1".equals(step)) {
                String otp = store.issueOtp(phone);
                System.out.println("[sms] to " + phone + ": Your password reset OTP is " + otp
                    + " (valid for 10 minutes).");
                return obj("user_status", obj("status", "true", "message", "OTP sent to your mobile number."));
            } else if ("2".equals(step)) {
                store.resetPassword(phone, f(form, "otp"), f(form, "newPassword"));
                return obj("user_status", obj("status", "true", "message", "Password changed successfully."));
            }
            throw new Store.Fail("user_type must be 1 (send OTP) or 2 (verify OTP).");
        } catch (Store.Fail e) {
            return obj("user_status", obj("status", "false", "message", e.getMessage()));
        }
    }

    // ------------------------------------------------------------------------------------------
    // E10 reports (super-admin)
    // ------------------------------------------------------------------------------------------

    private static boolean published(Store.News n) {
        return n.status == 3 || n.status == 4;
    }

    private Map<String, Object> pending(List<Store.News> list) {
        return obj("reporting_pending", (int) list.stream().filter(n -> n.status == 1).count(),
            "desk_pending", (int) list.stream().filter(n -> n.status == 2).count(),
            "admin_pending", (int) list.stream().filter(n -> n.status == 3).count());
    }

    private Map<String, Object> breaking(List<Store.News> list) {
        return obj("approve", (int) list.stream().filter(n -> n.breaking && n.status == 4).count(),
            "pending", (int) list.stream().filter(n -> n.breaking && n.status >= 1 && n.status <= 3).count(),
            "total", (int) list.stream().filter(n -> n.breaking && n.status != 0).count());
    }

    private static int countIf(List<Store.News> list, java.util.function.Predicate<Store.News> p) {
        return (int) list.stream().filter(p).count();
    }

    private Map<String, Object> unitRow(Store.Unit unit, List<Store.News> inRange) {
        List<Store.News> list = new ArrayList<>();
        for (Store.News n : inRange) {
            Store.User a = store.user(n.author);
            if (a != null && a.unitId == unit.id) {
                list.add(n);
            }
        }
        return obj("unit_name", unit.name, "unit_id", unit.id,
            "total", countIf(list, n -> n.status != 0),
            "newspro", countIf(list, n -> published(n) && (n.newsKey == 1 || n.newsKey == 3)),
            "dotcom", countIf(list, n -> published(n) && (n.newsKey == 2 || n.newsKey == 3)),
            "reject", countIf(list, n -> n.status == 5),
            "pending", pending(list), "breakingnews", breaking(list));
    }

    private static int wordCount(String s) {
        String t = s == null ? "" : s.trim();
        return t.isEmpty() ? 0 : t.split("\\s+").length;
    }

    private Map<String, Object> reportNews(Store.News n) {
        return obj("Title", n.headline, "wordcount", wordCount(n.description), "total_image", n.images.size(),
            "Total_video", n.video.isEmpty() ? 0 : 1, "newsstatus", Store.STATUS_NAMES[n.status],
            "news_filing_time", n.filedAt, "repo_incharge_approve_time", n.ricApprovedAt,
            "desk_incharge_approve_time", n.deskApprovedAt, "admin_approve_time", n.adminApprovedAt,
            "ReporterLocation", n.userLocation);
    }

    /** One user's report row; {@code page} > 0 adds that page of the user's news (10 per page). */
    private Map<String, Object> userReport(Store.User u, List<Store.News> inRange, int page) {
        List<Store.News> list = new ArrayList<>();
        for (Store.News n : inRange) {
            if (n.author.equalsIgnoreCase(u.empId)) {
                list.add(n);
            }
        }
        Store.User boss = store.user(u.reportsTo);
        List<Store.News> filed = new ArrayList<>();
        for (Store.News n : list) {
            if (n.status != 0) {
                filed.add(n);
            }
        }
        filed.sort((a, b) -> b.created.compareTo(a.created));
        int totalPages = Math.max(1, (filed.size() + Store.PAGE_SIZE - 1) / Store.PAGE_SIZE);
        List<Object> items = new ArrayList<>();
        if (page > 0) {
            for (int i = (page - 1) * Store.PAGE_SIZE; i < Math.min(filed.size(), page * Store.PAGE_SIZE); i++) {
                items.add(reportNews(filed.get(i)));
            }
        }
        return obj("name", u.name, "email", u.email, "mobile", u.phone,
            "reportingName", boss == null ? "" : boss.name,
            "reportingRole", boss == null ? "" : Store.ROLE_NAMES[boss.role],
            "total", filed.size(),
            "newspro", countIf(list, n -> published(n) && n.newsKey == 1),
            "dotcom", countIf(list, n -> published(n) && n.newsKey == 2),
            "pending", pending(list), "userId", u.id,
            "draft", countIf(list, n -> n.status == 0),
            "breaking_news", breaking(list),
            "both", countIf(list, n -> published(n) && n.newsKey == 3),
            "total_pages", totalPages, "current_page", Math.max(page, 1),
            "total_video", countIf(filed, n -> !n.video.isEmpty()),
            "total_image", countIf(filed, n -> !n.images.isEmpty()),
            "news", items);
    }

    /**
     * getreport. type "3" (+ userid, page_no) = one reporter's news, paged; any other type with unit_id = the
     * unit's filing users (singleUserData, one row each) plus the unit's row in reportData; otherwise all main
     * units (unitData). Counts cover news whose created date is within from_date..to_date (inclusive).
     */
    Map<String, Object> report(Map<String, List<String>> form) {
        logUnknown("getreport", form, "from_date", "to_date", "type", "unit_id", "page_no", "userid");
        synchronized (store) {
            try {
                String from = f(form, "from_date");
                String to = f(form, "to_date");
                for (String d : new String[] {from, to}) {
                    if (d != null && !d.matches("\\d{4}-\\d{2}-\\d{2}")) {
                        throw new Store.Fail("Dates must be yyyy-MM-dd.");
                    }
                }
                if (from != null && to != null && from.compareTo(to) > 0) {
                    throw new Store.Fail("From date is after to date.");
                }
                List<Store.News> inRange = new ArrayList<>();
                for (Store.News n : store.news) {
                    String day = n.created.substring(0, 10);
                    if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                        inRange.add(n);
                    }
                }
                String type = f(form, "type");
                String unitRef = f(form, "unit_id");
                List<Object> unitData = new ArrayList<>();
                List<Object> mainUnits = new ArrayList<>();
                for (Store.Unit un : store.units) {
                    if (un.parentId == 0) {
                        unitData.add(unitRow(un, inRange));
                        mainUnits.add(obj("id", un.id, "parent_id", 0, "unit_name", un.name));
                    }
                }
                Map<String, Object> data = obj("unitData", unitData, "mainUnitArr", mainUnits);
                String message;
                if ("3".equals(type)) {
                    Store.User u = store.userById(toInt(f(form, "userid"), -1));
                    if (u == null) {
                        throw new Store.Fail("Reporter " + f(form, "userid") + " not found.");
                    }
                    int page = Math.max(1, toInt(f(form, "page_no"), 1));
                    data.put("singleUserData", List.of(userReport(u, inRange, page)));
                    Store.Unit un = store.unitById(u.unitId);
                    data.put("reportData", un == null ? List.of() : List.of(unitRow(un, inRange)));
                    message = "Reporter report.";
                } else if (unitRef != null && !unitRef.isBlank()) {
                    Store.Unit un = store.unitById(toInt(unitRef, -1));
                    if (un == null) {
                        throw new Store.Fail("Unit " + unitRef + " not found.");
                    }
                    List<Object> rows = new ArrayList<>();
                    List<Store.User> members = new ArrayList<>();
                    for (Store.User u : store.users) {
                        if (u.unitId == un.id && Store.firstStage(u.role) > 0) {
                            members.add(u);
                        }
                    }
                    members.sort((a, b) -> a.role != b.role ? b.role - a.role : a.id - b.id);
                    for (Store.User u : members) {
                        rows.add(userReport(u, inRange, 0));
                    }
                    if (!rows.isEmpty()) {
                        data.put("singleUserData", rows); // left out for a unit with no filing users
                    }
                    data.put("reportData", List.of(unitRow(un, inRange)));
                    message = rows.isEmpty() ? "No users in this unit." : "Unit report.";
                } else {
                    data.put("reportData", unitData);
                    message = "All unit report.";
                }
                return obj("getreport", obj("status", true, "message", message, "data", data));
            } catch (Store.Fail e) {
                return obj("getreport", obj("status", false, "message", e.getMessage()));
            }
        }
    }
}
