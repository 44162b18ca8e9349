// Stand-in for the app's backend (written from the app's callers, not from any real server code).
// BackendServer: a loopback-only HTTP server with the app's main API (/api/), the video upload API
// (/video/), uploaded media (/media/), a path-style S3 object store (/s3/), a sign-in (identity) service
// stand-in (/cognito/) and the store listing page the app scrapes for its latest version (/store/).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends every request through one handler that picks a branch by path prefix: the main API, the
 * video API, media, S3, the identity service or the store page. The branches share their state
 * through Store, and they report failures as JSON, S3-style XML or AWS JSON errors. A video upload
 * takes three steps in order: the video login gives a token, v2/postToken gives an upload token
 * for it, and each request then sends one multipart chunk until Store marks the file done. After
 * that the joined file can be read under /media/. An S3 multipart upload runs initiate, then part
 * PUTs, then complete.
 */
public final class BackendServer {
    /** Largest video chunk accepted by /video/upload (reported as "limit" by v2/postToken). */
    public static final int VIDEO_CHUNK_LIMIT = 2 * 1024 * 1024;
    /** The only credentials v1/auth/login accepts: the fixed pair the app sends (VideoRepositries.kt). */
    static final String VIDEO_EMAIL = "video-uploader@mailhost.example";
    static final String VIDEO_PASSWORD = "VIDEO_API_PASSWORD";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Api api;
    private final String baseUrl;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        api = new Api(store);
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1:{@code port} (0 = any free port) with fresh seed state. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** Retrofit base URL of the main API: "http://127.0.0.1:PORT/api/" */
    public String apiUrl() {
        return baseUrl + "api/";
    }

