/*
 * Fills ManusDetailActivity's routed fields from its launching intent: contentType keeps its
 * current value when the "contentType" extra is missing, while manuscript becomes null then. Each
 * call also looks up ARouter's SerializationService into a field.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ManusDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManusDetailActivity substitute = (ManusDetailActivity)target;
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
    substitute.manuscript = substitute.getIntent().getStringExtra("manuscript");
  }
}
