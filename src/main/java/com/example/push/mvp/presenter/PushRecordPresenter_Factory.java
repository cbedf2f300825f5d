/*
 * Builds PushRecordPresenter objects for dependency injection from five providers that match the
 * @Inject constructor's arguments. create wraps the providers in a factory whose get builds a
 * presenter on demand. newInstance builds one directly from values the caller already has.
 */
package com.example.push.mvp.presenter;

import android.app.Application;

import com.example.push.mvp.contract.PushRecordContract;
import com.dravator.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushRecordPresenter_Factory implements Factory<PushRecordPresenter> {
	/**
	 * Providers are kept unresolved so that each get call can ask them for fresh values.
	 */
	private final Provider<PushRecordContract.Model> modelProvider;

	private final Provider<PushRecordContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> handlerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<AppManager> appManagerProvider;

	public PushRecordPresenter_Factory(Provider<PushRecordContract.Model> modelProvider,
			Provider<PushRecordContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.handlerProvider = handlerProvider;
		this.applicationProvider = applicationProvider;
		this.appManagerProvider = appManagerProvider;
	}

	@Override
	public PushRecordPresenter get() {
		return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(),
				appManagerProvider.get());
	}

	public static PushRecordPresenter_Factory create(Provider<PushRecordContract.Model> modelProvider,
			Provider<PushRecordContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
		return new PushRecordPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider,
				appManagerProvider);
	}

	/**
	 * Uses the same argument order as the constructor, so the two must change together.
	 */
	public static PushRecordPresenter newInstance(PushRecordContract.Model model, PushRecordContract.View rootView,
			RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
		return new PushRecordPresenter(model, rootView, mErrorHandler, mApplication, mAppManager);
	}
}
