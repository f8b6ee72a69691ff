/*
 * Binds a list of Category items to rows that each show an icon and a title. The icon is loaded by
 * Glide from a mipmap resource named by the item's image field. Tapping an icon starts
 * SubCategoryActivity with the tapped category's id, title and collections text as extras. The
 * adapter keeps the caller's list object itself, so changes made to that list appear once the
 * caller notifies the adapter.
 */
package com.sellania.mymehndi.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellania.mymehndi.R;
import com.sellania.mymehndi.app.SubCategoryActivity;
import com.sellania.mymehndi.models.Category;

import java.util.List;

public class AdtCategory extends RecyclerView.Adapter<AdtCategory.MyViewHolder> {
    /**
     * The Activity serves both for resource lookup by name and for starting the next screen.
     */
    private Activity context;
    private List<Category> categoryList;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCategory;
        TextView tvCategory;

        MyViewHolder(View view) {
            super(view);
            this.ivCategory = (ImageView) view.findViewById(R.id.ivCategory);
            this.tvCategory = (TextView) view.findViewById(R.id.tvCategory);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public AdtCategory(Activity activity, List<Category> list) {
        this.context = activity;
        this.categoryList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's own parameters apply.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        try {
            // Category images are bundled as mipmap resources looked up by name
            int identifier = this.context.getResources().getIdentifier(this.categoryList.get(position).getImage(), "mipmap", this.context.getPackageName());
            Glide.with(this.context).load(identifier).into(myViewHolder.ivCategory);
            myViewHolder.tvCategory.setText(this.categoryList.get(position).getTitle());
            myViewHolder.ivCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AdtCategory.this.context, SubCategoryActivity.class);
                    // The position is read at click time rather than using the bound one, so it
                    // follows later moves of the item.
                    intent.putExtra("cat_id", AdtCategory.this.categoryList.get(myViewHolder.getAdapterPosition()).getId());
                    intent.putExtra("cat_title", AdtCategory.this.categoryList.get(myViewHolder.getAdapterPosition()).getTitle());
                    // collections is the category's JSON array kept as text by CategoryActivity,
                    // so it travels through the intent as one string.
                    intent.putExtra("collection", AdtCategory.this.categoryList.get(myViewHolder.getAdapterPosition()).getCollections());
                    AdtCategory.this.context.startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the live list size, so it stays in step with the caller's list after any
        // notify call.
        return this.categoryList.size();
    }
}
