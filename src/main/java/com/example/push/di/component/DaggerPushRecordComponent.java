/*
 * Builds the object graph that gives PushRecordFragment its presenter. A Builder collects a
 * PushRecordModule and an AppComponent. The constructor runs initialize once to chain the
 * providers, and inject pulls the presenter from that chain. Application-wide objects come from
 * the AppComponent through small adapter classes that read it again on each get(). The model, the
 * module's model and view, and the presenter are each wrapped in DoubleCheck, so each is created
 * on first request and then reused for the life of this component instance.
 */
package com.example.push.di.component;

import android.app.Application;

import com.example.push.di.module.PushRecordModule;
import com.example.push.di.module.PushRecordModule_ProvidePushRecordModelFactory;
import com.example.push.di.module.PushRecordModule_ProvidePushRecordViewFactory;
import com.example.push.mvp.contract.PushRecordContract;
import com.example.push.mvp.model.data.PushRecordModel;
import com.example.push.mvp.model.data.PushRecordModel_Factory;
import com.example.push.mvp.presenter.PushRecordPresenter;
import com.example.push.mvp.presenter.PushRecordPresenter_Factory;
import com.example.push.mvp.ui.fragment.PushRecordFragment;
import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.web.BaseMvpFragmentMembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPushRecordComponent implements PushRecordComponent {
  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<PushRecordModel> pushRecordModelProvider;

  private Provider<PushRecordContract.Model> providePushRecordModelProvider;

  private Provider<PushRecordContract.View> providePushRecordViewProvider;

  private Provider<PushRecordPresenter> pushRecordPresenterProvider;

  private DaggerPushRecordComponent(PushRecordModule pushRecordModuleParam, AppComponent appComponentParam) {
    initialize(pushRecordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PushRecordModule pushRecordModuleParam, final AppComponent appComponentParam) {
    // Providers are assigned in dependency order. Each factory below captures the provider field
    // values at the moment it is created, so using a field before its assignment would hand that
    // factory null.
    this.repositoryManagerProvider = new com_dravator_xinhuasdk_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_dravator_xinhuasdk_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_dravator_xinhuasdk_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck keeps the first PushRecordModel built from the repository manager, Gson and
    // Application, so every later get() on this component returns that same object.
    this.pushRecordModelProvider = DoubleCheck.provider(PushRecordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePushRecordModelProvider = DoubleCheck.provider(PushRecordModule_ProvidePushRecordModelFactory.create(pushRecordModuleParam, pushRecordModelProvider));
    // The view provider depends only on the module, so it returns whatever the module supplies,
    // cached after the first call.
    this.providePushRecordViewProvider = DoubleCheck.provider(PushRecordModule_ProvidePushRecordViewFactory.create(pushRecordModuleParam));
    this.rxErrorHandlerProvider = new com_dravator_xinhuasdk_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.appManagerProvider = new com_dravator_xinhuasdk_di_component_AppComponent_appManager(appComponentParam);
    // The presenter combines the module's model and view with three AppComponent objects. Because
    // it is cached, injecting two fragments with one component instance gives both the same
    // presenter.
    this.pushRecordPresenterProvider = DoubleCheck.provider(PushRecordPresenter_Factory.create(providePushRecordModelProvider, providePushRecordViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  @Override
  public void inject(PushRecordFragment fragment) {
    injectPushRecordFragment(fragment);
  }

  private PushRecordFragment injectPushRecordFragment(PushRecordFragment instance) {
    // The first get() here is when the presenter is first created. Later inject calls on the same
    // component hand over the cached presenter.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, pushRecordPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PushRecordModule pushRecordModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public PushRecordComponent build() {
      // build throws IllegalStateException if either setter was never called, so both the module
      // and the AppComponent must be supplied first.
      Preconditions.checkBuilderRequirement(pushRecordModule, PushRecordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPushRecordComponent(pushRecordModule, appComponent);
    }

    public Builder pushRecordModule(PushRecordModule pushRecordModule) {
      // A null argument throws NullPointerException here at once, instead of surfacing later in
      // build.
      this.pushRecordModule = Preconditions.checkNotNull(pushRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to the AppComponent on every call, with no caching. If
   * AppComponent.application() returns null, NullPointerException is thrown at that point rather
   * than null being injected.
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
   * The AppManager is forwarded the same way, read again on each get() and rejected if null.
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
   * The Gson instance is forwarded without caching, and a null result from the AppComponent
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
   * The RepositoryManager is forwarded on each get(). The model factory receives this adapter, not
   * a fixed instance.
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
   * The RxErrorHandler is forwarded with the same null check, and the presenter factory receives
   * it as a provider.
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
