// A plain stand-in for the app's backend, for runs and tests on this machine: not the real
// service. It answers the calls of the app's start and sign-in (app config, version check, init,
// payment setting, user and device info, phone -> one-time code -> token, profile completion and edits),
// terms acceptance, pay-later registration, ride chat (post, recent messages, seen), cancelling a
// ride (its reasons, the cancellation), a request still finding a driver (its urgent price, making
// it urgent, cancelling it), the ride driver's picture, a finished ride's tip, a ride's status and the news shown in it, editing a ride's destinations, return and waiting time (priced
// first), the safety request with the passenger's location, destination search and suggestion, the ride
// preview and its surge price change, rating a finished ride, adventures and their quests, rewards and
// vouchers, the blocked account's state and its debt payment, the inbox, the wallet (credit, a top-up
// paid at its bank page, credit history), the support FAQ and its tickets, the saved places, rides booked for later, the drivers a passenger refers, the loyalty club,
// the app's updates, its ride in progress at the start, the cancellation penalty, addresses and what is
// near a point, the profile picture, menu badges, safety contacts, favourite candidates, announcements,
// the loyalty store, stars and questions, chat pages, ride receipts, the email's verification,
// pay-later's history, debt and cancelling, over plain HTTP, and chat and ride events over a Socket.IO server
// (netty-socketio), from what each request sends and what it keeps in memory; the art its answers name is a
// plain placeholder of one colour a kind.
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
    /** The least score (of 0 to 10) of a ride's rating after which the app asks for a store rating. */
    public volatile int ratingThreshold = 9;
    public volatile String callCenterNumber = "02100000000";
    /** The numbers a passenger's SOS text goes to, as init hands them; SOS is offered while there are any. */
    public final List<String> sosNumbers = Collections.synchronizedList(new ArrayList<>(List.of("110")));
    public volatile String currency = "IRR";
    public volatile String mapType = "GOOGLE";
    /** Feature switches of the app config, by name; a test may turn one on. */
    public final Map<String, Boolean> features = new ConcurrentHashMap<>();
    /** Whether users may register for pay-later, the credit a new contract opens with and its days until due. */
    public volatile boolean bnplEligible = false;
    public volatile long bnplThreshold = 5_000_000L;
    public volatile int bnplDueDays = 30;
    /** The row of the pay-later provider's own services that the activation's success page shows. */
    public volatile String bnplProviderText = "Shop at partner stores";
    /** The reasons offered for cancelling a ride, code to text, in the order shown. */
    public final Map<String, String> cancellationReasons = Collections.synchronizedMap(new LinkedHashMap<>());

    /** A ride of one passenger; a cancelled ride keeps the reason it was given. */
    public static final class Ride {
        public final String id;
        public final Account passenger;
        public volatile String status = "DRIVER_ASSIGNED";
        public volatile String cancellationCode;
        /** CASH, or CREDIT when the ride is paid from the wallet. */
        public volatile String paymentMethod = "CASH";
        /** The service it was requested with (a preview service's key). */
        public volatile String serviceKey = "NORMAL";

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
        backend.startSocket();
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
        socketServer.stop();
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
                case "GET v2.1/init": withAccount(exchange, account, () -> {
                    // An account blocked for another reason than a debt is refused with its hint, as the splash reads it.
                    if (blockedAccounts.containsKey(account.phoneNumber)) fail(exchange, 403, "PERMISSION_DENIED_FOR_BLOCKED_USER", blockedAccounts.get(account.phoneNumber));
                    else if (!forcedUpdate(exchange) && !termsToAgree(exchange, account)) ok(exchange, init(account, appVersionOf(exchange)));
                }); break;
                case "POST v2/user/tac": withAccount(exchange, account, () -> {
                    account.acceptedTacVersion = body.get("version").getAsInt();
                    ok(exchange, null);
                }); break;
                case "POST v2/bnpl/register": withAccount(exchange, account, () -> registerBnpl(exchange, account, body)); break;
                case "GET v2.2/user/payment/setting": withAccount(exchange, account, () -> ok(exchange, paymentSetting(account))); break;
                // part s5support: the list first, which the in-ride block would take for a ride's id
                case "GET v2.3/ride/history": rideHistoryCall(exchange, method, path, account, query); break;
                default:
                    if (!s7rideCall(exchange, method, path, account, body) && !previewCall(exchange, method, path, account, body)
                            && !rideCall(exchange, method, path, account, body) && !chatCall(exchange, method, path, account, body)
                            && !searchCall(exchange, method, path, account, body) && !inRideCall(exchange, method, path, account, body)
                            && !ratingCall(exchange, method, path, account, body) && !advsetCall(exchange, method, path, account, body, query)
                            && !walletOrFaqCall(exchange, method, path, account, body, query)
                            && !rideHistoryCall(exchange, method, path, account, query)
                            && !s5rideCall(exchange, method, path, account, body)
                            && !menuCall(exchange, method, path, account, body, query)
                            && !s5auditCall(exchange, method, path, account, body, query)
                            && !directDebitCall(exchange, method, path, account, body, query)
                            && !s7backendCall(exchange, method, path, account, body, query)
                            && !s7backend2Call(exchange, method, path, account, body, query)) {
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
                pushChat(parts[3], message);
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
                        reason.add("confirmationInfo", cancellationConfirmation(ride));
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
                    chargeCancellationPenalty(ride);
                    ride.status = "CANCELED";
                    ride.cancellationCode = code;
                    ok(exchange, null);
                }
            }
        });
        return true;
    }

    // ---- part s4advset: adventures, rewards and vouchers, the blocked account and its debt, the inbox ----

    /** A quest of an adventure: its goal in rides, the rides done so far, and its days. */
    public static final class Quest {
        public final String title;
        public final int total;
        public volatile int done;
        public final long startDate;
        public final long endDate;
        public final String rewardTitle;

        public Quest(String title, int total, int done, long startDate, long endDate, String rewardTitle) {
            this.title = title;
            this.total = total;
            this.done = done;
            this.startDate = startDate;
            this.endDate = endDate;
            this.rewardTitle = rewardTitle;
        }
    }

    /** An adventure of one passenger: its quests decide its status, its last quest's reward is its prize. */
    public static final class Adventure {
        public final String title;
        public final String description;
        public final boolean sequential;
        public final List<Quest> quests;

        public Adventure(String title, String description, boolean sequential, List<Quest> quests) {
            this.title = title;
            this.description = description;
            this.sequential = sequential;
            this.quests = quests;
        }
    }

    /** An inbox message of one passenger; seen once its details were asked for. */
    private static final class InboxMessage {
        final String id;
        final String subject;
        final String body;
        final boolean important;
        final long createdAt = System.currentTimeMillis();
        volatile boolean seen;

        InboxMessage(String id, String subject, String body, boolean important) {
            this.id = id;
            this.subject = subject;
            this.body = body;
            this.important = important;
        }
    }

    /** A reward a passenger holds; vouchers and done quests give them. */
    private static final class UserReward {
        final String id;
        final String title;
        final long expiredAt;
        volatile String status = "ACTIVE";

        UserReward(String id, String title, long expiredAt) {
            this.id = id;
            this.title = title;
            this.expiredAt = expiredAt;
        }
    }

    /** A voucher code: the reward it gives, its days to use, how many may redeem it, and whether it is on. */
    public static final class Voucher {
        public final String rewardTitle;
        public final int validDays;
        public final int usageLimit;
        public volatile boolean enabled = true;
        final List<String> redeemedBy = Collections.synchronizedList(new ArrayList<>());

        public Voucher(String rewardTitle, int validDays, int usageLimit) {
            this.rewardTitle = rewardTitle;
            this.validDays = validDays;
            this.usageLimit = usageLimit;
        }
    }

    /** The debt (in the app's currency) a passenger owes, by phone number: a debt blocks the account until paid. */
    public final Map<String, Long> debts = new ConcurrentHashMap<>();
    /** Accounts blocked for another reason, phone number to the hint shown: only the call center lifts these. */
    public final Map<String, String> blockedAccounts = new ConcurrentHashMap<>();
    /** The voucher codes the server knows. */
    public final Map<String, Voucher> vouchers = new ConcurrentHashMap<>();
    private final Map<String, List<Adventure>> adventures = new ConcurrentHashMap<>();
    /** While this holds, the adventures' pages find the adventure service down. */
    public volatile boolean adventuresDown;
    private final Map<String, List<InboxMessage>> inboxes = new ConcurrentHashMap<>();
    private final Map<String, List<UserReward>> rewards = new ConcurrentHashMap<>();
    /** Open debt payments: transaction id to the phone number and the amount it settles. */
    private final Map<String, Object[]> blockPayments = new ConcurrentHashMap<>();
    private final AtomicInteger nextAdvsetId = new AtomicInteger(7000);

    public void addAdventure(String phoneNumber, Adventure adventure) {
        adventures.computeIfAbsent(phoneNumber, p -> Collections.synchronizedList(new ArrayList<>())).add(adventure);
    }

    /** Sends an inbox message to this passenger; returns its id. */
    public String addInboxMessage(String phoneNumber, String subject, String body, boolean important) {
        InboxMessage message = new InboxMessage("inbox-" + nextAdvsetId.incrementAndGet(), subject, body, important);
        inboxes.computeIfAbsent(phoneNumber, p -> Collections.synchronizedList(new ArrayList<>())).add(message);
        return message.id;
    }

    /** The bank's confirmation of a debt payment: the debt goes down by what the payment was opened for. */
    public boolean settleBlockPayment(String transactionId) {
        Object[] payment = blockPayments.remove(transactionId);
        if (payment == null) return false;
        debts.computeIfPresent((String) payment[0], (phone, debt) -> debt - (Long) payment[1] > 0 ? debt - (Long) payment[1] : null);
        return true;
    }

    private boolean advsetCall(HttpExchange exchange, String method, String path, Account account, JsonObject body, Map<String, String> query) throws IOException {
        String call = method + " " + path;
        // Fetching this page pays the debt at once: no card is asked for and no money moves,
        // unlike a bank's payment page, which takes the payment before it sends the browser back.
        if (method.equals("GET") && path.startsWith("bank/")) {
            // The debt's bank page (the redirectLink of v2.1/block/payment): paid there, it returns to the app.
            if (settleBlockPayment(path.substring("bank/".length()))) returnToApp(exchange, "payment?status=VERIFIED");
            else fail(exchange, 404, "PAYMENT_NOT_FOUND", "No open payment with this id");
            return true;
        }
        boolean inboxMessage = method.equals("GET") && path.startsWith("v2/inbox/");
        boolean rewardUpdate = method.equals("PUT") && path.startsWith("v2/reward/userReward/");
        if (!inboxMessage && !rewardUpdate && !call.equals("GET v2.1/adventure/active") && !call.equals("GET v2.1/adventure/archived")
                && !call.equals("GET v2.1/block/state") && !call.equals("POST v2.1/block/payment") && !call.equals("GET v2/inbox")
                && !call.equals("GET v2/reward/userReward") && !call.equals("POST v2/redeem")) return false;
        withAccount(exchange, account, () -> {
            String phone = account.phoneNumber;
            if (call.startsWith("GET v2.1/adventure/") && adventuresDown) {
                fail(exchange, 503, "ADVENTURE_UNAVAILABLE", "Adventures are not available now");
            } else if (call.startsWith("GET v2.1/adventure/")) {
                int page = Integer.parseInt(query.getOrDefault("page", "0"));
                int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
                boolean archived = call.endsWith("archived");
                List<JsonObject> matching = new ArrayList<>();
                synchronized (adventures.computeIfAbsent(phone, p -> Collections.synchronizedList(new ArrayList<>()))) {
                    for (Adventure adventure : adventures.get(phone)) {
                        JsonObject dto = adventure(adventure);
                        String status = dto.get("status").getAsString();
                        if (archived == (status.equals("DONE") || status.equals("EXPIRED"))) matching.add(dto);
                    }
                }
                JsonArray pageOf = new JsonArray();
                for (int i = page * limit; i < Math.min(matching.size(), (page + 1) * limit); i++) pageOf.add(matching.get(i));
                JsonObject data = new JsonObject();
                data.add("adventures", pageOf);
                ok(exchange, data);
            } else if (call.equals("GET v2.1/block/state")) {
                JsonObject data = new JsonObject();
                data.add("blockState", blockState(account));
                ok(exchange, data);
            } else if (call.equals("POST v2.1/block/payment")) {
                Long debt = debts.get(phone);
                if (!"APP".equals(string(body, "source"))) {
                    fail(exchange, 400, "INVALID_SOURCE", "Payments are made from the app");
                } else if (debt == null || debt <= 0) {
                    fail(exchange, 400, "NO_DEBT", "There is no debt to pay");
                } else {
                    String id = "pay-" + nextAdvsetId.incrementAndGet();
                    blockPayments.put(id, new Object[]{phone, debt});
                    JsonObject transaction = new JsonObject();
                    transaction.addProperty("redirectLink", baseUrl() + "bank/" + id);
                    JsonObject data = new JsonObject();
                    data.add("transaction", transaction);
                    ok(exchange, data);
                }
            } else if (call.equals("GET v2/inbox")) {
                JsonArray messages = new JsonArray();
                for (InboxMessage message : inbox(phone)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", message.id);
                    item.addProperty("title", message.subject);
                    String firstLine = message.body.split("\n", 2)[0];
                    item.addProperty("shortMessage", firstLine.length() > 60 ? firstLine.substring(0, 60) + "…" : firstLine);
                    item.addProperty("createdAt", message.createdAt);
                    item.add("thumbnail", JsonNull.INSTANCE);
                    item.addProperty("isImportant", message.important);
                    item.addProperty("seen", message.seen);
                    messages.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("messages", messages);
                ok(exchange, data);
            } else if (inboxMessage) {
                String id = path.substring("v2/inbox/".length());
                InboxMessage found = null;
                for (InboxMessage message : inbox(phone)) if (message.id.equals(id)) found = message;
                if (found == null) {
                    fail(exchange, 404, "MESSAGE_NOT_FOUND", "No such message");
                    return;
                }
                found.seen = true;
                JsonObject message = new JsonObject();
                message.addProperty("id", found.id);
                message.addProperty("subject", found.subject);
                message.addProperty("createdAt", found.createdAt);
                message.add("imageUrl", JsonNull.INSTANCE);
                message.addProperty("body", found.body);
                message.addProperty("isImportant", found.important);
                message.add("attachments", new JsonArray());
                JsonObject data = new JsonObject();
                data.add("message", message);
                ok(exchange, data);
            } else if (call.equals("GET v2/reward/userReward")) {
                JsonArray list = new JsonArray();
                for (UserReward reward : userRewards(phone)) list.add(reward(reward));
                JsonObject data = new JsonObject();
                data.add("userRewards", list);
                ok(exchange, data);
            } else if (rewardUpdate) {
                String id = path.substring("v2/reward/userReward/".length());
                String status = string(body, "status");
                UserReward found = null;
                for (UserReward reward : userRewards(phone)) if (reward.id.equals(id)) found = reward;
                if (found == null) {
                    fail(exchange, 404, "REWARD_NOT_FOUND", "No such reward");
                } else if (!"ACTIVE".equals(status) && !"DEACTIVATED".equals(status)) {
                    fail(exchange, 400, "INVALID_STATUS", "A reward is ACTIVE or DEACTIVATED");
                } else {
                    found.status = status;
                    ok(exchange, null);
                }
            } else {
                String code = string(body, "voucherCode");
                Voucher voucher = code == null ? null : vouchers.get(code.trim());
                if (voucher == null) {
                    fail(exchange, 400, "INVALID_VOUCHER", "No such voucher");
                } else if (!voucher.enabled) {
                    fail(exchange, 400, "VOUCHER_IS_DISABLED", "The voucher is turned off");
                } else if (voucher.redeemedBy.contains(phone)) {
                    fail(exchange, 400, "THIS_VOUCHER_HAS_ALREADY_BEEN_USED", "You have used this voucher");
                } else if (voucher.redeemedBy.size() >= voucher.usageLimit) {
                    fail(exchange, 400, "VOUCHER_USAGE_LIMIT", "The voucher has been used up");
                } else {
                    voucher.redeemedBy.add(phone);
                    userRewards(phone).add(new UserReward("reward-" + nextAdvsetId.incrementAndGet(), voucher.rewardTitle,
                            System.currentTimeMillis() + voucher.validDays * 86_400_000L));
                    JsonObject data = new JsonObject();
                    data.addProperty("successMessage", voucher.rewardTitle + " is yours");
                    ok(exchange, data);
                }
            }
        });
        return true;
    }

    /** A debt blocks with a payment to make; another block with the call center to call; else not blocked. */
    private JsonElement blockState(Account account) {
        String hint = blockedAccounts.get(account.phoneNumber);
        Long debt = debts.get(account.phoneNumber);
        if (hint == null && (debt == null || debt <= 0)) return JsonNull.INSTANCE;
        JsonObject action = new JsonObject();
        action.addProperty("type", hint != null ? "DEFAULT" : "PAYMENT");
        JsonObject state = new JsonObject();
        state.addProperty("hint", hint != null ? hint : "Pay your debt of " + debt + " " + currency + " to ride again");
        state.add("actionDto", action);
        return state;
    }

    /** The adventure as the app reads it: a quest is done at its goal, expired past its end, to do before its start. */
    private static JsonObject adventure(Adventure adventure) {
        long now = System.currentTimeMillis();
        JsonArray quests = new JsonArray();
        boolean allDone = !adventure.quests.isEmpty();
        boolean anyExpired = false;
        boolean anyStarted = false;
        for (Quest quest : adventure.quests) {
            String status = quest.done >= quest.total ? "DONE" : now > quest.endDate ? "EXPIRED" : now < quest.startDate ? "TODO" : "IN_PROGRESS";
            allDone &= status.equals("DONE");
            anyExpired |= status.equals("EXPIRED");
            anyStarted |= !status.equals("TODO");
            JsonObject dto = new JsonObject();
            dto.addProperty("title", quest.title);
            dto.addProperty("status", status);
            dto.addProperty("total", quest.total);
            dto.addProperty("done", Math.min(quest.done, quest.total));
            dto.add("conditions", new JsonArray());
            dto.addProperty("startDate", quest.startDate);
            dto.addProperty("endDate", quest.endDate);
            dto.add("reward", quest.rewardTitle == null ? JsonNull.INSTANCE : questReward(quest));
            quests.add(dto);
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("title", adventure.title);
        dto.addProperty("description", adventure.description);
        // The adventure's own prize is its last quest's reward.
        Quest last = adventure.quests.isEmpty() ? null : adventure.quests.get(adventure.quests.size() - 1);
        dto.add("reward", last == null || last.rewardTitle == null ? JsonNull.INSTANCE : questReward(last));
        dto.add("quests", quests);
        dto.addProperty("status", allDone ? "DONE" : anyExpired ? "EXPIRED" : anyStarted ? "IN_PROGRESS" : "TODO");
        dto.addProperty("isSequential", adventure.sequential);
        dto.add("completionDescription", JsonNull.INSTANCE);
        return dto;
    }

    private static JsonObject questReward(Quest quest) {
        JsonObject reward = new JsonObject();
        reward.addProperty("id", "quest-" + quest.title);
        reward.addProperty("title", quest.rewardTitle);
        reward.addProperty("description", quest.rewardTitle);
        reward.addProperty("expiredAt", quest.endDate);
        reward.addProperty("used", 0);
        reward.addProperty("total", 1);
        reward.addProperty("status", quest.done >= quest.total ? "ACTIVE" : "UNAVAILABLE");
        reward.addProperty("deactivable", false);
        return reward;
    }

    private static JsonObject reward(UserReward reward) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", reward.id);
        dto.addProperty("title", reward.title);
        dto.addProperty("description", reward.title);
        dto.addProperty("expiredAt", reward.expiredAt);
        dto.addProperty("used", 0);
        dto.addProperty("total", 1);
        dto.addProperty("status", System.currentTimeMillis() > reward.expiredAt ? "UNAVAILABLE" : reward.status);
        dto.addProperty("deactivable", true);
        return dto;
    }

    private List<InboxMessage> inbox(String phone) {
        List<InboxMessage> inbox = inboxes.computeIfAbsent(phone, p -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (inbox) {
            return new ArrayList<>(inbox);
        }
    }

    private List<UserReward> userRewards(String phone) {
        return rewards.computeIfAbsent(phone, p -> Collections.synchronizedList(new ArrayList<>()));
    }

    // ---- end of part s4advset ----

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
        // Nothing is sent by SMS or call here, though the answer offers both; the code is only
        // kept, for confirmCode to check and codeSentTo to read.
        pendingCodes.put(phoneNumber, String.format(java.util.Locale.US, "%05d", random.nextInt(100000)));
        JsonObject data = new JsonObject();
        data.addProperty("countdown", codeCountdownSeconds * 1000);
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
        for (byte b : bytes) token.append(String.format(java.util.Locale.US, "%02x", b));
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
        profile.addProperty("pictureUrl", pictureUrl(account));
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

    private JsonObject init(Account account, int appVersion) {
        String referralCode = "R" + account.id;
        JsonObject referral = new JsonObject();
        referral.addProperty("passengerReferralTitle", "Invite friends");
        referral.addProperty("passengerReferralMessage", "Share your code " + referralCode);
        referral.addProperty("passengerReferralImageText", referralCode);
        referral.addProperty("passengerShareReferralMessage", "Join with my code " + referralCode);
        referral.addProperty("passengerReferralShowInNotification", false);
        JsonObject shareRide = new JsonObject();
        // The app follows the text with the link and the link with the ride's code.
        shareRide.addProperty("text", "Follow my ride: ");
        shareRide.addProperty("url", baseUrl() + "share/" + account.id + "/");
        JsonObject data = new JsonObject();
        data.add("activeRating", activeRating(account));
        data.add("activeRide", activeRide(account));
        data.add("blockState", blockState(account));
        data.add("activeSafety", JsonNull.INSTANCE);
        data.add("activeTip", activeTip(account));
        data.addProperty("callCenterNumber", callCenterNumber);
        data.addProperty("currency", currency);
        data.addProperty("pullingServiceFrequency", ridePollingSeconds);
        data.addProperty("ratingInterval", 0);
        data.addProperty("ratingThreshold", ratingThreshold);
        data.add("referralData", referral);
        data.addProperty("serverTime", System.currentTimeMillis());
        data.add("services", previewServicesConfig());
        data.add("shareRide", shareRide);
        JsonObject sos = new JsonObject();
        sos.addProperty("enabled", !sosNumbers.isEmpty());
        JsonArray numbers = new JsonArray();
        sosNumbers.forEach(numbers::add);
        sos.add("numbers", numbers);
        data.add("SOS", sos);
        data.add("optionalUpdate", appVersion < latestVersion ? updateInfo(true) : JsonNull.INSTANCE);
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
        setting.add("chargingMethods", directDebitCharging(account));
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
        data.add("passengerLoyalty", switched(features.getOrDefault("loyalty", true)));
        JsonObject tip = switched(features.getOrDefault("tip", true));
        tip.addProperty("minimumNps", 4);
        data.add("tip", tip);
        data.add("nearPois", switched(features.getOrDefault("nearPois", false)));
        data.add("dalraTo", switched(features.getOrDefault("dalraTo", false)));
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
        if (features.getOrDefault("directDebit", false)) data.add("directDebit", directDebitConfig());
        JsonObject provider = new JsonObject();
        provider.addProperty("registrationIconUrl", baseUrl() + "icons/bnpl");
        provider.addProperty("registrationLink", baseUrl() + "bnpl/provider");
        provider.addProperty("registrationText", bnplProviderText);
        provider.addProperty("grayLogo", baseUrl() + "icons/bnpl");
        JsonObject bnpl = switched(bnplEligible);
        bnpl.add("taraInfo", provider);
        data.add("bnpl", bnpl);
        return data;
    }

    private static JsonObject switched(boolean enabled) {
        JsonObject object = new JsonObject();
        object.addProperty("enable", enabled);
        return object;
    }

    // ---- part s4preview (ride preview and request, surge price change): the services init names,
    // v2.4/ride/preview, v2.3/ride/cancelTorvaVex, v2.1/ride/request, v2/pricing/priceChange/subscribe ----

    /** A service the ride preview offers: its category, title and fare (base, per km, per waiting minute). */
    public static final class PreviewService {
        public final String key;
        public final String title;
        public final String categoryKey;
        public final String categoryTitle;
        public final long baseFare;
        public final long perKm;
        public final long perWaitingMinute;
        public final int destinationsLimit;
        /** Above 1, the preview's prices are raised by it and carry surge info the passenger may subscribe to. */
        public volatile double surgeFactor = 1.0;
        /** The features it offers (URGENT, PREBOOK...), to rides of one destination and of more alike. */
        public final java.util.Set<String> features = ConcurrentHashMap.newKeySet();
        /** The official price's word ({title, description}) that its rides carry, or null. */
        public volatile JsonObject disclaimer;
        /** The rules its guide lists, one line each. */
        public final java.util.List<String> guideRules = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The most passengers a ride of it takes, asked of the passenger with [passengerCountMessage]; 0: not asked. */
        public volatile int maxPassengers;
        public volatile String passengerCountMessage;

        public PreviewService(String key, String title, String categoryKey, String categoryTitle,
                              long baseFare, long perKm, long perWaitingMinute, int destinationsLimit) {
            this.key = key;
            this.title = title;
            this.categoryKey = categoryKey;
            this.categoryTitle = categoryTitle;
            this.baseFare = baseFare;
            this.perKm = perKm;
            this.perWaitingMinute = perWaitingMinute;
            this.destinationsLimit = destinationsLimit;
        }
    }

    /** A passenger's wish to hear when a service's price for a route comes down to [price]. */
    public static final class PriceChangeSubscription {
        public final Account passenger;
        public final String serviceType;
        public final long price;
        public final JsonObject origin;
        public final JsonArray destinations;

        PriceChangeSubscription(Account passenger, String serviceType, long price, JsonObject origin, JsonArray destinations) {
            this.passenger = passenger;
            this.serviceType = serviceType;
            this.price = price;
            this.origin = origin;
            this.destinations = destinations;
        }
    }

    /** The services offered, by key, in the order shown. */
    public final Map<String, PreviewService> previewServices = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<PriceChangeSubscription> priceChangeSubscriptions = Collections.synchronizedList(new ArrayList<>());
    public volatile int previewTtlSeconds = 60;
    /** A preview the server gave out: to whom, for which route, and each service's price. */
    private static final class Preview {
        final Account passenger;
        final JsonObject origin;
        final JsonArray destinations;
        final int waitingTime;
        final boolean hasReturn;
        final Map<String, Long> prices = new HashMap<>();

        Preview(Account passenger, JsonObject origin, JsonArray destinations, int waitingTime, boolean hasReturn) {
            this.passenger = passenger;
            this.origin = origin;
            this.destinations = destinations;
            this.waitingTime = waitingTime;
            this.hasReturn = hasReturn;
        }
    }

    /** Open previews by token; a ride request or a cancel closes one. */
    private final Map<String, Preview> previewTokens = new ConcurrentHashMap<>();

    /** A line service (priced a seat, asking how many ride): offered once a run puts it in {@link #previewServices}. */
    public final PreviewService lineService = new PreviewService("LINE", "Line", "line", "Line", 80_000, 30_000, 0, 1);

    {
        previewServices.put("NORMAL", new PreviewService("NORMAL", "Classic", "ride", "Ride", 150_000, 60_000, 3_000, 2));
        previewServices.put("PLUS", new PreviewService("PLUS", "Plus", "ride", "Ride", 250_000, 90_000, 5_000, 2));
        PreviewService normal = previewServices.get("NORMAL");
        normal.features.add("URGENT");
        normal.features.add("PREBOOK");
        normal.disclaimer = new JsonObject();
        normal.disclaimer.addProperty("title", "Official price");
        normal.disclaimer.addProperty("description", "Classic rides cost the city's official taxi fare");
        normal.guideRules.add("Up to four passengers ride");
        normal.guideRules.add("Luggage goes in the boot");
        lineService.maxPassengers = 3;
        lineService.passengerCountMessage = "How many of you ride?";
    }


    private boolean previewCall(HttpExchange exchange, String method, String path, Account account, JsonObject body) throws IOException {
        switch (method + " " + path) {
            case "POST v2.4/ride/preview": withAccount(exchange, account, () -> ridePreview(exchange, account, body)); return true;
            case "DELETE v2.3/ride/cancelTorvaVex": withAccount(exchange, account, () -> {
                String token = string(body, "token");
                Preview preview = token == null ? null : previewTokens.get(token);
                if (preview == null || preview.passenger != account) {
                    fail(exchange, 404, "PREVIEW_NOT_FOUND", "No such ride preview");
                } else {
                    previewTokens.remove(token);
                    ok(exchange, null);
                }
            }); return true;
            case "POST v2.1/ride/request": withAccount(exchange, account, () -> requestRide(exchange, account, body)); return true;
            case "POST v2/pricing/priceChange/subscribe": withAccount(exchange, account, () -> subscribePriceChange(exchange, account, body)); return true;
            default: return false;
        }
    }

    /** The services as init gives them: what the preview screens show of each and how many destinations it takes. */
    private JsonObject previewServicesConfig() {
        JsonObject services = new JsonObject();
        synchronized (previewServices) {
            for (PreviewService service : previewServices.values()) {
                JsonObject guide = new JsonObject();
                guide.addProperty("title", service.title);
                JsonArray rules = new JsonArray();
                for (String rule : service.guideRules) rules.add(rule);
                guide.add("rules", rules);
                JsonObject offered = new JsonObject();
                for (String feature : service.features) {
                    JsonObject on = new JsonObject();
                    on.addProperty("isEnabled", true);
                    offered.add(feature, on);
                }
                JsonObject features = new JsonObject();
                features.add("singleDestination", offered);
                features.add("multiDestination", offered.deepCopy());
                JsonObject config = new JsonObject();
                config.addProperty("enabled", true);
                config.addProperty("title", service.title);
                config.addProperty("categoryType", service.categoryKey.toUpperCase());
                config.addProperty("color", "#FF6600");
                config.addProperty("iconUrl", baseUrl() + "icons/" + service.key);
                config.addProperty("requestTitle", "Request " + service.title);
                config.add("guide", guide);
                config.addProperty("mapCarIconUrl", baseUrl() + "icons/car/" + service.key);
                config.add("featuresConfig", features);
                config.add("requestDescription", JsonNull.INSTANCE);
                config.addProperty("destinationsLimit", service.destinationsLimit);
                config.addProperty("safetyAvailability", true);
                JsonObject passengerCount = new JsonObject();
                passengerCount.addProperty("maxPassengerCount", service.maxPassengers);
                passengerCount.addProperty("message", service.passengerCountMessage);
                config.add("passengerCountConfig", service.maxPassengers > 0 ? passengerCount : JsonNull.INSTANCE);
                services.add(service.key, config);
            }
        }
        return services;
    }

    /** Origin, destinations, waiting minutes and return in: each service's price for that route, by category, under a new token. */
    private void ridePreview(HttpExchange exchange, Account account, JsonObject body) throws IOException {
        JsonObject origin = body.getAsJsonObject("origin");
        JsonArray destinations = body.has("destinations") && body.get("destinations").isJsonArray() ? body.getAsJsonArray("destinations") : new JsonArray();
        int waitingTime = body.has("waitingTime") ? body.get("waitingTime").getAsInt() : 0;
        boolean hasReturn = body.has("hasReturn") && body.get("hasReturn").getAsBoolean();
        if (origin == null || destinations.size() == 0) {
            fail(exchange, 400, "INVALID_ROUTE", "A ride needs an origin and a destination");
            return;
        }
        if (waitingTime < 0) {
            fail(exchange, 400, "INVALID_WAITING_TIME", "The waiting time is negative");
            return;
        }
        double km = routeKilometres(origin, destinations);
        if (hasReturn) km += routeKilometres(destinations.get(destinations.size() - 1).getAsJsonObject(), origin);
        JsonArray places = new JsonArray();
        for (JsonElement destination : destinations) places.add(previewPlace(destination.getAsJsonObject()));
        Preview preview = new Preview(account, previewPlace(origin), places, waitingTime, hasReturn);
        Map<String, JsonArray> servicesByCategory = new LinkedHashMap<>();
        Map<String, String> categoryTitles = new HashMap<>();
        synchronized (previewServices) {
            for (PreviewService service : previewServices.values()) {
                double fare = (service.baseFare + service.perKm * km + service.perWaitingMinute * waitingTime) * service.surgeFactor;
                long price = Math.round(fare / 1000) * 1000;
                preview.prices.put(service.key, price);
                JsonArray prices = new JsonArray();
                // A service that asks how many ride prices each count: a seat each.
                for (int passengers = 1; passengers <= Math.max(1, service.maxPassengers); passengers++) {
                    JsonObject servicePrice = new JsonObject();
                    servicePrice.addProperty("passengerShare", price * passengers);
                    servicePrice.addProperty("discount", 0L);
                    servicePrice.addProperty("numberOfPassengers", passengers);
                    servicePrice.addProperty("type", "FIXED");
                    prices.add(servicePrice);
                }
                JsonObject dto = new JsonObject();
                dto.addProperty("key", service.key);
                dto.addProperty("isAvailable", true);
                dto.add("notAvailableText", JsonNull.INSTANCE);
                if (service.disclaimer != null) dto.addProperty("disclaimer", service.disclaimer.get("description").getAsString());
                dto.addProperty("subtitle", String.format(java.util.Locale.US, "%.1f km", km));
                dto.add("prices", prices);
                dto.add("pickupSuggestions", new JsonArray());
                dto.add("surgePricingInfo", service.surgeFactor > 1 ? surgeInfo(service, price) : JsonNull.INSTANCE);
                servicesByCategory.computeIfAbsent(service.categoryKey, key -> new JsonArray()).add(dto);
                categoryTitles.put(service.categoryKey, service.categoryTitle);
            }
        }
        JsonArray categories = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : servicesByCategory.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("key", entry.getKey());
            category.addProperty("title", categoryTitles.get(entry.getKey()));
            category.add("services", entry.getValue());
            categories.add(category);
        }
        String token = "preview-" + Long.toHexString(random.nextLong());
        previewTokens.put(token, preview);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("origin", preview.origin.deepCopy());
        data.add("destinations", places.deepCopy());
        data.add("categories", categories);
        data.addProperty("ttl", previewTtlSeconds);
        data.addProperty("waitingTime", waitingTime);
        data.addProperty("hasReturn", hasReturn);
        ok(exchange, data);
    }

    /**
     * A preview's token and a service of it in: a ride looking for a driver over the preview's route
     * at the preview's price of that service, out (the app compares prices itself, and after the
     * passenger approves a changed price it sends the new preview's token with the price first
     * expected). The preview closes; a passenger already on a ride is refused.
     */
    private void requestRide(HttpExchange exchange, Account account, JsonObject body) throws IOException {
        String token = string(body, "token");
        Preview preview = token == null ? null : previewTokens.get(token);
        String serviceKey = string(body, "serviceKey");
        Long price = preview == null || serviceKey == null ? null : preview.prices.get(serviceKey);
        int passengers = body.has("numberOfPassengers") ? body.get("numberOfPassengers").getAsInt() : 1;
        if (preview == null || preview.passenger != account) {
            fail(exchange, 400, "PREVIEW_EXPIRED", "The ride preview is no longer valid");
            return;
        }
        if (price == null) {
            fail(exchange, 400, "UNKNOWN_SERVICE", "No such service: " + serviceKey);
            return;
        }
        for (Ride other : rides.values()) {
            if (other.passenger == account && (other.status.equals("FINDING_DRIVER") || inProgress(other))) {
                fail(exchange, 400, "ACTIVE_RIDE_EXISTS", "A ride is already on its way");
                return;
            }
        }
        previewTokens.remove(token);
        Ride ride = new Ride("ride-" + nextRideId.incrementAndGet(), account);
        ride.status = "FINDING_DRIVER";
        ride.serviceKey = serviceKey;
        Trip trip = trip(ride.id);
        synchronized (trip) {
            trip.origin = preview.origin.deepCopy();
            trip.destinations.addAll(preview.destinations.deepCopy());
            trip.hasReturn = preview.hasReturn;
            trip.waitingTime = preview.waitingTime;
            trip.passengerShare = price * passengers;
        }
        rides.put(ride.id, ride);
        JsonObject dto = rideDto(ride, trip);
        dto.addProperty("serviceKey", serviceKey);
        dto.addProperty("numberOfPassengers", passengers);
        JsonObject data = new JsonObject();
        data.add("ride", dto);
        ok(exchange, data);
    }

    private static JsonObject surgeInfo(PreviewService service, long price) {
        JsonObject change = new JsonObject();
        change.addProperty("title", service.title + " prices are high now");
        change.addProperty("description", "Ask to hear when " + service.title + " costs less than " + price);
        change.addProperty("subscriptionTitle", "Let me know");
        JsonObject surge = new JsonObject();
        surge.addProperty("title", service.title + " prices are high now");
        surge.addProperty("description", String.format(java.util.Locale.US, "Prices are %.1f times the usual", service.surgeFactor));
        surge.addProperty("isImportant", false);
        surge.add("infoLink", JsonNull.INSTANCE);
        surge.addProperty("dismissTitle", "OK");
        surge.add("probablePriceChange", change);
        return surge;
    }

    /** Route, service and the price the passenger waits for in: kept (one per passenger and service), and said back. */
    private void subscribePriceChange(HttpExchange exchange, Account account, JsonObject body) throws IOException {
        String serviceType = string(body, "serviceType");
        PreviewService service = serviceType == null ? null : previewServices.get(serviceType);
        long price = body.has("price") ? body.get("price").getAsLong() : 0;
        if (service == null) {
            fail(exchange, 400, "UNKNOWN_SERVICE", "No such service: " + serviceType);
            return;
        }
        if (price <= 0 || !body.has("origin") || !body.get("origin").isJsonObject()) {
            fail(exchange, 400, "INVALID_PRICE_CHANGE", "A price and a route are needed");
            return;
        }
        JsonArray destinations = body.has("destinations") && body.get("destinations").isJsonArray() ? body.getAsJsonArray("destinations") : new JsonArray();
        synchronized (priceChangeSubscriptions) {
            priceChangeSubscriptions.removeIf(old -> old.passenger == account && old.serviceType.equals(serviceType));
            priceChangeSubscriptions.add(new PriceChangeSubscription(account, serviceType, price, body.getAsJsonObject("origin"), destinations));
        }
        JsonObject data = new JsonObject();
        data.addProperty("text", "We will let you know when " + service.title + " costs less than " + price + " " + currency);
        ok(exchange, data);
    }

    private static JsonObject previewPlace(JsonObject location) {
        String text = String.format(java.util.Locale.US, "%.5f, %.5f",
                location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble());
        JsonObject place = new JsonObject();
        place.addProperty("shortAddress", text);
        place.addProperty("address", text);
        place.add("location", location);
        return place;
    }

    /** Great-circle distance between two {latitude, longitude} points. */
    /** From the origin through each destination in turn. */
    private static double routeKilometres(JsonObject origin, JsonArray destinations) {
        double km = 0;
        JsonObject from = origin;
        for (JsonElement destination : destinations) {
            km += routeKilometres(from, destination.getAsJsonObject());
            from = destination.getAsJsonObject();
        }
        return km;
    }

    private static double routeKilometres(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    // ---- end of part s4preview ----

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
            byte[] bytes = in.readAllBytes();
            if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
                exchange.setAttribute("multipart", bytes); // part s7backend: the profile picture
                return new JsonObject();
            }
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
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

    // ---- part s4inride: the ride in progress. The server keeps each ride's trip (origin,
    // destinations, return, waiting time, fare), answers its status (v2.3/ride/{id}: the ride, its
    // safety), lists the published news, prices and applies the passenger's edits of it
    // (v2.3/ride/{id}/waitingTimeAndDestinations[/pricePreview]), and keeps a passenger's safety
    // request with the last location they send (v2/safety, v2/safety/location).

    /** A ride's trip as the server keeps it; the places are PlaceDto objects. */
    public static final class Trip {
        public JsonObject origin;
        public final JsonArray destinations = new JsonArray();
        public boolean hasReturn;
        public int waitingTime;
        public long passengerShare;
        public final long createdAt = System.currentTimeMillis();
    }

    /** A passenger's safety request: in progress until expiredAt, with the last location they sent. */
    public static final class Safety {
        public final String rideId;
        public final long expiredAt;
        public volatile JsonObject lastLocation;

        Safety(String rideId, long expiredAt) {
            this.rideId = rideId;
            this.expiredAt = expiredAt;
        }
    }

    private final Map<String, Trip> trips = new ConcurrentHashMap<>();
    private final Map<Account, Safety> safeties = new ConcurrentHashMap<>();
    /** The most destinations a ride may have, the fare's parts and how long a priced edit holds. */
    public volatile int maxDestinations = 2;
    public volatile long baseFare = 50_000L;
    public volatile long farePerKm = 10_000L;
    public volatile long farePerWaitingMinute = 2_000L;
    public volatile int pricePreviewTtlSeconds = 30;
    public volatile int safetyMinutes = 30;

    /** The trip of a ride (an empty one until set). */
    public Trip trip(String rideId) {
        return trips.computeIfAbsent(rideId, id -> new Trip());
    }

    /** The safety request of this phone number's passenger, or null. */
    public Safety safety(String phoneNumber) {
        Account account = accountsByPhone.get(phoneNumber);
        return account == null ? null : safeties.get(account);
    }

    /** A place as a PlaceDto: its address and location. */
    public static JsonObject place(String address, double latitude, double longitude) {
        JsonObject location = new JsonObject();
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        JsonObject place = new JsonObject();
        place.addProperty("address", address);
        place.addProperty("shortAddress", address);
        place.add("location", location);
        return place;
    }

    private static boolean inProgress(Ride ride) {
        return ride.status.equals("DRIVER_ASSIGNED") || ride.status.equals("DRIVER_ARRIVED") || ride.status.equals("ON_BOARD");
    }

    private final List<JsonObject> news = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextNewsId = new AtomicInteger(700);

    /** Publishes a news item; the ride's sheet lists the published items, newest last. */
    public JsonObject addNews(String title, String description, String imageUrl, String linkTitle, String linkUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("newsItemId", "news-" + nextNewsId.incrementAndGet());
        item.addProperty("title", title);
        item.addProperty("description", description);
        item.addProperty("imageUrl", imageUrl);
        item.addProperty("linkTitle", linkTitle);
        item.addProperty("linkUrl", linkUrl);
        news.add(item);
        return item;
    }

    private boolean inRideCall(HttpExchange exchange, String method, String path, Account account, JsonObject body) throws IOException {
        if (path.equals("v2/news") && method.equals("GET")) {
            withAccount(exchange, account, () -> {
                JsonArray items = new JsonArray();
                synchronized (news) {
                    for (JsonObject item : news) items.add(item.deepCopy());
                }
                JsonObject data = new JsonObject();
                data.add("newsItems", items);
                ok(exchange, data);
            });
            return true;
        }
        if (path.equals("v2/safety") && method.equals("POST")) {
            withAccount(exchange, account, () -> requestSafety(exchange, account));
            return true;
        }
        if (path.equals("v2/safety/location") && method.equals("POST")) {
            withAccount(exchange, account, () -> {
                Safety safety = safeties.get(account);
                JsonObject location = body.getAsJsonObject("location");
                if (safety == null || safety.expiredAt < System.currentTimeMillis()) {
                    fail(exchange, 400, "NO_ACTIVE_SAFETY", "No safety request is in progress");
                } else if (location == null || !location.has("latitude") || !location.has("longitude")) {
                    fail(exchange, 400, "INVALID_LOCATION", "The location is missing");
                } else {
                    JsonObject last = new JsonObject();
                    last.add("location", location);
                    safety.lastLocation = last;
                    ok(exchange, null);
                }
            });
            return true;
        }
        String[] parts = path.split("/");
        if (parts.length == 3 && method.equals("GET") && parts[0].equals("v2.3") && parts[1].equals("ride")) {
            Ride ride = rides.get(parts[2]);
            withAccount(exchange, account, () -> {
                Trip trip = ride == null ? null : trips.get(ride.id);
                if (ride == null || ride.passenger != account || trip == null || trip.origin == null) {
                    fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
                    return;
                }
                Safety safety = safeties.get(account);
                JsonObject data = new JsonObject();
                data.add("ride", rideDto(ride, trip));
                data.add("rideExtraInfo", rideExtraInfo(ride, trip));
                data.add("safety", safety != null && safety.rideId.equals(ride.id) && safety.expiredAt >= System.currentTimeMillis()
                        ? activeSafety(safety) : JsonNull.INSTANCE);
                data.add("tip", rideTip(ride));
                ok(exchange, data);
            });
            return true;
        }
        boolean update = parts.length == 4 && method.equals("PUT");
        boolean preview = parts.length == 5 && method.equals("POST") && parts[4].equals("pricePreview");
        if (!(update || preview) || !parts[0].equals("v2.3") || !parts[1].equals("ride") || !parts[3].equals("waitingTimeAndDestinations")) {
            return false;
        }
        Ride ride = rides.get(parts[2]);
        withAccount(exchange, account, () -> {
            JsonArray destinations = body.getAsJsonArray("destinations");
            Trip trip = ride == null ? null : trip(ride.id);
            int minutes = body.has("minutes") && !body.get("minutes").isJsonNull()
                    ? body.get("minutes").getAsInt() : trip == null ? 0 : trip.waitingTime;
            if (ride == null || ride.passenger != account) {
                fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
            } else if (!inProgress(ride)) {
                fail(exchange, 400, "RIDE_NOT_IN_PROGRESS", "The ride is over");
            } else if (destinations == null || destinations.size() == 0) {
                fail(exchange, 400, "NO_DESTINATION", "A ride needs a destination");
            } else if (destinations.size() > maxDestinations) {
                fail(exchange, 400, "TOO_MANY_DESTINATIONS", "At most " + maxDestinations + " destinations");
            } else if (minutes < trip.waitingTime) {
                fail(exchange, 400, "WAITING_TIME_DECREASED", "The waiting time can only grow");
            } else {
                boolean hasReturn = body.has("hasReturn") && body.get("hasReturn").getAsBoolean();
                JsonObject origin = trip.origin != null ? trip.origin : destinations.get(0).getAsJsonObject();
                long fare = fare(origin, destinations, hasReturn, minutes);
                if (preview) {
                    JsonObject data = new JsonObject();
                    data.addProperty("passengerShare", fare);
                    data.addProperty("ttl", pricePreviewTtlSeconds);
                    ok(exchange, data);
                } else {
                    synchronized (trip) {
                        trip.origin = origin;
                        while (trip.destinations.size() > 0) trip.destinations.remove(0);
                        trip.destinations.addAll(destinations);
                        trip.hasReturn = hasReturn;
                        trip.waitingTime = minutes;
                        trip.passengerShare = fare;
                    }
                    JsonObject data = new JsonObject();
                    data.add("ride", rideDto(ride, trip));
                    ok(exchange, data);
                }
            }
        });
        return true;
    }

    /** The fare: the base, the distance from the origin through the destinations (and back when returning), and the waiting. */
    private long fare(JsonObject origin, JsonArray destinations, boolean hasReturn, int waitingMinutes) {
        double km = 0;
        JsonObject from = origin;
        for (JsonElement destination : destinations) {
            km += kilometres(from, destination.getAsJsonObject());
            from = destination.getAsJsonObject();
        }
        if (hasReturn) km += kilometres(from, origin);
        return baseFare + Math.round(km * farePerKm) + (long) waitingMinutes * farePerWaitingMinute;
    }

    private static double kilometres(JsonObject from, JsonObject to) {
        JsonObject a = from.getAsJsonObject("location");
        JsonObject b = to.getAsJsonObject("location");
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The ride as a RideDto, from what the server keeps of it and its trip. */
    private JsonObject rideDto(Ride ride, Trip trip) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", ride.id);
        synchronized (trip) {
            dto.add("origin", trip.origin.deepCopy());
            dto.add("destinations", trip.destinations.deepCopy());
            dto.addProperty("hasReturn", trip.hasReturn);
            dto.addProperty("waitingTime", trip.waitingTime);
            dto.addProperty("passengerShare", trip.passengerShare);
            dto.addProperty("passengerPrice", trip.passengerShare);
            dto.addProperty("createdAt", trip.createdAt);
        }
        dto.addProperty("status", ride.status);
        dto.addProperty("code", ride.id);
        dto.addProperty("paymentMethod", ride.paymentMethod);
        dto.addProperty("numberOfPassengers", 1);
        dto.addProperty("serviceKey", ride.serviceKey);
        PreviewService service = previewServices.get(ride.serviceKey);
        if (service != null && service.disclaimer != null) dto.add("brateNorDisclaimer", service.disclaimer.deepCopy());
        RideTip tip = tipOf(ride);
        dto.add("tippingInfo", tip == null ? JsonNull.INSTANCE : tippingInfo(tip));
        dto.add("driver", ride.status.equals("FINDING_DRIVER") ? JsonNull.INSTANCE : rideDriver(ride));
        dto.add("chatConfig", chatConfig(ride));
        lineRideFields(ride, dto);
        return dto;
    }

    /** Starts (or returns the running) safety request on the passenger's ride in progress. */
    private void requestSafety(HttpExchange exchange, Account account) throws IOException {
        Ride active = null;
        for (Ride ride : rides.values()) {
            if (ride.passenger == account && inProgress(ride)) active = ride;
        }
        if (active == null) {
            fail(exchange, 400, "NO_ACTIVE_RIDE", "Safety is asked for during a ride");
            return;
        }
        Safety safety = safeties.get(account);
        if (safety == null || safety.expiredAt < System.currentTimeMillis() || !safety.rideId.equals(active.id)) {
            safety = new Safety(active.id, System.currentTimeMillis() + safetyMinutes * 60_000L);
            safeties.put(account, safety);
        }
        ok(exchange, activeSafety(safety));
    }

    private static JsonObject activeSafety(Safety safety) {
        JsonObject data = new JsonObject();
        data.addProperty("expiredAt", safety.expiredAt);
        data.addProperty("status", "IN_PROGRESS");
        data.addProperty("statusMessage", "Support is following your ride");
        data.add("lastLocation", safety.lastLocation == null ? JsonNull.INSTANCE : safety.lastLocation);
        return data;
    }
    // ---- end of part s4inride

    // ---- part s5ride: finding a driver, the ride's driver and the tip. The server keeps each
    // driver's picture by ride, prices an urgent request from the ride's fare
    // (v2/torvaVex/urgentRide/{id}), raises the fare when the passenger makes it urgent
    // (v2.1/ride/{id}/urgent), cancels a request still finding a driver (v2.1/ride/request/{id}),
    // takes the tip of a ride it offered one for (v2/ride/tip, v2/ride/{id}/tip): paid from the
    // wallet, or pending until a top-up at the bank page covers it, and changes how a ride in
    // progress is paid (v2.3/ride/{id}/payment).

    /** The picture of each ride's driver, by ride id; a driver without one answers no picture. */
    public final Map<String, String> driverPictures = new ConcurrentHashMap<>();
    /** An urgent request costs this many times the ride's fare. */
    public volatile double urgentFactor = 1.5;

    private long urgentPrice(Trip trip) {
        return Math.round(trip.passengerShare * urgentFactor);
    }

    /** The tip of a ride: none yet (UNTIPPED), waiting for the wallet to cover it (PENDING), or PAID. */
    public static final class RideTip {
        public final Ride ride;
        public volatile Long amount;
        public volatile String status = "UNTIPPED";

        RideTip(Ride ride) {
            this.ride = ride;
        }
    }

    private final Map<String, RideTip> tips = new ConcurrentHashMap<>();
    /** The tips offered to choose from. */
    public volatile long[] suggestedTips = {10_000L, 20_000L, 50_000L};

    /** Lets the passenger tip the driver of this ride; init hands it to the app until it is paid. */
    public RideTip offerTip(Ride ride) {
        return tips.computeIfAbsent(ride.id, id -> new RideTip(ride));
    }

    public RideTip tip(String rideId) {
        return tips.get(rideId);
    }

    /** The latest unpaid tip of the passenger with its choices, as init's activeTip, or null. */
    private JsonElement activeTip(Account account) {
        for (RideTip tip : tips.values()) {
            if (tip.ride.passenger != account || tip.status.equals("PAID")) continue;
            JsonObject active = new JsonObject();
            active.addProperty("rideId", tip.ride.id);
            active.add("tippingInfo", tippingInfo(tip));
            return active;
        }
        return JsonNull.INSTANCE;
    }

    /** A ride's tip with the choices offered, as the ride and init's activeTip carry it. */
    private JsonObject tippingInfo(RideTip tip) {
        JsonArray charges = new JsonArray();
        for (long charge : suggestedTips) charges.add(charge);
        JsonObject currencyData = new JsonObject();
        currencyData.addProperty("text", currency);
        currencyData.addProperty("currencyExchangeRate", 1f);
        JsonObject info = new JsonObject();
        info.add("suggestedCharges", charges);
        info.add("tip", tipDto(tip));
        info.add("currency", currencyData);
        return info;
    }

    private static JsonObject tipDto(RideTip tip) {
        JsonObject dto = new JsonObject();
        dto.addProperty("amount", tip.amount);
        dto.addProperty("status", tip.status);
        return dto;
    }

    /** Pays a pending tip from the wallet when it covers it. */
    private void payFromWallet(RideTip tip) {
        synchronized (tip.ride.passenger) {
            if (tip.status.equals("PENDING") && tip.ride.passenger.credit >= tip.amount) {
                tip.ride.passenger.credit -= tip.amount;
                tip.status = "PAID";
            }
        }
    }

    private void tipCall(HttpExchange exchange, String method, RideTip tip, Account account, JsonObject body) throws IOException {
        JsonObject data = new JsonObject();
        if (method.equals("POST")) {
            // No amount: the passenger means to tip (the rating's tip button), the amount chosen next.
            if (!body.has("amount") || body.get("amount").isJsonNull()) {
                data.add("tip", tipDto(tip));
                data.add("paymentTransaction", JsonNull.INSTANCE);
                ok(exchange, data);
                return;
            }
            long amount = body.get("amount").getAsLong();
            if (amount <= 0) {
                fail(exchange, 400, "INVALID_TIP", "The tip must be more than zero");
                return;
            }
            if (tip.status.equals("PAID")) {
                fail(exchange, 400, "TIP_ALREADY_PAID", "This ride is already tipped");
                return;
            }
            tip.amount = amount;
            tip.status = "PENDING";
            payFromWallet(tip);
            if (tip.status.equals("PENDING")) {
                JsonObject transaction = bankTransaction(account, amount - account.credit);
                data.add("paymentTransaction", transaction);
            } else {
                data.add("paymentTransaction", JsonNull.INSTANCE);
            }
        } else if (method.equals("DELETE")) {
            if (tip.status.equals("PAID")) {
                fail(exchange, 400, "TIP_ALREADY_PAID", "This ride is already tipped");
                return;
            }
            tip.amount = null;
            tip.status = "UNTIPPED";
        } else {
            payFromWallet(tip);
        }
        data.add("tip", tipDto(tip));
        ok(exchange, data);
    }

    /**
     * The ride's payment method changes: to cash, or to the wallet, which a bank top-up fills when
     * it holds less than the fare (an online charge tops up the amount asked).
     */
    private void changePayment(HttpExchange exchange, Ride ride, Account account, JsonObject payment) throws IOException {
        String chosen = payment == null ? null : string(payment, "method");
        Trip trip = ride == null ? null : trips.get(ride.id);
        if (ride == null || ride.passenger != account || trip == null) {
            fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
            return;
        }
        if (!inProgress(ride)) {
            fail(exchange, 400, "RIDE_NOT_IN_PROGRESS", "The ride is over");
            return;
        }
        long missing;
        if ("CASH".equals(chosen)) {
            missing = 0;
        } else if ("TAPSI_WALLET".equals(chosen)) {
            missing = Math.max(0, trip.passengerShare - account.credit);
        } else if ("ONLINE_CHARGE".equals(chosen)) {
            missing = payment.has("amount") ? payment.get("amount").getAsLong() : 0;
        } else {
            fail(exchange, 400, "PAYMENT_METHOD_NOT_AVAILABLE", "This payment method is not open to this user");
            return;
        }
        ride.paymentMethod = "CASH".equals(chosen) ? "CASH" : "CREDIT";
        JsonObject data = new JsonObject();
        data.add("ride", rideDto(ride, trip));
        if (missing > 0) {
            JsonObject transaction = bankTransaction(account, missing);
            data.add("paymentTransaction", transaction);
        } else {
            data.add("paymentTransaction", JsonNull.INSTANCE);
        }
        ok(exchange, data);
    }

    private boolean s5rideCall(HttpExchange exchange, String method, String path, Account account, JsonObject body) throws IOException {
        String[] parts = path.split("/");
        if (method.equals("PUT") && parts.length == 4 && parts[0].equals("v2.3") && parts[1].equals("ride") && parts[3].equals("payment")) {
            Ride ride = rides.get(parts[2]);
            withAccount(exchange, account, () -> changePayment(exchange, ride, account, body.getAsJsonObject("payment")));
            return true;
        }
        boolean submitTip = method.equals("POST") && path.equals("v2/ride/tip");
        boolean rideTip = parts.length == 4 && path.startsWith("v2/ride/") && parts[3].equals("tip")
                && (method.equals("GET") || method.equals("DELETE"));
        if (submitTip || rideTip) {
            String tipRideId = submitTip ? string(body, "rideId") : parts[2];
            // With tipping on, a passenger may tip any ride of theirs, offered a tip or not.
            RideTip tip = !rides.containsKey(tipRideId) ? null
                    : submitTip && features.getOrDefault("tip", true) ? offerTip(rides.get(tipRideId)) : tipOf(rides.get(tipRideId));
            withAccount(exchange, account, () -> {
                if (tip == null || tip.ride.passenger != account) fail(exchange, 404, "TIP_NOT_FOUND", "This ride takes no tip");
                else tipCall(exchange, method, tip, account, body);
            });
            return true;
        }
        boolean picture = method.equals("GET") && parts.length == 6 && path.startsWith("v2/ride/") && path.endsWith("/driver/profile/picture");
        boolean urgentPrice = method.equals("GET") && parts.length == 4 && path.startsWith("v2/torvaVex/urgentRide/");
        boolean urgent = method.equals("PUT") && parts.length == 4 && path.startsWith("v2.1/ride/") && parts[3].equals("urgent");
        boolean cancelRequest = method.equals("DELETE") && parts.length == 4 && path.startsWith("v2.1/ride/request/");
        if (!picture && !urgentPrice && !urgent && !cancelRequest) return false;
        Ride ride = rides.get(picture || urgent ? parts[2] : parts[3]);
        withAccount(exchange, account, () -> {
            if (ride == null || ride.passenger != account) {
                fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
            } else if (picture) {
                JsonObject profilePicture = new JsonObject();
                profilePicture.add("userId", JsonNull.INSTANCE);
                profilePicture.addProperty("picture", driverPictures.get(ride.id));
                JsonObject data = new JsonObject();
                data.add("profilePicture", profilePicture);
                ok(exchange, data);
            } else if (!ride.status.equals("FINDING_DRIVER")) {
                fail(exchange, 400, "RIDE_NOT_FINDING_DRIVER", "A driver is no longer being found for this ride");
            } else if (urgentPrice) {
                JsonObject data = new JsonObject();
                data.addProperty("passengerShare", urgentPrice(trip(ride.id)));
                ok(exchange, data);
            } else if (urgent) {
                Trip trip = trip(ride.id);
                synchronized (trip) {
                    trip.passengerShare = urgentPrice(trip);
                }
                ok(exchange, null);
            } else {
                ride.status = "CANCELED";
                ok(exchange, null);
            }
        });
        return true;
    }
    // ---- end of part s5ride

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

    // ---- part s4appleft: terms to agree before init, wallet (credit, top-up through the bank page, credit history), support FAQ and tickets ----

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

    /** The terms of use in force: a version above 0 must be agreed (v2/user/tac) before init answers. */
    public volatile int tacVersion = 0;
    public volatile String tacText = "Terms of use";

    /** Refuses init, with the terms to agree, while the user has not agreed the version in force. */
    private boolean termsToAgree(HttpExchange exchange, Account account) throws IOException {
        if (account.acceptedTacVersion >= tacVersion) return false;
        JsonObject payload = new JsonObject();
        payload.addProperty("version", tacVersion);
        payload.addProperty("text", tacText);
        payload.addProperty("url", baseUrl() + "tac/" + tacVersion);
        JsonObject error = new JsonObject();
        error.addProperty("code", "NEW_VERSION_OF_TAC_SHOULD_BE_AGREED");
        error.addProperty("message", "The new terms of use are to be agreed");
        error.add("payload", payload);
        JsonObject response = new JsonObject();
        response.addProperty("result", "FAILURE");
        response.add("data", error);
        send(exchange, 403, response);
        return true;
    }

    private final Map<Integer, List<CreditChange>> creditChanges = new ConcurrentHashMap<>();
    private final Map<String, TopUp> topUps = new ConcurrentHashMap<>();
    /** The FAQ, in the order shown; a question with a null subcategory sits right under its category. */
    public final List<FaqQuestion> faq = Collections.synchronizedList(new ArrayList<>());
    public volatile long minimumTopUp = 10_000L;

    /**
     * v2/user/credit, v2/user/credit/history/{limit}/{page}, v2/payment/online, the bank page ipg?token=
     * v2.1/faq?tag= and the support tickets under v2.1/faq/ticket; false for any other path.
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
            } else if ("true".equals(query.get("cancel"))) {
                // The payer cancels at the bank page: nothing is paid.
                returnToApp(exchange, "payment?status=CANCELED");
            } else {
                // The wallet is credited as soon as the page is fetched. There is no card, no bank
                // and no chance to fail except through the cancel parameter.
                synchronized (topUp.account) {
                    topUp.account.credit += topUp.amount;
                }
                creditChanges.computeIfAbsent(topUp.account.id, id -> Collections.synchronizedList(new ArrayList<>()))
                        .add(new CreditChange(topUp.amount, "Wallet top-up",
                                java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString().replace('T', ' ')));
                returnToApp(exchange, "payment?status=VERIFIED");
            }
        } else if (method.equals("GET") && path.equals("v2.1/faq")) {
            withAccount(exchange, account, () -> ok(exchange, faqTree(query.getOrDefault("tag", "GENERAL"))));
        } else if (path.equals("v2.1/faq/ticket") || path.startsWith("v2.1/faq/ticket/")) {
            withAccount(exchange, account, () -> ticketCall(exchange, method, parts, account, body));
        } else {
            return false;
        }
        return true;
    }

    /** A top-up of [amount] for [account]: its token and the bank page that takes it. */
    private JsonObject bankTransaction(Account account, long amount) {
        String token = Long.toHexString(random.nextLong());
        topUps.put(token, new TopUp(account, amount));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("url", baseUrl() + "ipg");
        transaction.addProperty("token", token);
        return transaction;
    }

    /** The link by which a bank page returns to the app (its BankResultActivity), with the payment's result. */
    public static final String BANK_RETURN = "tapsi-bank://";

    /** A bank page's end: the browser is sent on to the app's return link. */
    private void returnToApp(HttpExchange exchange, String link) throws IOException {
        exchange.getResponseHeaders().set("Location", BANK_RETURN + link);
        exchange.sendResponseHeaders(302, -1);
    }

    /** The amount the app posts, at least minimumTopUp, in: a token and the bank page that takes it, out. */
    private void startTopUp(HttpExchange exchange, Account account, JsonObject paymentInfo) throws IOException {
        long amount = paymentInfo.get("amount").getAsLong();
        if (amount < minimumTopUp) {
            fail(exchange, 400, "INVALID_AMOUNT", "The amount is less than " + minimumTopUp);
            return;
        }
        JsonObject transaction = bankTransaction(account, amount);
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

    /** A support ticket: what the user wrote about one FAQ question, and the server's state of it. */
    private static final class Ticket {
        final String id;
        final Account owner;
        final JsonObject fields = new JsonObject();

        Ticket(String id, Account owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    private final AtomicInteger nextTicketId = new AtomicInteger(7000);
    private final List<Ticket> tickets = Collections.synchronizedList(new ArrayList<>());

    /**
     * POST v2.1/faq/ticket opens a ticket on a ticketable question; GET .../{limit}/{page} lists the
     * user's tickets newest first, .../unreadCount counts those not seen, .../{id} gives one.
     */
    private void ticketCall(HttpExchange exchange, String method, String[] parts, Account account, JsonObject body) throws IOException {
        if (method.equals("POST") && parts.length == 3) {
            JsonObject data = body.getAsJsonObject("ticketData");
            String questionId = string(data, "questionId");
            String text = string(data, "body");
            FaqQuestion question = null;
            synchronized (faq) {
                for (FaqQuestion q : faq) if (q.id.equals(questionId)) question = q;
            }
            if (question == null || !question.ticketable) {
                fail(exchange, 400, "QUESTION_NOT_TICKETABLE", "No ticket can be sent on this question");
            } else if (text == null || text.isBlank()) {
                fail(exchange, 400, "EMPTY_TICKET", "The ticket has no text");
            } else if (question.rideRequired.equals("REQUIRED") && string(data, "rideId") == null) {
                fail(exchange, 400, "RIDE_REQUIRED", "This question needs the ride it is about");
            } else {
                Ticket ticket = new Ticket("ticket-" + nextTicketId.incrementAndGet(), account);
                ticket.fields.addProperty("id", ticket.id);
                ticket.fields.addProperty("title", question.title);
                ticket.fields.addProperty("status", "NEW");
                ticket.fields.addProperty("createdAt", System.currentTimeMillis());
                ticket.fields.addProperty("seen", true);
                ticket.fields.add("comments", new JsonArray());
                ticket.fields.addProperty("body", text);
                tickets.add(ticket);
                ok(exchange, null);
            }
            return;
        }
        List<JsonObject> own = new ArrayList<>();
        synchronized (tickets) {
            for (Ticket ticket : tickets) if (ticket.owner == account) own.add(0, ticket.fields);
        }
        JsonObject data = new JsonObject();
        if (method.equals("GET") && parts.length == 5) {
            int limit = Integer.parseInt(parts[3]);
            int page = Integer.parseInt(parts[4]);
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, (page - 1) * limit); i < Math.min(own.size(), page * limit); i++) list.add(own.get(i));
            data.add("tickets", list);
        } else if (method.equals("GET") && parts.length == 4 && parts[3].equals("unreadCount")) {
            int count = 0;
            for (JsonObject ticket : own) if (!ticket.get("seen").getAsBoolean()) count++;
            data.addProperty("count", count);
        } else if (method.equals("GET") && parts.length == 4) {
            for (JsonObject ticket : own) if (ticket.get("id").getAsString().equals(parts[3])) data.add("ticket", ticket);
            if (!data.has("ticket")) {
                fail(exchange, 404, "TICKET_NOT_FOUND", "No such ticket");
                return;
            }
        } else {
            fail(exchange, 404, "NOT_FOUND", "No such call: " + method + " " + String.join("/", parts));
            return;
        }
        ok(exchange, data);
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

    // ---- s4dest: destination search (v2.2/search and its approve/select feedback) and the destination suggestion ----

    /** A place the search finds: by words of its title or subtitle, nearest to the asked location first. */
    public static final class Place {
        public final String id;
        public final String title;
        public final String subtitle;
        public final double latitude;
        public final double longitude;

        Place(String id, String title, String subtitle, double latitude, double longitude) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final List<Place> places = Collections.synchronizedList(new ArrayList<>());
    /** Search results a passenger took as destination (approve), by result id, and the location approved. */
    public final Map<String, double[]> approvedSearches = new ConcurrentHashMap<>();
    /** Search results a passenger picked from the list (select), in order. */
    public final List<String> selectedSearches = Collections.synchronizedList(new ArrayList<>());

    public Place addPlace(String title, String subtitle, double latitude, double longitude) {
        Place place = new Place("place-" + (places.size() + 1), title, subtitle, latitude, longitude);
        places.add(place);
        return place;
    }

    /** The places each passenger took as destination, in order: what the destination suggestion draws on. */
    private final Map<Account, List<Place>> destinationsTaken = new ConcurrentHashMap<>();

    private boolean searchCall(HttpExchange exchange, String method, String path, Account account, JsonObject body) throws IOException {
        if (method.equals("GET") && path.startsWith("v2/smartLocation/suggestDestination/")) {
            String[] at = path.substring("v2/smartLocation/suggestDestination/".length()).split("/");
            withAccount(exchange, account, () -> {
                JsonObject data = new JsonObject();
                data.add("suggestedDestination", suggestedDestination(account, Double.parseDouble(at[0]), Double.parseDouble(at[1])));
                ok(exchange, data);
            });
            return true;
        }
        if (!method.equals("POST") || !path.startsWith("v2.2/search")) return false;
        String call = path.substring("v2.2/search".length());
        if (!call.isEmpty() && !call.equals("/feedback/approve") && !call.equals("/feedback/select")) return false;
        withAccount(exchange, account, () -> {
            if (call.isEmpty()) {
                ok(exchange, searchResults(body));
                return;
            }
            String id = string(body, "searchResultId");
            if (placeById(id) == null) {
                fail(exchange, 404, "SEARCH_RESULT_NOT_FOUND", "No such search result");
                return;
            }
            if (call.equals("/feedback/approve")) {
                JsonObject at = body.getAsJsonObject("approvedLocation");
                approvedSearches.put(id, new double[] {at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble()});
                destinationsTaken.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>())).add(placeById(id));
            } else {
                selectedSearches.add(id);
            }
            ok(exchange, null);
        });
        return true;
    }

    /**
     * The place this passenger took as destination most often (the latest of equals), leaving out
     * places within about 200 m of the origin; null when there is none.
     */
    private JsonElement suggestedDestination(Account account, double latitude, double longitude) {
        List<Place> taken = new ArrayList<>(destinationsTaken.getOrDefault(account, Collections.emptyList()));
        Place best = null;
        int bestCount = 0;
        for (int i = taken.size() - 1; i >= 0; i--) {
            Place place = taken.get(i);
            if (Math.hypot(place.latitude - latitude, place.longitude - longitude) < 0.002) continue;
            int count = Collections.frequency(taken, place);
            if (count > bestCount) {
                best = place;
                bestCount = count;
            }
        }
        if (best == null) return JsonNull.INSTANCE;
        JsonObject location = new JsonObject();
        location.addProperty("latitude", best.latitude);
        location.addProperty("longitude", best.longitude);
        JsonObject place = new JsonObject();
        place.addProperty("address", best.subtitle);
        place.addProperty("shortAddress", best.subtitle);
        place.add("location", location);
        JsonObject smartLocation = new JsonObject();
        smartLocation.addProperty("id", places.indexOf(best) + 1);
        smartLocation.add("place", place);
        smartLocation.addProperty("title", best.title);
        smartLocation.addProperty("type", "DESTINATION");
        smartLocation.addProperty("iconId", 0);
        return smartLocation;
    }

    private Place placeById(String id) {
        synchronized (places) {
            for (Place place : places) if (place.id.equals(id)) return place;
        }
        return null;
    }

    /** The places matching every word of the query (all of them for no query), nearest first, at most ten. */
    private JsonObject searchResults(JsonObject body) {
        String query = string(body, "query");
        JsonObject near = body.has("location") && body.get("location").isJsonObject()
            ? body.getAsJsonObject("location")
            : body.has("camera") && body.get("camera").isJsonObject() ? body.getAsJsonObject("camera") : null;
        List<Place> found = new ArrayList<>();
        synchronized (places) {
            for (Place place : places) {
                String text = (place.title + " " + place.subtitle).toLowerCase();
                boolean matches = true;
                if (query != null) for (String word : query.trim().toLowerCase().split("\\s+")) matches &= text.contains(word);
                if (matches) found.add(place);
            }
        }
        if (near != null) {
            double latitude = near.get("latitude").getAsDouble();
            double longitude = near.get("longitude").getAsDouble();
            found.sort((a, b) -> Double.compare(
                Math.hypot(a.latitude - latitude, a.longitude - longitude),
                Math.hypot(b.latitude - latitude, b.longitude - longitude)));
        }
        JsonArray results = new JsonArray();
        for (Place place : found.subList(0, Math.min(10, found.size()))) {
            JsonObject location = new JsonObject();
            location.addProperty("latitude", place.latitude);
            location.addProperty("longitude", place.longitude);
            JsonObject item = new JsonObject();
            item.addProperty("id", place.id);
            item.addProperty("type", "PLACE");
            item.addProperty("iconUrl", "");
            item.add("location", location);
            item.addProperty("title", place.title);
            item.addProperty("subtitle", place.subtitle);
            results.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("results", results);
        return data;
    }

    // ---- end s4dest ----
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
        JsonObject driver = rideDriver(waiting);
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

    // ---- part s5support: ride history: the passenger's rides that are over, newest first, a page
    // at a time (v2.3/ride/history?limit=&page=), and one of them with its driver and receipt
    // (v2.3/ride/history/{id}).

    /** The ride history calls; false for any other path. */
    private boolean rideHistoryCall(HttpExchange exchange, String method, String path, Account account,
                                    Map<String, String> query) throws IOException {
        String[] parts = path.split("/");
        if (!method.equals("GET") || parts.length < 3 || parts.length > 4 || !path.startsWith("v2.3/ride/history")
                || !parts[2].equals("history")) {
            return false;
        }
        withAccount(exchange, account, () -> {
            List<Ride> over = new ArrayList<>();
            for (Ride ride : rides.values()) {
                Trip trip = trips.get(ride.id);
                if (ride.passenger == account && !inProgress(ride) && trip != null && trip.origin != null) over.add(ride);
            }
            over.sort((a, b) -> Long.compare(trips.get(b.id).createdAt, trips.get(a.id).createdAt));
            JsonObject data = new JsonObject();
            if (parts.length == 3) {
                int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
                int page = Integer.parseInt(query.getOrDefault("page", "1"));
                JsonArray list = new JsonArray();
                for (int i = Math.max(0, (page - 1) * limit); i < Math.min(over.size(), page * limit); i++) {
                    Ride ride = over.get(i);
                    JsonObject item = rideDto(ride, trips.get(ride.id));
                    JsonObject entry = new JsonObject();
                    for (String key : new String[]{"id", "origin", "destinations", "serviceKey", "createdAt"}) entry.add(key, item.get(key));
                    list.add(entry);
                }
                data.add("rides", list);
            } else {
                Ride ride = null;
                for (Ride candidate : over) if (candidate.id.equals(parts[3])) ride = candidate;
                if (ride == null) {
                    fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
                    return;
                }
                data.add("ride", rideHistoryDetail(ride, trips.get(ride.id)));
            }
            ok(exchange, data);
        });
        return true;
    }

    /** The driver of a ride: a profile named after the ride, and a white sedan with its plate. */
    private static JsonObject driverDto(String rideId) {
        // Every ride without a driver kept in rideDrivers gets this same made-up driver, with the
        // same phone number and plate, rather than a driver of its own.
        JsonObject profile = new JsonObject();
        profile.addProperty("firstName", "Driver");
        profile.addProperty("lastName", rideId);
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
        return driver;
    }

    /** A ride that is over: its trip, its driver, its code and what the passenger paid. */
    private JsonObject rideHistoryDetail(Ride ride, Trip trip) {
        JsonObject detail = rideDto(ride, trip);
        detail.add("driver", rideDriver(ride));
        Rating rating = ratings.get(ride.id);
        detail.addProperty("passengerRate", rating == null ? "" : String.valueOf(rating.score));
        detail.addProperty("code", ride.id.substring(ride.id.indexOf('-') + 1));
        JsonObject share = new JsonObject();
        share.addProperty("name", "passengerShare");
        share.addProperty("value", String.valueOf(trip.passengerShare));
        share.addProperty("unit", "IRR");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("paymentMethod", detail.get("paymentMethod").getAsString());
        receipt.add("passengerShare", share);
        JsonArray items = new JsonArray();
        items.add(share.deepCopy());
        receipt.add("items", items);
        detail.add("receipt", receipt);
        return detail;
    }
    // ---- end of part s5support ----

    // ---- part s5menu: editing the profile, the saved places (favourites), rides booked for later, referring a driver by phone number, the drivers referred and what referring earns,
    // joining the loyalty club and its home (tier by the rides finished this season) ----

    /** The passengers who joined the loyalty club, with the birth date and gender they gave; the rides each finished this season. */
    private final Map<String, JsonObject> loyaltyMembers = new ConcurrentHashMap<>();
    public final Map<String, Integer> seasonRides = new ConcurrentHashMap<>();
    /** While this holds, the club's home finds the club service down. */
    public volatile boolean loyaltyHomeDown;
    /** The tiers in order, with the rides this season that reach each. */
    private static final String[] TIERS = {"EARTH", "MOON", "SUN", "GALAXY"};
    private static final int[] TIER_RIDES = {0, 10, 30, 60};
    public volatile long seasonEndDate = System.currentTimeMillis() + 30 * 86_400_000L;

    private JsonObject loyaltyHome(Account account) {
        int rides = seasonRides.getOrDefault(account.phoneNumber, 0);
        int tier = 0;
        JsonArray tiers = new JsonArray();
        for (int i = 0; i < TIERS.length; i++) {
            if (rides >= TIER_RIDES[i]) tier = i;
            JsonObject item = new JsonObject();
            item.addProperty("type", TIERS[i]);
            item.addProperty("minNumOfRides", TIER_RIDES[i]);
            item.addProperty("rideScoreCoefficient", i + 1);
            JsonArray hints = new JsonArray();
            hints.add((i + 1) + " points for each ride");
            item.add("hints", hints);
            tiers.add(item);
        }
        JsonObject current = new JsonObject();
        current.addProperty("title", TIERS[tier]);
        current.addProperty("text", rides + " rides this season");
        current.addProperty("endDate", seasonEndDate);
        int next = Math.min(tier + 1, TIERS.length - 1);
        JsonObject nextSeason = new JsonObject();
        nextSeason.addProperty("title", TIERS[next]);
        nextSeason.addProperty("text", Math.max(0, TIER_RIDES[next] - rides) + " rides to " + TIERS[next]);
        nextSeason.addProperty("endDate", seasonEndDate);
        JsonObject status = new JsonObject();
        status.addProperty("tierType", TIERS[tier]);
        status.addProperty("point", loyaltyPoints(account));
        status.addProperty("finishedRides", rides);
        status.addProperty("seasonEndDate", seasonEndDate);
        status.add("currentSeason", current);
        status.add("nextSeason", nextSeason);
        status.add("seasonChange", JsonNull.INSTANCE);
        JsonObject home = new JsonObject();
        home.add("status", status);
        JsonArray featured = new JsonArray();
        synchronized (loyaltyStore) {
            for (StoreItem item : loyaltyStore) if (item.featured) featured.add(storeItemDto(item, null));
        }
        home.add("featuredItems", featured);
        home.add("tiers", tiers);
        home.add("loyaltyClubBanner", JsonNull.INSTANCE);
        return home;
    }

    /** The drivers each passenger referred, in the order referred, as name and phone number. */
    private final Map<String, List<String[]>> referredDrivers = new ConcurrentHashMap<>();
    /** Rides a referred driver makes for the referral to pay, and the days given to make them. */
    public volatile int referralRides = 10;
    public volatile int referralDays = 30;

    /** The places each passenger saved (home, work, favourites), as sent, with the id given here. */
    private final Map<String, List<JsonObject>> smartLocations = new ConcurrentHashMap<>();
    private final AtomicInteger nextSmartLocationId = new AtomicInteger(300);

    public List<JsonObject> smartLocations(String phoneNumber) {
        return smartLocations.getOrDefault(phoneNumber, Collections.emptyList());
    }

    /** The rides each passenger booked for later, as booked, with their id and estimated price. */
    public final Map<String, List<JsonObject>> preBookings = new ConcurrentHashMap<>();
    private final AtomicInteger nextPreBookingId = new AtomicInteger(700);

    /** A booked ride's price range: the service's fare for the route, give or take a tenth. */
    private JsonObject preBookingPrice(String serviceKey, JsonObject origin, JsonArray destinations) {
        PreviewService service = previewServices.get(serviceKey);
        if (service == null) throw new IllegalArgumentException("No such service: " + serviceKey);
        double km = routeKilometres(origin, destinations);
        double fare = service.baseFare + service.perKm * km;
        JsonObject price = new JsonObject();
        price.addProperty("minimumPrice", Math.round(fare * 0.9 / 1000) * 1000);
        price.addProperty("maximumPrice", Math.round(fare * 1.1 / 1000) * 1000);
        return price;
    }

    private boolean preBookingCall(HttpExchange exchange, String method, String path, Account account, JsonObject body,
                                   Map<String, String> query) throws IOException {
        String call = method + " " + path;
        boolean cancel = method.equals("DELETE") && path.startsWith("v2.1/preBooking/");
        if (!cancel && !call.equals("GET v2.1/preBooking") && !call.equals("GET v2.1/preBooking/search")
                && !call.equals("POST v2.1/preBooking") && !call.equals("POST v2.2/preBooking/estimatePrice")) return false;
        withAccount(exchange, account, () -> {
            List<JsonObject> booked = preBookings.computeIfAbsent(account.phoneNumber, p -> Collections.synchronizedList(new ArrayList<>()));
            JsonObject data = new JsonObject();
            if (call.equals("POST v2.2/preBooking/estimatePrice")) {
                data.add("estimatedPrice", preBookingPrice(string(body, "serviceKey"), body.getAsJsonObject("origin"), body.getAsJsonArray("destinations")));
                ok(exchange, data);
            } else if (call.equals("POST v2.1/preBooking")) {
                // A ride is booked from an hour to a week ahead, as the app config tells the app (with a
                // minute for the request to arrive).
                long minutesAhead = (body.get("reservedTime").getAsLong() - System.currentTimeMillis()) / 60_000;
                if (minutesAhead < 59 || minutesAhead > 7 * 24 * 60) {
                    fail(exchange, 400, "INVALID_RESERVED_TIME", "A ride is booked from an hour to a week ahead");
                    return;
                }
                JsonArray locations = new JsonArray();
                for (JsonElement place : body.getAsJsonArray("destinations")) locations.add(place.getAsJsonObject().get("location"));
                JsonObject preBooking = new JsonObject();
                preBooking.addProperty("id", "pb-" + nextPreBookingId.incrementAndGet());
                preBooking.add("origin", body.get("origin"));
                preBooking.add("destinations", body.get("destinations"));
                preBooking.add("reservedTime", body.get("reservedTime"));
                preBooking.add("estimatedPrice", preBookingPrice(string(body, "serviceKey"),
                        body.getAsJsonObject("origin").getAsJsonObject("location"), locations));
                booked.add(preBooking);
                data.add("preBooking", preBooking);
                ok(exchange, data);
            } else if (cancel) {
                String id = path.substring("v2.1/preBooking/".length());
                if (!booked.removeIf(preBooking -> preBooking.get("id").getAsString().equals(id))) {
                    fail(exchange, 404, "PRE_BOOKING_NOT_FOUND", "No such booked ride");
                    return;
                }
                ok(exchange, null);
            } else {
                String id = call.endsWith("search") ? query.get("preBookingId") : null;
                JsonArray list = new JsonArray();
                synchronized (booked) {
                    for (JsonObject preBooking : booked) {
                        if (id == null || preBooking.get("id").getAsString().equals(id)) list.add(preBooking);
                    }
                }
                data.add("preBookings", list);
                ok(exchange, data);
            }
        });
        return true;
    }

    private boolean menuCall(HttpExchange exchange, String method, String path, Account account, JsonObject body,
                             Map<String, String> query) throws IOException {
        String call = method + " " + path;
        if (preBookingCall(exchange, method, path, account, body, query)) return true;
        if (path.equals("v2/smartLocation") || (path.startsWith("v2/smartLocation/") && path.substring(17).matches("[0-9]+"))) {
            if (!method.equals("GET") && !method.equals("POST") && !method.equals("PUT") && !method.equals("DELETE")) return false;
            withAccount(exchange, account, () -> {
                List<JsonObject> saved = smartLocations.computeIfAbsent(account.phoneNumber, p -> Collections.synchronizedList(new ArrayList<>()));
                JsonObject data = new JsonObject();
                if (call.equals("GET v2/smartLocation")) {
                    JsonArray list = new JsonArray();
                    synchronized (saved) {
                        for (JsonObject place : saved) list.add(place);
                    }
                    data.add("smartLocations", list);
                    ok(exchange, data);
                } else if (call.equals("POST v2/smartLocation")) {
                    JsonObject place = body.getAsJsonObject("smartLocation").deepCopy();
                    int id = nextSmartLocationId.incrementAndGet();
                    place.addProperty("id", id);
                    saved.add(place);
                    data.addProperty("smartLocationId", id);
                    ok(exchange, data);
                } else {
                    int id = Integer.parseInt(path.substring(17));
                    JsonObject found = null;
                    synchronized (saved) {
                        for (JsonObject place : saved) if (place.get("id").getAsInt() == id) found = place;
                    }
                    if (found == null) {
                        fail(exchange, 404, "SMART_LOCATION_NOT_FOUND", "No such saved place");
                    } else if (method.equals("DELETE")) {
                        saved.remove(found);
                        ok(exchange, null);
                    } else {
                        JsonObject update = body.getAsJsonObject("smartLocation");
                        found.add("place", update.get("place"));
                        found.add("title", update.get("title"));
                        data.addProperty("smartLocationId", id);
                        ok(exchange, data);
                    }
                }
            });
            return true;
        }
        if (call.equals("PUT v2/user/profile")) {
            withAccount(exchange, account, () -> {
                // Only the fields sent change; a name is never made blank.
                JsonObject profile = body.getAsJsonObject("profile");
                String firstName = string(profile, "firstName");
                String lastName = string(profile, "lastName");
                if ((firstName != null && firstName.trim().isEmpty()) || (lastName != null && lastName.trim().isEmpty())) {
                    fail(exchange, 400, "INVALID_PROFILE", "A name can't be blank");
                    return;
                }
                if (firstName != null) account.firstName = firstName;
                if (lastName != null) account.lastName = lastName;
                if (string(profile, "email") != null) account.email = string(profile, "email");
                ok(exchange, userResponse(account));
            });
            return true;
        }
        if (call.equals("GET v2/loyalty/home") || call.equals("POST v2/loyalty/signup")) {
            withAccount(exchange, account, () -> {
                boolean member = loyaltyMembers.containsKey(account.phoneNumber);
                if (call.startsWith("POST")) {
                    if (member) {
                        fail(exchange, 400, "ALREADY_SIGNED_UP_IN_LOYALTY", "Already a member of the club");
                    } else if (!body.has("birthDate") || !body.has("isMale") || body.get("birthDate").getAsLong() >= System.currentTimeMillis()) {
                        fail(exchange, 400, "INVALID_LOYALTY_SIGNUP", "A birth date in the past and a gender are needed");
                    } else {
                        loyaltyMembers.put(account.phoneNumber, body);
                        ok(exchange, null);
                    }
                } else if (loyaltyHomeDown) {
                    fail(exchange, 503, "LOYALTY_UNAVAILABLE", "The club is not available now");
                } else if (member) {
                    ok(exchange, loyaltyHome(account));
                } else {
                    JsonObject payload = new JsonObject();
                    payload.addProperty("title", "Join the club");
                    payload.addProperty("description", "Earn points with every ride");
                    payload.addProperty("rulesLink", baseUrl() + "loyalty/rules");
                    JsonObject error = new JsonObject();
                    error.addProperty("code", "NOT_SIGNED_UP_IN_LOYALTY");
                    error.addProperty("message", "Not a member of the club");
                    error.add("payload", payload);
                    JsonObject response = new JsonObject();
                    response.addProperty("result", "FAILURE");
                    response.add("data", error);
                    send(exchange, 400, response);
                }
            });
            return true;
        }
        if (!call.equals("PUT v2/referral/referByPhoneNumber") && !call.equals("GET v2.1/referral/PDReferral/referredDrivers")
                && !call.equals("GET v2.1/referral/PDReferral/passengerAppInfo")) return false;
        withAccount(exchange, account, () -> {
            List<String[]> referred = referredDrivers.computeIfAbsent(account.phoneNumber, p -> Collections.synchronizedList(new ArrayList<>()));
            if (call.startsWith("PUT")) {
                String name = string(body, "name");
                String phone = string(body, "phoneNumber");
                if (name == null || name.trim().isEmpty() || phone == null || !phone.matches("0?9[0-9]{9}")) {
                    fail(exchange, 400, "INVALID_REFERRAL", "A name and a mobile number are needed");
                    return;
                }
                referred.add(new String[]{name, phone});
                ok(exchange, null);
            } else if (call.endsWith("passengerAppInfo")) {
                JsonObject revenue = new JsonObject();
                revenue.addProperty("title", "Refer a driver");
                revenue.addProperty("description", "A driver you refer who makes " + referralRides + " rides in "
                        + referralDays + " days earns you a reward");
                JsonObject info = new JsonObject();
                info.add("referrerRevenue", revenue);
                info.addProperty("referrerMenuTitle", "Refer a driver");
                info.addProperty("isPromoted", false);
                JsonObject data = new JsonObject();
                data.add("passengerAppInfo", info);
                ok(exchange, data);
            } else {
                int page = Integer.parseInt(query.getOrDefault("page", "0"));
                JsonArray drivers = new JsonArray();
                synchronized (referred) {
                    for (int i = page * 10; i < Math.min(referred.size(), (page + 1) * 10); i++) {
                        String[] driver = referred.get(i);
                        String[] names = driver[0].trim().split(" ", 2);
                        JsonObject description = new JsonObject();
                        description.addProperty("title", "Waiting for rides");
                        description.addProperty("text", "0 of " + referralRides + " rides made");
                        JsonObject item = new JsonObject();
                        item.addProperty("firstName", names[0]);
                        item.addProperty("lastName", names.length > 1 ? names[1] : "");
                        item.addProperty("phoneNumber", driver[1]);
                        item.addProperty("done", 0);
                        item.addProperty("total", referralRides);
                        item.addProperty("remainingDays", referralDays);
                        item.add("description", description);
                        item.addProperty("status", "TODO");
                        drivers.add(item);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("referredDrivers", drivers);
                ok(exchange, data);
            }
        });
        return true;
    }

    // ---- end of part s5menu ----

    // ---- part s5audit: tutorial hints, origin and pickup suggestions (and the answers given to
    // suggestions), cars near the passenger and suggested rides. Hints are what a test gives a
    // passenger, until fulfilled; suggestions come from the passenger's own past trips (the most
    // taken first); cars are the drivers a test puts on the map.

    /** The hints kept for each passenger, by the group the app reads them under (e.g. "tutorials"). */
    private final Map<Account, Map<String, List<JsonObject>>> hints = new ConcurrentHashMap<>();
    /** The hint keys each passenger has been shown, in the order the app reported them. */
    private final Map<Account, List<String>> hintsViewed = new ConcurrentHashMap<>();
    /** Drivers on the map: {location: {latitude, longitude, bearing}, available, serviceCategoryType}. */
    public final List<JsonObject> drivers = Collections.synchronizedList(new ArrayList<>());

    /** Gives this phone number's passenger a hint ({key, payload...}) under [group]. */
    public void addHint(String phoneNumber, String group, JsonObject hint) {
        hints.computeIfAbsent(accountsByPhone.get(phoneNumber), a -> new ConcurrentHashMap<>())
                .computeIfAbsent(group, g -> Collections.synchronizedList(new ArrayList<>())).add(hint);
    }

    /** The answers each passenger gave to suggested places: {location, type, feedback}. */
    private final Map<Account, List<JsonObject>> suggestionFeedback = new ConcurrentHashMap<>();

    public List<JsonObject> suggestionFeedback(String phoneNumber) {
        return suggestionFeedback.getOrDefault(accountsByPhone.get(phoneNumber), Collections.emptyList());
    }

    public List<String> hintsViewed(String phoneNumber) {
        return hintsViewed.getOrDefault(accountsByPhone.get(phoneNumber), Collections.emptyList());
    }

    private boolean s5auditCall(HttpExchange exchange, String method, String path, Account account, JsonObject body,
                                Map<String, String> query) throws IOException {
        String hintPath = "v2.1/support/tutorial/hint";
        if (method.equals("GET") && path.equals(hintPath)) {
            withAccount(exchange, account, () -> {
                JsonObject data = new JsonObject();
                List<String> viewed = hintsViewed.getOrDefault(account, Collections.emptyList());
                hints.getOrDefault(account, Collections.emptyMap()).forEach((group, list) -> {
                    JsonArray array = new JsonArray();
                    synchronized (list) {
                        // A tutorial goes out until the passenger has seen it.
                        list.forEach(hint -> {
                            if (!group.equals("tutorials") || !viewed.contains(string(hint, "key"))) array.add(hint.deepCopy());
                        });
                    }
                    data.add(group, array);
                });
                ok(exchange, data);
            });
        } else if (method.equals("PUT") && path.startsWith(hintPath + "/") && path.endsWith("/fulfill")) {
            String key = path.substring(hintPath.length() + 1, path.length() - "/fulfill".length());
            withAccount(exchange, account, () -> {
                boolean removed = false;
                for (List<JsonObject> list : hints.getOrDefault(account, Collections.emptyMap()).values()) {
                    removed |= list.removeIf(hint -> key.equals(string(hint, "key")));
                }
                if (removed) ok(exchange, null);
                else fail(exchange, 404, "HINT_NOT_FOUND", "No such hint: " + key);
            });
        } else if (method.equals("POST") && path.equals(hintPath + "/view")) {
            withAccount(exchange, account, () -> {
                List<String> viewed = hintsViewed.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>()));
                body.getAsJsonArray("keys").forEach(key -> viewed.add(key.getAsString()));
                ok(exchange, null);
            });
        } else if (method.equals("GET") && (path.equals("v2.1/smartLocation/suggestOrigin") || path.equals("v2/smartLocation/suggestPickup"))) {
            boolean pickup = path.endsWith("suggestPickup");
            withAccount(exchange, account, () -> {
                JsonObject at = point(Double.parseDouble(query.get("passengerLatitude")), Double.parseDouble(query.get("passengerLongitude")));
                JsonObject to = pickup ? point(Double.parseDouble(query.get("destinationLatitude")), Double.parseDouble(query.get("destinationLongitude"))) : null;
                JsonArray suggested = new JsonArray();
                List<Trip> near = tripsFrom(account, at);
                List<JsonObject> order = pastOrigins(near);
                near.sort((a, b) -> Integer.compare(order.indexOf(a.origin.getAsJsonObject("location")), order.indexOf(b.origin.getAsJsonObject("location"))));
                for (Trip trip : near) {
                    // A pickup is an origin this passenger took to (about) this destination; an origin, any of theirs.
                    if (to != null && !headsFor(trip, to)) continue;
                    JsonObject location = trip.origin.getAsJsonObject("location");
                    boolean known = false;
                    for (JsonElement other : suggested) known |= other.getAsJsonObject().get("location").equals(location);
                    if (known) continue;
                    JsonObject one = new JsonObject();
                    one.addProperty("id", String.valueOf(suggested.size() + 1));
                    one.add("location", location.deepCopy());
                    one.addProperty("title", string(trip.origin, "shortAddress"));
                    one.addProperty("iconUrl", baseUrl() + "icons/origin");
                    one.addProperty("preSelected", suggested.size() == 0);
                    suggested.add(one);
                }
                JsonObject data = new JsonObject();
                data.add(pickup ? "suggestedPickups" : "suggestedOrigins", suggested);
                ok(exchange, data);
            });
        } else if (method.equals("GET") && path.startsWith("v2/smartLocation/suggestOrigin/")) {
            String[] at = path.substring("v2/smartLocation/suggestOrigin/".length()).split("/");
            withAccount(exchange, account, () -> {
                // The origin this passenger took most from about here, and the others they took.
                List<JsonObject> origins = pastOrigins(tripsFrom(account, point(Double.parseDouble(at[0]), Double.parseDouble(at[1]))));
                JsonObject data = new JsonObject();
                data.add("suggestedOrigin", origins.isEmpty() ? JsonNull.INSTANCE : origins.get(0).deepCopy());
                JsonArray others = new JsonArray();
                origins.stream().skip(1).forEach(origin -> others.add(origin.deepCopy()));
                data.add("additionalSuggestedOrigins", others);
                ok(exchange, data);
            });
        } else if (method.equals("POST") && path.equals("v2/smartLocation/feedback")) {
            withAccount(exchange, account, () -> {
                if (!body.has("location") || !body.has("type") || !body.has("feedback")) {
                    fail(exchange, 400, "INVALID_FEEDBACK", "A feedback needs a location, a type and an answer");
                    return;
                }
                suggestionFeedback.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>())).add(body.deepCopy());
                ok(exchange, null);
            });
        } else if (method.equals("POST") && path.equals("v2/location/drivers")) {
            withAccount(exchange, account, () -> {
                JsonObject at = body.getAsJsonObject("location");
                JsonArray near = new JsonArray();
                synchronized (drivers) {
                    for (JsonObject driver : drivers) {
                        if (routeKilometres(at, driver.getAsJsonObject("location")) <= 3) near.add(driver.deepCopy());
                    }
                }
                JsonObject data = new JsonObject();
                data.add("nearDrivers", near);
                ok(exchange, data);
            });
        } else if (method.equals("GET") && (path.equals("v2.5/smartLocation/evvoMex") || path.equals("v2.5/smartLocation/aggregatedEvvoMex"))) {
            boolean aggregated = path.endsWith("aggregatedEvvoMex");
            withAccount(exchange, account, () -> {
                JsonObject at = point(Double.parseDouble(query.get("passengerLatitude")), Double.parseDouble(query.get("passengerLongitude")));
                Trip ride = suggestedRide(tripsFrom(account, at));
                if (!aggregated) {
                    if (ride == null) {
                        fail(exchange, 404, "NO_SUGGESTED_RIDE", "No ride to suggest from here");
                        return;
                    }
                    JsonObject data = new JsonObject();
                    data.add("origin", suggestedPlace(ride.origin, false));
                    data.add("destination", suggestedPlace(ride.destinations.get(0).getAsJsonObject(), false));
                    ok(exchange, data);
                    return;
                }
                JsonObject data = new JsonObject();
                if (ride == null) data.add("suggestedRide", JsonNull.INSTANCE);
                else {
                    JsonObject suggested = new JsonObject();
                    suggested.add("origin", suggestedPlace(ride.origin, true));
                    suggested.add("destination", suggestedPlace(ride.destinations.get(0).getAsJsonObject(), true));
                    data.add("suggestedRide", suggested);
                }
                // The latest trips' destinations, each once, newest first.
                JsonArray recent = new JsonArray();
                List<JsonElement> seen = new ArrayList<>();
                for (Trip trip : tripsFrom(account, null)) {
                    JsonObject destination = trip.destinations.get(0).getAsJsonObject();
                    if (seen.contains(destination.get("location")) || recent.size() == 5) continue;
                    seen.add(destination.get("location"));
                    recent.add(suggestedPlace(destination, true));
                }
                data.add("recentDestinations", recent);
                ok(exchange, data);
            });
        } else {
            return false;
        }
        return true;
    }

    /** The distinct origin locations of these trips, the most taken first (the latest of equals). */
    private static List<JsonObject> pastOrigins(List<Trip> trips) {
        List<JsonObject> origins = new ArrayList<>();
        for (Trip trip : trips) {
            JsonObject location = trip.origin.getAsJsonObject("location");
            if (!origins.contains(location)) origins.add(location);
        }
        origins.sort((a, b) -> Long.compare(
                trips.stream().filter(t -> t.origin.get("location").equals(b)).count(),
                trips.stream().filter(t -> t.origin.get("location").equals(a)).count()));
        return origins;
    }

    private static JsonObject point(double latitude, double longitude) {
        JsonObject point = new JsonObject();
        point.addProperty("latitude", latitude);
        point.addProperty("longitude", longitude);
        return point;
    }

    /** The passenger's trips with a destination, newest first; with [near], only those that started within 300 m of it. */
    private List<Trip> tripsFrom(Account account, JsonObject near) {
        List<Trip> found = new ArrayList<>();
        for (Ride ride : rides.values()) {
            Trip trip = trips.get(ride.id);
            if (ride.passenger != account || trip == null || trip.origin == null || trip.destinations.size() == 0) continue;
            if (near == null || routeKilometres(near, trip.origin.getAsJsonObject("location")) <= 0.3) found.add(trip);
        }
        found.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return found;
    }

    private static boolean headsFor(Trip trip, JsonObject destination) {
        return routeKilometres(destination, trip.destinations.get(0).getAsJsonObject().getAsJsonObject("location")) <= 0.3;
    }

    /** The trip (origin to first destination) taken most often among these, the latest of equals; null for none. */
    private static Trip suggestedRide(List<Trip> trips) {
        Trip best = null;
        int bestCount = 0;
        for (Trip trip : trips) {
            int count = 0;
            for (Trip other : trips) {
                if (other.origin.get("location").equals(trip.origin.get("location"))
                        && other.destinations.get(0).getAsJsonObject().get("location").equals(trip.destinations.get(0).getAsJsonObject().get("location"))) count++;
            }
            if (count > bestCount) {
                best = trip;
                bestCount = count;
            }
        }
        return best;
    }

    /** A place of a trip as a suggestion: its title and location (and icon, for the aggregated suggestions). */
    private JsonObject suggestedPlace(JsonObject place, boolean withIcon) {
        JsonObject suggested = new JsonObject();
        suggested.addProperty("title", string(place, "shortAddress"));
        suggested.add("location", place.getAsJsonObject("location").deepCopy());
        if (withIcon) suggested.addProperty("iconURL", baseUrl() + "icons/destination");
        return suggested;
    }

    // ---- end of part s5audit ----

    // ---- part s6debit: direct debit. Its section of the app config (on when features "directDebit" is
    // set), the phone number confirmed by a code, a contract signed at the bank page
    // (directDebit/bank?token=) of the posted bank and terms, its state and changes, a payment that
    // charges the wallet from the contract's bank account within its limits, and deleting it ----

    /** The banks, contract terms and auto-charge amounts the app may offer. */
    private static final String[][] DEBIT_BANKS = {{"bank-1", "First Bank"}, {"bank-2", "Second Bank"}};
    private static final String[][] DEBIT_DURATIONS = {{"P6M", "Six months", "183"}, {"P1Y", "One year", "365"}};
    private static final int[] DEBIT_AMOUNTS = {500_000, 1_000_000, 2_000_000};
    private static final int[] DEBIT_DAILY_COUNTS = {3, 5, 10};
    private static final int[] DEBIT_AUTO_CHARGES = {100_000, 200_000};

    /** The contracts, by user id; a contract not yet signed at the bank waits under its token. */
    private final Map<Integer, JsonObject> debitContracts = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> debitToSign = new ConcurrentHashMap<>();
    private final Map<String, String> debitCodes = new ConcurrentHashMap<>();
    private final Map<Integer, List<String>> debitPaymentDays = new ConcurrentHashMap<>();

    /** The code last sent to confirm this phone number for direct debit, or null. */
    public String directDebitCodeSentTo(String phoneNumber) {
        return debitCodes.get(phoneNumber);
    }

    private JsonObject directDebitConfig() {
        JsonObject config = switched(true);
        JsonArray banks = new JsonArray();
        for (String[] bank : DEBIT_BANKS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", bank[0]);
            item.addProperty("title", bank[1]);
            item.addProperty("icon", baseUrl() + "icons/" + bank[0]);
            item.addProperty("selectable", true);
            banks.add(item);
        }
        config.add("banks", banks);
        JsonArray durations = new JsonArray();
        for (String[] duration : DEBIT_DURATIONS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", duration[0]);
            item.addProperty("title", duration[1]);
            item.addProperty("isPreferred", durations.size() == 0);
            item.addProperty("selectable", true);
            durations.add(item);
        }
        config.add("durations", durations);
        config.add("maxTransactionAmounts", debitValues(DEBIT_AMOUNTS));
        config.add("maxDailyTransactionCounts", debitValues(DEBIT_DAILY_COUNTS));
        JsonObject autoCharge = switched(true);
        autoCharge.add("maxThresholds", debitValues(DEBIT_AUTO_CHARGES));
        autoCharge.addProperty("minThreshold", 50_000);
        config.add("autoCharge", autoCharge);
        return config;
    }

    private static JsonArray debitValues(int[] values) {
        JsonArray array = new JsonArray();
        for (int value : values) {
            JsonObject item = new JsonObject();
            item.addProperty("value", value);
            item.addProperty("isPreferred", array.size() == 0);
            array.add(item);
        }
        return array;
    }

    /** The user's contract as the payment setting carries it, or null when there is none. */
    private JsonObject directDebitCharging(Account account) {
        JsonObject contract = debitContract(account);
        if (contract == null) return null;
        JsonObject charging = new JsonObject();
        charging.add("directDebit", contract);
        return charging;
    }

    /** The stored contract, its status brought to date (expired, or today's payments used up). */
    private JsonObject debitContract(Account account) {
        JsonObject contract = debitContracts.get(account.id);
        if (contract == null) return null;
        String status = contract.get("status").getAsString();
        if (contract.get("expirationDate").getAsLong() < System.currentTimeMillis()) status = "EXPIRED";
        else if (!status.equals("INACTIVE")) status = debitPaymentsToday(account) >= contract.get("maxDailyTransactionCount").getAsInt()
                ? "DAILY_LIMIT_REACHED" : "ACTIVE";
        contract.addProperty("status", status);
        contract.addProperty("enable", status.equals("ACTIVE"));
        return contract;
    }

    private int debitPaymentsToday(Account account) {
        String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
        int count = 0;
        for (String day : debitPaymentDays.getOrDefault(account.id, Collections.emptyList())) if (day.equals(today)) count++;
        return count;
    }

    private static boolean debitOffered(int[] values, JsonElement value) {
        if (value == null || value.isJsonNull()) return false;
        for (int offered : values) if (offered == value.getAsInt()) return true;
        return false;
    }

    /** Takes the posted terms that are offered into the contract; false (and nothing taken) otherwise. */
    private boolean debitTerms(JsonObject contract, JsonObject body) {
        String bankId = string(body, "bankId"), durationId = string(body, "durationId");
        String days = null;
        for (String[] duration : DEBIT_DURATIONS) if (duration[0].equals(durationId)) days = duration[2];
        boolean bankOffered = false;
        for (String[] bank : DEBIT_BANKS) bankOffered |= bank[0].equals(bankId);
        if ((bankId != null && !bankOffered) || (durationId != null && days == null)
                || (body.has("maxTransactionAmount") && !debitOffered(DEBIT_AMOUNTS, body.get("maxTransactionAmount")))
                || (body.has("maxDailyTransactionCount") && !debitOffered(DEBIT_DAILY_COUNTS, body.get("maxDailyTransactionCount")))) {
            return false;
        }
        if (bankId != null) contract.addProperty("bankId", bankId);
        if (days != null) {
            contract.addProperty("durationId", durationId);
            contract.addProperty("expirationDate", System.currentTimeMillis() + Long.parseLong(days) * 24 * 3600 * 1000);
        }
        for (String key : new String[]{"maxTransactionAmount", "maxDailyTransactionCount", "autoCharge"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) contract.add(key, body.get(key).deepCopy());
        }
        return true;
    }

    /**
     * v2/directDebit/registration(/confirm), contract (GET, DELETE), contract/submit, contract/update,
     * payment, and the bank page directDebit/bank?token= that signs a submitted contract.
     */
    private boolean directDebitCall(HttpExchange exchange, String method, String path, Account account, JsonObject body,
                                    Map<String, String> query) throws IOException {
        if (method.equals("GET") && path.equals("directDebit/bank")) {
            JsonObject signed = debitToSign.remove(String.valueOf(query.get("token")));
            if (signed == null) {
                fail(exchange, 404, "CONTRACT_NOT_FOUND", "No contract to sign with this token");
            } else {
                // The contract counts as signed the moment its page is fetched; no bank takes part
                // in signing it.
                debitContracts.put(signed.get("userId").getAsInt(), signed);
                returnToApp(exchange, "directdebit?success=true&message=The+contract+is+signed");
            }
            return true;
        }
        if (!path.startsWith("v2/directDebit/")) return false;
        withAccount(exchange, account, () -> {
            JsonObject contract = debitContract(account);
            JsonObject data = new JsonObject();
            if (method.equals("POST") && path.equals("v2/directDebit/registration")) {
                String phoneNumber = string(body, "phoneNumber");
                if (phoneNumber == null || !phoneNumber.matches("\\+?[0-9]{10,13}")) {
                    fail(exchange, 400, "INVALID_PHONE_NUMBER", "Phone number is not valid");
                    return;
                }
                debitCodes.put(phoneNumber, String.format(java.util.Locale.US, "%05d", random.nextInt(100000)));
                data.addProperty("confirmationRequired", true);
                ok(exchange, data);
            } else if (method.equals("POST") && path.equals("v2/directDebit/registration/confirm")) {
                String phoneNumber = string(body, "phoneNumber");
                String expected = phoneNumber == null ? null : debitCodes.get(phoneNumber);
                if (expected == null || !expected.equals(string(body, "code"))) {
                    fail(exchange, 400, "INVALID_CODE", "The code is not right");
                    return;
                }
                debitCodes.remove(phoneNumber);
                ok(exchange, null);
            } else if (method.equals("GET") && path.equals("v2/directDebit/contract")) {
                data.add("contract", contract);
                ok(exchange, data);
            } else if (method.equals("DELETE") && path.equals("v2/directDebit/contract")) {
                if (debitContracts.remove(account.id) == null) fail(exchange, 404, "CONTRACT_NOT_FOUND", "There is no contract");
                else ok(exchange, null);
            } else if (method.equals("POST") && path.equals("v2/directDebit/contract/submit")) {
                JsonObject submitted = new JsonObject();
                submitted.addProperty("userId", account.id);
                submitted.addProperty("id", Long.toHexString(random.nextLong()));
                submitted.addProperty("status", "ACTIVE");
                String ssn = string(body, "ssn");
                if (string(body, "bankId") == null || string(body, "durationId") == null || ssn == null || !ssn.matches("[0-9]{10}")
                        || !debitOffered(DEBIT_AMOUNTS, body.get("maxTransactionAmount"))
                        || !debitOffered(DEBIT_DAILY_COUNTS, body.get("maxDailyTransactionCount")) || !debitTerms(submitted, body)) {
                    fail(exchange, 400, "INVALID_CONTRACT", "The contract's bank or terms are not offered");
                    return;
                }
                String token = Long.toHexString(random.nextLong());
                debitToSign.put(token, submitted);
                data.addProperty("redirectUrl", baseUrl() + "directDebit/bank?token=" + token);
                ok(exchange, data);
            } else if (method.equals("POST") && path.equals("v2/directDebit/contract/update")) {
                if (contract == null) {
                    fail(exchange, 404, "CONTRACT_NOT_FOUND", "There is no contract");
                    return;
                }
                JsonObject updated = contract.deepCopy();
                if (!debitTerms(updated, body)) {
                    fail(exchange, 400, "INVALID_CONTRACT", "The contract's bank or terms are not offered");
                    return;
                }
                if (string(body, "status") != null) updated.addProperty("status", string(body, "status"));
                if (!updated.get("bankId").equals(contract.get("bankId"))) {
                    // A new bank signs the contract at its own page before it takes the place of the old one.
                    String token = Long.toHexString(random.nextLong());
                    debitToSign.put(token, updated);
                    data.addProperty("redirectUrl", baseUrl() + "directDebit/bank?token=" + token);
                } else {
                    debitContracts.put(account.id, updated);
                    data.add("contract", debitContract(account));
                }
                ok(exchange, data);
            } else if (method.equals("POST") && path.equals("v2/directDebit/payment")) {
                long amount = body.get("amount").getAsLong();
                if (contract == null || !contract.get("status").getAsString().equals("ACTIVE")) {
                    fail(exchange, 400, "CONTRACT_NOT_ACTIVE", "There is no active contract");
                } else if (amount <= 0 || amount > contract.get("maxTransactionAmount").getAsLong()) {
                    fail(exchange, 400, "INVALID_AMOUNT", "The amount is more than the contract allows");
                } else {
                    synchronized (account) {
                        // No bank account is charged: the wallet's credit simply grows by the
                        // amount, within the contract's per-payment limit.
                        account.credit += amount;
                    }
                    debitPaymentDays.computeIfAbsent(account.id, id -> Collections.synchronizedList(new ArrayList<>()))
                            .add(java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString());
                    creditChanges.computeIfAbsent(account.id, id -> Collections.synchronizedList(new ArrayList<>()))
                            .add(new CreditChange(amount, "Direct debit",
                                    java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString().replace('T', ' ')));
                    ok(exchange, null);
                }
            } else {
                fail(exchange, 404, "NOT_FOUND", "No such direct debit call");
            }
        });
        return true;
    }

    // ---- end of part s6debit ----
    // ---- part s7backend: what the jobs still asked for. The app's version (its X-Agent header)
    // against the versions kept (init's optional update, the forced update), the passenger's ride
    // that is not over (init), each ride's driver and chat room, the penalty for cancelling once
    // the driver has arrived, the address of a point (v2/location/origin, v2/location/destination)
    // and what is near it (v2/nearby), the profile picture, the side menu's badges, the safety
    // contacts, favourite candidates, the announcements, the loyalty club's seasons, stars, store
    // and purchases, chat acks and seen messages; and a Socket.IO server (netty-socketio) that
    // sends a passenger the chat messages of their ride's room and the driver's arrival as they come.

    /** What an update offers (its message and the latest version's changes), and how often the optional one is offered. */
    public volatile String updateMessage = "A new version is out";
    public final List<String> latestChanges = Collections.synchronizedList(new ArrayList<>());
    public volatile int optionalUpdateOffers = 3;
    /** What cancelling costs once the driver has arrived; 0 for nothing. */
    public volatile long arrivedCancellationPenalty = 20_000L;
    /** The driver each ride was given, by ride id; a ride given none has the stand-in's driver (driverDto). */
    public final Map<String, JsonObject> rideDrivers = new ConcurrentHashMap<>();

    /** The version the app sends in its X-Agent header (v3.0|passenger|ANDROID|name|code|...), or 0. */
    private static int appVersionOf(HttpExchange exchange) {
        String[] agent = String.valueOf(exchange.getRequestHeaders().getFirst("X-Agent")).split("\\|");
        return agent.length > 4 && agent[4].matches("[0-9]+") ? Integer.parseInt(agent[4]) : 0;
    }

    private JsonObject updateInfo(boolean optional) {
        JsonArray changes = new JsonArray();
        synchronized (latestChanges) {
            for (String change : latestChanges) changes.add(change);
        }
        JsonObject item = new JsonObject();
        item.addProperty("version", String.valueOf(latestVersion));
        item.add("changes", changes);
        JsonArray changelog = new JsonArray();
        changelog.add(item);
        JsonObject info = new JsonObject();
        info.addProperty("message", updateMessage);
        info.addProperty("latestVersionUrl", baseUrl() + "download/android");
        info.addProperty("version", String.valueOf(latestVersion));
        info.add("changelog", changelog);
        if (optional) info.addProperty("skipCount", optionalUpdateOffers);
        return info;
    }

    /** Refuses an app older than minVersion, with the update it must install. */
    private boolean forcedUpdate(HttpExchange exchange) throws IOException {
        if (appVersionOf(exchange) >= minVersion) return false;
        JsonObject error = new JsonObject();
        error.addProperty("code", "FORCE_UPDATE");
        error.addProperty("message", updateMessage);
        error.add("payload", updateInfo(false));
        JsonObject response = new JsonObject();
        response.addProperty("result", "FAILURE");
        response.add("data", error);
        send(exchange, 403, response);
        return true;
    }

    /** The passenger's latest ride that is not over (finding a driver or in progress), or null. */
    private JsonElement activeRide(Account account) {
        Ride latest = null;
        for (Ride ride : rides.values()) {
            Trip trip = trips.get(ride.id);
            if (ride.passenger == account && trip != null && trip.origin != null && (ride.status.equals("FINDING_DRIVER") || inProgress(ride))
                    && (latest == null || trip.createdAt >= trips.get(latest.id).createdAt)) latest = ride;
        }
        return latest == null ? JsonNull.INSTANCE : rideDto(latest, trips.get(latest.id));
    }

    /** The ride's driver is now at this point, which the ride's status carries. */
    public void moveDriver(Ride ride, double latitude, double longitude) {
        JsonObject driver = rideDriver(ride);
        JsonObject location = new JsonObject();
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        location.addProperty("bearing", 0);
        driver.add("location", location);
        rideDrivers.put(ride.id, driver);
    }

    private JsonObject rideDriver(Ride ride) {
        JsonObject kept = rideDrivers.get(ride.id);
        return kept != null ? kept.deepCopy() : driverDto(ride.id);
    }

    /** A ride in progress has its chat room, named after the ride. */
    private static JsonElement chatConfig(Ride ride) {
        if (!inProgress(ride)) return JsonNull.INSTANCE;
        JsonObject config = new JsonObject();
        config.addProperty("enabled", true);
        config.addProperty("roomId", "room-" + ride.id);
        return config;
    }

    /** The ride's tip, or with tipping on (unless a run turns it off) an untipped one for a ride not yet offered it; null when it takes none. */
    private RideTip tipOf(Ride ride) {
        RideTip tip = tips.get(ride.id);
        return tip == null && features.getOrDefault("tip", true) ? new RideTip(ride) : tip;
    }

    /** The ride's tip with its choices, as the ride's status carries it, or null when the ride takes none. */
    private JsonElement rideTip(Ride ride) {
        RideTip tip = tipOf(ride);
        if (tip == null) return JsonNull.INSTANCE;
        JsonObject active = new JsonObject();
        active.addProperty("rideId", ride.id);
        active.add("tippingInfo", tippingInfo(tip));
        return active;
    }

    /** Once the driver has arrived, cancelling costs the penalty: each reason asks to confirm it. */
    private JsonElement cancellationConfirmation(Ride ride) {
        if (!ride.status.equals("DRIVER_ARRIVED") || arrivedCancellationPenalty <= 0) return JsonNull.INSTANCE;
        JsonArray args = new JsonArray();
        args.add(String.valueOf(arrivedCancellationPenalty));
        args.add(currency);
        JsonObject info = new JsonObject();
        info.addProperty("title", "Your driver is waiting for you");
        info.addProperty("text", "The driver has arrived: cancelling now costs %s %s from your wallet");
        info.add("textArgs", args);
        return info;
    }

    private void chargeCancellationPenalty(Ride ride) {
        if (!ride.status.equals("DRIVER_ARRIVED") || arrivedCancellationPenalty <= 0) return;
        synchronized (ride.passenger) {
            ride.passenger.credit -= arrivedCancellationPenalty;
        }
        creditChanges.computeIfAbsent(ride.passenger.id, id -> Collections.synchronizedList(new ArrayList<>()))
                .add(new CreditChange(-arrivedCancellationPenalty, "Cancellation penalty",
                        java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString().replace('T', ' ')));
    }

    /** The driver reaches the origin: the ride says so, and the passenger's socket hears it. */
    public void driverArrived(Ride ride) {
        ride.status = "DRIVER_ARRIVED";
        arrivals.put(ride.id, System.currentTimeMillis());
        JsonObject payload = new JsonObject();
        payload.addProperty("text", "Your driver has arrived");
        JsonObject showUp = new JsonObject();
        showUp.addProperty("type", "DRIVER_ARRIVAL_WARNING");
        showUp.add("payload", payload);
        JsonObject params = new JsonObject();
        params.add("ride/notification/showUpTime", showUp);
        sendSocketEvent(ride.passenger, "ride/notification/showUpTime", params);
    }

    /** The kept place nearest the point, within 200 m, as a PlaceDto at the point; else the point's coordinates. */
    private JsonObject addressOf(JsonObject at) {
        Place nearest = null;
        double best = 0.2;
        synchronized (places) {
            for (Place place : places) {
                double km = routeKilometres(at, point(place.latitude, place.longitude));
                if (km <= best) {
                    best = km;
                    nearest = place;
                }
            }
        }
        if (nearest == null) return previewPlace(at);
        JsonObject place = new JsonObject();
        place.addProperty("address", nearest.subtitle);
        place.addProperty("shortAddress", nearest.title);
        place.add("location", at.deepCopy());
        return place;
    }

    /** The pictures passengers uploaded, by user id. */
    private final Map<Integer, byte[]> profilePictures = new ConcurrentHashMap<>();

    private String pictureUrl(Account account) {
        return profilePictures.containsKey(account.id) ? baseUrl() + "user/" + account.id + "/picture" : null;
    }

    public byte[] profilePicture(String phoneNumber) {
        return profilePictures.get(accountsByPhone.get(phoneNumber).id);
    }

    /** The content of the first part of a multipart body. */
    private static byte[] firstPart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        int headersEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = headersEnd < 0 ? -1 : text.indexOf("\r\n" + boundary, headersEnd);
        return end < 0 ? null : java.util.Arrays.copyOfRange(body, headersEnd + 4, end);
    }

    /** The safety contacts of each passenger ({id, name, phoneNumber}), and whom of their rides they share with them. */
    private final Map<Account, List<JsonObject>> safetyContacts = new ConcurrentHashMap<>();
    private final Map<Account, String> safetyShareOptions = new ConcurrentHashMap<>();
    private static final String[][] SAFETY_SHARE_OPTIONS = {{"ALWAYS", "Share all my rides"}, {"NIGHT", "Share my rides at night"}, {"NEVER", "Share no ride"}};
    public volatile int maxSafetyContacts = 3;
    private final AtomicInteger nextS7Id = new AtomicInteger(100);

    public List<JsonObject> safetyContacts(String phoneNumber) {
        return safetyContacts.getOrDefault(accountsByPhone.get(phoneNumber), Collections.emptyList());
    }

    private JsonObject safetySetting(Account account) {
        JsonArray contacts = new JsonArray();
        List<JsonObject> kept = safetyContacts.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (kept) {
            for (JsonObject contact : kept) contacts.add(contact.deepCopy());
        }
        JsonArray options = new JsonArray();
        for (String[] option : SAFETY_SHARE_OPTIONS) {
            JsonObject item = new JsonObject();
            item.addProperty("title", option[1]);
            item.addProperty("value", option[0]);
            item.addProperty("selected", option[0].equals(safetyShareOptions.getOrDefault(account, SAFETY_SHARE_OPTIONS[0][0])));
            options.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("contacts", contacts);
        data.add("options", options);
        return data;
    }

    /** The announcements published, by kind (homePage, fullPage, brateNor), newest last. */
    private final Map<String, List<JsonObject>> announcements = new ConcurrentHashMap<>();

    /** Publishes an announcement of a kind (homePage, fullPage or brateNor, in the app's fields); the newest of each kind is shown. */
    public void addAnnouncement(String kind, JsonObject announcement) {
        announcements.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>())).add(announcement);
    }

    /** An item of the loyalty store: its category, title, price in stars and how many are left. */
    public static final class StoreItem {
        public final String id;
        public final String category;
        public final String title;
        public final String description;
        public final int price;
        public volatile int remaining;
        /** Drawn apart from the regular items in the store's lists; featured on the club's home. */
        public volatile boolean special, featured;

        StoreItem(String id, String category, String title, String description, int price, int remaining) {
            this.id = id;
            this.category = category;
            this.title = title;
            this.description = description;
            this.price = price;
            this.remaining = remaining;
        }
    }

    public final List<StoreItem> loyaltyStore = Collections.synchronizedList(new ArrayList<>());
    /** The stars each member spent ({title, createdAt, point}) and the items bought, in order. */
    private final Map<Account, List<JsonObject>> loyaltySpent = new ConcurrentHashMap<>();
    private final Map<Account, List<JsonObject>> loyaltyPurchases = new ConcurrentHashMap<>();
    /** Reserved items by transaction id: the member and the item. */
    private final Map<String, Object[]> loyaltyReservations = new ConcurrentHashMap<>();

    public StoreItem addStoreItem(String category, String title, String description, int price, int count) {
        StoreItem item = new StoreItem("item-" + nextS7Id.incrementAndGet(), category, title, description, price, count);
        loyaltyStore.add(item);
        return item;
    }

    private int loyaltyTier(Account account) {
        int rides = seasonRides.getOrDefault(account.phoneNumber, 0);
        int tier = 0;
        for (int i = 0; i < TIERS.length; i++) if (rides >= TIER_RIDES[i]) tier = i;
        return tier;
    }

    /** The stars a member has: each ride this season earns its tier's stars; what was spent goes. */
    private int loyaltyPoints(Account account) {
        int points = seasonRides.getOrDefault(account.phoneNumber, 0) * (loyaltyTier(account) + 1);
        for (JsonObject spent : loyaltyList(loyaltySpent, account)) points += spent.get("point").getAsInt();
        return points;
    }

    private static List<JsonObject> loyaltyList(Map<Account, List<JsonObject>> lists, Account account) {
        List<JsonObject> list = lists.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private JsonObject storeItemDto(StoreItem item, String code) {
        JsonObject description = new JsonObject();
        description.addProperty("summary", item.description);
        description.addProperty("text", item.description);
        description.addProperty("title", item.title);
        JsonObject background = new JsonObject();
        background.addProperty("image", baseUrl() + "loyalty/store/" + item.id + ".png");
        background.addProperty("color", "#FFC107");
        JsonObject dto = new JsonObject();
        dto.addProperty("id", item.id);
        dto.add("description", description);
        dto.addProperty("icon", baseUrl() + "loyalty/store/" + item.id + "/icon.png");
        dto.add("background", background);
        dto.addProperty("price", item.price);
        dto.addProperty("remainingCount", item.remaining);
        dto.addProperty("code", code);
        dto.addProperty("special", item.special);
        dto.add("instruction", JsonNull.INSTANCE);
        return dto;
    }

    private StoreItem storeItem(String id) {
        synchronized (loyaltyStore) {
            for (StoreItem item : loyaltyStore) if (item.id.equals(id)) return item;
        }
        return null;
    }

    private static JsonArray page(List<JsonObject> items, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(items.size(), page * size); i++) result.add(items.get(i));
        return result;
    }

    private final Map<String, Boolean> ackedMessages = new ConcurrentHashMap<>();

    /** Whether the receiving app acknowledged this chat message. */
    public boolean messageAcked(String messageId) {
        return ackedMessages.containsKey(messageId);
    }

    private boolean s7backendCall(HttpExchange exchange, String method, String path, Account account, JsonObject body,
                                  Map<String, String> query) throws IOException {
        String call = method + " " + path;
        String[] parts = path.split("/");
        if (method.equals("GET") && parts.length == 3 && parts[0].equals("user") && parts[2].equals("picture")) {
            byte[] picture = parts[1].matches("[0-9]+") ? profilePictures.get(Integer.parseInt(parts[1])) : null;
            if (picture == null) {
                fail(exchange, 404, "PICTURE_NOT_FOUND", "No such picture");
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, picture.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(picture);
                }
            }
            return true;
        }
        boolean safetyContact = method.equals("DELETE") && parts.length == 4 && path.startsWith("v2/safety/contacts/");
        boolean favouriteCandidate = method.equals("GET") && parts.length == 5 && path.startsWith("v2/smartLocation/isFavoriteCandidate/");
        boolean storeReserve = method.equals("POST") && parts.length == 5 && path.startsWith("v2/loyalty/store/") && parts[4].equals("reserve");
        boolean purchase = method.equals("POST") && parts.length == 5 && path.startsWith("v2/loyalty/transaction/") && parts[4].equals("purchase");
        boolean chatAck = method.equals("POST") && parts.length == 5 && path.startsWith("v2/chat/messages/") && parts[4].equals("ack");
        boolean chatSeen = method.equals("POST") && parts.length == 6 && path.startsWith("v2/chat/rooms/") && path.endsWith("/messages/seen");
        if (!safetyContact && !favouriteCandidate && !storeReserve && !purchase && !chatAck && !chatSeen
                && !java.util.Arrays.asList("POST v2/location/origin", "POST v2/location/destination", "GET v2/nearby",
                "PUT v2/user/profile/picture", "GET v2/user/menu/notifications", "GET v2/safety/contacts", "POST v2/safety/contacts",
                "PUT v2/safety/contacts/options", "GET v2.2/announcement", "GET v2/loyalty/seasons", "GET v2/loyalty/transactions",
                "GET v2/loyalty/store", "GET v2/loyalty/purchases").contains(call)) return false;
        withAccount(exchange, account, () -> {
            JsonObject data = new JsonObject();
            if (chatAck) {
                ackedMessages.put(parts[3], true);
                data = null;
            } else if (chatSeen) {
                List<ChatMessage> room = chatRooms.getOrDefault(parts[3], Collections.emptyList());
                List<String> ids = new ArrayList<>();
                if (body.has("messageIds")) body.getAsJsonArray("messageIds").forEach(id -> ids.add(id.getAsString()));
                synchronized (room) {
                    for (ChatMessage message : room) {
                        if (message.sender != account && ids.contains(message.fields.get("id").getAsString())
                                && message.fields.get("seenTime").isJsonNull()) message.fields.addProperty("seenTime", System.currentTimeMillis());
                    }
                }
                data = null;
            } else if (call.equals("POST v2/location/origin") || call.equals("POST v2/location/destination")) {
                JsonObject at = body.getAsJsonObject("location");
                if (at == null || !at.has("latitude") || !at.has("longitude")) {
                    fail(exchange, 400, "INVALID_LOCATION", "The location is missing");
                    return;
                }
                data.add("place", addressOf(point(at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble())));
            } else if (call.equals("GET v2/nearby")) {
                JsonObject at = point(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")));
                JsonObject place = addressOf(at);
                place.remove("location");
                JsonArray near = new JsonArray();
                synchronized (drivers) {
                    for (int i = 0; i < drivers.size(); i++) {
                        JsonObject driver = drivers.get(i).deepCopy();
                        driver.addProperty("id", "driver-" + (i + 1));
                        if (routeKilometres(at, driver.getAsJsonObject("location")) <= 3) near.add(driver);
                    }
                }
                data.add("venue", JsonNull.INSTANCE);
                data.add("place", place);
                data.add("drivers", near);
                data.add("nearestStreet", JsonNull.INSTANCE);
            } else if (call.equals("PUT v2/user/profile/picture")) {
                Object raw = exchange.getAttribute("multipart");
                byte[] picture = raw == null ? null : firstPart((byte[]) raw, exchange.getRequestHeaders().getFirst("Content-Type"));
                if (picture == null || picture.length == 0) {
                    fail(exchange, 400, "INVALID_PICTURE", "No picture was sent");
                    return;
                }
                profilePictures.put(account.id, picture);
                data = null;
            } else if (call.equals("GET v2/user/menu/notifications")) {
                List<JsonObject> booked = preBookings.getOrDefault(account.phoneNumber, Collections.emptyList());
                JsonElement next = JsonNull.INSTANCE;
                synchronized (booked) {
                    for (JsonObject preBooking : booked) {
                        if (next.isJsonNull() || preBooking.get("reservedTime").getAsLong() < next.getAsLong()) next = preBooking.get("reservedTime");
                    }
                }
                int unseen = 0;
                for (InboxMessage message : inbox(account.phoneNumber)) if (!message.seen) unseen++;
                int unread = 0;
                synchronized (tickets) {
                    for (Ticket ticket : tickets) if (ticket.owner == account && !ticket.fields.get("seen").getAsBoolean()) unread++;
                }
                int affordable = 0;
                if (loyaltyMembers.containsKey(account.phoneNumber)) {
                    int points = loyaltyPoints(account);
                    synchronized (loyaltyStore) {
                        for (StoreItem item : loyaltyStore) if (item.remaining > 0 && item.price <= points) affordable++;
                    }
                }
                JsonObject prebooking = new JsonObject();
                prebooking.addProperty("badgeNumber", booked.size());
                prebooking.add("time", next);
                data.add("prebooking", prebooking);
                data.add("inbox", badge(unseen));
                data.add("faq", badge(unread));
                data.add("loyaltyClub", badge(affordable));
            } else if (path.startsWith("v2/safety/contacts")) {
                List<JsonObject> contacts = safetyContacts.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>()));
                if (call.equals("POST v2/safety/contacts")) {
                    String name = string(body, "name");
                    String phone = string(body, "phoneNumber");
                    boolean known = false;
                    synchronized (contacts) {
                        for (JsonObject contact : contacts) known |= contact.get("phoneNumber").getAsString().equals(phone);
                    }
                    if (name == null || name.trim().isEmpty() || phone == null || !phone.matches("0?9[0-9]{9}")) {
                        fail(exchange, 400, "INVALID_CONTACT", "A name and a mobile number are needed");
                        return;
                    } else if (known) {
                        fail(exchange, 400, "CONTACT_ALREADY_EXISTS", "This number is already a contact");
                        return;
                    } else if (contacts.size() >= maxSafetyContacts) {
                        fail(exchange, 400, "TOO_MANY_CONTACTS", "At most " + maxSafetyContacts + " contacts");
                        return;
                    }
                    JsonObject contact = new JsonObject();
                    contact.addProperty("id", "contact-" + nextS7Id.incrementAndGet());
                    contact.addProperty("name", name.trim());
                    contact.addProperty("phoneNumber", phone);
                    contacts.add(contact);
                } else if (safetyContact) {
                    if (!contacts.removeIf(contact -> contact.get("id").getAsString().equals(parts[3]))) {
                        fail(exchange, 404, "CONTACT_NOT_FOUND", "No such contact");
                        return;
                    }
                } else if (call.equals("PUT v2/safety/contacts/options")) {
                    String selected = string(body, "selectedOption");
                    if (java.util.Arrays.stream(SAFETY_SHARE_OPTIONS).noneMatch(option -> option[0].equals(selected))) {
                        fail(exchange, 400, "INVALID_OPTION", "No such option");
                        return;
                    }
                    safetyShareOptions.put(account, selected);
                }
                data = safetySetting(account);
            } else if (favouriteCandidate) {
                // A place the passenger went to at least twice, and has not saved, is worth saving.
                JsonObject at = point(Double.parseDouble(parts[3]), Double.parseDouble(parts[4]));
                int visits = 0;
                for (Trip trip : tripsFrom(account, null)) if (headsFor(trip, at)) visits++;
                boolean saved = false;
                for (JsonObject place : smartLocations.getOrDefault(account.phoneNumber, Collections.emptyList())) {
                    saved |= routeKilometres(at, place.getAsJsonObject("place").getAsJsonObject("location")) <= 0.3;
                }
                // Nor is one the passenger answered never to.
                for (JsonObject answer : suggestionFeedback.getOrDefault(account, Collections.emptyList())) {
                    saved |= answer.get("feedback").getAsString().equals("NEVER") && routeKilometres(at, answer.getAsJsonObject("location")) <= 0.3;
                }
                data.addProperty("isFavoriteCandidate", visits >= 2 && !saved);
            } else if (call.equals("GET v2.2/announcement")) {
                for (String kind : new String[]{"homePage", "fullPage", "brateNor"}) {
                    List<JsonObject> list = announcements.getOrDefault(kind, Collections.emptyList());
                    synchronized (list) {
                        data.add(kind, list.isEmpty() ? JsonNull.INSTANCE : list.get(list.size() - 1).deepCopy());
                    }
                }
                data.add("loyaltyClubBanner", JsonNull.INSTANCE);
            } else if (!loyaltyMembers.containsKey(account.phoneNumber)) {
                fail(exchange, 400, "NOT_SIGNED_UP_IN_LOYALTY", "Not a member of the club");
                return;
            } else if (call.equals("GET v2/loyalty/seasons")) {
                int tier = loyaltyTier(account);
                JsonArray hints = new JsonArray();
                hints.add((tier + 1) + " points for each ride");
                JsonObject tierDto = new JsonObject();
                tierDto.addProperty("type", TIERS[tier]);
                tierDto.addProperty("minNumOfRides", TIER_RIDES[tier]);
                tierDto.addProperty("rideScoreCoefficient", tier + 1);
                tierDto.add("hints", hints);
                JsonObject points = new JsonObject();
                points.addProperty("amount", loyaltyPoints(account));
                points.addProperty("expirationDate", seasonEndDate);
                JsonObject season = new JsonObject();
                season.addProperty("title", TIERS[tier]);
                season.addProperty("endDate", seasonEndDate);
                season.add("tier", tierDto);
                season.addProperty("id", "season-" + seasonEndDate);
                season.add("point", points);
                JsonArray seasons = new JsonArray();
                seasons.add(season);
                data.add("seasons", seasons);
            } else if (call.equals("GET v2/loyalty/transactions")) {
                // The stars spent, newest first, then those the season's rides earned.
                List<JsonObject> transactions = loyaltyList(loyaltySpent, account);
                Collections.reverse(transactions);
                int rides = seasonRides.getOrDefault(account.phoneNumber, 0);
                if (rides > 0) {
                    JsonObject earned = new JsonObject();
                    earned.addProperty("title", rides + " rides this season");
                    earned.addProperty("createdAt", seasonEndDate - 30 * 86_400_000L);
                    earned.addProperty("point", rides * (loyaltyTier(account) + 1));
                    transactions.add(earned);
                }
                data.add("transactions", page(transactions, query));
            } else if (call.equals("GET v2/loyalty/store")) {
                Map<String, JsonArray> categories = new LinkedHashMap<>();
                synchronized (loyaltyStore) {
                    for (StoreItem item : loyaltyStore) categories.computeIfAbsent(item.category, c -> new JsonArray()).add(storeItemDto(item, null));
                }
                JsonArray list = new JsonArray();
                categories.forEach((title, items) -> {
                    JsonObject category = new JsonObject();
                    category.addProperty("title", title);
                    category.addProperty("collapsed", false);
                    category.add("items", items);
                    list.add(category);
                });
                data.add("categories", list);
            } else if (call.equals("GET v2/loyalty/purchases")) {
                List<JsonObject> purchases = loyaltyList(loyaltyPurchases, account);
                Collections.reverse(purchases);
                data.add("purchaseHistory", page(purchases, query));
            } else {
                Object[] reserved = purchase ? loyaltyReservations.get(parts[3]) : null;
                StoreItem item = storeReserve ? storeItem(parts[3]) : reserved != null && reserved[0] == account ? (StoreItem) reserved[1] : null;
                if (item == null) {
                    fail(exchange, 404, "STORE_ITEM_NOT_FOUND", "No such item or reservation");
                    return;
                } else if (item.remaining <= 0) {
                    fail(exchange, 400, "STORE_ITEM_SOLD_OUT", "None is left");
                    return;
                } else if (loyaltyPoints(account) < item.price) {
                    fail(exchange, 400, "NOT_ENOUGH_POINTS", "You need " + item.price + " points");
                    return;
                }
                if (storeReserve) {
                    String id = "loyalty-" + Long.toHexString(random.nextLong());
                    loyaltyReservations.put(id, new Object[]{account, item});
                    data.addProperty("transactionId", id);
                } else {
                    loyaltyReservations.remove(parts[3]);
                    item.remaining--;
                    long now = System.currentTimeMillis();
                    JsonObject spent = new JsonObject();
                    spent.addProperty("title", item.title);
                    spent.addProperty("createdAt", now);
                    spent.addProperty("point", -item.price);
                    loyaltySpent.get(account).add(spent);
                    data.add("item", storeItemDto(item, "C" + Long.toHexString(random.nextLong()).toUpperCase()));
                    data.addProperty("purchaseDate", now);
                    data.addProperty("expirationDate", seasonEndDate);
                    loyaltyPurchases.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>())).add(data);
                }
            }
            ok(exchange, data);
        });
        return true;
    }

    private static JsonObject badge(int count) {
        JsonObject badge = new JsonObject();
        badge.addProperty("badgeNumber", count);
        return badge;
    }

    // The socket: one Socket.IO server (netty-socketio) beside the HTTP one; a client is the
    // account whose token it connects with.
    private com.corundumstudio.socketio.SocketIOServer socketServer;
    private final Map<Account, List<com.corundumstudio.socketio.SocketIOClient>> sockets = new ConcurrentHashMap<>();
    private final AtomicInteger nextSocketEventId = new AtomicInteger();
    private final com.fasterxml.jackson.databind.ObjectMapper socketJson = new com.fasterxml.jackson.databind.ObjectMapper();

    private void startSocket() throws IOException {
        int port;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        com.corundumstudio.socketio.Configuration config = new com.corundumstudio.socketio.Configuration();
        config.setHostname(InetAddress.getLoopbackAddress().getHostAddress());
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(1);
        socketServer = new com.corundumstudio.socketio.SocketIOServer(config);
        socketServer.addConnectListener(client -> {
            Account account = accountsByToken.get(String.valueOf(client.getHandshakeData().getSingleUrlParam("token")));
            if (account == null) {
                client.disconnect();
                return;
            }
            client.set("account", account);
            sockets.computeIfAbsent(account, a -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(client);
        });
        socketServer.addDisconnectListener(client -> {
            Account account = client.get("account");
            if (account != null) sockets.getOrDefault(account, new ArrayList<>()).remove(client);
        });
        socketServer.start();
    }

    /** The address of the socket server, in the form the app's socket address setting takes. */
    public String socketUrl() {
        return "http://" + socketServer.getConfiguration().getHostname() + ":" + socketServer.getConfiguration().getPort() + "/api/";
    }

    /** Whether this passenger's app holds a socket to the server. */
    public boolean socketConnected(String phoneNumber) {
        return !sockets.getOrDefault(accountsByPhone.get(phoneNumber), Collections.emptyList()).isEmpty();
    }

    /** Sends an event to the account's sockets as {id, payload: {params}}, which the app acknowledges by id. */
    private void sendSocketEvent(Account account, String event, JsonObject params) {
        JsonObject payload = new JsonObject();
        payload.add("params", params);
        JsonObject message = new JsonObject();
        message.addProperty("id", "event-" + nextSocketEventId.incrementAndGet());
        message.add("payload", payload);
        try {
            com.fasterxml.jackson.databind.JsonNode node = socketJson.readTree(message.toString());
            for (com.corundumstudio.socketio.SocketIOClient client : sockets.getOrDefault(account, Collections.emptyList())) client.sendEvent(event, node);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A message posted to a ride's room goes to the ride's passenger, unless they sent it. */
    private void pushChat(String roomId, ChatMessage message) {
        Ride ride = roomId.startsWith("room-") ? rides.get(roomId.substring("room-".length())) : null;
        if (ride == null || ride.passenger == message.sender) return;
        JsonObject chat = new JsonObject();
        chat.addProperty("method", "newMessage");
        chat.add("message", chatMessage(message, ride.passenger));
        JsonObject params = new JsonObject();
        params.add("chat", chat);
        sendSocketEvent(ride.passenger, "v1/chat", params);
    }

    // ---- end of part s7backend ----

    // ---- part s7ride: a ride's question (v2/ride/{id}/question: asked until answered, the answer
    // kept), a line ride's checkpoints and the time its arrived driver waits until (on the ride's
    // status), the show-up feedback it sends, chat posts made while the chat service is down, and how
    // often init tells the app to poll its ride.

    /** The question the server asks about each ride ({title, positiveText, negativeText}), until it is answered. */
    public final Map<String, JsonObject> rideQuestions = new ConcurrentHashMap<>();
    /** Each ride's answer to its question. */
    public final Map<String, Boolean> rideQuestionAnswers = new ConcurrentHashMap<>();
    /** Line rides (serviceKey LINE), by id: the minutes the driver waits at the pickup once arrived. */
    private final Map<String, Integer> lineRides = new ConcurrentHashMap<>();
    /** When each ride's driver arrived at the pickup (driverArrived). */
    private final Map<String, Long> arrivals = new ConcurrentHashMap<>();
    /** The next this many chat posts find the chat service down. */
    public final AtomicInteger chatPostsDown = new AtomicInteger();
    /** Seconds between the app's polls of its ride, as init hands them. */
    public volatile int ridePollingSeconds = 10;

    /** Makes [ride] a line ride: it picks up, then drops, and its driver waits [waitMinutes] at the pickup. */
    public void makeLineRide(Ride ride, int waitMinutes) {
        lineRides.put(ride.id, waitMinutes);
    }

    /**
     * The server's word on how the driver found the pickup ([type] SHORT_TERM_SHOW_UP_FEEDBACK or
     * LONG_TERM_SHOW_UP_FEEDBACK), sent on the passenger's socket; it stands for [ttlSeconds].
     */
    public void showUpFeedback(Ride ride, String type, String title, String description, int ttlSeconds) {
        JsonObject payload = new JsonObject();
        payload.addProperty("title", title);
        payload.addProperty("description", description);
        payload.addProperty("ttl", ttlSeconds);
        payload.addProperty("imageUrl", "");
        JsonObject showUp = new JsonObject();
        showUp.addProperty("type", type);
        showUp.add("payload", payload);
        JsonObject params = new JsonObject();
        params.add("ride/notification/showUpTime", showUp);
        sendSocketEvent(ride.passenger, "ride/notification/showUpTime", params);
    }

    /** The messages kept in a chat room, as their sender wrote them. */
    public List<String> chatContents(String roomId) {
        List<String> contents = new ArrayList<>();
        for (ChatMessage message : chatRooms.getOrDefault(roomId, Collections.emptyList())) {
            contents.add(message.fields.getAsJsonObject("body").get("content").getAsString());
        }
        return contents;
    }

    private void lineRideFields(Ride ride, JsonObject dto) {
        Integer waitMinutes = lineRides.get(ride.id);
        if (waitMinutes == null) return;
        dto.addProperty("serviceKey", "LINE");
        Long arrived = arrivals.get(ride.id);
        if (arrived != null && ride.status.equals("DRIVER_ARRIVED")) dto.addProperty("pickUpEndTime", arrived + waitMinutes * 60_000L);
    }

    /** A line ride's checkpoints (its pickup, then its last destination) and the one its driver heads for; none for other rides. */
    private JsonObject rideExtraInfo(Ride ride, Trip trip) {
        JsonObject extraInfo = new JsonObject();
        JsonArray checkpoints = new JsonArray();
        boolean line = lineRides.containsKey(ride.id);
        if (line) {
            synchronized (trip) {
                checkpoints.add(checkpoint(ride, 1, "PICKUP", trip.origin));
                checkpoints.add(checkpoint(ride, 2, "DROP", trip.destinations.get(trip.destinations.size() - 1).getAsJsonObject()));
            }
        }
        if (line && inProgress(ride)) extraInfo.addProperty("nextCheckpointStep", ride.status.equals("ON_BOARD") ? 2 : 1);
        else extraInfo.add("nextCheckpointStep", JsonNull.INSTANCE);
        extraInfo.add("checkpoints", checkpoints);
        return extraInfo;
    }

    private static JsonObject checkpoint(Ride ride, int step, String goal, JsonObject place) {
        JsonObject checkpoint = new JsonObject();
        checkpoint.addProperty("rideId", ride.id);
        checkpoint.addProperty("step", step);
        checkpoint.addProperty("goal", goal);
        checkpoint.add("location", place.get("location").deepCopy());
        return checkpoint;
    }

    private boolean s7rideCall(HttpExchange exchange, String method, String path, Account account, JsonObject body) throws IOException {
        String[] parts = path.split("/");
        if (method.equals("POST") && parts.length == 5 && path.startsWith("v2/chat/rooms/") && parts[4].equals("messages")
                && chatPostsDown.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            fail(exchange, 503, "CHAT_UNAVAILABLE", "The chat is not available now");
            return true;
        }
        if (parts.length != 4 || !path.startsWith("v2/ride/") || !parts[3].equals("question")) return false;
        Ride ride = rides.get(parts[2]);
        withAccount(exchange, account, () -> {
            if (ride == null || ride.passenger != account) {
                fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
            } else if (method.equals("GET")) {
                JsonObject question = rideQuestions.get(ride.id);
                JsonObject data = new JsonObject();
                data.add("question", question == null || rideQuestionAnswers.containsKey(ride.id) ? JsonNull.INSTANCE : question.deepCopy());
                ok(exchange, data);
            } else if (method.equals("POST") && rideQuestions.containsKey(ride.id) && body.has("response")) {
                rideQuestionAnswers.put(ride.id, body.get("response").getAsBoolean());
                ok(exchange, null);
            } else {
                fail(exchange, 400, "NO_QUESTION", "There is no question to answer on this ride");
            }
        });
        return true;
    }
    // ---- end of part s7ride ----

    // ---- part s7backend2: the other calls that jobs reachable from the start make. A chat room's
    // messages a page at a time around a message (v2/chat/rooms/{id}/messages?cursor=&size=), a
    // finished ride's receipt (v2.1/ride/{id}/receipt) and sending it to the passenger's email
    // (v2/ride/{id}/receipt), resending the email's verification (v2/user/email), the loyalty
    // club's questions and answers (from its tiers), and pay-later's credit history, its debt paid
    // at the bank page (bnpl/bank?token=) and cancelling its contract once nothing is owed; and a
    // placeholder for the art its answers name.

    /** The rides whose receipt each passenger had sent to their email, and the emails asked to be verified, in order. */
    private final Map<Account, List<String>> receiptsSent = new ConcurrentHashMap<>();
    private final Map<Account, List<String>> verificationEmails = new ConcurrentHashMap<>();
    /** Pay-later debts on their way through the bank page, by token; the credit history of each contract holder. */
    private final Map<String, Account> bnplDebtPayments = new ConcurrentHashMap<>();
    private final Map<Account, List<CreditChange>> bnplChanges = new ConcurrentHashMap<>();

    public List<String> receiptsSent(String phoneNumber) {
        return receiptsSent.getOrDefault(accountsByPhone.get(phoneNumber), Collections.emptyList());
    }

    public List<String> verificationEmails(String phoneNumber) {
        return verificationEmails.getOrDefault(accountsByPhone.get(phoneNumber), Collections.emptyList());
    }

    /** The page of [size] messages after the cursor's message, or before it for a negative size. */
    private JsonObject chatPage(List<ChatMessage> room, String cursor, int size, Account reader) {
        List<ChatMessage> messages;
        synchronized (room) {
            messages = new ArrayList<>(room);
        }
        int at = -1;
        for (int i = 0; i < messages.size(); i++) if (messages.get(i).fields.get("id").getAsString().equals(cursor)) at = i;
        int from = size >= 0 ? at + 1 : Math.max(0, at + size);
        int to = size >= 0 ? Math.min(messages.size(), at + 1 + size) : Math.max(0, at);
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) page.add(chatMessage(messages.get(i), reader));
        JsonObject data = new JsonObject();
        data.add("messages", page);
        data.addProperty("hasNext", to < messages.size());
        data.addProperty("hasPrevious", from > 0);
        return data;
    }

    /** A finished ride's receipt: the fare (and the tip given), how it was paid. */
    private JsonObject receipt(Ride ride, Trip trip) {
        JsonArray items = new JsonArray();
        items.add(receiptItem("Ride fare", trip.passengerShare));
        RideTip tip = tips.get(ride.id);
        if (tip != null && tip.amount != null) items.add(receiptItem("Tip", tip.amount));
        boolean cash = ride.paymentMethod.equals("CASH");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("color", cash ? "#2E7D32" : "#1565C0");
        receipt.addProperty("description", cash ? "Paid in cash" : "Paid from your wallet");
        receipt.add("items", items);
        receipt.addProperty("paymentMethod", ride.paymentMethod);
        JsonObject data = new JsonObject();
        data.add("receipt", receipt);
        return data;
    }

    private JsonObject receiptItem(String name, long amount) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("unit", currency);
        item.addProperty("value", amount);
        return item;
    }

    /** What the club's tiers and store come to, as its questions and answers. */
    private JsonObject loyaltyFaq() {
        StringBuilder stars = new StringBuilder();
        StringBuilder tiers = new StringBuilder();
        for (int i = 0; i < TIERS.length; i++) {
            stars.append(i == 0 ? "" : ", ").append(i + 1).append(" on ").append(TIERS[i]);
            if (i > 0) tiers.append(i == 1 ? "" : ", ").append(TIERS[i]).append(" from ").append(TIER_RIDES[i]);
        }
        String[][] answers = {
                {"How do I earn stars?", "Each ride this season earns stars by your tier: " + stars + "."},
                {"How do I reach a higher tier?", "By the rides you finish this season: " + tiers + "."},
                {"What are stars for?", "Items of the club's store, each priced in stars."}};
        JsonArray faq = new JsonArray();
        for (String[] answer : answers) {
            JsonObject item = new JsonObject();
            item.addProperty("question", answer[0]);
            item.addProperty("answer", answer[1]);
            item.add("moreInfo", JsonNull.INSTANCE);
            faq.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("faq", faq);
        return data;
    }

    /**
     * The art this stand-in names in its answers (icons/ of services, their cars and banks, the rating's badges/,
     * the pictures of loyalty/store/ items it keeps): no art ships with it, so each kind is a plain placeholder
     * of one solid colour. False for any other path.
     */
    private boolean placeholderArt(HttpExchange exchange, String[] parts) throws IOException {
        boolean storeItem = false;
        if (parts.length >= 3 && parts[0].equals("loyalty") && parts[1].equals("store")) {
            synchronized (loyaltyStore) {
                for (StoreItem item : loyaltyStore) storeItem |= parts[2].equals(item.id) || parts[2].equals(item.id + ".png");
            }
        }
        int colour;
        if (parts[0].equals("icons") && parts.length <= 3) colour = parts.length == 3 ? 0x37474F : 0x1565C0;
        else if (parts[0].equals("badges") && parts.length == 2) colour = 0xF9A825;
        else if (storeItem) colour = 0x2E7D32;
        else return false;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, colour);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
        return true;
    }

    private boolean s7backend2Call(HttpExchange exchange, String method, String path, Account account, JsonObject body,
                                   Map<String, String> query) throws IOException {
        String call = method + " " + path;
        String[] parts = path.split("/");
        if (method.equals("GET") && placeholderArt(exchange, parts)) return true;
        if (call.equals("GET bnpl/bank")) {
            Account payer = bnplDebtPayments.remove(String.valueOf(query.get("token")));
            if (payer == null || payer.bnplContract == null) {
                fail(exchange, 404, "PAYMENT_NOT_FOUND", "No open payment with this token");
                return true;
            }
            // The whole debt is cleared and the balance refilled as soon as the page is fetched,
            // with nothing paid at any bank.
            long debt = payer.bnplContract.get("debt").getAsLong();
            payer.bnplContract.addProperty("debt", 0L);
            payer.bnplContract.addProperty("balance", payer.bnplContract.get("threshold").getAsLong());
            bnplChanges.computeIfAbsent(payer, a -> Collections.synchronizedList(new ArrayList<>()))
                    .add(new CreditChange(debt, "Debt paid", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString().replace('T', ' ')));
            returnToApp(exchange, "bnpl?success=true&message=The+debt+is+paid");
            return true;
        }
        boolean chatPage = method.equals("GET") && parts.length == 5 && path.startsWith("v2/chat/rooms/") && parts[4].equals("messages");
        boolean receipt = method.equals("GET") && parts.length == 4 && (parts[0].equals("v2") || parts[0].equals("v2.1"))
                && parts[1].equals("ride") && parts[3].equals("receipt");
        if (!chatPage && !receipt && !java.util.Arrays.asList("POST v2/user/email", "GET v2/loyalty/faq", "GET v2/bnpl/credit/history",
                "POST v2/bnpl/debt/pay", "DELETE v2/bnpl/contract").contains(call)) return false;
        withAccount(exchange, account, () -> {
            JsonObject data = null;
            if (chatPage) {
                data = chatPage(chatRooms.getOrDefault(parts[3], Collections.emptyList()), query.get("cursor"),
                        Integer.parseInt(query.getOrDefault("size", "20")), account);
            } else if (receipt) {
                Ride ride = rides.get(parts[2]);
                Trip trip = ride == null ? null : trips.get(ride.id);
                if (ride == null || ride.passenger != account || trip == null) {
                    fail(exchange, 404, "RIDE_NOT_FOUND", "No such ride");
                    return;
                } else if (!ride.status.equals("FINISHED")) {
                    fail(exchange, 400, "RIDE_NOT_FINISHED", "The ride has not finished");
                    return;
                } else if (parts[0].equals("v2.1")) {
                    data = receipt(ride, trip);
                } else if (account.email == null || account.email.isEmpty()) {
                    fail(exchange, 400, "NO_EMAIL", "Add an email to your profile to get receipts");
                    return;
                } else {
                    // No email is sent; the ride's id is only recorded, for receiptsSent to read.
                    receiptsSent.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>())).add(ride.id);
                }
            } else if (call.equals("POST v2/user/email")) {
                String email = string(body, "email");
                if (email == null || !email.equals(account.email)) {
                    fail(exchange, 400, "INVALID_EMAIL", "This is not the email of your profile");
                    return;
                }
                // No verification email goes out; the address is only recorded, for
                // verificationEmails to read.
                verificationEmails.computeIfAbsent(account, a -> Collections.synchronizedList(new ArrayList<>())).add(email);
            } else if (call.equals("GET v2/loyalty/faq")) {
                data = loyaltyFaq();
            } else if (account.bnplContract == null) {
                fail(exchange, 404, "BNPL_CONTRACT_NOT_FOUND", "There is no pay-later contract");
                return;
            } else if (call.equals("GET v2/bnpl/credit/history")) {
                // Newest first, a page at a time (the first page is 1).
                List<CreditChange> changes = new ArrayList<>(bnplChanges.getOrDefault(account, Collections.emptyList()));
                Collections.reverse(changes);
                int page = Integer.parseInt(query.getOrDefault("page", "1"));
                int size = Integer.parseInt(query.getOrDefault("size", "10"));
                JsonArray items = new JsonArray();
                for (int i = Math.max(0, (page - 1) * size); i < Math.min(changes.size(), page * size); i++) {
                    CreditChange change = changes.get(i);
                    JsonObject item = new JsonObject();
                    item.addProperty("color", change.amount >= 0 ? "#2E7D32" : "#C62828");
                    item.addProperty("amount", change.amount);
                    item.addProperty("text", change.text);
                    item.addProperty("date", change.date);
                    item.addProperty("currency", currency);
                    items.add(item);
                }
                data = new JsonObject();
                data.add("creditHistories", items);
            } else if (call.equals("POST v2/bnpl/debt/pay")) {
                if (account.bnplContract.get("debt").getAsLong() <= 0) {
                    fail(exchange, 400, "BNPL_NO_DEBT", "Nothing is owed");
                    return;
                }
                String token = Long.toHexString(random.nextLong());
                bnplDebtPayments.put(token, account);
                data = new JsonObject();
                data.addProperty("redirectLink", baseUrl() + "bnpl/bank");
                data.addProperty("token", token);
            } else if (account.bnplContract.get("debt").getAsLong() > 0) {
                fail(exchange, 400, "BNPL_DEBT_NOT_PAID", "Pay what is owed before cancelling");
                return;
            } else {
                account.bnplContract = null;
            }
            ok(exchange, data);
        });
        return true;
    }

    // ---- end of part s7backend2 ----
}
