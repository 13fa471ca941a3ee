/*
 * Assembles the objects the task detail list screen needs and supplies them to a
 * TaskDetailListFragment. A Builder collects a TaskDetailListModule and a NetComponent, and the
 * private constructor turns them into a chain of providers. The module's factory yields the
 * contract view and the NetComponent yields the ApiService. Both feed the presenter provider,
 * which the fragment's members injector draws on when inject is called. Each build call produces a
 * separate component with its own provider chain.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.TaskDetailListModule;
import com.zallatix.wmxt.business.biz.modules.TaskDetailListModule_ProvideBusLineContractFactory;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailListContract;
import com.zallatix.wmxt.business.mvp.present.TaskDetailListPresenter;
import com.zallatix.wmxt.business.mvp.present.TaskDetailListPresenter_Factory;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.fragment.TaskDetailListFragment;
import com.zallatix.wmxt.ui.fragment.TaskDetailListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskDetailListComponent implements TaskDetailListComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<TaskDetailListContract.View> provideBusLineContractProvider;

  private Provider<TaskDetailListPresenter> taskDetailListPresenterProvider;

  private MembersInjector<TaskDetailListFragment> taskDetailListFragmentMembersInjector;

  private DaggerTaskDetailListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, after build has checked both inputs. The order of assignments
   * matters: the presenter provider reads the view and ApiService provider fields, and the
   * injector reads the presenter provider. Moving a later assignment above an earlier one would
   * pass a null provider down the chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBusLineContractProvider =
        TaskDetailListModule_ProvideBusLineContractFactory.create(builder.taskDetailListModule);
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Copies the NetComponent reference when this factory is created, so setting a different
          // one on the same Builder afterwards does not reach this component.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public ApiService get() {
            // Asks the NetComponent again on every get(), with no caching at this level; a null
            // ApiService fails here with a NullPointerException carrying this message, before any
            // presenter is made.
            return Preconditions.checkNotNull(
                netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.taskDetailListPresenterProvider =
        TaskDetailListPresenter_Factory.create(
            provideBusLineContractProvider, getApiServiceProvider);
    this.taskDetailListFragmentMembersInjector =
        TaskDetailListFragment_MembersInjector.create(taskDetailListPresenterProvider);
  }

  /**
   * Hands the given fragment to the members injector, which sets its injected members using
   * presenters obtained from the presenter provider.
   */
  @Override
  public void inject(TaskDetailListFragment activity) {
    taskDetailListFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskDetailListModule taskDetailListModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory and the module is checked first. For example, calling build()
     * straight after builder() throws IllegalStateException naming TaskDetailListModule.
     */
    public TaskDetailListComponent build() {
      if (taskDetailListModule == null) {
        throw new IllegalStateException(
            TaskDetailListModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailListComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException instead of at build time. A
     * second call replaces the first value, and the Builder is returned for chaining.
     */
    public Builder taskDetailListModule(TaskDetailListModule taskDetailListModule) {
      this.taskDetailListModule = Preconditions.checkNotNull(taskDetailListModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
