/*
 * Times nested code sections per thread: enter pushes a named start time onto a thread-local
 * stack, and release pops the newest entry and logs its elapsed milliseconds. Calls must pair up
 * in last-in-first-out order on the same thread, because each release closes whichever step was
 * entered last.
 */
package cn.com.talrevex.order.center.biz.tool;

import java.util.ArrayDeque;
import java.util.Deque;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 线程内的分段计时：enter(name) 开始一段，release() 结束最近开始的一段并记录耗时（超过阈值记 warn）
 */
public class TimeProfile {

    private static final Logger log = LoggerFactory.getLogger(TimeProfile.class);

    /**
     * Steps that take 500 ms or more are logged at warn level; faster steps are logged only at
     * debug level.
     */
    private static final long SLOW_MILLIS = 500;

    private static final ThreadLocal<Deque<Step>> STEPS = ThreadLocal.withInitial(ArrayDeque::new);

    private TimeProfile() {
    }

    public static void enter(String name) {
        STEPS.get().push(new Step(name, System.currentTimeMillis()));
    }

    public static void release() {
        Deque<Step> steps = STEPS.get();
        Step step = steps.poll();
        // Once the stack is empty, the thread-local is dropped so pooled threads keep no leftover
        // deque; the next enter creates a new one.
        if (steps.isEmpty()) {
            STEPS.remove();
        }
        // A release with no matching enter does nothing.
        if (step == null) {
            return;
        }
        long cost = System.currentTimeMillis() - step.start;
        if (cost >= SLOW_MILLIS) {
            log.warn("TimeProfile [" + step.name + "] cost " + cost + "ms");
        } else if (log.isDebugEnabled()) {
            log.debug("TimeProfile [" + step.name + "] cost " + cost + "ms");
        }
    }

    private static class Step {
        private final String name;
        private final long start;

        Step(String name, long start) {
            this.name = name;
            this.start = start;
        }
    }
}
