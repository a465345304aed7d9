package com.fentalix.gotmobi;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import stubs.backend.BackendServer;

/**
 * Robolectric with the backend stand-in: the server starts once, before any Application is made,
 * and its package stays out of the sandbox, so tests and app share one server. Each test gets a new
 * Application, so what the app keeps in statics across it is dropped before each test: lifecycle's
 * AndroidViewModelFactory (holds the first Application) and the default EventBus (holds the
 * subscribers of earlier tests' screens).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendServer.shared();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        clearStatic(sandbox.bootstrappedClass(ViewModelProvider.AndroidViewModelFactory.class), "sInstance");
        clearStatic(sandbox.bootstrappedClass(EventBus.class), "defaultInstance");
    }

    private static void clearStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.backend")
                .build();
    }
}
