// A plain stand-in for the app's backend, for runs and tests on this machine: not the real
// service. It answers the calls of the app's start and sign-in (app config, version check, init,
// payment setting, user and device info, phone -> one-time code -> token, profile completion),
// terms acceptance, pay-later registration, ride chat (post, recent messages, seen) and cancelling a
// ride (its reasons, the cancellation), the wallet (credit, a top-up paid at its bank page, credit
// history) and the support FAQ,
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
                            && !walletOrFaqCall(exchange, method, path, account, body, query)) {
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
        data.add("activeRating", JsonNull.INSTANCE);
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

    // ---- part s4appleft: wallet (credit, top-up through the bank page, credit history) and support FAQ ----

    /** A change of a user's credit as the history shows it: signed amount, why, when (UTC). */
    private static final class CreditChange {
        final long amount;
        final String text;
        final String date;

        CreditChange(long amount, String text, String date) {
            this.amount = amount;
            this.text = text;
            this.date = date;
        }
    }

    /** A top-up started by the app and not yet paid at the bank page. */
    private static final class TopUp {
        final Account account;
        final long amount;

        TopUp(Account account, long amount) {
            this.account = account;
            this.amount = amount;
        }
    }

    /** One support question the server keeps: where it sits in the FAQ and for which tag. */
    public static final class FaqQuestion {
        public final String tag, category, subcategory, id, title, guide;
        public final boolean ticketable;
        public final String rideRequired;

        public FaqQuestion(String tag, String category, String subcategory, String id, String title, String guide,
                           boolean ticketable, String rideRequired) {
            this.tag = tag;
            this.category = category;
            this.subcategory = subcategory;
            this.id = id;
            this.title = title;
            this.guide = guide;
            this.ticketable = ticketable;
            this.rideRequired = rideRequired;
        }
    }

    private final Map<Integer, List<CreditChange>> creditChanges = new ConcurrentHashMap<>();
    private final Map<String, TopUp> topUps = new ConcurrentHashMap<>();
    /** The FAQ, in the order shown; a question with a null subcategory sits right under its category. */
    public final List<FaqQuestion> faq = Collections.synchronizedList(new ArrayList<>());
    public volatile long minimumTopUp = 10_000L;

    /**
     * v2/user/credit, v2/user/credit/history/{limit}/{page}, v2/payment/online, the bank page ipg?token=
     * and v2.1/faq?tag=; false for any other path.
     */
    private boolean walletOrFaqCall(HttpExchange exchange, String method, String path, Account account, JsonObject body,
                                    Map<String, String> query) throws IOException {
        String[] parts = path.split("/");
        if (method.equals("GET") && path.equals("v2/user/credit")) {
            withAccount(exchange, account, () -> ok(exchange, paymentSetting(account)
                    .getAsJsonObject("paymentSetting").getAsJsonObject("wallets").getAsJsonObject("tapsiWallet")));
        } else if (method.equals("GET") && parts.length == 6 && path.startsWith("v2/user/credit/history/")) {
            withAccount(exchange, account, () -> ok(exchange, creditHistory(account, Integer.parseInt(parts[4]), Integer.parseInt(parts[5]))));
        } else if (method.equals("POST") && path.equals("v2/payment/online")) {
            withAccount(exchange, account, () -> startTopUp(exchange, account, body.getAsJsonObject("paymentInfo")));
        } else if (method.equals("GET") && path.equals("ipg")) {
            TopUp topUp = topUps.remove(String.valueOf(query.get("token")));
            if (topUp == null) {
                fail(exchange, 404, "PAYMENT_NOT_FOUND", "No open payment with this token");
            } else {
                synchronized (topUp.account) {
                    topUp.account.credit += topUp.amount;
                }
                creditChanges.computeIfAbsent(topUp.account.id, id -> Collections.synchronizedList(new ArrayList<>()))
                        .add(new CreditChange(topUp.amount, "Wallet top-up",
                                java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString().replace('T', ' ')));
                ok(exchange, null);
            }
        } else if (method.equals("GET") && path.equals("v2.1/faq")) {
            withAccount(exchange, account, () -> ok(exchange, faqTree(query.getOrDefault("tag", "GENERAL"))));
        } else {
            return false;
        }
        return true;
    }

    /** The amount the app posts, at least minimumTopUp, in: a token and the bank page that takes it, out. */
    private void startTopUp(HttpExchange exchange, Account account, JsonObject paymentInfo) throws IOException {
        long amount = paymentInfo.get("amount").getAsLong();
        if (amount < minimumTopUp) {
            fail(exchange, 400, "INVALID_AMOUNT", "The amount is less than " + minimumTopUp);
            return;
        }
        String token = Long.toHexString(random.nextLong());
        topUps.put(token, new TopUp(account, amount));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("url", baseUrl() + "ipg");
        transaction.addProperty("token", token);
        JsonObject data = new JsonObject();
        data.add("paymentTransaction", transaction);
        ok(exchange, data);
    }

    /** The user's credit changes, newest first, page by page (the first page is 1). */
    private JsonObject creditHistory(Account account, int limit, int page) {
        List<CreditChange> changes = new ArrayList<>(creditChanges.getOrDefault(account.id, Collections.emptyList()));
        Collections.reverse(changes);
        JsonArray histories = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(changes.size(), page * limit); i++) {
            CreditChange change = changes.get(i);
            JsonObject entry = new JsonObject();
            entry.addProperty("amount", change.amount);
            entry.addProperty("text", change.text);
            entry.addProperty("date", change.date);
            entry.addProperty("currency", currency);
            entry.addProperty("color", change.amount < 0 ? "#D32F2F" : "#388E3C");
            histories.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("creditHistories", histories);
        return data;
    }

    /** The questions of this tag, grouped by category and, within it, by subcategory, in the order kept. */
    private JsonObject faqTree(String tag) {
        Map<String, Map<String, JsonArray>> categories = new LinkedHashMap<>();
        Map<String, JsonArray> categoryItems = new LinkedHashMap<>();
        synchronized (faq) {
            for (FaqQuestion question : faq) {
                if (!question.tag.equals(tag)) continue;
                JsonObject payload = new JsonObject();
                payload.addProperty("title", question.title);
                payload.addProperty("guide", question.guide);
                payload.addProperty("id", question.id);
                payload.addProperty("ticketable", question.ticketable);
                payload.addProperty("rideRequired", question.rideRequired);
                JsonArray items = categoryItems.computeIfAbsent(question.category, c -> new JsonArray());
                Map<String, JsonArray> subcategories = categories.computeIfAbsent(question.category, c -> new LinkedHashMap<>());
                if (question.subcategory == null) {
                    items.add(faqItem("QUESTION", payload));
                } else {
                    JsonArray questions = subcategories.get(question.subcategory);
                    if (questions == null) {
                        questions = new JsonArray();
                        subcategories.put(question.subcategory, questions);
                        JsonObject subcategory = new JsonObject();
                        subcategory.addProperty("title", question.subcategory);
                        subcategory.addProperty("guide", "");
                        subcategory.add("questions", questions);
                        items.add(faqItem("SUBCATEGORY", subcategory));
                    }
                    questions.add(payload);
                }
            }
        }
        JsonArray tree = new JsonArray();
        for (Map.Entry<String, JsonArray> category : categoryItems.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("title", category.getKey());
            entry.add("items", category.getValue());
            tree.add(entry);
        }
        JsonObject faqTree = new JsonObject();
        faqTree.add("categories", tree);
        JsonObject data = new JsonObject();
        data.add("faqTree", faqTree);
        return data;
    }

    private static JsonObject faqItem(String type, JsonObject payload) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.add("payload", payload);
        return item;
    }

    // ---- end of part s4appleft ----
}
