/*
 * Copies the launch intent's extras into PersonListActivity's annotated fields when ARouter
 * injects it. The int and boolean extras fall back to the field's current value, while title,
 * manusId and the Bundle become null when absent.
 */
package com.dravator.ydrm.work.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonListActivity substitute = (PersonListActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isAddTask = substitute.getIntent().getBooleanExtra("isAddTask", substitute.isAddTask);
    substitute.manusId = substitute.getIntent().getStringExtra("manusId");
    // The Bundle is read under the key mContactBeanList, the same key the activity then uses for
    // the list stored inside it.
    substitute.contactBeanBundle = substitute.getIntent().getParcelableExtra("mContactBeanList");
  }
}
