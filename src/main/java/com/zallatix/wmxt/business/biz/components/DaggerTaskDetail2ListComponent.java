/*
 * Wires a TaskDetail2ListFragment to a TaskDetail2ListPresenter made from a view contract and an
 * ApiService. The Builder records a TaskDetail2ListModule and a NetComponent, and build() throws
 * unless both are present. initialize() then chains the providers: view from the module,
 * ApiService from the NetComponent, presenter from both, and finally the injector. inject() hands
 * a fragment to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetail2ListModule;
import com.zallatix.wmxt.business.biz.modules.TaskDetail2ListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.TaskDetail2ListContract;
import com.zallatix.wmxt.business.mvp.present.TaskDetail2ListPresenter;
import com.zallatix.wmxt.business.mvp.present.TaskDetail2ListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.TaskDetail2ListFragment;
import com.zallatix.wmxt.ui.fragment.TaskDetail2ListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskDetail2ListComponent implements TaskDetail2ListComponent {
  private Provider<TaskDetail2ListContract.View> provideBusLineContractProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<TaskDetail2ListPresenter> taskDetail2ListPresenterProvider;
  private MembersInjector<TaskDetail2ListFragment> taskDetail2ListFragmentMembersInjector;

  private DaggerTaskDetail2ListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Because the constructor is private, the component can only be created through a Builder
   * obtained here.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        TaskDetail2ListModule_ProvideBusLineContractFactory.create(builder.taskDetail2ListModule);
    // On each get(), the ApiService is fetched from the NetComponent; nothing is held in this
    // component.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // A null result throws a NullPointerException with this message at lookup, rather than
            // reaching the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // create() takes the provider fields assigned above, so this line must stay after them or it
    // would capture nulls.
    this.taskDetail2ListPresenterProvider =
        TaskDetail2ListPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.taskDetail2ListFragmentMembersInjector =
        TaskDetail2ListFragment_MembersInjector.create(taskDetail2ListPresenterProvider);
  }

  @Override
  public void inject(TaskDetail2ListFragment taskDetail2ListFragment) {
    taskDetail2ListFragmentMembersInjector.injectMembers(taskDetail2ListFragment);
  }

  public static final class Builder {
    private TaskDetail2ListModule taskDetail2ListModule;
    private NetComponent netComponent;

    private Builder() {}

    public TaskDetail2ListComponent build() {
      // The setters never accept null, so this catches only a module that was never set, for
      // example failing with "com.zallatix.wmxt.business.biz.modules.TaskDetail2ListModule must be
      // set".
      if (taskDetail2ListModule == null) {
        throw new IllegalStateException(
            TaskDetail2ListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetail2ListComponent(this);
    }

    public Builder taskDetail2ListModule(TaskDetail2ListModule taskDetail2ListModule) {
      // Null fails here, and a repeated call keeps the newest module.
      this.taskDetail2ListModule = Preconditions.checkNotNull(taskDetail2ListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
