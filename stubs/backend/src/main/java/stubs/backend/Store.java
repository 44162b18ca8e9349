// Stand-in for the app's backend (written from the app's callers, not from any real server code).
// Store: all state (users, units, places, news, attendance, OTPs, video uploads, S3 objects) and the
// workflow rules. Every public method is synchronized on the store, so it is safe across server threads.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.imageio.ImageIO;

public final class Store {
    public static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final int PAGE_SIZE = 10;
    /** Role codes as the app uses them (utils/UserType.kt). */
    public static final int ADMIN = 0, DESK = 1, RIC = 2, REPORTER = 3, SUPER_ADMIN = 4;
    public static final String[] ROLE_NAMES = {
        "Admin In-Charge", "Desk In-Charge", "Reporter In-Charge", "Reporter", "Super Admin"};
    /** News status codes: 0 draft, 1 waiting RIC, 2 waiting desk, 3 desk approved (waiting admin), 4 admin approved, 5 rejected. */
    public static final String[] STATUS_NAMES = {
        "Draft", "Pending at Reporter In-Charge", "Pending at Desk", "Approved by Desk", "Approved by Admin", "Rejected"};
    private static final long OTP_VALID_MILLIS = 10 * 60 * 1000L;

    /** A request the rules refuse; the message is shown to the app user. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    public static final class User {
        public int id;
        public String empId;
        public String password;
        public String name;
        public String email;
        public String phone;
        public String gender = "";
        public int role;
        /** emp_id of the manager one level up ("" for the top). */
        public String reportsTo = "";
        public int unitId;
        public int subUnitId;
        public boolean active = true;
        public String fcmToken = "";
        public String image = "";
    }

    public static final class Unit {
        public int id;
        public int parentId;
        public String name;
    }

    public static final class News {
        public int id;
        /** emp_id of the author. */
        public String author;
        public int status;
        /** Stage held before a rejection; cancel-reject restores it. */
        public int prevStatus;
        /** Role of whoever rejected it (-1 when not rejected). */
        public int rejectedByRole = -1;
        public boolean breaking;
        public int newsKey;
        public String headline = "";
        public String englishTitle = "";
        public String summary = "";
        public String description = "";
        public String location = "";
        public String tag = "";
        public String userLocation = "";
        public int state;
        public int city;
        public int category;
        public int subCategory;
        public String language = "";
        public String pageName = "news";
        public String fileSection = "";
        public String rejectNote = "";
        public List<String> images = new ArrayList<>();
        public List<String> captions = new ArrayList<>();
        public String video = "";
        public String videoDuration = "";
        public String videoNewName = "";
        public String videoPath = "";
        /** "yyyy-MM-dd HH:mm:ss" */
        public String created;
        public String filedAt = "";
        public String ricApprovedAt = "";
        public String deskApprovedAt = "";
        public String adminApprovedAt = "";
        public String rejectedAt = "";
    }

    public static final class Attendance {
        public String empId;
        public String userName;
        public String email;
        public String unitName;
        public String dateTime;
        /** "1" check-in, "2" check-out. */
        public String type;
        public String receivedAt;
        public List<Map<String, String>> location = new ArrayList<>();
    }

    /** A chunked video upload in progress. */
    static final class Upload {
        String name;
        String title;
        String newName;
        int total;
        long totalSize = -1;
        final TreeMap<Integer, byte[]> chunks = new TreeMap<>();
    }

    static final class S3Multipart {
        String key;
        String contentType;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    final List<User> users = new ArrayList<>();
    final List<Unit> units = new ArrayList<>();
    final List<Map<String, Object>> states = new ArrayList<>();
    final List<Map<String, Object>> cities = new ArrayList<>();
    final List<Map<String, Object>> categories = new ArrayList<>();
    final List<Map<String, Object>> subCategories = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<Attendance> attendance = new ArrayList<>();
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    private final Map<String, S3Multipart> s3Multiparts = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Set<String> videoLoginTokens = new HashSet<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private boolean videoLoginsForgotten;
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, String[]> pendingOtps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    private final Set<String> identities = new HashSet<>();
    private String storeVersion = "2.2";
    private int nextNewsId = 1;

    /** Loads seed.json from the classpath; "{base}" in seed URLs becomes {@code baseUrl} (ends with "/"). */
    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not found on the classpath");
            }
            loadSeed(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Accessors for tests
    // ------------------------------------------------------------------------------------------

    /** The user with this login id (case-insensitive), or null. Live object: read it, don't keep it. */
    public synchronized User user(String empId) {
        if (empId == null) {
            return null;
        }
        for (User u : users) {
            if (u.empId.equalsIgnoreCase(empId.trim())) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    public synchronized List<News> news() {
        return new ArrayList<>(news);
    }

    public synchronized News newsById(int id) {
        for (News n : news) {
            if (n.id == id) {
                return n;
            }
        }
        return null;
    }

    public synchronized List<Attendance> attendance() {
        return new ArrayList<>(attendance);
    }

    /** Bytes stored under "bucket/key" (a bare key is looked up in every bucket), or null. */
    public synchronized byte[] object(String key) {
        if (key == null) {
            return null;
        }
        String k = key.startsWith("/") ? key.substring(1) : key;
        byte[] b = objects.get(k);
        if (b != null) {
            return b;
        }
        for (Map.Entry<String, byte[]> e : objects.entrySet()) {
            if (e.getKey().endsWith("/" + k)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The joined video file served at /media/NAME, or null. */
    public synchronized byte[] media(String newName) {
        return media.get(newName);
    }

    /** The last OTP issued for this phone (kept after use), or null. */
    public synchronized String lastOtp(String phone) {
        return lastOtps.get(phone);
    }

    public synchronized void setStoreVersion(String version) {
        this.storeVersion = version;
    }

    public synchronized String storeVersion() {
        return storeVersion;
    }

    // ------------------------------------------------------------------------------------------
    // Users
    // ------------------------------------------------------------------------------------------

    synchronized User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    synchronized User userByLogin(String login) {
        User u = user(login);
        if (u != null) {
            return u;
        }
        for (User x : users) {
            if (x.phone.equals(login.trim()) || x.email.equalsIgnoreCase(login.trim())) {
                return x;
            }
        }
        return null;
    }

    synchronized User requireUser(String empId, String field) {
        if (empId == null || empId.isBlank()) {
            throw new Fail("Missing " + field + ".");
        }
        User u = user(empId);
        if (u == null) {
            throw new Fail("No user with id " + empId + ".");
        }
        return u;
    }

    synchronized User login(String login, String password, String fcmToken) {
        if (login == null || login.isBlank() || password == null || password.isEmpty()) {
            throw new Fail("Please enter user id and password.");
        }
        User u = userByLogin(login);
        if (u == null || !u.password.equals(password)) {
            throw new Fail("Invalid user id or password.");
        }
        if (!u.active) {
            throw new Fail("Your account is inactive. Please contact your in-charge.");
        }
        if (fcmToken != null && !fcmToken.isBlank()) {
            u.fcmToken = fcmToken;
        }
        return u;
    }

    synchronized void changePassword(String empId, String password) {
        User u = requireUser(empId, "emp_id");
        if (password == null || password.length() < 4) {
            throw new Fail("Password must be of at least 4 characters.");
        }
        u.password = password;
    }

    synchronized void updateProfile(String empId, String name, String phone) {
        User u = requireUser(empId, "user_id");
        if (name == null || name.trim().length() < 3) {
            throw new Fail("Enter valid name");
        }
        if (phone == null || !phone.matches("\\d{10}")) {
            throw new Fail("Enter valid Mobile number");
        }
        for (User x : users) {
            if (x != u && x.phone.equals(phone)) {
                throw new Fail("This mobile number is already used by another user.");
            }
        }
        u.name = name.trim();
        u.phone = phone;
    }

    /** The role a manager handles: admin→desk, desk→RIC, RIC→reporter, super-admin→admin. */
    static int managedRole(int role) {
        switch (role) {
            case ADMIN: return DESK;
            case DESK: return RIC;
            case RIC: return REPORTER;
            case SUPER_ADMIN: return ADMIN;
            default: return -1;
        }
    }

    synchronized List<User> managedUsers(User manager) {
        List<User> out = new ArrayList<>();
        int role = managedRole(manager.role);
        for (User u : users) {
            if (u.role == role && u.reportsTo.equalsIgnoreCase(manager.empId)) {
                out.add(u);
            }
        }
        return out;
    }

    synchronized User addUser(User manager, String name, String email, String password, String mobile, String gender,
                              String unitRef, String subUnitRef) {
        int role = managedRole(manager.role);
        if (role < 0) {
            throw new Fail("You are not allowed to add users.");
        }
        if (name == null || name.isBlank()) {
            throw new Fail("Please fill Name.");
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("Enter valid email.");
        }
        if (mobile == null || !mobile.matches("\\d{10}")) {
            throw new Fail("Enter valid mobile number.");
        }
        if (password == null || password.length() < 4) {
            throw new Fail("Password must be of at least 4 characters.");
        }
        for (User x : users) {
            if (x.email.equalsIgnoreCase(email)) {
                throw new Fail("A user with this email already exists.");
            }
            if (x.phone.equals(mobile)) {
                throw new Fail("A user with this mobile number already exists.");
            }
        }
        Unit unit = unitRef == null || unitRef.isBlank() ? unitById(manager.unitId) : findUnit(unitRef, 0);
        if (unit == null || unit.parentId != 0) {
            throw new Fail("Unknown unit: " + unitRef);
        }
        Unit sub = null;
        if (subUnitRef != null && !subUnitRef.isBlank()) {
            sub = findUnit(subUnitRef, unit.id);
            if (sub == null) {
                throw new Fail("Unknown sub-unit " + subUnitRef + " in unit " + unit.name + ".");
            }
        }
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.empId = nextEmpId(role);
        u.name = name.trim();
        u.email = email.trim();
        u.password = password;
        u.phone = mobile;
        u.gender = gender == null ? "" : gender;
        u.role = role;
        u.reportsTo = manager.empId;
        u.unitId = unit.id;
        u.subUnitId = sub == null ? 0 : sub.id;
        users.add(u);
        return u;
    }

    private String nextEmpId(int role) {
        String prefix = new String[] {"ADM", "DSK", "RIC", "REP", "SA"}[role];
        int max = 0;
        for (User x : users) {
            if (x.empId.toUpperCase().startsWith(prefix)) {
                try {
                    max = Math.max(max, Integer.parseInt(x.empId.substring(prefix.length())));
                } catch (NumberFormatException ignored) {
                    // not one of ours
                }
            }
        }
        return String.format("%s%03d", prefix, max + 1);
    }

    /** Sets a managed user's state: "1" active, "2" inactive. */
    synchronized User setActive(User manager, String userIdRef, String empIdRef, String activeInactive) {
        User target = null;
        if (userIdRef != null && userIdRef.matches("\\d+")) {
            target = userById(Integer.parseInt(userIdRef));
        }
        if (target == null && empIdRef != null) {
            target = user(empIdRef);
        }
        if (target == null) {
            throw new Fail("User not found.");
        }
        if (target.role != managedRole(manager.role) || !target.reportsTo.equalsIgnoreCase(manager.empId)) {
            throw new Fail("You can only change users who report to you.");
        }
        if ("1".equals(activeInactive)) {
            target.active = true;
        } else if ("2".equals(activeInactive)) {
            target.active = false;
        } else {
            throw new Fail("active_inactive must be 1 (activate) or 2 (deactivate).");
        }
        return target;
    }

    // ------------------------------------------------------------------------------------------
    // Units
    // ------------------------------------------------------------------------------------------

    synchronized Unit unitById(int id) {
        for (Unit u : units) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** A unit by id or by name; {@code parentId} 0 looks among main units, otherwise among that unit's sub-units. */
    private Unit findUnit(String ref, int parentId) {
        String r = ref.trim();
        for (Unit u : units) {
            if (u.parentId == parentId && (String.valueOf(u.id).equals(r) || u.name.equalsIgnoreCase(r))) {
                return u;
            }
        }
        return null;
    }

    synchronized String unitName(User u) {
        Unit unit = unitById(u.unitId);
        return unit == null ? "" : unit.name;
    }

    synchronized String subUnitName(User u) {
        Unit unit = unitById(u.subUnitId);
        return unit == null ? "" : unit.name;
    }

    // ------------------------------------------------------------------------------------------
    // News lists: one predicate per (role, status code, type) used by both the lists and the dashboard
    // ------------------------------------------------------------------------------------------

    /** True when {@code authorEmpId} sits somewhere below {@code manager} in the reports-to chain. */
    synchronized boolean isBelow(String authorEmpId, User manager) {
        Set<String> seen = new HashSet<>();
        User u = user(authorEmpId);
        while (u != null && seen.add(u.empId)) {
            if (u.reportsTo.isEmpty()) {
                return false;
            }
            if (u.reportsTo.equalsIgnoreCase(manager.empId)) {
                return true;
            }
            u = user(u.reportsTo);
        }
        return false;
    }

    /**
     * The list selector of the app (NewsListApiRequest.kt), for a caller acting in {@code role}.
     * type 5 = the caller's own news; type 1 = news of users below the caller at the caller's stage.
     */
    synchronized boolean matches(User caller, int role, int code, int type, News n) {
        int s = n.status;
        if (type == 5) {
            if (!n.author.equalsIgnoreCase(caller.empId)) {
                return false;
            }
            switch (code) {
                case 0: return s == 0;
                case 5: return s == 5;
                case 6: return n.breaking && s >= 1 && s <= 4;
                case 1: case 2: case 3: case 4:
                    // "pending" (the author's first stage) is exact; "approved" means that stage or later.
                    int pending = role == REPORTER ? 1 : role == RIC ? 2 : -1;
                    return code == pending ? s == code : s >= code && s <= 4;
                default: return false;
            }
        }
        if (type == 1) {
            if (!isBelow(n.author, caller)) {
                return false;
            }
            if (role == RIC && code == 2) {
                return s >= 2 && s <= 4;                  // approved by the RIC (or later)
            }
            if (role == DESK && code == 3) {
                return s >= 3 && s <= 4;                  // approved by the desk (or later)
            }
            if (role == ADMIN && code == 1) {
                return n.breaking && s >= 1 && s <= 3;    // admin's breaking queue
            }
            if (role == ADMIN && code == 2) {
                return s == 3;                            // waiting for the admin (desk approved)
            }
            switch (code) {
                case 1: case 2: case 3: case 4: return s == code;
                case 5: return s == 5 && n.rejectedByRole == role;
                case 6: return n.breaking && s >= 1 && s <= 4;
                default: return false;
            }
        }
        return false;
    }

    synchronized List<News> select(User caller, int role, int code, int type) {
        List<News> out = new ArrayList<>();
        for (News n : news) {
            if (matches(caller, role, code, type, n)) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparing((News n) -> n.created).reversed().thenComparing(n -> -n.id));
        return out;
    }

    synchronized int count(User caller, int role, int code, int type) {
        return select(caller, role, code, type).size();
    }

    // ------------------------------------------------------------------------------------------
    // Filing and workflow (spec §4.3)
    // ------------------------------------------------------------------------------------------

    /** First workflow stage of news submitted by an author of this role; -1 if the role cannot file. */
    static int firstStage(int role) {
        switch (role) {
            case REPORTER: return 1;
            case RIC: return 2;
            case DESK: return 3;
            default: return -1;
        }
    }

    /** Content fields a filing or edit may carry (the NewsData property names). */
    static final class Content {
        final Map<String, String> fields = new HashMap<>();
        List<String> images;
        List<String> captions;

        boolean has(String k) {
            return fields.containsKey(k);
        }

        String get(String k) {
            return fields.get(k);
        }
    }

    private static int toInt(String v, int fallback) {
        if (v == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void applyContent(News n, Content c) {
        if (c.has("news_headline")) n.headline = c.get("news_headline");
        if (c.has("english_title")) n.englishTitle = c.get("english_title");
        if (c.has("news_summary")) n.summary = c.get("news_summary");
        if (c.has("news_description")) n.description = c.get("news_description");
        if (c.has("news_location")) n.location = c.get("news_location");
        if (c.has("news_tag")) n.tag = c.get("news_tag");
        if (c.has("user_location")) n.userLocation = c.get("user_location");
        if (c.has("selected_language")) n.language = c.get("selected_language");
        if (c.has("state")) n.state = toInt(c.get("state"), n.state);
        if (c.has("city")) n.city = toInt(c.get("city"), n.city);
        if (c.has("category")) n.category = toInt(c.get("category"), n.category);
        if (c.has("sub_category")) n.subCategory = toInt(c.get("sub_category"), n.subCategory);
        if (c.has("news_key")) n.newsKey = toInt(c.get("news_key"), n.newsKey);
        if (c.has("file_section")) n.fileSection = c.get("file_section");
        if (c.has("page_name") && !c.get("page_name").isBlank()) n.pageName = c.get("page_name");
        String video = c.has("video_url") ? c.get("video_url") : c.get("news_video");
        if (video != null) n.video = video;
        if (c.has("video_duration")) n.videoDuration = c.get("video_duration");
        if (c.has("video_new_name")) n.videoNewName = c.get("video_new_name");
        if (c.has("video_path")) n.videoPath = c.get("video_path");
        if (c.images != null) {
            n.images = new ArrayList<>(c.images);
            List<String> caps = new ArrayList<>(c.captions == null ? List.of() : c.captions);
            while (caps.size() < n.images.size()) {
                caps.add("NA");
            }
            n.captions = caps;
        } else if (c.captions != null) {
            n.captions = new ArrayList<>(c.captions);
        }
        if (!c.has("page_name")) {
            n.pageName = !n.video.isEmpty() ? "video" : !n.images.isEmpty() ? "image" : n.pageName;
        }
        if (!c.has("file_section")) {
            n.fileSection = !n.video.isEmpty() ? "2" : !n.images.isEmpty() ? "1" : n.fileSection;
        }
    }

    private String now() {
        return LocalDateTime.now().format(TS);
    }

    /** A fresh filing: draft when {@code sendType} is "51", else the author's first stage. */
    synchronized News file(User author, String sendType, String breaking, Content c) {
        int first = firstStage(author.role);
        if (first < 0) {
            throw new Fail(ROLE_NAMES[author.role] + " cannot file news.");
        }
        if (!author.active) {
            throw new Fail("Your account is inactive.");
        }
        boolean draft = "51".equals(sendType);
        String headline = c.get("news_headline");
        if (!draft && (headline == null || headline.isBlank())) {
            throw new Fail("Headline is required.");
        }
        News n = new News();
        n.id = nextNewsId++;
        n.author = author.empId;
        n.created = now();
        applyContent(n, c);
        n.breaking = "1".equals(breaking);
        if (draft) {
            n.status = 0;
        } else {
            enterWorkflow(n, author);
        }
        news.add(n);
        return n;
    }

    /** Puts a news item at its author's first stage (submit or resubmit). */
    private void enterWorkflow(News n, User author) {
        n.status = firstStage(author.role);
        n.prevStatus = 0;
        n.rejectedByRole = -1;
        n.rejectNote = "";
        n.rejectedAt = "";
        n.filedAt = now();
        n.ricApprovedAt = n.status >= 2 ? n.filedAt : "";
        n.deskApprovedAt = n.status >= 3 ? n.filedAt : "";
        n.adminApprovedAt = "";
    }

    /** The author edits and resubmits ("50") or saves as draft ("51") an existing item. */
    synchronized News authorEdit(News n, String empId, String sendType, String breaking, Content c) {
        User author = user(n.author);
        if (empId != null && !empId.isBlank() && !empId.equalsIgnoreCase(n.author)) {
            throw new Fail("Only the author can edit and resubmit this news.");
        }
        if (author == null || firstStage(author.role) < 0) {
            throw new Fail("This news has no author who can file.");
        }
        applyContent(n, c);
        if (breaking != null) {
            n.breaking = "1".equals(breaking);
        }
        if ("51".equals(sendType)) {
            n.status = 0;
            n.prevStatus = 0;
            n.rejectedByRole = -1;
            n.rejectNote = "";
        } else {
            if (n.headline.isBlank()) {
                throw new Fail("Headline is required.");
            }
            enterWorkflow(n, author);
        }
        return n;
    }

    /** Approval by an in-charge. {@code actorRole} -1 = unknown: the item then moves one stage on. */
    synchronized News approve(News n, int actorRole, Content c) {
        if (n.status < 1 || n.status > 3) {
            throw new Fail(n.status == 0 ? "A draft cannot be approved."
                : n.status == 5 ? "Rejected news cannot be approved; cancel the rejection first."
                : "This news is already fully approved.");
        }
        int target;
        switch (actorRole) {
            case RIC: target = 2; break;
            case DESK: target = 3; break;
            case ADMIN: case SUPER_ADMIN: target = 4; break;
            case -1: target = n.status + 1; break;
            default: throw new Fail("A reporter cannot approve news.");
        }
        if (target <= n.status) {
            throw new Fail("This news is already approved at your stage.");
        }
        int keyBefore = n.newsKey;
        applyContent(n, c);
        if (target == 4 && keyBefore >= 1 && keyBefore <= 3 && n.newsKey >= 1 && n.newsKey <= 3) {
            n.newsKey = keyBefore | n.newsKey; // the admin's outlet adds to the desk's choice (3 = both)
        }
        String t = now();
        n.status = target;
        if (target >= 2 && n.ricApprovedAt.isEmpty()) n.ricApprovedAt = target == 2 ? t : "";
        if (target == 3) n.deskApprovedAt = t;
        if (target == 4) n.adminApprovedAt = t;
        return n;
    }

    /** Rejection with a note; the previous stage is kept for cancel-reject. */
    synchronized News reject(News n, int actorRole, String note) {
        if (n.status < 1 || n.status > 4) {
            throw new Fail(n.status == 0 ? "A draft cannot be rejected." : "This news is already rejected.");
        }
        if (note == null || note.trim().length() < 5) {
            throw new Fail("Enter a valid reason (at least 5 characters).");
        }
        n.prevStatus = n.status;
        n.rejectedByRole = actorRole >= 0 && actorRole != REPORTER ? (actorRole == SUPER_ADMIN ? ADMIN : actorRole)
            : n.status == 1 ? RIC : n.status == 2 ? DESK : ADMIN;
        n.status = 5;
        n.rejectNote = note.trim();
        n.rejectedAt = now();
        return n;
    }

    synchronized News cancelReject(News n) {
        if (n.status != 5) {
            throw new Fail("This news is not rejected.");
        }
        User author = user(n.author);
        int restore = n.prevStatus >= 1 && n.prevStatus <= 4 ? n.prevStatus
            : Math.max(1, author == null ? 1 : firstStage(author.role));
        n.status = restore;
        n.prevStatus = 0;
        n.rejectedByRole = -1;
        n.rejectNote = "";
        n.rejectedAt = "";
        return n;
    }

    // ------------------------------------------------------------------------------------------
    // Attendance and OTP
    // ------------------------------------------------------------------------------------------

    synchronized void addAttendance(Attendance a) {
        requireUser(a.empId, "emp_id");
        if (!"1".equals(a.type) && !"2".equals(a.type)) {
            throw new Fail("type must be 1 (check-in) or 2 (check-out).");
        }
        a.receivedAt = now();
        attendance.add(a);
    }

    /** Step 1 of the password reset: returns the new OTP (the caller "sends" it by logging it). */
    synchronized String issueOtp(String phone) {
        if (phone == null || !phone.matches("\\d{10}")) {
            throw new Fail("Enter valid number");
        }
        User u = null;
        for (User x : users) {
            if (x.phone.equals(phone)) {
                u = x;
            }
        }
        if (u == null) {
            throw new Fail("This mobile number is not registered.");
        }
        if (!u.active) {
            throw new Fail("Your account is inactive. Please contact your in-charge.");
        }
        String otp = String.format("%06d", random.nextInt(1_000_000));
        pendingOtps.put(phone, new String[] {otp, String.valueOf(System.currentTimeMillis() + OTP_VALID_MILLIS)});
        lastOtps.put(phone, otp);
        return otp;
    }

    /** Step 2: checks the OTP, sets the new password and invalidates the OTP. */
    synchronized void resetPassword(String phone, String otp, String newPassword) {
        String[] pending = phone == null ? null : pendingOtps.get(phone);
        if (pending == null) {
            throw new Fail("No OTP was requested for this number. Request a new OTP.");
        }
        if (System.currentTimeMillis() > Long.parseLong(pending[1])) {
            pendingOtps.remove(phone);
            throw new Fail("OTP expired. Request a new OTP.");
        }
        if (otp == null || !pending[0].equals(otp.trim())) {
            throw new Fail("Invalid OTP.");
        }
        if (newPassword == null || newPassword.length() < 6) {
            throw new Fail("Password must be of at least 6 characters");
        }
        for (User x : users) {
            if (x.phone.equals(phone)) {
                x.password = newPassword;
            }
        }
        pendingOtps.remove(phone);
    }

    // ------------------------------------------------------------------------------------------
    // Video API state
    // ------------------------------------------------------------------------------------------

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    synchronized String videoLogin() {
        String t = newToken();
        if (!videoLoginsForgotten) {
            videoLoginTokens.add(t);
        }
        return t;
    }

    /** When set, login tokens are issued but not kept, so v2/postToken refuses them as wrong. */
    public synchronized void forgetVideoLogins(boolean forget) {
        videoLoginsForgotten = forget;
    }

    private static String stripBearer(String token) {
        if (token == null) {
            return null;
        }
        String t = token.trim();
        return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
    }

    /** A new upload token for a remembered login token, or null when the login token is unknown. */
    synchronized String uploadToken(String authorization) {
        String t = stripBearer(authorization);
        if (t == null || !videoLoginTokens.contains(t)) {
            return null;
        }
        String u = newToken();
        uploadTokens.add(u);
        return u;
    }

    synchronized boolean validUploadToken(String token) {
        String t = stripBearer(token);
        return t != null && (uploadTokens.contains(t) || videoLoginTokens.contains(t));
    }

    /** Result of storing one chunk. {@code done} is true when the file was joined. */
    static final class ChunkResult {
        String name;
        String title;
        String newName;
        int chunk;
        long size;
        boolean done;
    }

    synchronized ChunkResult addChunk(String token, String name, String title, int chunk, int total, long totalSize,
                                      byte[] data, int limit) {
        if (data.length > limit) {
            throw new Fail("Chunk of " + data.length + " bytes is over the limit of " + limit + " bytes.");
        }
        if (total > 0 && (chunk < 1 || chunk > total)) {
            throw new Fail("chunk " + chunk + " is outside 1.." + total + ".");
        }
        String key = stripBearer(token) + "|" + name;
        Upload up = uploads.get(key);
        if (up == null) {
            up = new Upload();
            up.name = name;
            up.title = title;
            String ext = "mp4";
            up.newName = System.currentTimeMillis() + "_" + newToken().substring(0, 8) + "." + ext;
            uploads.put(key, up);
        }
        if (total > 0) {
            up.total = total;
        }
        if (totalSize > 0) {
            up.totalSize = totalSize;
        }
        up.chunks.put(chunk, data);
        long have = 0;
        for (byte[] b : up.chunks.values()) {
            have += b.length;
        }
        boolean complete;
        if (up.total > 0) {
            complete = up.chunks.size() == up.total && up.chunks.firstKey() == 1 && up.chunks.lastKey() == up.total;
        } else {
            complete = up.totalSize > 0 && have >= up.totalSize;
        }
        ChunkResult r = new ChunkResult();
        r.name = up.name;
        r.title = up.title;
        r.newName = up.newName;
        r.chunk = chunk;
        r.size = have;
        if (complete) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] b : up.chunks.values()) {
                out.writeBytes(b);
            }
            byte[] file = out.toByteArray();
            if (up.totalSize > 0 && file.length != up.totalSize) {
                uploads.remove(key);
                throw new Fail("Joined file has " + file.length + " bytes, expected " + up.totalSize + ".");
            }
            media.put(up.newName, file);
            uploads.remove(key);
            r.size = file.length;
            r.done = true;
        }
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // S3 and Cognito state
    // ------------------------------------------------------------------------------------------

    synchronized void putObject(String key, byte[] data, String contentType) {
        objects.put(key, data);
        objectTypes.put(key, contentType == null || contentType.isBlank() ? "application/octet-stream" : contentType);
    }

    synchronized String objectType(String key) {
        return objectTypes.getOrDefault(key, "application/octet-stream");
    }

    synchronized byte[] exactObject(String key) {
        return objects.get(key);
    }

    synchronized boolean deleteObject(String key) {
        objectTypes.remove(key);
        return objects.remove(key) != null;
    }

    synchronized String startMultipart(String key, String contentType) {
        S3Multipart m = new S3Multipart();
        m.key = key;
        m.contentType = contentType;
        String id = newToken();
        s3Multiparts.put(id, m);
        return id;
    }

    synchronized void putPart(String uploadId, String key, int partNumber, byte[] data) {
        S3Multipart m = s3Multiparts.get(uploadId);
        if (m == null || !m.key.equals(key)) {
            throw new Fail("NoSuchUpload");
        }
        // Any part number is accepted, and parts of any size are kept. S3 itself allows part
        // numbers only from 1 to 10,000, and on completion it rejects parts other than the last
        // that are under 5 MiB.
        m.parts.put(partNumber, data);
    }

    /**
     * Every part stored for the upload is joined in part-number order, and no part list or ETags
     * are taken. S3's CompleteMultipartUpload uses only the parts the request lists and checks
     * each listed ETag.
     */
    synchronized byte[] completeMultipart(String uploadId, String key) {
        S3Multipart m = s3Multiparts.remove(uploadId);
        if (m == null || !m.key.equals(key)) {
            throw new Fail("NoSuchUpload");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] b : m.parts.values()) {
            out.writeBytes(b);
        }
        byte[] all = out.toByteArray();
        putObject(key, all, m.contentType);
        return all;
    }

    synchronized String newIdentity() {
        // The region prefix is always us-east-1 here, whatever identity pool the caller names.
        // Cognito gives identity ids the region of their identity pool.
        String id = "us-east-1:" + java.util.UUID.randomUUID();
        identities.add(id);
        return id;
    }

    // ------------------------------------------------------------------------------------------
    // Seed
    // ------------------------------------------------------------------------------------------

    private static String str(JsonObject o, String k, String d) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? d : e.getAsString();
    }

    private static int num(JsonObject o, String k, int d) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? d : e.getAsInt();
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    private String expand(String s) {
        return s.replace("{base}", baseUrl);
    }

    private void loadSeed(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("units")) {
            JsonObject o = e.getAsJsonObject();
            Unit u = new Unit();
            u.id = num(o, "id", 0);
            u.parentId = num(o, "parent_id", 0);
            u.name = str(o, "unit_name", "");
            units.add(u);
        }
        for (JsonElement e : seed.getAsJsonArray("states")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(o, "id", 0));
            m.put("name", str(o, "name", ""));
            m.put("state_code", str(o, "state_code", ""));
            states.add(m);
        }
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(o, "id", 0));
            m.put("name", str(o, "name", ""));
            m.put("slug", str(o, "slug", ""));
            m.put("state_code", str(o, "state_code", ""));
            cities.add(m);
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("category_id", num(o, "category_id", 0));
            m.put("name", str(o, "name", ""));
            if (o.has("parent_id") && num(o, "parent_id", 0) != 0) {
                m.put("parent_id", num(o, "parent_id", 0));
                subCategories.add(m);
            } else {
                categories.add(m);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = num(o, "id", 0);
            u.empId = str(o, "emp_id", "");
            u.password = str(o, "password", "");
            u.name = str(o, "name", "");
            u.email = str(o, "email", "");
            u.phone = str(o, "phone", "");
            u.gender = str(o, "gender", "");
            u.role = num(o, "role", REPORTER);
            u.reportsTo = str(o, "reports_to", "");
            u.unitId = num(o, "unit", 0);
            u.subUnitId = num(o, "sub_unit", 0);
            u.active = !o.has("active") || o.get("active").getAsBoolean();
            u.image = expand(str(o, "image", ""));
            users.add(u);
        }
        if (seed.has("objects")) {
            for (JsonElement e : seed.getAsJsonArray("objects")) {
                JsonObject o = e.getAsJsonObject();
                putObject(str(o, "key", ""), png(Color.decode(str(o, "color", "#336699"))), "image/png");
            }
        }
        if (seed.has("media")) {
            for (JsonElement e : seed.getAsJsonArray("media")) {
                JsonObject o = e.getAsJsonObject();
                byte[] b = new byte[num(o, "size", 65536)];
                for (int i = 0; i < b.length; i++) {
                    b[i] = (byte) (i * 31 + 7);
                }
                media.put(str(o, "name", "seed.mp4"), b);
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray items = seed.getAsJsonArray("news");
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            News n = new News();
            n.id = nextNewsId++;
            n.author = str(o, "author", "");
            n.status = num(o, "status", 0);
            n.prevStatus = num(o, "prev_status", 0);
            n.rejectedByRole = n.status == 5 ? num(o, "rejected_by_role", RIC) : -1;
            n.breaking = o.has("breaking") && o.get("breaking").getAsBoolean();
            n.newsKey = num(o, "news_key", 0);
            n.headline = str(o, "headline", "");
            n.englishTitle = str(o, "english_title", "");
            n.summary = str(o, "summary", "");
            n.description = str(o, "description", "");
            n.location = str(o, "news_location", "");
            n.tag = str(o, "tag", "");
            n.userLocation = str(o, "user_location", "");
            n.state = num(o, "state", 0);
            n.city = num(o, "city", 0);
            n.category = num(o, "category", 0);
            n.subCategory = num(o, "sub_category", 0);
            n.language = str(o, "language", "hi");
            n.rejectNote = str(o, "reject_note", "");
            for (String img : strings(o, "images")) {
                n.images.add(expand(img));
            }
            n.captions = strings(o, "captions");
            if (o.has("video")) {
                JsonObject v = o.getAsJsonObject("video");
                n.video = expand(str(v, "url", ""));
                n.videoDuration = str(v, "duration", "");
                n.videoNewName = str(v, "new_name", "");
                n.videoPath = str(v, "path", "");
            }
            n.pageName = !n.video.isEmpty() ? "video" : !n.images.isEmpty() ? "image" : "news";
            n.fileSection = !n.video.isEmpty() ? "2" : !n.images.isEmpty() ? "1" : "";
            // Dates are relative to now, so date-range reports always find the seed.
            LocalDateTime created = now.minusDays(num(o, "days_ago", 1)).minusHours(4);
            n.created = created.format(TS);
            User author = user(n.author);
            int first = author == null ? 1 : firstStage(author.role);
            int stage = n.status == 5 ? n.prevStatus : n.status;
            if (stage >= 1) {
                n.filedAt = created.plusMinutes(5).format(TS);
                if (stage >= 2) n.ricApprovedAt = first >= 2 ? n.filedAt : created.plusHours(1).format(TS);
                if (stage >= 3) n.deskApprovedAt = first >= 3 ? n.filedAt : created.plusHours(2).format(TS);
                if (stage >= 4) n.adminApprovedAt = created.plusHours(3).format(TS);
            }
            if (n.status == 5) {
                n.rejectedAt = created.plusHours(3).plusMinutes(30).format(TS);
            }
            news.add(n);
        }
    }

    private static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                int shade = (x + y) % 40 < 20 ? color.getRGB() : color.darker().getRGB();
                img.setRGB(x, y, shade);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
