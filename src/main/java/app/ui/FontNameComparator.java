/*
 * Sorts font asset paths by file name, ignoring case and removing every occurrence of fonts/ and
 * fonts2/ first.
 */
package app.ui;

import java.util.Comparator;

public final class FontNameComparator implements Comparator  {
    public final int compare(Object obj, Object obj2) {
        String first = ((String) obj).replace("fonts/", "").replace("fonts2/", "");
        String second = ((String) obj2).replace("fonts/", "").replace("fonts2/", "");
        return first.compareToIgnoreCase(second);
    }
}
