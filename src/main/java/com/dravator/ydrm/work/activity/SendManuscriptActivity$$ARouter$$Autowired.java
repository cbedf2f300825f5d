/*
 * Copies SendManuscriptActivity's routing arguments from its launching Intent into the matching
 * fields when ARouter.inject is called. Each field reads the key given in @Autowired, or its own
 * field name when no key is given.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendManuscriptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendManuscriptActivity substitute = (SendManuscriptActivity)target;
    substitute.selectReporter = substitute.getIntent().getStringExtra("select_reporter");
    substitute.departIds = substitute.getIntent().getStringExtra("depart_ids");
    substitute.manuscript = substitute.getIntent().getStringExtra("manuscript");
    substitute.selectedNames = substitute.getIntent().getStringExtra("selectedNames");
    substitute.opinion = substitute.getIntent().getStringExtra("opinion");
    substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
    // Absent string extras leave the fields null. isDept falls back to its current value, which is
    // false unless it was set earlier.
    substitute.isDept = substitute.getIntent().getBooleanExtra("isDept", substitute.isDept);
  }
}
