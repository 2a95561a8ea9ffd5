/*
 * Switches the app's or the device's locale from a short language code. buildLocale maps the code
 * and a country to a Locale; applyLanguage puts it into the JVM default and the given Resources,
 * while changeSystemLanguage pushes it into the system configuration through reflection and
 * reports the outcome as a boolean.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.reflect.Method;
import java.util.Locale;

import log.LogDelegate;

public final class LanguageUtils {
    public static void applyLanguage(String str, Resources resources, Context context) {
        Configuration configuration = resources.getConfiguration();
        // The country comes from the current default locale, so it has to be read before
        // setDefault replaces that locale.
        Locale locale = buildLocale(str, Locale.getDefault().getCountry());
        Locale.setDefault(locale);
        configuration.locale = locale;
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, null);
        new Resources(context.getAssets(), null, configuration);
    }

    /**
     * Any failure in the reflective lookups or calls, including a missing class, method or field,
     * is caught, logged and returned as false.
     */
    public static boolean changeSystemLanguage(String str, String country) {
        try {
            Locale buildLocale = buildLocale(str, country);
            Class cls = Class.forName("android.app.ActivityManagerNative");
            Method method = cls.getMethod("getDefault", new Class[0]);
            Method method2 = cls.getMethod("getConfiguration", new Class[0]);
            Method method3 = cls.getMethod("updateConfiguration", new Class[]{Configuration.class});
            method.setAccessible(true);
            method2.setAccessible(true);
            method3.setAccessible(true);
            // getDefault is static, so the receiver passed to invoke is ignored.
            Object invoke = method.invoke(cls, new Object[0]);
            Configuration configuration = (Configuration) method2.invoke(invoke, new Object[0]);
            Configuration.class.getField("userSetLocale").setBoolean(configuration, true);
            configuration.locale = buildLocale;
            configuration.setLocale(buildLocale);
            method3.invoke(invoke, new Object[]{configuration});
            StringBuilder g = new StringBuilder("SUCCESS changeSystemLanguage(");
            g.append(str);
            g.append(") OK");
            LogDelegate.INSTANCE.error(g.toString());
            return true;
        } catch (Exception exception) {
            LogDelegate logDelegate = LogDelegate.INSTANCE;
            StringBuilder g2 = new StringBuilder("ERROR changeSystemLanguage(");
            g2.append(str);
            g2.append(") KO");
            logDelegate.logWarning(g2.toString(), exception);
            return false;
        }
    }

    private static Locale buildLocale(String str, String country) {
        if ("FL".equalsIgnoreCase(str)) {
            return new Locale("nl", "BE");
        }
        // Because && binds tighter than ||, this is ("FR" with country "BE") or "BE" alone; ("fr",
        // "be") gives fr_BE, while ("fr", "FR") falls through to fr_FR.
        if ("FR".equalsIgnoreCase(str) && "BE".equalsIgnoreCase(country) || "BE".equalsIgnoreCase(str)) {
            return new Locale("fr", "BE");
        }
        if ("NL".equalsIgnoreCase(str)) {
            return new Locale("nl", "NL");
        }
        // Any other code keeps its text: ("DE", "at") gives de_AT; a null code or country reaching
        // this line throws NullPointerException, which only changeSystemLanguage catches.
        return new Locale(str.toLowerCase(), country.toUpperCase());
    }
}
