// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an async result.
package ads2;

import java.util.concurrent.Future;

public interface AsyncResult<V> extends Future<V> {
}
