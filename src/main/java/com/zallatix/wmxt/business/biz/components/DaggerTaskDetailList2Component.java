/*
 * Wires a TaskDetailList2Fragment to a TaskDetailList2Presenter made from a view contract and an
 * ApiService. A Builder gathers a TaskDetailList2Module and a NetComponent, and build() checks
 * that both are set. initialize() creates the providers in dependency order: view from the module,
 * ApiService through the NetComponent, presenter from both, then the injector. inject() applies
 * that injector to a fragment.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetailList2Module;
import com.zallatix.wmxt.business.biz.modules.TaskDetailList2Module_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailList2Contract;
import com.zallatix.wmxt.business.mvp.present.TaskDetailList2Presenter;
import com.zallatix.wmxt.business.mvp.present.TaskDetailList2Presenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.TaskDetailList2Fragment;
import com.zallatix.wmxt.ui.fragment.TaskDetailList2Fragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskDetailList2Component implements TaskDetailList2Component {
  private Provider<TaskDetailList2Contract.View> provideBusLineContractProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<TaskDetailList2Presenter> taskDetailList2PresenterProvider;
  private MembersInjector<TaskDetailList2Fragment> taskDetailList2FragmentMembersInjector;

  private DaggerTaskDetailList2Component(Builder builder) {
    initialize(builder);
  }

  /**
   * The constructor is private, so a fresh Builder from here is the only way to create this
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        TaskDetailList2Module_ProvideBusLineContractFactory.create(builder.taskDetailList2Module);
    // The ApiService is looked up from the NetComponent on every get(), not stored in this class.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // If getApiService() returns null, a NullPointerException with this message is thrown
            // here rather than reaching the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // create() is handed the two provider fields assigned above, so this statement must follow
    // them or it would receive nulls.
    this.taskDetailList2PresenterProvider =
        TaskDetailList2Presenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.taskDetailList2FragmentMembersInjector =
        TaskDetailList2Fragment_MembersInjector.create(taskDetailList2PresenterProvider);
  }

  @Override
  public void inject(TaskDetailList2Fragment taskDetailList2Fragment) {
    taskDetailList2FragmentMembersInjector.injectMembers(taskDetailList2Fragment);
  }

  public static final class Builder {
    private TaskDetailList2Module taskDetailList2Module;
    private NetComponent netComponent;

    private Builder() {}

    public TaskDetailList2Component build() {
      // The setters never store null, so this catches only a module that was never supplied, for
      // example failing with "com.zallatix.wmxt.business.biz.modules.TaskDetailList2Module must be
      // set".
      if (taskDetailList2Module == null) {
        throw new IllegalStateException(
            TaskDetailList2Module.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailList2Component(this);
    }

    public Builder taskDetailList2Module(TaskDetailList2Module taskDetailList2Module) {
      // Null is rejected immediately, and a second call overwrites the first module.
      this.taskDetailList2Module = Preconditions.checkNotNull(taskDetailList2Module);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
