/*
 * Fills InterviewActivity's fields when ARouter injection runs. It first fetches the
 * SerializationService through ARouter, then copies the launching Intent's "id" string extra into
 * the target's interviewId. A missing extra leaves interviewId null.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InterviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InterviewActivity substitute = (InterviewActivity)target;
    substitute.interviewId = substitute.getIntent().getStringExtra("id");
  }
}
