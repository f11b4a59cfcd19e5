package android.support.v4.app;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the support library's JobIntentService: queued work starts the service, whose
 * worker thread runs a() once for each queued work.
 */
public abstract class bq extends IntentService {
    public bq() {
        super("bq");
    }

    public static void a(Context context, Class service, int jobId, Intent work) {
        context.startService(work.setComponent(new ComponentName(context, service)));
    }

    @Override
    protected void onHandleIntent(Intent work) {
        a();
    }

    protected abstract void a();
}
