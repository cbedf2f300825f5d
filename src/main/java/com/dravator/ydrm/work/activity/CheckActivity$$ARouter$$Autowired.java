/*
 * Copies the boolean "fromMain" extra into CheckActivity.fromMain when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckActivity substitute = (CheckActivity)target;
    // The field's current value is the default, so a missing extra leaves fromMain as it was,
    // which is false for a new instance.
    substitute.fromMain = substitute.getIntent().getBooleanExtra("fromMain", substitute.fromMain);
  }
}
