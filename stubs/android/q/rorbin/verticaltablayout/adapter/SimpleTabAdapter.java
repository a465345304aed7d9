// Stand-in for VerticalTabLayout's SimpleTabAdapter: the number of tabs and each tab's title.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public abstract class SimpleTabAdapter {

    public abstract int getCount();

    public abstract ITabView.TabTitle getTitle(int position);
}
