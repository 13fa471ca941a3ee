/*
 * Builds a QrcodePresenter and injects it into a QrcodeFragment. A Builder must be given a
 * QrcodeModule and a NetComponent before build(). build() then hands the builder to the private
 * constructor, which calls initialize. initialize connects the module's view provider and an
 * ApiService drawn from the NetComponent to the presenter factory, and builds the fragment's
 * members injector from that factory. inject then serves every fragment passed in with the same
 * chain.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.QrcodeModule;
import com.zallatix.wmxt.business.biz.modules.QrcodeModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.QrcodeContract;
import com.zallatix.wmxt.business.mvp.present.QrcodePresenter;
import com.zallatix.wmxt.business.mvp.present.QrcodePresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.QrcodeFragment;
import com.zallatix.wmxt.ui.fragment.QrcodeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQrcodeComponent implements QrcodeComponent {
  private Provider<QrcodePresenter> qrcodePresenterProvider;

  private Provider<QrcodeContract.View> provideBusLineContractProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<QrcodeFragment> qrcodeFragmentMembersInjector;

  private DaggerQrcodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: the presenter factory needs both providers made here, and the fragment's
    // members injector needs the presenter provider. A reordered step would receive a null field.
    this.provideBusLineContractProvider =
        QrcodeModule_ProvideBusLineContractFactory.create(builder.qrcodeModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The NetComponent is fixed at initialize time. Every get() calls getApiService again
          // and throws a NullPointerException with the message below if that returns null.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.qrcodePresenterProvider =
        QrcodePresenter_Factory.create(provideBusLineContractProvider, getApiServiceProvider);
    this.qrcodeFragmentMembersInjector =
        QrcodeFragment_MembersInjector.create(qrcodePresenterProvider);
  }

  @Override
  public void inject(QrcodeFragment fragment) {
    // The work is delegated to the members injector built over the presenter provider, so this
    // component holds no per-fragment state.
    qrcodeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QrcodeModule qrcodeModule;

    private NetComponent netComponent;

    private Builder() {}

    public QrcodeComponent build() {
      // A missing module or NetComponent stops construction with an IllegalStateException that
      // names the missing type, with the module checked first.
      if (qrcodeModule == null) {
        throw new IllegalStateException(QrcodeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQrcodeComponent(this);
    }

    public Builder qrcodeModule(QrcodeModule qrcodeModule) {
      // A null argument throws a NullPointerException here. A repeated call overwrites the stored
      // module.
      this.qrcodeModule = Preconditions.checkNotNull(qrcodeModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
