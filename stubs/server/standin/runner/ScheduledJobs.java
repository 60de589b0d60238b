package standin.runner;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * The phone's job scheduler, for the start runner and the tests (a Robolectric shadow, named in
 * their {@code @Config(shadows = ...)}): Robolectric's own keeps the jobs the app schedules but drops
 * the work a JobIntentService enqueues with them. This one keeps that work, and {@link #run()} hands
 * it to the job's service as the phone does: the service is created, gets each work intent in
 * onHandleWork on a worker thread, and is destroyed when its work is done.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ScheduledJobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<Object[]> work = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
        synchronized (work) {
            work.add(new Object[] {job, item.getIntent()});
        }
        return super.enqueue(job, item);
    }

    /** Runs the work enqueued so far on worker threads; returns how many intents were handed over. */
    public static int run() throws Exception {
        List<Object[]> due;
        synchronized (work) {
            due = new ArrayList<>(work);
            work.clear();
        }
        Context app = RuntimeEnvironment.getApplication();
        for (Object[] w : due) {
            JobInfo job = (JobInfo) w[0];
            ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(job.getId());
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(job.getService().getClassName());
            ServiceController<? extends Service> service = Robolectric.buildService(type).create();
            Method handle = type.getDeclaredMethod("onHandleWork", Intent.class);
            handle.setAccessible(true);
            Thread worker = new Thread(() -> {
                try {
                    handle.invoke(service.get(), (Intent) w[1]);
                } catch (ReflectiveOperationException e) {
                    System.out.println("job " + type.getSimpleName() + " failed: " + e.getCause());
                }
                new Handler(Looper.getMainLooper()).post(service::destroy);
            }, "job-" + type.getSimpleName());
            worker.start();
        }
        return due.size();
    }
}
