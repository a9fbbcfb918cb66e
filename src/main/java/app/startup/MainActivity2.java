package app.startup;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.l_2;

import app.store.InAppUpdater;
import app.store.ReviewFlowListener;
import app.store.UpdateInfoHandler;
import app.store.UpdateSuccessListener;

import e9.h_2;
import e9.k_2;
import e9.n_2;
import e9.o;

import f.d_2;

import t6.ib1;

/**
 * On creation, this requests app update info and an in-app review, then asks for the notification
 * permission where the platform requires it.
 */
public class MainActivity2 extends g.g_2 {
    public static androidx.activity.result.d_2 notificationPermissionLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        boolean notGranted;
        super.onCreate(bundle);
        InAppUpdater inAppUpdater = new InAppUpdater(this);
        // The update info result goes to UpdateSuccessListener, which passes it on to
        // UpdateInfoHandler for this activity's updater.
        o updateInfoTask = inAppUpdater.appUpdateManager.b();
        UpdateInfoHandler updateInfoHandler = new UpdateInfoHandler(inAppUpdater);
        UpdateSuccessListener updateSuccessListener = new UpdateSuccessListener(updateInfoHandler);
        n_2 mainThread = e9.e_2.a;
        updateInfoTask.b.a(new h_2<>(mainThread, updateSuccessListener));
        updateInfoTask.b();
        ib1 reviewHost = new ib1(this);
        Context context = (Activity) reviewHost.q;
        d_2.a(context.getPackageManager(),
                new ComponentName(context.getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        // The activity itself is kept as the context when there is no application context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        // The review request is sent here, and ReviewFlowListener receives its result together
        // with the review host.
        l_2 reviewManager = new l_2(new c9.g_2(context));
        c9.g_2 reviewService = (c9.g_2) reviewManager.q;
        c9.g_2.c.c(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        k_2 taskSource = new k_2<>();
        reviewService.a.a(new c9.e_2(reviewService, taskSource, taskSource));
        o reviewFlowTask = taskSource.a;
        ReviewFlowListener reviewFlowListener = new ReviewFlowListener(reviewManager, reviewHost);
        reviewFlowTask.b.a(new e9.f_2<>(mainThread, reviewFlowListener));
        reviewFlowTask.b();
        e.b_2 permissionsContract = new e.b_2();
        // The launcher is held in a static field and set again on each onCreate.
        notificationPermissionLauncher = l(new androidx.recyclerview.widget.o(), permissionsContract);
        // Notification permission has to be requested at runtime from Android 13 on
        if (Build.VERSION.SDK_INT >= 33) {
            // Any result other than 0 counts as not granted.
            if (d0.a_2.a(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                notGranted = true;
            } else {
                notGranted = false;
            }
            if (notGranted) {
                // Both branches launch the same request, so the rationale check does not change
                // what is asked.
                if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    androidx.activity.result.d_2 launcher = notificationPermissionLauncher;
                    if (launcher != null) {
                        launcher.m(new String[]{"android.permission.POST_NOTIFICATIONS"});
                    }
                } else {
                    androidx.activity.result.d_2 launcher2 = notificationPermissionLauncher;
                    if (launcher2 != null) {
                        launcher2.m(new String[]{"android.permission.POST_NOTIFICATIONS"});
                    }
                }
            }
        }
        e.b_2 secondContract = new e.b_2();
        l(new ca.f_2(), secondContract);
    }
}
