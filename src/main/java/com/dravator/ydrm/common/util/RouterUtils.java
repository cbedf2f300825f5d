/*
 * Wraps ARouter navigation by path with an optional Bundle of extras. navigate lets ARouter start
 * the target and, when an Activity is passed, finishes that Activity once navigation arrives;
 * navigateForResult resolves the route to its destination class itself and starts it with
 * startActivityForResult.
 */
package com.dravator.ydrm.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouterUtils {
    public static void navigate(String path) {
        navigate(path, null);
    }

    public static void navigate(String path, Bundle params) {
        navigate(path, params, null);
    }

    public static void navigate(String path, Bundle params, Activity activity) {
        Postcard postcard = ARouter.getInstance().build(path).with(params);
        if (activity == null) {
            postcard.navigation();
        } else {
            // onArrival runs after the target is started, so the caller closes only once
            // navigation succeeded.
            postcard.navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    activity.finish();
                }
            });
        }
    }

    public static void navigateForResult(Fragment fragment, String path, Bundle params, int requestCode) {
        if (path == null) {
            return;
        }
        Postcard postcard = buildPostcard(path, params);
        // The postcard's destination is the Activity class registered for path, and its extras
        // carry params.
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void navigateForResult(Activity activity, String path, Bundle params, int requestCode) {
        if (path == null) {
            return;
        }
        Postcard postcard = buildPostcard(path, params);
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        activity.startActivityForResult(intent, requestCode);
    }


    public static Postcard buildPostcard(String path, Bundle params) {
        if (path == null) {
            return null;
        }
        // greenChannel skips ARouter interceptors, and completion fills in destination and extras
        // from the route table, which navigateForResult needs before building its Intent.
        Postcard postCard = ARouter.getInstance().build(path).with(params).greenChannel();
        LogisticsCenter.completion(postCard);
        return postCard;
    }
}
