/*
 * Wires a WaterRechageListActivity to its presenter. The Builder collects a WaterRechageListModule
 * and a NetComponent, and build() refuses to continue if either is missing. The constructor turns
 * them into a chain of providers: the module's view provider and an ApiService provider backed by
 * the NetComponent both feed the presenter factory, whose provider then feeds the activity's
 * members injector. inject() hands an activity to that injector, which fills its injected fields
 * from the chain.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.WaterRechageListModule;
import com.zallatix.wmxt.business.biz.modules.WaterRechageListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.WaterRechageListContract;
import com.zallatix.wmxt.business.mvp.present.WaterRechageListPresenter;
import com.zallatix.wmxt.business.mvp.present.WaterRechageListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.WaterRechageListActivity;
import com.zallatix.wmxt.ui.user.WaterRechageListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWaterRechageListComponent implements WaterRechageListComponent {
    private Provider<WaterRechageListContract.View> provideBusLineContractProvider;

    private Provider<ApiService> getApiServiceProvider;

    private Provider<WaterRechageListPresenter> waterRechageListPresenterProvider;

    private MembersInjector<WaterRechageListActivity> waterRechageListActivityMembersInjector;

    private DaggerWaterRechageListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is created from the ones assigned before it. The view and
     * ApiService providers must exist before the presenter factory, and the presenter provider
     * must exist before the members injector.
     */
    private void initialize(final Builder builder) {

        this.provideBusLineContractProvider =
                WaterRechageListModule_ProvideBusLineContractFactory.create(builder.waterRechageListModule);

        this.getApiServiceProvider =
                new Factory<ApiService>() {
                    // Holds the NetComponent that was set when build() ran, so every get() call
                    // asks that same instance.
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public ApiService get() {
                        // If the NetComponent returns a null ApiService, the call fails here with
                        // a NullPointerException carrying this message, so the null never reaches
                        // the presenter.
                        return Preconditions.checkNotNull(
                                netComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.waterRechageListPresenterProvider =
                WaterRechageListPresenter_Factory.create(
                        provideBusLineContractProvider, getApiServiceProvider);

        this.waterRechageListActivityMembersInjector =
                WaterRechageListActivity_MembersInjector.create(waterRechageListPresenterProvider);
    }

    @Override
    public void inject(WaterRechageListActivity waterRechageListActivity) {
        // Uses the injector built in initialize, so this works on any component returned by
        // build().
        waterRechageListActivityMembersInjector.injectMembers(waterRechageListActivity);
    }

    public static final class Builder {
        private WaterRechageListModule waterRechageListModule;

        private NetComponent netComponent;

        private Builder() {
        }

        public WaterRechageListComponent build() {
            // Both dependencies are required, and a missing one fails fast with an
            // IllegalStateException that names its type.
            if (waterRechageListModule == null) {
                throw new IllegalStateException(
                        WaterRechageListModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWaterRechageListComponent(this);
        }

        public Builder waterRechageListModule(WaterRechageListModule waterRechageListModule) {
            // Null is rejected when the value is set, so build() sees null only if this setter was
            // never called.
            this.waterRechageListModule = Preconditions.checkNotNull(waterRechageListModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
