/*
 * Copies the "id" string extra from the launching Intent into CancelFinalActivity.cancelId.
 * ARouter runs inject when the activity calls ARouter.getInstance().inject(this) in initData.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelFinalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelFinalActivity substitute = (CancelFinalActivity)target;
    // getStringExtra returns null when the Intent has no "id" extra, so cancelId stays null in
    // that case.
    substitute.cancelId = substitute.getIntent().getStringExtra("id");
  }
}
