/*
 * Fills the activity's three @Autowired fields from its launching intent when ARouter injection
 * runs: the "bundle" and "interview_detail" parcelables and the "fromInterview" flag.
 */
package com.dravator.ydrm.video.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.work.InterviewDetailReponse;

public class QuickPhotoMaterialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuickPhotoMaterialActivity substitute = (QuickPhotoMaterialActivity)target;
    substitute.extraBundle = (Bundle)substitute.getIntent().getParcelableExtra("bundle");
    // The field's current value is the default, so a missing extra leaves fromInterview as it was.
    substitute.fromInterview = substitute.getIntent().getBooleanExtra("fromInterview", substitute.fromInterview);
    substitute.interviewDetail = (InterviewDetailReponse)substitute.getIntent().getParcelableExtra("interview_detail");
  }
}
