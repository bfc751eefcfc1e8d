// Stands in for in.workarounds.bundler.annotations.Utils of Bundler (runtime helper of the generated Bundler classes).
package in.workarounds.bundler.annotations;

import android.util.Log;

public class Utils {

    private Utils() {
    }

    /**
     * Returns value as V when it is an instance of className (type arguments such as
     * "java.util.ArrayList<...>" are ignored); otherwise, or when null, defaultValue.
     */
    @SuppressWarnings("unchecked")
    public static <V> V silentCast(String fieldName, Object value, String className, V defaultValue, String tag) {
        if (value == null) {
            return defaultValue;
        }
        int typeArgs = className.indexOf('<');
        String rawClassName = (typeArgs >= 0 ? className.substring(0, typeArgs) : className).trim();
        try {
            Class<?> type = Class.forName(rawClassName);
            if (type.isInstance(value)) {
                return (V) value;
            }
            Log.d(tag, fieldName + " is a " + value.getClass().getName() + ", not a " + className + "; using the default");
        } catch (ClassNotFoundException e) {
            Log.d(tag, fieldName + ": no class " + rawClassName + "; using the default", e);
        }
        return defaultValue;
    }
}
