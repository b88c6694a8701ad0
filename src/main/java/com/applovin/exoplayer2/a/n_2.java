/*
 * Packs many small callbacks into one class. The kind code in c picks a branch, and the two stored
 * objects d and e are cast to whatever that branch needs. One instance can act as a listener, a
 * task continuation, a completion listener, a smiley-rating listener or a unit of database work,
 * so only the interface method that matches how it was built gives a meaningful result. Rating
 * choices either open a feedback dialog or send the user to the store listing. Task continuations
 * record fetch status or clear registry entries, and execute deletes events by id or records
 * per-name counts.
 */
package com.applovin.exoplayer2.a;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.hsalf.smileyrating.SmileyRating;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import app.listeners.FeedbackDialogClickListener;
import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public final class n_2 implements p_2.a_2, p_2.b_2, h1.b_2, o5.a_2, OnCompleteListener, Continuation, SmileyRating.OnSmileySelectedListener {
    /**
     * The invoke, then and execute switches read this selector; the other interface methods ignore
     * it.
     */
    public final int c;
    /**
     * Its type is fixed only by the cast in the branch that uses it, and the same holds for e.
     */
    public final Object d;
    public final Object e;

    @Override
    public final void a(o5.c_2 provider) {
        o5.a_2 first = (o5.a_2) this.d;
        o5.a_2 second = (o5.a_2) this.e;
        first.a(provider);
        second.a(provider);
    }

    @Override
    public final void onSmileySelected(SmileyRating.Type type) {
        MainActivity activity = (MainActivity) this.d;
        AlertDialog alertDialog = (AlertDialog) this.e;
        int defaultFilter = MainActivity.DEFAULT_FILTER;
        activity.getClass();
        if (type.getRating() <= 2) {
            alertDialog.dismiss();
            // The feedback dialog is built only while the activity is alive; if it is finishing,
            // the rating dialog is dismissed and nothing else is shown.
            if (!activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialog);
                View inflate = activity.getLayoutInflater().inflate(R.layout.feedback_dialog, null);
                builder.setView(inflate);
                TextView textView = (TextView) inflate.findViewById(R.id.cancel);
                TextView textView2 = (TextView) inflate.findViewById(R.id.submit);
                AlertDialog create = builder.create();
                // Clears the window's default background so that only the inflated layout is
                // drawn.
                create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                create.show();
                textView.setOnClickListener(new FeedbackDialogClickListener(activity, create, 0));
                textView2.setOnClickListener(new FeedbackDialogClickListener(activity, create, 1));
                return;
            }
            return;
        }
        alertDialog.dismiss();
        String packageName = activity.getPackageName();
        // The flag is set before either launch attempt, so it stays set even if both attempts
        // throw.
        BlackWallpaperApplication.instance.skipInterstitialOnce = true;
        try {
            // The market: URI is tried first; if no app handles it, ActivityNotFoundException
            // leads to a retry with the web URL for the same package.
            safeStartActivity(activity,
                    new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            e.getMessage();
            safeStartActivity(activity,
                    new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.c) {
            // Returns the task unchanged unless the device runs Android O or later and the task's
            // integer result is 402; only then does it chain u5.l_2.a with a continuation.
            case 12:
                Context context = (Context) this.d;
                Intent intent = (Intent) this.e;
                Object lock = u5.l_2.c;
                if (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) {
                    return task;
                }
                return u5.l_2.a(context, intent).continueWith(new u5.i_2(2), new f_2(11));
            case 13:
                u5.w_2 registry = (u5.w_2) this.d;
                String key = (String) this.e;
                // The key is removed while holding the registry's monitor, which serializes the
                // removal with other code that locks the same object; the original task is
                // returned as is.
                synchronized (registry) {
                    registry.b.remove(key);
                }
                return task;
            // Writes the outcome to fetcher.h's preferences. Success stores status -1 with the
            // date's milliseconds, an l6.e_2 failure stores 2, and any other failure stores 1. A
            // failed task with no exception writes nothing.
            default:
                m6.e_2 fetcher = (m6.e_2) this.d;
                Date date = (Date) this.e;
                int[] values = m6.e_2.k;
                fetcher.getClass();
                if (task.isSuccessful()) {
                    m6.g_2 metadata = fetcher.h;
                    // Each edit runs while holding metadata.b, so it cannot interleave with other
                    // code that locks the same object.
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof l6.e_2) {
                            m6.g_2 metadata = fetcher.h;
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            m6.g_2 metadata = fetcher.h;
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
        }
    }

    @Override
    public final Object execute() {
        switch (this.c) {
            // Deletes event rows by id; an empty iterable issues no statement at all.
            case 8:
                f1.h_2 holder = (f1.h_2) this.d;
                Iterable ids = (Iterable) this.e;
                g1.j_2 store = (g1.j_2) holder.c;
                store.getClass();
                if (ids.iterator().hasNext()) {
                    String sql = a1.a_2.s("DELETE FROM events WHERE _id in ").append(g1.j_2.f(ids)).toString();
                    store.a().compileStatement(sql).execute();
                }
                return null;
            // For each name-to-count entry, widens the Integer count to long and passes it to the
            // store's c method in a new v_2 with the INVALID_PAYLOD reason. An empty map records
            // nothing.
            default:
                f1.h_2 source = (f1.h_2) this.d;
                Map counts = (Map) this.e;
                source.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    g1.c_2 metrics = source.i;
                    long count = ((Integer) entry.getValue()).intValue();
                    d1.c_2 reason = d1.c_2.INVALID_PAYLOD;
                    String name = (String) entry.getKey();
                    g1.j_2 eventStore = (g1.j_2) metrics;
                    eventStore.getClass();
                    eventStore.c(new v_2(count, name, reason));
                }
                return null;
        }
    }

    /**
     * The kind and both payloads are chosen together; a payload that does not match its kind fails
     * only later, as a ClassCastException when that branch runs.
     */
    public n_2(int kind, Object first, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    // Reports the intent to SafeDK before starting the activity; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        context.startActivity(intent);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 has no case of its own, so it and every other unlisted kind fall to h0.
        switch (this.c) {
            case 0:
                a_2.g0((b_2.a_2) this.d, (ak) this.e, (b_2) obj);
                return;
            case 2:
                a_2.V((b_2.a_2) this.d, (ac) this.e, (b_2) obj);
                return;
            case 3:
                a_2.d0((b_2.a_2) this.d, (com.applovin.exoplayer2.g.a_2) this.e, (b_2) obj);
                return;
            case 4:
                a_2.k((b_2.a_2) this.d, (am) this.e, (b_2) obj);
                return;
            case 5:
                a_2.v((b_2.a_2) this.d, (o_2) this.e, (b_2) obj);
                return;
            case 6:
                a_2.u((b_2.a_2) this.d, (an.a_2) this.e, (b_2) obj);
                return;
            default:
                a_2.h0((b_2.a_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) obj);
                return;
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // Forwards the argument and the flags to a_2.M whatever kind was set.
        a_2.M((a_2) this.d, (an) this.e, (b_2) obj, flags);
    }

    @Override
    public final void onComplete(Task task) {
        // Hands the stored intent to the service without looking at the task's outcome.
        u5.j_2 service = (u5.j_2) this.d;
        Intent intent = (Intent) this.e;
        int state = u5.j_2.h;
        service.a(intent);
    }
}
