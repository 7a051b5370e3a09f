/*
 * Decides once, at class load, how interface default methods get invoked on an object and where
 * callbacks run. A VM named Dalvik gets AndroidPlatform; any other VM gets the base class with
 * private lookup enabled. invokeDefaultMethod builds a MethodHandles.Lookup, takes a special
 * handle to the interface's own implementation, binds it to the object and calls it with the
 * arguments.
 */
package retrofit2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public class DefaultMethodPlatform {
    public static final DefaultMethodPlatform platform =
            "Dalvik".equals(System.getProperty("java.vm.name"))
                    ? new DefaultMethodPlatform.AndroidPlatform()
                    : new DefaultMethodPlatform(true);

    public final boolean usePrivateLookup;

    @Nullable
    public final Constructor<MethodHandles.Lookup> lookupConstructor;

    public DefaultMethodPlatform(boolean usePrivateLookup) {
        this.usePrivateLookup = usePrivateLookup;
        Constructor<MethodHandles.Lookup> lookupConstructor = null;
        // The private Lookup(Class, int) constructor is opened so a lookup can act inside any
        // declaring interface. If the class or constructor is missing, the field stays null and
        // the public lookup is used instead.
        if (usePrivateLookup) {
            try {
                lookupConstructor =
                        MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                lookupConstructor.setAccessible(true);
            } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
            }
        }
        this.lookupConstructor = lookupConstructor;
    }

    @Nullable
    public Executor getCallbackExecutor() {
        // Null on a plain JVM; AndroidPlatform supplies a main-thread executor instead.
        return null;
    }

    @Nullable
    @IgnoreJRERequirement
    public Object invokeDefaultMethod(
            Method method, Class<?> declaringClass, Object object, Object... args)
            throws Throwable {
        final Constructor<MethodHandles.Lookup> lookupConstructor = this.lookupConstructor;
        // -1 sets every access-mode bit, giving the lookup private access in the declaring
        // interface, which unreflectSpecial needs to call the interface body rather than an
        // override.
        final MethodHandles.Lookup lookup =
                lookupConstructor != null
                        ? lookupConstructor.newInstance(declaringClass, -1)
                        : MethodHandles.lookup();
        return lookup
                .unreflectSpecial(method, declaringClass)
                .bindTo(object)
                .invokeWithArguments(args);
    }

    public static final class AndroidPlatform extends DefaultMethodPlatform {
        public AndroidPlatform() {
            // Example: SDK 23 skips the constructor lookup, while SDK 25 gets it but is still
            // refused in invokeDefaultMethod.
            super(Build.VERSION.SDK_INT >= 24);
        }

        @Override
        public Executor getCallbackExecutor() {
            return new MainThreadExecutor();
        }

        @Override
        @Nullable
        public Object invokeDefaultMethod(
                Method method, Class<?> declaringClass, Object object, Object... args)
                throws Throwable {
            if (Build.VERSION.SDK_INT < 26) {
                throw new UnsupportedOperationException(
                        "Calling default methods on API 24 and 25 is not supported");
            }
            return super.invokeDefaultMethod(method, declaringClass, object, args);
        }

        public static final class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                // post queues the task rather than running it, so even calls made on the main
                // thread run later, in submission order.
                handler.post(r);
            }
        }


    }
}
