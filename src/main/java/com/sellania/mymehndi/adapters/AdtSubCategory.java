/*
 * Binds SubCategory items to a grid of square thumbnails, each a third of the screen width, loaded
 * by Glide from mipmap resources named by each item. Tapping a thumbnail starts PreviewActivity
 * with from set to "Cat", plus the item's id and preview image name. The "Cat" value is what makes
 * PreviewActivity show its add-to-favorites control.
 */
package com.sellania.mymehndi.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellania.mymehndi.R;
import com.sellania.mymehndi.app.PreviewActivity;
import com.sellania.mymehndi.models.SubCategory;

import java.util.List;

public class AdtSubCategory extends RecyclerView.Adapter<AdtSubCategory.MyViewHolder> {
    private Activity context;
    private DisplayMetrics displayMetrics;
    private List<SubCategory> list;
    /**
     * Cell side in pixels, fixed once in the constructor from the screen width.
     */
    private int thirdDeviceW = 0;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSubCategoryImg;

        MyViewHolder(View view) {
            super(view);
            this.ivSubCategoryImg = (ImageView) view.findViewById(R.id.ivSubCategoryImg);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not the items' own ids, so an id changes when its item moves.
        return position;
    }

    public AdtSubCategory(Activity activity, List<SubCategory> list) {
        this.context = activity;
        this.list = list;
        getDeviceWidth();
    }

    private void getDeviceWidth() {
        if (this.displayMetrics == null) {
            this.displayMetrics = this.context.getResources().getDisplayMetrics();
        }
        // For example, a width of 1080 px gives 360 px square cells.
        // Three images per row
        this.thirdDeviceW = this.displayMetrics.widthPixels / 3;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subcategory, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        try {
            // Both sides get the same value, so each cell is square.
            myViewHolder.ivSubCategoryImg.getLayoutParams().width = this.thirdDeviceW;
            myViewHolder.ivSubCategoryImg.getLayoutParams().height = this.thirdDeviceW;
            String preview_image = this.list.get(position).getPreview_image();
            int identifier = this.context.getResources().getIdentifier(preview_image, "mipmap", this.context.getPackageName());
            // centerCrop fills the square and trims the part of the image that does not fit.
            Glide.with(this.context).load(identifier).centerCrop().into(myViewHolder.ivSubCategoryImg);
            myViewHolder.ivSubCategoryImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AdtSubCategory.this.context, PreviewActivity.class);
                    intent.putExtra("from", "Cat");
                    // These become the image_id and preview extras. PreviewActivity uses them to
                    // look up the favorite state and to load the full image.
                    intent.putExtra("image_id", AdtSubCategory.this.list.get(myViewHolder.getAdapterPosition()).getId());
                    intent.putExtra("preview", AdtSubCategory.this.list.get(myViewHolder.getAdapterPosition()).getPreview_image());
                    AdtSubCategory.this.context.startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }
}
