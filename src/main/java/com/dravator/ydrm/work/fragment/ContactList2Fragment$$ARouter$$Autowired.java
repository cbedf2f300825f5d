/*
 * Fills ContactList2Fragment's route fields from its arguments: the bundle under
 * "fragment_arguments" goes to fragmentArguments and the string under "manuscript" goes to
 * manuscript.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactList2Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactList2Fragment substitute = (ContactList2Fragment)target;
    // getArguments() must be non-null here; each value comes out null when its key is absent.
    substitute.fragmentArguments = (Bundle)substitute.getArguments().getParcelable("fragment_arguments");
    substitute.manuscript = substitute.getArguments().getString("manuscript");
  }
}
