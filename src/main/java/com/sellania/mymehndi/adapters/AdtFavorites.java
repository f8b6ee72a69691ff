/*
 * Shows saved favorites as a grid of square thumbnails, each half the screen width, loaded from
 * mipmap resources named by each favorite. Tapping a thumbnail opens PreviewActivity with from set
 * to "Fav", which makes that screen hide its add-to-favorites control. Completing the remove
 * ripple deletes the favorite from the database table and from the list, then shows or hides the
 * empty-state layout that the activity passed in. The list is FavoritesActivity's own object, so a
 * removal here changes the activity's list too.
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
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.sellania.mymehndi.R;
import com.sellania.mymehndi.app.PreviewActivity;
import com.sellania.mymehndi.database.DBHelper;
import com.sellania.mymehndi.models.Favorites;
import com.sellania.mymehndi.utils.RippleView;

import java.util.List;

public class AdtFavorites extends RecyclerView.Adapter<AdtFavorites.MyViewHolder> {
    private Activity context;
    /**
     * Created in the constructor and used only to delete the row of a removed favorite.
     */
    private DBHelper dbHelper;
    private DisplayMetrics displayMetrics;
    private List<Favorites> list;
    /**
     * Empty-state view owned by the activity; this adapter shows it once the last favorite is
     * removed.
     */
    LinearLayout lnNoDataFound;
    /**
     * Cell side in pixels; it stays 0 until the constructor runs getDeviceWidth.
     */
    private int halfDeviceW = 0;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFavoriteImg;
        RippleView rvRemove;

        MyViewHolder(View view) {
            super(view);
            this.rvRemove = (RippleView) view.findViewById(R.id.rvRemove);
            this.ivFavoriteImg = (ImageView) view.findViewById(R.id.ivFavoriteImg);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public AdtFavorites(Activity activity, List<Favorites> list, LinearLayout linearLayout) {
        this.context = activity;
        this.list = list;
        this.lnNoDataFound = linearLayout;
        getDeviceWidth();
        if (this.dbHelper == null) {
            this.dbHelper = new DBHelper(this.context);
        }
    }

    private void getDeviceWidth() {
        if (this.displayMetrics == null) {
            this.displayMetrics = this.context.getResources().getDisplayMetrics();
        }
        // Integer division: a screen 1080 px wide gives 540 px cells, and a 1081 px width also
        // gives 540.
        this.halfDeviceW = this.displayMetrics.widthPixels / 2;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favorites, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        try {
            // Width and height take the same value, so every cell is square whatever the image's
            // own shape.
            myViewHolder.ivFavoriteImg.getLayoutParams().width = this.halfDeviceW;
            myViewHolder.ivFavoriteImg.getLayoutParams().height = this.halfDeviceW;
            String preview_image = this.list.get(position).getPreview_image();
            int identifier = this.context.getResources().getIdentifier(preview_image, "mipmap", this.context.getPackageName());
            // centerCrop fills the square cell and cuts off whatever overflows it.
            Glide.with(this.context).load(identifier).centerCrop().into(myViewHolder.ivFavoriteImg);
            myViewHolder.ivFavoriteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row already removed, and still animating out, has no position.
                    if (myViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(AdtFavorites.this.context, PreviewActivity.class);
                    // Any from value other than "Cat" makes PreviewActivity hide its
                    // add-to-favorites button.
                    intent.putExtra("from", "Fav");
                    // The id is the one FavoritesActivity read from column 1 of the favorites
                    // table.
                    intent.putExtra("image_id", AdtFavorites.this.list.get(myViewHolder.getAdapterPosition()).getId());
                    intent.putExtra("preview", AdtFavorites.this.list.get(myViewHolder.getAdapterPosition()).getPreview_image());
                    AdtFavorites.this.context.startActivity(intent);
                }
            });
            myViewHolder.rvRemove.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // The position is taken when the ripple completes, not when the row was bound.
                    // A second tap completes after its row is gone and finds no position to remove.
                    int position = myViewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        AdtFavorites.this.removeItem(position);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Runs after each removal: removing the last favorite turns the empty view on, and any
     * remaining item keeps it hidden.
     */
    private void showNoDataView() {
        if (this.list.size() == 0) {
            this.lnNoDataFound.setVisibility(View.VISIBLE);
        } else {
            this.lnNoDataFound.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    private void removeItem(int position) {
        // The id must be read before list.remove, because after the removal the same position
        // points at the next favorite. The database row goes first, keyed by fav_id.
        this.dbHelper.deleteRecord("favorites", "fav_id", this.list.get(position).getId());
        this.list.remove(position);
        // notifyItemRemoved animates just this row out and shifts the positions of later rows down
        // by one.
        notifyItemRemoved(position);
        showNoDataView();
    }
}
