/*
 * Wires a WaterReportActivity to its presenter. build() first checks that a WaterReportModule and
 * a NetComponent were supplied. initialize then chains the module's view provider and an
 * ApiService provider, which asks the NetComponent on each get(), into the presenter factory. The
 * resulting presenter provider backs the members injector that inject() uses.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.WaterReportModule;
import com.zallatix.wmxt.business.biz.modules.WaterReportModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.WaterReportContract;
import com.zallatix.wmxt.business.mvp.present.WaterReportPresenter;
import com.zallatix.wmxt.business.mvp.present.WaterReportPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.WaterReportActivity;
import com.zallatix.wmxt.ui.user.WaterReportActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWaterReportComponent implements WaterReportComponent {
    private Provider<WaterReportContract.View> provideBusLineContractProvider;

    private Provider<ApiService> getApiServiceProvider;

    private Provider<WaterReportPresenter> waterReportPresenterProvider;

    private MembersInjector<WaterReportActivity> waterReportActivityMembersInjector;

    private DaggerWaterReportComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments must stay in this order, because the presenter factory reads the two providers
     * above it and the injector reads the presenter provider.
     */
    private void initialize(final Builder builder) {

        this.provideBusLineContractProvider =
                WaterReportModule_ProvideBusLineContractFactory.create(builder.waterReportModule);

        this.getApiServiceProvider =
                new Factory<ApiService>() {
                    // The builder's NetComponent is captured once, when the component is
                    // constructed.
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public ApiService get() {
                        // A null ApiService fails immediately with this message rather than being
                        // passed to the presenter.
                        return Preconditions.checkNotNull(
                                netComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.waterReportPresenterProvider =
                WaterReportPresenter_Factory.create(
                        provideBusLineContractProvider, getApiServiceProvider);

        this.waterReportActivityMembersInjector =
                WaterReportActivity_MembersInjector.create(waterReportPresenterProvider);
    }

    @Override
    public void inject(WaterReportActivity waterReportActivity) {
        waterReportActivityMembersInjector.injectMembers(waterReportActivity);
    }

    public static final class Builder {
        private WaterReportModule waterReportModule;

        private NetComponent netComponent;

        private Builder() {
        }

        public WaterReportComponent build() {
            // Fails with IllegalStateException naming the missing type, so a half-configured
            // builder never yields a component.
            if (waterReportModule == null) {
                throw new IllegalStateException(
                        WaterReportModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWaterReportComponent(this);
        }

        public Builder waterReportModule(WaterReportModule waterReportModule) {
            // Passing null throws at once instead of deferring the failure to build().
            this.waterReportModule = Preconditions.checkNotNull(waterReportModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
