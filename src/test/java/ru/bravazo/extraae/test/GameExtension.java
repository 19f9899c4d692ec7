/*
 * Replays each JUnit test on a copy of its class, so that the test code sees game classes from the
 * launcher's class loader. JUnit's own calls to the test and to its @BeforeEach/@AfterEach methods
 * are all skipped, and any exception from the replayed calls becomes the test's result.
 */
package ru.bravazo.extraae.test;

import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Runs each test inside the game started once by Launch.start (as main does): the test class is loaded again through the
// game's class loader and the same-named method runs on a new instance of that copy, between its @BeforeEach/@AfterEach.
public class GameExtension implements InvocationInterceptor {
    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext ext) throws Throwable {
        // Skips the instance that JUnit loaded through its ordinary class loader; only the copy
        // runs.
        invocation.skip();
        Class<?> c = Class.forName(context.getTargetClass().getName(), true, Launch.start());
        var ctor = c.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object test = ctor.newInstance();
        for (Method m : annotated(c, BeforeEach.class)) call(test, m);
        try {
            // Looked up by name with no parameters among the class's own declared methods, so a
            // test that takes parameters or is inherited is not found.
            call(test, c.getDeclaredMethod(context.getExecutable().getName()));
        } finally {
            List<Method> after = annotated(c, AfterEach.class);
            // annotated lists superclass methods first; reversing the list makes the class's own
            // @AfterEach methods run before inherited ones.
            Collections.reverse(after);
            for (Method m : after) call(test, m);
        }
    }

    /**
     * Skipped because interceptTestMethod already runs these methods on the copy.
     */
    @Override
    public void interceptBeforeEachMethod(Invocation<Void> i, ReflectiveInvocationContext<Method> c, ExtensionContext e) { i.skip(); }

    @Override
    public void interceptAfterEachMethod(Invocation<Void> i, ReflectiveInvocationContext<Method> c, ExtensionContext e) { i.skip(); }

    private static List<Method> annotated(Class<?> c, Class<? extends Annotation> a) {
        List<Method> r = c.getSuperclass() == null ? new ArrayList<>() : annotated(c.getSuperclass(), a);
        for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(a)) r.add(m);
        return r;
    }

    private static void call(Object o, Method m) throws Throwable {
        m.setAccessible(true);
        try {
            m.invoke(o);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so that JUnit reports the assertion error itself.
            throw e.getCause();
        }
    }
}
