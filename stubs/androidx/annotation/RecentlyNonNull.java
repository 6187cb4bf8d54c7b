// Stand-in for the SDK android.jar's nullness annotation (the platform jar is not on this build's path).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
