// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: its compact map (SimpleArrayMap); a HashMap
// does the same job here.
package collection;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
}
