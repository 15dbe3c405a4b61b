package com.jalrabex.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrabex.store.models.DataModelCategory;

/**
 * Two-level list: categories from dataModelCategory.getData() are the groups, and each one's
 * getSubcat() list supplies the children.
 */
public class ExpandableCategoryAdapter extends BaseExpandableListAdapter {
    private Context context;

    private DataModelCategory dataModelCategory;

    public ExpandableCategoryAdapter(Context context, DataModelCategory dataModelCategory) {
        this.context = context;
        this.dataModelCategory = dataModelCategory;
    }

    @Override
    public int getGroupCount() {
        return dataModelCategory.getData().size(); //returns total count of parent items
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dataModelCategory.getData().get(groupPosition).getSubcat().size(); //returns total count of sub items under parent item specified by groupPosition
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataModelCategory.getData().get(groupPosition); // get parent item for the specified groupPosition
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This returns the parent category, not the subcategory at childPosition. Code that reads
        // a child through the adapter gets a group object.
        return dataModelCategory.getData().get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition; //returns id of the sub  item
    }

    @Override
    public boolean hasStableIds() {
        // Ids are list positions, so they change whenever the data changes.
        return false;
    }

    //Returns view for parent item

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Any failure here is only logged. On a fresh row, convertView may still be null, and null
        // is returned.
        try {
            String title = dataModelCategory.getData().get(groupPosition).getCat_name();

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.layout_category_item, parent, false);
            }

            TextView parent_txt = (TextView) convertView.findViewById(R.id.parent_txt);
            TextView parent_sub_txt = (TextView) convertView.findViewById(R.id.parent_sub_txt);
            ImageView imageViewExpandableArrow = (ImageView) convertView.findViewById(R.id.imageViewExpandableArrow);
            ImageView ivCategory = convertView.findViewById(R.id.ivCategory);

            // Only the first character is upper-cased, for example "rings" becomes "Rings". The
            // rest of the name is left as it is; an empty or missing name shows blank.
            parent_txt.setText(TextUtils.isEmpty(title) ? "" : title.substring(0, 1).toUpperCase() + title.substring(1));
            parent_sub_txt.setText(dataModelCategory.getData().get(groupPosition).getP_count() + " Products");
            // When the icon is empty, no load is made and the image is cleared, so a recycled row
            // does not keep the previous category's image.
            if (!dataModelCategory.getData().get(groupPosition).getCat_icon().isEmpty()) {
                Glide.with(context).load(dataModelCategory.getData().get(groupPosition).getCat_icon()).into(ivCategory);
            } else {
                Glide.with(context).clear(ivCategory);
            }

            if (isExpanded) {
                imageViewExpandableArrow.setImageResource(R.drawable.ic_arrow_up_a);
            } else {
                imageViewExpandableArrow.setImageResource(R.drawable.ic_arrow_down_a);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    //Returns view for child items
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        try {
            String title = dataModelCategory.getData().get(groupPosition).getSubcat().get(childPosition).getSubcat_name();
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.layout_sub, parent, false);
            }
            TextView parent_txt = (TextView) convertView.findViewById(R.id.parent_txt);
            TextView parent_sub_txt = (TextView) convertView.findViewById(R.id.parent_sub_txt);
            ImageView imageViewExpandableArrow = (ImageView) convertView.findViewById(R.id.imageViewExpandableArrow);
            ImageView ivCategory = convertView.findViewById(R.id.ivCategory);

            parent_txt.setText(TextUtils.isEmpty(title) ? "" : title.substring(0, 1).toUpperCase() + title.substring(1));
            parent_sub_txt.setText(dataModelCategory.getData().get(groupPosition).getSubcat().get(childPosition).getP_count() + " Products");
            // Subcategory rows hide the icon but keep its space, so the text stays lined up with
            // the parent rows.
            ivCategory.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
