/*
 * Builds PushPresenter objects for the dependency-injection graph from five providers, one per
 * constructor argument. Callers either use create to wrap providers in a factory and then call
 * get, or call newInstance directly with values they already have. Both paths end in the @Inject
 * constructor.
 */
package com.example.push.mvp.presenter;

import android.app.Application;

import com.example.push.mvp.contract.PushContract;
import com.dravator.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushPresenter_Factory implements Factory<PushPresenter> {
	private final Provider<PushContract.Model> modelProvider;

	private final Provider<PushContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> handlerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<AppManager> appManagerProvider;

	public PushPresenter_Factory(Provider<PushContract.Model> modelProvider,
			Provider<PushContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.handlerProvider = handlerProvider;
		this.applicationProvider = applicationProvider;
		this.appManagerProvider = appManagerProvider;
	}

	@Override
	public PushPresenter get() {
		return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(),
				appManagerProvider.get());
	}

	public static PushPresenter_Factory create(Provider<PushContract.Model> modelProvider,
			Provider<PushContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
		return new PushPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider,
				appManagerProvider);
	}

	/**
	 * Passes its arguments straight to the constructor in the same order.
	 */
	public static PushPresenter newInstance(PushContract.Model model, PushContract.View rootView,
			RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
		return new PushPresenter(model, rootView, mErrorHandler, mApplication, mAppManager);
	}
}
