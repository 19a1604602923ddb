/*
 * Holds three reflected Method handles in a Cache. notOnJava9 is the cache with all handles null,
 * and the static cache field stays null until something assigns it.
 */
package f1;

import java.lang.reflect.Method;

public final class ModuleNameRetriever {
    public static final Cache notOnJava9 = new Cache(null, null, null);
    public static Cache cache;

    public static final class Cache {
        public final Method getModuleMethod;
        public final Method getDescriptorMethod;
        public final Method nameMethod;

        public Cache(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.nameMethod = nameMethod;
        }
    }
}
