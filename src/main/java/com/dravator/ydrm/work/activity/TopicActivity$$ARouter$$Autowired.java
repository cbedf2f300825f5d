/*
 * Reads the selectTopic and fromMain boolean extras from TopicActivity's launching intent into its
 * fields. Each call also fetches ARouter's serialization service.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicActivity substitute = (TopicActivity)target;
    // The field's current value is the default, so a missing extra leaves the field at its initial
    // false.
    substitute.selectTopic = substitute.getIntent().getBooleanExtra("selectTopic", substitute.selectTopic);
    substitute.fromMain = substitute.getIntent().getBooleanExtra("fromMain", substitute.fromMain);
  }
}
