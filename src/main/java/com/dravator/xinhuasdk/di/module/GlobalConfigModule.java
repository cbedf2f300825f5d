/*
 * Holds the base URL chosen through the builder and provides it as a nullable String, the type
 * provideRetrofit takes as its base URL; a builder that never sets one provides null, which leads
 * to the gateway setting.
 */
package com.dravator.xinhuasdk.di.module;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;

/**
 * Options the ConfigModules set; a null base URL means the gateway setting (see ClientModule).
 */
@Module
public class GlobalConfigModule {
    private final String mBaseUrl;

    /**
     * Only the builder creates it, copying its base URL once.
     */
    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    @Provides
    public String provideBaseUrl() {
        return mBaseUrl;
    }

    public static final class Builder {
        private String baseUrl;

        private Builder() {
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
