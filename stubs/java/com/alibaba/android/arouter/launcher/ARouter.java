// Stand-in for ARouter's launcher: resolves a path to the activity, among those the manifest registers, whose @Route(path) names it, and starts it with the Postcard's extras (the real ARouter's route table comes from dex scanning or its Gradle plugin, neither of which exists here).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static volatile ARouter instance;
    private static volatile Context appContext;

    private Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    public static ARouter getInstance() {
        if (appContext == null) {
            // Throws IllegalStateException with this message. The library throws its own
            // InitException here.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) {
                    instance = new ARouter();
                }
            }
        }
        return instance;
    }

    public Postcard build(String path) {
        if (path == null || !path.startsWith("/")) {
            throw new IllegalArgumentException("ARouter::Parameter is invalid: " + path);
        }
        return new Postcard(path);
    }

    /** Starts the route's activity; for a result when requestCode >= 0 and the context is an Activity. */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        final Context from = context == null ? appContext : context;
        Class<?> target = routes(from).get(postcard.getPath());
        // An unknown path is only logged here. The library also passes it to a registered degrade
        // service and shows a toast in debug mode.
        if (target == null) {
            Log.w(TAG, "no activity has @Route(path = \"" + postcard.getPath() + "\"); nothing started");
            return null;
        }
        final Intent intent = new Intent(from, target);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> {
            if (requestCode >= 0 && from instanceof Activity) {
                ((Activity) from).startActivityForResult(intent, requestCode);
            } else {
                from.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
        // Always returns null, because this stub resolves only activities. The library returns a
        // new instance for fragment and provider routes.
        return null;
    }

    /** Path to activity class, read once from the manifest's activities and their @Route annotations. */
    private synchronized Map<String, Class<?>> routes(Context context) {
        if (routes != null) {
            return routes;
        }
        Map<String, Class<?>> found = new HashMap<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    Class<?> clazz;
                    try {
                        clazz = Class.forName(activity.name, false, context.getClassLoader());
                    } catch (ClassNotFoundException | LinkageError e) {
                        continue;
                    }
                    Route route = clazz.getAnnotation(Route.class);
                    if (route != null) {
                        Class<?> other = found.put(route.path(), clazz);
                        if (other != null && other != clazz) {
                            Log.w(TAG, "path " + route.path() + " is on both " + other.getName() + " and " + clazz.getName());
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "cannot read the manifest's activities", e);
        }
        routes = found;
        return routes;
    }
}
