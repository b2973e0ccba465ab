/*
 * Forwards each proxied call to one DialogHolder instance, finding the method again by name and
 * parameter types in the target's class loader.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import dialogs.DialogHolder;

/**
 * Reflective invocation handler which invokes any method call reflectively on the
 * implementation object.
 */
public final class ReflectiveInvocationHandler implements InvocationHandler {

    public final Object target;

    public ReflectiveInvocationHandler(DialogHolder target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object obj = this.target;
        ClassLoader classLoader = obj.getClass().getClassLoader();
        try {
            // Loading the declaring class through the target's loader lets the lookup succeed even
            // when the proxy's interface came from another loader; true forces the class to be
            // initialized.
            Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class[] parameterTypes = method.getParameterTypes();
            return cls.getDeclaredMethod(method.getName(), parameterTypes).invoke(obj, args);
        } catch (InvocationTargetException e) {
            // Exceptions the target threw are unwrapped, so callers see the original exception
            // rather than InvocationTargetException.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
