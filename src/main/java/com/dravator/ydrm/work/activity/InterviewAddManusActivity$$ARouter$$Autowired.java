/*
 * Copies the boolean intent extra "taskManus" into the activity's interview field during ARouter
 * injection; when the extra is absent, the field keeps its current value as the default.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InterviewAddManusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InterviewAddManusActivity substitute = (InterviewAddManusActivity)target;
    substitute.interview = substitute.getIntent().getBooleanExtra("taskManus", substitute.interview);
  }
}
