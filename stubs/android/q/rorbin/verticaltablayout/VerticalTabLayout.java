// Stand-in for VerticalTabLayout: a vertical column of text tabs, each showing one fragment in a container.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.SimpleTabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalTabLayout extends LinearLayout {

    private final List<ITabView.TabTitle> titles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private List<? extends Fragment> fragments;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * One tab per adapter title; tab i shows fragments[i] in the container and hides the others.
     * The first tab starts selected.
     */
    public void setupWithFragment(FragmentManager manager, int containerResId,
                                  List<? extends Fragment> fragments, SimpleTabAdapter adapter) {
        this.fragmentManager = manager;
        this.fragments = fragments;
        removeAllViews();
        titles.clear();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            ITabView.TabTitle title = adapter.getTitle(i);
            titles.add(title);
            TextView tab = new TextView(getContext());
            tab.setText(title.getContent());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerResId, fragment);
        }
        transaction.commit();
        setTabSelected(0);
    }

    /**
     * Recolours the tab text only, while the library also moves its indicator to the selected tab.
     */
    private void setTabSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ITabView.TabTitle title = titles.get(i);
            ((TextView) getChildAt(i)).setTextColor(i == position ? title.getColorSelected() : title.getColorNormal());
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }
}
