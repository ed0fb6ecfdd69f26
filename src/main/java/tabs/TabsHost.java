package tabs;

import java.util.ArrayList;

/** A tabbed screen: one title and one page fragment per tab, in tab order. */
public interface TabsHost {
    ArrayList getTitles();

    ArrayList getFragments();
}
