/*
 * Copies the "fromMain" boolean extra and the "fromPage" string extra into ClueActivity when the
 * activity calls ARouter.getInstance().inject(this).
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClueActivity substitute = (ClueActivity)target;
    // A missing extra leaves fromMain at its current value.
    substitute.fromMain = substitute.getIntent().getBooleanExtra("fromMain", substitute.fromMain);
    // fromPage is null when the extra is absent; ClueActivity passes it on to the fragment
    // unchanged.
    substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
  }
}
