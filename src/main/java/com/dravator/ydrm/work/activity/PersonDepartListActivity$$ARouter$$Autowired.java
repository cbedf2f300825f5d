/*
 * Called by ARouter's inject to copy PersonDepartListActivity's intent extras into its fields. The
 * int and boolean reads use each field's current value as the default, so a missing key leaves it
 * unchanged. Missing string or Bundle extras become null. isAddTask and isDept are read under
 * their own field names.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonDepartListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonDepartListActivity substitute = (PersonDepartListActivity)target;
    substitute.listType = substitute.getIntent().getIntExtra("type", substitute.listType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isAddTask = substitute.getIntent().getBooleanExtra("isAddTask", substitute.isAddTask);
    substitute.contactBundle = substitute.getIntent().getParcelableExtra("mContactBeanList");
    substitute.manuscript = substitute.getIntent().getStringExtra("manuscript");
    substitute.isDept = substitute.getIntent().getBooleanExtra("isDept", substitute.isDept);
  }
}
