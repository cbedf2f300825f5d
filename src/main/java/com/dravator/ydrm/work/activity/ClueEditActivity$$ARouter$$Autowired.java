/*
 * Copies the "clueId" string extra of the launching Intent into ClueEditActivity's clueId field
 * when ARouter injects it, after fetching ARouter's serialization service.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClueEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClueEditActivity t = (ClueEditActivity) target;
    t.clueId = t.getIntent().getStringExtra("clueId");
  }
}
