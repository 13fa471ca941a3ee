/*
 * Wires a TaskDetail1ListFragment to a TaskDetail1ListPresenter made from a view contract and an
 * ApiService. A Builder holds a TaskDetail1ListModule and a NetComponent, and build() demands both
 * before constructing. initialize() assigns the providers in dependency order: view from the
 * module, ApiService from the NetComponent, presenter from those two, then the members injector.
 * inject() runs that injector on a fragment.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetail1ListModule;
import com.zallatix.wmxt.business.biz.modules.TaskDetail1ListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.TaskDetail1ListContract;
import com.zallatix.wmxt.business.mvp.present.TaskDetail1ListPresenter;
import com.zallatix.wmxt.business.mvp.present.TaskDetail1ListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.TaskDetail1ListFragment;
import com.zallatix.wmxt.ui.fragment.TaskDetail1ListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskDetail1ListComponent implements TaskDetail1ListComponent {
  private Provider<TaskDetail1ListContract.View> provideBusLineContractProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<TaskDetail1ListPresenter> taskDetail1ListPresenterProvider;
  private MembersInjector<TaskDetail1ListFragment> taskDetail1ListFragmentMembersInjector;

  private DaggerTaskDetail1ListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The constructor is private, so a fresh Builder from this method is the only way to obtain the
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        TaskDetail1ListModule_ProvideBusLineContractFactory.create(builder.taskDetail1ListModule);
    // Every get() goes back to netComponent.getApiService(), so this class never caches the
    // service itself.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // A null ApiService throws a NullPointerException with this message here, rather than
            // reaching the presenter.
            return Preconditions.checkNotNull(
                netComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This must follow the two assignments above, since create() is given those fields; run
    // earlier, it would receive nulls.
    this.taskDetail1ListPresenterProvider =
        TaskDetail1ListPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.taskDetail1ListFragmentMembersInjector =
        TaskDetail1ListFragment_MembersInjector.create(taskDetail1ListPresenterProvider);
  }

  @Override
  public void inject(TaskDetail1ListFragment taskDetail1ListFragment) {
    taskDetail1ListFragmentMembersInjector.injectMembers(taskDetail1ListFragment);
  }

  public static final class Builder {
    private TaskDetail1ListModule taskDetail1ListModule;
    private NetComponent netComponent;

    private Builder() {}

    public TaskDetail1ListComponent build() {
      // Since the setters refuse null, this fires only if taskDetail1ListModule(...) was skipped,
      // with the message "com.zallatix.wmxt.business.biz.modules.TaskDetail1ListModule must be
      // set".
      if (taskDetail1ListModule == null) {
        throw new IllegalStateException(
            TaskDetail1ListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetail1ListComponent(this);
    }

    public Builder taskDetail1ListModule(TaskDetail1ListModule taskDetail1ListModule) {
      // A null argument fails immediately; a later call replaces the stored module.
      this.taskDetail1ListModule = Preconditions.checkNotNull(taskDetail1ListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
