package com.dravitro.manchestercity;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0;
import androidx.lifecycle.q0;

import com.dravitro.manchestercity.activity.MainActivity;
import com.dravitro.manchestercity.api.MediaService;
import com.dravitro.manchestercity.data.music.MusicDatabase;
import com.dravitro.manchestercity.data.music.MusicRepository;
import com.dravitro.manchestercity.data.video.VideoDatabase;
import com.dravitro.manchestercity.data.video.VideoRepository;
import com.dravitro.manchestercity.data.wallpaper.WallpaperDatabase;
import com.dravitro.manchestercity.data.wallpaper.WallpaperRepository;
import com.dravitro.manchestercity.di.DispatcherProviderModule_ProvideDispatcherProviderFactory;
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

import d.e.c.b.s0;

import j.z;

import java.util.Map;
import java.util.Set;

import m.u;

/**
 * Application-level component; holds singleton providers and creates child components for retained
 * activities, activities, fragments and view models.
 */
public final class DaggerAppComponent extends HiltBaseFragmentInjected {
  private final e.a.b.e.e.a appModule;

  /**
   * Passed to providers so they can call back into this component's factory methods.
   */
  private final DaggerAppComponent selfComponent = this;

  private h.a.a<ScopeProvider> repoProvider;

  private h.a.a<z> okHttpProvider;

  private h.a.a<u> retrofitProvider;

  private h.a.a<MediaService> localRepoProvider;

  private h.a.a<WallpaperDatabase> wallpaperDbProvider;

  private h.a.a<MusicDatabase> musicDbProvider;

  private h.a.a<VideoDatabase> videoDbProvider;

  private DaggerAppComponent(e.a.b.e.e.a appModule) {
    this.appModule = appModule;
    initialize(appModule);
  }

  private MediaService provideRepository() {
    // Built from the shared Retrofit instance, so all media calls reuse one HTTP client.
    return MusicApiProvider.provideMusicApi(retrofitProvider.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final e.a.b.e.e.a appModule) {
    this.repoProvider = e.b.a.a(new SwitchingProvider<ScopeProvider>(selfComponent, 0));
    // Retrofit (id 2) reads okHttpProvider, and MediaService (id 1) reads retrofitProvider, so
    // both are assigned here before they are ever resolved.
    this.okHttpProvider = e.b.a.a(new SwitchingProvider<z>(selfComponent, 3));
    this.retrofitProvider = e.b.a.a(new SwitchingProvider<u>(selfComponent, 2));
    this.localRepoProvider = e.b.a.a(new SwitchingProvider<MediaService>(selfComponent, 1));
    this.wallpaperDbProvider = e.b.a.a(new SwitchingProvider<WallpaperDatabase>(selfComponent, 4));
    this.musicDbProvider = e.b.a.a(new SwitchingProvider<MusicDatabase>(selfComponent, 5));
    this.videoDbProvider = e.b.a.a(new SwitchingProvider<VideoDatabase>(selfComponent, 6));
  }

  private MusicDatabase provideMusicDatabase() {
    // The three databases are all built from the same context taken from the application module.
    return MusicDatabaseProvider.provideMusicDatabase(e.a.b.e.e.b_2.a(appModule));
  }

  private u provideRetrofit() {
    return RetrofitProvider.provideRetrofit(okHttpProvider.get());
  }

  private VideoDatabase provideVideoDatabase() {
    return VideoDatabaseProvider.provideVideoDatabase(e.a.b.e.e.b_2.a(appModule));
  }

  private WallpaperDatabase provideWallpaperDatabase() {
    return WallpaperDatabaseProvider.provideWallpaperDatabase(e.a.b.e.e.b_2.a(appModule));
  }

  @Override
  public void injectApp(MyApp app) {
  }

  @Override
  public e.a.b.e.c.b_2 c() {
    return new ActivityRetainedComponentBuilder(selfComponent);
  }

  @Override
  public Set<Boolean> b() {
    // No flags are contributed, so the returned set is empty.
    return s0.x();
  }

  /**
   * One class serves every app-level binding; the id chooses what get builds, and an unknown id
   * throws AssertionError.
   */
  private static final class SwitchingProvider<T> implements h.a.a<T> {
    private final DaggerAppComponent component;

    private final int id;

    SwitchingProvider(DaggerAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0:
        return (T) DispatcherProviderModule_ProvideDispatcherProviderFactory.provideDispatcherProvider();

        case 1:
        return (T) component.provideRepository();

        case 2: // m.u 
        return (T) component.provideRetrofit();

        case 3: // j.z 
        return (T) OkHttpClientProvider.provideOkHttpClient();

        case 4: // com.dravitro.manchestercity.data.wallpaper.WallpaperDatabase 
        return (T) component.provideWallpaperDatabase();

        case 5: // com.dravitro.manchestercity.data.music.MusicDatabase 
        return (T) component.provideMusicDatabase();

        case 6: // com.dravitro.manchestercity.data.video.VideoDatabase 
        return (T) component.provideVideoDatabase();

        default: throw new AssertionError(id);
      }
    }
  }

