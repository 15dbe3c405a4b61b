/*
 * Feeds an expandable list from one DataModelCategory. Groups are the entries of getData, and each
 * group's children are its getSubcat list; both are read fresh on every call rather than copied.
 * Group and child rows both go through row, which reuses a recycled view when one is given and
 * writes the name through MyConfig.capitalizeWord.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalrabex.store.models.CategoryModel;
import com.jalrabex.store.models.DataModelCategory;
import com.jalrabex.store.models.SubCategoryModel;

/**
 * Categories as groups and their subcategories as children, one filter row each.
 */
public class FilterCategoryAdapter extends BaseExpandableListAdapter {
    private Context context;
    private DataModelCategory dataModelCategory;

    public FilterCategoryAdapter(Context context, DataModelCategory dataModelCategory) {
        this.context = context;
        this.dataModelCategory = dataModelCategory;
    }

    @Override
    public int getGroupCount() {
        return dataModelCategory.getData().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).getSubcat().size();
    }

    @Override
    public CategoryModel getGroup(int groupPosition) {
        return dataModelCategory.getData().get(groupPosition);
    }

    @Override
    public SubCategoryModel getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getSubcat().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since the first child of every group is 0. This is
        // acceptable only because hasStableIds answers false, so the list never relies on these
        // ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(convertView, parent, getGroup(groupPosition).getCat_name());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(convertView, parent, getChild(groupPosition, childPosition).getSubcat_name());
    }

    private View row(View convertView, ViewGroup parent, String text) {
        // A recycled view is reused as it is, which works because groups and children inflate the
        // same layout and set the same TextView.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.layout_filter_item_a, parent, false);
        ((TextView) view.findViewById(R.id.tvFilterItemText)).setText(MyConfig.capitalizeWord(text));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every subcategory row is selectable, so the list's child click listener fires for each
        // one.
        return true;
    }
}
