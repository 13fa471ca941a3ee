/*
 * Wires a TaskDetailList0Fragment to a TaskDetailList0Presenter built from a view contract and an
 * ApiService. The Builder takes a TaskDetailList0Module and a NetComponent, and build() refuses to
 * continue without both. initialize() sets the providers in dependency order: view from the
 * module, ApiService from the NetComponent, presenter from these, then the members injector.
 * inject() passes a fragment to that injector.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetailList0Module;
import com.zallatix.wmxt.business.biz.modules.TaskDetailList0Module_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailList0Contract;
import com.zallatix.wmxt.business.mvp.present.TaskDetailList0Presenter;
import com.zallatix.wmxt.business.mvp.present.TaskDetailList0Presenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.TaskDetailList0Fragment;
import com.zallatix.wmxt.ui.fragment.TaskDetailList0Fragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskDetailList0Component implements TaskDetailList0Component {
  private Provider<TaskDetailList0Contract.View> provideBusLineContractProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<TaskDetailList0Presenter> taskDetailList0PresenterProvider;
  private MembersInjector<TaskDetailList0Fragment> taskDetailList0FragmentMembersInjector;

  private DaggerTaskDetailList0Component(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, which is the only path to the private constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        TaskDetailList0Module_ProvideBusLineContractFactory.create(builder.taskDetailList0Module);
    // Every get() calls netComponent.getApiService(), leaving any reuse of the service to the
    // NetComponent.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // A null from the NetComponent throws a NullPointerException with this message here.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This has to stay after the view and ApiService providers are assigned, because create()
    // receives those fields.
    this.taskDetailList0PresenterProvider =
        TaskDetailList0Presenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.taskDetailList0FragmentMembersInjector =
        TaskDetailList0Fragment_MembersInjector.create(taskDetailList0PresenterProvider);
  }

  @Override
  public void inject(TaskDetailList0Fragment taskDetailList0Fragment) {
    taskDetailList0FragmentMembersInjector.injectMembers(taskDetailList0Fragment);
  }

  public static final class Builder {
    private TaskDetailList0Module taskDetailList0Module;
    private NetComponent netComponent;

    private Builder() {}

    public TaskDetailList0Component build() {
      // Both setters reject null, so this only catches an unset module, for example failing with
      // "com.zallatix.wmxt.business.biz.modules.TaskDetailList0Module must be set".
      if (taskDetailList0Module == null) {
        throw new IllegalStateException(
            TaskDetailList0Module.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailList0Component(this);
    }

    public Builder taskDetailList0Module(TaskDetailList0Module taskDetailList0Module) {
      // A null argument throws at once; calling this again replaces the earlier module.
      this.taskDetailList0Module = Preconditions.checkNotNull(taskDetailList0Module);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
