/*
 * Builds the object graph that gives PushSettingActivity its presenter. A Builder takes a
 * PushSettingModule and an AppComponent, and the constructor calls initialize exactly once to link
 * the providers. inject then draws the presenter from that chain. Shared application objects are
 * reached through adapter classes that query the AppComponent on every get(). The model, the
 * module's model and view, and the presenter are wrapped in DoubleCheck, so each is created lazily
 * on first use and kept for as long as this component instance lives.
 */
package com.example.push.di.component;

import android.app.Application;

import com.example.push.di.module.PushSettingModule;
import com.example.push.di.module.PushSettingModule_ProvidePushSettingModelFactory;
import com.example.push.di.module.PushSettingModule_ProvidePushSettingViewFactory;
import com.example.push.mvp.contract.PushSettingContract;
import com.example.push.mvp.model.data.PushSettingModel;
import com.example.push.mvp.model.data.PushSettingModel_Factory;
import com.example.push.mvp.presenter.PushSettingPresenter;
import com.example.push.mvp.presenter.PushSettingPresenter_Factory;
import com.example.push.mvp.ui.activity.PushSettingActivity;
import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseMvpActivityMembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPushSettingComponent implements PushSettingComponent {
  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<PushSettingModel> pushSettingModelProvider;

  private Provider<PushSettingContract.Model> providePushSettingModelProvider;

  private Provider<PushSettingContract.View> providePushSettingViewProvider;

  private Provider<PushSettingPresenter> pushSettingPresenterProvider;

  private DaggerPushSettingComponent(PushSettingModule pushSettingModuleParam, AppComponent appComponentParam) {
    initialize(pushSettingModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PushSettingModule pushSettingModuleParam, final AppComponent appComponentParam) {
    // Order matters here. Every factory created below stores the provider fields as they stand at
    // that moment, so a field referenced before it is assigned would be passed as null.
    this.repositoryManagerProvider = new com_dravator_xinhuasdk_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_dravator_xinhuasdk_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_dravator_xinhuasdk_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck holds on to the first PushSettingModel made from the repository manager, Gson
    // and Application, so repeated get() calls on this component yield that one object.
    this.pushSettingModelProvider = DoubleCheck.provider(PushSettingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePushSettingModelProvider = DoubleCheck.provider(PushSettingModule_ProvidePushSettingModelFactory.create(pushSettingModuleParam, pushSettingModelProvider));
    // The view comes only from the module, so this provider returns what the module gives, cached
    // after the first request.
    this.providePushSettingViewProvider = DoubleCheck.provider(PushSettingModule_ProvidePushSettingViewFactory.create(pushSettingModuleParam));
    this.rxErrorHandlerProvider = new com_dravator_xinhuasdk_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.appManagerProvider = new com_dravator_xinhuasdk_di_component_AppComponent_appManager(appComponentParam);
    // The presenter draws on the module's model and view plus three AppComponent objects. Since it
    // is cached, two activities injected by one component instance share the same presenter.
    this.pushSettingPresenterProvider = DoubleCheck.provider(PushSettingPresenter_Factory.create(providePushSettingModelProvider, providePushSettingViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  @Override
  public void inject(PushSettingActivity activity) {
    injectPushSettingActivity(activity);
  }

  private PushSettingActivity injectPushSettingActivity(PushSettingActivity instance) {
    // The first get() here is when the presenter is first created. Any later inject on the same
    // component reuses the cached presenter.
    BaseMvpActivityMembersInjector.injectPresenter(instance, pushSettingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PushSettingModule pushSettingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public PushSettingComponent build() {
      // build throws IllegalStateException when either setter was skipped, so the module and the
      // AppComponent must both be set before calling it.
      Preconditions.checkBuilderRequirement(pushSettingModule, PushSettingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPushSettingComponent(pushSettingModule, appComponent);
    }

    public Builder pushSettingModule(PushSettingModule pushSettingModule) {
      // Passing null throws NullPointerException immediately rather than later in build.
      this.pushSettingModule = Preconditions.checkNotNull(pushSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates get() to the AppComponent each time, with no caching. If AppComponent.application()
   * returns null, NullPointerException is thrown there instead of injecting null.
   */
  private static class com_dravator_xinhuasdk_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_dravator_xinhuasdk_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.application());
    }
  }

  /**
   * The AppManager is delegated the same way, looked up on every get() and rejected when null.
   */
  private static class com_dravator_xinhuasdk_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_dravator_xinhuasdk_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.appManager());
    }
  }

  /**
   * The Gson instance is delegated without caching, and a null result from the AppComponent
   * throws.
   */
  private static class com_dravator_xinhuasdk_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_dravator_xinhuasdk_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(appComponent.gson());
    }
  }

  /**
   * The RepositoryManager is looked up on each get(). The model factory is given this adapter
   * rather than a fixed instance.
   */
  private static class com_dravator_xinhuasdk_di_component_AppComponent_repositoryManager implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    com_dravator_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    }
  }

  /**
   * The RxErrorHandler is delegated with the same null check and reaches the presenter factory as
   * a provider.
   */
  private static class com_dravator_xinhuasdk_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_dravator_xinhuasdk_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
    }
  }
}
