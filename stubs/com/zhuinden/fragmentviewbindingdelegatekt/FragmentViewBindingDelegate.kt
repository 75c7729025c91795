// Stand-in for fragmentviewbindingdelegate-kt 1.0.0 (not served): `by viewBinding(X::bind)` binds the fragment's view
// on first use and drops the binding when the fragment's view is destroyed.
package com.zhuinden.fragmentviewbindingdelegatekt

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // Throws while the fragment has no view, as the real delegate does.
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        val created = viewBindingFactory(thisRef.requireView())
        if (viewLifecycle.currentState == Lifecycle.State.DESTROYED) {
            return created
        }
        binding = created
        viewLifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        return created
    }
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(viewBindingFactory)
