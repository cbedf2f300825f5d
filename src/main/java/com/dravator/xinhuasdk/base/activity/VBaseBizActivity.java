/*
 * Finds the view binding class from the subclass's generic type arguments and inflates it by
 * reflection before the MVP base runs onCreate. bindContentView then uses the binding root, and
 * initWidget stores whatever getEmptyLoad returns, which is null unless overridden.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.j.LifecycleCallbacks;
import com.dravator.xinhuasdk.widget.load.core.EmptyLoadLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * View Binding activity with a presenter: the binding named in the subclass's type arguments is
 * inflated by reflection, then the content view is bound and the empty/loading layout made.
 */
public abstract class VBaseBizActivity<VB extends ViewBinding, P extends LifecycleCallbacks> extends BaseMvpActivity<P> {

    protected VB binding;
    protected EmptyLoadLayout emptyLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before super.onCreate, because that call runs bindContentView,
        // which reads binding.getRoot().
        binding = inflateBinding(getClass());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindContentView() {
        setContentView(binding.getRoot());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        emptyLoad = getEmptyLoad();
    }

    protected EmptyLoadLayout getEmptyLoad() {
        return null;
    }

    protected void onClickEmptyLayout() {
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(Class<?> clazz) {
        // Walks upward from the runtime class. Example: an activity declared as extending
        // VBaseBizActivity<ActivityLoginBinding, LoginPresenter> has a parameterized superclass
        // whose first argument is a ViewBinding class, so that class's static
        // inflate(LayoutInflater) is called. A type variable such as VB is not a Class, so a level
        // that only passes VB on is skipped.
        for (; clazz != null; clazz = clazz.getSuperclass()) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class)
                                    .invoke(null, getLayoutInflater());
                        } catch (ReflectiveOperationException e) {
                            // A missing or failing inflate method ends here, and having no
                            // ViewBinding argument anywhere ends below; both throw
                            // IllegalStateException.
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("No ViewBinding type argument on " + getClass());
    }
}