    /** Retrofit base URL of the video API: "http://127.0.0.1:PORT/video/" */
    public String videoUrl() {
        return baseUrl + "video/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = start(port);
        String b = s.baseUrl();
        System.out.println("Backend stand-in listening on " + b);
        System.out.println("  main API (Retrofit base URL):  " + b + "api/");
        System.out.println("  video API (Retrofit base URL): " + b + "video/");
        System.out.println("  uploaded videos:               " + b + "media/<new_name>");
        System.out.println("  S3 objects (path style):       " + b + "s3/<bucket>/<key>");
        System.out.println("  sign-in identity service:      " + b + "cognito/");
        System.out.println("  store listing page:            " + b + "store/apps/details?id=com.jalmetro.newpresscoverage");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ------------------------------------------------------------------------------------------
    // routing
    // ------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        System.out.println("[backend] " + method + " " + path);
        try {
            if (path.startsWith("/api/")) {
                handleApi(ex, path.substring("/api/".length()));
            } else if (path.startsWith("/video/")) {
                handleVideo(ex, path.substring("/video/".length()));
            } else if (path.startsWith("/media/")) {
                handleMedia(ex, URLDecoder.decode(path.substring("/media/".length()), StandardCharsets.UTF_8));
            } else if (path.startsWith("/s3/")) {
                handleS3(ex, path.substring("/s3/".length()));
            } else if (path.equals("/cognito") || path.startsWith("/cognito/")) {
                handleCognito(ex);
            } else if (path.equals("/store/apps/details") || path.equals("/store/apps/details/")) {
                handleStorePage(ex);
            } else {
                sendJson(ex, 404, Map.of("message", "Not found: " + path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendJson(ex, 500, Map.of("message", "Server error: " + e));
            } catch (IOException | RuntimeException alreadySent) {
                // the response had already started; nothing more to tell the client
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            ex.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head || body == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, List<String>> readForm(HttpExchange ex) throws IOException {
        String body = new String(Bodies.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, List<String>> form = Bodies.parseForm(body);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            Bodies.parseForm(query).forEach((k, v) -> form.computeIfAbsent(k, x -> new java.util.ArrayList<>()).addAll(v));
        }
        return form;
    }

    // ------------------------------------------------------------------------------------------
    // main API
    // ------------------------------------------------------------------------------------------

    private void handleApi(HttpExchange ex, String endpoint) throws IOException {
        String name = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        List<String> known = List.of("login", "dashboard", "sendusercheckinout", "getbureauchiefdata",
            "addnewsurlencode", "changeuserpassword", "adduserbybureauchief", "getuserprofile", "getreport",
            "forgetpasswordapi");
        if (!known.contains(name)) {
            sendJson(ex, 404, Map.of("message", "Not found: /api/" + endpoint));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Allow", "POST");
            sendJson(ex, 405, Map.of("message", "Use POST for /api/" + name));
            return;
        }
        if (name.equals("sendusercheckinout")) {
            String raw = new String(Bodies.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject body;
            try {
                body = new JsonParser().parse(raw).getAsJsonObject();
            } catch (RuntimeException bad) {
                sendJson(ex, 200, Map.of("status", false, "message", "Body must be a JSON object."));
                return;
            }
            sendJson(ex, 200, api.checkInOut(body));
            return;
        }
        Map<String, List<String>> form = readForm(ex);
        Object out;
        switch (name) {
            case "login": out = api.login(form); break;
            case "dashboard": out = api.dashboard(form); break;
            case "getbureauchiefdata": out = api.bureauChief(form); break;
            case "addnewsurlencode": out = api.addNews(form); break;
            case "changeuserpassword": out = api.changePassword(form); break;
            case "adduserbybureauchief": out = api.users(form); break;
            case "getuserprofile": out = api.profile(form); break;
            case "getreport": out = api.report(form); break;
            default: out = api.forgetPassword(form); break;
        }
        sendJson(ex, 200, out);
    }

    // ------------------------------------------------------------------------------------------
    // video API
    // ------------------------------------------------------------------------------------------

    private void handleVideo(HttpExchange ex, String endpoint) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            sendJson(ex, endpoint.matches("v1/auth/login|v2/postToken|upload") ? 405 : 404,
                Map.of("message", "Not found: /video/" + endpoint));
            return;
        }
        switch (endpoint) {
            case "v1/auth/login": {
                Map<String, List<String>> form = readForm(ex);
                Api.logUnknown("video login", form, "email", "password");
                if (VIDEO_EMAIL.equalsIgnoreCase(String.valueOf(Api.f(form, "email")))
                    && VIDEO_PASSWORD.equals(Api.f(form, "password"))) {
                    String token = store.videoLogin();
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("token", token);
                    data.put("id", "1");
                    data.put("user_id", "1");
                    data.put("last_name", "Uploader");
                    data.put("first_name", "Video");
                    sendJson(ex, 200, Map.of("status_code", 200, "message", "Login successful.", "data", data));
                } else {
                    sendJson(ex, 200, Map.of("status_code", 401, "message", "Invalid email or password."));
                }
                return;
            }
            case "v2/postToken": {
                Bodies.readAll(ex.getRequestBody());
                String token = store.uploadToken(ex.getRequestHeaders().getFirst("authorization"));
                if (token == null) {
                    sendJson(ex, 401, Map.of("limit", 0, "status", 401,
                        "message", "Invalid or missing authorization token."));
                } else {
                    sendJson(ex, 200, Map.of("token", token, "limit", VIDEO_CHUNK_LIMIT, "status", 200,
                        "message", "Upload token issued."));
                }
                return;
            }
            case "upload":
                handleUpload(ex);
                return;
            default:
                sendJson(ex, 404, Map.of("message", "Not found: /video/" + endpoint));
        }
    }

    /**
     * One chunk per request, multipart/form-data. The part with a filename is the chunk. Text parts:
     * {@code chunk} (1-based index; else taken from an "NN_" file-name prefix), {@code total_chunks} or
     * {@code chunks} (count; or {@code size} = whole file length in bytes), {@code name} (original file name;
     * else the file name without its "NN_" prefix), optional {@code title}, and the upload token in
     * {@code token} or the {@code authorization} header.
     */
    private void handleUpload(HttpExchange ex) throws IOException {
        byte[] body = Bodies.readAll(ex.getRequestBody());
        List<Bodies.Part> parts;
        try {
            parts = Bodies.parseMultipart(body, Bodies.boundary(ex.getRequestHeaders().getFirst("Content-Type")));
        } catch (IllegalArgumentException bad) {
            sendJson(ex, 400, Map.of("status", 400, "message", "Bad multipart body: " + bad.getMessage()));
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Bodies.Part file = null;
        for (Bodies.Part p : parts) {
            if (p.filename != null && file == null) {
                file = p;
            } else {
                fields.put(p.name, p.text().trim());
            }
        }
        for (String k : fields.keySet()) {
            if (!List.of("chunk", "total_chunks", "chunks", "name", "title", "size", "token").contains(k)) {
                System.out.println("[backend]   upload: unknown part '" + k + "' = " + fields.get(k));
            }
        }
        String token = fields.containsKey("token") ? fields.get("token")
            : ex.getRequestHeaders().getFirst("authorization");
        if (!store.validUploadToken(token)) {
            sendJson(ex, 401, Map.of("status", 401, "message", "Invalid or missing upload token."));
            return;
        }
        if (file == null) {
            sendJson(ex, 400, Map.of("status", 400, "message", "No file part (a part with a filename) in the upload."));
            return;
        }
        String fname = file.filename;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d+)_(.+)$").matcher(fname);
        int chunk = parseInt(fields.get("chunk"), m.matches() ? Integer.parseInt(m.group(1)) : -1);
        int total = parseInt(fields.containsKey("total_chunks") ? fields.get("total_chunks") : fields.get("chunks"), -1);
        long size = fields.containsKey("size") ? parseLong(fields.get("size")) : -1;
        String name = fields.containsKey("name") && !fields.get("name").isEmpty() ? fields.get("name")
            : m.matches() ? m.group(2) : fname;
        if (chunk < 1) {
            sendJson(ex, 400, Map.of("status", 400, "message", "Missing chunk index (part 'chunk', 1-based)."));
            return;
        }
        if (total < 1 && size < 1) {
            sendJson(ex, 400, Map.of("status", 400,
                "message", "Missing chunk count (part 'total_chunks' or 'chunks') or whole size (part 'size')."));
            return;
        }
        String title = fields.containsKey("title") ? fields.get("title")
            : name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        Store.ChunkResult r;
        try {
            r = store.addChunk(token, name, title, chunk, total, size, file.data, VIDEO_CHUNK_LIMIT);
        } catch (Store.Fail e) {
            sendJson(ex, 400, Map.of("status", 400, "message", e.getMessage()));
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("format", "mp4");
        out.put("image", "");
        out.put("public_path", "/media/" + r.newName);
        out.put("size", String.valueOf(r.size));
        out.put("title", r.title);
        out.put("name", r.name);
        out.put("chunk", String.valueOf(r.chunk));
        out.put("duration", r.done ? Math.round(r.size / 100000.0 * 100) / 100.0 : 0.0);
        out.put("path", "uploads/videos/" + r.newName);
        out.put("new_name", r.newName);
        if (r.done) {
            System.out.println("[backend]   upload complete: " + r.name + " -> /media/" + r.newName + " (" + r.size + " bytes)");
        }
        sendJson(ex, 200, out);
    }

    private static int parseInt(String s, int d) {
        try {
            return s == null ? d : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return d;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Serves a joined upload, with single-range support for video players. */
    private void handleMedia(HttpExchange ex, String name) throws IOException {
        byte[] data = store.media(name);
        if (data == null || !("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
            sendJson(ex, data == null ? 404 : 405, Map.of("message", "Not found: /media/" + name));
            return;
        }
        Headers h = ex.getResponseHeaders();
        h.set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        java.util.regex.Matcher m = range == null ? null
            : java.util.regex.Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            long start;
            long end;
            if (m.group(1).isEmpty()) {
                start = Math.max(0, data.length - Long.parseLong(m.group(2)));
                end = data.length - 1;
            } else {
                start = Long.parseLong(m.group(1));
                end = m.group(2).isEmpty() ? data.length - 1 : Math.min(Long.parseLong(m.group(2)), data.length - 1);
            }
            if (start >= data.length || start > end) {
                h.set("Content-Range", "bytes */" + data.length);
                send(ex, 416, null, null);
                return;
            }
            byte[] part = java.util.Arrays.copyOfRange(data, (int) start, (int) end + 1);
            h.set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
            if ("HEAD".equals(ex.getRequestMethod())) {
                h.set("Content-Length", String.valueOf(part.length));
            }
            send(ex, 206, "video/mp4", part);
            return;
        }
        if ("HEAD".equals(ex.getRequestMethod())) {
            h.set("Content-Length", String.valueOf(data.length));
        }
        send(ex, 200, "video/mp4", data);
    }

    // ------------------------------------------------------------------------------------------
    // S3 (path style): PUT/GET/HEAD/DELETE /s3/<bucket>/<key>, plus multipart uploads
    // ------------------------------------------------------------------------------------------

    private static String md5Hex(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void s3Error(HttpExchange ex, int code, String s3Code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + s3Code + "</Code><Message>"
            + message + "</Message></Error>";
        send(ex, code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** The request body as the object's bytes, decoding the aws-chunked streaming encoding when used. */
    private static byte[] s3Body(HttpExchange ex) throws IOException {
        byte[] raw = Bodies.readAll(ex.getRequestBody());
        Headers h = ex.getRequestHeaders();
        String sha = h.getFirst("x-amz-content-sha256");
        String enc = h.getFirst("Content-Encoding");
        boolean chunked = (sha != null && sha.startsWith("STREAMING-"))
            || (enc != null && enc.toLowerCase(Locale.ROOT).contains("aws-chunked"));
        if (!chunked) {
            return raw;
        }
        byte[] data = Bodies.decodeAwsChunked(raw);
        String decoded = h.getFirst("x-amz-decoded-content-length");
        if (decoded != null && Long.parseLong(decoded.trim()) != data.length) {
            throw new IllegalArgumentException("decoded " + data.length + " bytes but x-amz-decoded-content-length is "
                + decoded);
        }
        return data;
    }

    private void handleS3(HttpExchange ex, String rawPath) throws IOException {
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        int slash = path.indexOf('/');
        if (slash <= 0 || slash == path.length() - 1) {
            s3Error(ex, 400, "InvalidRequest", "Use /s3/&lt;bucket&gt;/&lt;key&gt;");
            return;
        }
        String key = path; // "bucket/key"
        Map<String, List<String>> q = Bodies.parseForm(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        Headers out = ex.getResponseHeaders();
        // Requests are never checked for an AWS signature or credentials here, unlike S3, which
        // rejects unsigned or wrongly signed requests to buckets that are not public.
        try {
            if ("POST".equals(method) && q.containsKey("uploads")) {
                Bodies.readAll(ex.getRequestBody());
                String id = store.startMultipart(key, ex.getRequestHeaders().getFirst("Content-Type"));
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<InitiateMultipartUploadResult>"
                    + "<Bucket>" + path.substring(0, slash) + "</Bucket><Key>" + path.substring(slash + 1)
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>";
                send(ex, 200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method) && q.containsKey("uploadId")) {
                byte[] data = s3Body(ex);
                store.putPart(Api.f(q, "uploadId"), key, parseInt(Api.f(q, "partNumber"), 1), data);
                out.set("ETag", "\"" + md5Hex(data) + "\"");
                send(ex, 200, null, null);
            } else if ("POST".equals(method) && q.containsKey("uploadId")) {
                // The CompleteMultipartUpload body is read and ignored, so Store joins whatever
                // parts it holds for the upload. S3 instead builds the object from the part
                // numbers and ETags listed in that body, and it rejects a list that does not match
                // the uploaded parts.
                Bodies.readAll(ex.getRequestBody());
                byte[] all = store.completeMultipart(Api.f(q, "uploadId"), key);
                // The ETag is the MD5 of the whole joined object. In S3, a multipart object's ETag
                // is instead the MD5 of the concatenated part digests, followed by a dash and the
                // part count.
                String etag = "\"" + md5Hex(all) + "\"";
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<CompleteMultipartUploadResult><Location>"
                    + baseUrl + "s3/" + key + "</Location><Bucket>" + path.substring(0, slash) + "</Bucket><Key>"
                    + path.substring(slash + 1) + "</Key><ETag>" + etag.replace("\"", "&quot;")
                    + "</ETag></CompleteMultipartUploadResult>";
                send(ex, 200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method)) {
                byte[] data = s3Body(ex);
                store.putObject(key, data, ex.getRequestHeaders().getFirst("Content-Type"));
                out.set("ETag", "\"" + md5Hex(data) + "\"");
                System.out.println("[backend]   s3 stored " + key + " (" + data.length + " bytes)");
                send(ex, 200, null, null);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                // A Range header is ignored and the whole object is sent with 200, unlike S3
                // GetObject, which answers a single byte range with 206 and Content-Range.
                byte[] data = store.exactObject(key);
                if (data == null) {
                    s3Error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                out.set("ETag", "\"" + md5Hex(data) + "\"");
                if ("HEAD".equals(method)) {
                    out.set("Content-Length", String.valueOf(data.length));
                }
                send(ex, 200, store.objectType(key), data);
            } else if ("DELETE".equals(method)) {
                store.deleteObject(key);
                send(ex, 204, null, null);
            } else {
                s3Error(ex, 405, "MethodNotAllowed", "Method not allowed.");
            }
        } catch (Store.Fail e) {
            s3Error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
        } catch (IllegalArgumentException e) {
            s3Error(ex, 400, "IncompleteBody", e.getMessage());
        }
    }

    // ------------------------------------------------------------------------------------------
    // sign-in identity service stand-in (AWS JSON 1.1)
    // ------------------------------------------------------------------------------------------

    private void handleCognito(HttpExchange ex) throws IOException {
        String target = String.valueOf(ex.getRequestHeaders().getFirst("X-Amz-Target"));
        String raw = new String(Bodies.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject body;
        try {
            body = raw.isBlank() ? new JsonObject() : new JsonParser().parse(raw).getAsJsonObject();
        } catch (RuntimeException bad) {
            body = new JsonObject();
        }
        String type = "application/x-amz-json-1.1";
        Map<String, Object> out = new LinkedHashMap<>();
        if (target.endsWith(".GetId")) {
            // The request body is ignored and each call gives a new identity, unlike Cognito,
            // which requires IdentityPoolId and returns the same identity again for the same
            // linked login.
            out.put("IdentityId", store.newIdentity());
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            // A missing IdentityId makes up a new identity, and any IdentityId that is given is
            // accepted unchecked. Cognito instead rejects a request without IdentityId and answers
            // an unknown one with ResourceNotFoundException.
            String id = body.has("IdentityId") ? body.get("IdentityId").getAsString() : store.newIdentity();
            Map<String, Object> creds = new LinkedHashMap<>();
            // These keys are random strings from Store, so AWS itself would reject them. Only this
            // server's S3 handler, which checks no signature, accepts requests made with them.
            creds.put("AccessKeyId", "ASIA" + store.newToken().substring(0, 16).toUpperCase(Locale.ROOT));
            creds.put("SecretKey", store.newToken());
            creds.put("SessionToken", store.newToken() + store.newToken());
            creds.put("Expiration", Instant.now().getEpochSecond() + 3600);
            out.put("IdentityId", id);
            out.put("Credentials", creds);
        } else {
            out.put("__type", "UnknownOperationException");
            out.put("message", "Unsupported X-Amz-Target: " + target);
            send(ex, 400, type, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------------------------------
    // store listing page: the 7th element of class "htlgb" holds the version text
    // ------------------------------------------------------------------------------------------

    private void handleStorePage(HttpExchange ex) throws IOException {
        String version = store.storeVersion();
        String[][] rows = {{"Updated", "June 3, 2024"}, {"Size", "12M"}, {"Installs", "1,000+"},
            {"Current Version", version}};
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<title>App details</title></head><body>\n<h1>News Press Coverage</h1>\n<div class=\"details\">\n");
        for (String[] r : rows) {
            // each value appears twice (outer and inner element), so "Current Version" lands at index 6
            html.append("<div class=\"row\"><div class=\"label\">").append(r[0]).append("</div>")
                .append("<span class=\"htlgb\">").append(escape(r[1])).append("</span>")
                .append("<span class=\"htlgb\">").append(escape(r[1])).append("</span></div>\n");
        }
        html.append("</div>\n</body></html>\n");
        send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
