/*
 * Builds the app's object graph as a chain of nested scopes: a root component for app-wide
 * singletons, then activity-retained, activity, fragment and view-model components. Each child is
 * made by a builder that checks its required seed object and holds references to its parents. Root
 * singletons (the ScopeProvider, an OkHttp client, Retrofit, the MediaService and three databases)
 * sit behind DoubleCheck-wrapped SwitchingProviders, which pick a factory by integer id and build
 * each object at most once. View models are built fresh on every request, from repositories that
 * share those singletons.
 */
package com.dravitro.manchestercity;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dravitro.manchestercity.activity.MainActivity;
import com.dravitro.manchestercity.api.MediaService;
import com.dravitro.manchestercity.data.music.MusicDatabase;
import com.dravitro.manchestercity.data.music.MusicRepository;
import com.dravitro.manchestercity.data.video.VideoDatabase;
import com.dravitro.manchestercity.data.video.VideoRepository;
import com.dravitro.manchestercity.data.wallpaper.WallpaperDatabase;
import com.dravitro.manchestercity.data.wallpaper.WallpaperRepository;
import com.dravitro.manchestercity.di.DispatcherProviderModule;
import com.dravitro.manchestercity.di.MusicApiProvider;
import com.dravitro.manchestercity.di.MusicDatabaseProvider;
import com.dravitro.manchestercity.di.OkHttpClientProvider;
import com.dravitro.manchestercity.di.RetrofitProvider;
import com.dravitro.manchestercity.di.VideoDatabaseProvider;
import com.dravitro.manchestercity.di.WallpaperDatabaseProvider;
import com.dravitro.manchestercity.fragment.GifFragment;
import com.dravitro.manchestercity.fragment.GifFragmentMembersInjector;
import com.dravitro.manchestercity.fragment.MusicFragment;
import com.dravitro.manchestercity.fragment.VideoFragment;
import com.dravitro.manchestercity.fragment.WallpaperFragment;
import com.dravitro.manchestercity.util.ScopeProvider;
import com.dravitro.manchestercity.viewmodel.ImageViewModel;
import com.dravitro.manchestercity.viewmodel.ImageViewModelKey;
import com.dravitro.manchestercity.viewmodel.MusicViewModel;
import com.dravitro.manchestercity.viewmodel.MusicViewModelKey;
import com.dravitro.manchestercity.viewmodel.VideoViewModel;
import com.dravitro.manchestercity.viewmodel.VideoViewModelKey;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent extends HiltBaseFragmentInjected {
  /**
   * Kept after construction so the three database factories and the activity's view-model factory
   * can take the Application out of it later.
   */
  private final ApplicationContextModule appModule;

  /**
   * Passed into every provider and child builder so they call back into this instance's factory
   * methods and cached providers.
   */
  private final DaggerAppComponent selfComponent = this;

  /**
   * Holds the single ScopeProvider; the fragment component reads it when it fills in a
   * GifFragment.
   */
  private Provider<ScopeProvider> repoProvider;

  /**
   * These seven providers are null until initialize runs in the constructor, so nothing may call
   * get on them before construction finishes.
   */
  private Provider<OkHttpClient> okHttpProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * All three repositories read this one provider, so music, video and wallpaper data share a
   * single MediaService instance.
   */
  private Provider<MediaService> mediaServiceProvider;

  private Provider<WallpaperDatabase> wallpaperDbProvider;

  private Provider<MusicDatabase> musicDbProvider;

  private Provider<VideoDatabase> videoDbProvider;

  /**
   * initialize must run here: the providers read sibling fields lazily, and every field has to be
   * set before any child component or caller asks for an object.
   */
  private DaggerAppComponent(ApplicationContextModule appModule) {
    this.appModule = appModule;
    initialize(appModule);
  }

  /**
   * Builds the MediaService from the cached Retrofit, so the first call also creates Retrofit and
   * the OkHttp client behind it; it is only reached through mediaServiceProvider, which caches the
   * result.
   */
  private MediaService provideRepository() {
    return MusicApiProvider.provideMusicApi(retrofitProvider.get());
  }

  /**
   * The only way to create the root; HiltMyApp calls it from its component supplier.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule appModule) {
    // The order of assignment doesn't matter, because a SwitchingProvider reads sibling fields
    // only when get is called. Example: the first mediaServiceProvider.get() runs id 1, which
    // calls retrofitProvider.get() (id 2), which calls okHttpProvider.get() (id 3); DoubleCheck
    // stores each result, so later calls return the same three objects without rerunning any
    // factory.
    this.repoProvider = DoubleCheck.provider(new SwitchingProvider<ScopeProvider>(selfComponent, 0));
    this.okHttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(selfComponent, 3));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(selfComponent, 2));
    this.mediaServiceProvider = DoubleCheck.provider(new SwitchingProvider<MediaService>(selfComponent, 1));
    // Each database has its own id and cache, and each is opened from the Application held in
    // appModule.
    this.wallpaperDbProvider = DoubleCheck.provider(new SwitchingProvider<WallpaperDatabase>(selfComponent, 4));
    this.musicDbProvider = DoubleCheck.provider(new SwitchingProvider<MusicDatabase>(selfComponent, 5));
    this.videoDbProvider = DoubleCheck.provider(new SwitchingProvider<VideoDatabase>(selfComponent, 6));
  }

  /**
   * Builds a new database every time it runs; musicDbProvider's DoubleCheck is what limits this to
   * once per root component.
   */
  private MusicDatabase provideMusicDatabase() {
    return MusicDatabaseProvider.provideMusicDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule));
  }

  /**
   * Reads the cached client, so every Retrofit-backed service here goes through one OkHttpClient.
   */
  private Retrofit provideRetrofit() {
    return RetrofitProvider.provideRetrofit(okHttpProvider.get());
  }

  private VideoDatabase provideVideoDatabase() {
    return VideoDatabaseProvider.provideVideoDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule));
  }

  private WallpaperDatabase provideWallpaperDatabase() {
    return WallpaperDatabaseProvider.provideWallpaperDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule));
  }

  /**
   * Called from HiltMyApp.onCreate; it sets no fields on the app.
   */
  @Override
  public void injectApp(MyApp app) {
  }

  /**
   * Every call returns a new builder, and so a new retained component, which still shares this
   * root's singletons.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(selfComponent);
  }

  /**
   * The empty set supplies no value for the fragment getContext flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * One class serves all seven root bindings: the id stored at construction chooses which factory
   * get runs, and the ids must match the ones given in initialize.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent component;

    private final int id;

    SwitchingProvider(DaggerAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The unchecked cast trusts that the id matches the type argument chosen in initialize; a
      // mismatch would surface only where the caller uses the result, as a ClassCastException.
      switch (id) {
        case 0:
        // The ScopeProvider and, below, the OkHttpClient need no other bindings, so their static
        // factories are called directly instead of through a component method.
        return (T) DispatcherProviderModule.provideDispatcherProvider();

        case 1:
        return (T) component.provideRepository();

        case 2: // retrofit2.Retrofit
        return (T) component.provideRetrofit();

        case 3: // okhttp3.OkHttpClient
        return (T) OkHttpClientProvider.provideOkHttpClient();

        case 4: // com.dravitro.manchestercity.data.wallpaper.WallpaperDatabase 
        return (T) component.provideWallpaperDatabase();

        case 5: // com.dravitro.manchestercity.data.music.MusicDatabase 
        return (T) component.provideMusicDatabase();

        case 6: // com.dravitro.manchestercity.data.video.VideoDatabase 
        return (T) component.provideVideoDatabase();

        // Only ids 0 to 6 are assigned in initialize; any other value fails at once with the id in
        // the error.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * build fails unless applicationModule was called first.
   */
  public static final class Builder {
    private ApplicationContextModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationModule) {
      // A null module is rejected here, when it is set, rather than later in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public HiltBaseFragmentInjected build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new DaggerAppComponent(applicationModule);
    }
  }

  /**
   * A fresh instance goes into each view-model factory made by ActivityComponentImpl; build fails
   * unless savedStateHandle was called with a non-null handle first.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public HiltBaseViewModel build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each build makes a new view-model component, so view models from different builds share
      // only the root singletons.
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Its providers are not wrapped in DoubleCheck, so every get constructs a new view model
   * together with a new repository.
   */
  private static final class ViewModelComponentImpl extends HiltBaseViewModel {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl selfComponent = this;

    private Provider<ImageViewModel> imageViewModelProvider;

    private Provider<MusicViewModel> musicViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private ViewModelComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      initialize(savedStateHandleParam);

    }

    /**
     * ImageViewModel is given the wallpaper repository.
     */
    private ImageViewModel createImageViewModel() {
      return new ImageViewModel(createWallpaperDataSource());
    }

    /**
     * Creates a new repository per call, but its MediaService and MusicDatabase come from the
     * root's cached providers, so all music repositories share them; the video and wallpaper
     * factories below follow the same pattern.
     */
    private MusicRepository createMusicDataSource() {
      return new MusicRepository(appComponent.mediaServiceProvider.get(), appComponent.musicDbProvider.get());
    }

    private MusicViewModel createMusicViewModel() {
      return new MusicViewModel(createMusicDataSource());
    }

    private VideoRepository createVideoDataSource() {
      return new VideoRepository(appComponent.mediaServiceProvider.get(), appComponent.videoDbProvider.get());
    }

    private VideoViewModel createVideoViewModel() {
      return new VideoViewModel(createVideoDataSource());
    }

    private WallpaperRepository createWallpaperDataSource() {
      return new WallpaperRepository(appComponent.mediaServiceProvider.get(), appComponent.wallpaperDbProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 2 must match the cases in ViewModelSwitchingProvider.get.
      this.imageViewModelProvider = new ViewModelSwitchingProvider<ImageViewModel>(appComponent, activityRetainedComponentImpl, selfComponent, 0);
      this.musicViewModelProvider = new ViewModelSwitchingProvider<MusicViewModel>(appComponent, activityRetainedComponentImpl, selfComponent, 1);
      this.videoViewModelProvider = new ViewModelSwitchingProvider<VideoViewModel>(appComponent, activityRetainedComponentImpl, selfComponent, 2);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keyed by fully qualified class name; the raw Provider casts let typed providers sit in a
      // map of Provider<ViewModel>. Example: looking up the MusicViewModel class name returns
      // musicViewModelProvider, whose get runs id 1 and so createMusicViewModel.
      return com.google.common.collect.ImmutableMap.<String, Provider<ViewModel>>of("com.dravitro.manchestercity.viewmodel.ImageViewModel", (Provider) imageViewModelProvider, "com.dravitro.manchestercity.viewmodel.MusicViewModel", (Provider) musicViewModelProvider, "com.dravitro.manchestercity.viewmodel.VideoViewModel", (Provider) videoViewModelProvider);
    }

    /**
     * Same id-switching scheme as the root's SwitchingProvider, but it dispatches to the owning
     * view-model component's factory methods.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelSwitchingProvider(DaggerAppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dravitro.manchestercity.viewmodel.ImageViewModel 
          return (T) viewModelComponentImpl.createImageViewModel();

          case 1: // com.dravitro.manchestercity.viewmodel.MusicViewModel 
          return (T) viewModelComponentImpl.createMusicViewModel();

          case 2: // com.dravitro.manchestercity.viewmodel.VideoViewModel 
          return (T) viewModelComponentImpl.createVideoViewModel();

          // Any id other than 0, 1 or 2 fails at once.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs no seed object, so build always succeeds and returns a new retained component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final DaggerAppComponent appComponent;

    private ActivityRetainedComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HiltBaseActivityRetained build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Parent of the activity components and view-model components built from it; it keeps one
   * lifecycle object for as long as it lives.
   */
  private static final class ActivityRetainedComponentImpl extends HiltBaseActivityRetained {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl selfComponent = this;

    /**
     * Raw Provider type; getActivityRetainedLifecycle casts the result back to
     * ActivityRetainedLifecycle.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes repeated getActivityRetainedLifecycle calls return the same lifecycle
      // instance.
      this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<Object>(appComponent, selfComponent, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder, but every activity component built from it shares this
      // retained component and its lifecycle.
      return new ActivityComponentBuilder(appComponent, selfComponent);
    }

    /**
     * Only id 0, the retained lifecycle, is defined; any other id fails.
     */
    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;

      private final ActivityRetainedComponentImpl componentImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(DaggerAppComponent appComponent,
          ActivityRetainedComponentImpl componentImpl, int id) {
        this.appComponent = appComponent;
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * build fails unless activity was called first with a non-null Activity.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public HiltBaseActivity build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * The Activity passed to the constructor is not stored; the component keeps only its parent
   * references.
   */
  private static final class ActivityComponentImpl extends HiltBaseActivity {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl selfComponent = this;

    private ActivityComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes itself in so fragment components can reach this activity's view-model factory.
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, selfComponent);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Builds a new factory on each call from the Application, the view-model key set and a fresh
     * ViewModelComponentBuilder tied to this activity's retained component, so view models made
     * through it get a view-model component whose parents are that retained component and the
     * root.
     */
    public DefaultViewModelFactories.InternalFactoryFactory createHiltViewModelFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    public Set<String> getViewModelKeys() {
      // ImmutableSet.of drops duplicates, so if two key classes returned the same string the set
      // would hold fewer than three entries.
      return ImmutableSet.of(ImageViewModelKey.getKey(), MusicViewModelKey.getKey(), VideoViewModelKey.getKey());
    }
  }

  /**
   * build fails unless fragment was called first with a non-null Fragment.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public HiltBaseFragment build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * The Fragment passed to the constructor is not stored; only the parent component references are
   * kept.
   */
  private static final class FragmentComponentImpl extends HiltBaseFragment {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl selfComponent = this;

    private FragmentComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse their activity's factory creation, so their view models are resolved with
      // the same keys and the same retained component as the activity.
      return activityComponentImpl.createHiltViewModelFactory();
    }

    @Override
    public void injectMusicFragment(MusicFragment musicFragment) {
    }

    @Override
    public void injectVideoFragment(VideoFragment videoFragment) {
    }

    @Override
    public void injectWallpaperFragment(WallpaperFragment wallpaperFragment) {
    }

    /**
     * GifFragment is the only fragment here with a member set by injection; the music, video and
     * wallpaper inject methods above set nothing.
     */
    @Override
    public void injectGifFragment(GifFragment gifFragment) {
      injectGifHelper(gifFragment);
    }

    private GifFragment injectGifHelper(GifFragment instance) {
      // repoProvider returns the root's single cached ScopeProvider, so every GifFragment receives
      // the same instance.
      GifFragmentMembersInjector.injectMembers(instance, appComponent.repoProvider.get());
      return instance;
    }
  }
}
