/*
 * Copies the launch Intent extras into the routed fields of TopicEditNewActivity when ARouter
 * injects it. A string field becomes null when its extra is absent.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicEditNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicEditNewActivity substitute = (TopicEditNewActivity)target;
    substitute.topicId = substitute.getIntent().getStringExtra("topicId");
    // When the extra is absent, createByClue keeps its current value.
    substitute.createByClue = substitute.getIntent().getBooleanExtra("isCreateByClue", substitute.createByClue);
    substitute.clueId = substitute.getIntent().getStringExtra("clueId");
    // The extra key here is title, not clueTitle.
    substitute.clueTitle = substitute.getIntent().getStringExtra("title");
  }
}
