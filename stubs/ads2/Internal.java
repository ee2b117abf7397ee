// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the marker of internal classes.
package ads2;

import java.lang.annotation.Documented;

@Documented
public @interface Internal {
}
