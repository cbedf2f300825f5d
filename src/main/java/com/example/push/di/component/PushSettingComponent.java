package com.example.push.di.component;

import com.example.push.di.module.PushSettingModule;
import com.example.push.mvp.ui.activity.PushSettingActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ComponentScope;

import dagger.Component;

/**
 * Push Setting组件接口
 */

@ComponentScope
@Component(modules = PushSettingModule.class, dependencies = AppComponent.class)
public interface PushSettingComponent {

    /**
     * 注入PushSettingActivity
     *
     * @param activity
     */
    void inject(PushSettingActivity activity);
}
