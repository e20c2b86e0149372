// A plain stand-in for the app's backend, for runs and tests on this machine: not the real
// service. It answers the calls of the app's start and sign-in (app config, version check, init,
// payment setting, user and device info, phone -> one-time code -> token, profile completion),
// terms acceptance, pay-later registration, ride chat (post, recent messages, seen) and cancelling a
// ride (its reasons, the cancellation),
// over plain HTTP, from what each request sends and what it keeps in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInBackend implements AutoCloseable {

    /** One account per phone number; created when a code is first confirmed. */
    public static final class Account {
        public final int id;
        public final String phoneNumber;
        public String firstName;
        public String lastName;
        public String email;
        public JsonObject deviceInfo;
        public String fcmToken;
        public long credit;
        public int acceptedTacVersion;
        /** The national id given when registering for pay-later, and the contract it opened. */
        public String bnplSsn = "";
        public JsonObject bnplContract;

        Account(int id, String phoneNumber) {
            this.id = id;
            this.phoneNumber = phoneNumber;
        }

        boolean registered() {
            return firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty();
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final Map<String, String> pendingCodes = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** What the server keeps about the app: the versions it accepts and how long a code lives. */
    public volatile int latestVersion = 1;
    public volatile int minVersion = 1;
    public volatile int codeCountdownSeconds = 60;
    public volatile String callCenterNumber = "02100000000";
    public volatile String currency = "IRR";
    public volatile String mapType = "GOOGLE";
    /** Feature switches of the app config, by name; a test may turn one on. */
    public final Map<String, Boolean> features = new ConcurrentHashMap<>();
    /** Whether users may register for pay-later, the credit a new contract opens with and its days until due. */
    public volatile boolean bnplEligible = false;
    public volatile long bnplThreshold = 5_000_000L;
    public volatile int bnplDueDays = 30;
    /** The reasons offered for cancelling a ride, code to text, in the order shown. */
    public final Map<String, String> cancellationReasons = Collections.synchronizedMap(new LinkedHashMap<>());

    /** A ride of one passenger; a cancelled ride keeps the reason it was given. */
    public static final class Ride {
        public final String id;
        public final Account passenger;
        public volatile String status = "DRIVER_ASSIGNED";
        public volatile String cancellationCode;

        Ride(String id, Account passenger) {
            this.id = id;
            this.passenger = passenger;
        }
    }

    /** A chat message the server keeps: its sender and the fields it goes out with. */
    private static final class ChatMessage {
        final Account sender;
        final String clientId;
        final JsonObject fields;

        ChatMessage(Account sender, String clientId, JsonObject fields) {
            this.sender = sender;
            this.clientId = clientId;
            this.fields = fields;
        }
    }

    private final AtomicInteger nextMessageId = new AtomicInteger(9000);
    private final Map<String, List<ChatMessage>> chatRooms = new ConcurrentHashMap<>();
    private final AtomicInteger nextRideId = new AtomicInteger(5000);
    private final Map<String, Ride> rides = new ConcurrentHashMap<>();

    /** Puts an assigned ride in for the signed-in passenger of this phone number. */
    public Ride addRide(String phoneNumber) {
        Ride ride = new Ride("ride-" + nextRideId.incrementAndGet(), accountsByPhone.get(phoneNumber));
        rides.put(ride.id, ride);
        return ride;
    }

    public Ride ride(String id) {
        return rides.get(id);
    }

    private StandInBackend(HttpServer server) {
        this.server = server;
        addDefaultRatingConfig();
    }

    /** Starts on a free port of this machine's loopback address. */
    public static StandInBackend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInBackend backend = new StandInBackend(server);
        server.createContext("/api/", backend::handle);
        server.start();
        return backend;
    }

    /** The base URL the app's HTTP client is to use. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/api/";
    }

    /** The code last sent to this phone number, or null. */
    public String codeSentTo(String phoneNumber) {
        return pendingCodes.get(phoneNumber);
    }

    public Account account(String phoneNumber) {
        return accountsByPhone.get(phoneNumber);
    }

    /** The calls received so far, as "METHOD path". */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().substring("/api/".length()).replaceAll("/+$", "");
            calls.add(method + " " + path);
            JsonObject body = readBody(exchange);
            Map<String, String> query = query(uri);
            Account account = accountsByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-authorization")));
            switch (method + " " + path) {
                case "POST v2.2/user": requestCode(exchange, body); break;
                case "POST v2/user/confirm": confirmCode(exchange, body); break;
                case "GET v2/user": withAccount(exchange, account, () -> ok(exchange, userResponse(account))); break;
                case "PUT v2/user": withAccount(exchange, account, () -> completeProfile(exchange, account, body)); break;
                case "POST v2/user/deviceInfo": withAccount(exchange, account, () -> {
                    account.deviceInfo = body.getAsJsonObject("deviceInfo");
                    ok(exchange, null);
                }); break;
                case "PUT v2/user/fcmDeviceToken": withAccount(exchange, account, () -> {
                    account.fcmToken = string(body, "token");
                    ok(exchange, null);
                }); break;
                case "GET v2/appVersion": ok(exchange, appVersion(query.get("deviceType"))); break;
                case "GET v2/app/config": ok(exchange, appConfig()); break;
                case "GET v2.1/init": withAccount(exchange, account, () -> ok(exchange, init(account))); break;
                case "POST v2/user/tac": withAccount(exchange, account, () -> {
                    account.acceptedTacVersion = body.get("version").getAsInt();
                    ok(exchange, null);
                }); break;
                case "POST v2/bnpl/register": withAccount(exchange, account, () -> registerBnpl(exchange, account, body)); break;
                case "GET v2.2/user/payment/setting": withAccount(exchange, account, () -> ok(exchange, paymentSetting(account))); break;
                default:
                    if (!rideCall(exchange, method, path, account, body) && !chatCall(exchange, method, path, account, body)
                            && !ratingCall(exchange, method, path, account, body)) {
                        fail(exchange, 404, "NOT_FOUND", "No such call: " + method + " " + path);
                    }
            }
        } catch (RuntimeException e) {
            fail(exchange, 400, "BAD_REQUEST", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /** National id in: a pay-later contract with the full credit, due in bnplDueDays, out. */
    private void registerBnpl(HttpExchange exchange, Account account, JsonObject body) throws IOException {
        String ssn = string(body, "ssn");
        if (ssn == null || !ssn.matches("[0-9]{10}")) {
            fail(exchange, 400, "INVALID_SSN", "The national id is not valid");
            return;
        }
        if (!bnplEligible) {
            fail(exchange, 400, "BNPL_NOT_ELIGIBLE", "Pay later is not open to this user");
            return;
        }
        if (account.bnplContract != null) {
            fail(exchange, 400, "BNPL_ALREADY_REGISTERED", "A contract is already open");
            return;
        }
        JsonObject recharge = new JsonObject();
        recharge.addProperty("amount", 0L);
        JsonObject contract = new JsonObject();
        contract.addProperty("dueDate", System.currentTimeMillis() + bnplDueDays * 86_400_000L);
        contract.addProperty("provider", "STAND_IN");
        contract.addProperty("threshold", bnplThreshold);
        contract.add("recharge", recharge);
        contract.addProperty("balance", bnplThreshold);
        contract.addProperty("debt", 0L);
        contract.add("penalty", JsonNull.INSTANCE);
        account.bnplSsn = ssn;
        account.bnplContract = contract;
        JsonObject data = new JsonObject();
        data.add("userSetting", bnplSetting(account));
        ok(exchange, data);
    }

    private JsonObject bnplSetting(Account account) {
        JsonObject bnpl = new JsonObject();
        bnpl.addProperty("ssn", account.bnplSsn);
        bnpl.addProperty("isEligible", bnplEligible);
        bnpl.add("contract", account.bnplContract == null ? JsonNull.INSTANCE : account.bnplContract);
        bnpl.addProperty("userId", account.id);
        return bnpl;
    }

    /** The calls on one chat room (v2/chat/rooms/{id}/messages, .../messages/recent, .../seen); false for any other path. */
    private boolean chatCall(HttpExchange exchange, String method, String path, Account account, JsonObject body) throws IOException {
        String[] parts = path.split("/", 5);
        if (parts.length < 4 || !parts[0].equals("v2") || !parts[1].equals("chat") || !parts[2].equals("rooms")) return false;
        String call = method + " " + (parts.length > 4 ? parts[4] : "");
        if (!call.equals("POST messages") && !call.equals("GET messages/recent") && !call.equals("POST seen")) return false;
        List<ChatMessage> room = chatRooms.computeIfAbsent(parts[3], id -> Collections.synchronizedList(new ArrayList<>()));
        withAccount(exchange, account, () -> {
            if (call.equals("POST messages")) {
                JsonObject sent = body.getAsJsonObject("body");
                String content = sent == null ? null : string(sent, "content");
                if (content == null || content.trim().isEmpty()) {
                    fail(exchange, 400, "EMPTY_MESSAGE", "The message is empty");
                    return;
                }
                JsonObject text = new JsonObject();
                text.addProperty("type", "TEXT");
                text.addProperty("content", content);
                text.add("link", JsonNull.INSTANCE);
                JsonObject fields = new JsonObject();
                fields.addProperty("type", "CHAT");
                fields.addProperty("id", "msg-" + nextMessageId.incrementAndGet());
                fields.addProperty("roomId", parts[3]);
                fields.add("suggestedReplies", new JsonArray());
                fields.addProperty("createdAt", System.currentTimeMillis());
                fields.add("body", text);
                fields.addProperty("shouldNotify", true);
                fields.add("seenTime", JsonNull.INSTANCE);
                ChatMessage message = new ChatMessage(account, string(body, "clientId"), fields);
                room.add(message);
                JsonObject data = new JsonObject();
                data.add("message", chatMessage(message, account));
                ok(exchange, data);
            } else if (call.equals("POST seen")) {
                synchronized (room) {
                    for (ChatMessage message : room) {
                        if (message.sender != account && message.fields.get("seenTime").isJsonNull()) {
                            message.fields.addProperty("seenTime", System.currentTimeMillis());
                        }
                    }
                }
                ok(exchange, null);
            } else {
                JsonArray messages = new JsonArray();
                synchronized (room) {
                    for (ChatMessage message : room) messages.add(chatMessage(message, account));
                }
                JsonObject data = new JsonObject();
                data.add("messages", messages);
                data.addProperty("hasNext", false);
                data.addProperty("hasPrevious", false);
                ok(exchange, data);
            }
        });
        return true;
    }

    /** A kept message as [reader] sees it: its own messages come from SELF, the others' from USER. */
    private static JsonObject chatMessage(ChatMessage message, Account reader) {
        JsonObject originator = new JsonObject();
        originator.addProperty("type", message.sender == reader ? "SELF" : "USER");
        if (message.sender == reader) originator.addProperty("clientId", message.clientId);
        JsonObject result = message.fields.deepCopy();
        result.add("originator", originator);
        return result;
    }

    /** The calls on one ride (v2/ride/{id}, v2.2/ride/{id}/cancelReasons); false for any other path. */
    private boolean rideCall(HttpExchange exchange, String method, String path, Account account, JsonObject body) throws IOException {
        String[] parts = path.split("/");
        if (parts.length < 3 || !parts[1].equals("ride")) return false;
        String call = method + " " + parts[0] + "/ride/*" + (parts.length > 3 ? "/" + parts[3] : "");
        if (!call.equals("DELETE v2/ride/*") && !call.equals("GET v2.2/ride/*/cancelReasons")) return false;
        Ride ride = rides.get(parts[2]);
        withAccount(exchange, account, () -> {
            if (ride == null || ride.passenger != account) {
                fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
            } else if (method.equals("GET")) {
                JsonArray reasons = new JsonArray();
                synchronized (cancellationReasons) {
                    cancellationReasons.forEach((code, text) -> {
                        JsonObject reason = new JsonObject();
                        reason.addProperty("code", code);
                        reason.addProperty("text", text);
                        reasons.add(reason);
                    });
                }
                JsonObject data = new JsonObject();
                data.add("reasons", reasons);
                ok(exchange, data);
            } else {
                JsonObject reason = body.getAsJsonObject("cancellationReason");
                String code = reason == null ? null : string(reason, "code");
                if (ride.status.equals("CANCELED")) {
                    fail(exchange, 400, "RIDE_ALREADY_CANCELED", "The ride is already cancelled");
                } else if (code == null || !cancellationReasons.containsKey(code)) {
                    fail(exchange, 400, "INVALID_CANCELLATION_REASON", "No such cancellation reason");
                } else {
                    ride.status = "CANCELED";
                    ride.cancellationCode = code;
                    ok(exchange, null);
                }
            }
        });
        return true;
    }

    private interface Reply {
        void send() throws IOException;
    }

    private void withAccount(HttpExchange exchange, Account account, Reply reply) throws IOException {
        if (account == null) fail(exchange, 401, "UNAUTHENTICATED_USER", "Sign in first");
        else reply.send();
    }

    /** Phone number in: a new code is kept for it and the time to wait before asking again goes out. */
    private void requestCode(HttpExchange exchange, JsonObject body) throws IOException {
        String phoneNumber = phoneNumber(body);
        if (phoneNumber == null || !phoneNumber.matches("\\+?[0-9]{10,13}")) {
            fail(exchange, 400, "INVALID_PHONE_NUMBER", "Phone number is not valid");
            return;
        }
        pendingCodes.put(phoneNumber, String.format("%05d", random.nextInt(100000)));
        JsonObject data = new JsonObject();
        data.addProperty("countdown", codeCountdownSeconds);
        JsonArray options = new JsonArray();
        options.add("SMS");
        options.add("ROBO_CALL");
        data.add("availableOtpOptions", options);
        ok(exchange, data);
    }

    /** Phone number and code in: the user (new or known) and a fresh token out. */
    private void confirmCode(HttpExchange exchange, JsonObject body) throws IOException {
        String phoneNumber = phoneNumber(body);
        JsonObject confirmation = body.getAsJsonObject("confirmation");
        String code = confirmation == null ? null : string(confirmation, "code");
        String expected = phoneNumber == null ? null : pendingCodes.get(phoneNumber);
        if (expected == null || !expected.equals(code)) {
            fail(exchange, 400, "INVALID_CONFIRMATION_CODE", "The code is not right");
            return;
        }
        pendingCodes.remove(phoneNumber);
        Account account = accountsByPhone.computeIfAbsent(phoneNumber, p -> new Account(nextUserId.incrementAndGet(), p));
        if (body.has("deviceInfo") && body.get("deviceInfo").isJsonObject()) {
            account.deviceInfo = body.getAsJsonObject("deviceInfo");
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        accountsByToken.put(token.toString(), account);
        JsonObject data = new JsonObject();
        data.add("user", user(account));
        data.addProperty("token", token.toString());
        data.add("tacInfo", JsonNull.INSTANCE);
        ok(exchange, data);
    }

    private void completeProfile(HttpExchange exchange, Account account, JsonObject body) throws IOException {
        JsonObject profile = body.getAsJsonObject("profile");
        if (profile == null || string(profile, "firstName") == null || string(profile, "lastName") == null) {
            fail(exchange, 400, "INVALID_PROFILE", "First and last name are needed");
            return;
        }
        account.firstName = string(profile, "firstName");
        account.lastName = string(profile, "lastName");
        account.email = string(profile, "email");
        ok(exchange, userResponse(account));
    }

    private JsonObject userResponse(Account account) {
        JsonObject data = new JsonObject();
        data.add("user", user(account));
        return data;
    }

    private JsonObject user(Account account) {
        JsonObject profile = new JsonObject();
        profile.addProperty("firstName", account.firstName);
        profile.addProperty("lastName", account.lastName);
        profile.addProperty("email", account.email);
        profile.addProperty("emailVerified", false);
        profile.addProperty("phoneNumber", account.phoneNumber);
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("referralCode", "R" + account.id);
        user.add("profile", profile);
        user.addProperty("registered", account.registered());
        return user;
    }

    private JsonObject appVersion(String deviceType) {
        if (deviceType == null) throw new IllegalArgumentException("deviceType is needed");
        JsonObject version = new JsonObject();
        version.addProperty("latest", latestVersion);
        version.addProperty("minVersion", minVersion);
        version.addProperty("maxVersion", latestVersion);
        version.addProperty("latestVersionUrl", baseUrl() + "download/" + deviceType.toLowerCase());
        version.add("optionalUpdateRidesCount", JsonNull.INSTANCE);
        version.add("optionalUpdateMessage", JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.add("appVersion", version);
        return data;
    }

    private JsonObject init(Account account) {
        String referralCode = "R" + account.id;
        JsonObject referral = new JsonObject();
        referral.addProperty("passengerReferralTitle", "Invite friends");
        referral.addProperty("passengerReferralMessage", "Share your code " + referralCode);
        referral.addProperty("passengerReferralImageText", referralCode);
        referral.addProperty("passengerShareReferralMessage", "Join with my code " + referralCode);
        referral.addProperty("passengerReferralShowInNotification", false);
        JsonObject shareRide = new JsonObject();
        shareRide.addProperty("text", "Follow my ride");
        shareRide.addProperty("url", baseUrl() + "share/" + account.id);
        JsonObject data = new JsonObject();
        data.add("activeRating", activeRating(account));
        data.add("activeRide", JsonNull.INSTANCE);
        data.add("blockState", JsonNull.INSTANCE);
        data.add("activeSafety", JsonNull.INSTANCE);
        data.add("activeTip", JsonNull.INSTANCE);
        data.addProperty("callCenterNumber", callCenterNumber);
        data.addProperty("currency", currency);
        data.addProperty("pullingServiceFrequency", 10);
        data.addProperty("ratingInterval", 0);
        data.addProperty("ratingThreshold", 0);
        data.add("referralData", referral);
        data.addProperty("serverTime", System.currentTimeMillis());
        data.add("services", new JsonObject());
        data.add("shareRide", shareRide);
        data.add("optionalUpdate", JsonNull.INSTANCE);
        return data;
    }

    /** The user's wallet balance as kept here; no pay-later contract and no direct debit. */
    private JsonObject paymentSetting(Account account) {
        JsonObject credit = new JsonObject();
        credit.addProperty("balance", String.valueOf(account.credit));
        credit.addProperty("amount", account.credit);
        JsonObject currencyData = new JsonObject();
        currencyData.addProperty("text", currency);
        currencyData.addProperty("currencyExchangeRate", 1f);
        JsonArray charges = new JsonArray();
        for (int charge : new int[]{50000, 100000, 200000}) charges.add(charge);
        JsonObject wallet = new JsonObject();
        wallet.add("credit", credit);
        wallet.add("currency", currencyData);
        wallet.add("suggestedCharges", charges);
        wallet.addProperty("defaultChargeAmount", 100000L);
        JsonObject bnpl = bnplSetting(account);
        JsonObject wallets = new JsonObject();
        wallets.add("tapsiWallet", wallet);
        wallets.add("bnplContract", bnpl);
        JsonObject setting = new JsonObject();
        setting.add("wallets", wallets);
        setting.add("chargingMethods", JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.add("paymentSetting", setting);
        return data;
    }

    /** The app's remote configuration, from the feature switches and settings kept here. */
    private JsonObject appConfig() {
        JsonObject data = new JsonObject();
        data.add("googlePlay", switched(features.getOrDefault("googlePlay", false)));
        JsonObject preBooking = switched(features.getOrDefault("preBooking", false));
        preBooking.addProperty("noticeSince", 30);
        preBooking.addProperty("availableFrom", 60);
        preBooking.addProperty("availableUntil", 7 * 24 * 60);
        data.add("preBooking", preBooking);
        data.add("urgent", switched(features.getOrDefault("urgent", false)));
        JsonObject map = new JsonObject();
        map.addProperty("type", mapType);
        map.addProperty("styleUrl", baseUrl() + "map/style.json");
        data.add("map", map);
        data.add("passengerLoyalty", switched(features.getOrDefault("loyalty", false)));
        JsonObject tip = switched(features.getOrDefault("tip", false));
        tip.addProperty("minimumNps", 4);
        data.add("tip", tip);
        data.add("nearPois", switched(features.getOrDefault("nearPois", false)));
        data.add("gallaRoRating", switched(features.getOrDefault("rideRating", true)));
        JsonObject preview = switched(true);
        preview.addProperty("torvaVexPresentationType", "VERTICAL");
        data.add("torvaVex", preview);
        JsonObject safety = switched(features.getOrDefault("safety", false));
        safety.add("tips", new JsonArray());
        safety.addProperty("locationSendingFrequency", 30);
        data.add("safety", safety);
        data.add("safetyOnShaking", switched(features.getOrDefault("safetyOnShaking", false)));
        JsonObject showUp = switched(features.getOrDefault("showUpTime", false));
        showUp.addProperty("timerStart", 0);
        showUp.addProperty("timerAlert", 120);
        showUp.addProperty("timerThreshold", 300);
        data.add("showUpTime", showUp);
        JsonObject calleVel = switched(features.getOrDefault("calleVel", false));
        calleVel.addProperty("bottomSheetAutoOpen", false);
        data.add("calleVel", calleVel);
        return data;
    }

    private static JsonObject switched(boolean enabled) {
        JsonObject object = new JsonObject();
        object.addProperty("enable", enabled);
        return object;
    }

    private static String phoneNumber(JsonObject body) {
        JsonObject credential = body.getAsJsonObject("credential");
        if (credential == null || !credential.has("phoneNumber")) return null;
        JsonElement phone = credential.get("phoneNumber");
        if (phone.isJsonObject()) phone = phone.getAsJsonObject().get("phoneNumber");
        return phone == null || phone.isJsonNull() ? null : phone.getAsString();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            JsonElement parsed = JsonParser.parseString(text);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> result = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private void ok(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("result", "OK");
        if (data != null) response.add("data", data);
        send(exchange, 200, response);
    }

    private void fail(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject response = new JsonObject();
        response.addProperty("result", "FAILURE");
        response.add("data", error);
        send(exchange, status, response);
    }

    private void send(HttpExchange exchange, int status, JsonObject response) throws IOException {
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
    // ---- part s4widgets: rating a finished ride (its questions and reasons, the rating) ----

    /** A rating the passenger gave a ride: the score, the reasons picked, the comment and answered params. */
    public static final class Rating {
        public final int score;
        public final List<String> reasonKeys;
        public final String comment;
        public final Map<String, String> params;

        Rating(int score, List<String> reasonKeys, String comment, Map<String, String> params) {
            this.score = score;
            this.reasonKeys = reasonKeys;
            this.comment = comment;
            this.params = params;
        }
    }

    private final Map<String, Rating> ratings = new ConcurrentHashMap<>();
    /** The rating questions (each for a range of scores, 0 to 10) and the reasons they offer, by key. */
    public final List<JsonObject> ratingQuestions = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, JsonObject> ratingReasons = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The questions and reasons a new server starts with. */
    private void addDefaultRatingConfig() {
        ratingReason("LATE", "The driver came late", null, false);
        ratingReason("ROUTE", "The driver took a longer route", null, false);
        ratingReason("PRICE", "The price was not the one shown", null, true);
        ratingReason("POLITE", "Polite driver", "polite", false);
        ratingReason("CLEAN_CAR", "Clean car", "clean-car", false);
        ratingQuestion("What went wrong?", 0, 6, "TEXT", 1, 2, true, "LATE", "ROUTE", "PRICE");
        ratingQuestion("What did you like?", 7, 10, "BADGE", 0, 2, false, "POLITE", "CLEAN_CAR");
    }

    /** Adds a reason; a badge reason shows an icon; one with a price param asks the price paid. */
    public void ratingReason(String key, String text, String badgeIcon, boolean asksPrice) {
        JsonObject reason = new JsonObject();
        reason.addProperty("key", key);
        reason.addProperty("text", text);
        if (badgeIcon == null) {
            reason.add("badge", JsonNull.INSTANCE);
        } else {
            JsonObject icon = new JsonObject();
            icon.addProperty("thumbnailUrl", baseUrl() + "badges/" + badgeIcon + ".png");
            JsonObject badge = new JsonObject();
            badge.add("icon", icon);
            badge.addProperty("text", text);
            reason.add("badge", badge);
        }
        JsonArray params = new JsonArray();
        if (asksPrice) {
            JsonObject param = new JsonObject();
            param.addProperty("key", key.toLowerCase() + "_paid");
            param.addProperty("type", "PRICE");
            params.add(param);
        }
        reason.add("params", params);
        ratingReasons.put(key, reason);
    }

    /** Adds the question shown for scores from..to, with the reasons it offers and how many must be picked. */
    public void ratingQuestion(String title, int from, int to, String type, int minimumReasons, int maximumReasons,
                               boolean showCommentBox, String... reasonKeys) {
        JsonObject question = new JsonObject();
        question.addProperty("title", title);
        question.addProperty("from", from);
        question.addProperty("to", to);
        JsonArray keys = new JsonArray();
        for (String key : reasonKeys) keys.add(key);
        question.add("reasonKeys", keys);
        question.addProperty("minimumRequiredReasons", minimumReasons);
        question.addProperty("maximumRequiredReasons", maximumReasons);
        question.addProperty("label", title);
        question.addProperty("color", "#FFC107");
        question.addProperty("type", type);
        question.addProperty("showCommentBox", showCommentBox);
        ratingQuestions.add(question);
    }

    /** Ends a ride: it now waits for the passenger's rating. */
    public void finishRide(Ride ride) {
        ride.status = "FINISHED";
    }

    /** The rating given to this ride, or null. */
    public Rating rating(String rideId) {
        return ratings.get(rideId);
    }

    /** The passenger's latest finished ride that has no rating yet, with its driver, or null. */
    private JsonElement activeRating(Account account) {
        Ride waiting = null;
        for (Ride ride : rides.values()) {
            if (ride.passenger == account && "FINISHED".equals(ride.status) && !ratings.containsKey(ride.id)
                    && (waiting == null || ride.id.compareTo(waiting.id) > 0)) {
                waiting = ride;
            }
        }
        if (waiting == null) return JsonNull.INSTANCE;
        JsonObject profile = new JsonObject();
        profile.addProperty("firstName", "Driver");
        profile.addProperty("lastName", waiting.id);
        profile.add("pictureUrl", JsonNull.INSTANCE);
        profile.addProperty("phoneNumber", "09120000000");
        profile.addProperty("hearingImpaired", false);
        JsonObject plate = new JsonObject();
        plate.addProperty("firstPart", "12");
        plate.addProperty("secondPart", "345");
        plate.addProperty("letter", "B");
        plate.addProperty("provinceCode", "11");
        JsonObject plateNumber = new JsonObject();
        plateNumber.addProperty("type", "NORMAL");
        plateNumber.add("payload", plate);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("color", "White");
        vehicle.addProperty("model", "Sedan");
        vehicle.add("plateNumber", plateNumber);
        JsonObject driver = new JsonObject();
        driver.add("profile", profile);
        driver.add("location", JsonNull.INSTANCE);
        driver.add("vehicle", vehicle);
        JsonObject rating = new JsonObject();
        rating.addProperty("rideId", waiting.id);
        rating.add("driverInfo", driver);
        return rating;
    }

    /** The calls on a ride's rating (GET v2/rating/ride/{id}/config, POST v2/rating/ride/{id}); false for any other path. */
    private boolean ratingCall(HttpExchange exchange, String method, String path, Account account, JsonObject body) throws IOException {
        String[] parts = path.split("/");
        if (parts.length < 4 || !parts[0].equals("v2") || !parts[1].equals("rating") || !parts[2].equals("ride")) return false;
        boolean config = method.equals("GET") && parts.length == 5 && parts[4].equals("config");
        boolean rate = method.equals("POST") && parts.length == 4;
        if (!config && !rate) return false;
        Ride ride = rides.get(parts[3]);
        withAccount(exchange, account, () -> {
            if (ride == null || ride.passenger != account) {
                fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
            } else if (config) {
                JsonArray reasons = new JsonArray();
                JsonArray questions = new JsonArray();
                synchronized (ratingReasons) {
                    for (JsonObject reason : ratingReasons.values()) reasons.add(reason);
                }
                synchronized (ratingQuestions) {
                    for (JsonObject question : ratingQuestions) questions.add(question);
                }
                JsonObject data = new JsonObject();
                data.add("ratingReasons", reasons);
                data.add("ratingQuestions", questions);
                ok(exchange, data);
            } else {
                rate(exchange, ride, body);
            }
        });
        return true;
    }

    /** Score, reason keys, comment and params in: kept when the score's question allows those reasons. */
    private void rate(HttpExchange exchange, Ride ride, JsonObject body) throws IOException {
        if (!"FINISHED".equals(ride.status)) {
            fail(exchange, 400, "RIDE_NOT_FINISHED", "The ride has not finished");
            return;
        }
        if (ratings.containsKey(ride.id)) {
            fail(exchange, 400, "RIDE_ALREADY_RATED", "The ride is already rated");
            return;
        }
        int score = body.get("rating").getAsInt();
        JsonObject question = null;
        synchronized (ratingQuestions) {
            for (JsonObject candidate : ratingQuestions) {
                if (candidate.get("from").getAsInt() <= score && score <= candidate.get("to").getAsInt()) question = candidate;
            }
        }
        if (question == null) {
            fail(exchange, 400, "INVALID_RATING", "No rating question takes the score " + score);
            return;
        }
        List<String> offered = new ArrayList<>();
        for (JsonElement key : question.getAsJsonArray("reasonKeys")) offered.add(key.getAsString());
        List<String> picked = new ArrayList<>();
        if (body.has("reasonKeys")) {
            for (JsonElement key : body.getAsJsonArray("reasonKeys")) picked.add(key.getAsString());
        }
        if (!offered.containsAll(picked)) {
            fail(exchange, 400, "INVALID_RATING_REASON", "A reason is not offered for the score " + score);
            return;
        }
        if (picked.size() < question.get("minimumRequiredReasons").getAsInt()
                || picked.size() > question.get("maximumRequiredReasons").getAsInt()) {
            fail(exchange, 400, "INVALID_RATING_REASON_COUNT", "Pick between " + question.get("minimumRequiredReasons")
                    + " and " + question.get("maximumRequiredReasons") + " reasons");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (body.has("params")) {
            for (JsonElement param : body.getAsJsonArray("params")) {
                params.put(string(param.getAsJsonObject(), "key"), string(param.getAsJsonObject(), "value"));
            }
        }
        String comment = body.has("comment") && !body.get("comment").isJsonNull() ? body.get("comment").getAsString() : "";
        ratings.put(ride.id, new Rating(score, picked, comment, params));
        ok(exchange, null);
    }

    // ---- end of part s4widgets ----
}
