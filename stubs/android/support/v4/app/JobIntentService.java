package android.support.v4.app;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the support library's JobIntentService: queued work starts the service, whose
 * worker thread runs onHandleWork once for each queued work.
 */
public abstract class JobIntentService extends IntentService {
    public JobIntentService() {
        super("JobIntentService");
    }

    /**
     * Ignores jobId, which the library's jobs use.
     */
    public static void enqueueWork(Context context, Class service, int jobId, Intent work) {
        context.startService(work.setComponent(new ComponentName(context, service)));
    }

    @Override
    protected void onHandleIntent(Intent work) {
        onHandleWork(work);
    }

    protected abstract void onHandleWork(Intent work);
}
