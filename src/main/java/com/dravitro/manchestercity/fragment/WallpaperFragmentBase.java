/*
 * Base fragment that connects dependency injection to the fragment lifecycle. When attached, it
 * builds a context wrapper with FragmentComponentManager and then injects members once through
 * WallpaperFragmentGeneratedInjector. The overridden getContext and onGetLayoutInflater return
 * that wrapper rather than the host's context. View models are created through the
 * DefaultViewModelFactories fragment factory, and the component manager is made lazily and then
 * kept.
 */
package com.dravitro.manchestercity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class WallpaperFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created by attachContext on the first attach; it is never replaced after that.
     */
    private ContextWrapper componentContext;
    /**
     * Set from the host context along with the wrapper; it stays false before the first attach, so
     * getContext returns null then.
     */
    private boolean disableGetContextFix;
    /**
     * Marked volatile because getComponentManager reads it without the lock on its fast path.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the first injection, so repeated onAttach calls do not inject again.
     */
    private boolean injected;

    WallpaperFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    WallpaperFragmentBase() {
        injected = false;
    }

    private void attachContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment yields null unless the context fix is disabled; with it disabled,
        // the wrapper from the first attach is returned even after detaching.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            attachContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a wrapped context so layouts inflated through it use the
        // component's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Get the manager for the associated fragment component.
     */
    public final FragmentComponentManager getComponentManager() {
        // Checked once without the lock and again inside it, so concurrent first calls create only
        // one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to provide a custom
     * {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the member injected dependencies of this fragment to the generated component,
     * if this not already performed.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((WallpaperFragmentGeneratedInjector) generatedComponent())
                    .injectWallpaperFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the component instance that provides this object's dependencies.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if an earlier attach built the wrapper for another activity, which happens when
        // the fragment instance is reused across activities.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper is built first, so injection already sees the wrapped context from
        // getContext.
        attachContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The Context overload does not run the activity check; it only builds the wrapper once
        // and injects once.
        super.onAttach(context);
        attachContext();
        inject();
    }
}
