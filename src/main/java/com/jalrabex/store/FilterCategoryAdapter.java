// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import com.jalrabex.store.models.DataModelCategory;

public class FilterCategoryAdapter extends BaseExpandableListAdapter {
    public FilterCategoryAdapter(Context context, DataModelCategory data) {
    }
    public int getGroupCount() { return 0; }
    public int getChildrenCount(int g) { return 0; }
    public Object getGroup(int g) { return null; }
    public Object getChild(int g, int c) { return null; }
    public long getGroupId(int g) { return g; }
    public long getChildId(int g, int c) { return c; }
    public boolean hasStableIds() { return false; }
    public View getGroupView(int g, boolean e, View v, ViewGroup p) { return null; }
    public View getChildView(int g, int c, boolean l, View v, ViewGroup p) { return null; }
    public boolean isChildSelectable(int g, int c) { return true; }
}
