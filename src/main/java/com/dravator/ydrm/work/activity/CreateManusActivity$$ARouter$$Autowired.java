/*
 * Copies route extras from the launching Intent into a CreateManusActivity's fields: the boolean
 * under "fromInterview", keeping the field's current value when the extra is absent, and the
 * parcelable under "interview_detail", which is left null when absent.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateManusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateManusActivity substitute = (CreateManusActivity)target;
    substitute.fromInterview = substitute.getIntent().getBooleanExtra("fromInterview", substitute.fromInterview);
    substitute.interviewDetail = substitute.getIntent().getParcelableExtra("interview_detail");
  }
}
