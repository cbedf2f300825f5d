/*
 * Copies the "path" and "cover" string arguments of a PortraitVideoFragment into its fields when
 * ARouter injects it. The fragment's arguments bundle must already be set, or getArguments returns
 * null before either read.
 */
package com.dravator.ydrm.work.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PortraitVideoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PortraitVideoFragment substitute = (PortraitVideoFragment)target;
    substitute.path = substitute.getArguments().getString("path");
    substitute.cover = substitute.getArguments().getString("cover");
  }
}
