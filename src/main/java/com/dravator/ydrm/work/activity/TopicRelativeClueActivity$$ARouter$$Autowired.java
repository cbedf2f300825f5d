/*
 * Copies the launching intent's extras into TopicRelativeClueActivity's route-annotated fields
 * when ARouter injects it. The extra keys match the field names.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicRelativeClueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicRelativeClueActivity substitute = (TopicRelativeClueActivity)target;
    // A missing fromMain extra keeps the field's current value as its default. The three string
    // fields become null when their extras are absent.
    substitute.fromMain = substitute.getIntent().getBooleanExtra("fromMain", substitute.fromMain);
    substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
    substitute.clueId = substitute.getIntent().getStringExtra("clueId");
    substitute.clueTitle = substitute.getIntent().getStringExtra("clueTitle");
  }
}
