package com.fentalix.gotmobi;

import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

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
 * AndroidViewModelFactory (holds the first Application), the default EventBus (holds the
 * subscribers of earlier tests' screens) and material's SnackbarManager (holds a Snackbar whose
 * timeout went with the earlier test's looper, so no later one would show).
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        // No test and no start may reach a host outside this machine (the code names some, e.g. for
        // sticker images): every other host is sent to a closed local port.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendServer.shared();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        clearStatic(sandbox.bootstrappedClass(ViewModelProvider.AndroidViewModelFactory.class), "sInstance");
        clearStatic(sandbox.bootstrappedClass(EventBus.class), "defaultInstance");
        clearStatic(sandbox.getRobolectricClassLoader()
                .loadClass("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
    }

    /**
     * Lets the stand-in answer the app's last calls, and stay quiet a moment, before the test's
     * looper is reset: an answer that came later would run its screen's code (a Snackbar, an
     * event) in the next test.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        long end = System.currentTimeMillis() + 5000;
        try {
            do {
                Thread.sleep(50);
            } while (BackendServer.shared().quietMillis() < 150 && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        super.afterTest(method, bootstrappedMethod);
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
