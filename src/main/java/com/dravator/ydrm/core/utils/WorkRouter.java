/*
 * Routes a tap on a work-menu entry to its action. Most WorkType values open a fixed ARouter path,
 * while a few show a bottom sheet, post an EventBus event or first request a runtime permission.
 * The two private dialog builders run only from navigate(), and their buttons go on through the
 * same three mechanisms: ARouter, EventBus and PermissionUtils2. No state is kept between calls;
 * each call reads the login session or preferences as it needs them.
 */
package com.dravator.ydrm.core.utils;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.events.CmdOnLineEvents;
import com.dravator.ydrm.dao.model.events.WorkShowPhotoSelectEvents;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.work.WorkType;

import org.greenrobot.eventbus.EventBus;

public class WorkRouter {
    /**
     * Dispatches one WorkType. Only uploadMaterial, map and cmdOnline use the context: two build a
     * bottom sheet with it, and one passes it to the permission request. Every other route calls
     * navigation() without a context. An unmatched value reaches default and does nothing, and a
     * null workType throws NullPointerException from the switch itself.
     */
    public static void navigate(Context context, WorkType workType) {
        switch (workType) {
            case topic:
                ARouter.getInstance().build("/work/TopicActivity").navigation();
                break;
            case clue:
                ARouter.getInstance().build("/work/ClueActivity").navigation();
                break;
            case interviewTask:
                // The login bean is reloaded each time this case runs. Only a user with both
                // getIsReporter() and getIsReporterAdmin() equal to 1 reaches TaskActivity; for
                // example, a reporter whose admin flag is 0 goes to MyInterview with fromMain set
                // to true.
                LoginBean loginBean=UserSession.getInstance().reloadLoginBean();
                if (loginBean.getIsReporter() == 1 && loginBean.getIsReporterAdmin() == 1) {
                    ARouter.getInstance().build("/work/TaskActivity").navigation();
                }else{
                    ARouter.getInstance().build("/work/MyInterview").withBoolean("fromMain",true).navigation();
                }
                break;
            case workPlan:
                ARouter.getInstance().build("/work/WorkPlanActivity").navigation();
                break;
            case myWork:
                ARouter.getInstance().build("/work/MyWorkActivity").navigation();
                break;
            case uploadMaterial:
                showUploadDialog(context);
                break;
            case userMaterial:
                ARouter.getInstance().build("/work/UserMaterialActivity").navigation();
                break;
            case fastEncoding:
                // Opens no screen here. EventBus subscribers receive WorkShowPhotoSelectEvents
                // with true, whereas the photo button in the upload sheet posts false.
                EventBus.getDefault().post(new WorkShowPhotoSelectEvents(true));
                break;
            case check:
                ARouter.getInstance().build("/work/CheckActivity").navigation();
                break;
            case manuscript:
                ARouter.getInstance().build("/work/ManuscriptActivity").navigation();
                break;
            case express:
                ARouter.getInstance().build("/work/ExpressActivity").navigation();
                break;
            case live:
                ARouter.getInstance().build("/work/LiveActivity").navigation();
                break;
            case content:
                ARouter.getInstance().build("/work/ContentManusActivity").navigation();
                break;
            case map:
                // JournalistMapActivity opens only from permissionGranted. On denial, on permanent
                // denial and on the settings callback nothing happens, so the tap then has no
                // visible effect.
                PermissionUtils2.requestPermissions(context, "定位", new PermissionUtils2.PermissionCallback() {
                            @Override
                            public void permissionGranted() {
                                ARouter.getInstance().build("/work/JournalistMapActivity").navigation();

                            }

                            @Override
                            public void permissionDenied(boolean never) {

                            }

                            @Override
                            public void permissionSettting() {

                            }
                        }
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case cmdOnline:
                showConnectDialog(context);
                break;
            case pagerReturn:
                ARouter.getInstance().build("/work/PaperReturnActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * The audio row posts CmdOnLineEvents(1) and the video row posts CmdOnLineEvents(2), each
     * closing the sheet afterwards; cancel only closes it. The listeners are attached after
     * setContentView because the dialog's findViewById searches that layout.
     */
    private static void showConnectDialog(Context context) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_connect);
        dialog.findViewById(R.id.audio_ll).setOnClickListener(v -> {
            EventBus.getDefault().post(new CmdOnLineEvents(1));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.video_ll).setOnClickListener(v -> {
            EventBus.getDefault().post(new CmdOnLineEvents(2));
            dialog.dismiss();
        });


        dialog.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Photo and video upload post WorkShowPhotoSelectEvents and close the sheet at once, the video
     * button adding a second true argument. Audio upload must first obtain RECORD_AUDIO.
     */
    private static void showUploadDialog(Context context) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.item_upload_material);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.upload_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new WorkShowPhotoSelectEvents(false));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.upload_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new WorkShowPhotoSelectEvents(false, true));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.upload_audio).setOnClickListener(v -> {
            PermissionUtils2.requestPermissions(context, "录音",
                    new PermissionUtils2.PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            // Both preference values are stored before the navigation call, so
                            // they are already written when RecordAudioActivity is launched.
                            SpUtil.putBoolean2(AppUtils.getContext(), "IS_SOURCE", true);
                            SpUtil.putInt2(AppUtils.getContext(), "FILE_SOURCE", 3);
                            ARouter.getInstance().build("/video/RecordAudioActivity").withInt("upload_type", 888)
                                    .navigation(context);
                            // The sheet closes only after the permission is granted; if it is
                            // denied, the sheet stays open.
                            dialog.dismiss();
                        }

                        @Override
                        public void permissionDenied(boolean never) {

                        }

                        @Override
                        public void permissionSettting() {

                        }
                    }
                    , Manifest.permission.RECORD_AUDIO);
        });
        dialog.show();
    }
}
