/*
 * Records periods during which a monitored thread stays blocked and samples thread stack traces
 * while it does. Calls follow a cycle: onThreadBlocked marks the start and resets per-block state,
 * each onThreadBlockedInterval appends one tick of changed stack traces, and onThreadUnblocked
 * turns the collected ticks into an AnrInterval keyed by its end time, then resets. Filters and
 * limits are read from the current ConfigService on each call, so one swapped in via
 * setConfigService applies from the next call.
 */
package io.embrace.android.embracesdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Pattern;

class AnrStacktraceState implements BlockedThreadListener, MemoryCleanerListener {

    /**
     * Instances of {@link AnrInterval} that store all intervals where the target thread has failed to
     * respond in a timely manner.
     */
    public final NavigableMap<Long, AnrInterval> anrIntervals = new ConcurrentSkipListMap<>();

    /**
     * Map of current stacktrace state for each thread. We store the hash code of the thread info
     * instead of the full stacktrace to keep the memory usage down.
     */
    public final Map<Long, Integer> currentStacktraceStates = new HashMap<>();

    private final Thread targetThread;
    public AnrStacktraces stacktraces;
    /**
     * Start of the current block, set by both onThreadBlocked and onThreadUnblocked and used as
     * the start time of the next interval.
     */
    private long lastUnblockedMs;
    private ConfigService configService;

    public AnrStacktraceState(ConfigService configService, Thread targetThread) {
        this.lastUnblockedMs = 0L;
        this.stacktraces = new AnrStacktraces();
        this.configService = configService;
        this.targetThread = targetThread;
    }

    /**
     * Pattern.find matches anywhere in the name, so "Worker" accepts "pool-Worker-3"; an empty
     * list accepts nothing.
     */
    private boolean isAllowedByList(List<Pattern> patterns, ThreadInfo threadInfo) {
        for (Pattern pattern : patterns) {
            if (pattern.matcher(threadInfo.getName()).find()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void cleanCollections() {
        anrIntervals.clear();
    }

    public Set<ThreadInfo> getAllowedThreads() {

        final Set<ThreadInfo> allowedThreads = new HashSet<>();

        List<Pattern> blacklist = configService.getConfig().getAnrBlockPatternList();
        List<Pattern> whitelist = configService.getConfig().getAnrAllowPatternList();
        int stackTraceDepth = configService.getConfig().getAnrStacktracesMaxDepth();
        int capturePriority = configService.getConfig().getAnrThreadCapturePriority();

        // Main-thread-only mode samples just the target thread and skips both pattern lists and
        // the priority filter.
        if (configService.getConfig().captureMainThreadOnly()) {
            allowedThreads.add(ThreadInfo.ofThread(targetThread,
                targetThread.getStackTrace(),
                stackTraceDepth));
        } else {
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                ThreadInfo threadInfo = ThreadInfo.ofThread(entry.getKey(),
                    entry.getValue(),
                    stackTraceDepth);
                // A non-empty allow list takes precedence, the block list is consulted only when
                // the allow list is null or empty, and every branch still applies the priority
                // filter.
                if ((whitelist != null) && (!whitelist.isEmpty())) {
                    if (isAllowedByList(whitelist, threadInfo)) {
                        if (isAllowedByPriority(capturePriority, threadInfo)) {
                            allowedThreads.add(threadInfo);
                        }
                    }
                } else if ((blacklist != null) && (!blacklist.isEmpty())) {
                    if (!isAllowedByList(blacklist, threadInfo)) {
                        if (isAllowedByPriority(capturePriority, threadInfo)) {
                            allowedThreads.add(threadInfo);
                        }
                    }
                } else {
                    if (isAllowedByPriority(capturePriority, threadInfo)) {
                        allowedThreads.add(threadInfo);
                    }
                }
            }
        }
        return allowedThreads;
    }

    public boolean isAllowedByPriority(int capturePriority, ThreadInfo threadInfo) {
        // Zero turns the filter off; otherwise the value is a minimum, e.g. 5 accepts priority 5
        // and rejects 4.
        return capturePriority == 0 || threadInfo.getPriority() >= capturePriority;
    }

    public boolean isMinimumCaptureDurationExceeded(long durationMs) {
        return durationMs >= configService.getConfig().getAnrStacktraceMinimumDuration();
    }

    @Override
    public void onThreadBlocked(Thread thread, long timestamp) {
        // Clearing the hashes makes the first sample of a new block record every allowed thread.
        currentStacktraceStates.clear();
        lastUnblockedMs = timestamp;
    }

    @Override
    public void onThreadBlockedInterval(Thread thread, long timestamp) {
        AnrTick tick = new AnrTick(timestamp);

        Set<ThreadInfo> allowedThreads = getAllowedThreads();

        for (ThreadInfo threadInfo : allowedThreads) {
            Integer lastStacktraceHash = currentStacktraceStates.get(threadInfo.getThreadId());
            // Only threads new to this block, or whose ThreadInfo hash changed since their last
            // recorded sample, go into the tick, so an unchanged stack is stored once.
            if (lastStacktraceHash != null) {
                if (lastStacktraceHash != threadInfo.hashCode()) {
                    updateThread(threadInfo, tick);
                }
            } else {
                updateThread(threadInfo, tick);

            }
        }

        // The tick is kept even when no thread changed, so the tick count follows the sample
        // count.
        stacktraces.add(tick);
    }

    @Override
    public void onThreadUnblocked(Thread thread, long timestamp) {
        final AnrInterval.Builder intervalBuilder = AnrInterval.newBuilder();
        long startTime = lastUnblockedMs;
        long endTime = timestamp;
        intervalBuilder.withStartTime(startTime)
            .withLastKnownTime(endTime)
            .withEndTime(endTime)
            .withType(AnrInterval.Type.UI);

        // Stack traces are attached only if capture is enabled and the block lasted at least the
        // configured minimum, e.g. start 1000 and end 1600 with a 500 minimum gives 600 and
        // qualifies.
        boolean shouldRecord = configService.isAnrCaptureEnabled() && isMinimumCaptureDurationExceeded(endTime - startTime);

        if (shouldRecord) {
            intervalBuilder.withStacktraces(stacktraces);
        }
        // At the limit the most recent stored interval loses its stack traces while the new one
        // keeps its own; the interval is stored either way, and an equal timestamp replaces the
        // earlier entry.
        if (shouldRecord && reachedAnrCaptureLimit()) {
            Objects.requireNonNull(anrIntervals.lastEntry()).getValue().removeStacktraces();
        }
        anrIntervals.put(timestamp, intervalBuilder.build());

        lastUnblockedMs = timestamp;
        currentStacktraceStates.clear();
        stacktraces = new AnrStacktraces();
    }

    public boolean reachedAnrCaptureLimit() {
        int maxAnrInterval = configService.getConfig().getMaxAnrCapturedIntervalsPerSession();
        // Counts every stored interval, including those kept without stack traces; a maximum of 3
        // is reached once 3 entries exist.
        return anrIntervals.size() >= maxAnrInterval;
    }

    public void setConfigService(ConfigService configService) {
        this.configService = configService;
    }

    public void updateThread(ThreadInfo threadInfo, AnrTick anrTick) {
        currentStacktraceStates.put(threadInfo.getThreadId(), threadInfo.hashCode());
        anrTick.add(threadInfo);
    }

}
