/*
 * Copies three string extras from the launching Intent into AudioPlayActivity's fields when
 * ARouter injects it; getStringExtra leaves a field null when its extra is absent.
 */
package com.dravator.ydrm.work.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not an AudioPlayActivity.
    AudioPlayActivity substitute = (AudioPlayActivity)target;
    substitute.audioUrl = substitute.getIntent().getStringExtra("audioUrl");
    substitute.coverImg = substitute.getIntent().getStringExtra("coverImg");
    substitute.audioName = substitute.getIntent().getStringExtra("audioName");
  }
}