  public static final class Builder {
    private e.a.b.e.e.a applicationModule;

    private Builder() {
    }

    public Builder applicationModule(e.a.b.e.e.a applicationModule) {
      // Null is rejected here rather than deferred to build.
      this.applicationModule = e.b.b_2.b(applicationModule);
      return this;
    }

    public HiltBaseFragmentInjected build() {
      // Fails fast if applicationModule was never set.
      e.b.b_2.a(applicationModule, e.a.b.e.e.a.class);
      return new DaggerAppComponent(applicationModule);
    }
  }

  /**
   * Needs a saved-state handle before a view model component can be built.
   */
  private static final class ViewModelComponentBuilder implements e.a.b.e.c.d_2 {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private n0 savedStateHandle;

    private ViewModelComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder b(n0 handle) {
      this.savedStateHandle = e.b.b_2.b(handle);
      return this;
    }

    @Override
    public HiltBaseViewModel a() {
      // Building without a handle fails at this check.
      e.b.b_2.a(savedStateHandle, n0.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Per-view-model component; its repositories get fresh instances on each create call but share
   * the app-level API and database providers.
   */
  private static final class ViewModelComponentImpl extends HiltBaseViewModel {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl selfComponent = this;

    private h.a.a<ImageViewModel> imageViewModelProvider;

    private h.a.a<MusicViewModel> musicViewModelProvider;

    private h.a.a<VideoViewModel> videoViewModelProvider;

    private ViewModelComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, n0 savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      initialize(savedStateHandleParam);

    }

    private ImageViewModel createImageViewModel() {
      return new ImageViewModel(createWallpaperDataSource());
    }

    private MusicRepository createMusicDataSource() {
      return new MusicRepository(appComponent.localRepoProvider.get(), appComponent.musicDbProvider.get());
    }

    private MusicViewModel createMusicViewModel() {
      return new MusicViewModel(createMusicDataSource());
    }

    private VideoRepository createVideoDataSource() {
      return new VideoRepository(appComponent.localRepoProvider.get(), appComponent.videoDbProvider.get());
    }

    private VideoViewModel createVideoViewModel() {
      return new VideoViewModel(createVideoDataSource());
    }

    private WallpaperRepository createWallpaperDataSource() {
      return new WallpaperRepository(appComponent.localRepoProvider.get(), appComponent.wallpaperDbProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final n0 savedStateHandleParam) {
      // These providers are not wrapped, so every get creates a new view model.
      this.imageViewModelProvider = new ViewModelSwitchingProvider<ImageViewModel>(appComponent, activityRetainedComponentImpl, selfComponent, 0);
      this.musicViewModelProvider = new ViewModelSwitchingProvider<MusicViewModel>(appComponent, activityRetainedComponentImpl, selfComponent, 1);
      this.videoViewModelProvider = new ViewModelSwitchingProvider<VideoViewModel>(appComponent, activityRetainedComponentImpl, selfComponent, 2);
    }

    @Override
    public Map<String, h.a.a<q0>> a() {
      // Keys are fully qualified class names; they must match getViewModelKeys or the factory
      // cannot find a provider.
      return d.e.c.b.n0.o("com.dravitro.manchestercity.viewmodel.ImageViewModel", imageViewModelProvider, "com.dravitro.manchestercity.viewmodel.MusicViewModel", musicViewModelProvider, "com.dravitro.manchestercity.viewmodel.VideoViewModel", videoViewModelProvider);
    }

    private static final class ViewModelSwitchingProvider<T> implements h.a.a<T> {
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

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Each call to a makes a new retained component with its own lifecycle provider.
   */
  private static final class ActivityRetainedComponentBuilder implements e.a.b.e.c.b_2 {
    private final DaggerAppComponent appComponent;

    private ActivityRetainedComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HiltBaseActivityRetained a() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  private static final class ActivityRetainedComponentImpl extends HiltBaseActivityRetained {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl selfComponent = this;

    private h.a.a lifecycleProvider;

    private ActivityRetainedComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped so the same lifecycle object is returned for the lifetime of this retained
      // component.
      this.lifecycleProvider = e.b.a.a(new ActivityRetainedSwitchingProvider<Object>(appComponent, selfComponent, 0));
    }

    @Override
    public e.a.b.a a() {
      // Cast relies on provider id 0 returning an e.a.b.a.
      return (e.a.b.a) lifecycleProvider.get();
    }

    @Override
    public e.a.b.e.c.a b() {
      return new ActivityComponentBuilder(appComponent, selfComponent);
    }

    private static final class ActivityRetainedSwitchingProvider<T> implements h.a.a<T> {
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
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires the activity to be set before a is called.
   */
  private static final class ActivityComponentBuilder implements e.a.b.e.c.a {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder b(Activity activityParam) {
      this.activity = e.b.b_2.b(activityParam);
      return this;
    }

    @Override
    public HiltBaseActivity a() {
      e.b.b_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  private static final class ActivityComponentImpl extends HiltBaseActivity {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl selfComponent = this;

    /**
     * The activity parameter is not kept; nothing here is injected from it.
     */
    private ActivityComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

    }

    @Override
    public e.a.b.e.c.c_2 b() {
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, selfComponent);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * A new factory and a new view model component builder are made on each call.
     */
    public e.a.b.e.d.a.b_2 createHiltViewModelFactory() {
      return e.a.b.e.d.b_2.a(e.a.b.e.e.b_2.a(appComponent.appModule), getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    public Set<String> getViewModelKeys() {
      // Must list the same classes as the map returned by ViewModelComponentImpl.a.
      return s0.A(ImageViewModelKey.getKey(), MusicViewModelKey.getKey(), VideoViewModelKey.getKey());
    }
  }

  private static final class FragmentComponentBuilder implements e.a.b.e.c.c_2 {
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
    public FragmentComponentBuilder b(Fragment fragmentParam) {
      this.fragment = e.b.b_2.b(fragmentParam);
      return this;
    }

    @Override
    public HiltBaseFragment a() {
      e.b.b_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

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

    /**
     * Fragments reuse the activity's factory creation, so view models are resolved from the same
     * key set.
     */
    @Override
    public e.a.b.e.d.a.b_2 b() {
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

    @Override
    public void injectGifFragment(GifFragment gifFragment) {
      injectGifHelper(gifFragment);
    }

    private GifFragment injectGifHelper(GifFragment instance) {
      // The ScopeProvider is held by a wrapped provider, so every GifFragment receives the same
      // instance.
      GifFragmentMembersInjector.injectMembers(instance, appComponent.repoProvider.get());
      return instance;
    }
  }
}
