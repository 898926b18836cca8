/*
 * Runs one-shot and repeating callbacks from a shared singleton driven by a java.util.Timer that
 * ticks once per second. addTask queues a task and starts the timer the first time it is needed.
 * Each tick walks the queue and lets every task decide through isDue whether its time has come.
 * Due tasks run under their own lock, and one-shot tasks are dropped once they have run. Repeating
 * tasks stay queued until removeTask is called, and lookups match tasks by tag.
 */
package app.task;

import time.DateUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * TaskScheduler
 * <p>
 * 一个简单的任务调度器，负责管理和执行多个定时任务。
 * 它支持一次性任务和周期性任务，使用 Timer 每秒检查一次。
 * <p>
 */
public class TaskScheduler {

    // 定义单例实例
    public static final TaskScheduler instance = new TaskScheduler();

    /**
     * 获取 TaskScheduler 实例
     *
     * @return TaskScheduler 单例实例
     */
    public static TaskScheduler getInstance() {
        return instance;
    }

    /**
     * A concurrent queue lets other threads add or remove tasks while the timer thread iterates,
     * and its iterator never throws ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<Task> tasks = new ConcurrentLinkedQueue<>();
    /**
     * Created once by startTimer and then left non-null, so later addTask calls reuse the same
     * timer.
     */
    public Timer timer;
    /**
     * Incremented once per tick, before any due tasks run.
     */
    public long tickCount = 0;

    /**
     * 添加新的任务，并在需要时启动定时器
     *
     * @param task 需要添加的任务
     */
    public void addTask(Task task) {
        if (task == null) return;
        tasks.add(task);
        // The timer only comes into existence after the first task arrives; later calls return
        // early inside startTimer.
        startTimer();
    }

    /**
     * 运行单个任务
     */
    public final void runTask(Task task) {
        Task.execute(task);
    }

    /**
     * 定时触发：计数并处理到期任务
     */
    public final void tick() {
        tickCount++;
        runDueTasks();
    }

    /**
     * Synchronized so two threads adding their first tasks at the same moment cannot both see null
     * and create two Timers.
     */
    public final synchronized void startTimer() {
        if (timer != null) return;

        timer = new Timer();
        // With an initial delay of 0 and a period of 1000 ms, the first tick fires at once and
        // then about every second, so a task runs on the first tick at or after its nextRunTime.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tickScheduler(TaskScheduler.this);
            }
        }, 0, 1000);
    }

    /**
     * 遍历任务并执行到期的任务，移除已执行过的一次性任务
     */
    public final void runDueTasks() {
        // Removing the current element during the loop is allowed by the queue's weakly consistent
        // iterator.
        for (Task task : tasks) {
            runTask(task);

            // Only one-shot tasks report hasRun, so repeating tasks stay queued. For example,
            // Task(tag, 0, r) runs on the next tick, its runCount becomes 1, and it is removed
            // here.
            if (task.hasRun()) {
                removeTask(task);
            }
        }
    }

    /**
     * 检查任务是否存在
     */
    public boolean hasTask(String tag) {
        for (Task task : tasks) {
            // A null tag matches only tasks whose tag is also null; otherwise equals is used, so
            // matching is exact and case-sensitive.
            if (tag == null && task.tag == null) {
                return true;
            }
            if (task.tag != null && task.tag.equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查找标签匹配的任务
     */
    public ArrayList<Task> findTasks(String tag) {
        ArrayList<Task> result = new ArrayList<>();
        for (Task task : tasks) {
            // Uses the same matching rule as hasTask, but collects every match into a new list
            // instead of stopping at the first.
            if (tag == null && task.tag == null) {
                result.add(task);
                continue;
            }
            if (task.tag != null && task.tag.equals(tag)) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * 定时器回调入口
     */
    public static void tickScheduler(TaskScheduler scheduler) {
        scheduler.tick();
    }

    /**
     * 删除指定的任务
     *
     * @param task 需要删除的任务
     */
    public void removeTask(Task task) {
        if (task == null) return;
        tasks.remove(task);
    }

    /**
     * Task
     *
     * 表示一个任务，支持一次性和重复任务，包含调度信息和执行控制。
     *
     */
    public static class Task {
        final public String tag;
        final public Runnable action;
        final public int delay;   // 延时
        final public int interval; // 间隔
        /**
         * 0 marks a one-shot task and 1 a repeating one; only the constructors set it.
         */
        final public int kind;

        public long startTime;
        /**
         * The first due time is startTime plus delay. After each run it becomes the finish time
         * plus interval, so intervals are measured from the end of the previous run.
         */
        public long nextRunTime;
        public long runCount = 0;
        public boolean running = false;

        // 构造函数，用于一次性任务
        public Task(String tag, int delay, Runnable action) {
            this.kind = 0;
            this.tag = tag;
            this.delay = delay;
            this.interval = 0;
            this.action = action;
            this.startTime = DateUtils.now();
            this.nextRunTime = this.startTime + this.delay;
        }

        // 构造函数，用于重复任务
        public Task(String tag, int delay, int interval, Runnable action) {
            this.kind = 1;
            this.tag = tag;
            this.delay = delay;
            this.interval = interval;
            this.action = action;
            this.startTime = DateUtils.now();
            this.nextRunTime = this.startTime + this.delay;
        }

        /**
         * 执行任务
         *
         * @param task 执行的任务
         */
        public static void execute(Task task) {
            task.runAction();
        }

        public boolean isDue() {
            long now = DateUtils.now();
            if (kind == 0) {
                // A one-shot task is due only once: after runCount reaches 1 it never qualifies
                // again, even before removal happens.
                return runCount < 1 && now >= nextRunTime;
            } else if (kind == 1) {
                return now >= nextRunTime;
            }
            return false;
        }

        public boolean isRunning() {
            return running;
        }

        public boolean hasRun() {
            return kind == 0 && runCount > 0;
        }

        /**
         * Synchronized on the task, so an overlapping call cannot run the same task twice, and
         * isDue is rechecked inside the lock.
         */
        public final synchronized void runAction() {
            if (!isDue()) return;

            if (action != null) {
                running = true;
                // Counted before the action runs, so a one-shot task whose action throws still
                // counts as run and gets removed.
                runCount++;
                // Exceptions are swallowed so one failing action does not end the Timer thread,
                // which an exception escaping a TimerTask would do.
                try {
                    action.run();
                } catch (Exception ignored) {
                }
                nextRunTime = DateUtils.now() + this.interval;
                running = false;
            }
        }
    }
}
