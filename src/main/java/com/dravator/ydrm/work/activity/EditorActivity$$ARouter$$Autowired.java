/*
 * Copies the "MANUS_ID", "TITLE" and "CONTENT" string extras of the launching intent into the
 * matching EditorActivity fields when ARouter injects that activity; a missing extra leaves its
 * field null.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an EditorActivity.
    EditorActivity substitute = (EditorActivity)target;
    substitute.manusId = substitute.getIntent().getStringExtra("MANUS_ID");
    substitute.title = substitute.getIntent().getStringExtra("TITLE");
    substitute.content = substitute.getIntent().getStringExtra("CONTENT");
  }
}
