/*
 * Called by ARouter.getInstance().inject(this) in TransferTrialActivity. It fills id from the
 * intent extra "id" (null when absent) and requestType from "REQUEST_TYPE", keeping the field's
 * current value when that extra is missing.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferTrialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferTrialActivity substitute = (TransferTrialActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.requestType = substitute.getIntent().getIntExtra("REQUEST_TYPE", substitute.requestType);
  }
}
