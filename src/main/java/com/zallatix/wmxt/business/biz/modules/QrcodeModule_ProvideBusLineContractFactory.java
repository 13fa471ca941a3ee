/*
 * Connects a QrcodeModule to Dagger as a Factory for QrcodeContract.View. get() delegates to the
 * module on every call; the module returns the view it was built with, so one module supplies one
 * shared view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.QrcodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class QrcodeModule_ProvideBusLineContractFactory implements Factory<QrcodeContract.View> {
  private final QrcodeModule module;

  public QrcodeModule_ProvideBusLineContractFactory(QrcodeModule module) {  
    this.module = module;
  }

  @Override
  public QrcodeContract.View get() {  
    // A null view in the module makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QrcodeContract.View> create(QrcodeModule module) {  
    return new QrcodeModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link QrcodeModule#provideBusLineContract()}*/
  public static QrcodeContract.View proxyProvideBusLineContract(QrcodeModule instance) {  
    return instance.provideBusLineContract();
  }
}
