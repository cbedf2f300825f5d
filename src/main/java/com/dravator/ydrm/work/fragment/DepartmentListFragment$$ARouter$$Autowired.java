/*
 * Copies two values from a DepartmentListFragment's own arguments into its fields: the
 * "manuscript" string and the nested "fragment_arguments" Bundle. It also looks up ARouter's
 * SerializationService and stores it.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DepartmentListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DepartmentListFragment substitute = (DepartmentListFragment)target;
    // getString returns null when the key is absent; submitDepartments passes the value along
    // unchanged.
    substitute.manuscript = substitute.getArguments().getString("manuscript");
    substitute.fragmentArguments = (Bundle)substitute.getArguments().getParcelable("fragment_arguments");
  }
}
